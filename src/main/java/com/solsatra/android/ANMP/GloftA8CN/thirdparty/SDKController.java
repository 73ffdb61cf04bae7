/*
 * Bridges native code and the Java SDK adapters. Native methods start the opening sequence,
 * register SDKs and receive callback codes. nativeCall turns an action number into a Runnable
 * posted through runOnUiThread. Each Runnable holds the ISDK and callback bundle and invokes one
 * ISDK method, which in turn reports through nativeCallback.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;
import com.solsatra.android.ANMP.GloftA8CN.GameChina;

public class SDKController {

    /**
     * Receives the result of nativeOpening as a result code plus an extra int.
     */
    public interface NativeOpeningCallback {
        void onFinish(int resultCode, int extra);
    }

    public static native void nativeOpening(NativeOpeningCallback callback);

    public static native void nativeInit(ISDK sdk, ISDK otherSdk);

    /**
     * ISDK.sendCallback calls this with the adapter's sdkId and the chosen callback code.
     */
    public static native void nativeCallback(int sdkId, int callbackId, CBundle data);

    // Called from native code; runs the requested SDK action on the UI thread.
    public static void nativeCall(int action, ISDK sdk, CBundle message, CBundle callback) {
        // Actions 0 to 7 select init, login, pay, logo, more games, exit, player info and user
        // center; any other number posts nothing.
        switch (action) {
            case 0: {
                GameChina.instance.runOnUiThread(new InitTask(sdk, callback));
                break;
            }
            case 1: {
                GameChina.instance.runOnUiThread(new LoginTask(sdk, callback));
                break;
            }
            case 2: {
                // Only actions 2 and 6 read keys from message, so message may be null for the
                // other actions.
                String contentId = message.getString("contentID");
                String name = message.getString("name");
                String price = message.getString("price");
                String purchaseId = message.getString("purchaseID");
                String notifyUrl = message.getString("notifyUrl");
                GameChina.instance.runOnUiThread(new PayTask(sdk, contentId, name, price, purchaseId, notifyUrl, callback));
                break;
            }
            case 3: {
                GameChina.instance.runOnUiThread(new LogoTask(sdk, callback));
                break;
            }
            case 4: {
                GameChina.instance.runOnUiThread(new MoreGamesTask(sdk, callback));
                break;
            }
            case 5: {
                GameChina.instance.runOnUiThread(new ExitTask(sdk, callback));
                break;
            }
            case 6: {
                String playerId = message.getString("playerId");
                String playerName = message.getString("playerName");
                int level = message.getInt("playerLevel");
                int age = message.getInt("playerAge");
                String sex = message.getString("playerSex");
                String source = message.getString("playerSource");
                String serverId = message.getString("serverId");
                String serverName = message.getString("serverName");
                GameChina.instance.runOnUiThread(new PlayerInfoTask(sdk, playerId, playerName, level, age, sex, source, serverId, serverName, callback));
                break;
            }
            case 7: {
                GameChina.instance.runOnUiThread(new UserCenterTask(sdk, callback));
            }
        }
    }
}
