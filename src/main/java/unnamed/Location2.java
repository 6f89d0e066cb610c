package unnamed;

/**
 * The display's pixel density on each axis at the segment's start.
 */
public final class Location2
{
    public final float x;
    public final float y;

    public Location2(float x, float y)
    {
        this.x = x;
        this.y = y;
    }
}
