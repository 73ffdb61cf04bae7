/*
 * Runnable that SDKController.nativeCall posts to the UI thread for action 1; it calls login on
 * the stored ISDK.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final class LoginTask implements Runnable {

    final ISDK sdk;
    final CBundle bundle;

    LoginTask(ISDK sdk, CBundle bundle) {
        this.sdk = sdk;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        sdk.login();
    }
}
