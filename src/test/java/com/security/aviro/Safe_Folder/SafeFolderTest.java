/*
 * Drives the safe-folder screen inside a Robolectric host activity. Each test opens the screen by
 * navigation, or through the PIN gate, and feeds pictures through a faked content picker. It then
 * checks the vault directory, the grid adapter, the preview dialog and the contextual action menu.
 * All helpers share the host field that setUp fills, and pick only works once the folder screen is
 * showing, because it taps that screen's add button and answers the request it started. grid lays
 * the RecyclerView out at a fixed size so its cells exist to be clicked, and vault sorts the
 * listing so tests can compare arrays.
 */
package com.security.aviro.Safe_Folder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.security.aviro.Activity.Host_Activity;
import com.security.aviro.HostTestSupport;
import com.security.aviro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.imageio.ImageIO;

/** The safe folder: pictures picked into it, shown in its grid and preview, selected, deleted and exported. */
@RunWith(RobolectricTestRunner.class)
public class SafeFolderTest {
    /**
     * A fresh host activity is opened before every test, and every helper reads it.
     */
    private Host_Activity host;

    @Before
    public void setUp() {
        host = HostTestSupport.open();
    }

    /**
     * Runs the main looper after navigating so the fragment exists before the current screen is
     * cast to Safe_folder.
     */
    private Safe_folder openFolder() {
        HostTestSupport.nav(host).navigate(R.id.safe_folder2);
        HostTestSupport.idle();
        return (Safe_folder) HostTestSupport.screen(host);
    }

    /**
     * Encodes a blank RGB image of the given size as PNG bytes, so a picture can later be
     * recognised by its width, e.g. 40 for png(40, 30).
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Taps add, and the picker hands back the given pictures. */
    private void pick(byte[]... pictures) {
        // The click must start an activity for a result; that intent is taken back and checked to
        // be a get-content request for any image type.
        host.findViewById(R.id.add_picture).performClick();
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        Intent result = new Intent();
        // Each picture gets its own content URI whose bytes are registered on the shadow resolver.
        // The first URI creates the ClipData and later ones are appended, so two pictures arrive
        // as one two-item result.
        for (int i = 0; i < pictures.length; i++) {
            Uri uri = Uri.parse("content://com.example.gallery/pictures/" + i + ".png");
            shadowOf(host.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(pictures[i]));
            if (result.getClipData() == null) result.setClipData(ClipData.newRawUri("", uri));
            else result.getClipData().addItem(new ClipData.Item(uri));
        }
        // Delivers RESULT_OK to the captured request, then idles so the import and the grid
        // refresh finish before the caller checks anything.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, result);
        HostTestSupport.idle();
    }

    private RecyclerView grid(Safe_folder folder) {
        // Without an explicit measure and layout, a RecyclerView in a test has no child views;
        // 1080 by 2000 pixels holds both cells these tests use.
        RecyclerView grid = folder.binding.photoList;
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 2000);
        return grid;
    }

    private File[] vault(Safe_folder folder) {
        // listFiles gives no defined order, so the listing is sorted by path to make array
        // comparisons stable.
        File[] files = folder.vaultDir.listFiles();
        Arrays.sort(files);
        return files;
    }

    /** The contextual action bar's menu, as its buttons and overflow offer it. */
    private void chooseAction(int id) {
        // Finds the visible action menu under the decor view and triggers the item by id, which
        // reaches items shown as buttons and items in the overflow alike; the assertion fails if
        // no item handled the id.
        assertTrue(findMenu(host.getWindow().getDecorView()).performIdentifierAction(id, 0));
        HostTestSupport.idle();
    }

    /**
     * Depth-first search of the view tree that returns the first shown ActionMenuView's menu, or
     * null when none is visible.
     */
    private static Menu findMenu(View view) {
        if (view instanceof ActionMenuView && view.isShown()) return ((ActionMenuView) view).getMenu();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu found = findMenu(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void emptyFolderShowsItsEmptyState() {
        Safe_folder folder = openFolder();
        // With nothing in the vault, only the empty view is visible, and both the list and the
        // loading view are gone.
        assertEquals(View.VISIBLE, folder.binding.emptyView.getVisibility());
        assertEquals(View.GONE, folder.binding.photoList.getVisibility());
        assertEquals(View.GONE, folder.binding.loadingView.getVisibility());
    }

    @Test
    public void afterThePinAPickedPictureIsInTheGridAndThePreview() throws Exception {
        // Storing a PIN with a recovery question and answer makes the folder protected, so tapping
        // its entry on home leads to the PIN screen first.
        HostTestSupport.prefs().edit().putString("safe_folder_password", "1234")
                .putString("forget_password_question", "Pet?").putString("forget_password_answer", "rex").commit();
        host.findViewById(R.id.safe_folder).performClick();
        HostTestSupport.idle();
        // Typing the stored PIN must land on the folder destination, which the next assertion
        // checks.
        HostTestSupport.typePin(HostTestSupport.screen(host).requireView(), "1234");
        assertEquals(R.id.safe_folder2, HostTestSupport.destination(host));
        Safe_folder folder = (Safe_folder) HostTestSupport.screen(host);

        pick(png(40, 30));
        RecyclerView grid = grid(folder);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        HostTestSupport.idle();
        ViewPager pager = ShadowDialog.getLatestDialog().findViewById(R.id.viewPagerMain);
        // The first preview page keeps the picked width of 40, showing that the decoded picture
        // reached the preview.
        assertEquals(40, ((ImageView) pager.getChildAt(0)).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void twoPickedPicturesGiveTwoCellsAndTheTappedOneIsPreviewed() throws Exception {
        Safe_folder folder = openFolder();
        pick(png(40, 30), png(20, 60));
        File[] files = vault(folder);
        assertEquals(2, files.length);
        // Stored files carry the enc_img_ prefix and a png extension; the file name is passed as
        // the assertion message.
        for (File file : files) assertTrue(file.getName(), file.getName().matches("enc_img_.*\\.png"));
        RecyclerView grid = grid(folder);
        assertEquals(2, grid.getChildCount());

        // Tapping the second cell must open the preview at index 1 of a two-page adapter.
        grid.getChildAt(1).performClick();
        HostTestSupport.idle();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager pager = preview.findViewById(R.id.viewPagerMain);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(2, pager.getAdapter().getCount());
        // The pager is laid out so its pages get positions; the page whose left edge equals the
        // scroll offset is the one on screen.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1800);
        ImageView shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = (ImageView) pager.getChildAt(i);
        }
        // The shown page is compared with the loaded image at index 1 rather than with a fixed
        // width, so the test doesn't depend on the order files are loaded in.
        assertEquals(folder.images.get(1).thumbnail.getWidth(), shown.getDrawable().getIntrinsicWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aFileThatIsNoPictureIsLeftOutOfTheGrid() throws Exception {
        Safe_folder folder = openFolder();
        // Both files are written straight into the vault, bypassing the picker; after postUiUpdate
        // reloads the grid, only the valid PNG should remain, giving a count of 1.
        Files.write(new File(folder.vaultDir, "enc_img_0.png").toPath(), "not a picture".getBytes());
        Files.write(new File(folder.vaultDir, "enc_img_1.png").toPath(), png(40, 30));
        folder.postUiUpdate();
        HostTestSupport.idle();
        assertEquals(1, grid(folder).getAdapter().getItemCount());
    }

    @Test
    public void aSelectedCellScrolledBackIntoViewIsUnselectedByATap() throws Exception {
        Safe_folder folder = openFolder();
        pick(png(40, 30), png(20, 60));
        // A long click starts selection with cell 0 selected. notifyDataSetChanged rebinds the
        // cells as if they had scrolled away and back, and a tap on the rebound cell must still
        // clear the selection to size 0.
        grid(folder).getChildAt(0).performLongClick();
        HostTestSupport.idle();
        folder.photoAdapter.notifyDataSetChanged();
        grid(folder).getChildAt(0).performClick();
        assertEquals(0, folder.photoAdapter.selectedFiles.size());
    }

    @Test
    public void deletingOneOfTwoLeavesOne() throws Exception {
        Safe_folder folder = openFolder();
        pick(png(40, 30), png(20, 60));
        // The second image's file is saved before the delete, because deleting changes the list it
        // is read from.
        File kept = folder.images.get(1).file;
        grid(folder).getChildAt(0).performLongClick();
        HostTestSupport.idle();
        assertEquals(1, folder.photoAdapter.selectedFiles.size());

        // Deleting the single selected picture must leave only the kept file on disk and one cell
        // in the grid.
        chooseAction(R.id.menu_delete);
        assertArrayEquals(new File[]{kept}, vault(folder));
        assertEquals(1, grid(folder).getAdapter().getItemCount());
    }

    @Test
    public void selectAllThenExportCopiesEveryPictureToTheGallery() throws Exception {
        Safe_folder folder = openFolder();
        pick(png(40, 30), png(20, 60));
        grid(folder).getChildAt(0).performLongClick();
        HostTestSupport.idle();
        // Select all widens the long-click selection to both pictures and shows each cell's
        // selection marker.
        chooseAction(R.id.menu_select_all);
        assertEquals(2, folder.photoAdapter.selectedFiles.size());
        RecyclerView grid = grid(folder);
        for (int i = 0; i < 2; i++) {
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.onselected).getVisibility());
        }

        // Export asks for confirmation. The positive button copies each vault file byte for byte
        // to external storage, under the export folder with ".png" appended to its name, and then
        // clears the selection.
        chooseAction(R.id.export_to_gallery);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HostTestSupport.idle();
        for (File file : vault(folder)) {
            File exported = new File(Environment.getExternalStorageDirectory(), "Aviro Exported/" + file.getName() + ".png");
            assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(exported.toPath()));
        }
        assertEquals(0, folder.photoAdapter.selectedFiles.size());
    }
}
