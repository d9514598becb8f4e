/*
 * Defines the root Dagger component for the app, holding the @Singleton bindings of the network
 * and database modules. It is created once from a Context through the factory. Through ChildModule
 * it is the parent of the activity-retained component.
 */
package app.di;

import android.content.Context;

import com.supersonic.evvaria.BeeAppliaction;

import app.di3.DatabaseModule;
import app.di3.NetworkModule;
import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Module;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

import javax.inject.Singleton;

import receiver.UnauthorizedReceiverMembers;

/**
 * The app's dependency graph: one instance, owned by the application. Screens reach it through
 * Hilt's runtime managers, which ask it for the builder of the activity-retained component below.
 */
@Singleton
@Component(modules = {NetworkModule.class, DatabaseModule.class, AppComponent.ChildModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class})
public interface AppComponent extends
        GeneratedComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        UnauthorizedReceiverMembers, FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    // Fills the application's @Inject members; BaseApplication calls it once from onCreate.
    void injectBeeAppliaction(BeeAppliaction application);

    @Component.Factory
    interface Factory {
        AppComponent create(@BindsInstance Context context);
    }

    @Module(subcomponents = AppRetainedComponent.class)
    interface ChildModule {
        /**
         * Hands Hilt the builder of the retained component through the entry point this interface
         * extends.
         */
        @Binds
        ActivityRetainedComponentBuilder retainedComponentBuilder(AppRetainedComponent.Builder builder);
    }
}
