package com.solsatra.android.ANMP.GloftA8CN;

import android.app.Activity;
import android.os.Bundle;

import com.solsatra.android.ANMP.GloftA8CN.thirdparty.MulBillingSdk;
import com.solsatra.android.ANMP.GloftA8CN.thirdparty.SDKController;

/**
 * The game's activity. The native engine draws the game; this hands it the billing SDK, and the SDK
 * tasks run on this activity's UI thread.
 */
public class GameChina extends Activity {

    public static GameChina instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        // This build has no second SDK.
        SDKController.nativeInit(new MulBillingSdk(0), null);
    }

    public static void exitGame() {
        instance.finish();
    }
}
