package com.renvolia.rteradio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the program as Android starts it, from the manifest's launcher activity, with the
 * feed server running. It prints what the player screen shows and saves it as
 * target/player-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        PlayerActivity player = AppHost.openPlayer();
        TextView programme = player.findViewById(R.id.txtProgramme);
        ImageView image = player.findViewById(R.id.imgProgramme);
        ImageView banner = player.findViewById(R.id.imgRadio1Banner);
        AppHost.waitFor(() -> programme.getText().length() > 0 && image.getDrawable() != null
                && (banner.getVisibility() != View.VISIBLE || banner.getDrawable() != null), 15000);

        System.out.println("Station:     " + player.app.currentStation.getValue("name"));
        System.out.println("Programme:   " + programme.getText());
        System.out.println("Time:        " + ((TextView) player.findViewById(R.id.txtTime)).getText());
        System.out.println("Description: " + ((TextView) player.findViewById(R.id.txtDescription)).getText());
        System.out.println("Ticker:      " + ((TextView) player.findViewById(R.id.txtTicker)).getText());

        View screen = player.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The images cross-fade in from their first drawing: draw, let a second pass, draw again.
        screen.draw(new Canvas(bitmap));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/player-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot:  target/player-screen.png");
    }
}
