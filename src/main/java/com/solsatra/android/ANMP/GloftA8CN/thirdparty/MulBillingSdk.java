/*
 * Adapter that routes actions to the MulBilling library, passing GameChina.instance as context,
 * and registers under sdkId 0. init, login and showMoreGames send callback code 0 right after
 * their call. pay and showLogo send nothing themselves and leave reporting to PurchaseListener and
 * LogoListener.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.GameChina;
import com.gl.mul.billing.MulBilling;

public final class MulBillingSdk extends ISDK {

    public MulBillingSdk(int id) {
        super(0);
    }

    @Override
    public final void init() {
        MulBilling.init(GameChina.instance, "", "");
        sendCallback(0 , null);
    }

    @Override
    public final void pay(String contentId, String name, String price) {
        MulBilling.doBilling(GameChina.instance, contentId, name, price, new PurchaseListener(this));
    }

    @Override
    public final void login() {
        sendCallback(0 , null);
    }

    @Override
    public final void showLogo() {
        MulBilling.showLogo(GameChina.instance, new LogoListener(this));
    }

    @Override
    public final void showMoreGames() {
        MulBilling.showMoreGames(GameChina.instance);
        sendCallback(0 , null);
    }

    @Override
    public final void exitGame() {
        MulBilling.exitGame(GameChina.instance, new ExitListener(this));
        // Code 3 is sent here right after ExitListener is handed over, independently of the
        // listener.
        sendCallback(3 , null);
    }
}
