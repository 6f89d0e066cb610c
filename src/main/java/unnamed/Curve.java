package unnamed;

import android.graphics.PointF;

/**
 * A cubic Bézier curve from start to end, bent by two control points.
 */
public final class Curve
{
    public final PointF start;
    public final PointF control1;
    public final PointF control2;
    public final PointF end;

    public Curve(PointF start, PointF control1, PointF control2, PointF end)
    {
        this.start = start;
        this.control1 = control1;
        this.control2 = control2;
        this.end = end;
    }

    /**
     * The point at t, from 0 (start) to 1 (end).
     */
    public final PointF pointAt(float t)
    {
        float u = 1f - t;
        float a = u * u * u;
        float b = 3f * u * u * t;
        float c = 3f * u * t * t;
        float d = t * t * t;
        return new PointF(a * start.x + b * control1.x + c * control2.x + d * end.x,
                a * start.y + b * control1.y + c * control2.y + d * end.y);
    }
}
