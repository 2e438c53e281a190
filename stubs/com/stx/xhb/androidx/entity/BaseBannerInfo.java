// Stand-in for XBanner's banner item (com.stx.xhb.androidx, JitPack only, not served).
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {

    /** The image: a URL, a file or a resource id. */
    Object getXBannerUrl();

    String getXBannerTitle();
}
