/*
 * Contract for banner entries: a title and a URL value of any type.
 */
package xbanner.model;

/**
 * item 实体类
 */
public interface XBannerItem {
    String getXBannerTitle();
    Object getXBannerUrl();
}
