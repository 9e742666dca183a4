/*
 * Backs a list view of happy grams: each getView call inflates a fresh row, fills it from the
 * model at that position, and wires click handlers that open AddHappyGramActivity in edit mode.
 * Teachers with delete rights get a delete button. Confirming in its dialog sends a
 * DeleteHappyGram web request through AsynsTaskClass, with this adapter as the callback.
 * response() then hands the reply to the RefreshListner, which is left to reload the data.
 * filter() narrows the shown list by rebuilding it from a snapshot taken at construction.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddHappyGramActivity;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.model.MyHappyGramModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class MyHappyGramListAdapter extends BaseAdapter implements ResponseWebServices {
    /**
     * This is the same list object the caller passed in, so when filter() clears and refills it,
     * the caller's list changes too.
     */
    private ArrayList<MyHappyGramModel> happyGramModels;
    private LayoutInflater layoutInfalater;
    private Context mContext;
    /**
     * Row widgets are held in fields and reassigned on every getView call, so after a call they
     * point at the most recently built row. Click handlers rely on the captured position rather
     * than on these fields.
     */
    private TextView txt_month, txt_date, txt_hg_date, txt_hg_note, txt_hg_to_teacher, txt_studentName;
    private ImageView img_emoiges, list_image;
    private LinearLayout ll_view, lyl_happygram, ll_date, ll_date_img;
    private int[] colors = new int[]{
            Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2")
    };
    private int[] colors_list = new int[]{
            Color.parseColor("#323B66"), Color.parseColor("#21294E")
    };

    private View firstLine;
    private RefreshListner listner;
    public ImageView btn_delete;
    /**
     * Set in deleteYes to the position of the row whose deletion was confirmed.
     */
    public int posRemove;
    /**
     * Snapshot of the full list taken in the constructor. filter() rebuilds from it, so items
     * added to happyGramModels afterwards are never searched.
     */
    private ArrayList<MyHappyGramModel> copyList;
    private StdDivSubModel stdModel;

    public MyHappyGramListAdapter(Context mContext, ArrayList<MyHappyGramModel> happyGramModels, StdDivSubModel stdModel, RefreshListner listner) {
        this.mContext = mContext;
        this.happyGramModels = happyGramModels;
        this.listner = listner;
        this.stdModel = stdModel;
        copyList = new ArrayList<>();
        copyList.addAll(happyGramModels);
    }

    @Override
    public int getCount() {
        return happyGramModels.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null instead of a model; code in this class reads happyGramModels by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row on every call and ignores the recycled view passed in, so no widget
        // state carries over from an earlier row.
        view = layoutInfalater.inflate(R.layout.happygram_listraw, parent, false);

        ll_view = (LinearLayout) view.findViewById(R.id.ll_view);

        lyl_happygram = (LinearLayout) view.findViewById(R.id.lyl_happygram);
        list_image = (ImageView) view.findViewById(R.id.list_image);
        firstLine = (View) view.findViewById(R.id.firstLine);

        txt_studentName = (TextView) view.findViewById(R.id.txt_studentName);
        txt_month = (TextView) view.findViewById(R.id.txt_month);
        txt_date = (TextView) view.findViewById(R.id.txt_date);
        txt_hg_date = (TextView) view.findViewById(R.id.txt_hg_date);

        txt_hg_note = (TextView) view.findViewById(R.id.txt_hg_note);
        txt_hg_to_teacher = (TextView) view.findViewById(R.id.txt_hg_apprication);
        img_emoiges = (ImageView) view.findViewById(R.id.img_emoiges);
        ll_date = (LinearLayout) view.findViewById(R.id.ll_date);
        ll_date_img = (LinearLayout) view.findViewById(R.id.ll_date_img);
        btn_delete = (ImageView) view.findViewById(R.id.btn_delete);
        // Only teachers with delete permission for "Happy Gram" see the delete button
        if (Utility.isTeacher(mContext)) {
            if (Utility.ReadWriteSetting("Happy Gram").getIsDelete()) {
                btn_delete.setVisibility(View.VISIBLE);
            } else {
                btn_delete.setVisibility(View.GONE);
            }
        } else {
            btn_delete.setVisibility(View.GONE);
        }


        btn_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // The dialog shows the row's appreciation text. Only deleteYes acts; deleteNo does
                // nothing.
                Utility.deleteDialog(mContext, mContext.getResources().getString(R.string.Happygram), happyGramModels.get(position).getHg_apprication(), new Popup() {

                    @Override
                    public void deleteYes() {

                        posRemove = position;
                        // The row is not removed from the list here. It only goes once response()
                        // triggers the listener's refresh.
                        deleteHappygram(happyGramModels.get(position).getHappyGramID(), position);

                    }

                    @Override
                    public void deleteNo() {

                    }
                });


            }
        });


        // The month and year block is shown only for rows whose model sets isVisibleMonth.
        if (happyGramModels.get(position).isVisibleMonth()) {
            ll_date.setVisibility(View.VISIBLE);
        } else {
            ll_date.setVisibility(View.GONE);
        }


        // A null or empty emotion keeps the image from the layout. The text "null" passes this
        // check, and strngtointemojies maps it to the first drawable.
        if (happyGramModels.get(position).getEmotion() != null && !happyGramModels.get(position).getEmotion().equalsIgnoreCase("")) {
            img_emoiges.setImageResource(strngtointemojies(happyGramModels.get(position).getEmotion()));
        }


        txt_hg_date.setText(happyGramModels.get(position).getHg_date());
        txt_hg_to_teacher.setText(happyGramModels.get(position).getHg_apprication());
        txt_month.setText(" " + happyGramModels.get(position).getHg_month() + "\n" + happyGramModels.get(position).getYear());

        // Hides the connector line above the first row. Since rows are freshly inflated, every
        // other row keeps the layout's default visibility.
        if (position == 0) {
            firstLine.setVisibility(View.INVISIBLE);
        }

        // Teachers see the student's full name; everyone else sees the subject name in the same
        // view.
        if (Utility.isTeacher(mContext)) {
            txt_studentName.setText(happyGramModels.get(position).getFullName());
            txt_studentName.setVisibility(view.VISIBLE);

        } else {
            txt_studentName.setText(happyGramModels.get(position).getSubjectName());
            txt_studentName.setVisibility(view.VISIBLE);
        }

        // Long notes are cut and end in a clickable "continue reading" link
        if (happyGramModels.get(position).getHg_note() != null) {
            // Notes longer than CONTINUEREADINGSIZE are cut to that many characters and
            // CONTINUEREADINGSTR is appended. For example, with a size of 100, a 150-character
            // note keeps characters 0 to 99, and the appended text starts at index 100.
            if (happyGramModels.get(position).getHg_note().length() > Constants.CONTINUEREADINGSIZE) {
                String str = Constants.CONTINUEREADINGSTR;
                String substring = happyGramModels.get(position).getHg_note().substring(0, Constants.CONTINUEREADINGSIZE) + str;
                SpannableString spannableString = new SpannableString(substring);
                // The colour span and the click span both cover exactly the appended text, from
                // CONTINUEREADINGSIZE up to CONTINUEREADINGSIZE plus its length.
                spannableString.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + str.length(), 0);
                // The span is given the text between CONTINUEREADINGSIZE and
                // CONTINUEREADINGSIZEWITHCONTUNUEREADING. A tap opens the same edit screen as a
                // row tap, but without the stdmodel extra.
                spannableString.setSpan(new MyClickableSpan(substring.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(mContext, AddHappyGramActivity.class);
                        intent.putExtra("isEdit", true);
                        intent.putExtra("model", (Serializable) happyGramModels.get(position));
                        mContext.startActivity(intent);
                    }
                }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + str.length(), 0);
                // Without LinkMovementMethod the TextView would not pass taps to the clickable
                // span.
                txt_hg_note.setMovementMethod(LinkMovementMethod.getInstance());
                txt_hg_note.setText(spannableString, TextView.BufferType.SPANNABLE);
            } else {
                // Short notes are shown whole. A null note leaves the layout's text in place.
                txt_hg_note.setText(happyGramModels.get(position).getHg_note());
            }
        }

        lyl_happygram.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddHappyGramActivity.class);
                intent.putExtra("isEdit", true);
                // Only the row click passes the standard/division/subject model on to the edit
                // screen.
                intent.putExtra("stdmodel", stdModel);
                intent.putExtra("model", (Serializable) happyGramModels.get(position));

                mContext.startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Sends the user, institute and client IDs from the stored login together with the happy gram
     * ID. The reply arrives later, asynchronously, through response().
     */
    private void deleteHappygram(String happyGramID, int pos) {
        ArrayList<PropertyVo> Params = new ArrayList<>();
        Params.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        Params.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        Params.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        Params.add(new PropertyVo("HappyGramID", happyGramID));

        Log.d("RequestofHappygram", Params.toString());
        // The first array element names the web method, and the second gives the service address
        // that AsynsTaskClass posts to.
        new AsynsTaskClass(mContext, Params, true, this, false).execute(new String[]{"DeleteHappyGram", "https://erp.school.example/Services/apk_happygram.asmx"});

    }

    // Maps an emotion name ending in its 1-based number to the matching drawable
    public int strngtointemojies(String str) {
        int emojiposition = 0;
        if (str != null && !str.equalsIgnoreCase("") && !str.equalsIgnoreCase("null")) {

            try {
                // Reads the last two characters as the number. For example, "smile12" gives 12, so
                // index 11 and emotion_12. For "joy7", the characters "y7" throw
                // NumberFormatException, and the catch reads only "7", giving index 6 and
                // emotion_07. The number must be 1 to 25 to stay inside emojies.
                emojiposition = Integer.valueOf(str.substring(str.length() - 2, str.length())) - 1;
            } catch (NumberFormatException e) {
                emojiposition = Integer.valueOf(str.substring(str.length() - 1)) - 1;
            }

            return emojies[emojiposition];
        } else {
            // Null, empty, or "null" in any letter case maps to the first drawable.
            return emojies[0];
        }

    }

    public void filter(String charText) {
        // Lowercases with the default locale, matching how the model fields are lowercased below,
        // so the search ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        happyGramModels.clear();
        // An empty query restores the full snapshot in its original order.
        if (charText.length() == 0) {
            happyGramModels.addAll(copyList);
        } else {
            for (MyHappyGramModel hGramModel : copyList) {
                // A model matches if the query appears in its note, full name or date. A model is
                // added once even when several fields match.
                if (hGramModel.getHg_note().toLowerCase(Locale.getDefault()).contains(charText)
                        || hGramModel.getFullName().toLowerCase(Locale.getDefault()).contains(charText)
                        || hGramModel.getHg_date().toLowerCase(Locale.getDefault()).contains(charText)) {
                    happyGramModels.add(hGramModel);
                }
            }
        }
        // Makes the list view call getCount and getView again for the rebuilt list.
        notifyDataSetChanged();
    }

    /**
     * Twenty-five drawables at indexes 0 to 24, so emotion numbers 1 to 25 map to emotion_01
     * through emotion_25.
     */
    private int[] emojies = new int[]{R.drawable.emotion_01, R.drawable.emotion_02, R.drawable.emotion_03
            , R.drawable.emotion_04, R.drawable.emotion_05, R.drawable.emotion_06, R.drawable.emotion_07
            , R.drawable.emotion_08, R.drawable.emotion_09, R.drawable.emotion_10, R.drawable.emotion_11
            , R.drawable.emotion_12, R.drawable.emotion_13, R.drawable.emotion_14, R.drawable.emotion_15
            , R.drawable.emotion_16, R.drawable.emotion_17, R.drawable.emotion_18, R.drawable.emotion_19
            , R.drawable.emotion_20, R.drawable.emotion_21, R.drawable.emotion_22, R.drawable.emotion_23
            , R.drawable.emotion_24, R.drawable.emotion_25};

    @Override
    public void response(String webMethod, String response) {
        // Acts only when the reply text equals DeleteHappyGram, ignoring case; webMethod is not
        // checked. Any other reply leaves the list and screen unchanged. A match has the listener
        // reload the data and shows the deleted message.
        if ("DeleteHappyGram".equalsIgnoreCase(response)) {

            listner.refresh(response);
            Utility.showToast(mContext.getResources().getString(R.string.happygramDeletesmessage), mContext);
        }
    }
}
