package interfaces

/**
 * The saved list's name for the listener BaseActivity tells once ad and billing setup has
 * answered; it is the same contract.
 */
interface CompleteListener : CameraContract
