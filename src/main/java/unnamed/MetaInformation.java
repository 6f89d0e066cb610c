/*
 * Groups the device description (build, version, security and emulation info) with three lists of
 * data waiting to be sent. The first constructor gathers fresh info, using a Context for the
 * security part. The second reuses another instance's four info objects by reference and attaches
 * new pending lists, so both instances share the same info objects.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedList;

public final class MetaInformation
{
    /**
     * Build information
     */
    public final BuildInfo buildInfo;
    /**
     * Version information
     */
    public final VersionInfo versionInfo;
    /**
     * Security information
     */
    public final SecurityInfo securityInfo;
    /**
     * Emulation information
     */
    public final EmulationInfo emulationInfo;

    /**
     * These are raw LinkedLists with no fixed element type, and LinkedList is not synchronized.
     */
    public final LinkedList pendingSamples;
    public final LinkedList pendingSegments;
    public final LinkedList pendingEvents;

    public MetaInformation(Context context)
    {
        this.buildInfo = new BuildInfo();
        this.versionInfo = new VersionInfo();
        this.securityInfo = new SecurityInfo(context);
        this.emulationInfo = new EmulationInfo();
        this.pendingSamples = new LinkedList<>();
        this.pendingSegments = new LinkedList<>();
        this.pendingEvents = new LinkedList<>();
    }

    @Override
    public final String toString()
    {
        return "QuagoMetaInformation{" +
                "build=" + this.buildInfo +
                ", version=" + this.versionInfo +
                ", security=" + this.securityInfo +
                ", emulation=" + this.emulationInfo +
                '}';
    }

    /**
     * The given lists are stored as they are, not copied, so later changes made through the
     * caller's references show up here.
     */
    public MetaInformation(
            MetaInformation other,
            LinkedList pendingSamples,
            LinkedList pendingSegments,
            LinkedList pendingEvents)
    {
        this.buildInfo = other.buildInfo;
        this.versionInfo = other.versionInfo;
        this.securityInfo = other.securityInfo;
        this.emulationInfo = other.emulationInfo;

        this.pendingSamples = pendingSamples;
        this.pendingSegments = pendingSegments;
        this.pendingEvents = pendingEvents;
    }
}
