/*
 * Builds SyncService and BackgroundService from the same Context, RxJava-adapted EvvaRiaApi client
 * and TempUserDao. Being unscoped, each injection gets a new service.
 */
package app.di3

import android.content.Context
import app.dao.TempUserDao
import app.network.api.EvvaRiaApi
import app.presenter.BackgroundService
import app.presenter.SyncService
import dagger.Module
import dagger.Provides

@Module
class ServiceModule {
    @Provides
    fun provideSyncService(context: Context, apiRepository: EvvaRiaApi, tempUserDao: TempUserDao): SyncService {
        return SyncService(context, apiRepository, tempUserDao)
    }

    @Provides
    fun provideBackgroundService(context: Context, apiRepository: EvvaRiaApi, tempUserDao: TempUserDao): BackgroundService {
        return BackgroundService(context, apiRepository, tempUserDao)
    }
}
