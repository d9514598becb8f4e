/*
 * Registers three settings view models with Hilt's factory. ViewModelModule puts a provider for
 * each under its class key on the view-model component. KeyModule puts the same keys on the
 * activity component, so the factory builds them from the graph rather than handing them to the
 * default factory. Adding a view model means an entry with the same ClassKey in both interfaces.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.apiary.ApiarySearchViewModel;
import app.apiary.sync.ApiarySyncViewModel;
import app.repository.ApiaryRepository;
import app.repository.UserRepository;
import app.session.SessionViewModel;
import app.util.UserSession;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The view models of the sync and devices settings screens, which Hilt's view-model factory makes
 * from the graph when a screen asks its activity for one.
 */
public final class SettingsViewModels {
    private SettingsViewModels() {
    }

    /** On the view-model component: how each view model is made. */
    @Module
    public interface ViewModelModule {
        /**
         * Each call builds a fresh instance; the owner's ViewModelStore keeps the one it gets, so
         * later requests from that owner reuse it.
         */
        @Provides
        @IntoMap
        @ClassKey(ApiarySyncViewModel.class)
        @HiltViewModelMap
        static ViewModel syncViewModel(UserRepository userRepository, ApiaryRepository apiaryRepository, UserSession session) {
            return new ApiarySyncViewModel(userRepository, apiaryRepository, session);
        }

        @Provides
        @IntoMap
        @ClassKey(SessionViewModel.class)
        @HiltViewModelMap
        static ViewModel sessionViewModel(UserRepository userRepository, ApiaryRepository apiaryRepository, UserSession session) {
            return new SessionViewModel(userRepository, apiaryRepository, session);
        }

        /**
         * Takes only the apiary repository, unlike the two providers above.
         */
        @Provides
        @IntoMap
        @ClassKey(ApiarySearchViewModel.class)
        @HiltViewModelMap
        static ViewModel apiarySearchViewModel(ApiaryRepository apiaryRepository) {
            return new ApiarySearchViewModel(apiaryRepository);
        }
    }

    /** On the activity component: the view models the factory makes rather than their own constructors. */
    @Module
    public interface KeyModule {
        /**
         * Each key here must match a provider above; a key with no provider makes the factory fail
         * when that view model is asked for.
         */
        @Provides
        @IntoMap
        @ClassKey(ApiarySyncViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean syncViewModelKey() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(SessionViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean sessionViewModelKey() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(ApiarySearchViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean apiarySearchViewModelKey() {
            return true;
        }
    }
}
