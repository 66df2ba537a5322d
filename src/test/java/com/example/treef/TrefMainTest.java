package com.example.treef;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TrefMainTest extends TrefTestBase {
    @Test
    public void memberSeesNameShopsAndAlarmStarts() throws Exception {
        serve(MEMBERS);
        device("+821012345678");
        TrefMain main = startMain();
        assertEquals("김민수 (010-1234-5678)", ((TextView) main.findViewById(R.id.userName)).getText().toString());
        assertEquals("강남점\n역삼점", ((TextView) main.findViewById(R.id.shopText)).getText().toString());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(TrefAlarm.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void unknownPhoneIsToldAndScreenStays() throws Exception {
        serve(MEMBERS);
        device("01055550000");
        TrefMain main = startMain();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("등록되지 않은 직원이거나"));
        assertFalse(main.isFinishing());
        assertEquals(null, shadowOf(app).getNextStartedService());
    }
}
