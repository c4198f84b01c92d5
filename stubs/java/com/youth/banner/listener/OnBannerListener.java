// Stand-in for OnBannerListener (com.youth.banner, not served by any registry here): told which slide was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
