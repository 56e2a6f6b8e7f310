/*
 * Comparator for the priority task queue.
 */
package com.vungle.warren;

import java.util.Comparator;

// orders by priority, then by insertion order
public final class TaskComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      PriorityTaskQueue.QueuedTask firstTask = (PriorityTaskQueue.QueuedTask)first;
      PriorityTaskQueue.QueuedTask secondTask = (PriorityTaskQueue.QueuedTask)second;
      // A smaller priority value sorts first: priorities 1 and 2 put the task with 1 at the queue
      // head, and with equal priority, sequence 5 comes before 8; elements that are not QueuedTask
      // fail the cast.
      int result = Integer.valueOf(firstTask.job.priority).compareTo(Integer.valueOf(secondTask.job.priority));
      if (result == 0) {
         return Integer.valueOf(firstTask.sequenceNumber).compareTo(Integer.valueOf(secondTask.sequenceNumber));
      } else {
         return result;
      }
   }
}
