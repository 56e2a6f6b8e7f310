/*
 * Renders a list of numbers as an area chart bitmap: a vertical color gradient, cut to the region
 * under a polyline through the values, with the polyline stroked in white. Values are shifted so
 * the minimum sits 5% of the height above the bottom and the maximum touches the top. Both
 * canvases are translated to the bottom edge, so points carry negative y. The gradient-and-line
 * bitmap is then composited with SRC_IN onto a black mask of the area under the line, so only
 * pixels inside that area remain. Empty data returns a blank bitmap of the requested size.
 */
package app.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.Size
import androidx.core.content.ContextCompat
import com.smilesbitcoin.smiles.R

object SparklineBitmaps {
    @JvmStatic
    fun renderSparkline(context: Context, size: Size, data: List<Number>): Bitmap = if (data.isEmpty()) {
        size.toBitmap()
    } else {
        val values = data.map { it.toDouble() }

        // Shifting by the minimum puts the lowest value at zero height.
        val zeroBound = values.minOrNull() ?: 0.0
        val adjustedValues = values.map { it - zeroBound }.toDoubleArray()

        val topBound = values.maxOrNull() ?: 100.0

        // Padding is 5% of the height and lifts every point off the bottom edge.
        val graphPadding = size.height * 5.0f / 100.0f

        // Integer division: width 90 with 3 values gives x = 0, 30, 60.
        val xSlot = size.width / adjustedValues.count()
        // Pixels per data unit; flat data gives 0 so every point sits at the padding height. E.g.
        // height 100, values 2, 4, 6: unit = 95/4 = 23.75, y = -5, -52.5, -100.
        val unit = if (topBound == zeroBound) 0.0 else 1.0f / ((topBound - zeroBound) / (size.height - graphPadding))

        val points = adjustedValues.mapIndexed { i, v ->
            PointF(i.toFloat() * xSlot, -v.toFloat() * unit.toFloat() - graphPadding)
        }

        // draw graph
        val startColor = ContextCompat.getColor(context, R.color.widget_graph_gradient_start)
        val endColor = ContextCompat.getColor(context, R.color.widget_graph_gradient_end)

        // linear gradient area graph
        val gradientBitmap = size.toBitmap()
        val gradientCanvas = Canvas(gradientBitmap)
        val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // The gradient runs from startColor at the bottom to endColor at the top.
            shader = LinearGradient(
                0f,
                gradientCanvas.height.toFloat(),
                0f,
                0f,
                startColor,
                endColor,
                Shader.TileMode.CLAMP,
            )
        }
        gradientCanvas.drawRect(0f, 0f, gradientCanvas.width.toFloat(), gradientCanvas.height.toFloat(), gradientPaint)

        // sparkline as the filling path graph
        val graphPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = Color.WHITE
            strokeWidth = context.resources.getDimension(R.dimen.widget_graph_line_width)
        }
        gradientCanvas.save()
        // Moving the origin to the bottom edge turns the negative point y values into rows inside
        // the bitmap.
        gradientCanvas.translate(0f, gradientCanvas.height.toFloat())
        gradientCanvas.drawPath(points.toPath(), graphPaint)
        gradientCanvas.restore()

        val maskBitmap = size.toBitmap()
        val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        }

        val maskCanvas = Canvas(maskBitmap)
        maskCanvas.save()
        maskCanvas.translate(0f, maskCanvas.height.toFloat())
        val maskPath = points.toPath()
        // Closes the shape down to the bottom edge, where y is 0 after the translation, and back
        // to x 0, so the fill covers the area under the line.
        maskPath.lineTo(points.last().x, 0f)
        maskPath.lineTo(0f, 0f)
        maskPath.close()
        maskCanvas.drawPath(
            maskPath,
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                // Only the mask's alpha matters for SRC_IN; any opaque color would do.
                color = Color.BLACK
            },
        )
        maskCanvas.restore()

        // SRC_IN keeps gradient pixels only where the mask is opaque, so the returned mask bitmap
        // now holds the clipped chart.
        maskCanvas.drawBitmap(gradientBitmap, 0f, 0f, maskPaint)
        maskBitmap
    }

    /**
     * A new ARGB_8888 bitmap starts fully transparent.
     */
    private fun Size.toBitmap(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

    // Polyline through all points, starting at the first one
    private fun List<PointF>.toPath(): Path {
        val points = this
        val path = Path()
        // first() needs a non-empty list; renderSparkline only builds points when data is not
        // empty.
        path.moveTo(points.first().x, points.first().y)
        for (i in 1 until points.size) {
            path.lineTo(points[i].x, points[i].y)
        }
        return path
    }
}
