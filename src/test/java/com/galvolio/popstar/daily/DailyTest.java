/*
 * Exercises the seven-day reward panel, both through MainActivity and directly through the last
 * claim date and day index that SevenDaysReward stores. A day's reward is claimed plain or doubled
 * after a reward video, only once a day, and the panel opens by itself only while the menu has not
 * yet seen today. The stored date and index decide which day is today's and which are claimed.
 * Each of the seven days must add exactly its item counts to the bomb, paint and flush totals.
 */
package com.galvolio.popstar.daily;

import static com.galvolio.popstar.GameTestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.galvolio.lib.entity.IEntity;
import com.galvolio.popstar.MainActivity;
import com.galvolio.popstar.storage.GameStorage;
import com.galvolio.popstar.storage.SevenDaysReward;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {

	@Test
	public void claimOncePerDayPlainOrDoubled() {
		// launch(false) leaves the panel open here, as the checks on its buttons show.
		MainActivity a = launch(false);
		assertEquals(0, todayCell(a));
		tap(a, "daily.btn_get");
		assertEquals(2, GameStorage.getBombNum(a));
		assertNull(find(a, "daily.bg"));

		// Moving the last claim back one day and dropping the seen mark makes the next launch a
		// new day, with day 1 highlighted.
		SevenDaysReward.setLastDate(a, SevenDaysDialog.today() - 1);
		newDay(a);
		a = launch(false);
		run(3000); // the reward video loads 3 s after start
		assertEquals(1, todayCell(a));
		// The doubled claim waits for the video; the panel closes only once the video has
		// rewarded.
		tap(a, "daily.btn_getx2");
		run(3500); // the video rewards when it ends
		assertEquals(3, GameStorage.getPaintNum(a));
		assertNull(find(a, "daily.bg"));

		// A relaunch on the same day, after claiming, opens no panel.
		a = launch(false);
		assertNull(find(a, "daily.bg"));
		// Dropping only the seen mark reopens the panel, but today is claimed already, so it shows
		// the got button and no get button.
		newDay(a);
		a = launch(false);
		assertNotNull(find(a, "daily.btn_got"));
		assertNull(find(a, "daily.btn_get"));
	}

	/** Index of the highlighted cell in the list. */
	private static int todayCell(MainActivity pActivity) {
		// Takes the cell holding the highlight sprite and counts its place among its siblings from
		// 0.
		IEntity cell = find(pActivity, "daily.cur_bg1").getParent();
		for (int i = 0;; i++) {
			if (cell.getParent().getChildByIndex(i) == cell) {
				return i;
			}
		}
	}

	/** Forgets that the menu has seen today, so the panel opens by itself again. */
	private static void newDay(Context pContext) {
		// commit writes at once, so the launch right after finds the key gone.
		pContext.getSharedPreferences("shared_name", 0).edit().remove("__dddd__").commit();
	}

	@Test
	public void dayIndexFollowsTheLastClaim() {
		Activity a = Robolectric.buildActivity(Activity.class).get();
		int t = SevenDaysDialog.today();
		// last date, stored index, today's index, claimed today (1)
		int[][] cases = { { t - 1, 6, 0, 0 }, { t, 4, 4, 1 }, { t - 2, 3, 0, 0 } };
		for (int[] c : cases) {
			SevenDaysReward.setLastDate(a, c[0]);
			SevenDaysReward.setDayIndex(a, c[1]);
			SevenDaysReward.show(a);
			SevenDaysDialog state = SevenDaysReward.getDialog();
			assertEquals(c[2], state.getCurrentIndex());
			assertEquals(c[3] == 1, state.isClaimedToday());
			for (DailyReward r : state.getDayRewards()) {
				// Days before today's are claimed, and today's too only if it was claimed today;
				// only today's is collected.
				assertEquals(r.getDay() < c[2] || c[3] == 1 && r.getDay() == c[2], r.isClaimed());
				assertEquals(r.getDay() == c[2], r.isCollected());
			}
		}
		// The stored index is still 3 from the last case, so with the last claim yesterday today
		// is 4, and claiming stores today's date and index 4.
		SevenDaysReward.setLastDate(a, t - 1);
		SevenDaysReward.show(a);
		SevenDaysReward.getDialog().markClaimed();
		assertEquals(t, SevenDaysReward.getLastDate(a, 0));
		assertEquals(4, SevenDaysReward.getDayIndex(a, 0));
	}

	@Test
	public void everyConfiguredItemIsGranted() {
		MainActivity a = launch(true);
		for (int day = 0; day < 7; day++) {
			SevenDaysReward.setLastDate(a, SevenDaysDialog.today() - 1);
			// Storing (day + 6) % 7 with yesterday's date makes today's index equal day, as 6
			// gives 0 for day 0.
			SevenDaysReward.setDayIndex(a, (day + 6) % 7);
			SevenDaysReward.show(a);
			int items = 0;
			for (DailyReward.RewardItem item : SevenDaysReward.getDialog().getDayRewards().get(day).getItems()) {
				items += item.getCount();
			}
			// The plain claim must raise the three totals together by exactly the day's summed
			// counts.
			int before = props(a);
			new DailyDialog(top(a)).claimReward(false);
			assertEquals(items, props(a) - before);
		}
		// a narrow day with more items than its one icon slot still builds (GAPS 5.4)
		DailyReward twoItems = new DailyReward(0, "daily.bomb", 1);
		twoItems.addItem("daily.paint", 1);
		assertEquals(7, new DailyItemView(0, 0, top(a), twoItems).getChildCount()); // one count label
	}

	private static int props(Context pContext) {
		return GameStorage.getBombNum(pContext) + GameStorage.getPaintNum(pContext)
				+ GameStorage.getFlushNum(pContext);
	}
}
