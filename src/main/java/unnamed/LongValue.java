package unnamed;

import androidx.annotation.NonNull;

public final class LongValue extends Attribute {

    public LongValue() {
        super();
    }

    @Override
    public final Attribute copy() {
        final LongValue common = new LongValue();
        common.timestamp = timestamp;
        return common;
    }

    @Override
    public final void copyTo(Attribute attr) {
        if (!(attr instanceof LongValue)) {
            return;
        }
        LongValue f = (LongValue) attr;
        f.timestamp = timestamp;
    }

    @Override
    public final boolean isEqualTo(Attribute other) {
        // Reports no match for any argument, even this same instance, so equality checks on these
        // samples never succeed.
        return false;
    }

    @NonNull
    @Override
    public final Object clone() {
        LongValue clone = new LongValue();
        clone.timestamp = timestamp;
        return clone;
    }

    @Override
    public final Double[] toDoubleArray() {
        return new Double[]{(double) timestamp};
    }

    @NonNull
    @Override
    public final String toString() {
        return "[" + timestamp + "]";
    }
}
