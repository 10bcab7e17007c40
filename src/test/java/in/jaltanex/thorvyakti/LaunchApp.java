/*
 * Runs the app from the launcher intent, through the splash, to the main screen, printing what
 * each screen shows and saving a PNG of each. Both activities go through AppHost.start. The second
 * one is whatever the splash started once the main looper has advanced eight seconds.
 */
package in.jaltanex.thorvyakti;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start: Robolectric hosts the app as Android would (`mvn test -Dtest=LaunchApp`). It starts the
 * launcher activity, lets the splash time run out, starts what the splash started, lets the topics
 * load, prints what each screen shows and writes a PNG of each under target/screens/. Not part of the
 * test run; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = AppHost.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("Splash: " + splash.getClass().getSimpleName());
        draw(splash, "splash");

        // Eight seconds of looper time lets the splash's delayed start fire; with less,
        // getNextStartedActivity would return null and start would throw.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(8));
        Activity main = AppHost.awaitTopics(AppHost.start(shadowOf(splash).getNextStartedActivity()));
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.tooltext)).getTitle());
        System.out.println("Slogan: " + ((TextView) main.findViewById(R.id.animateTextViewWithShuffle)).getText());
        RecyclerView topics = main.findViewById(R.id.rv_topics);
        // Prints only the rows the RecyclerView has laid out as children, which need not be every
        // adapter item.
        for (int i = 0; i < topics.getChildCount(); i++) {
            System.out.println("Topic: " + ((TextView) topics.getChildAt(i).findViewById(R.id.tv_topic_name)).getText());
        }
        draw(main, "main");
    }

    private static void draw(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view; a zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens when it is absent. The result of mkdirs is ignored, so a failure
        // shows up only when the stream opens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file);
    }
}
