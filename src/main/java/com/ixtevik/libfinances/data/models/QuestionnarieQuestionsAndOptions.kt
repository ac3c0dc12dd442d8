/*
 * Holds question texts and a list of option lists in one Pair, plus integer answers, all empty by
 * default.
 */
package com.ixtevik.libfinances.data.models

data class QuestionnarieQuestionsAndOptions(
    var questionsAndOptions: Pair<ArrayList<String>, ArrayList<ArrayList<String>>> = Pair(arrayListOf(), arrayListOf()),
    var answers: ArrayList<Int> = arrayListOf()
)
