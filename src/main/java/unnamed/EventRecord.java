package unnamed;

import java.util.LinkedHashMap;

/**
 * One segment: its name, ids and key values, the device information and display at its start,
 * and the times and counter that SegmentHandler sets when it opens and closes it.
 */
public final class EventRecord
{
    public final String name;
    public String userId;
    public String additionalId;
    /** The segment's own random id. */
    public final String category;
    public final MetaInformation metaInformation;
    public final ResolutionSnapshot resolution;
    public final LinkedHashMap<String, String> keyValues = new LinkedHashMap<>();
    public long startMillis;
    public long startUptimeMillis;
    public long endMillis;
    public long endUptimeMillis;
    public int count;

    public EventRecord(String name, String userId, String category, MetaInformation metaInformation,
            ResolutionSnapshot resolution)
    {
        this.name = name;
        this.userId = userId;
        this.category = category;
        this.metaInformation = metaInformation;
        this.resolution = resolution;
    }

    public EventRecord(String category, MetaInformation metaInformation, ResolutionSnapshot resolution)
    {
        this(null, null, category, metaInformation, resolution);
    }
}
