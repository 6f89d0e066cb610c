package unnamed;

/**
 * Base type for ring buffer samples. The shared timestamp is what every range query filters on.
 */
public abstract class Attribute {

    /**
     * The event time of the sample
     */
    public long timestamp;

    /**
     * Copies this sample's values into the given sample
     *
     * @param attr the sample receiving the values
     */
    public abstract void copyTo(Attribute attr);

    /**
     * Test if selected fields are equal
     * A reference of another type is treated as not equal
     *
     * @param attr the reference being compared
     * @return boolean true if matching
     */
    public abstract boolean isEqualTo(Attribute attr);

    /**
     * Creates a new sample holding this sample's values
     */
    public abstract Attribute copy();

    /**
     * The sample's values as doubles, timestamp first
     */
    public abstract Double[] toDoubleArray();

}
