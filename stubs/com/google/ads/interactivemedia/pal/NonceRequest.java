// Stand-in for the IMA programmatic access library (PAL): what a nonce is requested for.
package com.google.ads.interactivemedia.pal;

public final class NonceRequest {
    final String descriptionUrl;
    final String ppid;
    final int videoPlayerHeight;
    final int videoPlayerWidth;
    final boolean willAdAutoPlay;
    final boolean continuousPlayback;

    private NonceRequest(Builder b) {
        descriptionUrl = b.descriptionUrl;
        ppid = b.ppid;
        videoPlayerHeight = b.videoPlayerHeight;
        videoPlayerWidth = b.videoPlayerWidth;
        willAdAutoPlay = b.willAdAutoPlay;
        continuousPlayback = b.continuousPlayback;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only these six settings exist here, whereas the PAL builder also takes others, such as
     * willAdPlayMuted and the OMID partner name and version.
     */
    public static final class Builder {
        private String descriptionUrl = "";
        private String ppid = "";
        private int videoPlayerHeight;
        private int videoPlayerWidth;
        private boolean willAdAutoPlay;
        private boolean continuousPlayback;

        public Builder descriptionURL(String v) { descriptionUrl = v; return this; }
        public Builder ppid(String v) { ppid = v; return this; }
        public Builder videoPlayerHeight(Integer v) { videoPlayerHeight = v; return this; }
        public Builder videoPlayerWidth(Integer v) { videoPlayerWidth = v; return this; }
        public Builder willAdAutoPlay(Boolean v) { willAdAutoPlay = v; return this; }
        public Builder continuousPlayback(Boolean v) { continuousPlayback = v; return this; }

        public NonceRequest build() {
            return new NonceRequest(this);
        }
    }
}
