/*
 * load fills a static list with rewards for days 0 to 6. Days 0 to 2 give one item, days 3 to 5
 * give two, and the last day gives three item types of three each. getData returns null until load
 * has run, and each call to load replaces the list.
 */
package com.galvolio.popstar.storage;

import com.galvolio.popstar.daily.DailyReward;

import java.util.ArrayList;
import java.util.List;

/**
 * The seven days' rewards. Item names are the icon regions and the names claimReward grants.
 */
public class SevenDaysConfig {

	private static List<DailyReward> data;

	public static void load() {
		data = new ArrayList<DailyReward>();
		data.add(new DailyReward(0, "daily.bomb", 1));
		data.add(new DailyReward(1, "daily.paint", 1));
		data.add(new DailyReward(2, "daily.flush", 1));
		data.add(new DailyReward(3, "daily.bomb2", 2));
		data.add(new DailyReward(4, "daily.paint2", 2));
		data.add(new DailyReward(5, "daily.flush2", 2));
		DailyReward last = new DailyReward(6, "daily.bomb2", 3);
		last.addItem("daily.paint2", 3);
		last.addItem("daily.flush2", 3);
		data.add(last);
	}

	public static List<DailyReward> getData() {
		return data;
	}
}
