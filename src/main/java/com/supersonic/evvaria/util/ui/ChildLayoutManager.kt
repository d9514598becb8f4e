/*
 * A vertical LinearLayoutManager that refuses vertical scrolling, leaving the drag to whatever
 * scrolling parent contains the list.
 */
package com.supersonic.evvaria.util.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lays out a list nested in a row: it never scrolls by itself, so the outer list scrolls instead.
 */
class ChildLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun canScrollVertically(): Boolean = false
}
