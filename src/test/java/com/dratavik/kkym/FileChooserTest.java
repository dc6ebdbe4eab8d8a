/*
 * Opens the home WebView's file chooser directly and follows each choice to what the page's
 * callback receives, collected in answers. A photo taken to the file named in the capture intent
 * comes back as that file's Uri. A cancelled dialog, a cancelled picker, or a photo whose file was
 * never written each answers null exactly once. Later results for the same request are ignored.
 */
package com.dratavik.kkym;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.dratavik.kkym.ui.activity.MainActivity;
import com.dratavik.kkym.ui.web.FileChooserChromeClient;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {

    private final List<Uri> answers = new ArrayList<>();

    /** Opens the chooser as the page's file field does and returns the dialog it shows. */
    private AlertDialog openChooser(MainActivity main) {
        WebView web = (WebView) main.findViewById(R.id.webview);
        ((FileChooserChromeClient) shadowOf(web).getWebChromeClient()).openChooser(answers::add, "image/*");
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void takenPhotoReachesThePageAsAFileUri() throws Exception {
        MainActivity main = AppRun.launch();
        AlertDialog dialog = openChooser(main);
        assertEquals("选择条目", shadowOf(dialog).getTitle().toString());
        assertEquals(Arrays.asList(main.getResources().getStringArray(R.array.chooser)),
                Arrays.asList(shadowOf(dialog).getItems()));

        shadowOf(dialog).clickOnItem(0);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // Canonical forms are compared so that relative or linked paths to the temp folder still
        // match.
        assertEquals(new File(StoragePaths.tmpDir).getCanonicalFile(), photo.getParentFile().getCanonicalFile());
        // The file must not exist yet. Creating it is what makes the RESULT_OK below count as a
        // taken photo; the last step of the next test leaves this out and gets null.
        assertTrue(photo.createNewFile());

        // No data intent is given; the answer comes from the EXTRA_OUTPUT file.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(Uri.fromFile(photo)), answers);
        // A later cancelled result, a scan's say, is no second answer.
        shadowOf(main).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(Uri.fromFile(photo)), answers);
    }

    @Test
    public void cancelledDialogOrPickerOrAPhotoNotTakenAnswersNullOnce() {
        MainActivity main = AppRun.launch();
        openChooser(main).cancel();
        // The cancel listener's answer arrives only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList((Uri) null), answers);

        shadowOf(openChooser(main)).clickOnItem(1);
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        // Item 1 starts a chooser whose wrapped EXTRA_INTENT is the real GET_CONTENT picker,
        // filtered by the accept type.
        Intent pick = picker.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        // The second cancelled result adds nothing: the list grows from one null to two, not
        // three.
        shadowOf(main).receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList(null, null), answers);

        shadowOf(openChooser(main)).clickOnItem(0);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList(null, null, null), answers);
    }
}
