/*
 * Holds a timestamped three-float sample that can be copied, compared and exported as doubles.
 * copy and clone each build a fresh instance and fill it through copyTo.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Float3Value extends Attribute {
    public float x;
    public float y;
    public float z;

    public Float3Value() {
        super();
    }

    /**
     * copyTo writes this object's fields into its argument, so the fresh instance receives x, y,
     * z and timestamp.
     */
    @Override
    public final Attribute copy() {
        final Float3Value common = new Float3Value();
        copyTo(common);
        return common;
    }

    @Override
    public final void copyTo(Attribute attr) {
        // A target of another type is left untouched and no error is raised, so the caller gets no
        // sign that nothing was copied.
        if (!(attr instanceof Float3Value)) {
            return;
        }
        Float3Value f = (Float3Value) attr;
        f.x = x;
        f.y = y;
        f.z = z;
        f.timestamp = timestamp;
    }

    @Override
    public final boolean isEqualTo(Attribute other) {
        if (!(other instanceof Float3Value)) {
            return false;
        }
        Float3Value f = (Float3Value) other;
        // Timestamps are ignored here, and float == makes a NaN component never equal and treats
        // 0.0f as equal to -0.0f.
        return x == f.x && y == f.y && z == f.z;
    }

    @NonNull
    @Override
    public final Object clone() {
        Float3Value clone = new Float3Value();
        copyTo(clone);
        return clone;
    }

    @Override
    public final Double[] toDoubleArray() {
        // Timestamp comes first, then x, y, z; for example x=1.5, y=0, z=2 at timestamp 10 gives
        // [10.0, 1.5, 0.0, 2.0].
        return new Double[]{(double) timestamp, (double) x, (double) y, (double) z};
    }

    @NonNull
    @Override
    public final String toString() {
        return "[" + timestamp + ", " + x + ", " + y + ", " + z + "]";
    }
}
