/*
 * Draws one day card of the daily reward list from a DailyReward: a background, a day title, prop
 * icons with counts, a current-day highlight and a claimed overlay. Day indexes below 6 use narrow
 * art with one icon; later days use wide art with up to three icons. buildItem creates every
 * sprite once, and updateVisibility toggles the highlight and overlay from the reward's flags.
 */
package com.galvolio.popstar.daily;

import com.galvolio.lib.entity.group.EntityGroup;
import com.galvolio.lib.entity.scene.Scene;
import com.galvolio.lib.entity.text.Text;
import com.galvolio.lib.opengl.vbo.VertexBufferObjectManager;
import com.galvolio.lib.res.FontRes;
import com.galvolio.popstar.widget.ImageSprite;
import com.galvolio.popstar.storage.Marker;

public class DailyItemView extends EntityGroup implements Marker {

    private ImageSprite bgSprite;
    private ImageSprite curSprite;
    private ImageSprite gotSprite;
    private ImageSprite gotLabel;
    private ImageSprite[] iconSprites;
    /**
     * Field initializers run after the EntityGroup constructor and before buildItem, so vbo is
     * ready when the sprites are created.
     */
    private VertexBufferObjectManager vbo = getVertexBufferObjectManager();

    /**
     * Indexed directly by getDay(), so days must be 0 to 6, or the lookup throws.
     */
    private final String[] dayNumerals = {
            "一","二","三","四","五","六","七"
    };

    private DailyReward reward;


    public DailyItemView(float pX, float pY, Scene scene, DailyReward pReward) {
        // This starting size is replaced in buildItem by the background sprite's size.
        super(pX, pY, pReward.getDay() < 6 ? 186f : 388f, 228f, scene);

        reward = pReward;
        buildItem();
    }

    private void buildItem() {
        bgSprite = new ImageSprite(
                reward.getDay() < 6 ? "daily.item_bg1" : "daily.item_bg2"
                , vbo);
        setSize(bgSprite.getWidth(),bgSprite.getHeight());
        attachChild(bgSprite);



       Text dayText = new Text(0, 0,
                FontRes.getFont("sevenDay"),
                "第" +dayNumerals[reward.getDay()] + "天",
                getVertexBufferObjectManager());
        dayText.setCentrePositionX(bgSprite.getCentreX());
        dayText.setTopPositionY(10);
        attachChild(dayText);
        dayText.setColor(1f,1f,1f);

        curSprite = new ImageSprite(
                reward.getDay()<6?"daily.cur_bg1":"daily.cur_bg2"
                , vbo);
        attachChild(curSprite);

        // Narrow cards get one slot and wide cards get three. A wide card with fewer than three
        // items leaves null slots, which the count loop below skips.
        iconSprites = new ImageSprite[reward.getDay() < 6 ? 1 : 3];
        if (reward.getDay() < 6) {
            // Item 0 always exists because the DailyReward constructor adds its icon as the first
            // item.
            iconSprites[0] = new ImageSprite(reward.getItems().get(0).getName(), vbo);
            iconSprites[0].setCentrePosition(bgSprite.getCentreX(), bgSprite.getCentreY() + 25);
            attachChild(iconSprites[0]);
        } else {
            // All icons start at the card centre offset 25 in y. Icon 0 then shifts left and icon
            // 2 shifts right by its own width plus 25. Example: with a background centre x of 194
            // and an icon width of 80, icon 0 lands at 89 and icon 2 at 299.
            for (int i = 0; i < reward.getItems().size() && i < 3; ++i) {
                iconSprites[i] = new ImageSprite(reward.getItems().get(i).getName(), vbo);
                iconSprites[i].setCentrePosition(bgSprite.getCentreX(), bgSprite.getCentreY() + 25);
                if (i == 0) {
                    iconSprites[i].setCentrePositionX(bgSprite.getCentreX() - iconSprites[i].getWidth() - 25);
                } else if (i == 2) {
                    iconSprites[i].setCentrePositionX(bgSprite.getCentreX() + iconSprites[i].getWidth() + 25);
                }
                attachChild(iconSprites[i]);
            }
        }

        gotSprite = new ImageSprite(
                reward.getDay() < 6 ? "daily.got_bg1" : "daily.got_bg2"
                , vbo);
        gotSprite.setCentrePosition(bgSprite.getCentreX(), bgSprite.getCentreY() + 25);
        attachChild(gotSprite);

        gotLabel = new ImageSprite("daily.got", vbo);
        gotLabel.setCentrePosition(gotSprite.getCentreX(), gotSprite.getCentreY() + 5);
        attachChild(gotLabel);

        for (int i = 0; i < reward.getItems().size() && i < iconSprites.length; ++i) {
            if (iconSprites[i] != null) {
                int count = reward.getItems().get(i).getCount();

                Text countText = new Text(0, 0,
                        FontRes.getFont("sevenDay"),
                        "x"+count,
                        getVertexBufferObjectManager());
                // Each count label overlaps its icon's bottom-right corner, its left edge 20
                // inside the icon's right edge.
                countText.setLeftPositionX(iconSprites[i].getRightX() - 20);
                countText.setBottomPositionY(iconSprites[i].getBottomY() + 5);
                attachChild(countText);
                countText.setColor(0.231373f,0.188235f,0f);
            }
        }

        updateVisibility();
    }

    public void updateVisibility() {
        // The highlight shows only for a day that is collected but not yet claimed, and the got
        // overlay shows once claimed, so the two never appear together.
        curSprite.setVisible(reward.isCollected() && !reward.isClaimed());
        gotSprite.setVisible(reward.isClaimed());
        gotLabel.setVisible(reward.isClaimed());
    }

}
