/*
 * Builds the SDK's root Dagger graph. The builder takes the Context and the app CoroutineScope,
 * and the listed modules supply everything else. The graph then serves the SdkDependencies getters
 * and injects into the initializer and the locale receiver. createComponent must run before
 * anything reads component, because reading a lateinit property before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package com.welvono.sdk.internal.di

import android.content.Context
import app.di.ConfigModule
import app.di.SessionModule
import app.di.StorageModule
import app.di.SupportModule
import com.welvono.sdk.config.TravelSdkInitializer
import com.welvono.sdk.internal.analytics.di.AnalyticsModule
import com.welvono.sdk.internal.core.utils.LocaleChangeReceiver
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope

@Singleton
@Component(
    modules = [
        com.welvono.sdk.internal.core.di.CoreModule::class,
        com.welvono.sdk.internal.network.di.NetworkModule::class,
        com.welvono.sdk.internal.network.di.UseCaseBindingModule::class,
        AnalyticsModule::class,
        SupportModule::class,
        ConfigModule::class,
        StorageModule::class,
        SessionModule::class
    ]
)
internal interface SdkComponent : SdkDependencies {

    fun injectInitializer(initializer: TravelSdkInitializer)
    fun injectReceiver(receiver: LocaleChangeReceiver)
    companion object {
        // Assigned only by createComponent. A second call replaces the held graph, so singletons
        // come from a new graph.
        lateinit var component: SdkComponent
            private set

        fun createComponent(context: Context, appScope: CoroutineScope): SdkComponent {
            component = TravelSdkComponent.builder()
                .setContext(context)
                .setAppScope(appScope)
                .build()
            return component
        }
    }

    @Component.Builder
    interface Builder {
        /**
         * Both instances must be set before build(), because Dagger's generated builder checks
         * that each required binding is present.
         */
        @BindsInstance fun setContext(context: Context): Builder
        @BindsInstance fun setAppScope(appScope: CoroutineScope): Builder
        fun build(): SdkComponent
    }
}
