/*
 * Shows a form for creating or editing an income or expense transaction; the is_income extra picks
 * the kind and the toolbar title. onCreate fills defaults (today's formatted date and the locale's
 * currency code). When a transaction_id extra is present, it asks the presenter to load that
 * transaction, which comes back through showTransaction. The save action validates the amount and
 * name fields, then hands all fields to the presenter, and onTransactionSaved returns RESULT_OK
 * and closes.
 */
package com.supersonic.evvaria.activities

import android.app.Activity
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.InputType
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.DatePicker
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Transaction
import app.databinding.FilterPanelBinding
import java.util.Currency
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import app.presenter.TransactionPresenter2
import app.presenter.TransactionView
import app.util.DateUtils
import app.util.EmptyFieldError
import javax.inject.Inject

class NewTransactionActivity : NewTransactionActivityBase(),
	TransactionView, DatePickerDialog.OnDateSetListener {

	@Inject
	@JvmField
	var presenter: TransactionPresenter2? = null
	private lateinit var binding: FilterPanelBinding

	private fun isFormValid(): Boolean {
		// Rules are cleared and then added again, so each save validates against a freshly built
		// rule set.
		clearErrors()
		setupValidation()
		// With &&, the name field is only validated when the amount field passes.
		return binding.optionFive.validate() && binding.optionFour.validate()
	}

	private fun setupValidation() {
		binding.optionFive.addRule(
			EmptyFieldError(getString(R.string.error_field_empty), binding.optionFive.errorView)
		)
		binding.optionFour.addRule(
			EmptyFieldError(getString(R.string.error_field_empty), binding.optionFour.errorView)
		)
	}

	private fun clearErrors() {
		binding.optionFive.clearRules()
		binding.optionFour.clearRules()
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.header.toolbar)
		if (supportActionBar != null) {
			supportActionBar!!.setDisplayHomeAsUpEnabled(true)
			supportActionBar!!.setDisplayShowHomeEnabled(true)
			supportActionBar?.title =
				if (intent.getBooleanExtra("is_income", false))
					getString(R.string.string_income)
				else
					getString(R.string.string_expense)
		}
	}

	private fun setupViews() {
		binding.optionFive.apply {
			// The amount field accepts digits with a decimal point.
			setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
		}

		binding.optionThree.apply {
			stringValue = DateUtils.formatter.formatDefault(Date())
		}

		binding.optionTwo.apply {
			stringValue = Currency.getInstance(Locale.getDefault()).currencyCode
		}

		binding.optionOne.apply {
			// optionOne shows the no-filter text as its initial value.
			stringValue = getString(R.string.string_no_filter)
		}

		val dialog = DatePickerDialog(
			this,
			this,
			DateUtils.formatter.getYear(),
			DateUtils.formatter.getMonth(),
			DateUtils.formatter.getDayOfMonth()
		)
		// Dates after the current moment cannot be picked.
		dialog.datePicker.maxDate = Date().time

		binding.optionThree.setOnClickListener { dialog.show() }
		// Every change to the amount goes through doubleFormatting.
		binding.optionFive.setTextWatcher(this::doubleFormatting)
	}

	/**
	 * Limits the amount to two decimal places by dropping the last character. For "12.345",
	 * decPoint is 2 and 2 < 6 - 3, so the field becomes "12.34". For "12.34", 2 < 2 fails and
	 * nothing changes. Input without a point (-1) is left alone.
	 */
	fun doubleFormatting(input: String) {
		val decPoint = input.indexOf(".")
		if (decPoint < input.length - 3 && decPoint != -1) {
			binding.optionFive.stringValue = input.substring(0, input.length - 1)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = FilterPanelBinding.inflate(layoutInflater)
		setContentView(binding.root)
		presenter?.attachView(this)
		setupToolbar()
		setupViews()
		if (intent.hasExtra("transaction_id")) {
			presenter?.loadTransaction(intent.getStringExtra("transaction_id")!!)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.save_menu, menu)
		return true
	}

	override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
		// DatePicker months are zero-based, matching what GregorianCalendar expects.
		binding.optionThree.stringValue =
			DateUtils.formatter.formatDate(GregorianCalendar(year, month, dayOfMonth))
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return if (item.itemId == R.id.actionSave) {
			// An amount that does not parse returns true at once, consuming the click without
			// saving, while a null amount is sent as 0.0. The transaction_id extra, null for a new
			// transaction, is passed through unchanged.
			if (isFormValid()) presenter?.saveTransaction(
				intent.getBooleanExtra("is_income", false),
				binding.optionFour.stringValue!!,
				binding.optionFive.stringValue?.let { it.toDoubleOrNull() ?: return true } ?: 0.0,
				binding.optionTwo.stringValue!!,
				DateUtils.formatter.parseDate(binding.optionThree.stringValue!!),
				intent.getStringExtra("transaction_id")
			)
			true
		} else super.onOptionsItemSelected(item)
	}

	override fun showTransaction(transaction: Transaction?) {
		transaction?.run {
			// Stored values may carry a sign, so the amount is shown as its absolute value.
			binding.optionFive.stringValue = Math.abs(value).toString()
			binding.optionThree.stringValue = DateUtils.formatter.formatDefault(this.date)
			binding.optionTwo.stringValue = this.currency
			binding.optionFour.stringValue = this.name
			// The reset button appears only after an existing transaction has been loaded.
			binding.button.visibility = View.VISIBLE
			binding.button.setOnClickListener {
				presenter?.resetTransaction(this.localId)
			}
		}
	}

	/**
	 * Reports success to the caller and closes the form.
	 */
	override fun onTransactionSaved(transaction: Transaction?) {
		setResult(Activity.RESULT_OK)
		finish()
	}
}
