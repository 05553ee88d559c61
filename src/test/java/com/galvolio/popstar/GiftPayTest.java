package com.galvolio.popstar;

import static com.galvolio.popstar.GameTestSupport.*;
import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.popstar.core.AppContext;
import com.galvolio.popstar.storage.GameStorage;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftPayTest {

	@Test
	public void giftGrantsOnlyWhenPaid() {
		GameStorage.setPayId(RuntimeEnvironment.getApplication(), 3);
		MainActivity a = launch(true);
		assertEquals(-1, GameStorage.getPayId(a));
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		tap(a, "menu.btn_play");
		run(3000); // ads load 3 s after start
		// Cleared so the first "Ads" entry read below comes from opening the gift panel.
		ShadowLog.clear();
		tap(a, "game.gift");
		run(700);
		assertNotNull(find(a, "gift.bg"));
		assertEquals("showBannerAd", ShadowLog.getLogsForTag("Ads").get(0).msg);

		ShadowToast.reset();
		tap(a, "gift.btn_buy");
		run(100);
		// A failed buy shows one toast and leaves the panel open, the pay id unset and the bomb
		// count at 1.
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(-1, GameStorage.getPayId(a));
		assertNotNull(find(a, "gift.bg"));
		assertEquals(1, GameStorage.getBombNum(a));
		tap(a, "gift.btn_close");
		assertNull(find(a, "gift.bg"));

		// The buy button opens the same gift panel.
		tap(a, "game.btn_buy");
		run(700);
		VivoUnionSDK.setPaidForTest(true);
		try {
			tap(a, "gift.btn_buy");
			run(100);
		} finally {
			VivoUnionSDK.setPaidForTest(false);
		}
		assertNull(find(a, "gift.bg"));
		// A paid buy closes the panel and raises each of the three items to 16.
		assertEquals(16, GameStorage.getBombNum(a));
		assertEquals(16, GameStorage.getPaintNum(a));
		assertEquals(16, GameStorage.getFlushNum(a));
		IEntity bar = AppContext.getInstance().getBonusBar();
		for (int i = 0; i < 3; i++) {
			// Child 2 of each of the bar's first three entries is the text showing that item's
			// count.
			assertEquals("16", ((Text) bar.getChildByIndex(i).getChildByIndex(2)).getText().toString());
		}
	}

	@Test
	public void bannerShowsInTheActivityOpenedAgain() throws Exception {
		ActivityController<MainActivity> first = start(true);
		run(3000);
		first.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// 600 ms covers the 500 ms before the exit listener is called.
		run(600);
		first.pause().stop().destroy();

		MainActivity a = launchFromSplash(true);
		tap(a, "menu.btn_play");
		run(3000);
		tap(a, "game.gift");
		run(700);
		// The container id is looked up through the new activity's resources, so the check reads
		// that activity's view.
		View banner = a.findViewById(a.getResources().getIdentifier("banner_ad_container", "id", a.getPackageName()));
		assertEquals(View.VISIBLE, banner.getVisibility());
	}
}
