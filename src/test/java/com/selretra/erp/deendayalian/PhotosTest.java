/*
 * Drives the photo, album, video and file screens against the test server. A content provider
 * registered under the media store's authority lets the gallery picker see images each test
 * writes. Tests log in through the inherited login or write a login model straight into
 * preferences, then launch or navigate to a screen. They tap through dialogs and check adapters,
 * toasts, intents, the server's store and its log. Chained picker screens are replayed by hand:
 * pickFromGallery walks the selection, folder and image screens, then hands each finished screen's
 * result back to its caller, innermost first. Native graphics mode gives real bitmaps, so
 * displayed and decoded image sizes can be asserted.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.selretra.erp.deendayalian.FragmentActivity.FragmentViewActivity;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.PhotosListActivity;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddPhotoActivity;
import com.selretra.erp.deendayalian.activities.FileChooserListActivity;
import com.selretra.erp.deendayalian.activities.ImageSelectionActivity;
import com.selretra.erp.deendayalian.activities.PreviewImageActivity;
import com.selretra.erp.deendayalian.activities.VideoListActivity;
import com.selretra.erp.deendayalian.activities.VideoViewActivity;
import com.selretra.erp.deendayalian.activities.ZoomImageAcitivity;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.services.DownloadVideoService;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Photos, albums, videos and files: pick, preview, upload, view. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotosTest extends AppRun {

    /**
     * Member id of the teacher whom teacher() logs in.
     */
    private static final String TEACHER = "c2a1163f-9649-4cb2-89e7-ccd9307e033e";
    /**
     * The teacher's wall; new albums, posts and dashboard photos are expected to carry it as
     * WallID.
     */
    private static final String TEACHER_WALL = "2f9ea9c8-af3a-4744-9a17-8cb72394a76e";

    @Before
    public void mediaStore() {
        // The rows list is static, so it is emptied before each test; otherwise images from an
        // earlier test would show in the picker.
        MediaStoreStub.rows.clear();
        // Registers the stub under MediaStore.AUTHORITY so the app's media queries reach it
        // instead of the device's store.
        Robolectric.setupContentProvider(MediaStoreStub.class, MediaStore.AUTHORITY);
    }

    @Test
    public void albumsListFromTheServer() {
        loggedIn(TEACHER, TEACHER_WALL, "f123267a-cd65-4f84-9ec4-7e4e06db41af", "Anita Sharma");
        Activity albums = launch(FragmentViewActivity.class, profile("profilewall"));
        GridView grid = albums.findViewById(R.id.gv_photo);
        settle(() -> grid.getAdapter() != null);
        // The teacher's seeded data holds one album, listed with its title and a photo count of 2.
        assertEquals(1, grid.getAdapter().getCount());
        List<String> row = texts(grid.getAdapter().getView(0, null, grid));
        assertEquals("Sports Day", row.get(0));
        assertEquals("2 " + app.getString(R.string.Photos), row.get(1));
    }

    @Test
    public void aMemberWithoutAlbumsIsToldSo() {
        // A parent whose wall holds no albums.
        loggedIn("d58fde28-ad3d-4738-90f0-cc36df1ac260", "cc106d58-1c7d-4de9-8489-63b649e87f5c", "01ceb63a-fc61-4621-baff-87807f572630", "Rajesh Verma");
        Activity albums = launch(FragmentViewActivity.class, profile("profilewall"));
        View noData = albums.findViewById(R.id.txt_nodatafound);
        settle(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(texts(albums.getWindow().getDecorView()).contains(app.getString(R.string.NoPhotoAlbumAvailable)));
    }

    @Test
    public void createAnAlbumWithTwoPhotosAfterTheWall() throws Exception {
        logIn(TEACHER_ACCOUNT);
        // Three gallery images, of which the album below uses two.
        galleryImages("Camera", 3);
        wall();
        Activity profile = fromDashboard(app.getString(R.string.Profile));
        ListView menu = profile.findViewById(R.id.menu_list);
        // Entry 2 of the profile menu opens the albums screen.
        menu.performItemClick(null, 2, 2);
        Activity albums = next(profile);
        assertTrue(albums instanceof FragmentViewActivity);
        GridView grid = albums.findViewById(R.id.gv_photo);
        settle(() -> grid.getAdapter() != null);
        // Picks gallery positions 0 and 2, leaving the middle image out.
        android.app.Dialog dialog = newAlbum(albums, "Annual Day", 0, 2);
        // Two albums: the new one plus the seeded one.
        settle(() -> grid.getAdapter().getCount() == 2);
        // The album is stored against the teacher's wall.
        assertEquals(TEACHER_WALL, server.store().first("Albums", "AlbumTitle", "Annual Day").get("WallID"));
        List<String> row = texts(grid.getAdapter().getView(0, null, grid));
        // The new album is listed first, with its two photos counted.
        assertEquals("Annual Day", row.get(0));
        assertEquals("2 " + app.getString(R.string.Photos), row.get(1));
        // Each cover, the album's first photo, comes from the stand-in in place of the 48 px placeholder.
        settle(() -> picture(grid, 0, R.id.img_photo) > 48 && picture(grid, 1, R.id.img_photo) > 48);
        // Saving closes the album dialog.
        assertFalse(dialog.isShowing());
        List<Map<String, Object>> photos = albumPhotos("Annual Day");
        assertEquals(2, photos.size());
        // Each stored photo names a non-empty file that the upload wrote into the server's
        // DataFiles folder.
        for (Map<String, Object> photo : photos) {
            assertTrue(Files.size(server.filesDir().resolve("DataFiles").resolve((String) photo.get("Photo"))) > 0);
        }
        // A second album made on the same screen holds only its own photo.
        newAlbum(albums, "Prize Day", 1);
        // The second album brings the grid to three.
        settle(() -> grid.getAdapter().getCount() == 3);
        assertEquals(1, albumPhotos("Prize Day").size());
    }

    @Test
    public void anAlbumWithoutANameIsRefused() throws Exception {
        teacher();
        Activity albums = launch(FragmentViewActivity.class, profile("profilewall"));
        // Opens the new-album dialog and saves it straight away with the name left empty.
        albums.findViewById(R.id.ll_add_new).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_save).performClick();
        assertEquals(app.getString(R.string.PleaseSpecifyAlbumName), latestToast());
        // An empty name is stopped on the device: the server sees no AddAlbum call.
        assertEquals(0, calls("AddAlbum"));
    }

    @Test
    public void addPhotosToTheWallRemovingOneBeforePosting() throws Exception {
        logIn(TEACHER_ACCOUNT);
        galleryImages("Camera", 3);
        // The wall's Photo entry (its strip is hidden by the wall's own code, so the tap is the code's).
        Activity home = wall();
        home.findViewById(R.id.ll_Photo).performClick();
        Activity photos = next(home);
        assertTrue(photos instanceof PhotosListActivity);
        // The add button opens the add-photo screen, which next() hands back.
        photos.findViewById(R.id.img_add).performClick();
        AddPhotoActivity add = (AddPhotoActivity) next(photos);
        add.findViewById(R.id.ll_add_new).performClick();
        // Ticks all three gallery images.
        pickFromGallery(add, "Camera", 0, 1, 2);
        GridView grid = add.findViewById(R.id.lv_multipleImg);
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        // Removes the first picked image through its delete icon and the confirm dialog.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_submit).performClick();
        assertEquals(2, grid.getAdapter().getCount());
        // The expected ImagePath: the two kept upload names joined by a comma, in grid order.
        String kept = Global.AlbumModels.get(0).getNew_name() + "," + Global.AlbumModels.get(1).getNew_name();
        // Picked images are uploaded on pick, before the post is sent.
        assertTrue(Files.exists(server.filesDir().resolve("DataFiles").resolve(Global.AlbumModels.get(0).getNew_name())));
        add.findViewById(R.id.iv_post).performClick();
        // Posting finishes the add screen once the server replies.
        settle(add::isFinishing);
        // Reads the server's log for the Post call; \S* stops the captured path at the first
        // space.
        Matcher post = Pattern.compile(" Post .*ImagePath=(\\S*) FileType=IMAGE").matcher(log());
        assertTrue(post.find());
        assertEquals(kept, post.group(1));
        assertTrue(log().contains("WallID=" + TEACHER_WALL));
        // Posting queues one push request on the server.
        assertEquals(1, server.store().select("PushRequests").size());
        // The wall lists the post first, both photos from the stand-in in place of the 48 px placeholder.
        ListView wall = wall().findViewById(R.id.lst_fb_wall);
        // getChildAt counts header views, so the index skips them to reach the post's row.
        settle(() -> picture(wall.getChildAt(wall.getHeaderViewsCount() + 1), R.id.img_one) > 48
                && picture(wall.getChildAt(wall.getHeaderViewsCount() + 1), R.id.img_two) > 48);
    }

    @Test
    public void thePickerStopsAtTheCallersLimit() {
        teacher();
        galleryImages("Camera", 2);
        // The "count" extra caps how many images may be ticked, here one.
        ImageSelectionActivity selection = launch(ImageSelectionActivity.class, new Intent(app, ImageSelectionActivity.class).putExtra("count", 1));
        Activity buckets = next(selection);
        GridView folders = buckets.findViewById(R.id.gridViewBuckets);
        // Opens the first folder, the only one the stub's images fill.
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
        Activity images = next(buckets);
        GridView grid = images.findViewById(R.id.gridViewFromMediaChooser);
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.ll_selector).performClick();
        // Ticking a second image past the cap is refused with a toast.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_selector).performClick();
        assertEquals("You already added 1 Image", latestToast());
        // The select button's label still counts one image.
        assertEquals("ADD(1)IMAGE", ((android.widget.Button) images.findViewById(R.id.btnSelect)).getText().toString());
    }

    @Test
    public void takeAPhotoRotateCropAndUseIt() throws Exception {
        teacher();
        AddPhotoActivity add = launch(AddPhotoActivity.class);
        add.findViewById(R.id.ll_add_new).performClick();
        // Item 0 of the source dialog is the camera choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The request is peeked before next() takes the activity, so the result can later be
        // returned against it.
        Intent previewIntent = shadowOf(add).peekNextStartedActivity();
        PreviewImageActivity preview = (PreviewImageActivity) next(add);
        // The preview screen asks for a capture for result instead of taking the photo itself.
        Intent camera = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a 1200 by 900 JPEG to the capture's EXTRA_OUTPUT uri, as a camera app would.
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            image(1200, 900, Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Replays the camera's OK result so the preview loads the written file.
        shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
        ImageView shown = preview.findViewById(R.id.iv_preview);
        settle(() -> shown.getDrawable() instanceof BitmapDrawable);
        Bitmap before = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The preview scales the capture down to 800 px wide.
        assertEquals(800, before.getWidth());
        preview.findViewById(R.id.iv_rotate).performClick();
        // Rotating by a quarter turn swaps the sides: the new width equals the old height.
        assertEquals(before.getHeight(), ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        preview.findViewById(R.id.iv_crop).performClick();
        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        // Cropping goes out to the camera app's crop action.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop result carries a 400 by 200 bitmap in its "data" extra.
        shadowOf(preview).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", image(400, 200, Color.RED)));
        // Confirming finishes the preview with the image's file path in "imageData_uri".
        preview.findViewById(R.id.iv_ok).performClick();
        assertTrue(preview.isFinishing());
        Intent result = shadowOf(preview).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        // Decoding bounds only reads the file's size without loading pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(result.getStringExtra("imageData_uri"), size);
        // The saved file is the crop's 400 by 200 image, not the rotated capture.
        assertEquals(400, size.outWidth);
        assertEquals(200, size.outHeight);
        // Hands the preview's result back to the add screen, as the system would.
        shadowOf(add).receiveResult(previewIntent, shadowOf(preview).getResultCode(), result);
        GridView grid = add.findViewById(R.id.lv_multipleImg);
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        // The accepted image is uploaded once.
        assertEquals(1, calls("UploadFileByBase64ST"));
    }

    @Test
    public void theCameraNeedsItsPermission() {
        teacher();
        // With the camera permission denied, the preview screen's camera path is refused.
        shadowOf(app).denyPermissions(android.Manifest.permission.CAMERA);
        // The extras make the preview start on the camera path it would take from the source
        // dialog.
        launch(PreviewImageActivity.class, new Intent(app, PreviewImageActivity.class).putExtra("FromIntent", "true").putExtra("RequestCode", 100));
        assertEquals("Permission Denied", latestToast());
    }

    @Test
    public void profilePhotosOpenZoomedAndPage() {
        teacher();
        Activity photos = launch(FragmentViewActivity.class, profile("Photo"));
        // The header names the owner by first name, taken from the login model.
        assertTrue(texts(photos.findViewById(R.id.header_text)).contains(app.getString(R.string.photo) + " (Anita)"));
        GridView grid = photos.findViewById(R.id.gv_photo_video);
        settle(() -> grid.getAdapter() != null);
        // Three seeded photos on the teacher's wall.
        assertEquals(3, grid.getAdapter().getCount());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.img_photo).performClick();
        // Tapping a photo opens the zoom screen, which pages through all of them.
        ZoomImageAcitivity zoom = (ZoomImageAcitivity) next(photos);
        ViewPager pager = zoom.findViewById(R.id.vpPager);
        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(3, pager.getAdapter().getCount());
        ArrayList<String> list = zoom.getIntent().getStringArrayListExtra("imgList");
        // The first two entries are the sports-day photos, in either order.
        assertTrue(list.get(0).endsWith("/DataFiles/sports_day_1.png") || list.get(0).endsWith("/DataFiles/sports_day_2.png"));
        assertTrue(list.get(2).endsWith("/DataFiles/classroom.png"));
        // Paging to item 1 builds a page view tagged with that photo's path.
        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(pager.findViewWithTag(list.get(1)));
    }

    @Test
    public void profileVideosAndFilesAreListedByName() {
        teacher();
        Activity videos = launch(FragmentViewActivity.class, profile("video"));
        GridView videoList = videos.findViewById(R.id.gv_photo_video);
        settle(() -> videoList.getAdapter() != null);
        // Video and file grids hold plain file names as their items.
        assertEquals("annual_day.mp4", videoList.getAdapter().getItem(0));
        Activity files = launch(FragmentViewActivity.class, profile("File"));
        GridView fileList = files.findViewById(R.id.gv_photo_video);
        settle(() -> fileList.getAdapter() != null);
        assertEquals(1, fileList.getAdapter().getCount());
        // Only the one seeded file is listed.
        assertEquals("holiday_list.txt", fileList.getAdapter().getItem(0));
    }

    @Test
    public void teacherAddsAPhotoFromTheDashboardsPhotos() throws Exception {
        logIn(TEACHER_ACCOUNT);
        galleryImages("Camera", 1);
        wall();
        Activity home = fromDashboard(app.getString(R.string.Photos));
        assertTrue(texts(home.getWindow().getDecorView()).contains(app.getString(R.string.Photos) + " (Anita)"));
        GridView grid = home.findViewById(R.id.gv_photo);
        // The teacher's wall starts with three photos.
        settle(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 3);
        View add = home.findViewById(R.id.ll_add_new);
        // Posting photos is allowed in the login, so the add button is shown.
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        pickFromGallery(home, "Camera", 0);
        // One pick makes one AddPhotos call and grows the grid to four.
        settle(() -> callCount("AddPhotos") == 1 && grid.getAdapter().getCount() == 4);
        // All four are stored as IMAGE files on the teacher's wall.
        assertEquals(4, server.store().select("PostFiles", "WallID", TEACHER_WALL, "FileType", "IMAGE").size());
    }

    @Test
    public void chooseAFileFromStorage() throws Exception {
        // Builds a folder with a subfolder holding one text file, plus a PDF and a PNG at the top.
        File storage = Files.createTempDirectory("storage").toFile();
        File notes = new File(storage, "Notes");
        assertTrue(notes.mkdir());
        Files.write(new File(notes, "minutes.txt").toPath(), "PTA minutes".getBytes());
        Files.write(new File(storage, "report.pdf").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(storage, "photo.png").toPath(), new byte[]{1});
        FileChooserListActivity chooser = launch(FileChooserListActivity.class);
        // The chooser starts at the device's /storage/, which a host has not: show a folder of the run's own.
        Method fill = FileChooserListActivity.class.getDeclaredMethod("fill", File.class);
        fill.setAccessible(true);
        fill.invoke(chooser, storage);
        Adapter items = chooser.getListView().getAdapter();
        // The listing starts with ".." and leaves photo.png out.
        assertEquals(List.of("..", "Notes", "report.pdf"), names(items));
        // A folder row's second text counts its entries, here one.
        assertEquals("1 items", texts(items.getView(1, null, chooser.getListView())).get(1));
        // Tapping a folder lists it, so the adapter is fetched again afterwards.
        chooser.getListView().performItemClick(null, 1, 1);
        items = chooser.getListView().getAdapter();
        assertEquals(List.of("..", "minutes.txt"), names(items));
        // Tapping a file finishes the chooser with the file's folder path and its name as separate
        // extras.
        chooser.getListView().performItemClick(null, 1, 1);
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals(notes.getPath(), result.getStringExtra("GetPath"));
        assertEquals("minutes.txt", result.getStringExtra("GetFileName"));
    }

    @Test
    public void downloadAVideo() throws Exception {
        teacher();
        Activity videos = launch(VideoListActivity.class);
        GridView list = videos.findViewById(R.id.gv_photo_video);
        settle(() -> list.getAdapter() != null);
        // Taps the first video to open the player.
        list.performItemClick(null, 0, 0);
        VideoViewActivity player = (VideoViewActivity) next(videos);
        player.findViewById(R.id.ll_download).performClick();
        // The download button starts DownloadVideoService with the video's server URL.
        Intent download = shadowOf(player).getNextStartedService();
        assertTrue(download.getStringExtra(DownloadVideoService.URL).startsWith(server.baseUrl() + "/DataFiles/annual_day.mp4"));
        // Robolectric records started services without running them, so the service is built and
        // started here.
        Robolectric.buildService(DownloadVideoService.class, download).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service reports the end of the download through a notification.
        settle(() -> shadowOf(notifications).getAllNotifications().stream()
                .anyMatch(n -> "Download complete".equals(n.extras.getString(Notification.EXTRA_TEXT))));
        // The saved file must equal the server's source bytes.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/files/DataFiles/annual_day.mp4")),
                Files.readAllBytes(Paths.get(Utility.getVideoFilename("annual_day.mp4"))));
    }

    // ---------------------------------------------------------------- helpers

    private void teacher() {
        // The teacher's user id and name, alongside the member and wall constants.
        loggedIn(TEACHER, TEACHER_WALL, "f123267a-cd65-4f84-9ec4-7e4e06db41af", "Anita Sharma");
    }

    /** A logged-in member as the login saves it (ids of stubs/data/school.json). */
    private void loggedIn(String memberId, String wallId, String userId, String fullName) {
        // Fixed client, institute and batch ids from the school data, alongside the given member,
        // wall and user.
        LoginModel login = new LoginModel();
        login.setUserID(userId);
        login.setMemberID(memberId);
        login.setClientID("178cc61c-1cc4-447d-8bef-b2c3440611fe");
        login.setInstituteID("6727626b-95b7-4810-adec-aba2e5923fec");
        login.setBatchID("8380b0e2-8781-4cfd-8e5e-e41421dd1b74");
        login.setWallID(wallId);
        login.setCurrentWallId(wallId);
        login.setFullName(fullName);
        // The first name is the text before the first space, e.g. "Anita Sharma" gives "Anita",
        // which headers show in parentheses.
        login.setFirstName(fullName.split(" ")[0]);
        // Only a name starting "Anita" posts as Teacher; any other name posts as Parent.
        login.setPostByType(fullName.startsWith("Anita") ? "Teacher" : "Parent");
        // Every posting permission is set, so add buttons and album creation are open.
        login.setAllowUserToPostAlbum("true");
        login.setIsAllowUserToPostPhoto("true");
        login.setIsAllowUserToPostVideo("true");
        login.setIsAllowUserToPostFiles("true");
        new UserSharedPrefrence(app).setLoginModel(login);
        // Marks the session logged in, so screens launched directly do not fall back to the login.
        PreferenceData.setLogin(true);
    }

    /** The intent the profile menu's Photos / Video / File / Album entries send. */
    private Intent profile(String isFrom) {
        // The isFrom value picks what the screen lists; the tests use "profilewall", "Photo",
        // "video" and "File".
        return new Intent(app, FragmentViewActivity.class).putExtra("isFrom", isFrom);
    }

    private static Bitmap image(int width, int height, int color) {
        // A solid-colour bitmap of the given size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Makes PNG images in a folder and puts them in the device's media store, newest last. */
    private void galleryImages(String folder, int count) {
        // Images go under the app's external files folder, in a subfolder named after the bucket.
        File dir = new File(app.getExternalFilesDir(null), folder);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            File file = new File(dir, "IMG_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each image differs in size and colour, e.g. i = 2 gives a 62 by 40 image of
                // rgb(80, 120, 200).
                image(60 + i, 40, Color.rgb(40 * i, 120, 200)).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            // Values follow the stub's COLUMNS order: a 1-based id, the path, the folder's hash as
            // bucket id, the folder name, a rising date and the MIME type.
            MediaStoreStub.rows.add(new Object[]{(long) MediaStoreStub.rows.size() + 1, file.getPath(), folder.hashCode(), folder, 1000L + i, "image/png"});
        }
    }

    /**
     * From a "take photo / choose from library" dialog: chooses the library, the folder, ticks the
     * images and carries each screen's result back, as the system would.
     */
    private void pickFromGallery(Activity caller, String folder, int... positions) {
        // Item 1 of the source dialog is the library choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Each request intent is peeked before next() takes its activity, so results go back
        // against the right request.
        Intent selectionIntent = shadowOf(caller).peekNextStartedActivity();
        Activity selection = next(caller);
        Intent bucketsIntent = shadowOf(selection).peekNextStartedActivity();
        Activity buckets = next(selection);
        GridView folders = buckets.findViewById(R.id.gridViewBuckets);
        // The wanted folder must be the first bucket listed.
        assertEquals(folder, texts(folders.getAdapter().getView(0, null, folders)).get(0));
        folders.performItemClick(folders.getAdapter().getView(0, null, folders), 0, 0);
        Intent imagesIntent = shadowOf(buckets).peekNextStartedActivity();
        Activity images = next(buckets);
        GridView grid = images.findViewById(R.id.gridViewFromMediaChooser);
        for (int position : positions) {
            grid.getAdapter().getView(position, null, grid).findViewById(R.id.ll_selector).performClick();
        }
        // Confirming finishes the image screen with the ticked images as its result.
        images.findViewById(R.id.btnSelect).performClick();
        // Results travel back innermost first: images to folders, folders to selection, selection
        // to caller; each screen must already be finishing.
        returnResult(images, buckets, imagesIntent);
        returnResult(buckets, selection, bucketsIntent);
        returnResult(selection, caller, selectionIntent);
    }

    /** Adds an album through the album screen's dialog with the gallery images at the positions. */
    private android.app.Dialog newAlbum(Activity albums, String name, int... positions) {
        // The upload count before the pick, so the wait below can expect exactly one more upload
        // per position.
        int uploaded = callCount("UploadFileByBase64ST");
        albums.findViewById(R.id.ll_add_new).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_album_name)).setText(name);
        // The dialog's own add button opens the camera-or-library choice.
        dialog.findViewById(R.id.ll_add_new).performClick();
        pickFromGallery(albums, "Camera", positions);
        // Saving waits until every picked image is uploaded and no loader dialog is still showing.
        settle(() -> callCount("UploadFileByBase64ST") == uploaded + positions.length && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof com.selretra.erp.deendayalian.util.LoaderProgress && d.isShowing()));
        dialog.findViewById(R.id.img_save).performClick();
        return dialog;
    }

    private List<Map<String, Object>> albumPhotos(String title) {
        Map<String, Object> album = server.store().first("Albums", "AlbumTitle", title);
        // An album's photos are the PostFiles rows whose PostCommentID is the album's AlbumID.
        return server.store().select("PostFiles", "PostCommentID", album.get("AlbumID"));
    }

    private void returnResult(Activity from, Activity to, Intent request) {
        // A screen returns a result only once it has finished.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    private static List<String> names(Adapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each chooser entry is an Item; its name is read in adapter order.
            out.add(((com.selretra.erp.deendayalian.model.Item) adapter.getItem(i)).getName());
        }
        return out;
    }

    private int callCount(String method) {
        try {
            // Rethrows the checked exception of calls as an AssertionError, so lambdas given to
            // settle can use it.
            return calls(method);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String log() {
        try {
            // The server's log file path comes from the "stub.log" system property.
            return new String(Files.readAllBytes(Paths.get(System.getProperty("stub.log"))));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The device's media store: the images a run made (MediaStore.Images columns). */
    public static class MediaStoreStub extends ContentProvider {
        /**
         * Static and shared with galleryImages; each row holds values in COLUMNS order.
         */
        static final List<Object[]> rows = new ArrayList<>();
        private static final String[] COLUMNS = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATE_TAKEN, MediaStore.Images.Media.MIME_TYPE};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A null projection returns every column.
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only image URIs get rows; any other query gets an empty cursor with the asked
            // columns.
            if (!uri.getPath().contains("/images/")) {
                return cursor;
            }
            // Walks backwards so the newest images come first, e.g. IMG_0 to IMG_2 come out as
            // IMG_2, IMG_1, IMG_0.
            for (int i = rows.size() - 1; i >= 0; i--) {
                Object[] row = rows.get(i);
                // Only a selection starting with the bucket name column filters, comparing the
                // first argument to the folder name; any other selection returns every row.
                if (selection != null && selection.startsWith(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) && !row[3].equals(selectionArgs[0])) {
                    continue;
                }
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    // Copies each asked column from the row by its position in COLUMNS.
                    values[c] = row[java.util.Arrays.asList(COLUMNS).indexOf(columns[c])];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * The store is read-only here: type lookup, insert, delete and update return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
