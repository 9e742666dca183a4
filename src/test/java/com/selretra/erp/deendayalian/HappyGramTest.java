package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.activities.AddHappyGramActivity;
import com.selretra.erp.deendayalian.adapter.DashBoardGridAdapter;
import com.selretra.erp.deendayalian.database.StdDivSubModel;
import com.selretra.erp.deendayalian.fragments.HappygramFragment;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

/** Happy-grams: the teacher gives one (appreciation, note, emoji), the parent sees it, the teacher deletes one. */
@RunWith(RobolectricTestRunner.class)
public class HappyGramTest extends AppRun {
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String SEED = "Top score in the tables quiz";

    /** The happy-gram list of 5th A, Maths, as the teacher's class pick opens it. */
    private HappygramFragment teachersList() throws Exception {
        logIn(TEACHER_ACCOUNT);
        StdDivSubModel model = new StdDivSubModel();
        model.setStandrdId("e7656167-b06d-4c07-8152-cc9dac70037a");
        model.setStandardName("5th");
        model.setDivisionId("caf456ff-0a22-4956-801b-b67d203ca1fd");
        model.setDivisionName("A");
        model.setSubjectId("daf43f9e-2643-4de4-a600-d52a96b410dd");
        model.setSubjectName("Maths");
        Intent intent = new Intent(app, HappygramFragment.class).putExtra("gradeId", model.getStandrdId())
                .putExtra("divisionId", model.getDivisionId()).putExtra("subjectId", model.getSubjectId())
                .putExtra("subjectName", "Maths").putExtra("model", model).putExtra("isFrom", "myhappygram");
        return launch(HappygramFragment.class, intent);
    }

    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void teacherGivesAStudentAHappyGram() throws Exception {
        HappygramFragment list = teachersList();
        ListView lv = list.findViewById(R.id.homeworklist);
        settle(() -> row(lv, SEED) != null);
        list.findViewById(R.id.ll_add_new).performClick();
        Activity add = next(list);
        assertTrue(add instanceof AddHappyGramActivity);
        RecyclerView students = add.findViewById(R.id.rv_students);
        settle(() -> students.getChildCount() == 1);
        View aarav = students.getChildAt(0);
        assertTrue(texts(aarav).contains("Aarav Verma"));
        aarav.findViewById(R.id.chkstudent).performClick();
        ((EditText) aarav.findViewById(R.id.edt_appretion)).setText("Helped a classmate");
        ((EditText) aarav.findViewById(R.id.edt_note)).setText("Explained fractions to a friend after class.");
        aarav.findViewById(R.id.img_smile).performClick();
        GridView emojis = ShadowDialog.getLatestDialog().findViewById(R.id.grd_emojies);
        assertEquals(25, emojis.getAdapter().getCount());
        emojis.performItemClick(null, 4, 4);
        add.findViewById(R.id.btn_save).performClick();
        settle(add::isFinishing);

        Map<String, Object> gram = server.store().first("HappyGrams", "Appreciation", "Helped a classmate");
        assertEquals(AARAV, gram.get("StudentMemberID"));
        assertEquals("Explained fractions to a friend after class.", gram.get("Note"));
        assertEquals("emotion5", gram.get("Emotion"));
        assertEquals(TEACHER_ACCOUNT, gram.get("UserID"));
    }

    @Test
    public void aHappyGramNeedsAnAppreciation() throws Exception {
        logIn(TEACHER_ACCOUNT);
        AddHappyGramActivity add = launch(AddHappyGramActivity.class, new Intent(app, AddHappyGramActivity.class)
                .putExtra("gradeId", "e7656167-b06d-4c07-8152-cc9dac70037a").putExtra("divisionId", "caf456ff-0a22-4956-801b-b67d203ca1fd"));
        RecyclerView students = add.findViewById(R.id.rv_students);
        settle(() -> students.getChildCount() == 1);
        students.getChildAt(0).findViewById(R.id.chkstudent).performClick();
        add.findViewById(R.id.btn_save).performClick();
        runFor(Duration.ZERO);
        assertEquals(add.getString(R.string.enterappreciation) + " Aarav Verma", latestToast());
        assertFalse(add.isFinishing());
        assertEquals(0, calls("SaveHappyGram"));
    }

    @Test
    public void parentSeesTheChildsHappyGramsFromTheMenu() throws Exception {
        logIn(AARAV_ACCOUNT);
        HomeWorkFragmentActivity home = launch(HomeWorkFragmentActivity.class,
                new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(R.string.Wall)));
        ArrayList<MenuPermissionModel> menu = new ArrayList<>();
        menu.add(new MenuPermissionModel("Happy Gram", "happygram", true, false));
        new DashBoardGridAdapter(home, null, menu).getView(0, null, null).performClick();
        Activity grams = next(home);
        assertTrue(grams instanceof HappygramFragment);
        ListView lv = grams.findViewById(R.id.homeworklist);
        settle(() -> row(lv, SEED) != null);
        assertTrue(texts(row(lv, SEED)).contains("Maths"));
        assertEquals(View.GONE, row(lv, SEED).findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, grams.findViewById(R.id.ll_add_new).getVisibility());
    }

    @Test
    public void aChildSeesNoOtherChildsHappyGrams() throws Exception {
        logIn("1ec2cb29-5299-4096-8ea3-0220f9038988");
        HappygramFragment grams = launch(HappygramFragment.class);
        TextView none = grams.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoHappygramAvailble), none.getText().toString());
    }

    @Test
    public void teacherDeletesAHappyGram() throws Exception {
        HappygramFragment list = teachersList();
        ListView lv = list.findViewById(R.id.homeworklist);
        settle(() -> row(lv, SEED) != null);
        row(lv, SEED).findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txtyes).performClick();
        TextView none = list.findViewById(R.id.txt_nodatafound);
        settle(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.NoHappygramAvailble), none.getText().toString());
        assertTrue(server.store().select("HappyGrams").isEmpty());
        assertEquals(app.getString(R.string.happygramDeletesmessage), latestToast());
    }

    @Test
    public void eachStudentKeepsItsOwnNoteAndEmoji() throws Exception {
        server.store().insert("Members", stub.server.Store.row("MemberID", "5b1d3c2e-7f44-4a8e-9d61-0c2f3e4a5b6c", "InstituteID",
                "6727626b-95b7-4810-adec-aba2e5923fec", "MemberType", "Student", "FullName", "Zoya Khan",
                "GradeID", "e7656167-b06d-4c07-8152-cc9dac70037a", "DivisionID", "caf456ff-0a22-4956-801b-b67d203ca1fd"), null);
        logIn(TEACHER_ACCOUNT);
        AddHappyGramActivity add = launch(AddHappyGramActivity.class, new Intent(app, AddHappyGramActivity.class)
                .putExtra("gradeId", "e7656167-b06d-4c07-8152-cc9dac70037a").putExtra("divisionId", "caf456ff-0a22-4956-801b-b67d203ca1fd"));
        RecyclerView students = add.findViewById(R.id.rv_students);
        settle(() -> students.getChildCount() == 2);
        View aarav = students.getChildAt(0), zoya = students.getChildAt(1);
        aarav.findViewById(R.id.chkstudent).performClick();
        ((EditText) aarav.findViewById(R.id.edt_appretion)).setText("Neat handwriting");
        zoya.findViewById(R.id.chkstudent).performClick();
        ((EditText) zoya.findViewById(R.id.edt_appretion)).setText("Good question in class");
        ((EditText) aarav.findViewById(R.id.edt_note)).setText("Every page of the notebook was neat.");
        aarav.findViewById(R.id.img_smile).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.grd_emojies)).performItemClick(null, 0, 0);
        add.findViewById(R.id.btn_save).performClick();
        settle(add::isFinishing);
        Map<String, Object> gram = server.store().first("HappyGrams", "StudentMemberID", AARAV, "Appreciation", "Neat handwriting");
        assertEquals("Every page of the notebook was neat.", gram.get("Note"));
        assertEquals("emotion1", gram.get("Emotion"));
        assertEquals("", server.store().first("HappyGrams", "Appreciation", "Good question in class").get("Note"));
    }
}
