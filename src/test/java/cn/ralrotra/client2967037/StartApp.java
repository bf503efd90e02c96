/*
 * Launches main under Robolectric, waits for the splash to go and the main content to show, then
 * lets a further 1.5 s pass, prints the saved username and visible texts, and draws the decor view
 * into a PNG.
 */
package cn.ralrotra.client2967037;

import java.io.FileOutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the stub server, launches main under Robolectric, waits
 * until start-up has registered and the home page shows, prints the visible texts and writes
 * target/screenshot.png. Not one of the tests: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.mainContent).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.splash).getVisibility() == View.GONE);
        // The wait uses the wall clock; waitFor polls until the deadline passes so that late loads
        // can finish before the snapshot.
        long settle = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > settle);
        View root = activity.getWindow().getDecorView();
        // Prints the name that start-up saved in the "login" preferences, or an empty string if
        // none was saved.
        System.out.println("Registered as " + activity.getSharedPreferences("login", 0).getString("username", ""));
        System.out.println("Visible texts: " + visibleTexts(root));
        // The bitmap takes the laid-out size of the decor view; NATIVE graphics mode makes draw
        // produce real pixels for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        FileOutputStream out = new FileOutputStream("target/screenshot.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screenshot: target/screenshot.png");
    }
}
