/*
 * Turns queued messages into the lifecycle of recorded segments and packages each finished segment
 * for delivery. handleMessage dispatches on msg.what: it runs one-time setup, sets ids and
 * key-values, begins, ends and periodically rotates tracking segments, runs a touch check and
 * begins and ends regular segments through beginSegment and endSegment. All state is shared
 * through the manager: lastSegment holds the open regular segment, currentSegment the open
 * tracking segment, retryCount is one counter used by both kinds, and label remembers the last
 * user id sent as a USERID record. Every closed segment goes through sendSegment. It copies the
 * samples inside the segment's uptime window from the recorder's buffers and hands the payload to
 * a callback as JSON, or gzipped and Base64-encoded to the network handler.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;

import com.aldabex.mobile.fortersdk.AldabexSettings;
import com.aldabex.mobile.fortersdk.CollectedSignal;
import com.aldabex.mobile.fortersdk.SensorType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * As a Handler, every method here runs on the thread of the Looper given to the constructor, so
 * the segment fields it changes on the manager are changed in message order.
 */
public final class SegmentHandler extends Handler {
	/**
	 * Source of all shared state: settings, open segments, the counter, the recorder buffers and
	 * the outgoing network module.
	 */
	public final QuagoManager manager;

	/**
	 * The looper decides which thread handleMessage, and so every segment transition, runs on.
	 */
	public SegmentHandler(Looper looper, QuagoManager manager) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public final void handleMessage(Message msg) {
		// One try around the whole dispatch, so a bad cast of msg.obj or any other exception is
		// logged and that message is dropped, and the looper thread keeps running.
		try {
			// Messages that arrive before initialization, or after case 11 clears the flag, are
			// ignored without any log.
			if (manager != null && manager.initialized) {
				AldabexSettings config = manager.config;
				// With no settings nothing can be sized or sent, so the message is logged as an
				// error and dropped.
				if (config == null) {
					QuagoManager.LOG.error("Handler", "Settings is null");
				} else {
					// Scratch values shared by the cases below; each case sets them before use.
					long timestamp, uptimeTimestamp, counter;
					EventRecord segment;
					switch (msg.what) {
						// One-time setup. Each of its three steps has its own try, so a failing
						// root check does not stop the renderer step or the scheduling of the
						// touch check.
						case 1: // init
							QuagoManager.LOG.info("Handler", "Quago SDK Initialized");
							QuagoManager.LOG.info("Handler", "SDK Version = %s, AppToken = %s", "1.14.1f", manager.config.appToken);
							boolean error = false;

							// If meta information is missing, all three steps are skipped. Then no
							// message 16 is ever scheduled, and isRunning keeps whatever value it
							// already had.
							if (manager.metaInformation == null || manager.metaInformation.emulationInfo == null) {
								QuagoManager.LOG.error("Handler", "QuagoMetaData failed to initialize!");
								error = true;
							}

							if (!error) {
								try {
									// The root result is written into securityInfo and later
									// travels inside the payload's meta information; when native
									// code is disabled the field is left untouched.
									if (!manager.config.nativeDisabled) {
										boolean isRooted = manager.environmentCollector.isRooted();
										manager.metaInformation.securityInfo.rooted = isRooted;
										QuagoManager.LOG.debug("Handler-root", "isRooted = %s", isRooted);
									} else {
										QuagoManager.LOG.debug("Handler-root", "Native is disabled");
									}
								} catch (Exception e) {
									QuagoManager.LOG.logException("Handler-root", e);
								}

								try {
									QuagoManager.LOG.debug("Handler", "QuagoDetector Launched");
									// The renderer is registered with emulationInfo and the static
									// release runs directly afterwards, in the same try, so a
									// failure in either only logs.
									QuagoLogoRenderer logoRenderer = new QuagoLogoRenderer();
									manager.metaInformation.emulationInfo.register(logoRenderer);
									QuagoLogoRenderer.release();
									QuagoManager.LOG.debug("Handler", "QuagoDetector Complete");
								} catch (Exception es) {
									QuagoManager.LOG.logException("Handler", es);
								}

								try {
									Application app = this.manager.applicationRef != null ? (Application) this.manager.applicationRef.get() : null;
									// isRunning is true until case 16 has written the
									// touch_checked key into this private preferences file once.
									// Its value is later copied into payload.isNew. If the
									// application reference is gone, it defaults to true.
									SharedPreferences sharedPref = app != null ? app.getApplicationContext().getSharedPreferences("Quago_temp_shared_preferences", Context.MODE_PRIVATE) : null;
									if (sharedPref != null) {
										manager.isRunning = !sharedPref.contains("touch_checked");
									} else {
										manager.isRunning = true;
										QuagoManager.LOG.debug("Handler", "sharedPref = null for TouchSegment check.");
									}

									QuagoManager.LOG.debug("Handler", "is_new = %s", manager.isRunning);
									QuagoManager.LOG.debug("Handler", "isTouchSegmentDisabled = %s", Boolean.FALSE);
									QuagoManager.LOG.debug("Handler", "getTouchSegmentDurationMillis = %s", manager.config.touchSegmentDurationMillis);
									// Starts the touch check loop. Case 16 repeats itself every
									// touchSegmentDurationMillis until an event has been seen.
									sendEmptyMessageDelayed(16, manager.config.touchSegmentDurationMillis);
								} catch (Exception es) {
									QuagoManager.LOG.logException("Handler", es);
								}
							}
							break;
						// Release. Clearing initialized makes the guard above drop later messages.
						// removeCallbacksAndMessages(null) removes every pending message, which
						// ends the self-rescheduling loops of cases 8 and 16. Open segments are
						// not sent.
						case 11: // release
							QuagoManager.LOG.debug("Handler", "ON_RELEASE");
							manager.initialized = false;
							removeCallbacksAndMessages(null);
							break;
						// A regular segment always has its userId overwritten. A tracking segment
						// only gets one if it has none yet. Example: tracking began with "a", then
						// setUserId("b") logs an error and leaves "a"; if no regular segment is
						// open either, no USERID record is sent.
						case 12: // set user id
							QuagoManager.LOG.debug("Handler", "SET_USER_ID");
							boolean segmentExists = manager.lastSegment != null;
							boolean sessionExists = manager.currentSegment != null;
							if (segmentExists || sessionExists) {
								Object obj = msg.obj;
								if (obj instanceof String) {
									String userId = (String) obj;
									boolean userIdIsSet = false;
									if (segmentExists) {
										manager.lastSegment.userId = userId;
										QuagoManager.LOG.info("Handler", "UserId for Segment %s = %s", String.valueOf(manager.lastSegment.name), String.valueOf(manager.lastSegment.userId));
										userIdIsSet = true;
									}
									if (sessionExists) {
										if (manager.currentSegment.userId != null) {
											QuagoManager.LOG.error("Handler", "UserId was already set, end then begin Tracking with the new UserId.");
										} else {
											manager.currentSegment.userId = userId;
											QuagoManager.LOG.info("Handler", "Set UserId for Tracking Segment = %s", userId);
											userIdIsSet = true;
										}
									}
									if (userIdIsSet) {
										// The USERID record is sent only when the id differs from
										// label. Sending the same id twice produces one record.
										// Case 7 and the TOUCH record read the same label.
										if (manager.label == null || !manager.label.equals(userId)) {
											manager.label = userId;
											EventRecord segmentUserId = new EventRecord("USERID", userId, manager.idGenerator.generate(), manager.metaInformation, new ResolutionSnapshot(manager.lastResolution));
											timestamp = System.currentTimeMillis();
											uptimeTimestamp = SystemClock.uptimeMillis();
											segmentUserId.startMillis = timestamp;
											segmentUserId.startUptimeMillis = uptimeTimestamp;
											QuagoManager.LOG.info("Handler", "handle USERID Segment for UserId = %s", String.valueOf(segmentUserId.userId));
											// Start and end share one timestamp pair, so the
											// sample window is a single millisecond. Example:
											// start uptime 5000 and end 5000 keep only samples
											// stamped 5000.
											sendSegment(segmentUserId, timestamp, uptimeTimestamp, 1, 2);
										}
									}
								} else {
									QuagoManager.LOG.error("Handler", "userId object must be String");
								}
							} else {
								QuagoManager.LOG.error("Handler", "setUserId() ignored due to not having an active Segment.");
							}
							break;
						// Unlike the user id, the additional id is overwritten on both open
						// segments without any check.
						case 13: // set additional id
							QuagoManager.LOG.debug("Handler", "SET_ADDITIONAL_ID");
							segmentExists = manager.lastSegment != null;
							sessionExists = manager.currentSegment != null;
							if (segmentExists || sessionExists) {
								Object obj = msg.obj;
								if (obj instanceof String) {
									String additionalId = (String) obj;
									if (segmentExists) {
										manager.lastSegment.additionalId = additionalId;
										QuagoManager.LOG.info("Handler", "AdditionalId for Segment %s = %s", String.valueOf(manager.lastSegment.name), manager.lastSegment.additionalId);
									}
									if (sessionExists) {
										manager.currentSegment.additionalId = additionalId;
										QuagoManager.LOG.info("Handler", "AdditionalId for Tracking Segment = %s", additionalId);
									}
								} else {
									QuagoManager.LOG.error("Handler", "AdditionalId object must be String");
								}
							} else {
								QuagoManager.LOG.error("Handler", "setAdditionalId() ignored due to not having an active Segment.");
							}
							break;
						// msg.obj must be a String array with the key at 0 and the value at 1.
						// Another type or a shorter array throws and is caught by the outer try. A
						// repeated key replaces its earlier value.
						case 10: // set key value
							QuagoManager.LOG.debug("Handler", "SET_KEY_VALUE");
							segmentExists = manager.lastSegment != null;
							sessionExists = manager.currentSegment != null;

							if (segmentExists || sessionExists) {
								String[] keyVal = (String[]) msg.obj;

								if (segmentExists) {
									manager.lastSegment.keyValues.put(keyVal[0], keyVal[1]);
									QuagoManager.LOG.info("Handler", "KeyValues for Segment %s = [%s,%s]", String.valueOf(manager.lastSegment.name), keyVal[0], keyVal[1]);
								}
								if (sessionExists) {
									manager.currentSegment.keyValues.put(keyVal[0], keyVal[1]);
									QuagoManager.LOG.info("Handler", "KeyValues for Tracking Segment = [%s,%s]", keyVal[0], keyVal[1]);
								}
							} else {
								QuagoManager.LOG.error("Handler", "setKeyValue() ignored due to not having an active Segment.");
							}
							break;
						// Once the tracking limit has been reached, isDebug stays true and every
						// later begin only logs. A begin while a tracking segment is open is
						// ignored.
						case 7: // begin tracking
							if (manager.isDebug) {
								QuagoManager.LOG.info("Handler", "MaxTrackingSegment of %s reached!", config.getMaxTrackingSegments());
							} else if (manager.currentSegment == null) {
								segment = (EventRecord) msg.obj;
								timestamp = System.currentTimeMillis();
								uptimeTimestamp = SystemClock.uptimeMillis();
								// The counter is raised before the limit check and is shared with
								// beginSegment, so regular segments use up the same budget.
								// Example: a limit of 3 with the counter at 3 gives 4, 3 < 4, and
								// the limit is reached. A limit of -1 disables the check.
								manager.retryCount++;
								if (manager.config.getMaxTrackingSegments() > -1) {
									counter = manager.retryCount;
									if (manager.config.getMaxTrackingSegments() < counter) {
										if (manager.currentSegment != null) {
											QuagoManager.LOG.info("Handler", "Ending Tracking last segment");
											sendSegment(manager.currentSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), 2, 1);
											manager.currentSegment = null;
										}
										QuagoManager.LOG.info("Handler", "MaxTrackingSegment of %s reached!", manager.config.getMaxTrackingSegments());
										manager.isDebug = true;
										// Leaves the switch without storing the segment, so no
										// tracking segment is opened.
										break;
									} else if (segment.userId == null) {
										QuagoManager.LOG.info("Handler", "Begin Tracking [%s/%s]", counter, manager.config.getMaxTrackingSegments());
									} else {
										QuagoManager.LOG.info("Handler", "Begin Tracking userId = %s [%s/%s]", segment.userId, counter, manager.config.getMaxTrackingSegments());
									}
								} else if (segment.userId == null) {
									QuagoManager.LOG.info("Handler", "Begin Tracking");
								} else {
									QuagoManager.LOG.info("Handler", "Begin Tracking userId = %s", segment.userId);
								}

								// The start times must be set before the periodic check is
								// scheduled, because case 8 measures the duration from
								// startUptimeMillis.
								segment.startMillis = timestamp;
								segment.startUptimeMillis = uptimeTimestamp;
								segment.count = manager.retryCount;
								manager.currentSegment = segment;
								// Starts the periodic check. Case 8 reschedules itself at this
								// same interval.
								sendMessageDelayed(Message.obtain(this, 8), manager.config.sessionConnectTimeoutMillis);
								// Same rule as in case 12: a USERID record is sent only when the
								// segment's user id is new compared with label.
								if (segment.userId != null && (manager.label == null || !manager.label.equals(segment.userId))) {
									manager.label = segment.userId;
									EventRecord segmentUserId = new EventRecord("USERID", manager.label, manager.idGenerator.generate(), manager.metaInformation, new ResolutionSnapshot(manager.lastResolution));
									timestamp = System.currentTimeMillis();
									uptimeTimestamp = SystemClock.uptimeMillis();
									segmentUserId.startMillis = timestamp;
									segmentUserId.startUptimeMillis = uptimeTimestamp;
									QuagoManager.LOG.info("Handler", "handle USERID Segment for UserId = %s", String.valueOf(segmentUserId.userId));
									sendSegment(segmentUserId, timestamp, uptimeTimestamp, 1, 2);
								}
								break;
							} else {
								QuagoManager.LOG.warn("Handler", "beginTracking() was called while already tracking, ignoring call!");
							}
							break;
						// End tracking. The pending check is removed first, so no rotation can run
						// on a segment that is already closed. Reason 2 is used when this
						// segment's count has reached the tracking limit. Example: limit 5 and
						// count 5 gives 2, count 4 gives 1.
						case 9: // end tracking
							if (manager.currentSegment == null) {
								QuagoManager.LOG.warn("Handler", "End Tracking called without an active tracking segment.");
							} else {
								removeMessages(8);
								int closeReason;
								if (manager.config.getMaxTrackingSegments() > -1 && manager.config.getMaxTrackingSegments() <= manager.currentSegment.count) {
									QuagoManager.LOG.info("Handler", "Ending last tracking segment");
									closeReason = 2;
								} else {
									QuagoManager.LOG.info("Handler", "Segment tracking ended.");
									closeReason = 1;
								}
								sendSegment(manager.currentSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), closeReason, 1);
								manager.currentSegment = null;
							}
							break;
						// Rotates the open tracking segment when a threshold is crossed. With no
						// open segment it breaks without rescheduling, which ends the loop.
						case 8: // periodic tracking check
							QuagoManager.LOG.verbose("Handler", "TRACKING_CHECK");
							if (manager.currentSegment == null) break;

							timestamp = System.currentTimeMillis();
							uptimeTimestamp = SystemClock.uptimeMillis();

							int closeReason = 0;

							// Duration rule. Example: sessionTimeout 60000, start 100000 and now
							// 160000 gives a difference of 60000 >= 60000, so reason 4.
							if ((uptimeTimestamp - manager.currentSegment.startUptimeMillis) >= config.getSessionTimeoutMillis()) {
								QuagoManager.LOG.debug("Handler", "Tracking Condition met = Duration");
								closeReason = 4;
							} else if (SampleBufferUtils.countSamplesInRange(manager.eventRecorder.motionBuffer, manager.currentSegment.startUptimeMillis, uptimeTimestamp, config.maxBatchSize) >= config.maxBatchSize) {
								QuagoManager.LOG.debug("Handler", "Tracking Condition met = Amount");
								closeReason = 3;
							}

							if (closeReason != 0) {
								// The replacement copies only the name and userId. Additional id
								// and key-values are not carried over. The counter rises here
								// without a limit check.
								manager.retryCount++;
								EventRecord segmentTracking = new EventRecord(manager.currentSegment.name, manager.currentSegment.userId, manager.idGenerator.generate(), manager.metaInformation, new ResolutionSnapshot(manager.lastResolution));
								segmentTracking.startMillis = timestamp;
								segmentTracking.startUptimeMillis = uptimeTimestamp;
								segmentTracking.count = manager.retryCount;
								sendSegment(manager.currentSegment, timestamp, uptimeTimestamp, closeReason, 1);
								manager.currentSegment = segmentTracking;
							}
							// Reschedules on every pass, whether or not the segment was rotated.
							sendMessageDelayed(Message.obtain(this, 8), config.sessionConnectTimeoutMillis);
							break;
						// Touch check. A lastEventMillis of 0 means no event yet, so it checks
						// again after another interval. Otherwise it marks the preference, so the
						// next setup reports isRunning false, and sends a single TOUCH record
						// without rescheduling.
						case 16: // touch check
							QuagoManager.LOG.verbose("Handler", "TOUCH_CHECK");
							if (manager.lastEventMillis != 0) {
								try {
									Application app = this.manager.applicationRef != null ? (Application) this.manager.applicationRef.get() : null;
									SharedPreferences sharedPref = app != null ? app.getApplicationContext().getSharedPreferences("Quago_temp_shared_preferences", Context.MODE_PRIVATE) : null;
									if (sharedPref != null) {
										sharedPref.edit().putBoolean("touch_checked", true).apply();
									}
								} catch (Exception e) {
									QuagoManager.LOG.logException("Handler", e);
								}
								handleTouchSegment(new EventRecord("TOUCH", manager.label, manager.idGenerator.generate(), manager.metaInformation, new ResolutionSnapshot(manager.lastResolution)));
							} else {
								sendEmptyMessageDelayed(16, config.touchSegmentDurationMillis);
							}
							break;
						// A new app token is refused while any segment is open. Otherwise the
						// counter starts again at 0, so the default segment begun below gets count
						// 1.
						case 15: // change app token
							QuagoManager.LOG.debug("Handler", "CHANGE_APP_TOKEN");
							Object obj = msg.obj;
							if (obj instanceof String) {
								String newAppToken = (String) obj;
								segmentExists = manager.lastSegment != null;
								sessionExists = manager.currentSegment != null;
								if (segmentExists || sessionExists) {
									QuagoManager.LOG.error("Handler", "changeAppToken() to = %s, ignored due to having an active Segment,\nplease call endTracking()/endSegment() before trying to change AppToken.", newAppToken);
								} else {
									manager.config.setAppToken(newAppToken);
									QuagoManager.LOG.info("Handler", "AppToken is now changed to = %s", manager.config.appToken);
									manager.retryCount = 0;
									QuagoManager.LOG.debug("Handler", "segmentCounter reset to = %d", manager.retryCount);
									segment = new EventRecord(manager.idGenerator.generate(), manager.metaInformation, new ResolutionSnapshot(manager.lastResolution));
									// the new default segment is begun and closed right away
									beginSegment(segment);
									endSegment();
								}
							} else {
								QuagoManager.LOG.error("Handler", "newAppToken object must be String");
							}
							break;
						// Cases 6, 14 and 5 share beginSegment and endSegment with case 15. Case
						// 14 closes its segment in the same message, so that segment spans only
						// the time between the two calls.
						case 6: // end segment
							endSegment();
							break;
						case 14: // begin default segment, closed right away
							segment = (EventRecord) msg.obj;
							beginSegment(segment);
							endSegment();
							break;
						case 5: // begin segment
							segment = (EventRecord) msg.obj;
							beginSegment(segment);
							break;
						default:
							break;
					}
				}
			}
		} catch (Exception e22) {
			QuagoManager.LOG.logException("Handler", e22);
		}

	}

	/**
	 * Once the segment limit has been reached, hasSensors is true and every later begin returns at
	 * once. Beginning while a regular segment is open closes that one first with reason 1.
	 */
	public final void beginSegment(EventRecord segment) {
		if (manager.hasSensors) {
			QuagoManager.LOG.info("Handler", "MaxSegment of %s reached!", manager.config.maxSegments);
			return;
		}

		long timestamp = System.currentTimeMillis();
		long uptimeTimestamp = SystemClock.uptimeMillis();
		// Shared counter, raised before the check. Example: maxSegments 2 with the counter at 2
		// gives 3, 2 < 3, so the open segment is sent with reason 2 and the flag is set.
		manager.retryCount++;
		long counter;
		if (manager.config.maxSegments > -1) {
			counter = manager.retryCount;
			if (manager.config.maxSegments < counter) {
				if (manager.lastSegment != null) {
					QuagoManager.LOG.info("Handler", "Ending last segment");
					sendSegment(manager.lastSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), 2, 2);
					manager.lastSegment = null;
				}
				QuagoManager.LOG.info("Handler", "MaxSegment of %s reached!", manager.config.maxSegments);
				manager.hasSensors = true;
				return;
			} else {
				QuagoManager.LOG.info("Handler", "SegmentBegin Name = %s [%s/%s]", String.valueOf(segment.name), manager.retryCount, manager.config.maxSegments);
			}
		} else {
			QuagoManager.LOG.info("Handler", "SegmentBegin Name = %s", String.valueOf(segment.name));
		}

		// The previous segment ends at the same instant the new one starts, so consecutive windows
		// meet without a gap.
		if (manager.lastSegment != null) {
			sendSegment(manager.lastSegment, timestamp, uptimeTimestamp, 1, 2);
		}

		segment.startMillis = timestamp;
		segment.startUptimeMillis = uptimeTimestamp;
		segment.count = manager.retryCount;
		manager.lastSegment = segment;
	}

	/**
	 * Reason 2 marks the segment whose count equals or passes maxSegments. Example: max 10 and
	 * count 10 gives 2, count 9 gives 1. With -1 the reason is always 1.
	 */
	public final void endSegment() {
		if (manager.lastSegment == null) {
			QuagoManager.LOG.info("Handler", "EndSegment called without an active segment.");
		} else {
			int closeReason;
			if (manager.config.maxSegments > -1 && manager.config.maxSegments <= manager.lastSegment.count) {
				QuagoManager.LOG.info("Handler", "Ending last segment");
				closeReason = 2;
			} else {
				QuagoManager.LOG.info("Handler", "Segment ended.");
				closeReason = 1;
			}

			sendSegment(manager.lastSegment, System.currentTimeMillis(), SystemClock.uptimeMillis(), closeReason, 2);
			manager.lastSegment = null;
		}
	}

	/**
	 * The window starts at the manager's lastEventMillis (uptime) and lastResolutionCheckMillis
	 * (wall clock), not at now, so it covers the time from that event to the moment of the check.
	 */
	public final void handleTouchSegment(EventRecord segment) {
		long timestamp = System.currentTimeMillis();
		long uptimeTimestamp = SystemClock.uptimeMillis();
		segment.startMillis = manager.lastResolutionCheckMillis;
		segment.startUptimeMillis = manager.lastEventMillis;
		QuagoManager.LOG.info("Handler", "handle TOUCH Segment");
		sendSegment(segment, timestamp, uptimeTimestamp, 1, 2);
	}

	/**
	 * Collects the recorded samples of the segment and hands them to the callback or the network module.
	 *
	 * @param closeReason 1 ended, 2 segment limit reached, 3 sample amount reached, 4 duration reached
	 * @param mode        1 tracking segment, 2 regular segment
	 */
	public final void sendSegment(EventRecord segment, long timestamp, long uptimeTimestamp, int closeReason, int mode) {
		// The end times are stamped first. Everything below filters samples against
		// startUptimeMillis and uptimeTimestamp.
		segment.endMillis = timestamp;
		segment.endUptimeMillis = uptimeTimestamp;
		SensorRecorder recorder = manager.eventRecorder;
		long startUptime = segment.startUptimeMillis;
		AldabexSettings limits = recorder.config;

		// Every sample list is created up front, so each payload list exists even when its buffer
		// is empty or the range is empty.
		SegmentPayload payload = new SegmentPayload();
		payload.lifecycleSamples = new LinkedList<>();
		payload.motionSamples = new LinkedList<>();
		payload.keySamples = new LinkedList<>();
		payload.accelerometerSamples = new LinkedList<>();
		payload.magneticFieldSamples = new LinkedList<>();
		payload.gyroscopeSamples = new LinkedList<>();
		payload.rotationVectorSamples = new LinkedList<>();
		payload.proximitySamples = new LinkedList<>();
		payload.lightSamples = new LinkedList<>();
		payload.pressureSamples = new LinkedList<>();
		payload.temperatureSamples = new LinkedList<>();
		payload.stepSamples = new LinkedList<>();
		payload.resolutionSamples = new LinkedList<>();
		payload.batterySamples = new LinkedList<>();

		RingBuffer<DeviceReading> motionBuffer = recorder.motionBuffer;
		// A cap of 0 means no cap; see the condition below.
		int maxDeviceReadings = limits.getMaxSamples(CollectedSignal.MOTION);
		LinkedList motionEvents = new LinkedList<>();
		// An index of -1 means nothing was ever written, and the motion list stays empty.
		int index = motionBuffer.index;
		if (index != -1) {
			// remaining starts at the array length, so the walk visits each slot at most once.
			int remaining = ((DeviceReading[]) motionBuffer.elements).length;
			DeviceReading current = new DeviceReading();
			HashMap firstActionHistory = new HashMap<>();
			HashMap firstActionFilter = new HashMap<>();
			HashMap secondActionHistory = new HashMap<>();
			HashMap secondActionFilter = new HashMap<>();
			HashMap thirdActionHistory = new HashMap<>();
			HashMap thirdActionFilter = new HashMap<>();
			HashMap fourthActionHistory = new HashMap<>();
			HashMap fourthActionFilter = new HashMap<>();
			HashMap fifthActionHistory = new HashMap<>();
			HashMap fifthActionFilter = new HashMap<>();
			int count = 0;
			// walk the ring buffer backwards, starting at the newest sample
			for (; remaining > 0; remaining--) {
				// Each slot is copied into the reused scratch reading while holding that slot's
				// lock, so a concurrent writer cannot change it halfway through the copy.
				synchronized (((DeviceReading[]) motionBuffer.elements)[index]) {
					((DeviceReading[]) motionBuffer.elements)[index].copyTo(current);
				}
				// The walk stops at the first slot whose action is 0; older slots are not read.
				if (current.action == 0) {
					break;
				}
				long sampleTime = current.timestamp;
				// Both ends of the window are inclusive. A sample outside it is skipped, but the
				// walk continues, so newer samples written after the end do not stop it.
				if (sampleTime >= startUptime && sampleTime <= uptimeTimestamp && (maxDeviceReadings == 0 || count < maxDeviceReadings)) {
					DeviceReading sample = new DeviceReading();
					current.copyTo(sample);
					// The action code is mapped to a MotionAction, and its ordinal picks one
					// history and filter pair. Only ordinal 2 passes true. putUniqueSample returns
					// the new count, and the sample is then appended and counted as well.
					MotionAction action = (MotionAction) MotionAction.byCode.get(current.action);
					int ordinal = action.ordinal();
					if (ordinal == 0) {
						count = SampleBufferUtils.putUniqueSample(firstActionFilter, firstActionHistory, sample, motionEvents, count, false);
					} else if (ordinal == 1) {
						count = SampleBufferUtils.putUniqueSample(secondActionFilter, secondActionHistory, sample, motionEvents, count, false);
					} else if (ordinal == 2) {
						count = SampleBufferUtils.putUniqueSample(thirdActionFilter, thirdActionHistory, sample, motionEvents, count, true);
					} else if (ordinal == 3) {
						count = SampleBufferUtils.putUniqueSample(fourthActionFilter, fourthActionHistory, sample, motionEvents, count, false);
					} else if (ordinal == 4) {
						count = SampleBufferUtils.putUniqueSample(fifthActionFilter, fifthActionHistory, sample, motionEvents, count, false);
					}
					// Ordinals 0 and 4 reset the state kept for ordinal 2.
					if (ordinal == 0 || ordinal == 4) {
						thirdActionFilter.clear();
						thirdActionHistory.clear();
					}
					motionEvents.add(sample);
					count++;
				}
				// Moving from index 0 wraps to the last slot, so the walk reads backwards through
				// the ring.
				index--;
				if (index < 0) {
					index = ((DeviceReading[]) motionBuffer.elements).length - 1;
				}
			}
			// Null entries are dropped before the list is read. The cap applied during the walk
			// was based on the count that included them.
			motionEvents.removeAll(Collections.singleton(null));
		}

		// motion samples are ordered newest first
		long motionStart = motionEvents.isEmpty() ? startUptime : ((DeviceReading) motionEvents.get(motionEvents.size() - 1)).timestamp;
		// The list runs newest first, so the last element gives the earliest time. Example:
		// samples at 1500, 1200 and 1000 give motionStart 1000 and motionEnd 1500. With no
		// samples, the segment's own window is used.
		long motionEnd = motionEvents.isEmpty() ? uptimeTimestamp : ((DeviceReading) motionEvents.get(0)).timestamp;
		// Key samples run from the first motion sample to the segment end, not to motionEnd.
		LinkedList keyEvents = SampleBufferUtils.getSamplesInRange(recorder.keyBuffer, motionStart, uptimeTimestamp, limits.getMaxSamples(CollectedSignal.KEYS));

		try {
			// With a listener, the meta information is rebuilt with the input devices seen and
			// per-device sample counts. Without one, the segment's own meta information is used
			// unchanged.
			if (recorder.listener != null) {
				HashMap<Integer, SensorSummary> motionDevices = new HashMap<>();
				HashMap<Integer, DeviceKey> keyDevices = new HashMap<>();
				for (DeviceReading sample : (LinkedList<DeviceReading>) motionEvents) {
					SensorSummary stats = motionDevices.get(sample.deviceId);
					if (stats == null) {
						stats = new SensorSummary(sample);
						motionDevices.put(sample.deviceId, stats);
					}
					// retries works as the per-device motion sample counter here.
					stats.retries++;
				}
				for (TrendSample sample : (LinkedList<TrendSample>) keyEvents) {
					// a key sample keeps its device id in count
					DeviceKey stats = keyDevices.get(sample.count);
					if (stats == null) {
						stats = new DeviceKey(sample);
						keyDevices.put(sample.count, stats);
					}
					stats.count++;
				}
				LinkedList devices = new LinkedList<>();
				LinkedList motionDeviceCounts = new LinkedList<>();
				LinkedList keyDeviceCounts = new LinkedList<>();
				for (Map.Entry<Integer, SensorSummary> entry : motionDevices.entrySet()) {
					Integer deviceId = entry.getKey();
					// Devices the listener does not know are left out of the device list, but
					// their counts are still reported.
					InputDeviceInfo device = recorder.listener.getDevice(deviceId);
					if (device != null) {
						devices.add(device);
					}
					SensorSummary stats = entry.getValue();
					motionDeviceCounts.add(new Integer[]{deviceId, stats.sensorCode, stats.batteryCode, stats.retries});
				}
				for (Map.Entry<Integer, DeviceKey> entry : keyDevices.entrySet()) {
					Integer deviceId = entry.getKey();
					InputDeviceInfo device = recorder.listener.getDevice(deviceId);
					if (device != null) {
						devices.add(device);
					}
					DeviceKey stats = entry.getValue();
					keyDeviceCounts.add(new Integer[]{deviceId, stats.key, stats.count});
				}
				payload.metaInformation = new MetaInformation(segment.metaInformation, devices, motionDeviceCounts, keyDeviceCounts);
			} else {
				payload.metaInformation = segment.metaInformation;
			}
		} catch (Exception e) {
			// A failure here is logged and the payload is still built and sent.
			SampleBufferUtils.log.logException("queryDataSegment-input_devices", e);
		}

		List motionValues = payload.motionSamples;
		// Taken from the tail, so the newest-first motion list comes out oldest first.
		while (!motionEvents.isEmpty()) {
			int last = motionEvents.size() - 1;
			Attribute sample = (Attribute) motionEvents.get(last);
			if (sample != null) {
				motionValues.add(sample.toDoubleArray());
			}
			motionEvents.remove(last);
		}
		List keyValuesList = payload.keySamples;
		// Also taken from the tail, so the output is in reverse order of the list
		// getSamplesInRange returned.
		while (!keyEvents.isEmpty()) {
			int last = keyEvents.size() - 1;
			Attribute sample = (Attribute) keyEvents.get(last);
			if (sample != null) {
				keyValuesList.add(sample.toDoubleArray());
			}
			keyEvents.remove(last);
		}

		// sensors flagged for the full range cover the whole segment, the others only the motion range
		long rangeStart;
		long rangeEnd;
		if (limits.isFullRange(SensorType.ACCELEROMETER)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.accelerometerBuffer, payload.accelerometerSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.ACCELEROMETER));
		if (limits.isFullRange(SensorType.MAGNETIC_FIELD)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.magneticFieldBuffer, payload.magneticFieldSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.MAGNETIC_FIELD));
		if (limits.isFullRange(SensorType.GYROSCOPE)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.gyroscopeBuffer, payload.gyroscopeSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.GYROSCOPE));
		if (limits.isFullRange(SensorType.GEOMAGNETIC_ROTATION_VECTOR)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.geomagneticRotationVectorBuffer, payload.rotationVectorSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.GEOMAGNETIC_ROTATION_VECTOR));
		if (limits.isFullRange(SensorType.PROXIMITY)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.proximityBuffer, payload.proximitySamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.PROXIMITY));
		if (limits.isFullRange(SensorType.LIGHT)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.lightBuffer, payload.lightSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.LIGHT));
		if (limits.isFullRange(SensorType.PRESSURE)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.pressureBuffer, payload.pressureSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.PRESSURE));
		if (limits.isFullRange(SensorType.AMBIENT_TEMPERATURE)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.ambientTemperatureBuffer, payload.temperatureSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.AMBIENT_TEMPERATURE));
		if (limits.isFullRange(SensorType.STEP_DETECTOR)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.stepDetectorBuffer, payload.stepSamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.STEP_DETECTOR));
		if (limits.isFullRange(SensorType.BATTERY)) {
			rangeStart = startUptime;
			rangeEnd = uptimeTimestamp;
		} else {
			rangeStart = motionStart;
			rangeEnd = motionEnd;
		}
		SampleBufferUtils.copySamplesInRange(recorder.batteryBuffer, payload.batterySamples, rangeStart, rangeEnd, limits.getMaxSamples(CollectedSignal.BATTERY));
		// Resolution and lifecycle ignore the full-range flags. Resolution runs from the segment
		// start to motionEnd, and lifecycle covers only the motion range.
		SampleBufferUtils.copySamplesInRange(recorder.resolutionBuffer, payload.resolutionSamples, startUptime, motionEnd, limits.getMaxSamples(CollectedSignal.RESOLUTION));
		SampleBufferUtils.copySamplesInRange(recorder.lifeCycleBuffer, payload.lifecycleSamples, motionStart, motionEnd, limits.getMaxSamples(CollectedSignal.LIFECYCLE));

		// The offsets run only after all copying, because the range filters above compare raw
		// uptime values against startUptime.
		SampleBufferUtils.offsetTimestamps(startUptime, payload.motionSamples);
		SampleBufferUtils.offsetTimestamps(startUptime, payload.keySamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.lifecycleSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.accelerometerSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.magneticFieldSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.gyroscopeSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.rotationVectorSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.proximitySamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.lightSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.pressureSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.temperatureSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.stepSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.resolutionSamples);
		SampleBufferUtils.offsetFirstTimestamps(startUptime, payload.batterySamples);

		payload.appToken = manager.config.appToken;
		payload.sessionId = manager.sessionId;
		payload.packageName = manager.packageName;
		payload.versionName = manager.versionName;
		// versionCode is sent as a string.
		payload.versionCode = String.valueOf(manager.versionCode);
		payload.sdkVersionName = "1.14.1f";
		payload.flavor = manager.config.flavor;
		payload.closeReason = closeReason;
		payload.mode = mode;
		payload.environment = manager.config.environment.value;

		SensorType[] enabledSensors = manager.sensorTypes;
		// One flag per configured sensor type, from index 9 for battery down to index 0 for the
		// rotation vector, packed by Codec.packBits. With no configured types the field is left
		// unset.
		if (enabledSensors != null) {
			boolean[] flags = new boolean[10];
			for (SensorType sensorType : enabledSensors) {
				switch (sensorType) {
					case BATTERY:
						flags[9] = true;
						break;
					case ACCELEROMETER:
						flags[8] = true;
						break;
					case MAGNETIC_FIELD:
						flags[7] = true;
						break;
					case GYROSCOPE:
						flags[6] = true;
						break;
					case LIGHT:
						flags[5] = true;
						break;
					case PRESSURE:
						flags[4] = true;
						break;
					case PROXIMITY:
						flags[3] = true;
						break;
					case STEP_DETECTOR:
						flags[2] = true;
						break;
					case AMBIENT_TEMPERATURE:
						flags[1] = true;
						break;
					case GEOMAGNETIC_ROTATION_VECTOR:
						flags[0] = true;
						break;
					default:
						break;
				}
			}
			payload.enabledSensors = Codec.packBits(flags);
		}

		BiometricSensorManager sensorCollector = manager.biometricSensorManager;
		if (sensorCollector != null) {
			List sensors = sensorCollector.sensors;
			if (sensors != null) {
				// Nine flags for the sensors the collector actually holds. They use the same index
				// for each sensor as the configured flags above; battery has no platform sensor
				// type, so it has no flag here.
				boolean[] flags = new boolean[9];
				for (Sensor sensor : (List<Sensor>) sensors) {
					switch (sensor.getType()) {
						case Sensor.TYPE_ACCELEROMETER:
							flags[8] = true;
							break;
						case Sensor.TYPE_MAGNETIC_FIELD:
							flags[7] = true;
							break;
						case Sensor.TYPE_GYROSCOPE:
							flags[6] = true;
							break;
						case Sensor.TYPE_LIGHT:
							flags[5] = true;
							break;
						case Sensor.TYPE_PRESSURE:
							flags[4] = true;
							break;
						case Sensor.TYPE_PROXIMITY:
							flags[3] = true;
							break;
						case Sensor.TYPE_STEP_DETECTOR:
							flags[2] = true;
							break;
						case Sensor.TYPE_AMBIENT_TEMPERATURE:
							flags[1] = true;
							break;
						case Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR:
							flags[0] = true;
							break;
						default:
							break;
					}
				}
				payload.availableSensors = Codec.packBits(flags);
			}
		}

		payload.segmentName = segment.name;
		payload.category = segment.category;
		payload.userId = segment.userId;
		payload.additionalId = segment.additionalId;
		payload.segmentCount = segment.count;

		// Key-values are sent as two-element arrays, in the map's iteration order.
		payload.keyValues = new ArrayList<>();
		Iterator localIterator = segment.keyValues.entrySet().iterator();

		while (localIterator.hasNext()) {
			Map.Entry entry = (Map.Entry) localIterator.next();
			payload.keyValues.add(new String[]{(String) entry.getKey(), (String) entry.getValue()});
		}

		// Wall-clock times are sent as they are. Uptime values are made relative to
		// initUptimeMillis. Example: init 10000, start 25000 and end 31000 give 15000 and 21000.
		payload.timing = new SegmentTiming(segment.startMillis, segment.endMillis, segment.startUptimeMillis - manager.initUptimeMillis, segment.endUptimeMillis - manager.initUptimeMillis, manager.initWallClockMillis);
		ResolutionSnapshot resolution = segment.resolution;
		// Without a resolution snapshot the location and size fields are left unset.
		if (resolution != null) {
			payload.location = new Location2(resolution.xdpi, resolution.ydpi);
			payload.screenWidth = resolution.screenWidth;
			payload.screenHeight = resolution.screenHeight;
			payload.appWidth = resolution.appWidth;
			payload.appHeight = resolution.appHeight;
		}

		payload.isNew = manager.isRunning;

		// When a callback is set, it receives a JSON summary and the full payload JSON, and
		// nothing goes to the network.
		if (this.manager.config.callback != null) {
			try {
				HashMap<String, Object> info = new HashMap();
				info.put("app_token", payload.appToken);
				info.put("platform", 1);
				info.put("seg_name", payload.segmentName);
				info.put("seg_count", payload.segmentCount);
				info.put("user_id", payload.userId);
				info.put("additional_id", payload.additionalId);
				info.put("sdk_version_name", payload.sdkVersionName);
				info.put("mode", payload.mode);

				this.manager.config.callback.send(this.manager.eventBuffer.toJson(info), this.manager.eventBuffer.toJson(payload.toMap()));
			} catch (Exception e) {
				QuagoManager.LOG.logException("handleSegmentChange_json_sendoff", e);
			}
		} else {
			try {
				// Without a network module the built payload is discarded after an error log.
				if (this.manager.networkManager == null) {
					QuagoManager.LOG.error("handleSegmentChange_server_sendoff", "quagoNetworkModule is null");
					return;
				}

				HashMap<String, Object> info2 = new HashMap();
				info2.put("app_token", payload.appToken);
				// environment code 2 is production
				info2.put("env", payload.environment == 2 ? "prod" : "stage");
				info2.put("sdk_version", payload.sdkVersionName);
				// getBytes without a charset uses the platform default encoding.
				byte[] bytes = this.manager.eventBuffer.toJson(payload.toMap()).getBytes();
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					GZIPOutputStream gos = new GZIPOutputStream((OutputStream) baos);
					gos.write(bytes);
					// close must run before toByteArray, because it writes the end of the gzip
					// stream; reading earlier would give an incomplete archive.
					gos.close();
					bytes = baos.toByteArray();
				} catch (IOException ex) {
					throw new RuntimeException((Throwable) ex);
				}
				// Flag 0 is Base64.DEFAULT, which breaks the output into lines.
				info2.put("payload", Base64.encodeToString(bytes, 0));

				int amount = payload.motionSamples.size();
				long motionDuration = 0L;
				if (amount >= 2) {
					// Motion samples are oldest first with the time at element 0, so last minus
					// first is their span in milliseconds, cut down to whole seconds. Example: 250
					// and 4750 give 4500, so 4. Fewer than two samples give 0.
					motionDuration = (long) (((Double[]) payload.motionSamples.get(amount - 1))[0].doubleValue() - ((Double[]) payload.motionSamples.get(0))[0].doubleValue()) / 1000L;
				}
				// Wall-clock duration in whole seconds. Example: 12900 ms gives 12.
				long segmentDuration = (payload.timing.endMillis - payload.timing.startMillis) / 1000L;

				info2.put("platform", 1);
				info2.put("user_id", payload.userId);
				// Needs metaInformation with its securityInfo and buildInfo. If either is null,
				// the exception is logged by the catch below and nothing is sent.
				info2.put("device_id", payload.metaInformation.securityInfo.deviceId);
				info2.put("session_id", payload.sessionId);
				info2.put("seg_count", payload.segmentCount);
				info2.put("app_version", payload.versionName);
				info2.put("seg_name", payload.segmentName);
				info2.put("seg_duration", segmentDuration);
				info2.put("cnt_motion", amount);
				info2.put("motion_duration", motionDuration);
				info2.put("model", payload.metaInformation.buildInfo.model);
				info2.put("is_new", payload.isNew);

				QuagoManager manager = this.manager;
				NetworkManager network = manager.networkManager;
				String json = manager.eventBuffer.toJson(info2);
				// The request is posted as message 1 to the network module's handler, so the
				// upload happens on that handler's thread and this method returns without waiting.
				NetworkRequest request = new NetworkRequest(network.endpoint, json);
				Handler networkHandler = network.handler;
				networkHandler.sendMessage(Message.obtain(networkHandler, 1, request));
			} catch (Exception e) {
				QuagoManager.LOG.logException("handleSegmentChange_server_sendoff", e);
			}
		}
	}
}
