package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

/**
 * Static helpers over sample buffers. Each ring buffer is read backwards from its index, the
 * newest slot, wrapping to the end, so every slot is visited once, newest first.
 */
public abstract class SampleBufferUtils {

    public static final Logger log;

    static {
        Locale locale = LogConfig.LOCALE;
        log = new Logger("QueryManager");
    }

    /**
     * puts a sample in the maps ensuring its uniqueness per pointerId
     * when a duplicate sample is found the buffer is 'compacted' by nulling the earlier sample reference
     * the buffer length is returned after compaction
     *
     * @param topTimes used to detect duplicate samples
     * @param topIndexes the index of the latest sample for a given pointerId
     * @param sample to be added to the maps
     * @param buffer the collection of samples to be updated
     * @param bufferLength the current buffer length
     * @param exclude when true equal samples are duplicates whatever their timestamps, otherwise the timestamps must match too
     * @return the updated buffer length after compaction
     */
    public static int putUniqueSample(HashMap<Integer, DeviceReading> topTimes, HashMap<Integer, Integer> topIndexes, DeviceReading sample, LinkedList<?> buffer, int bufferLength, boolean exclude) {
        {
            // uniqueness ensured by only keeping the top occurrence of each sample for a given pointerId
            // any duplicated samples must be removed from buffers
            DeviceReading top = topTimes.get(sample.pointerId);
            // With exclude set, any equal sample for the pointerId counts as a duplicate. Without
            // it, the timestamp must also match. A duplicate is handled only when an index was
            // recorded for that pointerId.
            if (top != null && (exclude && top.isEqualTo(sample) || !exclude && top.isEqualTo(sample) && top.timestamp == sample.timestamp) && (topIndexes.containsKey(sample.pointerId))) {
                Integer topIndex = topIndexes.get(sample.pointerId);
                if (topIndex != null) {
                    // The earlier entry is nulled rather than removed so the list size, and every
                    // index stored for other pointerIds, stays valid. Only the returned live count
                    // drops.
                    bufferLength--;
                    buffer.set(topIndex, null); // compact by nulling duplicate samples
                    topTimes.remove(sample.pointerId);
                    topIndexes.remove(sample.pointerId);
                }
            }
        }

        topTimes.put(sample.pointerId, sample);
        // The stored index is the current list size. That is the position the sample takes only if
        // the caller appends it after this call. For example, with 3 entries the index is 3.
        topIndexes.put(sample.pointerId, buffer.size());
        // The new sample is not counted here. The returned value is only the input length less any
        // duplicate nulled.
        return bufferLength;
    }

    /**
     * a count of the samples that fall in the given timespan, most recent first
     *
     * @param buffer of message samples that are iterated through
     * @param since the earliest timestamp counted
     * @param now the latest timestamp counted
     * @param max the count at which counting stops
     * @return long the number of samples counted
     */
    public static long countSamplesInRange(RingBuffer<DeviceReading> buffer, long since, long now, int max) {
        long count = 0;
        // An index of -1 means no slot has been written yet.
        int i = buffer.index;
        if (i == -1) return count; // nothing to count
        int length = buffer.elements.length;
        while (length > 0) {
            boolean match = false;
            // Writers fill a slot while holding that slot's lock, so the timestamp is read under
            // the same lock.
            synchronized (buffer.elements[i]) {
                match = buffer.elements[i].timestamp >= since && buffer.elements[i].timestamp <= now ;
            }

            if (match) count++;
            // Counting stops as soon as max is reached. Unlike the copy helpers, 0 is not treated
            // as "no limit".
            if (count >= max) break;

            if (--i < 0) {
                i = buffer.elements.length - 1;
            }
            length--;
        }
        return count;
    }

    /**
     * deducts an offset from the first two timestamps of each bundled sample, never going below zero
     *
     * @param deduct from the sample timestamps on bundled message samples
     * @param sourceBundle of message samples and timestamps
     */
    public static void offsetTimestamps(long deduct, LinkedList<Object[]> sourceBundle) {
        if (sourceBundle == null) return;
        for (Object item : sourceBundle) {
            // Null entries fail the instanceof test and are skipped.
            if (item instanceof Object[]) {
                Object[] pair = (Object[]) item;
                // Entries must hold boxed Doubles at these positions, and the results are stored
                // back as Doubles. For example, 1500.0 with 2000 deducted becomes 0.0, not -500.0.
                pair[0] = Math.max(0d, (double)pair[0] - (Long.valueOf(deduct).doubleValue()));
                pair[1] = Math.max(0d, (double)pair[1] - (Long.valueOf(deduct).doubleValue()));
            }
        }
    }


    /**
     * copies message samples in the buffer between the given timestamp limits
     * the most recent samples are copied first and then these are put in chronological order
     *
     * @param buffer of message samples that are iterated through
     * @param bundle is the collection to which the samples are copied
     * @param from is the timestamp of the earliest samples to copy
     * @param to is the timestamp of the last samples to copy
     * @param max is the maximum number of samples to copy, 0 for no limit
     */
    public static void copySamplesInRange(RingBuffer<? extends Attribute> buffer, LinkedList<Object[]> bundle, long from, long to, int max) {
        if (buffer == null || buffer.index == -1 || bundle == null) return; // nothing to retrieve
        Attribute copy = null;
        LinkedList<Attribute> samples = new LinkedList<>();

        int i = buffer.index;
        int length = buffer.elements.length;

        // The scratch sample is made from slot 0 so it has the element type. copyTo only fills a
        // target of its own type.
        Attribute sample = buffer.elements[0].copy();
        while (length > 0) {
            synchronized (buffer.elements[i]) {
                // The slot is snapshotted under its lock. The checks below then run on the scratch
                // copy without holding the lock.
                buffer.elements[i].copyTo(sample);
            }

            // Samples with timestamp 0 are never copied, even when from is 0.
            if (sample.timestamp != 0 && sample.timestamp >= from && sample.timestamp <= to) {
                // Walking newest first means a max of n keeps the n most recent samples in range.
                if (max == 0 || samples.size() < max) {
                    // skip samples duplicating previous
                    if (copy == null || !copy.isEqualTo(sample)) {
                        // A fresh copy is needed because the scratch sample is overwritten on the
                        // next slot.
                        copy = sample.copy();
                        samples.add(copy);
                    }
                }
            }

            if (--i < 0) {
                i = buffer.elements.length - 1;
            }
            length--;
        }

        // samples were collected most recent first, so add them in reverse for chronological order
        while (!samples.isEmpty()) {
            // Taking from the tail turns the newest-first list into chronological order.
            int last = samples.size() - 1;
            Attribute sample2 = samples.get(last);
            if (sample2 != null) {
                bundle.add(sample2.toDoubleArray());
            }
            samples.remove(last);
        }
    }

    // copies of the samples between the given timestamps, most recent first, at most max unless max is 0
    public static LinkedList<TrendSample> getSamplesInRange(RingBuffer<TrendSample> buffer, long from, long to, int max) {
        LinkedList<TrendSample> samples = new LinkedList<>();

        int i = buffer.index;
        if (i != -1) {
            int length = buffer.elements.length;
            // One scratch sample is reused for every slot. Unlike copySamplesInRange, this skips
            // neither zero timestamps nor duplicates, and it returns samples newest first.
            TrendSample sample = new TrendSample();
            while (length > 0) {
                synchronized (buffer.elements[i]) {
                    buffer.elements[i].copyTo(sample);
                }
                long time = sample.timestamp;
                if (time >= from && time <= to) {
                    if (max == 0 || samples.size() < max) {
                        TrendSample copy = new TrendSample();
                        sample.copyTo(copy);
                        samples.add(copy);
                    }
                }

                if (--i < 0) {
                    i = buffer.elements.length - 1;
                }
                length--;
            }
        }

        return samples;
    }

    // deducts an offset from the first timestamp of each bundled sample, never going below zero
    public static void offsetFirstTimestamps(long deduct, LinkedList<Object[]> sourceBundle) {
        if (sourceBundle == null) return;
        for (Object item : sourceBundle) {
            if (item instanceof Object[]) {
                Object[] pair = (Object[]) item;
                // Only element 0, the timestamp, is shifted. The other values are left as they
                // are.
                pair[0] = Math.max(0d, (double)pair[0] - (Long.valueOf(deduct).doubleValue()));
            }
        }
    }

}
