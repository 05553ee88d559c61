package com.galvolio.popstar.daily;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;

import java.util.List;

/**
 * The seven day cells in rows of four; the last day's cell is the wide one.
 */
public class DailyRewardList extends EntityGroup {

    private static final float GAP = 16;

    public DailyRewardList(float pX, float pY, Scene pScene, List<DailyReward> pRewards) {
        super(pX, pY, 0, 0, pScene);
        float x = 0;
        float y = 0;
        for (int i = 0; i < pRewards.size(); i++) {
            if (i > 0 && i % 4 == 0) {
                x = 0;
                y += 228 + GAP;
            }
            DailyItemView item = new DailyItemView(x, y, pScene, pRewards.get(i));
            attachChild(item);
            x = item.getRightX() + GAP;
        }
        setWrapSize();
    }
}
