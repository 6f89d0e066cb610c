/*
 * Pairs a key computed from a trend sample's value with a counter that starts at zero.
 */
package unnamed;

public final class DeviceKey {
    public final int key;

    public int count = 0;

    public DeviceKey(TrendSample trend) {
        this.key = Codec.toTypeCode(trend.value);
    }
}
