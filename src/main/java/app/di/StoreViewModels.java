/*
 * Registers the four store view models with Hilt's factory as two matching halves. ViewModelModule
 * holds providers by class key on the view-model component, and KeyModule holds the same class
 * keys on the activity component. A requested class found among the keys is built from the
 * provider map inside a fresh view-model component; a class missing from the keys goes to the
 * default factory instead.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.repository.ApiaryRepository;
import app.repository.UserRepository;
import app.store.ProductPresenter;
import app.store.StoreListViewModel;
import app.store.StorePresenter;
import app.store.StoreViewModel;
import app.util.UserSession;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The view models of the store and product screens, which Hilt's view-model factory makes from the
 * graph when a screen of the store navigation asks for one.
 */
public final class StoreViewModels {
    private StoreViewModels() {
    }

    /** On the view-model component: how each view model is made. */
    @Module
    public interface ViewModelModule {
        /**
         * Needs no UserSession, like StorePresenter below; the other two take all three
         * dependencies.
         */
        @Provides
        @IntoMap
        @ClassKey(StoreListViewModel.class)
        @HiltViewModelMap
        static ViewModel storeListViewModel(UserRepository userRepository, ApiaryRepository apiaryRepository) {
            return new StoreListViewModel(userRepository, apiaryRepository);
        }

        @Provides
        @IntoMap
        @ClassKey(StoreViewModel.class)
        @HiltViewModelMap
        static ViewModel storeViewModel(UserRepository userRepository, ApiaryRepository apiaryRepository, UserSession session) {
            return new StoreViewModel(userRepository, apiaryRepository, session);
        }

        /**
         * Returned as ViewModel, so it is stored and cleared with its owner like the others.
         */
        @Provides
        @IntoMap
        @ClassKey(StorePresenter.class)
        @HiltViewModelMap
        static ViewModel storePresenter(UserRepository userRepository, ApiaryRepository apiaryRepository) {
            return new StorePresenter(userRepository, apiaryRepository);
        }

        @Provides
        @IntoMap
        @ClassKey(ProductPresenter.class)
        @HiltViewModelMap
        static ViewModel productPresenter(UserRepository userRepository, ApiaryRepository apiaryRepository, UserSession session) {
            return new ProductPresenter(userRepository, apiaryRepository, session);
        }
    }

    /** On the activity component: the view models the factory makes rather than their own constructors. */
    @Module
    public interface KeyModule {
        /**
         * The booleans are only map values; the factory looks at which classes appear as keys, and
         * all four here match the providers above.
         */
        @Provides
        @IntoMap
        @ClassKey(StoreListViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean storeListViewModelKey() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(StoreViewModel.class)
        @HiltViewModelMap.KeySet
        static boolean storeViewModelKey() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(StorePresenter.class)
        @HiltViewModelMap.KeySet
        static boolean storePresenterKey() {
            return true;
        }

        @Provides
        @IntoMap
        @ClassKey(ProductPresenter.class)
        @HiltViewModelMap.KeySet
        static boolean productPresenterKey() {
            return true;
        }
    }
}
