/*
 * Shows one student's exam result sheet. It fills a profile header from stored login data, sends
 * the student's ids to a web service, and draws the returned tables as rows of views. onCreateView
 * binds the views and calls examResult, which starts the request with this fragment as the
 * callback. response parses the JSON reply and takes one of two layouts chosen by "ExamType". Row
 * labels go into ll_subname and values into ll_subjectmark. response uses the inflater captured in
 * onCreateView, so it relies on onCreateView having run first.
 */
package com.selretra.erp.deendayalian.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.Exam;
import com.selretra.erp.deendayalian.model.ExamTerms;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExamResultFragment extends Fragment implements ResponseWebServices {
    private Context mContext;
    /**
     * ll_subname holds the left-hand column of row labels; ll_subjectmark holds the matching rows
     * of values, one row per label, so both must receive children in the same order for labels and
     * values to line up.
     */
    private LinearLayout ll_subjectmark, ll_subname, ll_header, ll_cbscExam;
    private LayoutInflater mLayoutInflater;
    private TextView txtsubname;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mContext = getActivity();
        View v = inflater.inflate(R.layout.examresult, null);
        // Kept for response, which runs after onCreateView has returned and has no other inflater
        // to build cells with.
        mLayoutInflater = inflater;
        ll_subjectmark = (LinearLayout) v.findViewById(R.id.ll_subjectmark);
        ll_subname = (LinearLayout) v.findViewById(R.id.ll_subname);
        ll_header = (LinearLayout) v.findViewById(R.id.ll_header);
        txtsubname = (TextView) v.findViewById(R.id.txtsubname);
        ll_cbscExam = v.findViewById(R.id.ll_cbscExam);


        ImageView iv_std_icon = v.findViewById(R.id.iv_std_icon);
        TextView tv_std_name = v.findViewById(R.id.tv_std_name);
        TextView tv_schoolname = v.findViewById(R.id.tv_schoolname);
        TextView tv_std_standard = v.findViewById(R.id.tv_std_standard);
        TextView tv_std_division = v.findViewById(R.id.tv_std_division);

        // The picture path comes from the stored login model's picture and user ID; the image is
        // loaded only when this result is non-null.
        String studentprofile =
                Utility.GetProfilePicture(new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture(),
                        new UserSharedPrefrence(mContext).getLoginModel().getUserID());
        if (studentprofile != null) {
            try {
                final RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.drawable.photo) //image placeholder
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //cache both original & resized image
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .dontTransform();

                // The two replace passes collapse runs of slashes: "a////b" becomes "a//b" after
                // the first pass and "a/b" after the second, while five slashes would still leave
                // "a//b".
                String path = "http://erp.schoolportal.example/Files/"
                        + studentprofile.replace("//", "/").replace("//", "/");
                // Glide loads asynchronously into the icon, showing the placeholder drawable until
                // the image arrives or if it fails.
                Glide.with(mContext).load(path).apply(requestOptions).into(iv_std_icon);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Each header label reads its own value from the stored preferences and passes it through
        // Utility.isValidStr before display.
        tv_std_name.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_FULLNAME()));
        tv_schoolname.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getINSTITUTENAME()));
        tv_std_standard.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_GRADENAME()));
        tv_std_division.setText(Utility.isValidStr(new UserSharedPrefrence(mContext).getLOGIN_DIVISIONNAME()));


        try {
            // txt_header is a static field on the host activity and is only updated when set. The
            // title becomes the ExamResult string followed by the first name in parentheses. The
            // catch keeps a header failure from stopping the result request below.
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R
                        .string.ExamResult) + "(" + Utility.GetFirstName(mContext) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the request each time the view is created; the reply is drawn later by response.
        examResult();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Builds the request parameters from the stored login model, one PropertyVo per name and value
     * pair, then runs the web call asynchronously.
     */
    public void examResult() {
        ArrayList<PropertyVo> list = new ArrayList<>();
        list.add(new PropertyVo("StandardID", new UserSharedPrefrence(mContext).getLoginModel().getGradeID()));
        list.add(new PropertyVo("DivisionID", new UserSharedPrefrence(mContext).getLoginModel().getDivisionID()));
        list.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        list.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        list.add(new PropertyVo("BatchID", new UserSharedPrefrence(mContext).getLoginModel().getBatchID()));
        list.add(new PropertyVo("StudentID", new UserSharedPrefrence(mContext).getLoginModel().getERPMemberID()));
        // FormateType is the only parameter sent as a fixed value rather than read from
        // preferences.
        list.add(new PropertyVo("FormateType", "8020Format"));

        Log.d("zcxcdvxv", list.toString());
        // This fragment is passed as the ResponseWebServices callback, which is how response later
        // receives the reply for this service method and URL.
        new AsynsTaskClass(mContext, list, true, this).execute("getCBSEFinalMarkSheetStudentWise ",
                "https://erp.schoolportal.example/Services/PORTAL/apk_feeCollection.asmx");
    }

    /**
     * Parses the reply and appends views to the layouts bound in onCreateView; methodcall is not
     * inspected. Any exception, such as malformed JSON, a missing key or an index past the end of
     * a list, is caught at the bottom and logged. Views already added before the failure stay on
     * screen.
     */
    @Override
    public void response(String result, String methodcall) {
        Log.d("getResult", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing "ExamType" key throws here, so nothing is drawn.
            String value = jsonObject.getString("ExamType");

            // This branch expects three arrays. "Table" lists the exams in column order, the first
            // row of "Table1" sets how many term columns there are, and "Table2" holds one row per
            // subject.
            if (!value.equalsIgnoreCase("SemesterExam")) {

                JSONArray jsonArray = jsonObject.getJSONArray("Table");
                JSONArray jsonArrayTerms = jsonObject.getJSONArray("Table1");
                JSONArray jsonArraySubject = jsonObject.getJSONArray("Table2");
                // Each Table row is turned into an Exam by Gson; the list order fixes the order of
                // term columns and of the Term entries built below.
                ArrayList<Exam> list = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                    Type type = new TypeToken<Exam>() {
                    }.getType();
                    Exam exam = new Gson().fromJson(String.valueOf(jsonObject2), type);
                    list.add(exam);
                }


                // Only the first row of Table1 is read, and only its key count is used later, as
                // the number of term columns per subject. An empty Table1 throws here.
                JSONObject object = jsonArrayTerms.getJSONObject(0);
                Map<String, String> mapList = new HashMap<>();
                Iterator<String> iter = object.keys();
                while (iter.hasNext()) {
                    String key = iter.next();
                    Log.i("TAG", "key:" + key + "--Value::" + object.optString(key));
                    mapList.put(key, object.optString(key));
                }
                ArrayList<Map<String, String>> listList = new ArrayList<>();
                ArrayList<ExamTerms> examList = new ArrayList<>();
                // Each Table2 row becomes one ExamTerms. Its values are copied into a map as
                // strings through optString, so later lookups for keys the row lacks return null.
                for (int i = 0; i < jsonArraySubject.length(); i++) {
                    JSONObject object2 = jsonArraySubject.getJSONObject(i);
                    Map<String, String> mapList2 = new HashMap<>();
                    Iterator<String> iter2 = object2.keys();
                    while (iter2.hasNext()) {
                        String key = iter2.next();
                        Log.i("TAG", "key:" + key + "--Value::" + object2.optString(key));
                        mapList2.put(key, object2.optString(key));
                    }
                    ExamTerms examTerms = new ExamTerms();
                    examTerms.setStudentID(mapList2.get("StudentID"));
                    examTerms.setGRNo(mapList2.get("GRNo"));
                    examTerms.setStudentName(mapList2.get("StudentName"));
                    examTerms.setExamSeatNo(mapList2.get("ExamSeatNo"));
                    examTerms.setSubjectName(mapList2.get("SubjectName"));
                    examTerms.setPaperTypeName("PaperTypeName");
                    ArrayList<ExamTerms.Term> termList = new ArrayList<>();
                    // Builds one Term per exam, in exam order, by composing keys from the exam
                    // name. For an exam named "T1" it reads "T1_Total_T1", "T1_Converted_T1",
                    // "T1_OtherExmObt" and so on. Term index y therefore matches exam index y.
                    for (int y = 0; y < list.size(); y++) {
                        ExamTerms.Term term = new ExamTerms.Term();
                        term.setTotalTerm(mapList2.get(list.get(y).getExamName() + "_Total_" + list.get(y)
                                .getExamName()));
                        term.setConvertedTerm(mapList2.get(list.get(y).getExamName() + "_Converted_" + list.get(y)
                                .getExamName()));
                        term.setOtherExmObt(mapList2.get(list.get(y).getExamName() + "_OtherExmObt"));
                        term.setOtherExmCObt(mapList2.get(list.get(y).getExamName() + "_OtherExmCObt"));
                        term.setTotalSubConverted(mapList2.get(list.get(y).getExamName() + "_TotalSubConverted"));
                        term.setWholeTotalMarks(mapList2.get(list.get(y).getExamName() + "_WholeTotalMarks"));
                        term.setTotalObtained(mapList2.get(list.get(y).getExamName() + "_TotalObtained"));
                        term.setResultTerm(mapList2.get(list.get(y).getExamName() + "_ResultTerm"));
                        term.setClass_(mapList2.get(list.get(y).getExamName() + "_Class"));
                        term.setPercentage(mapList2.get(list.get(y).getExamName() + "_Percentage"));
                        term.setPercentile(mapList2.get(list.get(y).getExamName() + "_Percentile"));
                        term.setRank(mapList2.get(list.get(y).getExamName() + "_Rank"));
                        term.setSubjectGrade(mapList2.get(list.get(y).getExamName() + "_SubjectGrade"));
                        termList.add(term);

                    }
                    examTerms.setTerms(termList);
                    examList.add(examTerms);
                    // listList only collects the raw subject maps; its size is logged at the end.
                    listList.add(mapList2);

                }


                // For each subject this adds its name to ll_subname and one horizontal row to
                // ll_subjectmark. The row holds one cell view per term column.
                for (int i = 0; i < examList.size(); i++) {
                    TextView subname = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                            .findViewById(R.id.txtview);
                    subname.setText(examList.get(i).getSubjectName());
                    ll_subname.addView(subname);

                    LinearLayout ll_subjectMain = new LinearLayout(mContext);
                    ll_subjectMain.setOrientation(LinearLayout.HORIZONTAL);
                    ll_subjectMain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                            .FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

                    LinearLayout ll_termMain = new LinearLayout(mContext);
                    ll_termMain.setOrientation(LinearLayout.VERTICAL);
                    ll_termMain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                            .FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

                    // Runs over the Table1 key count but indexes both the subject's terms and the
                    // exam list with s. This requires Table1's first row to have no more keys than
                    // Table has exams, or get(s) throws and drawing stops.
                    for (int s = 0; s < mapList.size(); s++) {
                        View examview = mLayoutInflater.inflate(R.layout.examresultsubjectwiseshell, null);
                        View headerview = examview.findViewById(R.id.ll_headerview);
                        TextView tv_headerterm = examview.findViewById(R.id.txttermheader);
                        TextView txttermcol = examview.findViewById(R.id.txttermcol);
                        TextView txtterm = examview.findViewById(R.id.txtterm);
                        TextView txtother = examview.findViewById(R.id.txtother);
                        TextView txttotal = examview.findViewById(R.id.txttotal);
                        TextView txtgradevalue = examview.findViewById(R.id.txtgradevalue);
                        LinearLayout ll_bottom = examview.findViewById(R.id.ll_bottam);
                        LinearLayout ll_bottom_container = examview.findViewById(R.id.ll_bottom_container);


                        // Each cell shows the term's converted marks, converted other-exam marks,
                        // converted subject total and subject grade.
                        txtterm.setText(examList.get(i).getTerms().get(s).getConvertedTerm());
                        txtother.setText(examList.get(i).getTerms().get(s).getOtherExmCObt());
                        txttotal.setText(examList.get(i).getTerms().get(s).getTotalSubConverted());
                        txtgradevalue.setText(examList.get(i).getTerms().get(s).getSubjectGrade());
                        // the last subject row also carries the per-term summary values
                        if (i == examList.size() - 1) {
                            // The summary values are added in this order: whole total, result,
                            // class, percentage, percentile, rank. That is the same order as the
                            // six labels appended to ll_subname after the loop, so each value sits
                            // beside its label.
                            TextView bottomview = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            bottomview.setText(examList.get(i).getTerms().get(s).getWholeTotalMarks());
                            ll_bottom.addView(bottomview);

                            TextView resulTerm = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            resulTerm.setText(examList.get(i).getTerms().get(s).getResultTerm());
                            ll_bottom.addView(resulTerm);

                            TextView classTerm = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            classTerm.setText(examList.get(i).getTerms().get(s).getClass_());
                            ll_bottom.addView(classTerm);
                            TextView percentage = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            percentage.setText(examList.get(i).getTerms().get(s).getPercentage());
                            ll_bottom.addView(percentage);
                            TextView percentile = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            percentile.setText(examList.get(i).getTerms().get(s).getPercentile());
                            ll_bottom.addView(percentile);
                            TextView rank = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            rank.setText(examList.get(i).getTerms().get(s).getRank());
                            ll_bottom.addView(rank);

                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                        // Only the first subject row shows the exam-name heading, so each term
                        // column is titled once at the top of the grid.
                        if (i == 0) {
                            tv_headerterm.setText(list.get(s).getExamName());
                            txttermcol.setText(list.get(s).getExamName());
                            headerview.setVisibility(View.VISIBLE);
                        }
                        ll_subjectMain.addView(examview);
                    }
                    ll_subjectmark.addView(ll_subjectMain);
                }


                // Appended after all subject names so these six label rows line up with the
                // summary values stored in the last subject row's cells.
                TextView totalmark = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                        .findViewById(R.id.txtview);
                totalmark.setText("Totalmark");
                ll_subname.addView(totalmark);

                View resultview = mLayoutInflater.inflate(R.layout.examtextview, null);
                ((TextView) resultview.findViewById(R.id.txtview)).setText("Result");
                ll_subname.addView(resultview);
                View classview = mLayoutInflater.inflate(R.layout.examtextview, null);
                ((TextView) classview.findViewById(R.id.txtview)).setText("Class");
                ll_subname.addView(classview);
                View percentage = mLayoutInflater.inflate(R.layout.examtextview, null);
                ((TextView) percentage.findViewById(R.id.txtview)).setText("Percentage");
                ll_subname.addView(percentage);
                View percentile = mLayoutInflater.inflate(R.layout.examtextview, null);
                ((TextView) percentile.findViewById(R.id.txtview)).setText("Percentile");
                ll_subname.addView(percentile);
                View rank = mLayoutInflater.inflate(R.layout.examtextview, null);
                ((TextView) rank.findViewById(R.id.txtview)).setText("Rank");
                ll_subname.addView(rank);
                Log.v("list ", "" + listList.size());
            } else if (value.equalsIgnoreCase("SemesterExam")) {

                // Semester layout: each Table row becomes one vertical column of values, and the
                // columns are placed side by side in linearLayoutMain.
                JSONArray jsonArray = jsonObject.getJSONArray("Table");
                ArrayList<Map<String, String>> listList = new ArrayList<>();
                LinearLayout linearLayoutMain = new LinearLayout(mContext);
                linearLayoutMain.setOrientation(LinearLayout.HORIZONTAL);
                linearLayoutMain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object2 = jsonArray.getJSONObject(i);
                    Map<String, String> mapList2 = new HashMap<>();
                    // Clearing at each row means that after the loop ll_subname holds only the
                    // last row's key labels. This matches the columns as long as every row has the
                    // same keys in the same order.
                    ll_subname.removeAllViews();
                    LinearLayout ll = new LinearLayout(mContext);
                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
                    Iterator<String> iter2 = object2.keys();
                    while (iter2.hasNext()) {
                        String key = iter2.next();
                        Log.i("TAG", "key:" + key + "--Value::" + object2.optString(key));
                        mapList2.put(key, object2.optString(key));
                        // id columns are not displayed
                        if (!key.toLowerCase().contains("id")) {

                            TextView subname = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            subname.setText(key);
                            ll_subname.addView(subname);

                            TextView examview = (TextView) mLayoutInflater.inflate(R.layout.examtextview, null)
                                    .findViewById(R.id.txtview);
                            examview.setText(object2.optString(key));
                            ll.addView(examview);


                        }
                    }
                    listList.add(mapList2);

                    linearLayoutMain.addView(ll);

                }


                // The whole semester grid is attached once, after every row has been built.
                ll_subjectmark.addView(linearLayoutMain);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }


    /**
     * Returns a new, unparented TextView built from the fragment's context, with
     * R.style.examtxtstyletext1 passed as the constructor's third argument.
     */
    public TextView getTextView() {
        return new TextView(mContext, null, R.style.examtxtstyletext1);
    }
}
