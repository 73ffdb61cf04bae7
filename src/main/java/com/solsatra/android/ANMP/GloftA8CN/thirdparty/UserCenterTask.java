/*
 * Runnable that SDKController.nativeCall posts to the UI thread for action 7; it calls the final
 * ISDK.showUserCenter, which sends code 0.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final class UserCenterTask implements Runnable {

    final ISDK sdk;
    final CBundle bundle;

    UserCenterTask(ISDK sdk, CBundle bundle) {
        this.sdk = sdk;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        sdk.showUserCenter();
    }
}
