/*
 * Shows a list of questionnaire options as Material buttons in a RecyclerView and reports taps by
 * adapter position to an optional listener. Each bind sets the button text and picks a stroke
 * color from the current theme, one attribute for selected options and another for the rest.
 * Callers replace the whole list through updateDataSet, which changes the constructor's list in
 * place and redraws every row. The adapter never changes isSelected itself, so the listener's
 * owner must update the models and push them back.
 */
package com.ixtevik.libfinances.ui.questionnaire

import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtevik.libfinances.R
import com.ixtevik.libfinances.data.models.QuestionnaireOption
import com.ixtevik.libfinances.ui.questionnaire.vhs.QuestionnarieOptionsViewHolder

class QuestionnaireOptionsAdapter(
  val data: MutableList<QuestionnaireOption>
) : RecyclerView.Adapter<QuestionnarieOptionsViewHolder>() {

    interface OnQuestionnaireOptionSelectedListener {
        fun onQuestionnaireOptionSelected(position: Int)
    }

    var onQuestionnaireOptionSelectedListener: OnQuestionnaireOptionSelectedListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionnarieOptionsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_questionnaire_buttom, parent, false)
        return QuestionnarieOptionsViewHolder(view)
    }

    override fun onBindViewHolder(holder: QuestionnarieOptionsViewHolder, position: Int) {
        val model = data[position]

        if (model.isSelected)
            holder.button.strokeColor = ColorStateList.valueOf(holder.button.context.getColorFromAttr(R.attr.colorPrimaryIcons))
        else
            holder.button.strokeColor = ColorStateList.valueOf(holder.button.context.getColorFromAttr(R.attr.colorSurface))

        holder.button.text = model.text
        // The listener is read at click time, so one set after binding still receives taps; with
        // none set, taps do nothing.
        holder.button.setOnClickListener { onQuestionnaireOptionSelectedListener?.onQuestionnaireOptionSelected(position) }
    }

    override fun getItemCount(): Int = data.size

    fun updateDataSet(list: List<QuestionnaireOption>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun Context.getColorFromAttr(
      attrColor: Int,
      typedValue: TypedValue = TypedValue(),
      resolveRefs: Boolean = true
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }

}
