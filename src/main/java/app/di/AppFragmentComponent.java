/*
 * Defines the per-fragment Dagger subcomponent, created through the builder that
 * AppActivityComponent binds for FragmentComponentBuilder. It lists no modules of its own, so
 * apart from the bound Fragment every binding comes from the activity component and its ancestors.
 * The extended binder and injector interfaces fold their injection methods into this one type.
 * DefaultViewModelFactories.FragmentEntryPoint lets fragments get Hilt's view-model factory.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.fragments.ApiaryInspectionsFragmentBinder;
import app.fragments.VetInspectionFragmentBinder;
import app.fragments.ApiaryListFragmentBinder;
import app.fragments.CalendarFragmentBinder;
import app.fragments.HiveTasksComponent;
import app.fragments.DasboardFragmentBinder;
import app.fragments.HarvestEditFragmentBinder;
import app.fragments.FamilyFragmentBinder;
import app.fragments.HiveDetailsFragmentBinder;
import app.fragments.HiveSelectFragmentBinder;
import app.fragments.MedicinesFragmentBinder;
import app.fragments.HiveInfoFragment2Binder;
import app.fragments.HiveInfoFragmentBinder;
import app.fragments.InspectionFragmentBinder;
import app.inspection.history.QueenHistoryFragment;
import app.inspection.history.HiveHistoryFragment;
import app.inspection.history.HiveHistoryFragment2;
import app.inspection.history.FamilyHistoryFragment;
import app.fragments.HiveListFragmentBinder;
import app.ui.transactions.TransactionFragmentsBinder;
import app.fragments.FeedingFragmentBinder;
import app.fragments.HiveFramesFragmentBinder;
import app.fragments.HiveInspectionsFragmentBinder;
import app.fragments.NoteFragmentBinder;
import app.fragments.MedicineEditorFragmentBinder;
import app.fragments.QueenEditFragmentBinder;
import com.supersonic.evvaria.activities.AccountInjector;
import com.supersonic.evvaria.activities.SettingsInjector;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.scopes.FragmentScoped;

/** One per fragment; it injects each fragment through the entry point its base class casts to. */
@FragmentScoped
@Subcomponent
public interface AppFragmentComponent extends GeneratedComponent, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
        DasboardFragmentBinder, ApiaryListFragmentBinder, HiveListFragmentBinder,
        TransactionFragmentsBinder,
        ApiaryInspectionsFragmentBinder, VetInspectionFragmentBinder,
        NoteFragmentBinder, FeedingFragmentBinder, HiveFramesFragmentBinder, HiveInspectionsFragmentBinder,
        SettingsInjector, AccountInjector,
        CalendarFragmentBinder, HiveTasksComponent, app.fragments.QueenListFragmentBinder,
        QueenEditFragmentBinder, MedicineEditorFragmentBinder,
        HarvestEditFragmentBinder, app.fragments.InspectionValuesFragmentBinder,
        FamilyFragmentBinder, HiveInfoFragmentBinder, HiveInfoFragment2Binder, InspectionFragmentBinder,
        HiveDetailsFragmentBinder, MedicinesFragmentBinder, HiveSelectFragmentBinder {

    /** The inspection history fragments, which have no entry point of their own. */
    void injectQueenHistoryFragment(QueenHistoryFragment fragment);

    void injectHiveHistoryFragment(HiveHistoryFragment fragment);

    void injectHiveHistoryFragment2(HiveHistoryFragment2 fragment);

    void injectFamilyHistoryFragment(FamilyHistoryFragment fragment);

    /**
     * Hilt's fragment component manager gets this builder as a FragmentComponentBuilder, sets the
     * fragment and calls build.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
        @BindsInstance
        @Override
        Builder fragment(Fragment fragment);

        /**
         * The covariant return keeps the full component type, so a caller can cast the result to
         * any of the binder interfaces.
         */
        @Override
        AppFragmentComponent build();
    }
}
