/*
 * Drives each SDK job end to end through SdkProxy and the SDK's own activities and callbacks, with
 * Robolectric standing in for activity launches and main-looper time. setUp clears the singletons
 * and points the app info's launcher at the plain Activity class, so whatever the splash starts
 * can be checked by that class name. The splash helper plays the protocol screen by clicking one
 * of its buttons and handing the result back to the splash. Each test then records callbacks in
 * Events logs and idles the looper for set times to check when each step happens: ads, sign-in,
 * exit, payment, missed orders and the game-centre start.
 */
package com.cylaza.sdk;

import static com.cylaza.sdk.SdkTestSupport.host;
import static com.cylaza.sdk.SdkTestSupport.idle;
import static com.cylaza.sdk.SdkTestSupport.vivo;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cylaza.sdk.SdkTestSupport.Events;
import com.cylaza.sdk.resource.ResourceLookup;
import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.ProtocolActivity;
import com.myapp.sdkproxy.SdkProxy;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** One test per job of the SDK side, run through SdkProxy / SdkClient as the program joins them. */
@RunWith(RobolectricTestRunner.class)
public class SdkJobsTest {
    private final Events events = new Events();

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
        // The game's MainActivity is not needed here: any activity class stands for the launcher.
        SdkProxy.setAppInfo("launcher", Activity.class.getName());
    }

    /** Launches the splash; answers its protocol screen by clicking button 1 (accept) or 2 (refuse). */
    private static SplashActivity splash(Intent intent, int button) {
        // setup() runs the splash through its start-up callbacks, so it has already asked for the
        // protocol screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // The protocol screen must be started for a result with request code 10002.
        IntentForResult asked = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(10002, asked.requestCode);
        shadowOf(splash).getNextStartedActivity(); // the same protocol intent, taken off the list
        // Built from the requested intent itself, so it gets the same extras the splash sent.
        ProtocolActivity protocol = Robolectric.buildActivity(ProtocolActivity.class, asked.intent).setup().get();
        ViewGroup content = protocol.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
        // Passes the protocol's result code back to the splash, as the platform would after that
        // activity finishes.
        shadowOf(splash).receiveResult(asked.intent, shadowOf(protocol).getResultCode(), null);
        return splash;
    }

    private static void assertLaunched(SplashActivity splash) {
        // The class name must match the launcher set in setUp.
        assertEquals(Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchShowsProtocolThenSplashAdThenLauncher() throws Exception {
        SplashActivity splash = splash(null, 1);
        // Running the posted work after acceptance puts the splash ad in its container, and the
        // splash stays open.
        idle(0);
        assertEquals(1, splash.adContainer.getChildCount());
        assertFalse(splash.isFinishing());
        // 3000 ms later the splash ad has ended, the launcher is started and the splash is
        // finishing.
        idle(3000);
        assertLaunched(splash);

        SplashActivity refused = splash(null, 2);
        // Refusing finishes the splash without starting any activity.
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // With an empty app_id the test expects the launcher straight after acceptance, with no
        // wait for an ad.
        vivo("app_id", "");
        assertLaunched(splash(null, 1));
    }

    @Test
    public void adsLoadShowAndReload() {
        Activity host = host();
        Events banner = new Events();
        Events reward = new Events();
        SdkProxy.onCreate(host);
        SdkProxy.loadBannerAd(host, AdPosition.BOTTOM, banner);
        SdkProxy.loadInterstitialAd(host, events);
        SdkProxy.loadRewardVideoAd(host, reward);
        // One second is enough for all three kinds of ad to report loaded.
        idle(1000);
        assertEquals(asList("loaded"), banner.log);
        assertEquals(asList("loaded"), events.log);
        assertTrue(SdkProxy.isRewardVideoAdLoaded(host));

        View container = host.findViewById(ResourceLookup.lookup("R.id.banner_ad_container"));
        // The banner container stays invisible until showBannerAd; each visibility change is
        // checked only after idle(0), since it is expected on the main looper.
        assertEquals(View.INVISIBLE, container.getVisibility());
        SdkProxy.showBannerAd(host);
        idle(0);
        assertEquals(View.VISIBLE, container.getVisibility());
        SdkProxy.getClient().hideBannerAd(host);
        idle(0);
        assertEquals(View.INVISIBLE, container.getVisibility());

        SdkProxy.showInterstitialAd(host);
        idle(0);
        SdkProxy.showInterstitialAd(host); // another ad is open: skipped
        idle(3000);
        // The second show added nothing: one open and one close in all.
        assertEquals(asList("loaded", "opened", "closed"), events.log);
        // After closing, the interstitial is unloaded until the reload 3000 ms later.
        assertFalse(SdkProxy.getClient().isInterstitialAdLoaded(host));
        idle(3000);
        assertTrue(SdkProxy.getClient().isInterstitialAdLoaded(host));
        // The pay call is not idled, so a payment is still in progress when the show is asked for.
        SdkProxy.pay(host, "3", new Events());
        SdkProxy.showInterstitialAd(host); // paying: skipped
        idle(3000);
        // The fourth entry is that reload's "loaded"; there is no new "opened".
        assertEquals(asList("loaded", "opened", "closed", "loaded"), events.log);

        SdkProxy.showRewardVideoAd(host);
        idle(3000);
        assertEquals(asList("loaded", "rewarded", "closed"), reward.log);
        // A shown reward video counts as used, so it is no longer loaded.
        assertFalse(SdkProxy.isRewardVideoAdLoaded(host));
    }

    @Test
    public void nativeInterstitialShowsInItsActivity() throws Exception {
        // Runs once with the cached setting on and once with it off, after a fresh reset each
        // time.
        for (boolean cached : new boolean[] {true, false}) {
            SdkTestSupport.reset();
            vivo("native_interstitialad", "true");
            vivo("cache_interstitialad", String.valueOf(cached));
            Activity host = host();
            Events ad = new Events();
            SdkProxy.onCreate(host);
            SdkProxy.loadInterstitialAd(host, ad);
            idle(1000);
            SdkProxy.showInterstitialAd(host);
            IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
            // The native interstitial activity must be started for a result with request code
            // 3001.
            assertEquals(3001, started.requestCode);
            // The default is the opposite of the expected value, so a missing extra fails in both
            // runs.
            assertEquals(cached, started.intent.getBooleanExtra("cached", !cached));
            NativeInterstitialActivity shown =
                    Robolectric.buildActivity(NativeInterstitialActivity.class, started.intent).setup().get();
            idle(3000);
            assertTrue(shown.isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(shown).getResultCode());
            // Passes the result to the host by hand, as the platform would.
            SdkProxy.onActivityResult(host, 3001, Activity.RESULT_OK, null);
            // Not cached: "loaded" at once, then again when the activity has loaded the ad.
            assertEquals(cached ? asList("loaded", "opened", "closed") : asList("loaded", "loaded", "opened", "closed"),
                    ad.log);
        }
    }

    @Test
    public void signInAfterThreeSecondsAndNoticeOnCancel() {
        Activity host = host();
        SdkProxy.onCreate(host);
        SdkProxy.getClient().login(host, events);
        // Sign-in is due at exactly 3000 ms: nothing at 2999 ms, the guest id after one more
        // millisecond.
        idle(2999);
        assertTrue(events.log.isEmpty());
        idle(1);
        assertEquals(asList("login guest0001"), events.log);
        // The signed-in id must also appear in the app info under "login".
        assertTrue(SdkProxy.getAppInfo(".", "login").contains("guest0001"));

        AccountCallback vivoAccount = new AccountCallback(SdkManager.getInstance(), host);
        // A cancel followed by a logout must show only one notice dialog.
        vivoAccount.onVivoAccountLoginCancel();
        idle(500);
        vivoAccount.onVivoAccountLogout(0);
        idle(500);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals(asList("login guest0001", "login guest0001"), events.log);
    }

    @Test
    public void exitDialogConfirmReachesListenerLater() {
        Activity host = host();
        SdkProxy.onExit(host, events);
        // Declining the exit dialog must never reach the listener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(1000);
        assertTrue(events.log.isEmpty());

        SdkProxy.onExit(host, events);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming reaches the listener only after a delay: nothing 100 ms later, "exit" by 600
        // ms.
        idle(100);
        assertTrue(events.log.isEmpty()); // 500 ms later
        idle(500);
        assertEquals(asList("exit"), events.log);
    }

    @Test
    public void payAndCheckPay() {
        Activity host = host();
        MissOrderManager orders = MissOrderManager.getInstance();
        SdkProxy.pay(host, "3", events);
        // A payment counts as in progress until the looper runs the billing result.
        assertTrue(orders.isPaying());
        idle(0);
        assertFalse(orders.isPaying());
        VivoUnionSDK.setPaidForTest(true);
        try {
            SdkProxy.pay(host, "3", events);
            idle(0);
        } finally {
            VivoUnionSDK.setPaidForTest(false);
        }
        assertEquals(asList("unpaid", "paid"), events.log);

        events.log.clear();
        // No missed orders yet, so the check reports unpaid.
        SdkProxy.check_pay(host, "3", events);
        // A missed order for product "3" only; the check for "4" still fails.
        VivoUnionSDK.addMissOrderForTest("order1", "3");
        SdkProxy.check_pay(host, "4", events);
        // The missed order is delivered as paid to the first matching check and is gone for the
        // next.
        SdkProxy.check_pay(host, "3", events);
        SdkProxy.check_pay(host, "3", events); // delivered once only
        assertEquals(asList("unpaid", "unpaid", "paid", "unpaid"), events.log);
    }

    @Test
    public void gameCentreLaunchOpensItsPage() {
        assertFalse(SdkProxy.getClient().isStartFromGameCenter());
        // The "fromPackage" extra on the splash intent is what the test expects to mark a
        // game-centre start.
        splash(new Intent().putExtra("fromPackage", "com.vivo.game"), 1);
        assertTrue(SdkProxy.getClient().isStartFromGameCenter());

        Activity host = host();
        // Starting from the game centre must open its page as a view intent carrying the game's
        // start URI, and finish the host.
        SdkProxy.getClient().startFromGameCenter(host);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://gamecenter.example/gift", page.getDataString());
        assertEquals("game://com.galvolio.popstar", page.getStringExtra("privilege_start_uri"));
        assertTrue(host.isFinishing());
    }
}
