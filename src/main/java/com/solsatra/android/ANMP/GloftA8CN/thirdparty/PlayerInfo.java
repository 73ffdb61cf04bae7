/*
 * ActionMessage with action code 1 that holds player profile strings and adds them to the base
 * bundle in toBundle.
 */
package com.solsatra.android.ANMP.GloftA8CN.thirdparty;

import com.solsatra.android.ANMP.GloftA8CN.CBundle;

final public class PlayerInfo extends ActionMessage {

    public String playerId;
    public String playerName;
    public String avatar;
    public String sex;
    public String area;
    public String nickname;

    public PlayerInfo() {
        action = 1;
    }

    /**
     * Returns true when playerId has at least one character; a null playerId makes isEmpty throw
     * NullPointerException.
     */
    private boolean hasPlayerId() {
        return !playerId.isEmpty();
    }

    @Override
    public final CBundle toBundle() {
        // Starting from super.toBundle keeps the "action" entry, so the result holds it plus id,
        // name, avatar, sex, area and nick.
        CBundle bundle = super.toBundle();
        bundle.putString("id", playerId);
        bundle.putString("name", playerName);
        bundle.putString("avatar", avatar);
        bundle.putString("sex", sex);
        bundle.putString("area", area);
        bundle.putString("nick", nickname);
        return bundle;
    }
}
