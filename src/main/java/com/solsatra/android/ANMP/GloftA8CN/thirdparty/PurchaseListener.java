/*
 * Listener that MulBillingSdk.pay passes to MulBilling.doBilling. Its three a overloads send
 * callback codes through the owner: 3 with no arguments, 2 with a request only, and 0 with a
 * request and a response.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.gl.bw.a_2;

final class PurchaseListener implements com.gl.bw.e {
    final MulBillingSdk owner;

    PurchaseListener(MulBillingSdk owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        owner.sendCallback(3 , null);
    }

    @Override
    public final void a(com.gl.bw.d request) {
        owner.sendCallback(2 , null);
    }

    @Override
    public final void a(com.gl.bw.d request, a_2 response) {
        owner.sendCallback(0 , null);
    }
}
