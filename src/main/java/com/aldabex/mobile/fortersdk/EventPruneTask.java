/*
 * Runnable that walks an iterator over the events buffer and removes each visited event that
 * EventsBuffer.isExpired reports as expired.
 */
package com.aldabex.mobile.fortersdk;

import java.util.Iterator;

public final class EventPruneTask implements Runnable {
  public final EventsBuffer buffer;
  public final Iterator iterator;
  public final int maxRemovals;
  public final long snapshotTime;

  public EventPruneTask(EventsBuffer buffer, Iterator iterator, int maxRemovals, long snapshotTime) {
    this.buffer = buffer;
    this.iterator = iterator;
    this.maxRemovals = maxRemovals;
    this.snapshotTime = snapshotTime;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int removed = 1;
    // Visits at most maxRemovals elements, because removed starts at 1 and rises by one per visit.
    // With maxRemovals 3 it stops after three visits even if more events remain.
    while (this.iterator.hasNext() && removed <= this.maxRemovals) {
      int counter = removed + 1;
      BaseEvent event = (BaseEvent) this.iterator.next();
      this.buffer.getClass();
      if (EventsBuffer.isExpired(event)) {
        // Removal goes through the iterator itself rather than through the queue.
        this.iterator.remove();
      }
      removed = counter;
    }
    System.currentTimeMillis();
  }
}
