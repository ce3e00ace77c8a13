// Stand-in for the ad SDK's ad request settings.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private final String codeId;
    private final float expressWidthDp;
    private final float expressHeightDp;
    private final int imageWidthPx;
    private final int imageHeightPx;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        expressWidthDp = builder.expressWidthDp;
        expressHeightDp = builder.expressHeightDp;
        imageWidthPx = builder.imageWidthPx;
        imageHeightPx = builder.imageHeightPx;
    }

    /**
     * Only the code id can be read back in this stub; the sizes are stored but have no getters,
     * while the SDK's AdSlot also exposes its accepted sizes.
     */
    public String getCodeId() {
        return codeId;
    }

    public static final class Builder {
        private String codeId;
        private float expressWidthDp;
        private float expressHeightDp;
        private int imageWidthPx;
        private int imageHeightPx;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            imageWidthPx = widthPx;
            imageHeightPx = heightPx;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
