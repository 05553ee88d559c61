/*
 * Background task that creates resources through the host's game interface and passes its progress
 * listener along. When that returns, it forces progress to 100 and then reports to the resources
 * callback.
 */
package com.galvolio.lib.ui.activity;

import com.galvolio.lib.ui.IGameInterface;
import com.galvolio.lib.util.progress.IProgressListener;
import com.galvolio.lib.util.progress.ProgressCallable;

class ResourcesCreateTask implements ProgressCallable<Void> {

 final ResourceLoadingHost host;
 final IGameInterface.OnCreateResourcesCallback resourcesCallback;

 ResourcesCreateTask(ResourceLoadingHost host,
   IGameInterface.OnCreateResourcesCallback resourcesCallback) {
  this.host = host;
  this.resourcesCallback = resourcesCallback;
 }

 @Override
 public Void call(IProgressListener pProgressListener) {
  this.host.gameInterface.onCreateResourcesAsync(pProgressListener);

  // Progress is set to 100 even if the loader never reported it, so listeners always see
  // completion before the callback fires.
  pProgressListener.onProgressChanged(100);

  this.resourcesCallback.onCreateResourcesFinished();

  // The result type is Void, so null is the only value returned.
  return null;
 }
}
