/*
 * Float math for 2D vectors packed into a long by PackedVector.pack, plus scalar helpers for
 * interpolation, angle wrapping and squaring. Vector component access and arithmetic go through
 * SessionTracker.
 */
package app.vector;

import geometry.PackedVector;

public abstract class VectorMath {

    /**
     * Packed once from (0, 0) when the class loads.
     */
    private static final long ZERO_VECTOR = PackedVector.pack(0f, 0f);

    private static final float PI = (float) Math.PI;
    private static final float TWO_PI = (float)(Math.PI * 2.0f);

    /**
     * The argument order in both difference calls matters: pivot against start, then end against
     * pivot, before sameDirection compares them.
     */
    public static final boolean isBetween(long start, long pivot, long end) {
        long fromStartToPivot = SessionTracker.difference(pivot, start);
        long fromPivotToEnd = SessionTracker.difference(end, pivot);
        return SessionTracker.sameDirection(fromStartToPivot, fromPivotToEnd);
    }

    /**
     * angle is in radians, as Math.cos and Math.sin take it; 0 gives (1, 0).
     */
    public static final long unitFromAngle(float angle) {
        return PackedVector.pack((float)Math.cos(angle), (float)Math.sin(angle));
    }

    /**
     * A zero or NaN length fails the length > 0 test and throws; e.g. (3, 4) has length 5 and
     * becomes (0.6, 0.8).
     */
    public static final long normalize(float x, float y) {
        float length = length(x, y);
        if (length > 0) {
            x /= length;
            y /= length;
        } else {
            throw new IllegalArgumentException("Required distance greater than zero");
        }
        return PackedVector.pack(x, y);
    }

    public static final float length(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    public static final float lengthSquared(float x, float y) {
        return x * x + y * y;
    }

    public static final float getPi() {
        return PI;
    }

    public static final float getTwoPi() {
        return TWO_PI;
    }

    /**
     * Not clamped, so fractions outside 0..1 extrapolate; a = 2, b = 6, fraction 0.25 gives 0.75*2
     * + 0.25*6 = 3.
     */
    public static final float lerp(float a, float b, float fraction) {
        return (1 - fraction) * a + fraction * b;
    }

    /**
     * Java's % keeps the dividend's sign, so maxAngle is added and % applied again; with 2π ≈
     * 6.283, -1 becomes 5.283 and 7 becomes 0.717. A maxAngle of 0 yields NaN.
     */
    public static final float wrapAngle(float angle, float maxAngle) {
        return (((angle) % maxAngle) + maxAngle) % maxAngle;
    }

    public static final float square(float x) {
        return x*x;
    }

    public static final long rotateVector(float length, float angle, long inputVector) {
        // Scales the unit vector for angle by length, then hands it and inputVector to rotate.
        return SessionTracker.rotate(SessionTracker.scale(unitFromAngle(angle), length), inputVector);
    }

    // Default-argument bridge: bit 2 of the mask substitutes ZERO_VECTOR for the input vector.
    public static long rotateVector$default(float length, float angle, long inputVector, int mask, Object unused) {
        // The other mask bits are ignored, and the trailing Object is never read.
        return rotateVector(length, angle, (mask & 4) != 0 ? ZERO_VECTOR : inputVector);
    }

    public static final long perpendicular(long vector) {
        // Builds (-y, x), a quarter turn that keeps the length: (1, 0) becomes (0, 1).
        return PackedVector.pack(-SessionTracker.getY(vector), SessionTracker.getX(vector));
    }
}
