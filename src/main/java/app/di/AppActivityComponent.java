/*
 * Defines the Dagger subcomponent Hilt builds for each activity, under the activity-retained
 * component. Its Builder takes the Activity as a bound instance. The included modules add Hilt's
 * activity bindings and the view-model key sets from the three ViewModels classes. ChildModule
 * makes the fragment component a child, so each fragment graph sees everything bound here. The
 * extended interfaces only add their injection and accessor methods to this one component, which
 * is why screens can cast it to whichever interface they need.
 */
package app.di;

import android.app.Activity;

import app.intents.AccountActivityMembers;
import app.intents.BaseActivityMembers;
import app.intents.ApiarySelectListActivityMembers;
import app.intents.DashboardActivityMembers;
import app.intents.HiveListActivityMembers;
import app.intents.MessageActivityMembers;
import app.intents.MessagesActivityMembers;
import app.intents.HiveNFCActivityMembers;
import app.intents.HiveDetailsActivityMembers;
import app.intents.HiveHarvestActivityMembers;
import app.intents.NewApiaryActivityMembers;
import app.intents.NewTaskActivityMembers;
import app.intents.NfcActionActivityMembers;
import app.intents.NfcTagRemoveActivityMembers;
import app.intents.NewFrameActivityMembers;
import app.intents.NewHiveActivityMembers;
import app.intents.NewTransactionActivityMembers;
import app.intents.NfcTagReaderActivityMembers;
import app.intents.PurchasesActivityMembers;
import app.intents.SettingsActivityMembers;
import app.intents.SplashActivityMembers;
import app.intents.TaskListActivityMembers;
import app.intents.VetInspectionListActivityMembers;
import app.presenter.AppSession;
import app.presenter.FeedingGroupContract;
import app.presenter.GroupActionContract;
import app.presenter.HarvestGroupContract;
import app.presenter.QueenExchangeContract;
import com.supersonic.evvaria.activities.ApiaryHivesActivity;
import com.supersonic.evvaria.activities.registration.OnboardingWelcomeActivity;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityScoped;
import inspection.intents.DiffView;
import inspection.intents.InspectionPhotoContract;
import registration.injectors.AuditListener;
import report.injectors.ReportConfigContract;
import report.injectors.ReportContract;
import registration.injectors.EmailRegistrationContract;
import registration.injectors.InitialContract;
import registration.injectors.RaceType;

/**
 * One per activity. It injects each screen through the entry point its base class casts the
 * component to.
 */
@ActivityScoped
@Subcomponent(modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
        AppActivityComponent.ChildModule.class, SettingsViewModels.KeyModule.class,
        StoreViewModels.KeyModule.class, ReportViewModels.KeyModule.class})
public interface AppActivityComponent extends GeneratedComponent, ActivityComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        NewApiaryActivityMembers,
        HiveHarvestActivityMembers,
        HiveListActivityMembers, ApiarySelectListActivityMembers, VetInspectionListActivityMembers,
        NewTransactionActivityMembers,
        SplashActivityMembers, InitialContract, EmailRegistrationContract, AuditListener, RaceType,
        BaseActivityMembers, DashboardActivityMembers,
        SettingsActivityMembers, AccountActivityMembers, TaskListActivityMembers,
        MessagesActivityMembers, MessageActivityMembers,
        PurchasesActivityMembers, ReportContract, ReportConfigContract,
        NewTaskActivityMembers,
        NfcTagReaderActivityMembers, HiveNFCActivityMembers, NewHiveActivityMembers, HiveDetailsActivityMembers,
        NfcActionActivityMembers, NfcTagRemoveActivityMembers,
        DiffView, InspectionPhotoContract, NewFrameActivityMembers,
        GroupActionContract, FeedingGroupContract, HarvestGroupContract, AppSession, QueenExchangeContract {

    // A members-injection method: Dagger fills the @Inject members of the given activity from this
    // component, and they stay unset until something calls it.
    void injectOnboardingWelcomeActivity(OnboardingWelcomeActivity activity);

    void injectApiaryHivesActivity(ApiaryHivesActivity activity);

    // The builder Hilt's activity component manager receives as an ActivityComponentBuilder;
    // activity must be set before build, or Dagger's build throws.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
        @BindsInstance
        @Override
        Builder activity(Activity activity);

        /**
         * The covariant return keeps the full component type, so a caller holding the Hilt builder
         * interface still gets every injection method.
         */
        @Override
        AppActivityComponent build();
    }

    // Declares AppFragmentComponent as a child and binds its builder to the
    // FragmentComponentBuilder type Hilt asks for, so fragments of this activity get a component
    // whose parent is this one.
    @Module(subcomponents = AppFragmentComponent.class)
    interface ChildModule {
        @Binds
        FragmentComponentBuilder fragmentComponentBuilder(AppFragmentComponent.Builder builder);
    }
}
