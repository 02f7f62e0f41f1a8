/*
 * Wraps the lifecycle library's InitializerViewModelFactoryBuilder: addInitializer registers a
 * creation lambda for one ViewModel class, and build returns a ViewModelProvider.Factory made from
 * those registrations.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {
    private val initializers = InitializerViewModelFactoryBuilder()
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: ((creationExtras: CreationExtras) -> T) ) {
        initializers.addInitializer(clazz, initializer)
    }

    fun build(): ViewModelProvider.Factory{
        return initializers.build()
    }

}
