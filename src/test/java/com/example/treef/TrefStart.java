package com.example.treef;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The start (README): the stand-in with stubs/sample-data.txt, and TrefMain launched as a device
 * launches it for the sample's first member. Prints the main screen's texts and saves a PNG of it.
 * Not part of the plain test command; run it with -Dtest=TrefStart.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h900dp")
public class TrefStart extends TrefTestBase {
    @Test
    public void start() throws Exception {
        serve(new String(Files.readAllBytes(Path.of("stubs/sample-data.txt")), "UTF-8"));
        device(System.getProperty("treef.phone", "01012345678"));
        TrefMain main = startMain();
        for (int id : new int[] {R.id.userName, R.id.dateText, R.id.shopText}) {
            System.out.println(((TextView) main.findViewById(id)).getText());
        }
        View root = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/treef-main.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved to target/treef-main.png");
    }
}
