/*
 * Application subclass whose onCreate calls MulBilling.initBillingSDK once super.onCreate has run.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import android.app.Application;

import com.gl.mul.billing.MulBilling;

public class ThirdpartyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MulBilling.initBillingSDK(this);
    }
}
