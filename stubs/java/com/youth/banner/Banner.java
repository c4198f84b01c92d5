// Stand-in for Banner (com.youth.banner, not served by any registry here): an image slideshow with a title strip and auto-play.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    /** Style showing the title and "n/total". */
    private static final int NUM_INDICATOR_TITLE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Slides are stacked here and switched only by visibility, with no swiping, unlike the
     * library's Banner, which pages them in a ViewPager.
     */
    private final FrameLayout slideHolder;
    private final LinearLayout strip;
    private final TextView titleView;
    private final TextView numberView;
    private final List<ImageView> slides = new ArrayList<>();

    private ImageLoader imageLoader;
    private int bannerStyle;
    private List<?> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private OnBannerListener listener;
    private int delayTime = 2000;
    /**
     * This starts false, so start() alone never auto-plays in this stub, unlike the library's
     * Banner, which auto-plays by default.
     */
    private boolean autoPlay;
    private int current;

    private final Runnable nextTask = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                show((current + 1) % slides.size());
            }
            handler.postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        slideHolder = new FrameLayout(context);
        addView(slideHolder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int pad = Math.round(8 * getResources().getDisplayMetrics().density);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(Gravity.CENTER_VERTICAL);
        strip.setBackgroundColor(0x80000000);
        strip.setPadding(pad, pad / 2, pad, pad / 2);
        strip.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        strip.addView(titleView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        numberView = new TextView(context);
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        numberView.setPadding(pad, 0, 0, 0);
        strip.addView(numberView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setBannerTitles(List<String> titles) {
        this.titles = titles;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Banner.this.listener != null && !slides.isEmpty()) {
                    Banner.this.listener.OnBannerClick(current);
                }
            }
        });
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        if (autoPlay) {
            restartTimer();
        }
        return this;
    }

    /** Builds one slide per image through the loader and shows the first. */
    public Banner start() {
        slideHolder.removeAllViews();
        slides.clear();
        for (Object path : images) {
            ImageView view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), path, view);
            slideHolder.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            slides.add(view);
        }
        show(0);
        if (autoPlay) {
            restartTimer();
        }
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        restartTimer();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(nextTask);
    }

    private void restartTimer() {
        handler.removeCallbacks(nextTask);
        handler.postDelayed(nextTask, delayTime);
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < slides.size(); i++) {
            slides.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        if (slides.isEmpty()) {
            strip.setVisibility(GONE);
            return;
        }
        strip.setVisibility(VISIBLE);
        titleView.setText(titles != null && position < titles.size() ? titles.get(position) : "");
        // Only style 3 differs here. The title strip shows for every style and no dots are drawn,
        // unlike the library, where the circle styles draw dots and titles appear only in the
        // title styles.
        if (bannerStyle == NUM_INDICATOR_TITLE) {
            numberView.setText((position + 1) + "/" + slides.size());
            numberView.setVisibility(VISIBLE);
        } else {
            numberView.setVisibility(GONE);
        }
    }
}
