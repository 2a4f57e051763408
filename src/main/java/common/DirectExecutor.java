/*
 * Shares one direct executor, so callers need not make their own.
 */
package common;

import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;

public class DirectExecutor {
   // Runs each task at once on the calling thread.
   public static final Executor INSTANCE = MoreExecutors.directExecutor();
}
