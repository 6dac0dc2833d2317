/*
 * Stand-in for the Huawei HMS / AGConnect SDK (not served by Maven Central): no device, no HMS Core, no push service.
 */
package com.huawei.hms.common;

/**
 * A failed HMS call.
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
