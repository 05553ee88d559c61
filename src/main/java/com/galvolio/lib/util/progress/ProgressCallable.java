package com.galvolio.lib.util.progress;

/**
 * A piece of work that reports its progress as it runs.
 */
public interface ProgressCallable<T> {

	T call(IProgressListener pProgressListener);
}
