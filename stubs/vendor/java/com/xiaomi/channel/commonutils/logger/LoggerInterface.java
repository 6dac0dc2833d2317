/*
 * Stand-in for the Xiaomi MiPush SDK (not served by Maven Central): no device, no push service.
 */
package com.xiaomi.channel.commonutils.logger;

/**
 * A log that MiPush writes to.
 */
public interface LoggerInterface {
    void setTag(String tag);

    void log(String content);

    void log(String content, Throwable t);
}
