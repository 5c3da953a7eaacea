/*
 * Shows each HelpQuestion as one row with its question and its answer, both converted from HTML.
 * The list is fixed when the adapter is built, and the item count is taken from its size.
 */
package com.evtetec.datg.android.abc.help.questionanswer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.fromHtml
import com.evtetec.datg.nebula.pluto.model.HelpQuestion

/**
 * An adapter for displaying a list of [HelpQuestion] items.
 */
class QuestionAnswerAdapter(private val questions: List<HelpQuestion>) : RecyclerView.Adapter<QuestionAnswerAdapter.ViewHolder>() {
    /**
     * Looks up both text views once for each inflated row, so binding does not search the view
     * tree again.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = itemView.findViewById<TextView>(R.id.question)
        val answer: TextView = itemView.findViewById<TextView>(R.id.answer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_qa, parent, false)
        return ViewHolder(view)
    }

    /**
     * The position comes from the RecyclerView and stays below getItemCount(), so the index is
     * within the list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val question = questions[position]
        bindView(holder, question)
    }

    private fun bindView(viewHolder: ViewHolder, helpQuestion: HelpQuestion) {
        viewHolder.question.text = helpQuestion.question.fromHtml()
        viewHolder.answer.text = helpQuestion.answer.fromHtml()
    }

    override fun getItemCount(): Int {
        return questions.size
    }
}
