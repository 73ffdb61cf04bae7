/*
 * Runnable that SDKController.nativeCall posts to the UI thread for action 5; it calls exitGame on
 * the stored ISDK.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final class ExitTask implements Runnable {

    final ISDK sdk;
    final CBundle bundle;

    ExitTask(ISDK sdk, CBundle bundle) {
        this.sdk = sdk;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        sdk.exitGame();
    }
}
