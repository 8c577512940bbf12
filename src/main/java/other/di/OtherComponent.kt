/*
 * Dagger subcomponent that injects OtherFragment and Other2Fragment using OtherModule and the
 * parent graph. FeatureScope bindings live as long as one instance of this component.
 */
package other.di

import com.welvono.sdk.feature.other.ui.fragments.Other2Fragment
import com.welvono.sdk.feature.other.ui.fragments.OtherFragment
import com.welvono.sdk.internal.di.FeatureScope
import dagger.Subcomponent
import other.di.module.OtherModule

@FeatureScope
@Subcomponent(modules = [OtherModule::class])
internal interface OtherComponent {
    fun inject(target: OtherFragment)
    fun inject(target: Other2Fragment)
}
