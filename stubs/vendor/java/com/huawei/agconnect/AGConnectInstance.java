/*
 * Stand-in for the Huawei HMS / AGConnect SDK (not served by Maven Central): no device, no HMS Core, no push service.
 * The app's AGConnect options come from a configuration file the stand-in does not have.
 */
package com.huawei.agconnect;

/**
 * The process-wide AGConnect instance.
 */
public class AGConnectInstance {
    private static final AGConnectInstance INSTANCE = new AGConnectInstance();

    private final AGConnectOptions options = new AGConnectOptions();

    private AGConnectInstance() {
    }

    public static AGConnectInstance getInstance() {
        return INSTANCE;
    }

    public AGConnectOptions getOptions() {
        return options;
    }
}
