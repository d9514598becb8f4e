/*
 * Defines the Dagger subcomponent Hilt's view-model factory builds when it creates a keyed view
 * model. Its modules gather the provider maps of the three ViewModels classes. The factories entry
 * point hands that map to the factory.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;

/** One per view model that Hilt's factory creates; it holds the map of the app's view models. */
@ViewModelScoped
@Subcomponent(modules = {HiltWrapper_HiltViewModelFactory_ViewModelModule.class, SettingsViewModels.ViewModelModule.class,
        StoreViewModels.ViewModelModule.class, ReportViewModels.ViewModelModule.class})
public interface AppViewModelComponent extends GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
        /**
         * The SavedStateHandle and lifecycle of the view model being created are bound here, so
         * any provider in the map may take them as parameters.
         */
        @BindsInstance
        @Override
        Builder savedStateHandle(SavedStateHandle handle);

        @BindsInstance
        @Override
        Builder viewModelLifecycle(ViewModelLifecycle lifecycle);

        @Override
        AppViewModelComponent build();
    }
}
