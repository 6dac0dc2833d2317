/*
 * Stand-in for the vivo push SDK's public API (not served by Maven Central): no device, no push service.
 */
package com.vivo.push;

/**
 * Settings given to PushClient.initialize.
 */
public class PushConfig {
    private final boolean agreePrivacyStatement;

    private PushConfig(Builder builder) {
        this.agreePrivacyStatement = builder.agreePrivacyStatement;
    }

    @Override
    public String toString() {
        return "PushConfig{agreePrivacyStatement=" + agreePrivacyStatement + "}";
    }

    public static class Builder {
        private boolean agreePrivacyStatement;

        public Builder agreePrivacyStatement(boolean agree) {
            this.agreePrivacyStatement = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(this);
        }
    }
}
