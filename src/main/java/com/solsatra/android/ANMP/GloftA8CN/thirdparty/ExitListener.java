/*
 * Listener that MulBillingSdk.exitGame hands to MulBilling.exitGame; a() ends the game through
 * GameChina.exitGame, and b() does nothing.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.GameChina;

final class ExitListener implements com.gl.bw.b {
    final MulBillingSdk owner;

    ExitListener(MulBillingSdk owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        GameChina.exitGame();
    }

    @Override
    public final void b() {
    }
}
