/*
 * Listener passed to MulBilling.showLogo; its a() sends callback code 0 under the owning
 * MulBillingSdk's sdkId.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

final class LogoListener implements com.gl.bw.c {
    final MulBillingSdk owner;

    LogoListener(MulBillingSdk owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.sendCallback(0 , null);
    }
}
