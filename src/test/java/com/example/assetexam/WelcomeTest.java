/*
 * Checks the Welcome launcher page in both of its states. With the store app missing, the page
 * shows a background, a close button and a download button; with it installed, it shows a web
 * portal and a play button. Each test starts the activity through launch, which returns the page's
 * root layout, and then picks views by child index, so the tests depend on the order in which
 * Welcome adds its children. Clicks are judged by the next intent Robolectric recorded and by
 * whether the activity is finishing.
 */
package com.example.assetexam;

import static com.example.assetexam.LauncherStart.assetShownBy;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.solsatra.android.ANMP.GloftA8CN.GameChina;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

    /**
     * launch sets this field and the helpers read it, so launch must run first in each test.
     */
    private Welcome welcome;

    private ViewGroup launch() {
        welcome = Robolectric.buildActivity(Welcome.class).setup().get();
        // The first child of the content frame is the page layout that Welcome set as its content.
        return (ViewGroup) ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void assertStartsGameAndCloses(Intent started) {
        // Only the target class is checked, not its flags or extras.
        assertEquals(GameChina.class.getName(), started.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void storeAbsentPageShowsBackgroundCloseAndDownload() throws Exception {
        ViewGroup page = launch();
        // In this layout child 0 is the background, child 1 the close button and child 2 the
        // download button.
        assertEquals("vertical_bg.png", assetShownBy((ImageView) page.getChildAt(0)));
        assertEquals("guanbi.png", assetShownBy((ImageView) page.getChildAt(1)));
        assertEquals("crack_d.png", assetShownBy((ImageView) page.getChildAt(2)));
    }

    /**
     * The land qualifier runs the activity under a landscape configuration, which switches the
     * background image.
     */
    @Test
    @Config(qualifiers = "land")
    public void landscapePageShowsLandscapeBackground() throws Exception {
        assertEquals("horizontal_bg.png", assetShownBy((ImageView) launch().getChildAt(0)));
    }

    @Test
    public void downloadCopiesInstallerAndOpensIt() throws Exception {
        launch().getChildAt(2).performClick();

        // The copy is expected at the root of external storage, under the asset's own name.
        File copy = new File(Environment.getExternalStorageDirectory(), "VqsPhone.apk");
        try (InputStream asset = welcome.getAssets().open("VqsPhone.apk")) {
            // A byte-for-byte comparison shows that the whole asset was copied, not just that a
            // file was created.
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }
        // An ACTION_VIEW intent with the package-archive MIME type on a file URI is what hands the
        // copy to the system's package installer.
        Intent install = shadowOf(welcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(Uri.fromFile(copy), install.getData());
    }

    @Test
    public void closeStartsGameOnceAndClosesLauncher() {
        ViewGroup page = launch();
        page.getChildAt(1).performClick();
        assertStartsGameAndCloses(shadowOf(welcome).getNextStartedActivity());

        // getNextStartedActivity returns null here only if no second intent was recorded after the
        // one consumed above.
        page.getChildAt(1).performClick();
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void storeInstalledShowsPortalAndPlayStartsGame() throws Exception {
        // Registering a package under the store's name with the shadow package manager switches
        // the page to its store layout.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.vqs.iphoneassess";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);

        ViewGroup page = launch();
        // In this layout child 0 is the web view and child 1 the play button.
        assertEquals("http://www.portal.example/gamestart/", shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());
        ImageView play = (ImageView) page.getChildAt(1);
        assertEquals("ic_play_media_pressed.png", assetShownBy(play));
        // Unlike the close button, this page stays open until play is clicked.
        assertFalse(welcome.isFinishing());

        play.performClick();
        assertStartsGameAndCloses(shadowOf(welcome).getNextStartedActivity());
    }
}
