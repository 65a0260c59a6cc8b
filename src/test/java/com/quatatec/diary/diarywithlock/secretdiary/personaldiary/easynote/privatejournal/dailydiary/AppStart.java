/*
 * A single manual test that records how the app looks at start and after the splash; the written
 * files are its result, and only a failure to write them fails it. capture draws the window's
 * decor view into a bitmap, and dump walks the same view tree, so the picture and the text
 * describe the same moment.
 */
package com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatec.diary.diarywithlock.secretdiary.personaldiary.easynote.privatejournal.dailydiary.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

/**
 * The app's start in its host: launches ApplicationClass and MainActivity in Robolectric, runs the main
 * looper, and writes a screenshot and the view tree of the screen shown to target/start.png and
 * target/start.txt; then lets the splash's time pass, presses Skip as a user would and writes the screen
 * it leads to as target/start-next.png / .txt. With -Dstart.pin=123456 the app starts with that PIN set
 * as its lock. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws IOException {
        // Without the property, the app starts with the host's fresh, empty preferences.
        String pin = System.getProperty("start.pin");
        if (pin != null) {
            // commit writes synchronously, so these values are in place before MainActivity is
            // built on the next line.
            RuntimeEnvironment.getApplication().getSharedPreferences("DailyDairy", 0).edit()
                    .putBoolean("startscreen", true).putString("password", pin).putString("method", "6Digit").commit();
        }
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs what the launch posted so the first capture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        capture(activity, "start");
        // Nine seconds passes the splash's 8 s delay with room to spare, running every task that
        // comes due on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        View skip = activity.findViewById(R.id.skip_button);
        // If no enabled Skip is on screen, nothing is clicked and the second capture records the
        // screen as it stands.
        if (skip != null && skip.isEnabled()) {
            skip.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        capture(activity, "start-next");
    }

    static void capture(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, so a window not yet laid out still
        // gets a 1 × 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw real pixels.
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
            dump(root, "", out);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        // INVISIBLE and GONE views are skipped together with all their children, so hidden
        // branches never appear in the text.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // Ids made at run time have no resource entry and throw NotFoundException, a
            // RuntimeException, so the bare number is printed instead.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        // Text is added only if it is non-empty, quoted after the class and id; for example, a
        // TextView with id title_view showing Hello gives TextView #title_view "Hello".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces, so nesting depth shows as indentation.
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
