package unnamed;

public final class ResolutionSnapshot extends Attribute {

    public int screenWidth;
    public int screenHeight;
    public int appWidth;
    public int appHeight;
    public float xdpi;
    public float ydpi;

    public ResolutionSnapshot() {
    }

    public ResolutionSnapshot(long timestamp, int screenWidth, int screenHeight, int appWidth, int appHeight, float xdpi, float ydpi) {
        this.timestamp = timestamp;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.appWidth = appWidth;
        this.appHeight = appHeight;
        this.xdpi = xdpi;
        this.ydpi = ydpi;
    }

    /**
     * A null argument leaves every field at zero instead of throwing.
     */
    public ResolutionSnapshot(ResolutionSnapshot screen) {
        if (screen == null) return;
        screen.copyTo(this);
    }

    @Override
    public final Attribute copy() {
        ResolutionSnapshot copy = new ResolutionSnapshot();
        copyTo(copy);
        return copy;
    }

    /**
     * A target of any other Attribute type is left unchanged, and no exception is thrown.
     */
    @Override
    public final void copyTo(Attribute data) {
        // copies this sample's values into the given sample when it is of the same type
        if (data instanceof ResolutionSnapshot) {
            ResolutionSnapshot target = (ResolutionSnapshot) data;
            target.timestamp = this.timestamp;
            target.screenWidth = this.screenWidth;
            target.screenHeight = this.screenHeight;
            target.appWidth = this.appWidth;
            target.appHeight = this.appHeight;
            target.xdpi = this.xdpi;
            target.ydpi = this.ydpi;
        }
    }

    /**
     * The timestamp is not compared, so two snapshots taken at different times with the same sizes
     * and dpi count as equal. Floats are compared with ==, so a NaN dpi never matches.
     */
    @Override
    public final boolean isEqualTo(Attribute sample) {
        boolean equal = false;
        if (sample instanceof ResolutionSnapshot) {
            ResolutionSnapshot s = (ResolutionSnapshot) sample;
            equal = this.screenWidth == s.screenWidth && this.screenHeight == s.screenHeight && this.appWidth == s.appWidth && this.appHeight == s.appHeight && this.xdpi == s.xdpi && this.ydpi == s.ydpi;
        }
        return equal;
    }

    /**
     * Builds a fresh instance through copyTo instead of calling super.clone, so no
     * CloneNotSupportedException can arise.
     */
    @Override
    public final Object clone() {
        ResolutionSnapshot copy = new ResolutionSnapshot();
        this.copyTo(copy);
        return copy;
    }

    /**
     * Returns seven entries in the fixed order timestamp, screenWidth, screenHeight, appWidth,
     * appHeight, xdpi, ydpi; a dpi of 160.0f becomes 160.0.
     */
    @Override
    public final Double[] toDoubleArray() {
        return new Double[] {
                (double) timestamp,
                (double) screenWidth,
                (double) screenHeight,
                (double) appWidth,
                (double) appHeight,
                (double) xdpi,
                (double) ydpi
        };
    }

    /**
     * Produces, for example, {timestamp=5, screenWidth=1080, screenHeight=1920, appWidth=1080,
     * appHeight=1800, xdpi=160.0, ydpi=160.0}.
     */
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("timestamp").append("=").append(timestamp);
        sb.append(", ");
        sb.append("screenWidth").append("=").append(screenWidth);
        sb.append(", ");
        sb.append("screenHeight").append("=").append(screenHeight);
        sb.append(", ");
        sb.append("appWidth").append("=").append(appWidth);
        sb.append(", ");
        sb.append("appHeight").append("=").append(appHeight);
        sb.append(", ");
        sb.append("xdpi").append("=").append(xdpi);
        sb.append(", ");
        sb.append("ydpi").append("=").append(ydpi);
        sb.append("}");
        return sb.toString();
    }

}
