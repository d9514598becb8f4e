// Stand-in for kizitonwose CalendarView 1.x (com.github.kizitonwose:CalendarView, not served
// here): a small working month view with only the members the app calls. It shows one month of
// the range at a time: the month header (cv_monthHeaderResource) over its weeks of day cells
// (cv_dayViewResource), days of the neighbouring months filling the first and last week.
// Scrolling to a month shows it and then tells the month scroll listener, as the library does
// once a scroll settles.
package com.kizitonwose.calendarview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.supersonic.evvaria.R
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.TemporalAdjusters

open class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val dayViewResource: Int
    private val monthHeaderResource: Int
    private var startMonth: YearMonth? = null
    private var endMonth: YearMonth? = null
    private var firstDayOfWeek = DayOfWeek.MONDAY
    private var month: CalendarMonth? = null
    private val dayCells = mutableListOf<Pair<ViewContainer, CalendarDay>>()

    var dayBinder: DayBinder<*>? = null
        set(value) {
            field = value
            render()
        }
    var monthHeaderBinder: MonthHeaderFooterBinder<*>? = null
        set(value) {
            field = value
            render()
        }
    var monthScrollListener: ((CalendarMonth) -> Unit)? = null

    init {
        orientation = VERTICAL
        // Only these two attributes are read. The library's other layout attributes, such as its
        // orientation or scroll mode, have no effect here.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0)
        monthHeaderResource = a.getResourceId(R.styleable.CalendarView_cv_monthHeaderResource, 0)
        a.recycle()
    }

    fun setup(startMonth: YearMonth, endMonth: YearMonth, firstDayOfWeek: DayOfWeek) {
        this.startMonth = startMonth
        this.endMonth = endMonth
        this.firstDayOfWeek = firstDayOfWeek
        show(startMonth)
    }

    fun scrollToMonth(month: YearMonth) = show(month)

    /**
     * Shows the month at once with no animation, whereas the library scrolls smoothly to it.
     */
    fun smoothScrollToMonth(month: YearMonth) = show(month)

    fun findFirstVisibleMonth(): CalendarMonth? = month

    fun notifyMonthChanged(month: YearMonth) {
        if (this.month?.yearMonth == month) render()
    }

    @Suppress("UNCHECKED_CAST")
    fun notifyDateChanged(date: LocalDate) {
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        // Rebinds every cell for the date, including neighbouring-month cells. By default the
        // library rebinds only the cell owned by the date's own month.
        dayCells.filter { it.second.date == date }.forEach { binder.bind(it.first, it.second) }
    }

    private fun show(yearMonth: YearMonth) {
        // Months outside the range set up are not shown, as the library has no page for them.
        if (startMonth?.let { yearMonth < it } == true || endMonth?.let { yearMonth > it } == true) return
        val shown = CalendarMonth(yearMonth)
        month = shown
        render()
        post { if (month == shown) monthScrollListener?.invoke(shown) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun render() {
        // Every render discards and rebuilds all views, calling each binder's create again,
        // whereas the library recycles its containers.
        removeAllViews()
        dayCells.clear()
        val shown = month ?: return
        val inflater = LayoutInflater.from(context)
        val headerBinder = monthHeaderBinder as MonthHeaderFooterBinder<ViewContainer>?
        if (headerBinder != null && monthHeaderResource != 0) {
            val header = inflater.inflate(monthHeaderResource, this, false)
            addView(header)
            headerBinder.bind(headerBinder.create(header), shown)
        }
        val binder = dayBinder as DayBinder<ViewContainer>? ?: return
        val first = shown.yearMonth.atDay(1)
        val last = shown.yearMonth.atEndOfMonth()
        var day = first.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        while (!day.isAfter(last)) {
            val week = LinearLayout(context)
            addView(week, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            repeat(7) {
                val owner = when {
                    day.isBefore(first) -> DayOwner.PREVIOUS_MONTH
                    day.isAfter(last) -> DayOwner.NEXT_MONTH
                    else -> DayOwner.THIS_MONTH
                }
                val cell = inflater.inflate(dayViewResource, week, false)
                week.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                val calendarDay = CalendarDay(day, owner)
                val container = binder.create(cell)
                dayCells.add(container to calendarDay)
                binder.bind(container, calendarDay)
                day = day.plusDays(1)
            }
        }
    }
}
