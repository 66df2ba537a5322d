package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;

public class SettingsTest extends TrefTestBase {
    private TrefMain main;

    /**
     * Serves MEMBERS plus the given records, puts member 7's number on the SIM, starts TrefMain
     * and opens TrefCont from contImage; main is kept so a test can hand TrefCont's result back to
     * it.
     */
    private TrefCont settings(String records) throws Exception {
        serve(MEMBERS + records);
        device("01012345678");
        main = startMain();
        return menu(main, R.id.contImage, TrefCont.class);
    }

    private static String shown(TrefCont cont, int id) {
        return ((TextView) cont.findViewById(id)).getText().toString();
    }

    /**
     * Each click idles the main looper, so n taps are n fully handled steps.
     */
    private static void times(TrefCont cont, int id, int n) {
        for (int i = 0; i < n; i++) click(cont, id);
    }

    @Test
    public void changedSettingsAreSavedReadBackAndUsed() throws Exception {
        // The order is only used later: at status 1 it is one that getRecvNew.asp offers as new;
        // the screen itself starts at 100 % and size 15.
        TrefCont cont = settings(order("501", 1, 2, "7", "8", 2, 15000, 1));
        assertEquals("100 %", shown(cont, R.id.volText));
        assertEquals("크기 15", shown(cont, R.id.fontText));
        click(cont, R.id.viewLayout);
        // Three volume steps down from 100 % and two font steps up from 15 give the 70 % and size
        // 17 read back below, so each volume step is 10 %.
        times(cont, R.id.vdnLayout, 3);
        times(cont, R.id.fupLayout, 2);
        click(cont, R.id.notyImage);
        assertEquals("정상적으로 처리되었습니다.", ShadowToast.getTextOfLatestToast());
        AmblDb db = new AmblDb();
        db.setPar(app);
        assertEquals("0107017", db.getNotyInfo());

        returnTo(main, cont);
        int width = main.getWindowManager().getDefaultDisplay().getWidth();
        // Main text size is 25 scaled by width/480, times 17 over 10: on a 480-wide display 25 × 1
        // × 17 = 425, and integer division by 10 gives 42.
        assertEquals((int) ((25 * (width / 480.0f)) * 17) / 10,
                (int) ((TextView) main.findViewById(R.id.userName)).getTextSize());
        cont = menu(main, R.id.contImage, TrefCont.class);
        assertEquals("70 %", shown(cont, R.id.volText));
        assertEquals("크기 17", shown(cont, R.id.fontText));

        // popup off: a new order's alert confirms at once, with one vibration and no screen
        String line = order("501", 1, 2, "7", "8", 2, 15000, 1).replace("ORDER L", "O").trim();
        AlarmView alert = Robolectric.buildActivity(AlarmView.class,
                new Intent(app, AlarmView.class).putExtra("DATA", line)).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(alert.isFinishing());
        assertEquals(null, alert.findViewById(R.id.notyImage));
        assertEquals(4, server.status("501"));
        assertEquals(1000, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void sampleVolumeIsGivenBackOnOk() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        TrefCont cont = settings("");
        click(cont, R.id.vdnLayout);
        SoundPool sample = ReflectionHelpers.getField(cont, "soundPool");
        // Reporting the sample as loaded is what lets the screen play it and raise the music
        // stream to its maximum.
        shadowOf(sample).notifyResourceLoaded(R.raw.bell6, true);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(cont, R.id.notyImage);
        // OK puts back the level of 5 that was set before the screen opened.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void volumeAndFontStopAtTheirLimits() throws Exception {
        TrefCont cont = settings("");
        // From the default 100 % an up tap changes nothing; ten down taps reach 0 % and the
        // eleventh stays there; font stops at 10 after five down taps from 15, and at 20 after ten
        // up taps.
        click(cont, R.id.vupLayout);
        assertEquals("100 %", shown(cont, R.id.volText));
        times(cont, R.id.vdnLayout, 11);
        assertEquals("0 %", shown(cont, R.id.volText));
        times(cont, R.id.fdnLayout, 6);
        assertEquals("크기 10", shown(cont, R.id.fontText));
        times(cont, R.id.fupLayout, 11);
        assertEquals("크기 20", shown(cont, R.id.fontText));
    }

    @Test
    public void sameVersionOffersNoUpdate() throws Exception {
        TrefCont cont = settings("");
        // With only MEMBERS' VERSION record served, the update image gets no click listener at
        // all.
        assertFalse(cont.findViewById(R.id.updtImage).hasOnClickListeners());
    }

    @Test
    public void newerVersionIsDownloadedAndAFileSignedOtherwiseIsRefused() throws Exception {
        Files.write(tmp.getRoot().toPath().resolve("treef.apk"), "not an installable package".getBytes());
        TrefCont cont = settings("VERSION 20240101\nAPK treef.apk\n");
        click(cont, R.id.updtImage);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(dm);
        assertEquals(1, shadow.getRequestCount());
        assertEquals("http://treef.example/apk/treef.apk",
                shadowOf(shadow.getRequest(0)).getUri().toString());
        String sdPath = app.getSharedPreferences("ABIZ", 0).getString("sdPath", "");
        // The download goes under the sdPath the app keeps in its ABIZ preferences.
        assertEquals(new java.io.File(sdPath, "treef.apk").getPath(),
                shadowOf(shadow.getRequest(0)).getDestination().getPath());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        ShadowLooper.idleMainLooper();
        // The downloaded bytes are plain text, not a package, so the completion broadcast ends in
        // the failure toast and the screen stays open.
        assertEquals("다운로드에 실패했습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(cont.isFinishing());
    }
}
