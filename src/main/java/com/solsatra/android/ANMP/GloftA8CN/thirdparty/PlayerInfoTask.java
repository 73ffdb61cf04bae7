/*
 * Runnable that SDKController.nativeCall posts to the UI thread for action 6. It holds the player
 * fields read from the message bundle and calls submitPlayerInfo on the stored ISDK. Because that
 * method is final in ISDK, every adapter answers with callback code 0.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final class PlayerInfoTask implements Runnable {

    final ISDK sdk;
    final String playerId;
    final String playerName;
    /**
     * level and age are read with getInt from playerLevel and playerAge, and the other fields with
     * getString.
     */
    final int level;
    final int age;
    final String sex;
    final String source;
    final String serverId;
    final String serverName;
    final CBundle bundle;

    PlayerInfoTask(ISDK sdk, String playerId, String playerName, int level, int age, String sex, String source, String serverId, String serverName, CBundle bundle) {
        this.sdk = sdk;
        this.playerId = playerId;
        this.playerName = playerName;
        this.level = level;
        this.age = age;
        this.sex = sex;
        this.source = source;
        this.serverId = serverId;
        this.serverName = serverName;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        sdk.submitPlayerInfo();
    }
}
