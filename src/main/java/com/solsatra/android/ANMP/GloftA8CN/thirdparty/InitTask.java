/*
 * Runnable that SDKController.nativeCall posts to the UI thread for action 0; it calls init on the
 * stored ISDK.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final class InitTask implements Runnable {

    final ISDK sdk;
    final CBundle bundle;

    InitTask(ISDK sdk, CBundle bundle) {
        this.sdk = sdk;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        sdk.init();
    }
}
