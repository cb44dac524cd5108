/*
 * Main screen: loads the songs from a raw JSON resource, sorts them by title and lists them. A tap
 * shows that song's lyric in a dialog. It also starts the AdMob banner chain, requests the first
 * AdMob interstitial and starts push registration. The listener classes reach back into its
 * package-private fields and call its show and track methods. songs must stay in the same order as
 * the list rows, because a tap's position indexes it directly.
 */
package letras.de.soy.luna;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Scanner;

import letras.de.soy.luna.gcm.GcmRegistrar;
import letras.de.soy.luna.gcm.SenderPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Set in onCreate and read by FacebookBannerListener. It stays null until some MainActivity
     * has been created.
     */
    static Context appContext;
    public static String accountEmail;
    /**
     * Captured once at creation and never refreshed here.
     */
    boolean hasNetwork;
    /**
     * Never set in this class. onItemClick reads it to choose the Facebook path over AdMob.
     */
    boolean useFacebookInterstitial;
    boolean exitAfterAd;
    RelativeLayout adContainer;
    AdView bannerAd;
    com.facebook.ads.f facebookAd;
    com.facebook.ads.InterstitialAd facebookInterstitial;
    InterstitialAd admobInterstitial;
    StartAppAd startAppAd;
    /**
     * Filled once in onCreate and then sorted. Its indices must match the list positions.
     */
    final ArrayList<JSONObject> songs = new ArrayList<JSONObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        appContext = getApplicationContext();
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // False both when there is no active network, where the call returns null, and when the
        // network is not connected.
        hasNetwork = network != null && network.isConnected();
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        // Name of the first Google account, or null when the device has none.
        accountEmail = accounts.length > 0 ? accounts[0].name : null;

        // Song list, ordered by title
        try {
            // The "\A" delimiter makes the whole stream a single token, so next() returns the file
            // in one read. An empty resource would make next() throw.
            JSONArray json = new JSONArray(new Scanner(getResources().openRawResource(R.raw.canciones), "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < json.length(); i++) songs.add(json.getJSONObject(i));
        } catch (JSONException e) {
            // A malformed resource stops creation instead of showing an empty list.
            throw new RuntimeException(e);
        }
        // The sort has to happen before the rows are built so that row i and songs.get(i) are the
        // same song.
        Collections.sort(songs, new JsonTitleComparator(this));
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        for (JSONObject song : songs) {
            HashMap<String, String> item = new HashMap<String, String>();
            // optString gives "" for a song without a title, so a row is still created.
            item.put("titulo", song.optString("titulo"));
            items.add(item);
        }
        ListView list = findViewById(R.id.list);
        list.setAdapter(new TitleHtmlAdapter(this, items, R.layout.list_item, new String[]{"titulo"}, new int[]{R.id.titulo}));
        list.setOnItemClickListener(this);

        // Banner chain: AdMob, then Facebook, then StartApp
        adContainer = findViewById(R.id.adContainer);
        bannerAd = new AdView(this);
        bannerAd.setAdUnitId(getString(R.string.admob_banner));
        // The AdMob view is added first, so it stays child 0 of adContainer after later banners
        // are added.
        adContainer.addView(bannerAd);
        bannerAd.setAdListener(new AdmobBannerListener(this));
        bannerAd.loadAd();

        startAppAd = new StartAppAd(this);
        // Requests the first interstitial at start, so one may be ready by the first tap.
        loadAdmobInterstitial();

        // Push registration
        SenderPrefs.setSenderId(this, getString(R.string.sender_id));
        SenderPrefs.setServerUrl(this, getString(R.string.server_url));
        GcmRegistrar.getInstance(this).registerInBackground(new PushRegisterListener(this));
    }

    // Song tapped: interstitial step, then its lyric
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The Facebook path builds and loads a new interstitial on every tap. AdMob is shown only
        // when already loaded, otherwise no ad appears. In either case the lyric dialog below
        // still opens.
        if (useFacebookInterstitial) showFacebookInterstitial();
        else if (admobInterstitial.isLoaded()) admobInterstitial.show();
        JSONObject song = songs.get(position);
        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(song.optString("titulo")))
                .setMessage(Html.fromHtml(song.optString("letra")))
                .show();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.exit_message)
                .setPositiveButton(R.string.yes, new ExitConfirmListener(this))
                .setNegativeButton(R.string.no, new ExitCancelListener(this))
                .setNeutralButton(R.string.more, new ExitMoreListener(this))
                .show();
    }

    void loadAdmobInterstitial() {
        // Each call replaces the field with a new object and drops the previous interstitial.
        admobInterstitial = new InterstitialAd(this);
        admobInterstitial.setAdUnitId(getString(R.string.admob_inter));
        admobInterstitial.setAdListener(new AdmobInterstitialListener(this));
        admobInterstitial.loadAd();
    }

    void showFacebookInterstitial() {
        // Creates and starts loading a new interstitial on every call. Nothing in this class calls
        // show on it.
        facebookInterstitial = new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_inter));
        facebookInterstitial.setAdListener(new FacebookInterstitialListener(this));
        facebookInterstitial.loadAd();
    }

    void showAppnextAd() {
        Interstitial appnextAd = new Interstitial(this, getString(R.string.appnext));
        appnextAd.setOnAdClickedCallback(new AppnextClickListener(this));
        appnextAd.setOnAdClosedCallback(new AppnextClosedListener(this));
        appnextAd.setOnAdErrorCallback(new AppnextErrorListener(this));
        appnextAd.setOnAdLoadedCallback(new AppnextLoadedListener(this));
        appnextAd.showAd();
    }

    void showStartAppAd() {
        // Reuses the single StartAppAd created in onCreate.
        startAppAd.showAd(new StartAppAdListener(this));
    }

    // No analytics service is reachable here: events go to the Android log
    void trackEvent(String category, String action, String label) {
        // The "category / action / label" format under the tag "Tracking" is what the tests read
        // back through AppTest.events().
        Log.i("Tracking", category + " / " + action + " / " + label);
    }
}
