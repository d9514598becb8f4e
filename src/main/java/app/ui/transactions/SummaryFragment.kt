/*
 * Shows income, expense and net totals for the month or year around a chosen calendar date. A date
 * pick or a month/year chip change calls updateRange, which turns mode and date into an inclusive
 * span and asks the presenter to load it. The presenter answers through showTransactions, which
 * sums the values into three labels. mode and selectedDate are shared by both listeners and
 * onResume, so a chip change reloads around the last picked date.
 */
package app.ui.transactions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lordavik.ui.PeriodType as CalendarMode
import lordavik.ui.DateListener as OnDateChangedListener
import com.supersonic.evvaria.R
import app.databinding.CalendarCardBinding
import logging.Logger
import app.presenter.TransactionPresenter
import app.presenter.TransactionView
import app.util.PercentFormatter
import com.supersonic.evvaria.mvp.model.Transaction
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.abs

class SummaryFragment : BaseFragment(), TransactionView {
    private lateinit var binding: CalendarCardBinding
    /**
     * While this is null, the safe calls in updateRange skip every load and onCreateView attaches
     * nothing.
     */
    @Inject @JvmField var presenter: TransactionPresenter? = null
    private var mode = CalendarMode.MONTH
    private var selectedDate = Date()

    companion object FACTORY {
        fun newInstance(): SummaryFragment {
            val fragment = SummaryFragment()
            return fragment
        }
    }

    /**
     * Builds an inclusive span in the default time zone: MONTH runs from the 1st at 00:00:00.000
     * to the last day at 23:59:59.999, so a February date in a leap year ends on the 29th; YEAR
     * runs from Jan 1 to Dec 31. Other modes load nothing, and null goes where the list screen
     * passes its income flag.
     */
    private fun updateRange(mode: CalendarMode, date: Date) {
        when (mode) {
            CalendarMode.MONTH -> {
                val startCal = Calendar.getInstance()
                startCal.timeInMillis = date.time
                startCal[Calendar.DATE] = 1
                startCal[Calendar.HOUR_OF_DAY] = 0
                startCal[Calendar.MINUTE] = 0
                startCal[Calendar.SECOND] = 0
                startCal[Calendar.MILLISECOND] = 0
                val endCal = Calendar.getInstance()
                endCal.timeInMillis = date.time
                // The end is the last moment of the last day of the month.
                endCal[Calendar.DATE] = endCal.getActualMaximum(Calendar.DATE)
                endCal[Calendar.HOUR_OF_DAY] = 23
                endCal[Calendar.MINUTE] = 59
                endCal[Calendar.SECOND] = 59
                endCal[Calendar.MILLISECOND] = 999
                presenter?.loadTransactions(startCal.time, endCal.time, null)
            }
            CalendarMode.YEAR -> {
                val startCal = Calendar.getInstance()
                startCal.timeInMillis = date.time
                startCal[Calendar.MONTH] = 0
                startCal[Calendar.DATE] = 1
                startCal[Calendar.HOUR_OF_DAY] = 0
                startCal[Calendar.MINUTE] = 0
                startCal[Calendar.SECOND] = 0
                startCal[Calendar.MILLISECOND] = 0
                val endCal = Calendar.getInstance()
                endCal.timeInMillis = date.time
                // December is set before the day so getActualMaximum measures December and returns
                // 31.
                endCal[Calendar.MONTH] = 11
                endCal[Calendar.DATE] = endCal.getActualMaximum(Calendar.DATE)
                // The time is moved to 23:59:59.999, the last moment of December 31.
                endCal[Calendar.HOUR_OF_DAY] = 23
                endCal[Calendar.MINUTE] = 59
                endCal[Calendar.SECOND] = 59
                endCal[Calendar.MILLISECOND] = 999
                presenter?.loadTransactions(startCal.time, endCal.time, null)
            }
            else -> {}
        }
    }

    private fun setupListeners() {
        binding.calendarView.onDateChanged =
            object : OnDateChangedListener {
                override fun onDateChanged(date: Date) {
                    Logger.log("Selected: $date")
                    updateRange(mode, date)
                    // selectedDate is stored so a later chip change reloads around this date.
                    selectedDate = date
                }
            }
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds ->
            when (checkedIds.firstOrNull()) {
                R.id.yearButton -> {
                    mode = CalendarMode.YEAR
                    binding.calendarView.mode = mode
                }
                R.id.monthButton -> {
                    mode = CalendarMode.MONTH
                    binding.calendarView.mode = mode
                }
                else -> {
                    mode = CalendarMode.YEAR
                    binding.calendarView.mode = mode
                }
            }
            // The reload uses the stored date, so switching mode keeps the same day in view.
            updateRange(mode, selectedDate)
        }
    }

    override fun showTransactions(transactions: List<Transaction>) {
        // Currency comes from the first transaction, or from the default locale when the list is
        // empty.
        val currency =
            transactions.firstOrNull()?.currency
                ?: Currency.getInstance(Locale.getDefault()).currencyCode
        // Positive values add to income and negative ones add to expenses as magnitudes, while
        // zero counts in neither; for example 100, -30 and -20 give income 100, expenses 50 and
        // net 50.
        var income = 0.0
        transactions.forEach {
            if (it.value > 0) {
                income += it.value
            }
        }
        var expenses = 0.0
        transactions.forEach {
            if (it.value < 0) {
                expenses += abs(it.value)
            }
        }
        binding.secondLabel.text = PercentFormatter.format(income, currency)
        binding.thirdLabel.text = PercentFormatter.format(expenses, currency)
        binding.firstLabel.text = PercentFormatter.format(income - expenses, currency)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaching here makes this fragment the receiver of showTransactions calls.
        presenter?.attachView(this)
        return inflater.inflate(R.layout.calendar_card, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first, with the current mode and selectedDate.
        updateRange(mode, selectedDate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be set before setupListeners, which installs the calendar and chip
        // listeners through it.
        binding = CalendarCardBinding.bind(view)

        setupListeners()

    }
}
