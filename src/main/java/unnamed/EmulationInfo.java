package unnamed;

/**
 * The GL renderer, vendor and version that QuagoLogoRenderer saw; an emulator shows in them.
 */
public final class EmulationInfo
{
    public String renderer;
    public String vendor;
    public String version;

    public final void register(QuagoLogoRenderer logoRenderer)
    {
        this.renderer = logoRenderer.renderer;
        this.vendor = logoRenderer.vendor;
        this.version = logoRenderer.version;
    }

    @Override
    public final String toString()
    {
        return "QuagoEmulation{renderer='" + renderer + "', vendor='" + vendor + "', version='" + version + "'}";
    }
}
