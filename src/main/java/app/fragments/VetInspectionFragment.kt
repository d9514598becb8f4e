/*
 * Shows and edits an apiary's veterinary inspection, made of a date chosen in a picker and a note
 * text. The arguments carry the apiary, an optional existing inspection and the edit mode, and
 * onCreate reads them before the view is built. onViewCreated fills the date and text from the
 * existing inspection, or uses today's date when there is none. onSaveRequested either updates
 * that inspection or builds a new one from the fields, and passes it to the presenter. Presenter
 * errors are shown as a toast, and an empty result closes the hosting activity.
 */
package app.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import app.databinding.CardSelectionBinding2
import app.enums.EditionMode
import app.presenter.InspectionPresenter2
import app.presenter.SimpleViewContract
import app.util.DateUtils.Companion as DateFormatter
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.VetInspection
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

class VetInspectionFragment : BaseHiltFragmentB(), SimpleViewContract,
    DatePickerDialog.OnDateSetListener {

    var presenter: InspectionPresenter2? = null
        @Inject set

    /**
     * Set in onCreate; the !! there fails if the apiary argument is missing.
     */
    private lateinit var apiary: Apiary
    private var binding: CardSelectionBinding2? = null
    private var editMode = EditionMode.VIEW
    /**
     * Non-null means an existing record: its fields are prefilled, the extra button is shown, and
     * saving edits this object.
     */
    private var vetInspection: VetInspection? = null
    private var listener: NoteView? = null

    override fun inject() {
        (generatedComponent() as VetInspectionFragmentBinder).bindVetInspectionFragment(this)
    }

    companion object {
        fun newInstance(apiary: Apiary, editMode: EditionMode?, vetInspection: VetInspection?) = VetInspectionFragment().apply {
            arguments = Bundle().apply {
                putParcelable("apiary", apiary)
                putParcelable("vet", vetInspection)
                putSerializable("edit_mode", editMode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            apiary = getParcelable("apiary")!!
            // A missing or wrong-typed mode falls back to VIEW through the safe cast.
            editMode = getSerializable("edit_mode") as? EditionMode ?: EditionMode.VIEW
            vetInspection = getParcelable("vet")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter?.attachView(this)
        binding = CardSelectionBinding2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (vetInspection != null) {
            // The date is kept as formatted text that is later parsed back, so formatDate and
            // parseDate must agree on the format.
            binding!!.selectionView.stringValue = DateFormatter.formatDate(vetInspection!!.created)
            binding!!.editText.setText(vetInspection!!.note)
        } else {
            binding!!.selectionView.stringValue = DateFormatter.formatDate(Date())
        }

        // Only VIEW mode turns off editing of the date field.
        binding!!.selectionView.setEdition(editMode != EditionMode.VIEW)

        binding!!.selectionView.setOnClickListener {
            // The picker always opens on today's date, not on the date already shown.
            DatePickerDialog(requireContext(), this, DateFormatter.currentYear(),
                DateFormatter.currentMonth(), DateFormatter.currentDay())
                .show()
        }

        if (vetInspection != null) {
            binding!!.button.visibility = View.VISIBLE
            // Only an existing inspection gets the button; it calls saveVetInspection, which asks
            // the presenter to delete that inspection.
            binding!!.button.setOnClickListener { saveVetInspection() }
        }
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The picker's month is zero-based, as GregorianCalendar expects, so March arrives as 2.
        binding!!.selectionView.stringValue = DateFormatter.formatCalendar(GregorianCalendar(year, month, dayOfMonth))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onDetach() {
        listener?.let { listener = null }
        super.onDetach()
    }

    override fun showLoading() = Unit

    override fun hideLoading() = Unit

    override fun showError(th: Throwable) {
        // Falls back to the default error text when the throwable has no message.
        Toast.makeText(requireContext(), th.message ?: getString(R.string.default_error), Toast.LENGTH_LONG).show()
    }

    override fun allowsEditing(): Boolean {
        return true
    }

    override fun onNothingFound() {
        activity?.finish()
    }

    private fun createVetInspection(apiary: Apiary): VetInspection {
        // Combines the typed note, the date parsed from the field and the apiary's localId.
        return presenter!!.buildInspection(
            binding!!.editText.text.toString(),
            DateFormatter.parseDate(binding!!.selectionView.stringValue!!),
            apiary.localId
        )
    }

    override fun onSaveRequested(inspectionId: String, date: Date) {
        // The parameters are not read; the date and text come from the screen fields.
        if (vetInspection != null) {
            vetInspection!!.created = DateFormatter.parseDate(binding!!.selectionView.stringValue!!)
            vetInspection!!.note = binding!!.editText.text.toString()
            presenter?.completeInspection(vetInspection!!)
        } else {
            presenter?.updateInspection(createVetInspection(apiary))
        }
    }

    fun saveVetInspection() {
        vetInspection?.let {
            presenter?.deleteInspection(it)
        }
    }
}
