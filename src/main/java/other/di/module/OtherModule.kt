/*
 * Dagger module with no bindings, installed by OtherComponent.
 */
package other.di.module

import dagger.Module

@Module
object OtherModule {}
