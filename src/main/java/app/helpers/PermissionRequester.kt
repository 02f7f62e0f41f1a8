package app.helpers

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.binding.DialogAppUpdateCheckBinding
import app.binding.DialogBuyAdfreePendingBinding
import androidx.viewbinding.ViewBinding
import com.common.module.utils.SCREEN_WIDTH
import com.privitra.altimeter.R

/**
 * The home screen's notices: no connection, update check and a purchase still pending.
 */
object PermissionRequester {
    fun showNetworkError(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.no_internet_title)
            .setMessage(R.string.no_internet_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun checkForUpdates(activity: Activity) {
        val binding = DialogAppUpdateCheckBinding.inflate(activity.layoutInflater)
        val dialog = showDialog(activity, binding)
        binding.ivClose.setOnClickListener { dialog.dismiss() }
        binding.tvUpdateNow.setOnClickListener {
            dialog.dismiss()
            activity.rateApp()
        }
    }

    fun showPurchasePending(activity: Activity) {
        val binding = DialogBuyAdfreePendingBinding.inflate(activity.layoutInflater)
        val dialog = showDialog(activity, binding)
        binding.tvBuy.setOnClickListener { dialog.dismiss() }
    }

    private fun showDialog(activity: Activity, binding: ViewBinding): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(SCREEN_WIDTH - SCREEN_WIDTH / 10, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        return dialog
    }

    /**
     * My Altitude's save: the picture goes to the app's own folder (getExternalFilesDir), which
     * needs no runtime permission, so this shows the progress bar, hides the save button against a
     * second tap and hands the name of the app's folder on to [onGranted].
     */
    fun withProgress(
        activity: Activity,
        onGranted: (String) -> Unit,
        progressBar: android.widget.ProgressBar,
        button: android.view.View
    ) {
        progressBar.visibility = android.view.View.VISIBLE
        button.visibility = android.view.View.GONE
        onGranted(java.io.File(activity.rootDir()).name)
    }
}
