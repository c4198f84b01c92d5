// Stand-in for CommonTitleBar (com.wuhenzhizao.titlebar, not served by any registry here): a bar with a back button and a centred title.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout {

    private static final int DARK = 0xFF333333;

    private final ImageButton leftImageButton;
    private final TextView centerTextView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        // The attrs are passed only to RelativeLayout, so none of the bar's own XML attributes,
        // such as its title text or colours, take effect here, unlike the library's bar, which
        // reads them.
        super(context, attrs);
        int size = dp(48);
        setMinimumHeight(size);

        // Placeholder art for the back button: one solid triangle pointing left, in a 24x24 box.
        Path path = new Path();
        path.moveTo(16, 5);
        path.lineTo(7, 12);
        path.lineTo(16, 19);
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, 24, 24));
        arrow.getPaint().setColor(DARK);
        arrow.setIntrinsicWidth(dp(24));
        arrow.setIntrinsicHeight(dp(24));

        leftImageButton = new ImageButton(context);
        leftImageButton.setImageDrawable(arrow);
        leftImageButton.setScaleType(ImageView.ScaleType.CENTER);
        leftImageButton.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams leftParams = new LayoutParams(size, size);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftImageButton, leftParams);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerTextView.setTextColor(DARK);
        centerTextView.setGravity(Gravity.CENTER);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams centerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT);
        // Keeps a long title clear of the back button.
        centerParams.setMargins(size, 0, size, 0);
        addView(centerTextView, centerParams);
    }

    public ImageButton getLeftImageButton() {
        return leftImageButton;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
