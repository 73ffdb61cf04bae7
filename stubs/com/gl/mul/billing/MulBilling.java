// Stand-in for the billing SDK (com.gl.mul.billing), which can't be had here (see README).
// Nothing is charged: a billing answers unpaid unless a test's own call set the next answer.
package com.gl.mul.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.util.Log;

import com.gl.bw.a_2;
import com.gl.bw.b;
import com.gl.bw.c;
import com.gl.bw.d;
import com.gl.bw.e;

public final class MulBilling {

    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int CANCELLED = 2;

    private static final String TAG = "MulBilling";

    private static int nextAnswer = UNPAID;

    private MulBilling() {
    }

    /** Sets how the next billing ends; after it, billings answer unpaid again. */
    public static void setNextAnswer(int answer) {
        nextAnswer = answer;
    }

    public static void initBillingSDK(Application application) {
        Log.i(TAG, "initBillingSDK " + application.getPackageName());
    }

    public static void init(Activity activity, String appId, String appKey) {
        Log.i(TAG, "init " + activity.getClass().getSimpleName());
    }

    public static void doBilling(Activity activity, String contentId, String name, String price, e listener) {
        int answer = nextAnswer;
        nextAnswer = UNPAID;
        Log.i(TAG, "doBilling " + contentId + " " + name + " " + price + " answer " + answer);
        d request = new d();
        if (answer == PAID) {
            listener.a(request, new a_2());
        } else if (answer == CANCELLED) {
            listener.a();
        } else {
            listener.a(request);
        }
    }

    /** There is no logo to show, so it is done at once. */
    public static void showLogo(Activity activity, c listener) {
        listener.a();
    }

    /** There are no more games to show. */
    public static void showMoreGames(Activity activity) {
        Log.i(TAG, "showMoreGames");
    }

    /** Asks whether to quit: quit calls listener.a(), stay calls listener.b(). */
    public static void exitGame(Activity activity, final b listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.a();
                    }
                })
                .setNegativeButton("Stay", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.b();
                    }
                })
                .show();
    }
}
