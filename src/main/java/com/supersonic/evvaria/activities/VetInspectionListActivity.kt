/*
 * Lists one apiary's vet inspections. onCreate resolves the apiary through the presenter and sets
 * up the toolbar, list and add button. Each onResume then asks the presenter to load, and the
 * presenter answers through showHives.
 */
package com.supersonic.evvaria.activities

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FabListBinding2
import app.frame.ui.InspectionAdapter
import app.intents.VetInspectionNewIntents
import app.presenter.ApiaryHivesPresenter
import app.presenter.ApiaryHivesView
import com.supersonic.evvaria.R
import com.supersonic.evvaria.mvp.model.Apiary
import com.supersonic.evvaria.mvp.model.VetInspection
import javax.inject.Inject

/**
 * The vet inspections of one apiary ("apiary_id"): a row opens one for editing, the add button a
 * new one. The list is read again whenever the screen comes back.
 */
class VetInspectionListActivity : VetInspectionListBaseActivity(), ApiaryHivesView {

    @Inject
    @JvmField
    var presenter: ApiaryHivesPresenter? = null

    private lateinit var binding: FabListBinding2
    private lateinit var apiary: Apiary

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FabListBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.included.toolbar)
        setupActionBar()
        // Each !! is a precondition: an uninjected presenter, a missing apiary_id extra, or an id
        // with no stored apiary throws here.
        apiary = presenter!!.findApiary(intent.getStringExtra("apiary_id")!!)!!
        supportActionBar?.title = getString(R.string.menu_vet_inspection)
        supportActionBar?.subtitle = apiary.name
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.fab.setOnClickListener {
            startActivity(VetInspectionNewIntents.createVetInspectionNewIntent(this, apiary))
        }
        // Attached in onCreate, so the view is in place before the first load in onResume.
        presenter?.attachView(this)
        applyScreenSettings()
    }

    override fun onResume() {
        super.onResume()
        presenter?.loadHives(apiary.localId)
    }

    override fun showHives(inspections: List<VetInspection>) {
        // A fresh adapter per load replaces the old one, and the empty text shows only for an
        // empty list.
        binding.list.adapter = InspectionAdapter(this, inspections, apiary)
        binding.emptyText.visibility = if (inspections.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
