package com.selretra.erp.deendayalian.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.CalendarContract;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddPostOnWallActivity;
import com.selretra.erp.deendayalian.activities.DashBoardActivity;
import com.selretra.erp.deendayalian.database.DynamicWallSettingModel;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Static helpers shared by the screens: network check, toasts and dialogs, the signed-in user,
 * dates, the offline file cache, images and files, and the "reload when back" flags.
 */
public class Utility {

    private static final String TAG = "Utility";

    /**
     * The app's own folder inside the public Pictures and Movies directories.
     */
    private static final String APP_FOLDER = "DeenDayalian";

    private static final String PUSH_NOTIFICATION_URL = "https://erp.school.example/Services/apk_Notification.asmx";

    /**
     * The longer side of an image after ImageCompress / compressImage.
     */
    private static final int MAX_IMAGE_SIZE = 1280;

    private static final int MEDIA_TYPE_VIDEO = 2;

    /**
     * The file that GetBASE64STRING / convertToBase64String read last, Base64-encoded; null when
     * that read failed.
     */
    public static String BASE64_STRING;

    /**
     * The path of the file that ImageCompress wrote last; its name is what an upload sends. ""
     * until then.
     */
    public static String NewFileName = "";

    /**
     * Set by a create or edit screen when it has saved, so the list screen reloads on resume.
     */
    public static boolean ISLOADLEAVELIST = false;
    public static boolean ISLOADEVENT = false;
    public static boolean ISLOADPROJECT = false;
    public static boolean ISLOADGROUP = false;
    public static boolean ISLOADNOTE = false;
    public static boolean ISLOADHOMEWORK = false;
    public static boolean ISLOADCLASSWORK = false;
    public static boolean ISLOADCIRCULAR = false;

    /**
     * Set to "true" when a registration call is sent; "false" before that.
     */
    public static String CTOKENFROMSTR = "false";

    /**
     * The device calendar's events as readCalendarEvent read them: names and start days
     * ("yyyy-MM-dd"), the same index in both lists being the same event.
     */
    public static ArrayList<String> nameOfEvent = new ArrayList<String>();
    public static ArrayList<String> startDates = new ArrayList<String>();

    // ---------------------------------------------------------------- network, toasts, dialogs

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void Longtoast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void ShowSnackbar(Activity activity, View view, String message) {
        View target = view != null ? view : activity.findViewById(android.R.id.content);
        Snackbar.make(target, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The error_dialog layout with the title and text filled in, not yet shown.
     */
    private static Dialog buildDialog(Context context, String title, String message) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.error_dialog);
        ((TextView) dialog.findViewById(R.id.tv_alert_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.txtdetail)).setText(message);
        return dialog;
    }

    /**
     * Shows the dialog unless the screen behind it is already closing.
     */
    private static void showDialog(Context context, Dialog dialog) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        try {
            dialog.show();
        } catch (RuntimeException e) {
            Log.e(TAG, "dialog not shown", e);
        }
    }

    /**
     * A message with a title and a single OK button.
     */
    public static void showAlertDialog(Context context, String message, String title) {
        final Dialog dialog = buildDialog(context, title, message);
        dialog.findViewById(R.id.txtno).setVisibility(View.GONE);
        TextView txtyes = (TextView) dialog.findViewById(R.id.txtyes);
        txtyes.setText(context.getResources().getString(R.string.ok));
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        showDialog(context, dialog);
    }

    /**
     * Like showAlertDialog, but it cannot be cancelled and OK also closes the activity, since a
     * closed trip has nothing more to show.
     */
    public static void showAlertDialogForTripClose(final Activity activity, String message, String title) {
        final Dialog dialog = buildDialog(activity, title, message);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.txtno).setVisibility(View.GONE);
        TextView txtyes = (TextView) dialog.findViewById(R.id.txtyes);
        txtyes.setText(activity.getResources().getString(R.string.ok));
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        showDialog(activity, dialog);
    }

    /**
     * Asks whether to delete the item (title is the kind of item, name the item itself, either
     * may be empty) and reports the answer to popup.
     */
    public static void deleteDialog(Context context, String title, String name, final Popup popup) {
        Resources resources = context.getResources();
        String header = resources.getString(R.string.Delete);
        if (hasValue(title)) {
            header = header + " " + title.trim();
        }
        String message = resources.getString(R.string.Areyousureyouwanttodelete);
        if (hasValue(name)) {
            message = message + "\n" + name;
        }
        final Dialog dialog = buildDialog(context, header, message);
        TextView txtyes = (TextView) dialog.findViewById(R.id.txtyes);
        TextView txtno = (TextView) dialog.findViewById(R.id.txtno);
        txtyes.setText(resources.getString(R.string.Delete));
        txtno.setText(resources.getString(R.string.Cancel));
        txtyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                popup.deleteYes();
            }
        });
        txtno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                popup.deleteNo();
            }
        });
        showDialog(context, dialog);
    }

    // ---------------------------------------------------------------- the signed-in user

    /**
     * Reads the stored login into Global.userdataModel and returns it (never null).
     */
    public static LoginModel getUserModelData(Context context) {
        Global.userdataModel = new UserSharedPrefrence(context).getLoginModel();
        return Global.userdataModel;
    }

    /**
     * User type 1 is a teacher (set from the member type when the login is parsed).
     */
    public static boolean isTeacher(Context context) {
        return new UserSharedPrefrence(context).getLoginModel().getUserType() == 1;
    }

    /**
     * The user's first name for screen headers; the first word of the full name when no first
     * name was stored; "" when neither is.
     */
    public static String GetFirstName(Context context) {
        LoginModel loginModel = new UserSharedPrefrence(context).getLoginModel();
        if (hasValue(loginModel.getFirstName())) {
            return loginModel.getFirstName();
        }
        if (hasValue(loginModel.getFullName())) {
            return loginModel.getFullName().trim().split("\\s+")[0];
        }
        return "";
    }

    /**
     * The rights of the signed-in role on one section, looked up by name (letter case ignored)
     * in Global.readWriteSettingList. A section missing from the list grants nothing.
     */
    public static ReadWriteSettingModel ReadWriteSetting(String rightName) {
        if (Global.readWriteSettingList != null && rightName != null) {
            for (ReadWriteSettingModel model : Global.readWriteSettingList) {
                if (model != null && model.getRightName() != null
                        && model.getRightName().trim().equalsIgnoreCase(rightName.trim())) {
                    return model;
                }
            }
        }
        ReadWriteSettingModel none = new ReadWriteSettingModel();
        none.setRightName(rightName);
        none.setIsView("false");
        none.setIsEdit("false");
        none.setIsCreate("false");
        none.setIsDelete("false");
        return none;
    }

    /**
     * The stored profile picture path (relative to the server's Files folder), or null when the
     * user has none.
     */
    public static String GetProfilePicture(String profilePicture, String userId) {
        if (hasValue(profilePicture)) {
            return profilePicture;
        }
        return null;
    }

    /**
     * The local path under which the profile picture file of that name is kept.
     */
    public static String getProfilePic(String fileName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_FOLDER);
        return new File(new File(folder, "Profile"), fileName).getAbsolutePath();
    }

    /**
     * Opens the dashboard in place of the current screen.
     */
    public static void RedirectToDashboard(Activity activity) {
        Intent intent = new Intent(activity, DashBoardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Opens the post screen for this wall when the user may post anything there, else toasts
     * that there is no permission. On the user's own walls ("wall", "profilewall") the login's
     * rights decide; on any other wall the wall's settings must allow it too. The photo button
     * is hidden when photos are not allowed.
     */
    public static void CheckPermission(Activity activity, String from, LinearLayout ll_Photo, DynamicWallSettingModel wallSetting) {
        LoginModel loginModel = new UserSharedPrefrence(activity).getLoginModel();
        boolean status = "true".equalsIgnoreCase(loginModel.isIsAllowUserToPostStatus());
        boolean photo = "true".equalsIgnoreCase(loginModel.isIsAllowUserToPostPhoto());
        boolean video = "true".equalsIgnoreCase(loginModel.isIsAllowUserToPostVideo());
        boolean files = "true".equalsIgnoreCase(loginModel.isIsAllowUserToPostFiles());
        boolean ownWall = "wall".equalsIgnoreCase(from) || "profilewall".equalsIgnoreCase(from);
        if (!ownWall) {
            if (wallSetting == null) {
                status = false;
                photo = false;
                video = false;
                files = false;
            } else {
                status = status && wallSetting.getIsAllowPeopleToPostStatus() && wallSetting.getIsAllowPostStatus();
                photo = photo && wallSetting.getIsAllowPeopleToUploadAlbum() && wallSetting.getIsAllowPostPhoto();
                video = video && wallSetting.getIsAllowPeopleToPostVideos() && wallSetting.getIsAllowPostVideo();
                files = files && wallSetting.getIsAllowPeopleToPostDocument() && wallSetting.getIsAllowPostFile();
            }
        }
        if (!photo && ll_Photo != null) {
            ll_Photo.setVisibility(View.INVISIBLE);
        }
        if (status || photo || video || files) {
            Intent intent = new Intent(activity, AddPostOnWallActivity.class);
            intent.putExtra("isFrom", from);
            activity.startActivity(intent);
            activity.overridePendingTransition(0, 0);
        } else {
            toast(activity, "You Dont have Permission");
        }
    }

    /**
     * Asks the web service to send the pending push notifications; the reply is only logged.
     */
    public static void sendPushNotification(Context context) {
        new AsynsTaskClass(context, new ArrayList<PropertyVo>(), false, new ResponseWebServices() {
            @Override
            public void response(String result, String methodName) {
                Log.d(TAG, methodName + ": " + result);
            }
        }).execute("SendPushNotification", PUSH_NOTIFICATION_URL);
    }

    /**
     * Fetches the push token and stores it with PreferenceData.setToken. A failure (e.g. no
     * Google services) is logged and otherwise ignored.
     */
    public static void RefreshFirebaseToken(Context context) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                @Override
                public void onComplete(Task<InstanceIdResult> task) {
                    if (!task.isSuccessful() || task.getResult() == null) {
                        Log.w(TAG, "getInstanceId failed", task.getException());
                        return;
                    }
                    PreferenceData.setToken(task.getResult().getToken());
                }
            });
        } catch (RuntimeException e) {
            Log.w(TAG, "getInstanceId failed", e);
        }
    }

    /**
     * Applies a language code ("hi", "mr", "GU", "FR") or tag ("en_US") to the resources of the
     * context and of its application. An empty code keeps the current language.
     */
    public static void setLanguage(Context context, String lang) {
        if (lang == null || lang.trim().isEmpty()) {
            return;
        }
        String[] parts = lang.trim().split("[_-]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Locale.setDefault(locale);
        applyLocale(context.getResources(), locale);
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null && applicationContext.getResources() != context.getResources()) {
            applyLocale(applicationContext.getResources(), locale);
        }
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    // ---------------------------------------------------------------- strings

    /**
     * True when the text has a value: not null, not blank and not "null".
     */
    public static boolean hasValue(String text) {
        return text != null && !text.trim().isEmpty() && !text.trim().equalsIgnoreCase("null");
    }

    /**
     * The text itself, or "" when it has no value (see hasValue).
     */
    public static String isValidStr(String text) {
        return hasValue(text) ? text : "";
    }

    // ---------------------------------------------------------------- dates
    // Patterns are applied with English names and digits, so that texts sent to the server or
    // parsed back do not depend on the language picked in the app.

    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH);
    }

    private static boolean isDigits(String text) {
        return text != null && text.trim().matches("-?\\d+");
    }

    /**
     * The time in milliseconds written with the pattern.
     */
    public static String getDate(long milliSeconds, String pattern) {
        return format(pattern).format(new Date(milliSeconds));
    }

    public static String getCurrentDate(String pattern) {
        return getDate(System.currentTimeMillis(), pattern);
    }

    /**
     * The current time of day, e.g. "03:45 PM".
     */
    public static String GetCurrentTime() {
        return getDate(System.currentTimeMillis(), "hh:mm a");
    }

    /**
     * The date read with inPattern, written with outPattern. A text that does not parse is
     * returned as it is.
     */
    public static String dateFormate(String date, String outPattern, String inPattern) {
        try {
            return format(outPattern).format(format(inPattern).parse(date));
        } catch (ParseException | NullPointerException e) {
            Log.w(TAG, "dateFormate: " + date, e);
            return date;
        }
    }

    /**
     * Like dateFormate, but a value of digits only is taken as milliseconds.
     */
    public static String dateFormatter(String date, String outPattern, String inPattern) {
        if (isDigits(date)) {
            return getDate(Long.parseLong(date.trim()), outPattern);
        }
        return dateFormate(date, outPattern, inPattern);
    }

    /**
     * The date read with the pattern, in milliseconds; 0 when it does not parse.
     */
    public static long dateToMilliSeconds(String date, String pattern) {
        try {
            return format(pattern).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            Log.w(TAG, "dateToMilliSeconds: " + date, e);
            return 0;
        }
    }

    /**
     * A timestamp in milliseconds cut down to what the pattern shows (e.g. to the day for
     * "MM/dd/yyyy"), in milliseconds; 0 when it cannot be read.
     */
    public static long ConvertTimeSTamptoMilliseconds(String timeStamp, String pattern) {
        if (isDigits(timeStamp)) {
            return dateToMilliSeconds(getDate(Long.parseLong(timeStamp.trim()), pattern), pattern);
        }
        return dateToMilliSeconds(timeStamp, pattern);
    }

    /**
     * True when the first date is later than the second, comparing only what the format shows.
     */
    public static boolean CompareDates(SimpleDateFormat dateFormat, Date first, Date second) {
        try {
            Date firstDate = dateFormat.parse(dateFormat.format(first));
            Date secondDate = dateFormat.parse(dateFormat.format(second));
            return firstDate.after(secondDate);
        } catch (ParseException e) {
            return first.after(second);
        }
    }

    /**
     * True when the date (read with the pattern) is not later than today, i.e. attendance may be
     * taken for it; false also when it does not parse.
     */
    public static boolean DateFormatterForAttendance(Context context, String date, String pattern) {
        try {
            SimpleDateFormat dateFormat = format(pattern);
            Date picked = dateFormat.parse(date);
            Date today = dateFormat.parse(dateFormat.format(new Date()));
            return !picked.after(today);
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * True when the whole text is a real date in the pattern (e.g. "2024-02-30" is not).
     */
    public static boolean isValidDate(String date, String pattern) {
        if (date == null) {
            return false;
        }
        SimpleDateFormat dateFormat = format(pattern);
        dateFormat.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date parsed = dateFormat.parse(date.trim(), position);
        return parsed != null && position.getIndex() == date.trim().length();
    }

    /**
     * Reads the device calendar's events into nameOfEvent and startDates and returns the names.
     * Without calendar access both lists stay empty.
     */
    public static ArrayList<String> readCalendarEvent(Context context) {
        nameOfEvent.clear();
        startDates.clear();
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    new String[]{CalendarContract.Events.TITLE, CalendarContract.Events.DTSTART},
                    null, null, CalendarContract.Events.DTSTART + " ASC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    nameOfEvent.add(cursor.getString(0));
                    startDates.add(getDate(cursor.getLong(1), "yyyy-MM-dd"));
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "calendar not readable", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return new ArrayList<String>(nameOfEvent);
    }

    // ---------------------------------------------------------------- offline cache

    private static String cacheFileName(String name) {
        return name.replace(File.separatorChar, '_');
    }

    /**
     * Keeps a web reply in the app's private file of that name, replacing an earlier one.
     */
    public static void writeToFile(String data, String name, Context context) {
        OutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(cacheFileName(name), Context.MODE_PRIVATE);
            outputStream.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "writeToFile: " + name, e);
        } finally {
            closeQuietly(outputStream);
        }
    }

    /**
     * The reply kept by writeToFile under that name; "" when there is none.
     */
    public static String readFromFile(String name, Context context) {
        File file = context.getFileStreamPath(cacheFileName(name));
        if (!file.exists()) {
            return "";
        }
        InputStream inputStream = null;
        try {
            inputStream = context.openFileInput(cacheFileName(name));
            return new String(readBytes(inputStream), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(TAG, "readFromFile: " + name, e);
            return "";
        } finally {
            closeQuietly(inputStream);
        }
    }

    // ---------------------------------------------------------------- files

    private static File appFolder(String type) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(type), APP_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    /**
     * A new file path for an image saved from the app (PNG).
     */
    public static String getFilename() {
        return new File(appFolder(Environment.DIRECTORY_PICTURES), "IMG_" + System.currentTimeMillis() + ".png").getAbsolutePath();
    }

    /**
     * The path a downloaded video of that name is saved to.
     */
    public static String getVideoFilename(String name) {
        return new File(appFolder(Environment.DIRECTORY_MOVIES), name).getAbsolutePath();
    }

    /**
     * The folder, ending in a separator, where the download manager puts a download of that
     * name; callers append the name themselves.
     */
    public static String getDownloadFilename(String name) {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator;
    }

    /**
     * The file the picture of a poll's result is saved to before it is shared (PNG).
     */
    public static String getShareResult(String pollId) {
        return new File(appFolder(Environment.DIRECTORY_PICTURES), "PollResult_" + pollId + ".png").getAbsolutePath();
    }

    /**
     * A new file in the app's pictures folder for the camera to write to: a JPEG for type 1, an
     * MP4 video for type 2.
     */
    public static Uri getOutputMediaFileUri(int type, Context context) {
        File folder = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String timeStamp = getDate(System.currentTimeMillis(), "yyyyMMdd_HHmmss");
        File file = type == MEDIA_TYPE_VIDEO
                ? new File(folder, "VID_" + timeStamp + ".mp4")
                : new File(folder, "IMG_" + timeStamp + ".jpg");
        return Uri.fromFile(file);
    }

    // ---------------------------------------------------------------- images and Base64

    /**
     * A path given as "content:" or "file:" URI text is opened through the content resolver,
     * anything else as a plain file.
     */
    private static boolean isUri(String path) {
        return path.matches("^(content|file|android\\.resource):.*");
    }

    private static InputStream open(String path, Context context) throws IOException {
        if (context != null && isUri(path)) {
            InputStream inputStream = context.getContentResolver().openInputStream(Uri.parse(path));
            if (inputStream == null) {
                throw new IOException("cannot open " + path);
            }
            return inputStream;
        }
        return new FileInputStream(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
    }

    /**
     * The image at the path (or content URI text) at full size; null when it cannot be read.
     */
    public static Bitmap getBitmap(String path, Context context) {
        InputStream inputStream = null;
        try {
            inputStream = open(path, context);
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "getBitmap: " + path, e);
            return null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static Bitmap getBitmapFromAsset(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            return BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            Log.e(TAG, "getBitmapFromAsset: " + fileName, e);
            return null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * The image read so that its longer side is at most about MAX_IMAGE_SIZE.
     */
    private static Bitmap decodeScaled(String path, Context context) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream inputStream = open(path, context);
        try {
            BitmapFactory.decodeStream(inputStream, null, bounds);
        } finally {
            closeQuietly(inputStream);
        }
        int sampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sampleSize * 2) >= MAX_IMAGE_SIZE) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        inputStream = open(path, context);
        try {
            return BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Writes the bitmap as PNG when the file name ends in .png, else as JPEG.
     */
    private static void writeBitmap(Bitmap bitmap, File file) throws IOException {
        OutputStream outputStream = new FileOutputStream(file);
        try {
            if (file.getName().toLowerCase(Locale.ENGLISH).endsWith(".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            } else {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            }
        } finally {
            outputStream.close();
        }
    }

    /**
     * The last part of the path or URI, with ".jpg" added when it has no extension.
     */
    private static String imageFileName(String path) {
        String name = isUri(path) ? Uri.parse(path).getLastPathSegment() : new File(path).getName();
        if (name == null || name.trim().isEmpty()) {
            name = "IMG_" + System.currentTimeMillis();
        }
        name = new File(name).getName();
        if (!name.contains(".")) {
            name = name + ".jpg";
        }
        return name;
    }

    /**
     * Writes a smaller copy of the image (path or content URI text) into the app's cache and
     * returns its path, which also becomes NewFileName. When the image cannot be read or written
     * the original path is returned (and kept in NewFileName).
     */
    public static String ImageCompress(String path, Context context) {
        try {
            Bitmap bitmap = decodeScaled(path, context);
            if (bitmap != null) {
                File folder = new File(context.getCacheDir(), "compressed");
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                File file = new File(folder, imageFileName(path));
                writeBitmap(bitmap, file);
                NewFileName = file.getAbsolutePath();
                return NewFileName;
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "ImageCompress: " + path, e);
        }
        NewFileName = path;
        return path;
    }

    /**
     * Writes a smaller copy of the image file next to it ("name_compressed.ext") and returns its
     * path; the original path when that fails.
     */
    public static String compressImage(String path) {
        try {
            String filePath = path.startsWith("file://") ? Uri.parse(path).getPath() : path;
            Bitmap bitmap = decodeScaled(filePath, null);
            if (bitmap != null) {
                File source = new File(filePath);
                String name = source.getName();
                int dot = name.lastIndexOf('.');
                String compressedName = dot > 0
                        ? name.substring(0, dot) + "_compressed" + name.substring(dot)
                        : name + "_compressed.jpg";
                File file = new File(source.getParentFile(), compressedName);
                writeBitmap(bitmap, file);
                return file.getAbsolutePath();
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "compressImage: " + path, e);
        }
        return path;
    }

    /**
     * Reads the file and keeps it Base64-encoded in BASE64_STRING (null when it cannot be read).
     */
    public static void GetBASE64STRING(String path) {
        InputStream inputStream = null;
        try {
            inputStream = open(path, null);
            BASE64_STRING = Base64.encodeToString(readBytes(inputStream), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "GetBASE64STRING: " + path, e);
            BASE64_STRING = null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * Like GetBASE64STRING for a content URI.
     */
    public static void convertToBase64String(Context context, Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                throw new IOException("cannot open " + uri);
            }
            BASE64_STRING = Base64.encodeToString(readBytes(inputStream), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "convertToBase64String: " + uri, e);
            BASE64_STRING = null;
        } finally {
            closeQuietly(inputStream);
        }
    }

    private static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, count);
        }
        return outputStream.toByteArray();
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Log.w(TAG, "close failed", e);
            }
        }
    }
}
