package com.aldabex.mobile.fortersdk.models;

import com.aldabex.mobile.fortersdk.SdkOption;

/**
 * The SDK's settings for one site and device: identifiers, event API URLs, buffering, network and
 * feature switches. Remote configuration overrides them by SdkOption name
 * (RemoteConfigUtils.applyRemoteOverrides), on a copy.
 */
public class AldabexSDKConfiguration {

    private String siteId;
    private String mobileUid;
    private String currentAccountId;
    private String defaultUserAgent;

    private boolean explicitBufferFlushing = false;
    private boolean internetAvailable = true;
    private boolean shouldRegisterForLocationUpdates = false;
    private boolean cacheEvents = false;
    private boolean reduceBackgroundNetworking = false;
    private boolean compressEvents = false;
    private boolean gzipEnabled = false;
    private boolean forceGETRequests = false;
    private boolean fetchConfiguration = true;
    private int networkSubmitIntervalSeconds = 10;
    private int eventsBatchSourceIntervalSeconds = 10;
    private int eventMaxAgeSeconds = 3600;
    private int eventCacheForSeconds = 3600;
    private int bufferMaxEvents = 50;
    private int networkMaxRetries = 3;
    private int networkExecutorThreadPoolSize = 2;
    private int networkInitialSocketTimeout = 5000;
    private int locationRefreshRatioMeters = 100;
    private int locationRefreshRatioSeconds = 300;
    private String logLevel = "INFO";
    private int maxEventSize = 64 * 1024;
    private float networkTimeoutBackoffMultiplier = 1.0F;
    private String baseApiUrl = "https://api.aldabex.com/v1";
    private String errorReportingUrl = "https://api.aldabex.com/v1/error";

    public AldabexSDKConfiguration(String siteId, String mobileUid) {
        this.siteId = siteId;
        this.mobileUid = mobileUid;
    }

    public AldabexSDKConfiguration(AldabexSDKConfiguration other) {
        siteId = other.siteId;
        mobileUid = other.mobileUid;
        currentAccountId = other.currentAccountId;
        defaultUserAgent = other.defaultUserAgent;
        explicitBufferFlushing = other.explicitBufferFlushing;
        internetAvailable = other.internetAvailable;
        shouldRegisterForLocationUpdates = other.shouldRegisterForLocationUpdates;
        cacheEvents = other.cacheEvents;
        reduceBackgroundNetworking = other.reduceBackgroundNetworking;
        compressEvents = other.compressEvents;
        gzipEnabled = other.gzipEnabled;
        forceGETRequests = other.forceGETRequests;
        fetchConfiguration = other.fetchConfiguration;
        networkSubmitIntervalSeconds = other.networkSubmitIntervalSeconds;
        eventsBatchSourceIntervalSeconds = other.eventsBatchSourceIntervalSeconds;
        eventMaxAgeSeconds = other.eventMaxAgeSeconds;
        eventCacheForSeconds = other.eventCacheForSeconds;
        bufferMaxEvents = other.bufferMaxEvents;
        networkMaxRetries = other.networkMaxRetries;
        networkExecutorThreadPoolSize = other.networkExecutorThreadPoolSize;
        networkInitialSocketTimeout = other.networkInitialSocketTimeout;
        locationRefreshRatioMeters = other.locationRefreshRatioMeters;
        locationRefreshRatioSeconds = other.locationRefreshRatioSeconds;
        logLevel = other.logLevel;
        maxEventSize = other.maxEventSize;
        networkTimeoutBackoffMultiplier = other.networkTimeoutBackoffMultiplier;
        baseApiUrl = other.baseApiUrl;
        errorReportingUrl = other.errorReportingUrl;
    }

    /** Sets the option from its remote text; a value that does not parse throws. */
    public void setConfigurationValue(SdkOption option, String value) {
        switch (option) {
            case EXPLICIT_BUFFER_FLUSHING: explicitBufferFlushing = Boolean.parseBoolean(value); break;
            case IS_INTERNET_AVAILABLE: internetAvailable = Boolean.parseBoolean(value); break;
            case SHOULD_REGISTER_FOR_LOCATION_UPDATES: shouldRegisterForLocationUpdates = Boolean.parseBoolean(value); break;
            case CACHE_EVENTS: cacheEvents = Boolean.parseBoolean(value); break;
            case REDUCE_BACKGROUND_NETWORKING: reduceBackgroundNetworking = Boolean.parseBoolean(value); break;
            case COMPRESS_EVENTS: compressEvents = Boolean.parseBoolean(value); break;
            case GZIP_ENABLED: gzipEnabled = Boolean.parseBoolean(value); break;
            case FORCE_GET_REQUESTS: forceGETRequests = Boolean.parseBoolean(value); break;
            case FETCH_CONFIGURATION: fetchConfiguration = Boolean.parseBoolean(value); break;
            case NETWORK_SUBMIT_INTERVAL_SECONDS: networkSubmitIntervalSeconds = Integer.parseInt(value); break;
            case EVENTS_BATCH_SOURCE_INTERVAL_SECONDS: eventsBatchSourceIntervalSeconds = Integer.parseInt(value); break;
            case EVENT_MAX_AGE_SECONDS: eventMaxAgeSeconds = Integer.parseInt(value); break;
            case EVENT_CACHE_FOR_SECONDS: eventCacheForSeconds = Integer.parseInt(value); break;
            case BUFFER_MAX_EVENTS: bufferMaxEvents = Integer.parseInt(value); break;
            case NETWORK_MAX_RETRIES: networkMaxRetries = Integer.parseInt(value); break;
            case NETWORK_EXECUTOR_THREAD_POOL_SIZE: networkExecutorThreadPoolSize = Integer.parseInt(value); break;
            case NETWORK_INITIAL_SOCKET_TIMEOUT: networkInitialSocketTimeout = Integer.parseInt(value); break;
            case LOCATION_REFRESH_RATIO_METERS: locationRefreshRatioMeters = Integer.parseInt(value); break;
            case LOCATION_REFRESH_RATIO_SECONDS: locationRefreshRatioSeconds = Integer.parseInt(value); break;
            case LOG_LEVEL: logLevel = value; break;
            case MAX_EVENT_SIZE: maxEventSize = Integer.parseInt(value); break;
            case NETWORK_TIMEOUT_BACKOFF_MULTIPLIER: networkTimeoutBackoffMultiplier = Float.parseFloat(value); break;
            case BASE_API_URL: baseApiUrl = value; break;
            case ERROR_REPORTING_API_URL: errorReportingUrl = value; break;
        }
    }

    public String getSiteId() { return siteId; }
    public String getMobileUid() { return mobileUid; }
    public String getCurrentAccountId() { return currentAccountId; }
    public void setCurrentAccountId(String currentAccountId) { this.currentAccountId = currentAccountId; }
    public String getDefaultUserAgent() { return defaultUserAgent; }
    public void setDefaultUserAgent(String defaultUserAgent) { this.defaultUserAgent = defaultUserAgent; }
    public boolean isExplicitBufferFlushing() { return explicitBufferFlushing; }
    public boolean isInternetAvailable() { return internetAvailable; }
    public void setInternetAvailable(boolean internetAvailable) { this.internetAvailable = internetAvailable; }
    public void setShouldRegisterForLocationUpdates(boolean register) { shouldRegisterForLocationUpdates = register; }
    public boolean shouldRegisterForLocationUpdates() { return shouldRegisterForLocationUpdates; }
    public boolean shouldCacheEvents() { return cacheEvents; }
    public boolean shouldReduceBackgroundNetworking() { return reduceBackgroundNetworking; }
    public boolean shouldCompressEvents() { return compressEvents; }
    public boolean isGzipEnabled() { return gzipEnabled; }
    public boolean shouldForceGETRequests() { return forceGETRequests; }
    public boolean shouldFetchConfiguration() { return fetchConfiguration; }
    public int getNetworkSubmitIntervalSeconds() { return networkSubmitIntervalSeconds; }
    public int getEventsBatchSourceIntervalSeconds() { return eventsBatchSourceIntervalSeconds; }
    public int getEventMaxAgeSeconds() { return eventMaxAgeSeconds; }
    public int getEventCacheForSeconds() { return eventCacheForSeconds; }
    public int getBufferMaxEvents() { return bufferMaxEvents; }
    public int getNetworkMaxRetries() { return networkMaxRetries; }
    public int getNetworkExecutorThreadPoolSize() { return networkExecutorThreadPoolSize; }
    public int getNetworkInitialSocketTimeout() { return networkInitialSocketTimeout; }
    public int getLocationRefreshRatioMeters() { return locationRefreshRatioMeters; }
    public int getLocationRefreshRatioSeconds() { return locationRefreshRatioSeconds; }
    public String getLogLevel() { return logLevel; }
    public int getMaxEventSize() { return maxEventSize; }
    public float getNetworkTimeoutBackoffMultiplier() { return networkTimeoutBackoffMultiplier; }
    public String getBaseApiUrl() { return baseApiUrl; }
    public String getErrorReportingUrl() { return errorReportingUrl; }
}
