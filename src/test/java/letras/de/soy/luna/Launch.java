/*
 * Uses AppTest's helpers to follow the intent Splash starts into a MainActivity built from it.
 * Unlike the other tests it leaves background tasks unpaused, so push registration really runs. It
 * polls until a "Register Push" event appears or about 15 seconds pass, then prints the list and
 * the events and renders the decor view into a bitmap.
 */
package letras.de.soy.luna;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start example (README): does the host's part. Launches Splash, follows it to MainActivity,
 * lets the ads and the push registration settle, prints the list and the tracked events, and
 * writes a screenshot to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // The intent from nextStartedActivity is null if Splash starts nothing within about 5
        // seconds.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, AppTest.nextStartedActivity(splash)).setup().get();
        // Up to 150 rounds of 100 ms. It stops early once any event mentions "Register Push",
        // whether the registration succeeded or failed.
        for (int i = 0; i < 150 && !AppTest.events().toString().contains("Register Push"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Canciones:");
        for (String title : AppTest.titles(activity.findViewById(R.id.list))) System.out.println("  " + title);
        System.out.println("Eventos:");
        for (String event : AppTest.events()) System.out.println("  " + event);

        View screen = activity.getWindow().getDecorView();
        // The bitmap is sized from the laid-out decor view, and NATIVE graphics mode lets draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Captura: target/launch.png");
    }
}
