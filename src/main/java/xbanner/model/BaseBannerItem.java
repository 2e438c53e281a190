/*
 * Default XBannerItem whose title is null, so subclasses need only supply getXBannerUrl.
 */
package xbanner.model;

/**
 * item 基类
 */
public abstract class BaseBannerItem implements XBannerItem {

    @Override
    public String getXBannerTitle() {
        return null;
    }
}
