package interfaces

/**
 * Told by BaseActivity once the screen's ad and billing setup has answered.
 */
interface CompleteListener {
    fun onComplete()
}
