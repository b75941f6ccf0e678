/* Stand-in for ML Kit's DownloadConditions: nothing is downloaded on this host, so there is nothing for them to hold back. */
package com.google.mlkit.common.model;

public class DownloadConditions {

    public static class Builder {

        public Builder requireWifi() {
            return this;
        }

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
