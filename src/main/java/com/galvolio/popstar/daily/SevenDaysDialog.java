package com.galvolio.popstar.daily;

import android.app.Activity;

import com.galvolio.popstar.storage.SevenDaysReward;

import java.util.List;
import java.util.TimeZone;

/**
 * The seven-day reward state (not a view). A day claimed yesterday moves the run on by one day,
 * a day claimed today stays; otherwise the run starts again at day 0.
 */
public class SevenDaysDialog {

    private Activity activity;
    private List<DailyReward> dayRewards;
    private int currentIndex;
    private boolean claimedToday;

    public SevenDaysDialog(Activity pActivity) {
        activity = pActivity;
        int lastDate = SevenDaysReward.getLastDate(pActivity, -1);
        int dayIndex = SevenDaysReward.getDayIndex(pActivity, 0);
        int today = today();
        claimedToday = lastDate == today;
        if (claimedToday) {
            currentIndex = dayIndex;
        } else if (lastDate == today - 1) {
            currentIndex = (dayIndex + 1) % 7;
        }
    }

    /** Local days since 1970-01-01. */
    static int today() {
        long now = System.currentTimeMillis();
        return (int) ((now + TimeZone.getDefault().getOffset(now)) / 86400000L);
    }

    /** Marks the days before today claimed and today collected (and claimed, if it is). */
    public void setData(List<DailyReward> pRewards) {
        dayRewards = pRewards;
        for (int i = 0; i < pRewards.size(); i++) {
            pRewards.get(i).setClaimed(i < currentIndex || (claimedToday && i == currentIndex));
            pRewards.get(i).setCollected(i == currentIndex);
        }
    }

    public boolean isClaimedToday() {
        return claimedToday;
    }

    public List<DailyReward> getDayRewards() {
        return dayRewards;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void markClaimed() {
        claimedToday = true;
        SevenDaysReward.setLastDate(activity, today());
        SevenDaysReward.setDayIndex(activity, currentIndex);
    }
}
