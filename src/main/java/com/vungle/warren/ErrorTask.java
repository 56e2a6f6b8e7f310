/*
 * Runnable that an AsyncErrorCallback submits to its executor to deliver a single error to its
 * delegate.
 */
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public final class ErrorTask implements Runnable {
   public final VungleException exception;
   /**
    * Holds the id that AsyncErrorCallback passes in, despite the name.
    */
   public final String message;
   public final AsyncErrorCallback parent;

   public ErrorTask(AsyncErrorCallback parent, String message, VungleException exception) {
      this.parent = parent;
      this.message = message;
      this.exception = exception;
   }

   @Override
   public final void run() {
      // Only submitted after the parent saw a non-null delegate; its final field cannot change in
      // between.
      this.parent.delegate.onErrorWithId(this.exception, this.message);
   }
}
