/*
 * Checks the ad manager's scheduling rules through SdkProxy, with time moved by idling
 * Robolectric's main looper. setUp clears the singletons and builds a fresh host activity, and
 * start() runs onCreate and the interstitial load before reading AdManager into ads, so each test
 * must call start() before using that field. The tests then change config keys or the manager's
 * fields directly, idle the looper, and compare the shared Events log with the expected sequence
 * of callback tags.
 */
package com.cylaza.sdk;

import static com.cylaza.sdk.SdkTestSupport.host;
import static com.cylaza.sdk.SdkTestSupport.idle;
import static com.cylaza.sdk.SdkTestSupport.vivo;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cylaza.sdk.SdkTestSupport.Events;
import com.myapp.sdkproxy.AdPosition;
import com.myapp.sdkproxy.SdkProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the ad job rests on: message scheduling, paused reloads, pos id rotation, retry delays. */
@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final Events events = new Events();
    private Activity host;
    private AdManager ads;

    @Before
    public void setUp() throws Exception {
        SdkTestSupport.reset();
        host = host();
    }

    /**
     * Must run before any use of ads, which stays null until the last line here.
     */
    private void start() {
        SdkProxy.onCreate(host);
        SdkProxy.loadInterstitialAd(host, events);
        ads = AdManager.getInstance();
    }

    @Test
    public void duplicatesCollapseAndPausedReloadsWait() {
        start();
        ads.scheduleMessage(AdManager.INTERSTITIAL_MSG, 5000); // already pending from init: the first delay wins
        SdkProxy.onPause(host);
        idle(1000); // first loads run even while paused
        // One load after 1 s, so the 5000 ms request made no second load.
        assertEquals(asList("loaded"), events.log);

        // Two identical reload requests in the same tick; the log at the end shows that only one
        // reload ever runs.
        ads.scheduleMessage(AdManager.INTERSTITIAL_RELOAD_MSG, 0);
        ads.scheduleMessage(AdManager.INTERSTITIAL_RELOAD_MSG, 0);
        idle(30000); // a reload while paused is put off by 30 s, again and again
        assertEquals(asList("loaded"), events.log);
        // After 30 s the reload is still queued, so it was deferred again rather than dropped.
        assertTrue(ads.handler.hasMessages(AdManager.INTERSTITIAL_RELOAD_MSG));
        SdkProxy.onResume(host);
        idle(30000);
        // One more load after resuming, two in all, although two reloads were requested.
        assertEquals(asList("loaded", "loaded"), events.log);
    }

    @Test
    public void interstitialPosIdsRotateAndFailuresRetry() throws Exception {
        // Three ids, the middle one a single space; the test expects that id to fail, and three
        // ids make the retry delay 30000 / 3 = 10000 ms.
        vivo("interstitialad_posid", "a, ,c");
        start();
        ads.posIdIndex = 4; // 4 % 3 = 1: " ", then "c", then "a"
        idle(1000);
        assertEquals(" ", ads.currentPosId);
        assertEquals(asList("failed"), events.log);
        idle(9999); // retry after 30 s / 3 ids
        assertEquals(" ", ads.currentPosId);
        // 11000 ms have now passed in all; this last millisecond lets the retry fire and move to
        // "c", which loads.
        idle(1);
        assertEquals("c", ads.currentPosId);
        assertEquals(asList("failed", "loaded"), events.log);
        // Running the task by hand moves on one id and wraps from "c" back to index 0, "a".
        new LoadInterstitialTask(ads, host).run();
        assertEquals("a", ads.currentPosId);
    }

    @Test
    public void bannerAndRewardFailuresRetryAfter30s() throws Exception {
        // Single-space ids make both the banner load and the reward load fail.
        vivo("bannerad_posid", " ");
        vivo("rewardvideoad_posid", " ");
        start();
        Events banner = new Events();
        Events reward = new Events();
        SdkProxy.loadBannerAd(host, AdPosition.BOTTOM, banner);
        SdkProxy.loadRewardVideoAd(host, reward);
        idle(1000);
        // 30999 ms in all and still one failure each: the retry is not yet due.
        idle(29999);
        assertEquals(asList("failed"), banner.log);
        assertEquals(asList("failed"), reward.log);
        idle(1);
        assertEquals(asList("failed", "failed"), banner.log);
        assertEquals(asList("failed", "failed"), reward.log);
    }

    @Test
    public void rewardRetryDelayIsTimeSinceLoadUnderAMinute() {
        start();
        long now = System.currentTimeMillis();
        ads.rewardLoadTime = now - 20000;
        // The 50 ms tolerance covers the time between reading now and the call.
        assertEquals(20000, ads.getRetryDelay(), 50);
        ads.rewardLoadTime = now - 90000;
        // 90 s is over a minute, so the fixed 3000 ms delay is used instead.
        assertEquals(3000, ads.getRetryDelay());
    }
}
