/*
 * Grants one unit of the tool after a rewarded video. It reads the stored count for the button's
 * type, clamps it at zero, adds one, saves it and updates the badge, so a stored 2 becomes 3. A
 * failure changes nothing.
 */
package com.galvolio.popstar.game;

import com.galvolio.popstar.sdk.AdManager.AdRewardCallback;
import com.galvolio.popstar.storage.GameStorage;

class VideoRewardCallback implements AdRewardCallback {
	
	final ToolButton tool;
	
	VideoRewardCallback(ToolButton pTool) {
		tool=pTool;
	}

	@Override
	public void onSuccess() {
		int count =Math.max(0,  GameStorage.getPropNum(tool.getActivity(), tool.type));
		count ++;
		GameStorage.setPropNum(tool.getActivity(), tool.type, count);
		tool.setCount(count);
	}

	@Override
	public void onFailed(int error,String msg) {
	}

}
