/*
 * Runnable that SDKController.nativeCall posts to the UI thread for action 2. It holds the
 * purchase fields read from the message bundle and calls pay on the stored ISDK with contentId,
 * name and price.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final class PayTask implements Runnable {

    final ISDK sdk;
    final String contentId;
    final String name;
    final String price;
    final String purchaseId;
    final String notifyUrl;
    final CBundle bundle;

    PayTask(ISDK sdk, String contentId, String name, String price, String purchaseId, String notifyUrl, CBundle bundle) {
        this.sdk = sdk;
        this.contentId = contentId;
        this.name = name;
        this.price = price;
        this.purchaseId = purchaseId;
        this.notifyUrl = notifyUrl;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        sdk.pay(contentId, name, price);
    }
}
