/*
 * Binds a list of student rows for composing happygrams: each row shows roll number and name, a
 * checkbox, an appreciation field, a note field and an optional emotion image. Listeners set up
 * once per ViewHolder write user input straight back into the MyHappyGramModel at the holder's
 * current layout position, and onBindViewHolder reads the same fields back so recycled rows show
 * each model's own state. The emotion is stored as a name such as "emotion12", picked from a
 * dialog grid and turned back into a drawable by strngtointemojies. filter narrows the shown list
 * against a snapshot taken in the constructor, and getSelectedStudentList collects the checked
 * models.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.MyHappyGramModel;
import com.selretra.erp.deendayalian.util.CustomDialog;

import java.util.ArrayList;
import java.util.Locale;

public class HappygramAdapter extends RecyclerView.Adapter<HappygramAdapter.ViewHolder> {

    Context context;
    /**
     * The constructor replaces this empty default with the caller's own list object, so filter and
     * the row listeners change the caller's list as well.
     */
    ArrayList<MyHappyGramModel> HappygramList = new ArrayList<MyHappyGramModel>();
    /**
     * Snapshot of the rows at construction; filter always searches this copy, never the shown
     * list, so clearing the query brings back every original row.
     */
    ArrayList<MyHappyGramModel> copyList = new ArrayList<MyHappyGramModel>();
    /**
     * Shared by all holders; each listener reloads it from getLayoutPosition before use, so it
     * only holds the position touched last.
     */
    int selectedPosition;

    /**
     * Parallel to emojies: index i gives both the stored name and the drawable for the same grid
     * cell, so the two 25-entry arrays must keep the same order.
     */
    private String[] emojiesClassName = new String[]{"emotion1", "emotion2", "emotion3", "emotion4", "emotion5", "emotion6",
            "emotion7", "emotion8", "emotion9", "emotion10", "emotion11", "emotion12", "emotion13", "emotion14",
            "emotion15", "emotion16", "emotion17", "emotion18", "emotion19", "emotion20", "emotion21", "emotion22",
            "emotion23", "emotion24", "emotion25"};

    /**
     * Drawables in grid order; strngtointemojies indexes this by the number at the end of a stored
     * name minus one.
     */
    private int[] emojies = new int[]{R.drawable.emotion_01, R.drawable.emotion_02, R.drawable.emotion_03, R.drawable.emotion_04, R.drawable.emotion_05,
            R.drawable.emotion_06, R.drawable.emotion_07, R.drawable.emotion_08, R.drawable.emotion_09, R.drawable.emotion_10, R.drawable.emotion_11,
            R.drawable.emotion_12, R.drawable.emotion_13, R.drawable.emotion_14, R.drawable.emotion_15, R.drawable.emotion_16, R.drawable.emotion_17,
            R.drawable.emotion_18, R.drawable.emotion_19, R.drawable.emotion_20, R.drawable.emotion_21, R.drawable.emotion_22, R.drawable.emotion_23,
            R.drawable.emotion_24, R.drawable.emotion_25};

    public HappygramAdapter(Context context, ArrayList<MyHappyGramModel> HappygramList) {
        this.HappygramList = HappygramList;
        this.context = context;
        copyList.addAll(HappygramList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public TextView txtGrno;
        public TextView txtStudentName;
        public RelativeLayout relativeLayout;
        public ImageView imageView, img_smile, img_emojies, imgcross;
        public CheckBox chkStudent;
        public LinearLayout ll_bottam;
        public AutoCompleteTextView edt_appretion;
        public EditText edt_note;

        public ViewHolder(View v) {
            super(v);
            txtGrno = (TextView) v.findViewById(R.id.txtgrno);
            txtStudentName = (TextView) v.findViewById(R.id.txtstudentname);
            chkStudent = (CheckBox) v.findViewById(R.id.chkstudent);
            ll_bottam = (LinearLayout) v.findViewById(R.id.ll_bottom);
            img_smile = (ImageView) v.findViewById(R.id.img_smile);
            img_emojies = (ImageView) v.findViewById(R.id.img_emojies);
            edt_appretion = (AutoCompleteTextView) v.findViewById(R.id.edt_appretion);
            edt_note = (EditText) v.findViewById(R.id.edt_note);
            imgcross = (ImageView) v.findViewById(R.id.imgcross);
            selectedPosition = getLayoutPosition();

            // Writes the check state into the row's model so it survives recycling; the setChecked
            // calls in onBindViewHolder also fire this, writing back the value just read.
            chkStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    selectedPosition = getLayoutPosition();
                    if (b) {
                        HappygramList.get(selectedPosition).setChecked(true);
                    } else {
                        HappygramList.get(selectedPosition).setChecked(false);
                    }
                }
            });

            edt_appretion.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    selectedPosition = getLayoutPosition();
                    // Empty text is stored once the model holds a value, so clearing the field
                    // clears the appreciation in the model.
                    if (charSequence.length() != 0 || HappygramList.get(selectedPosition).getHg_apprication() != null) {
                        // An empty field over a null appreciation writes nothing, so the model
                        // keeps null rather than an empty string.
                        HappygramList.get(selectedPosition).setHg_apprication(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            edt_note.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same rule as the appreciation field: an empty note clears the old value in
                    // the model.
                    if (charSequence != null) {
                        if (charSequence.length() != 0 || HappygramList.get(getLayoutPosition()).getHg_note() != null) {
                            HappygramList.get(getLayoutPosition()).setHg_note(charSequence.toString());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            img_smile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Kept in an adapter field so the grid's click handler can dismiss it; a new
                    // dialog and EmojiesAdapter are built on every tap.
                    mPoweroffDialog = CustomDialog.ShowDialog(context, R.layout.dialog_emojies, true);
                    GridView grd_emojies = (GridView) mPoweroffDialog.findViewById(R.id.grd_emojies);
                    EmojiesAdapter newadapter = new EmojiesAdapter(context);
                    grd_emojies.setAdapter(newadapter);
                    grd_emojies.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            img_emojies.setVisibility(View.VISIBLE);
                            imgcross.setVisibility(View.VISIBLE);
                            // Cell index i picks the drawable and the name from the parallel
                            // arrays, for example i = 11 shows emotion_12 and stores "emotion12".
                            img_emojies.setImageResource(emojies[i]);
                            HappygramList.get(getLayoutPosition()).setEmotion(emojiesClassName[i]);
                            mPoweroffDialog.dismiss();
                        }
                    });
                }
            });

            img_emojies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the shown emotion removes it; INVISIBLE keeps the row's layout size,
                    // and the empty name is what onBindViewHolder treats as no emotion.
                    img_emojies.setVisibility(View.INVISIBLE);
                    imgcross.setVisibility(View.INVISIBLE);
                    HappygramList.get(getLayoutPosition()).setEmotion("");
                }
            });

        }
    }

    @Override
    public HappygramAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.studentlistraw, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(HappygramAdapter.ViewHolder holder, final int position) {
        MyHappyGramModel model = HappygramList.get(position);
        holder.chkStudent.setVisibility(View.VISIBLE);

        // A roll number of 15 shows as "R.No : 15"; null, empty or the literal text "null" leave
        // the label blank, so a recycled row never keeps another student's number.
        if (model.getRollNo() != null && !model.getRollNo().equals("") && !model.getRollNo().equals("null")) {
            holder.txtGrno.setText("R.No : " + model.getRollNo());
        } else {
            holder.txtGrno.setText("");
        }
        holder.txtStudentName.setText(model.getFullName());

        // Both fields are set from the model on every bind so a recycled row never shows another
        // student's text.
        holder.edt_appretion.setText(model.getHg_apprication());
        holder.edt_note.setText(model.getHg_note());

        // Null, empty or the text "null" count as no emotion, and then the image and cross are
        // hidden.
        if (HappygramList.get(position).getEmotion() != null && !HappygramList.get(position).getEmotion().equalsIgnoreCase("") && !HappygramList.get(position).getEmotion().equalsIgnoreCase("null")) {
            holder.img_emojies.setImageResource(strngtointemojies(model.getEmotion()));
            holder.img_emojies.setVisibility(View.VISIBLE);
            holder.imgcross.setVisibility(View.VISIBLE);
        } else {
            holder.img_emojies.setVisibility(View.INVISIBLE);
            holder.imgcross.setVisibility(View.INVISIBLE);
        }

        holder.ll_bottam.setVisibility(View.VISIBLE);
        holder.edt_appretion.setVisibility(View.VISIBLE);
        // Both branches set the box explicitly because a recycled holder may still carry the
        // previous row's check state.
        if (HappygramList.get(position).isChecked()) {
            holder.chkStudent.setChecked(true);
        } else {
            holder.chkStudent.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return HappygramList.size();
    }

    /**
     * Walks the shown list in order and returns the checked models, so while a filter is active,
     * checked rows hidden by it are left out. Returns null when the list is null or empty, but an
     * empty list when rows exist and none is checked, so callers must handle both.
     */
    public ArrayList<MyHappyGramModel> getSelectedStudentList() {
        ArrayList<MyHappyGramModel> getAddedCheckedList = new ArrayList<>();
        if (HappygramList != null && HappygramList.size() > 0) {
            for (int i = 0; i < HappygramList.size(); i++) {
                if (HappygramList.get(i).isChecked()) {
                    getAddedCheckedList.add(HappygramList.get(i));
                    Log.d("getAddedCheckedList", getAddedCheckedList.toString());
                }
            }
        } else {
            return null;
        }
        return getAddedCheckedList;
    }


    /**
     * Case-insensitive substring match on full name in the default locale; for example "ra" keeps
     * "Ramesh" and "Kiran". An empty query refills the list from copyList. The shown list is
     * cleared and rebuilt in place, then notifyDataSetChanged redraws every row.
     */
    public void filter(String text) {
        text = text.toLowerCase(Locale.getDefault());
        HappygramList.clear();
        if (text.length() == 0) {
            HappygramList.addAll(copyList);
        } else {
            for (MyHappyGramModel model : copyList) {
                if (model.getFullName().toLowerCase(Locale.getDefault()).contains(text)) {
                    HappygramList.add(model);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Emotion picker dialog opened last by any row; replaced on each picker tap.
     */
    public Dialog mPoweroffDialog;

    // Maps an emotion name such as "emotion12" to its drawable via the trailing number
    public int strngtointemojies(String str) {
        int imgaename = 0;
        // A missing name (null, empty or "null") falls back to the first drawable instead of
        // failing.
        if (str == null || str.equalsIgnoreCase("") || str.equalsIgnoreCase("null")) {
            return emojies[imgaename];
        }

        try {
            // The last two characters are tried first: "emotion12" gives 12, so index 11. For
            // "emotion5" the pair "n5" throws NumberFormatException and the fallback parses "5",
            // giving index 4.
            imgaename = Integer.valueOf(str.substring(str.length() - 2, str.length())) - 1;
        } catch (NumberFormatException nfex) {
            imgaename = Integer.valueOf(str.substring(str.length() - 1, str.length())) - 1;
        }
        return emojies[imgaename];
    }
}
