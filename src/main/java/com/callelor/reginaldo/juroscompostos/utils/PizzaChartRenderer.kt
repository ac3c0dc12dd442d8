/*
 * Extends the MPAndroidChart pie renderer. The library first draws a data set's slices. A line is
 * then drawn in the hole colour from the centre to the rim at each slice's starting angle, so
 * neighbouring slices look cut apart.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet
import com.github.mikephil.charting.renderer.PieChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws the pie as cut pizza: the slices, then a cut in the hole's colour along each slice's edge,
 * so neighbouring slices stand apart.
 */
class PizzaChartRenderer(
    chart: PieChart,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : PieChartRenderer(chart, animator, viewPortHandler) {

    /**
     * Stroke only and 4 px wide. The colour is set on every draw, so a hole colour changed later
     * is picked up.
     */
    private val cutPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
    }

    override fun drawDataSet(c: Canvas, dataSet: IPieDataSet) {
        super.drawDataSet(c, dataSet)
        // With one slice or none there is no boundary between slices to cut.
        if (dataSet.entryCount < 2) return

        val box = mChart.circleBox
        val radius = mChart.radius
        val phase = mAnimator.phaseY
        cutPaint.color = mChart.holeColor
        // The first cut lies at rotationAngle and each sweep moves the next one on. For example,
        // rotation 270 with sweeps 90 and 270 at phase 1 gives cuts at 270 and 360.
        var angle = mChart.rotationAngle
        for (sweep in mChart.drawAngles.take(dataSet.entryCount)) {
            val radians = Math.toRadians(angle.toDouble())
            c.drawLine(
                box.centerX(), box.centerY(),
                box.centerX() + radius * cos(radians).toFloat(),
                box.centerY() + radius * sin(radians).toFloat(),
                cutPaint
            )
            // Scaling by phaseY keeps the cuts on the slice edges while the opening animation is
            // still growing the slices.
            angle += sweep * phase
        }
    }
}
