/*
 * Banner item backed by a local drawable resource id, which getXBannerUrl returns boxed as an
 * Integer.
 */
package xbanner.model;

import androidx.annotation.DrawableRes;

/**
 * 本地图片资源 item
 */
public class ResourceBannerItem extends BaseBannerItem {

    @DrawableRes
    private int resId;

    public ResourceBannerItem(int resId) {
        super();
        this.resId = resId;
    }

    @Override
    public Integer getXBannerUrl() {
        return resId;
    }
}
