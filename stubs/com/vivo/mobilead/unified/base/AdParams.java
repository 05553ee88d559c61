// Stand-in for the vendor ad SDK (outside code): an ad request's position id (the other settings are ignored).
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setRefreshIntervalSeconds(int seconds) {
        }

        public void setVideoPolicy(int policy) {
        }

        public void setNativeExpressWidth(int width) {
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
