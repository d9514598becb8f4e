/*
 * Defines the middle layer of the Hilt graph: a child of AppComponent and the parent of both the
 * activity and the view-model components. Because both descend from it, an @ActivityRetainedScoped
 * binding is one instance shared by an activity's graph and the view models created for it.
 */
package app.di;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.scopes.ActivityRetainedScoped;

/** Lives as long as an activity across configuration changes; parent of activities and view models. */
@ActivityRetainedScoped
@Subcomponent(modules = {HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        HiltWrapper_SavedStateHandleModule.class, AppRetainedComponent.ChildModule.class})
public interface AppRetainedComponent extends GeneratedComponent, ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
        @BindsInstance
        @Override
        Builder savedStateHandleHolder(SavedStateHandleHolder holder);

        @Override
        AppRetainedComponent build();
    }

    // Registers both children and binds their builders to the Hilt builder types; Hilt's activity
    // manager and view-model factory request them by those types.
    @Module(subcomponents = {AppActivityComponent.class, AppViewModelComponent.class})
    interface ChildModule {
        @Binds
        ActivityComponentBuilder activityComponentBuilder(AppActivityComponent.Builder builder);

        @Binds
        ViewModelComponentBuilder viewModelComponentBuilder(AppViewModelComponent.Builder builder);
    }
}
