/*
 * Draws a background drawable from resources with a line of centered white text over it. Whenever
 * bounds are set, the background takes the same bounds and the text size becomes half the bounds
 * height. The reported intrinsic size comes from the background.
 */
package app.ui.dialogs

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.smilesbitcoin.smiles.R
import androidx.core.content.ContextCompat as ColorResolver

class AvatarTextDrawable(context: Context) : Drawable() {

	/**
	 * Flag 1 is Paint.ANTI_ALIAS_FLAG.
	 */
	val textPaint: TextPaint = TextPaint(1)
	val background: Drawable
	/**
	 * Drawn as-is on every draw, so an empty string draws only the background; assigning it does
	 * not invalidate, so the owner must trigger a redraw.
	 */
	var text: String = ""
	val displayMetrics: DisplayMetrics

	init {
		background = ColorResolver.getDrawable(context, R.drawable.ic_avatar_bg_circle)!!
		displayMetrics = context.resources.displayMetrics
		textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.sf_pro_display_bold))
		// -1 is opaque white as an ARGB int.
		textPaint.setColor(-1)
		textPaint.setTextAlign(Paint.Align.CENTER)
		// Unit 2 is sp, so 36sp is only a default until setBounds replaces it with a pixel size.
		textPaint.setTextSize(TypedValue.applyDimension(2, 36.0f, displayMetrics))
	}

	override fun draw(canvas: Canvas) {
		background.draw(canvas)
		// Align is CENTER, so centerX is the text's midpoint; the baseline sits 1.5 descents below
		// the vertical center to roughly center the glyphs.
		canvas.drawText(text, 0, text.length, bounds.centerX().toFloat(),
				textPaint.getFontMetrics().descent * 1.5f + bounds.centerY().toFloat(), textPaint)
	}

	override fun getOpacity(): Int {
		// -3 is PixelFormat.TRANSLUCENT.
		return -3
	}

	override fun setAlpha(alpha: Int) {
	}

	override fun setColorFilter(colorFilter: ColorFilter?) {
	}

	override fun getIntrinsicHeight(): Int {
		return background.intrinsicHeight
	}

	override fun getIntrinsicWidth(): Int {
		return background.intrinsicWidth
	}

	override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
		super.setBounds(left, top, right, bottom)
		background.setBounds(left, top, right, bottom)
		val bounds = bounds
		// Unit 0 is pixels, so the size is half the bounds height: a 120px-tall avatar gets 60px
		// text.
		textPaint.setTextSize(
			TypedValue.applyDimension(
				0,
				bounds.height().toFloat() / 2.0f,
				displayMetrics
			)
		)
	}

	override fun setBounds(bounds: Rect) {
		super.setBounds(bounds)
		// Same sizing as the four-int overload, keeping the background and text in step with these
		// bounds.
		background.setBounds(bounds)
		textPaint.setTextSize(
			TypedValue.applyDimension(
				0,
				bounds.height().toFloat() / 2.0f,
				displayMetrics
			)
		)
	}
}
