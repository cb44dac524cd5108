/*
 * Robolectric tests of the splash, the song list, the lyric dialog, the title comparator and
 * AppUtils.isAppInstalled. It also offers static helpers that the other tests reuse: events()
 * reads tracked events from the log, titles() renders each list row, and nextStartedActivity()
 * polls for a started activity. Background tasks are paused so push registration stays out of
 * these tests.
 */
package letras.de.soy.luna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Before
    public void holdBackgroundTasks() {
        // Push registration stays queued: these tests follow the list alone.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
    }

    /** The events MainActivity.trackEvent wrote, as "category / action / label". */
    public static List<String> events() {
        List<String> events = new ArrayList<String>();
        // Keeps only the messages, in logging order. Other tags are ignored.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracking")) events.add(item.msg);
        return events;
    }

    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row through the adapter with no recycled view and reads the text as
            // rendered.
            titles.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.titulo)).getText().toString());
        }
        return titles;
    }

    /** Waits up to five seconds for the activity to start another. */
    static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        Intent next = null;
        // Polls 50 times at 100 ms, about 5 seconds. Each round drains the main looper so that
        // posted work can start the activity. It returns null if nothing started.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void splashOpensMainActivityAfterItsTimer() throws Exception {
        Splash splash = Robolectric.setupActivity(Splash.class);
        // Nothing has started yet right after setup, so the timer has not fired.
        assertNull(shadowOf(splash).getNextStartedActivity());

        assertEquals(MainActivity.class.getName(), nextStartedActivity(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void listShowsTheTitlesInOrderRenderedAsHtml() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        // Sorted order. The second title appears with a plain ampersand once rendered.
        assertEquals(Arrays.asList("Brisa del mar", "Luz & sombra", "Noche de verano", "Pasos lentos"),
                titles(activity.findViewById(R.id.list)));
    }

    @Test
    public void tappingASongShowsItsLyric() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.findViewById(R.id.list);

        // Position 1 is the second title in sorted order, "Luz & sombra".
        list.performItemClick(null, 1, 1);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Una luz que viene,\nuna sombra que va.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void aMissingTitleComparesAsEmptyAndStopsTheReading() throws Exception {
        // A null context is enough for these calls.
        JsonTitleComparator comparator = new JsonTitleComparator(null);
        JSONObject titled = new JSONObject().put("titulo", "A");
        JSONObject untitled = new JSONObject();

        // "A" against a missing title read as "" compares greater than zero.
        assertTrue(comparator.compare(titled, untitled) > 0);
        // The first missing title ends the reading, so the second one stays empty too.
        assertEquals(0, comparator.compare(untitled, titled));
    }

    @Test
    public void onlyInstalledPackagesCountAsInstalled() {
        Context context = RuntimeEnvironment.getApplication();

        // The app's own package is always installed under the test runtime.
        assertTrue(AppUtils.isAppInstalled(context, context.getPackageName()));
        assertFalse(AppUtils.isAppInstalled(context, "com.example.ausente"));
    }
}
