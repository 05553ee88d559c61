/*
 * Holds one day's reward: its day index, its claimed and collected flags, and the list of prop
 * items granted for it.
 */
package com.galvolio.popstar.daily;

import java.util.ArrayList;
import java.util.List;

public class DailyReward {
    private int amount = 0;
    private int day = 0;
    private String icon = "daily.ico_bomb";
    private boolean claimed = false;
    private boolean collected = false;
    private List<RewardItem> items;

    /**
     * The icon and amount become item 0, so every reward starts with one item and addItem only
     * appends extras.
     */
    public DailyReward(int day, String icon, int amount) {
        this.day = day;
        this.icon = icon;
        this.amount = amount;
        this.items = new ArrayList<DailyReward.RewardItem>();
        items.add(new RewardItem(icon, amount));}

        public void addItem(String name, int count) {
            items.add(new RewardItem(name, count));
        }

        public int getDay() {
            return day;
        }

        /**
         * claimed is set by DailyDialog.claimReward and collected through setCollected.
         * DailyItemView highlights a day that is collected but not claimed.
         */
        public boolean isClaimed() {
            return claimed;
        }

        public boolean isCollected() {
            return collected;
        }

        public List<RewardItem> getItems() {
            return items;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }

        public void setClaimed(boolean claimed) {
            this.claimed = claimed;
        }

    /**
     * A name and count pair. The name is both the icon region for DailyItemView and the key that
     * DailyDialog matches to pick the stored prop.
     */
    public static class RewardItem {
        private String name;
        private int count;

        public RewardItem(String name, int count) {
            this.name = name;
            this.count = count;
        }

        public int getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }

    }
