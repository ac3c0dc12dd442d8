/*
 * A PieChart subclass that installs PizzaChartRenderer as its renderer in each of its three
 * constructors. Drawing therefore goes through that renderer whichever constructor code or layout
 * inflation uses.
 */
package com.callelor.reginaldo.juroscompostos.utils

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.PieChart

class PizzaChart : PieChart {

    constructor(context: Context?) : super(context) {
        renderer = PizzaChartRenderer (this, mAnimator, mViewPortHandler)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        renderer = PizzaChartRenderer (this, mAnimator, mViewPortHandler)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {
        renderer = PizzaChartRenderer(
            this,
            mAnimator,
            mViewPortHandler
        )
    }
}
