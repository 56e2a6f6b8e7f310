/*
 * Priority queue of pending Chessman operations; TaskComparator decides which operation sits at
 * the head.
 */
package com.vungle.warren;

import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityTaskQueue {
   /**
    * The initial capacity of 11 only sizes the array, and the queue grows as needed.
    */
   public final PriorityQueue<QueuedTask> queue = new PriorityQueue(11, new TaskComparator());

   public static final class QueuedTask {
      public static final AtomicInteger sequenceCounter = new AtomicInteger();
      public final int sequenceNumber;
      public final Chessman.Operation job;

      public QueuedTask(Chessman.Operation job) {
         // The counter is shared by every task, so numbers rise in creation order starting at 1
         // and break ties between equal priorities.
         this.sequenceNumber = sequenceCounter.incrementAndGet();
         this.job = job;
      }
   }
}
