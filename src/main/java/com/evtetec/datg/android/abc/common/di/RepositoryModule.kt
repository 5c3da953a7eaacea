/*
 * Provides the app's repositories and the video-progress data sources as singletons. Most
 * repositories are Kyln-backed implementations built from the Context, while the guide repository
 * lives only in memory. Two RxJava schedulers are bound under the ObserveOn and SubscribeOn
 * qualifiers and feed the video-progress sources. The local source reads through the DAO obtained
 * from VideoProgressDatabase.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context
import android.view.accessibility.CaptioningManager
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepositoryKyln
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository
import com.evtetec.datg.android.abc.common.repository.AppConfigRepositoryKyln
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository
import com.evtetec.datg.android.abc.common.repository.SessionRepository
import com.evtetec.datg.android.abc.common.repository.SessionRepositoryKyln
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepositoryKyln
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.guide.GuideRepositoryInMemory
import com.evtetec.datg.kyln.KylnInternalStorage
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressLocalDataSource
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressRemoteDataSource
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDatabase
import com.evtetec.datg.novacorps.player.videoprogress.di.Local
import com.evtetec.datg.novacorps.player.videoprogress.di.ObserveOn
import com.evtetec.datg.novacorps.player.videoprogress.di.Remote
import com.evtetec.datg.novacorps.player.videoprogress.di.SubscribeOn
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideAppConfigRepository(context: Context): AppConfigRepository {
        return AppConfigRepositoryKyln(context)
    }

    @Provides
    @Singleton
    fun provideAuthenticationRepository(context: Context): AuthenticationRepository {
        return AuthenticationRepositoryKyln(context)
    }

    /**
     * This KylnInternalStorage is bound without a qualifier, so any injection point asking for a
     * plain KylnInternalStorage receives the "captioning_pref" store. provideCaptioningRepository
     * depends on exactly that.
     */
    @Provides
    @Singleton
    fun provideCaptioningKyln(context: Context) = KylnInternalStorage("captioning_pref", context)

    /**
     * The repository is handed both the captioning_pref storage and the platform
     * CaptioningManager, which is fetched from Context.CAPTIONING_SERVICE and cast to its type.
     */
    @Provides
    @Singleton
    fun provideCaptioningRepository(
        context: Context,
        captioningKyln: KylnInternalStorage
    ) = CaptioningRepository(
        captioningKyln,
        context.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager
    )

    @Provides
    @Singleton
    fun provideGuideRepository(): GuideRepository = GuideRepositoryInMemory()

    /**
     * Despite the provider's name, this binds SessionRepository to its Kyln-backed implementation.
     */
    @Provides
    @Singleton
    fun provideLastPageInformationRepository(context: Context): SessionRepository {
        return SessionRepositoryKyln(context)
    }

    /**
     * Binds the Android main thread as the ObserveOn Scheduler. Of the providers here, only the
     * remote video-progress source takes it.
     */
    @ObserveOn
    @Provides
    @Singleton
    fun provideObserveOnScheduler(): Scheduler = AndroidSchedulers.mainThread()

    /**
     * Binds the RxJava io() pool as the SubscribeOn Scheduler, which both the local and the remote
     * video-progress sources receive.
     */
    @SubscribeOn
    @Provides
    @Singleton
    fun provideSubscribeOnScheduler(): Scheduler = Schedulers.io()

    /**
     * The Brand comes from BuildConfigModule's provideBrand, so user config is created for the
     * brand parsed there.
     */
    @Provides
    @Singleton
    fun provideUserConfigRepository(context: Context, brand: Brand): UserConfigRepository {
        return UserConfigRepositoryKyln(context, brand)
    }

    //
    // - Video Progress
    //

    @Provides
    @Singleton
    fun provideVideoProgressDao(context: Context): VideoProgressDao {
        // The DAO is taken from the database object returned by VideoProgressDatabase.getInstance,
        // and singleton scope keeps one DAO for the whole graph.
        return VideoProgressDatabase.getInstance(context).videoProgressDao()
    }

    /**
     * The Local and Remote qualifiers separate two bindings of the same VideoProgressDataSource
     * type. Without them, Dagger would report a duplicate binding.
     */
    @Local
    @Provides
    @Singleton
    fun provideVideoProgressLocalDataSource(
        dao: VideoProgressDao,
        @SubscribeOn subscribeOn: Scheduler
    ): VideoProgressDataSource {
        return VideoProgressLocalDataSource(
            videoProgressDao = dao,
            subscribeOn = subscribeOn
        )
    }

    /**
     * Unlike the local source, the remote source gets both schedulers and no DAO.
     */
    @Remote
    @Provides
    @Singleton
    fun provideVideoProgressRemoteDataSource(
        @ObserveOn observeOn: Scheduler,
        @SubscribeOn subscribeOn: Scheduler
    ): VideoProgressDataSource {
        return VideoProgressRemoteDataSource(
            observeOn = observeOn,
            subscribeOn = subscribeOn
        )
    }
}
