/*
 * Holds pending events in a concurrent queue and hands work over that queue to an executor.
 * flushAll checks client readiness and configuration first. It then schedules an EventFlushTask,
 * or, when buffered plus network-pending events exceed the configured limit, schedules an
 * EventPruneTask to drop expired events. isExpired and isSendable judge one event against the age
 * and size limits in the current client configuration.
 */
package com.aldabex.mobile.fortersdk;

import com.aldabex.mobile.common.SDKLogger;
import com.aldabex.mobile.fortersdk.models.AldabexSDKConfiguration;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.nio.charset.StandardCharsets;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

@Instrumented
public final class EventsBuffer {
  public final ConcurrentLinkedQueue events = new ConcurrentLinkedQueue();
  public final ExecutorService executor = DeviceInfoUtils.createSingleThreadExecutor();
  public EventApiBenchmark sink;

  public static boolean isExpired(BaseEvent event) {
    AldabexClient aldabexClient = AldabexClient.instance;
    AldabexSDKConfiguration config;
    synchronized (aldabexClient) {
      config = aldabexClient.configuration;
    }
    // Expired when the event is null, when no configuration exists, or when timestamp plus max age
    // (seconds × 1000) is before now. For example, timestamp 10,000 with a 5-second max age counts
    // as expired once now passes 15,000.
    return event == null || config == null || event.timestamp + config.getEventMaxAgeSeconds() * 1000 < System.currentTimeMillis();
  }

  public static boolean isSendable(BaseEvent event) {
    try {
      // Expired events are rejected before anything is serialized.
      if (isExpired(event)) {
        return false;
      }
      AldabexClient aldabexClient = AldabexClient.instance;
      AldabexSDKConfiguration config;
      synchronized (aldabexClient) {
        config = aldabexClient.configuration;
      }
      if (config == null) {
        return false;
      }
      JSONObject eventEnvelope = event.toEnvelope();
      long length = (eventEnvelope == null ? eventEnvelope.toString() : JSONObjectInstrumentation.toString(eventEnvelope))
          .getBytes(StandardCharsets.UTF_8).length;
      Objects.toString(event.eventType);
      // Size is the UTF-8 byte length of the serialized envelope and must be strictly below the
      // configured maximum, so a 1,024-byte envelope fails a 1,024 limit.
      return length < config.getMaxEventSize();
    } catch (Exception e) {
      e.getMessage();
      return false;
    }
  }

  public final void pruneExpired() {
    long now = System.currentTimeMillis();
    int size = this.events.size();
    // The task's visit limit is the queue size at this moment.
    this.executor.execute(new EventPruneTask(this, this.events.iterator(), size, now));
    System.currentTimeMillis();
  }

  public final boolean flushAll() {
    AldabexClient aldabexClient = AldabexClient.instance;
    AldabexSDKConfiguration config;
    synchronized (aldabexClient) {
      config = aldabexClient.configuration;
    }
    // Returns false without touching the queue when the client is not ready; the configuration is
    // read before this check.
    if (aldabexClient.isReady(false)) {
      if (config == null) {
        return false;
      }
      // An empty queue counts as a successful flush.
      if (this.events.size() == 0) {
        return true;
      }
      try {
        int totalPending = this.events.size();
        AldabexApiClient apiClient = aldabexClient.apiClient;
        // Requests still queued in the network helper count toward the limit; with no API client
        // they count as zero.
        int totalPendingNetwork = apiClient != null ? apiClient.networkHelper.getQueueSize() : 0;
        // With 40 buffered and 15 network-pending against a limit of 50, no flush is scheduled.
        // Expired events are pruned instead and the method returns false.
        if (totalPending + totalPendingNetwork <= config.getBufferMaxEvents()) {
          long now = System.currentTimeMillis();
          int size = this.events.size();
          this.executor.execute(new EventFlushTask(this, this.events.iterator(), size, config, now));
          System.currentTimeMillis();
          return true;
        }
        this.pruneExpired();
      } catch (RejectedExecutionException e) {
        aldabexClient.sendErrorEvent("EventsBuffer::internalSendAllEvents() Failed to execute submission, got ex: " + e.getMessage(), null);
      } catch (Exception e) {
        SDKLogger.e("EventsBuffer", "Failed to create a thread that will process all buffered events. ex: " + e.getMessage());
        aldabexClient.sendErrorEvent("Failed to create a thread that will process all buffered events.", null);
      }
      return false;
    } else {
      return false;
    }
  }
}
