package com.galvolio.lib.util.progress;

public interface IProgressListener {

	/** @param pProgress 0 to 100 */
	void onProgressChanged(int pProgress);
}
