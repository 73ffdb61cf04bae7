/*
 * Base adapter for third-party SDKs, identified by sdkId, whose actions report back to native code
 * through SDKController.nativeCallback. Each default action only sends a callback code: init, pay
 * and login send 2, and the others send 0. A subclass overrides only the actions it supports.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

public abstract class ISDK {
    
    public int sdkId = -1;

    public ISDK(int sdkId) {
        this.sdkId = sdkId;
    }

    public void init() {
        sendCallback(2 , null);
    }

    protected final void sendCallback(int callbackId, ActionMessage message) {
        SDKController.nativeCallback(sdkId, callbackId, null);
    }

    public void pay(String contentId, String name, String price) {
        sendCallback(2 , null);
    }

    public void login() {
        sendCallback(2 , null);
    }

    public void showLogo() {
        sendCallback(0 , null);
    }

    public void showMoreGames() {
        sendCallback(0 , null);
    }

    public void exitGame() {
        sendCallback(0 , null);
    }

    /**
     * showUserCenter and submitPlayerInfo are final, so every adapter sends code 0 for them.
     */
    public final void showUserCenter() {
        sendCallback(0 , null);
    }

    public final void submitPlayerInfo() {
        sendCallback(0 , null);
    }
}
