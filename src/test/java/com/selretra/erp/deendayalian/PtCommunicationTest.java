/*
 * Tests parent–teacher messaging against the stub server. A parent opens a conversation from the
 * teacher list and sends messages, a teacher reaches the same conversation through a subject and a
 * student list and answers, and each side's read flags and unread count change. conversation puts
 * a conversation and one message straight into the store, so a test can start from the other side.
 * parentsConversations logs in the parent account and walks from the dashboard through the teacher
 * list to the conversation list. Checks compare the views with the PTCommunications and PTMessages
 * rows in the store, waiting through settle for each reply.
 */
package com.selretra.erp.deendayalian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.ListSelectionActivity;
import com.selretra.erp.deendayalian.FragmentActivity.StudentTeacherListActivity;
import com.selretra.erp.deendayalian.activities.PtCOmmunicationActivity;
import com.selretra.erp.deendayalian.activities.PtCommunicationDetailActivity;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import stub.server.Store;

/** Parent-teacher communication: conversations, messages, unread marks. */
@RunWith(RobolectricTestRunner.class)
public class PtCommunicationTest extends AppRun {
    /**
     * Member ids of the student and of the teacher, matched against StudentMemberID,
     * TeacherMemberID and MemberID in the store.
     */
    static final String AARAV = "daf40e25-6583-4ca1-9e66-9bb7973262ff";
    static final String ANITA = "c2a1163f-9649-4cb2-89e7-ccd9307e033e";
    /**
     * Subject id set on the seeded conversation.
     */
    static final String MATHS = "5b1d7c1e-3f0a-4c55-9d0e-2a8f6b1c0a11";
    /**
     * Fixed id of the seeded conversation. Its message links to it through PTCommunicationID.
     */
    static final String TALK = "1d7c6e0a-5d3e-4f57-9c55-2a1b0b7e4c11";

    /**
     * Returns the first attached child whose texts hold the text as a whole element, or null if
     * none does.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A conversation of Aarav's parent with Anita on maths, with one message from the given side. */
    private void conversation(boolean fromTeacher, String message) {
        // The seeded conversation is created by the parent account and links the AARAV student
        // with the ANITA teacher on the MATHS subject.
        server.store().insert("PTCommunications", Store.row("CommunicationID", TALK, "ClientID", "178cc61c-1cc4-447d-8bef-b2c3440611fe",
                "InstituteID", "6727626b-95b7-4810-adec-aba2e5923fec", "StudentMemberID", AARAV, "TeacherMemberID", ANITA,
                "SubjectID", MATHS, "Title", "Homework load this week", "CreatedByUserID", AARAV_ACCOUNT, "SeqNo", 1, "CreatedOn", "2025-01-06T10:00:00"), null);
        // The read flags follow the sender. A teacher's message is read by the teacher and unread
        // by the parent, and the reverse holds for a parent's message, so the other side has
        // exactly one unread message.
        server.store().insert("PTMessages", Store.row("PTCommunicationID", TALK, "MemberID", fromTeacher ? ANITA : AARAV,
                "MemberType", fromTeacher ? "Teacher" : "Parent", "Details", message, "CreatedOn", "2025-01-06T10:05:00",
                "IsParentRead", !fromTeacher, "IsTeacherRead", fromTeacher), "PTCommunicationDetailsID");
    }

    /** The parent's conversations with Anita, reached from the PT Communication menu and the teacher list. */
    private Activity parentsConversations() throws Exception {
        logIn(AARAV_ACCOUNT);
        // For this parent account the PT Communication entry opens a list of teachers.
        Activity home = fromDashboard("PT Communication");
        ListView teachers = home.findViewById(R.id.homeworklist);
        settle(() -> row(teachers, "Anita Sharma") != null);
        // Each teacher row also names the subject that teacher teaches.
        assertTrue(texts(row(teachers, "Anita Sharma")).contains("Mathematics"));
        row(teachers, "Anita Sharma").performClick();
        Activity conversations = next(home);
        assertTrue(conversations instanceof PtCOmmunicationActivity);
        return conversations;
    }

    @Test
    public void parentStartsAConversationWithATeacherAndWrites() throws Exception {
        Activity conversations = parentsConversations();
        // ll_add_new opens a dialog for the new conversation's title, and ll_submit sends it.
        conversations.findViewById(R.id.ll_add_new).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edt_title)).setText("Homework load this week");
        add.findViewById(R.id.ll_submit).performClick();
        ListView list = conversations.findViewById(R.id.lvPtcoomunication);
        settle(() -> row(list, "Homework load this week") != null);
        // The new row shows the name of the parent who created it, not only the title.
        assertTrue(texts(row(list, "Homework load this week")).contains("Rajesh Verma"));
        Map<String, Object> talk = server.store().first("PTCommunications", "Title", "Homework load this week");
        // The stored conversation links the logged-in parent's student with the teacher that was
        // chosen.
        assertEquals(AARAV, talk.get("StudentMemberID"));
        assertEquals(ANITA, talk.get("TeacherMemberID"));

        row(list, "Homework load this week").performClick();
        Activity chat = next(conversations);
        assertTrue(chat instanceof PtCommunicationDetailActivity);
        // Waits until the chat has asked for its history and lets posted tasks run before the
        // first message is typed.
        settle(() -> calls("PTCommunicationChatHistory") > 0);
        runFor(Duration.ZERO);
        ((EditText) chat.findViewById(R.id.edt_message)).setText("Aarav finds the maths homework long.");
        chat.findViewById(R.id.sendmessage).performClick();
        ListView messages = chat.findViewById(R.id.lvptcomunicationchat);
        settle(() -> row(messages, "Aarav finds the maths homework long.") != null);
        ((EditText) chat.findViewById(R.id.edt_message)).setText("He needs about two hours a day.");
        chat.findViewById(R.id.sendmessage).performClick();
        settle(() -> row(messages, "He needs about two hours a day.") != null);
        // The first message is still listed after the second one is sent.
        assertTrue(row(messages, "Aarav finds the maths homework long.") != null);
        java.util.List<Map<String, Object>> sent = server.store().select("PTMessages", "PTCommunicationID", talk.get("CommunicationID"));
        // Both messages are stored under the conversation. The first read back is the first one
        // sent, and the second is unread by the teacher.
        assertEquals(2, sent.size());
        assertEquals("Aarav finds the maths homework long.", sent.get(0).get("Details"));
        assertEquals(false, sent.get(1).get("IsTeacherRead"));
    }

    @Test
    public void teacherReadsTheParentsMessageAndAnswers() throws Exception {
        conversation(false, "Aarav finds the maths homework long.");
        logIn(TEACHER_ACCOUNT);
        Activity classes = fromDashboard("PT Communication");
        // For the teacher account the same menu entry opens a ListSelectionActivity of subjects
        // instead of a teacher list.
        assertTrue(classes instanceof ListSelectionActivity);
        tapRow(classes.findViewById(R.id.lv_standard), "Mathematics");
        Activity students = next(classes);
        assertTrue(students instanceof StudentTeacherListActivity);
        // The student list is a StudentTeacherListActivity, told apart from the teacher list by
        // its StudentList header.
        assertEquals(app.getString(R.string.StudentList), ((TextView) students.findViewById(R.id.header_text)).getText().toString());
        ListView list = students.findViewById(R.id.homeworklist);
        settle(() -> row(list, "Aarav Verma") != null);
        row(list, "Aarav Verma").performClick();
        Activity conversations = next(students);
        ListView talks = conversations.findViewById(R.id.lvPtcoomunication);
        settle(() -> row(talks, "Homework load this week") != null);
        // The conversation row shows 1, the parent's single unread message.
        assertTrue(texts(row(talks, "Homework load this week")).contains("1"));

        row(talks, "Homework load this week").performClick();
        Activity chat = next(conversations);
        ListView messages = chat.findViewById(R.id.lvptcomunicationchat);
        settle(() -> row(messages, "Aarav finds the maths homework long.") != null);
        // Opening the chat marks the parent's message as read by the teacher in the store.
        settle(() -> Boolean.TRUE.equals(server.store().first("PTMessages", "MemberID", AARAV).get("IsTeacherRead")));
        ((EditText) chat.findViewById(R.id.edt_message)).setText("We will shorten it from Monday.");
        chat.findViewById(R.id.sendmessage).performClick();
        settle(() -> server.store().first("PTMessages", "MemberID", ANITA) != null);
        Map<String, Object> answer = server.store().first("PTMessages", "MemberID", ANITA);
        assertEquals("We will shorten it from Monday.", answer.get("Details"));
        // The teacher's answer is stored unread for the parent.
        assertEquals(false, answer.get("IsParentRead"));
    }

    @Test
    public void parentSeesTheAnswerAndItsUnreadMarkClears() throws Exception {
        conversation(true, "We will shorten it from Monday.");
        Activity conversations = parentsConversations();
        ListView talks = conversations.findViewById(R.id.lvPtcoomunication);
        settle(() -> row(talks, "Homework load this week") != null);
        // txtCount shows how many messages in the conversation are unread, here the teacher's
        // single answer.
        TextView count = row(talks, "Homework load this week").findViewById(R.id.txtCount);
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());

        row(talks, "Homework load this week").performClick();
        Activity chat = next(conversations);
        ListView messages = chat.findViewById(R.id.lvptcomunicationchat);
        settle(() -> row(messages, "We will shorten it from Monday.") != null);
        // Opening the chat marks the answer as read by the parent.
        settle(() -> Boolean.TRUE.equals(server.store().first("PTMessages", "MemberID", ANITA).get("IsParentRead")));
        // Closing the chat and pulling the list makes it fetch the counts again. With nothing
        // unread, the count view becomes GONE.
        chat.finish();
        pull(talks);
        settle(() -> row(talks, "Homework load this week") != null
                && row(talks, "Homework load this week").findViewById(R.id.txtCount).getVisibility() == View.GONE);
    }

    @Test
    public void teacherListShowsTheTeachersOfTheChildsClass() throws Exception {
        // Logs in the other parent account. Its teacher list shows the same teacher with Science
        // as the subject, not Mathematics.
        logIn("1ec2cb29-5299-4096-8ea3-0220f9038988");
        HomeWorkFragmentActivity home = launch(HomeWorkFragmentActivity.class,
                new Intent(app, HomeWorkFragmentActivity.class).putExtra("position", app.getString(R.string.TeacherList)));
        ListView teachers = home.findViewById(R.id.homeworklist);
        settle(() -> row(teachers, "Anita Sharma") != null);
        assertEquals(java.util.List.of("Anita Sharma", "Science"), texts(row(teachers, "Anita Sharma")));
        // The header is a static field of the host activity and is read here directly.
        assertEquals(app.getString(R.string.TeacherList), HomeWorkFragmentActivity.txt_header.getText().toString());
    }
}
