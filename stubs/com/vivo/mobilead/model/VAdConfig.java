// Stand-in for the vendor ad SDK (outside code): the ad SDK's init config.
package com.vivo.mobilead.model;

/**
 * The builder keeps only the media id and drops the debug flag and the custom controller, unlike
 * the vendor SDK's builder, which passes them to init.
 */
public class VAdConfig {
    private final String mediaId;

    private VAdConfig(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public static class Builder {
        private String mediaId;

        public Builder setMediaId(String mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            return this;
        }

        public VAdConfig build() {
            return new VAdConfig(mediaId);
        }
    }
}
