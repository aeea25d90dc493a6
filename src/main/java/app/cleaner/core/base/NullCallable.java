/*
 * Singleton Callable whose call delegates to FeatureHostActivity.noop and returns null.
 */
package app.cleaner.core.base;

import java.util.concurrent.Callable;

public final class NullCallable implements Callable {
   public static final NullCallable INSTANCE = new NullCallable();

   /**
    * The private constructor keeps INSTANCE the only object.
    */
   private NullCallable() {
   }

   @Override
   public final Object call() throws Exception {
      FeatureHostActivity.noop();
      return null;
   }
}
