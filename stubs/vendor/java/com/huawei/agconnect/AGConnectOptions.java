/*
 * Stand-in for the Huawei HMS / AGConnect SDK (not served by Maven Central): no device, no HMS Core, no push service.
 * There is no configuration file, so no option has a value.
 */
package com.huawei.agconnect;

/**
 * The app's AGConnect settings, read by path such as "client/app_id".
 */
public class AGConnectOptions {

    AGConnectOptions() {
    }

    /**
     * The value at path; null, as nothing is configured.
     */
    public String getString(String path) {
        return null;
    }
}
