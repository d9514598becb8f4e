/*
 * Registers one view model with Hilt's factory in two halves: its key on the activity component
 * and its provider on the view-model component. The factory uses the key to choose this path and
 * the map to build the instance.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.report.ReportConfigViewModel;
import app.repository.ApiaryRepository;
import app.repository.UserRepository;
import app.util.UserSession;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/** The view model of the report configuration screen, made by Hilt's view-model factory from the graph. */
public final class ReportViewModels {
    private ReportViewModels() {
    }

    /** On the view-model component: how the view model is made. */
    @Module
    public interface ViewModelModule {
        /**
         * A new instance on each call; the repositories and session come from bindings visible to
         * the view-model component.
         */
        @Provides
        @IntoMap
        @ClassKey(ReportConfigViewModel.class)
        @HiltViewModelMap
        static ViewModel reportConfigViewModel(UserRepository userRepository, ApiaryRepository apiaryRepository, UserSession session) {
            return new ReportConfigViewModel(userRepository, apiaryRepository, session);
        }
    }

    /** On the activity component: the view model the factory makes rather than its own constructor. */
    @Module
    public interface KeyModule {
        @Provides
        @IntoMap
        @ClassKey(ReportConfigViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean reportConfigViewModelKey() {
            // The factory checks for the class key; true is just the map value.
            return true;
        }
    }
}
