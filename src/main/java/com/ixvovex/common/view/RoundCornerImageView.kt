/*
 * Clips the canvas to a rounded rectangle the size of the view before the ImageView draws, so the
 * picture's corners are cut off.
 */
package com.ixvovex.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView whose picture is clipped to rounded corners (6dp).
 */
class RoundCornerImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    /**
     * The radius is converted to pixels once, e.g. 6 × 3 = 18 px at density 3.
     */
    private val radius = 6 * resources.displayMetrics.density
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        // The path is reset on each draw so that a size from an earlier layout does not leave a
        // second rectangle in it.
        path.reset()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW)
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
