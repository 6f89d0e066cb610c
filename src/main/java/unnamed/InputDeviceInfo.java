package unnamed;

import android.view.InputDevice;

/**
 * What a segment reports of an input device that its samples came from.
 */
public final class InputDeviceInfo
{
    public final int deviceId;
    public final String name;
    public final int vendorId;
    public final int productId;
    public final int sources;
    public final boolean isVirtual;

    public InputDeviceInfo(int deviceId, InputDevice device)
    {
        this.deviceId = deviceId;
        this.name = device.getName();
        this.vendorId = device.getVendorId();
        this.productId = device.getProductId();
        this.sources = device.getSources();
        this.isVirtual = device.isVirtual();
    }
}
