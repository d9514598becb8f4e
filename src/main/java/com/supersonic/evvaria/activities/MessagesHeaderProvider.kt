/*
 * Decides where date headers start, with position p showing messages[p-1]; position 0 is titled
 * with the first message's date.
 */
package com.supersonic.evvaria.activities

import app.evvaria.dto.Message
import lordavik.ui.SectionHeaderDecoration
import app.util.DateUtils

class MessagesHeaderProvider(private val messages: List<Message>) : SectionHeaderDecoration.SectionCallback {

    /**
     * Position 1 always starts; for dates Mon, Mon, Tue, position 2 does not and position 3 does.
     */
    override fun isSectionStart(position: Int): Boolean {
        return position == 1 || position > 0 &&
                DateUtils.formatDefault(messages[position - 2].created) !=
                DateUtils.formatDefault(messages[position - 1].created)
    }

    override fun getSectionTitle(position: Int): CharSequence {
        return if (position == 0) {
            DateUtils.formatDefault(messages[0].created)
        } else {
            DateUtils.formatDefault(messages[position - 1].created)
        }
    }
}
