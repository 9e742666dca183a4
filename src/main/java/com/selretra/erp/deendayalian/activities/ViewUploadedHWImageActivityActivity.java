/*
 * Shows a student's uploaded homework reply and, for teachers, saves an approval flag and a note
 * back to a web service. Initialization reads the reply id, note, file type and file URL from the
 * launching Intent. For FILE replies it hides the photo grid and shows a file-type icon, and it
 * sets up the approve controls according to Utility.isTeacher. Clicking the file icon opens the
 * URL in a viewer and also queues a DownloadManager download. Clicking the save icon runs
 * SubmitNoteofHomework through AsynsTaskClass, whose completion calls response, which closes the
 * screen.
 */
package com.selretra.erp.deendayalian.activities;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.HomeworkPhotoAdapter;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.File;
import java.util.ArrayList;

public class ViewUploadedHWImageActivityActivity extends AppCompatActivity implements View.OnClickListener, ResponseWebServices {

    private ImageView img_back;
    private TextView header_text;
    private ImageView img_menu;
    private GridView grv_photos;
    private HomeworkPhotoAdapter homeworkphoto_ListAdapter;
    private TextView txt_approve_note;

    ImageView img_file;
    LinearLayout lyl_approve, lyl_approve_note;
    Context mContext;
    EditText et_approve_note;
    CheckBox chk_approve;
    File file;
    boolean isApprove;
    /**
     * Reply id from the Intent, sent as the STUDENT_REPLAY_ID property when a teacher saves.
     */
    String StudentrplyID = "";
    String Note = "";
    /**
     * FILEURL keeps its empty initial value unless FILETYPE is FILE, because only that branch
     * reads FileURL from the Intent.
     */
    String FILETYPE = "", FILEURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_photo_list);
        Initialization();
    }

    private void Initialization() {
        mContext = this;
        img_file = findViewById(R.id.img_file);
        chk_approve = findViewById(R.id.chk_approve);
        et_approve_note = findViewById(R.id.et_approve_note);
        grv_photos = findViewById(R.id.grv_photos);
        txt_approve_note = findViewById(R.id.txt_approve_note);
        header_text = findViewById(R.id.header_text);
        header_text.setText("Homework Images");
        img_back = findViewById(R.id.img_back);
        img_menu = findViewById(R.id.img_menu);
        img_menu.setVisibility(View.VISIBLE);
        img_menu.setImageResource(R.drawable.save);
        img_menu.setOnClickListener(this);
        lyl_approve = findViewById(R.id.lyl_approve);
        lyl_approve_note = findViewById(R.id.lyl_approve_note);

        StudentrplyID = getIntent().getStringExtra("StudentReplayID");
        Note = getIntent().getStringExtra("Note");
        FILETYPE = getIntent().getStringExtra("FileType");
        // Precondition: the Intent must carry FileType, since getStringExtra returns null for a
        // missing extra and calling equalsIgnoreCase on null throws a NullPointerException.
        if (FILETYPE.equalsIgnoreCase("FILE")) {
            grv_photos.setVisibility(View.GONE);
            FILEURL = getIntent().getStringExtra("FileURL");

            if (FILETYPE.equalsIgnoreCase("FILE")) {
                img_file.setVisibility(View.VISIBLE);
                grv_photos.setVisibility(View.GONE);
                FILEURL = getIntent().getStringExtra("FileURL");
                // A missing URL, or one containing the text "null" anywhere, leaves the icon at
                // its layout default.
                if (FILEURL != null && !FILEURL.contains("null")) {
                    // The icon is picked by substring with the first match winning. "a.pdf" gets
                    // the pdf icon, "a.docx" the doc icon because it contains ".doc", and ".png"
                    // matches nothing and keeps the default image. Matching is case-sensitive
                    // except where both cases are listed, so ".PDF" matches but ".DOC" does not.
                    if (FILEURL.contains(".TEXT") || FILEURL.contains(".txt")) {
                        img_file.setImageResource(R.drawable.txt);
                    } else if (FILEURL.contains(".PDF") || FILEURL.contains(".pdf")) {
                        img_file.setImageResource(R.drawable.pdf);
                    } else if (FILEURL.contains(".doc") || FILEURL.contains(".doc") || FILEURL.contains(".docs")) {
                        img_file.setImageResource(R.drawable.doc);
                    } else if (FILEURL.contains(".xlsx") || FILEURL.contains(".xls") || FILEURL.contains(".xlsm")) {
                        img_file.setImageResource(R.drawable.excel_file);
                    }

                }
                img_file.setVisibility(View.VISIBLE);
            } else {
                img_file.setVisibility(View.GONE);
            }
        }
        img_file.setOnClickListener(this);

        // Defaults to false when the Intent has no isApproved extra.
        isApprove = getIntent().getBooleanExtra("isApproved", false);
        // Teachers get the editable note and the approve checkbox preset from the Intent. Other
        // users see the note read-only in txt_approve_note, with the save icon, the edit box and
        // the note row hidden.
        if (Utility.isTeacher(mContext)) {
            et_approve_note.setText(Note);
            if (isApprove) {
                chk_approve.setChecked(true);
            } else {
                chk_approve.setChecked(false);
            }
            lyl_approve.setVisibility(View.VISIBLE);
        } else {
            txt_approve_note.setText(Note);
            txt_approve_note.setVisibility(View.VISIBLE);
            et_approve_note.setVisibility(View.GONE);
            img_menu.setVisibility(View.GONE);
            lyl_approve.setVisibility(View.VISIBLE);
            lyl_approve_note.setVisibility(View.GONE);
        }

        // The grid adapter is set up whatever FILETYPE is; for FILE replies the grid has already
        // been hidden above.
        homeworkphoto_ListAdapter = new HomeworkPhotoAdapter(mContext, ServiceResource.GetHwUploadedImageList);
        grv_photos.setAdapter(homeworkphoto_ListAdapter);

        img_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            case R.id.img_file:
                // Opening the file needs a network, and without one an error dialog appears
                // instead. The download below is queued in either case.
                if (Utility.isNetworkAvailable(mContext)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(FILEURL));
                    mContext.startActivity(intent);
                } else {
                    Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                }
                saveDownload(FILEURL);
                break;
            case R.id.img_menu:
                // Any exception while building or starting the save request is only printed, so
                // the screen stays open and shows no message.
                try {
                    SubmitNoteofHomework(StudentrplyID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Queues MessageWiseFile with DownloadManager into the public Downloads folder, named after
     * the last path segment. For example ".../uploads/hw1.pdf" is saved as hw1.pdf, and a URL
     * ending in "/" yields the segment before it because split drops trailing empty strings. The
     * timestamped .pdf name is kept only when split returns no pieces.
     */
    private void saveDownload(String MessageWiseFile) {
        long timeStamp = System.currentTimeMillis();
        String name = timeStamp + ".pdf";
        String[] strArray = MessageWiseFile.split("/");
        if (strArray != null && strArray.length > 0) {
            name = strArray[strArray.length - 1];
        }
        File file2 = new File(Utility.getDownloadFilename(""));
        ArrayList<File> arrLst = getfile(file2);
        for (int i = 0; i < arrLst.size(); i++) {
            File file = arrLst.get(i);
            String name1 = file.getName();
            name1.equalsIgnoreCase(name);
        }
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(MessageWiseFile);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Both Wi-Fi and mobile data are allowed, and the system notification stays visible after
        // the download completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle("Demo Academy " + name);
        request.setDescription("Downloading");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        downloadManager.enqueue(request);
        Utility.Longtoast(mContext, getResources().getString(R.string.downloadstarting) + "\n" + Utility.getDownloadFilename(name) + name);

    }

    /**
     * Returns the direct children of dir in listing order, without descending into subfolders. The
     * list is empty when dir is not a readable directory, because listFiles then returns null.
     */
    public ArrayList<File> getfile(File dir) {
        File listFile[] = dir.listFiles();
        ArrayList<File> al = new ArrayList<File>();
        if (listFile != null && listFile.length > 0) {
            for (int i = 0; i < listFile.length; i++) {
                al.add(listFile[i]);
            }
        }
        return al;
    }

    /**
     * Sends the reply id, the checkbox state as a Boolean and the note text. This activity is
     * passed to AsynsTaskClass as its callback, so response receives the service's answer.
     */
    private void SubmitNoteofHomework(String StudentrplyID2) {
        ArrayList<PropertyVo> prop = new ArrayList<>();
        prop.add(new PropertyVo(ServiceResource.STUDENT_REPLAY_ID, StudentrplyID2));
        prop.add(new PropertyVo("IsApprove", Boolean.valueOf(chk_approve.isChecked())));
        prop.add(new PropertyVo("Note", et_approve_note.getText().toString()));
        new AsynsTaskClass(mContext, prop, true, ViewUploadedHWImageActivityActivity.this).execute("SaveTeacherCommentOnStudentUploadedHomework",
                "https://erp.example/Services/apk_StudentReplay.asmx");
    }

    @Override
    public void response(String result, String apiName) {
        // The result is only logged and is not inspected, so the screen closes after any reply.
        Log.d("getResponse", result);
        finish();

    }
}
