// Stand-in for Banner 1.x OnBannerListener: a page click with its position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
