package unnamed;

import androidx.annotation.NonNull;

public final class FloatValue extends Attribute {
    public float value;

    public FloatValue() {
        super();
    }

    /**
     * copyTo writes this object's fields into its argument, so the new instance receives value
     * and timestamp.
     */
    @Override
    public final Attribute copy() {
        final FloatValue common = new FloatValue();
        copyTo(common);
        return common;
    }

    @Override
    public final void copyTo(Attribute attr) {
        // A target of any other type keeps its old fields, and the call still returns normally.
        if (!(attr instanceof FloatValue)) {
            return;
        }
        FloatValue f = (FloatValue) attr;
        f.value = value;
        f.timestamp = timestamp;
    }

    @Override
    public final boolean isEqualTo(Attribute other) {
        if (!(other instanceof FloatValue)) {
            return false;
        }
        FloatValue f = (FloatValue) other;
        // Only value is compared, so samples taken at different times match; a NaN value never
        // matches, not even itself.
        return value == f.value;
    }

    @NonNull
    @Override
    public final Object clone() {
        FloatValue clone = new FloatValue();
        copyTo(clone);
        return clone;
    }

    @Override
    public final Double[] toDoubleArray() {
        return new Double[]{(double) timestamp, (double) value};
    }

    @NonNull
    @Override
    public final String toString() {
        return "[" + timestamp + ", " + value + "]";
    }
}
