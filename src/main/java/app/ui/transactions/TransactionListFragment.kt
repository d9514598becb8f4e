/*
 * Lists the transactions of one kind, income or not per the boolean stored by newInstance, for the
 * month or year around a chosen date, and opens an editor for new or tapped transactions. Date and
 * chip listeners feed mode and selectedDate into updateRange, which builds the span and asks the
 * presenter to load it with the income flag. Results come back through showTransactions, which
 * swaps between an empty-state text and a fresh adapter. Editor launches use request code 123, and
 * a RESULT_OK for that code reloads the same span.
 */
package app.ui.transactions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lordavik.ui.PeriodType as CalendarMode
import lordavik.ui.DateListener as OnDateChangedListener
import com.supersonic.evvaria.R
import app.databinding.CalendarBinding
import app.frame.ui.TransactionListAdapter
import app.intents.NewTransactionIntents
import logging.Logger
import app.presenter.TransactionPresenter
import app.presenter.TransactionView
import com.supersonic.evvaria.mvp.model.Transaction
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class TransactionListFragment : BaseListFragment(), TransactionView,
    TransactionListAdapter.TransactionClickListener {

    private lateinit var binding: CalendarBinding
    private lateinit var adapter: TransactionListAdapter
    /**
     * The safe calls below skip loading and attaching while this is null.
     */
    @Inject @JvmField var presenter: TransactionPresenter? = null
    private var mode = CalendarMode.MONTH
    private var selectedDate = Date()

    companion object FACTORY {
        // Bundle key for the income flag; updateRange and the add button read it back.
        private val argKey = "income"

        fun newInstance(income: Boolean): TransactionListFragment {
            val fragment = TransactionListFragment()
            val bundle = Bundle()
            bundle.putBoolean(argKey, income)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * MONTH runs from the 1st at 00:00:00.000 to the last day at 23:59:59.999, so a 30-day month
     * ends on the 30th; YEAR runs from Jan 1 to Dec 31. getBoolean yields false when the key is
     * absent, and the flag is null only when the fragment has no arguments.
     */
    private fun updateRange(mode: CalendarMode, date: Date) {
        Logger.log("getTransactions() called with: mode = $mode, date = $date")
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
                // The end is the last moment of the last day of the month of the chosen date.
                endCal[Calendar.DATE] = endCal.getActualMaximum(Calendar.DATE)
                endCal[Calendar.HOUR_OF_DAY] = 23
                endCal[Calendar.MINUTE] = 59
                endCal[Calendar.SECOND] = 59
                endCal[Calendar.MILLISECOND] = 999
                presenter?.loadTransactions(
                    startCal.time,
                    endCal.time,
                    arguments?.getBoolean(argKey)
                )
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
                // December is set before the day so getActualMaximum measures December, giving 31;
                // the time is moved to 23:59:59.999, the last moment of December 31.
                endCal[Calendar.MONTH] = 11
                endCal[Calendar.DATE] = endCal.getActualMaximum(Calendar.DATE)
                endCal[Calendar.HOUR_OF_DAY] = 23
                endCal[Calendar.MINUTE] = 59
                endCal[Calendar.SECOND] = 59
                endCal[Calendar.MILLISECOND] = 999
                presenter?.loadTransactions(
                    startCal.time,
                    endCal.time,
                    arguments?.getBoolean(argKey)
                )
            }
            else -> {}
        }
    }

    private fun setupViews() {
        // The first load happens here, after binding is set in onViewCreated, so showTransactions
        // can write to the views.
        updateRange(mode, selectedDate)
        binding.calendar.onDateChanged = object : OnDateChangedListener {
            override fun onDateChanged(date: Date) {
                Logger.log("Selected: $date")
                updateRange(mode, date)
                selectedDate = date
            }
        }
        binding.itemCalendarGrouping.setOnCheckedStateChangeListener { _, checkedIds ->
            when (checkedIds.firstOrNull()) {
                R.id.yearButton -> {
                    mode = CalendarMode.YEAR
                    binding.calendar.mode = mode
                }
                R.id.monthButton -> {
                    mode = CalendarMode.MONTH
                    binding.calendar.mode = mode
                }
                else -> {
                    mode = CalendarMode.YEAR
                    binding.calendar.mode = mode
                }
            }
            updateRange(mode, selectedDate)
        }
        binding.floatingActionButton.setOnClickListener {
            // Passes no id and this list's income flag, which is false when the fragment has no
            // arguments.
            val intent = NewTransactionIntents.createNewTransactionIntent(
                requireContext(), null, this@TransactionListFragment.arguments?.getBoolean(argKey) ?: false
            )
            startActivityForResult(intent, 123)
        }
    }

    override fun onTransactionClick(transaction: Transaction) {
        // The kind is taken from the sign: a positive value passes true, and zero or negative
        // passes false.
        val intent = NewTransactionIntents.createNewTransactionIntent(
            requireContext(), transaction.localId, transaction.value > 0
        )
        startActivityForResult(intent, 123)
    }

    override fun showTransactions(transactions: List<Transaction>) {
        // An empty result shows selectedDateText and hides the list; otherwise each call builds a
        // new adapter over the whole list.
        if (transactions.isEmpty()) {
            binding.selectedDateText.visibility = View.VISIBLE
            binding.recyclerViewComponent.visibility = View.GONE
        } else {
            binding.selectedDateText.visibility = View.GONE
            binding.recyclerViewComponent.visibility = View.VISIBLE
            adapter = TransactionListAdapter(requireContext(), transactions, this)
            binding.recyclerViewComponent.adapter = adapter
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a RESULT_OK for the editor request reloads; any other result leaves the list as it
        // is.
        if (requestCode == 123 && resultCode == Activity.RESULT_OK) {
            updateRange(mode, selectedDate)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Attaching here makes this fragment the receiver of showTransactions calls.
        presenter?.attachView(this)
        return inflater.inflate(R.layout.calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = CalendarBinding.bind(view)
        setupViews()
    }
}
