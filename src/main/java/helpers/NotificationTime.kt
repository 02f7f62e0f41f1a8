package helpers

/**
 * How long after the home screen opens the scheduled notification work starts.
 */
object NotificationTime {
    fun getDelayMinutes(): Long = 120
}
