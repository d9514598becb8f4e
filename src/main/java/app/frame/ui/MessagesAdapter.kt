/*
 * Lists messages in a RecyclerView below a header row at position 0 that is always hidden. The
 * view types split the header from message rows, so each message sits one index lower than its
 * adapter position. Each message row shows its date, title and body, with colour and weight
 * marking read or unread. A tap starts the activity built by MessageIntents for that message.
 */
package app.frame.ui

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.evvaria.dto.Message
import app.intents.MessageIntents
import app.util.BackgroundTinter
import app.util.DateUtils
import com.supersonic.evvaria.R

class MessagesAdapter(private val context: Context, private var messages: List<Message>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type 0 makes the header row and type 1 a message row; onCreateViewHolder picks the layout by
     * these.
     */
    private val headerViewType = 0
    private val messageViewType = 1

    private fun isHeaderPosition(position: Int) = position == 0

    // One extra row for the (hidden) header at position 0
    override fun getItemCount() = messages.size + 1

    override fun getItemViewType(position: Int) = if (isHeaderPosition(position)) headerViewType else messageViewType

    override fun onBindViewHolder(tHolder: RecyclerView.ViewHolder, position: Int) {
        if (tHolder is MessageViewHolder) {
            // Offset by the header: adapter position 1 reads messages[0], and position 2 reads
            // messages[1].
            val message = messages[position - 1]

            val image = context.getDrawable(R.drawable.ic_profile_receive)
            // The icon is tinted red while the message is unread and spaceWhite once it is read.
            tHolder.image.setImageDrawable(
                BackgroundTinter.setTintList(
                    image!!,
                    ContextCompat.getColorStateList(context, if (!message.read)
                        R.color.colorRed else
                            R.color.spaceWhite
                    )
                )
            )
            tHolder.date.text = DateUtils.formatWithPattern(message.created, "dd MMMM, yyyy")

            tHolder.title.text = message.title
            // Unread titles are bold and white; read titles are normal weight and red.
            tHolder.title.setTypeface(null, if (message.read) Typeface.NORMAL else Typeface.BOLD)
            tHolder.title.setTextColor(ContextCompat.getColor(context, if (message.read) R.color.red else R.color.white))
            tHolder.body.text = message.message

            // Each bind replaces the listener, so a recycled row opens only the message it
            // currently shows.
            tHolder.itemView.setOnClickListener { startMessageActivity(message, it) }
        } else if (tHolder is EmptyViewHolder) {
            // The header gets the server-error text but is then set to GONE, so it takes no space
            // in the list.
            tHolder.textView.text = context.getString(R.string.error_server_side)
            tHolder.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerViewType) {
            val vItem = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_state, parent, false)
            EmptyViewHolder(
                vItem
            )
        } else {
            val vItem = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
            MessageViewHolder(
                vItem
            )
        }
    }

    private fun startMessageActivity(message: Message, v: View) {
        val intent = MessageIntents.createMessageIntent(context, message)
        context.startActivity(intent)
    }

    class MessageViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val image: ImageView = v.findViewById(R.id.imageViewReceive)
        val date: TextView = v.findViewById(R.id.textViewDate)
        val title: TextView = v.findViewById(R.id.textViewTitle)
        val body: TextView = v.findViewById(R.id.textViewBody)
    }

    class EmptyViewHolder(v: View): RecyclerView.ViewHolder(v) {
        val textView: TextView = v.findViewById(R.id.emptyStateText)
    }
}
