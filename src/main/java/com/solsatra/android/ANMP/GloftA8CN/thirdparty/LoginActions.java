/*
 * Holds the string constant used as the login action name.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

final public class LoginActions {
    final public static String LOGIN_ACTION = "action_login";
}
