package helpers

/**
 * Whether a full-screen ad is on screen, so no second one is shown over it.
 */
object AdHelper {
    private var showingAd = false

    fun isShowingAd() = showingAd

    fun setShowingAd(showing: Boolean) {
        showingAd = showing
    }
}
