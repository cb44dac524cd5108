/*
 * Push tests. Startup registration goes through a local HTTP server that records each request.
 * Server URL normalisation and device naming are checked directly. Delivery of GCM messages is
 * driven from broadcast to wake lock to notification. AsyncTasks run only when the test drains the
 * paused executor, so the server URL can be redirected after setup and before any registration
 * request is made.
 */
package letras.de.soy.luna.gcm;

import static letras.de.soy.luna.AppTest.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import letras.de.soy.luna.MainActivity;
import letras.de.soy.luna.R;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Holds every AsyncTask until runAll is called.
     */
    final PausedExecutorService background = new PausedExecutorService();
    /**
     * Each entry is the request path and body joined by a space.
     */
    final List<String> posts = new ArrayList<String>();
    final Context context = RuntimeEnvironment.getApplication();
    HttpServer appServer;

    @Before
    public void startAppServer() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(background);
        // Port 0 lets the system choose a free port, which startMainActivity then reads back.
        appServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        appServer.createContext("/", exchange -> {
            posts.add(exchange.getRequestURI() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // This reply body is what appears in the "Register Push / Ok / guardado" event.
            byte[] reply = "guardado".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        appServer.start();
    }

    @After
    public void stopAppServer() {
        appServer.stop(0);
    }

    /** Starts MainActivity and points its app server URL at the test's server before any task runs. */
    MainActivity startMainActivity(String senderId) {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        if (senderId != null) SenderPrefs.setSenderId(activity, senderId);
        SenderPrefs.setServerUrl(activity, "localhost:" + appServer.getAddress().getPort());
        // Alternates between the main looper and the background tasks until no task is left,
        // because each side can queue more work for the other.
        do {
            shadowOf(Looper.getMainLooper()).idle();
        } while (background.runAll() > 0);
        return activity;
    }

    @Test
    public void startRegistersWithGcmThenWithTheAppServer() throws Exception {
        // The account must exist before onCreate reads the Google accounts.
        shadowOf(AccountManager.get(context)).addAccount(new Account("ana@example.com", "com.google"));
        MainActivity activity = startMainActivity(null);

        SharedPreferences prefs = activity.getSharedPreferences("MainActivity", Context.MODE_PRIVATE);
        String regId = prefs.getString("registration_id", null);
        // The test expects the stored registration id to begin with the configured sender id.
        assertTrue(regId.startsWith(activity.getString(R.string.sender_id)));
        assertEquals(1, prefs.getInt("appVersion", 0));
        assertEquals(1, posts.size());
        assertTrue(posts.get(0).startsWith("/api-user/ "));
        // Strips the path and the space to leave the JSON body.
        JSONObject registration = new JSONObject(posts.get(0).substring("/api-user/ ".length()));
        assertEquals(regId, registration.getString("gcm_regid"));
        assertEquals("ana@example.com", registration.getString("email"));
        assertEquals(context.getPackageName(), registration.getString("package"));
        assertTrue(registration.has("name") && registration.has("version") && registration.has("language"));
        assertTrue(events().contains("Register Push / Ok / guardado"));
    }

    @Test
    public void anEmptySenderIdFailsAndPostsNothing() {
        // With an empty sender id, registration fails and no request reaches the server.
        startMainActivity("");

        assertTrue(events().contains("Register Push / Fail / Error happen while executing registerCGM"));
        assertTrue(posts.isEmpty());
    }

    @Test
    public void serverUrlGetsATrailingSlashAndHttp() {
        SenderPrefs.setServerUrl(context, "example.org/push");
        assertEquals("http://example.org/push/", SenderPrefs.getServerUrl(context));
        // A URL that already has a scheme and ends in a backslash comes back unchanged.
        SenderPrefs.setServerUrl(context, "https://example.org\\");
        assertEquals("https://example.org\\", SenderPrefs.getServerUrl(context));
    }

    @Test
    public void deviceNameCapitalisesWordsAndNamesTheBrandOnce() {
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("samsung galaxy 5s");
        // When the model already begins with the brand, only the model is used, with each word
        // capitalised: "samsung galaxy 5s" becomes "Samsung Galaxy 5S".
        assertEquals("Samsung Galaxy 5S", ServerRegistrar.getDeviceName());
        ShadowBuild.setManufacturer("htc");
        ShadowBuild.setModel("one m8");
        // Otherwise the brand is prefixed and the model kept as is. "htc" becomes all capitals,
        // while "lge" only gets its first letter capitalised.
        assertEquals("HTC one m8", ServerRegistrar.getDeviceName());
        ShadowBuild.setManufacturer("lge");
        ShadowBuild.setModel("nexus 5");
        assertEquals("Lge nexus 5", ServerRegistrar.getDeviceName());
    }

    /** Delivers a GCM message as GCM does and runs the service the receiver started. */
    Notification receive(String... extras) {
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName());
        // Extras are read as key/value pairs, so an odd count would throw.
        for (int i = 0; i < extras.length; i += 2) message.putExtra(extras[i], extras[i + 1]);
        // Sent as an ordered broadcast so that the receiver's setResultCode is valid.
        context.sendOrderedBroadcast(message, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service is created and its onHandleIntent called directly with the intent the
        // receiver started. The next assertion checks that this released the wake lock.
        Robolectric.buildService(GcmIntentService.class, started).create().get().onHandleIntent(started);
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Returns null when the message posted no notification under id 112233.
        return shadowOf(manager).getNotification(112233);
    }

    @Test
    public void aMessageWithALinkNotifiesAndOpensTheLink() {
        Notification notification = receive("Title", "Nueva letra", "Description", "Ya está aquí", "Link", "https://example.org/");

        assertEquals("Nueva letra", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ya está aquí", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/", opened.getDataString());
    }

    @Test
    public void otherMessagesByTypeAndFields() {
        // A message with only a description posts no notification.
        assertNull(receive("Description", "Sin título"));

        // Without a Link, the notification opens MainActivity.
        Intent opened = shadowOf(receive("Title", "Hola", "Description", "Sin enlace").contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());

        // A send_error message type gives a notification titled "Send error".
        Notification error = receive("message_type", "send_error", "error", "SERVICE_NOT_AVAILABLE");
        assertEquals("Send error", error.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }
}
