/*
 * Cancellation token that never reports cancellation; a registered listener is never called and an
 * unrelated fresh token is returned.
 */
package com.privitra.altimeter.activities

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

class NoCancellationToken : CancellationToken() {
    override fun onCanceledRequested(listener: OnTokenCanceledListener) = CancellationTokenSource().token

    override fun isCancellationRequested() = false
}
