/*
 * Holds the single MaterialButton of a questionnaire option row, looked up once when the holder is
 * created so each bind reuses it.
 */
package com.ixtevik.libfinances.ui.questionnaire.vhs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ixtevik.libfinances.R

class QuestionnarieOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val button: MaterialButton = itemView.findViewById(R.id.questionnaireOptionButton)
}
