package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * Collects one initializer per ViewModel class and turns them into a single factory; adding the
 * same class twice keeps both entries.
 */
class ViewModelFactoryBuilder {
    private val initializers = mutableListOf<ViewModelInitializer<*>>()
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: ((creationExtras: CreationExtras) -> T) ) {
        initializers.add(
            ViewModelInitializer(
                javaClass = clazz.java,
                initializer = initializer
            )
        )
    }

    fun build(): ViewModelProvider.Factory{
        // The factory receives a snapshot of the current list, so initializers added after build()
        // do not reach it.
        return ViewModelFactory(*initializers.toTypedArray())
    }

}
