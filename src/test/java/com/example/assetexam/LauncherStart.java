/*
 * Launches the app's launcher activity under Robolectric and prints its view tree, adding the
 * asset each image shows and the URL each web view was given. start builds the launcher intent,
 * resolves it through the package manager, starts the resolved class and hands its content frame
 * to print. print recurses through child views and calls assetShownBy for images. WelcomeTest also
 * uses assetShownBy to check which picture a view shows.
 */
package com.example.assetexam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's start under Robolectric, its host here: launches the activity that the manifest names
 * as launcher, as the Android launcher does, and prints what its screen holds. Run it with
 * {@code mvn -B test -Dtest=LauncherStart}; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherStart {

    @Test
    public void start() throws Exception {
        // Limiting the intent to this app's package keeps other installed apps out of the query.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) throws if the manifest declares no launcher activity; if it declares several,
        // only the first match is started.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // Naming the component makes the intent explicit, so the activity receives the same launch
        // intent a real start would give it.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // view tree exists before printing.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + launcher.activityInfo.name);
        // Printing starts at the content frame, so window decoration is left out.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) throws IOException {
        // Width and height are whatever the view holds now, which is 0x0 if no layout pass has
        // run.
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view instanceof ImageView) {
            line += " shows " + assetShownBy((ImageView) view);
        } else if (view instanceof WebView) {
            // The shadow records the last URL handed to the web view, so nothing is fetched.
            line += " loads " + shadowOf((WebView) view).getLastLoadedUrl();
        }
        System.out.println(line);
        // Each level adds two spaces of indent: a child of the content frame prints with four
        // spaces, its own child with six.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The asset image whose pixels the view shows, or null. */
    static String assetShownBy(ImageView view) throws IOException {
        // A view with no drawable, or with a drawable that is not a bitmap, gives null.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Only PNGs at the root of the assets are compared, and the first match in listing order
        // wins; sameAs compares size, config and pixels, so a scaled copy does not match.
        for (String name : RuntimeEnvironment.getApplication().getAssets().list("")) {
            if (name.endsWith(".png")) {
                try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
                    if (shown.sameAs(BitmapFactory.decodeStream(in))) {
                        return name;
                    }
                }
            }
        }
        // Reached when no PNG asset has the same pixels.
        return null;
    }
}
