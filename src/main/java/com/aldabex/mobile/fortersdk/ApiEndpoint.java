/*
 * Lists the server paths that events are sent to, each constant holding one fixed relative path.
 * Events pass a constant to their base class, as RuntimeIntegrityCheck does, or read its path, as
 * the applications config lookup does.
 */
package com.aldabex.mobile.fortersdk;

public enum ApiEndpoint {
    MOCK("mock"),
    ERROR("error"),
    SDK_INIT("app/init"),
    APP_ACTIVE("app/active"),
    NAVIGATION("nav/"),

    NETWORK("app/network"),
    NETWORK_CONF("app/network_conf"),
    NETWORK_V2("app/network2"),
    SENSORS("app/sensors"),
    LOCATION("app/location"),
    TRACK("app/track"),
    APPLICATIONS("app/applications"),
    DISPLAY("app/display"),
    NETSTAT("app/netstat"),
    FILES("app/files"),
    BATCH("app/batch"),
    CPU_INFO("app/cpuinfo"),
    NSD("app/nsd"),
    RINGTONES("app/ringtones"),
    VULKAN_INFO("app/vulkan"),
    USER_CERTS("app/usercerts"),
    MOTION_GESTURE("app/gestures"),
    CLIPBOARD("app/clip"),
    MEDIA_CODECS("app/mediaCodecs"),
    RUNTIME_INTEGRITY("app/rtint"),
    SYSTEM_INTEGRITY("app/sysint"),
    SPEECH_DATA("app/sd"),
    HORCRUX("app/hx"),
    QUAGO("app/quago"),
    CANVAS_INTEGRITY("app/cnvsint"),
    VOICE_CHALLENGE("app/vchlng");

    /**
     * Public and final, so getEndpoint and a direct read always return the same string.
     */
    public final String endpoint;

    ApiEndpoint(final String content) {
        endpoint = content;
    }

    public final String getEndpoint() {
        return endpoint;
    }
}
