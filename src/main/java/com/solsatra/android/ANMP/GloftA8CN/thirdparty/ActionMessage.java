/*
 * Base for serializable messages that carry an action code, which defaults to -1, and write it
 * into a CBundle under the key "action".
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

import java.io.Serializable;

abstract class ActionMessage implements Serializable {

    public int action = -1;

    public CBundle toBundle() {
        CBundle bundle = new CBundle();
        bundle.putInt("action", action);
        return bundle;
    }
}
