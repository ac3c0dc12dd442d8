/*
 * One questionnaire answer choice; only the selection flag can change.
 */
package com.ixtevik.libfinances.data.models

data class QuestionnaireOption(var isSelected: Boolean = false,
                               val text: String = "")
