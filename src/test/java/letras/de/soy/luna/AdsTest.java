/*
 * Robolectric tests of the ad fallback chains and the exit dialog. Each test starts a MainActivity
 * and drains the main looper, so every failure callback posted there has already run. Outcomes are
 * read back from the tracked events and the view tree. Background push registration is held paused
 * so that its events do not mix in.
 */
package letras.de.soy.luna;

import static letras.de.soy.luna.AppTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.startapp.android.publish.banner.Banner;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    MainActivity activity;

    @Before
    public void start() {
        // Push registration stays queued: these tests follow the ads alone.
        ShadowPausedAsyncTask.overrideExecutor(new PausedExecutorService());
        activity = Robolectric.setupActivity(MainActivity.class);
        // Drains the posted failure callbacks, so the banner chain has already reached StartApp
        // when each test begins.
        settle();
    }

    static void settle() {
        // Runs every task queued on the main looper, including those queued while it runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    AlertDialog exitDialog() {
        activity.onBackPressed();
        // The latest dialog is the exit dialog, because onBackPressed has just shown it.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void pressExitButton(int which) {
        // Clearing the log first leaves only the press's own events for the exact-list assertions.
        ShadowLog.clear();
        exitDialog().getButton(which).performClick();
        settle();
    }

    @Test
    public void failedBannersEndInAStartAppBannerInA55dpFooter() {
        // Expected height is 55 dp times the density, truncated to int.
        assertEquals((int) (55 * activity.getResources().getDisplayMetrics().density),
                activity.findViewById(R.id.footer).getLayoutParams().height);
        // Three children in the order they were added: the hidden AdMob view, the Facebook view
        // and the StartApp banner.
        assertEquals(3, activity.adContainer.getChildCount());
        assertSame(activity.bannerAd, activity.adContainer.getChildAt(0));
        assertEquals(View.GONE, activity.bannerAd.getVisibility());
        assertSame(activity.facebookAd, activity.adContainer.getChildAt(1));
        assertTrue(activity.adContainer.getChildAt(2) instanceof Banner);
        assertTrue(events().contains("Google Admob / Banner / Fallo: 3"));
        assertTrue(events().contains("Facebook Ads / Banner / ErrorNo fill"));
    }

    @Test
    public void exitNoClosesTheDialogOnly() {
        AlertDialog dialog = exitDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();

        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(events().contains("Exit Pop-up / Button / No"));
    }

    @Test
    public void exitYesWithANetworkRunsTheInterstitialChainAndFinishes() {
        pressExitButton(AlertDialog.BUTTON_POSITIVE);

        // The exact order shows the interstitial chain going from Facebook to AppNext to StartApp
        // before the activity finishes.
        assertEquals(Arrays.asList("Exit Pop-up / Button / Yes", "Facebook Ads / Interstitial / Error: No fill",
                "AppNext / Inter / Error", "StartApp / Inter / Error"), events());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitYesWithoutANetworkFinishesAtOnce() {
        // Changed after setup, because onCreate has already read the real connectivity.
        activity.hasNetwork = false;
        pressExitButton(AlertDialog.BUTTON_POSITIVE);

        assertEquals(Arrays.asList("Exit Pop-up / Button / Yes"), events());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitMoreOpensTheExitUrl() {
        pressExitButton(AlertDialog.BUTTON_NEUTRAL);

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.exit_url), view.getDataString());
        assertTrue(events().contains("Exit Pop-up / Button / More"));
    }

    @Test
    public void afterAdmobFailsASongTapGoesToFacebookWithoutFinishing() {
        // Already true after start: the test relies on the startup AdMob interstitial having
        // failed during settle.
        assertTrue(activity.useFacebookInterstitial);
        ShadowLog.clear();

        ((ListView) activity.findViewById(R.id.list)).performItemClick(null, 0, 0);
        settle();

        assertTrue(events().contains("Facebook Ads / Interstitial / Error: No fill"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClosedAdmobInterstitialLoadsTheNextOne() {
        // Calls the listener's c() directly and then checks for a second AdMob interstitial
        // failure event. That event can only come from a new request, since one failure was
        // already logged at startup, which makes two in total.
        new AdmobInterstitialListener(activity).c();
        settle();

        assertEquals(2, Collections.frequency(events(), "Google Admob / Interstitial / Fallo: 3"));
    }
}
