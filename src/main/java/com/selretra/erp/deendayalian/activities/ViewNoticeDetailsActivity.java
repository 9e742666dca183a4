package com.selretra.erp.deendayalian.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.database.NoticeListModel;
import com.selretra.erp.deendayalian.util.Utility;

/**
 * One note in full, as the notes list passes it in the extra "NotesModel": title, subject,
 * details, its days, the dress code and who wrote it.
 */
public class ViewNoticeDetailsActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_notice_details);
        // The list must pass a NoticeListModel as "NotesModel". Without it, the calls below throw.
        NoticeListModel note = (NoticeListModel) getIntent().getSerializableExtra("NotesModel");
        ((TextView) findViewById(R.id.header_text)).setText(getString(R.string.Notes));
        show(R.id.txt_title, note.getNoteTitle(), null);
        show(R.id.txt_subject, note.getSubjectName(), null);
        show(R.id.txt_details, note.getNoteDetails(), null);
        // Labelled rows read as the label string, ": ", then the value. Rows with a null label
        // show the value alone.
        show(R.id.txt_start_date, note.getActionStartDate(), R.string.StartDate);
        show(R.id.txt_end_date, note.getActionEndDate(), R.string.EndDate);
        show(R.id.txt_dress_code, note.getDressCode(), R.string.DressCode);
        show(R.id.txt_teacher_name, note.getUserName(), null);
        findViewById(R.id.img_back).setOnClickListener(this);
    }

    /** Shows the text after its label, or hides the view when there is none. */
    private void show(int viewId, String text, Integer label) {
        TextView view = (TextView) findViewById(viewId);
        if (Utility.hasValue(text)) {
            // A null label takes the first branch, so getString never unboxes a null Integer.
            view.setText(label == null ? text : getString(label) + ": " + text);
        } else {
            // This only hides the view. A row with text keeps the visibility the layout gives it.
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        }
    }
}
