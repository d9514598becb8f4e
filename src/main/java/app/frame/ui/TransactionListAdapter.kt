/*
 * Shows Transaction objects in a RecyclerView with one row layout. onCreateViewHolder inflates
 * item_transaction into a TransactionViewHolder, and onBindViewHolder fills in the name, the
 * formatted date and the amount formatted with its currency. Row taps go to the
 * TransactionClickListener with the bound transaction.
 */
package app.frame.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.util.PercentFormatter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Transaction

class TransactionListAdapter(
    private val context: Context,
    private var transactions: List<Transaction>,
    private val listener: TransactionClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The three TextViews are looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    inner class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.transaction_title)
        val dateView: TextView = view.findViewById(R.id.transaction_date)
        val amountView: TextView = view.findViewById(R.id.transaction_amount)
    }

    interface TransactionClickListener {
        fun onTransactionClick(transaction: Transaction)
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_transaction, parent, false)
        return TransactionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val transaction = transactions[position]
        // This cast holds because onCreateViewHolder only creates TransactionViewHolder instances.
        val viewHolder = holder as TransactionViewHolder
        viewHolder.titleView.text = transaction.name
        val date = DateUtils.formatDate(transaction.date)
        viewHolder.dateView.setText(date)
        viewHolder.amountView.setText(PercentFormatter.format(transaction.value, transaction.currency))
        // The click listener is replaced on every bind, so a recycled row reports the transaction
        // it now shows, not an earlier one.
        holder.itemView.setOnClickListener { listener.onTransactionClick(transaction) }
    }

    override fun getItemCount(): Int = transactions.size
}
