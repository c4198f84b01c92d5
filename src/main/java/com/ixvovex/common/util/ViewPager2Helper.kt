/*
 * Registers a page callback that passes each scroll, selection and scroll-state event from the
 * pager to the indicator unchanged, so the indicator tracks the pages.
 */
package com.ixvovex.common.util

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPager2Helper {
    /**
     * Lets the indicator follow the pager's pages.
     */
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // This callback is never unregistered, so calling bind twice on one pager sends each event
        // to the indicator twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
