// Stand-in for the game's native engine library, which holds SDKController's native methods and
// can't be had here (see README). A Robolectric shadow: it keeps what the Java side hands the engine.
package com.solsatra.android.ANMP.GloftA8CN.engine;

import android.util.Log;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;
import com.solsatra.android.ANMP.GloftA8CN.thirdparty.ISDK;
import com.solsatra.android.ANMP.GloftA8CN.thirdparty.SDKController;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@Implements(SDKController.class)
public class ShadowSDKController {

    public static ISDK sdk;
    public static ISDK otherSdk;
    /** Each callback as {sdkId, callbackId}, in the order they came. */
    public static final List<int[]> callbacks = new ArrayList<>();

    @Implementation
    protected static void nativeInit(ISDK sdk, ISDK otherSdk) {
        ShadowSDKController.sdk = sdk;
        ShadowSDKController.otherSdk = otherSdk;
    }

    @Implementation
    protected static void nativeCallback(int sdkId, int callbackId, CBundle data) {
        callbacks.add(new int[] {sdkId, callbackId});
        Log.i("SDKController", "nativeCallback sdkId " + sdkId + " code " + callbackId);
    }
}
