/*
 * Background task that builds the scene group through the host's game interface, reporting
 * progress as it goes. It then marks progress at 100 and hands the group to the scene callback,
 * the same way the resource task ends.
 */
package com.galvolio.lib.ui.activity;

import com.galvolio.lib.entity.scene.group.SceneGroup;
import com.galvolio.lib.ui.IGameInterface;
import com.galvolio.lib.util.progress.IProgressListener;
import com.galvolio.lib.util.progress.ProgressCallable;

class SceneCreateTask implements ProgressCallable<Void> {

 final ResourceLoadingHost host;
 final IGameInterface.OnCreateSceneCallback sceneCallback;

 SceneCreateTask(ResourceLoadingHost host,
   IGameInterface.OnCreateSceneCallback sceneCallback) {
  this.host = host;
  this.sceneCallback = sceneCallback;
 }

 @Override
 public Void call(IProgressListener pProgressListener) {
  SceneGroup group = this.host.gameInterface.onCreateSceneGroupAsync(pProgressListener);

  // Completion is reported before the callback, so progress reads 100 by the time the group is
  // delivered.
  pProgressListener.onProgressChanged(100);

  // The group is passed on as returned, even if it is null.
  this.sceneCallback.onCreateSceneFinished(group);

  return null;
 }
}
