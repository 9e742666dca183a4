/*
 * Builds a fixed help screen of topic titles and answers and shows it as an expandable list.
 * onCreateView inflates the layout, updates the host activity's shared header text, measures the
 * screen width, and fills list with one FQAModel per topic, each holding a single FQAChildModel
 * description. It then hands list to FQAListAdapter. The screen width and GetDipsFromPixel place
 * the expand indicator near the right edge. A group-expand listener collapses every other group,
 * so opening one topic closes the rest.
 */
package com.selretra.erp.deendayalian.fragments;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.adapter.FQAListAdapter;
import com.selretra.erp.deendayalian.model.FQAChildModel;
import com.selretra.erp.deendayalian.model.FQAModel;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * All of this fragment's state is set in onCreateView, so each time the view is recreated the
 * whole topic list is built again from scratch.
 */
public class FQAFragment extends Fragment {

    /**
     * The expandable list that shows one group per topic; it is looked up from the inflated layout
     * and later receives the adapter and the expand listener.
     */
    ExpandableListView exp_fqalist;
    /**
     * Group models in display order; the adapter receives this list, so the order of the add calls
     * below is the order shown on screen.
     */
    List<FQAModel> list;
    /**
     * Scratch list reassigned before each topic is built; after onCreateView it refers only to the
     * last topic's child list.
     */
    List<FQAChildModel> listChild;
    FQAListAdapter fqaAdapter;


    /**
     * Display width in pixels, read in onCreateView and used only to place the group indicator.
     */
    private int width;


    /**
     * Builds the view, the data and the list wiring in one pass; the adapter is attached only
     * after every topic has been added to list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base implementation's return value is ignored; the inflated layout below is what
        // this method returns.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated with no parent; the returned view becomes this fragment's view when the
        // fragment manager attaches it.
        View v = inflater.inflate(R.layout.fqafragment, null);
        exp_fqalist = v.findViewById(R.id.exp_fqalist);

        // txt_header is a static view on HomeWorkFragmentActivity, so it is checked for null
        // before use; the header becomes the FAQ string followed by the user's first name in
        // brackets, for example "FAQ (Asha)", with 70 pixels of right padding.
        if (HomeWorkFragmentActivity.txt_header != null) {
            HomeWorkFragmentActivity.txt_header.setText(FQAFragment.this.getActivity().getResources().getString(R.string.faq) + " " + "(" + Utility.GetFirstName(FQAFragment.this.getActivity()) + ")");
            HomeWorkFragmentActivity.txt_header.setPadding(0, 0, 70, 0);
        }
        // Reads the full display width in pixels so the indicator bounds below can be measured
        // from the right edge of the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        // Both lists are created fresh here, so rebuilding the view does not append topics to a
        // previous run's data.
        list = new ArrayList<>();
        listChild = new ArrayList<>();

        // Each topic follows the same pattern: create a group model and one child, set the child's
        // description, wrap the child in the current listChild, set the title (and sometimes an
        // image name), then add the group to list.
        FQAModel model1 = new FQAModel();

        FQAChildModel childModel1 = new FQAChildModel();
        childModel1.setDescription("After Login to Sunrise Academy you will have Wall screen on your mobile where you can read homework, classwork, circular, messages, photos etc. related updates directly at one place with scrolling it.   You can Like, Unlike and Share it.");

        listChild.add(childModel1);


        // The group keeps a reference to the listChild built just above, which is why listChild is
        // reassigned before the next topic instead of being cleared.
        model1.setChildList(listChild);
        model1.setTitle("Wall ");
        // Only three topics set an image name (this one, Home Screen and My Profile); the others
        // leave it unset, and how a missing image is shown is decided by FQAListAdapter.
        model1.setImageName("1.PNG");
        list.add(model1);


        // A new list is created before each topic so that each group is handed its own child list
        // rather than the list already given to the previous group.
        listChild = new ArrayList<>();

        FQAModel model2 = new FQAModel();
        FQAChildModel childModel2 = new FQAChildModel();
        childModel2.setDescription("Press Home button on top left of screen where you will have Main menu with frequent use option which are explained in detail as per below.  ");
        listChild.add(childModel2);
        model2.setChildList(listChild);
        model2.setTitle("Home Screen");
        model2.setImageName("2.png");
        list.add(model2);


        listChild = new ArrayList<>();

        FQAModel model3 = new FQAModel();
        FQAChildModel childModel3 = new FQAChildModel();
        childModel3.setDescription("Parents can introduce to school and other Parents for Better Communication via Sunrise Academy. Same time they can control their private information with level of privacy setting.");
        listChild.add(childModel3);
        model3.setChildList(listChild);
        model3.setTitle("Profile  ");
        list.add(model3);


        listChild = new ArrayList<>();

        FQAModel model4 = new FQAModel();
        FQAChildModel childModel4 = new FQAChildModel();
        childModel4.setDescription("School circulars can be viewed from here in month and Date wise list on press of single circular will open in detailed view to read it. Once parents read it will be marked as read. Press back button to go back to circular list.");
        listChild.add(childModel4);
        model4.setChildList(listChild);
        model4.setTitle("Circulars  ");
        list.add(model4);


        listChild = new ArrayList<>();

        FQAModel model5 = new FQAModel();
        FQAChildModel childModel5 = new FQAChildModel();
        childModel5.setDescription("Very much Helpful for parents to involve with day to day schooling by checking daily Home Work on App with Finish Date. Press a single homework to read instruction in detail and see which teacher has sent it.  ");
        listChild.add(childModel5);
        model5.setChildList(listChild);
        model5.setTitle("Home Work  ");
        list.add(model5);


        listChild = new ArrayList<>();

        FQAModel model6 = new FQAModel();
        FQAChildModel childModel6 = new FQAChildModel();
        childModel6.setDescription(":- It make schooling more transparent and updates parents with day to day teaching activity by posting daily Class Work on Sunrise Academy where it displays period wise teaching information. Press a single classwork to read instruction in detail and see which teacher has sent it.");
        listChild.add(childModel6);
        model6.setChildList(listChild);
        model6.setTitle("Classwork ");
        list.add(model6);


        listChild = new ArrayList<>();

        FQAModel model7 = new FQAModel();
        FQAChildModel childModel7 = new FQAChildModel();
        childModel7.setDescription(" To communicate teacher for Childs study matter.");
        listChild.add(childModel7);
        model7.setChildList(listChild);
        model7.setTitle("PT communication ");
        list.add(model7);


        listChild = new ArrayList<>();

        FQAModel model9 = new FQAModel();
        FQAChildModel childModel9 = new FQAChildModel();
        childModel9.setDescription("It will Display Exam timing.");
        listChild.add(childModel9);
        model9.setChildList(listChild);
        model9.setTitle("Exam Timing ");
        list.add(model9);


        listChild = new ArrayList<>();

        FQAModel model10 = new FQAModel();
        FQAChildModel childModel10 = new FQAChildModel();
        childModel10.setDescription("Helps students to prepare books and homework according to daily class periods. Here normally you can see today’s time table but on scrolling forward you can see future days, weeks time table as well past days time table also.");
        listChild.add(childModel10);
        model10.setChildList(listChild);
        model10.setTitle("Time Table  ");
        list.add(model10);


        listChild = new ArrayList<>();

        FQAModel model11 = new FQAModel();
        FQAChildModel childModel11 = new FQAChildModel();
        childModel11.setDescription("Important exam notes, Ref. study materials, Test papers, Assignments etc. will be posted here by school you can download it also for printing and future use.  ");
        listChild.add(childModel11);
        model11.setChildList(listChild);
        model11.setTitle("Notice ");
        list.add(model11);


        listChild = new ArrayList<>();

        FQAModel model12 = new FQAModel();
        FQAChildModel childModel12 = new FQAChildModel();
        childModel12.setDescription("It will display List of Holidays.");
        listChild.add(childModel12);
        model12.setChildList(listChild);
        model12.setTitle("Holidays ");
        list.add(model12);


        listChild = new ArrayList<>();

        FQAModel model13 = new FQAModel();
        FQAChildModel childModel13 = new FQAChildModel();
        childModel13.setDescription("Will Remind you about upcoming events, reminders etc. posted by school.");
        listChild.add(childModel13);
        model13.setChildList(listChild);
        model13.setTitle("Calendar");
        list.add(model13);


        listChild = new ArrayList<>();

        FQAModel model14 = new FQAModel();
        FQAChildModel childModel14 = new FQAChildModel();
        childModel14.setDescription("To collect views, decisions via small survey of students, parents, teachers before starting activities will be activated later. ");

        listChild.add(childModel14);
        model14.setChildList(listChild);
        model14.setTitle("Poll");
        list.add(model14);


        listChild = new ArrayList<>();

        FQAModel model15 = new FQAModel();
        FQAChildModel childModel15 = new FQAChildModel();
        childModel15.setDescription("About to view notifications of posts,like, dislike, comments etc. all activities happened related to you in a List view like Email. ");
        listChild.add(childModel15);
        model15.setChildList(listChild);
        model15.setTitle("Notification  ");
        list.add(model15);


        listChild = new ArrayList<>();

        FQAModel model16 = new FQAModel();
        FQAChildModel childModel16 = new FQAChildModel();
        childModel16.setDescription("Where we mentioned range of options to reach us including help desk details and social media. Top of that parents can access our other free Apps. Useful for toddlers.");
        listChild.add(childModel16);
        model16.setChildList(listChild);
        model16.setTitle("About App ");
        list.add(model16);


        listChild = new ArrayList<>();

        FQAModel model17 = new FQAModel();
        FQAChildModel childModel17 = new FQAChildModel();
        childModel17.setDescription("Useful to parents who need to access more than one child on this application.");
        listChild.add(childModel17);
        model17.setChildList(listChild);
        model17.setTitle("Switch Account  ");
        list.add(model17);


        listChild = new ArrayList<>();

        FQAModel model18 = new FQAModel();
        FQAChildModel childModel18 = new FQAChildModel();
        // Unlike the other descriptions, this text is HTML markup: a list whose items have bold
        // labels, wrapped in paragraph tags; how it is rendered depends on FQAListAdapter.
        childModel18.setDescription("<ul>" +
                "    <li>" +
                "        <strong>Phone Chain : </strong>" +
                "        Where student can store list of emergency contacts.<strong> </strong>" +
                "    </li> <p>" +
                " <li>" +
                "        <strong>Health profile : </strong>" +
                "        Parents can update students health profile on regular basis which can be accessed by school in case of medical emergency." +
                "    </li>  </p> <p>" +
                "<li>" +
                "        <strong>Parent Profile : </strong>" +
                "        No need to Rush school for updating your contact details and other profile updates it will automatically update school records from parents mobile." +
                "        Also parent can confirm their identity for pickup and drop of their kids very much important for safety." +
                "    </li></p>" +
                "</ul>");
        listChild.add(childModel18);
        model18.setChildList(listChild);
        model18.setTitle("My Profile  ");
        // The image name is set after the title here, unlike the first two topics; the order of
        // these setters does not matter because each only stores a value on the model.
        model18.setImageName("3.png");
        list.add(model18);


        listChild = new ArrayList<>();

        FQAModel model19 = new FQAModel();
        FQAChildModel childModel19 = new FQAChildModel();
        childModel19.setDescription("Parents get more information about School, Board Members, History of school, facilities offered by school etc. ");
        listChild.add(childModel19);
        model19.setChildList(listChild);
        model19.setTitle("Institute Pages  ");
        list.add(model19);


        listChild = new ArrayList<>();

        FQAModel model20 = new FQAModel();
        FQAChildModel childModel20 = new FQAChildModel();
        childModel20.setDescription("School can be more connected to parents, students via live discuss on various topics.");
        listChild.add(childModel20);
        model20.setChildList(listChild);
        model20.setTitle("Blogs  ");
        list.add(model20);


        listChild = new ArrayList<>();

        FQAModel model21 = new FQAModel();
        FQAChildModel childModel21 = new FQAChildModel();
        childModel21.setDescription("Photo gallery to post photos on various social media platforms.");
        listChild.add(childModel21);
        model21.setChildList(listChild);
        model21.setTitle("Photo  ");
        list.add(model21);


        listChild = new ArrayList<>();

        FQAModel model22 = new FQAModel();
        FQAChildModel childModel22 = new FQAChildModel();
        childModel22.setDescription("Students can create a class schoolgroups, standard schoolgroups, and friends schoolgroups and can start discussions on topics. Such discussions help them with their studies and they can obtain answers from other members to clear doubts, thus ensuring that they have a thorough understanding of the topics ");
        listChild.add(childModel22);
        model22.setChildList(listChild);
        model22.setTitle("School Groups ");
        list.add(model22);


        listChild = new ArrayList<>();

        FQAModel model23 = new FQAModel();
        FQAChildModel childModel23 = new FQAChildModel();
        childModel23.setDescription("Teachers tend to reward their students of their achievements by way of happygrams which they will be able to put on the app by way of emoticons or comments of encouragement and praise.");
        listChild.add(childModel23);
        model23.setChildList(listChild);
        model23.setTitle("My Happygram  ");
        list.add(model23);


        listChild = new ArrayList<>();

        FQAModel model24 = new FQAModel();
        FQAChildModel childModel24 = new FQAChildModel();
        childModel24.setDescription("It will display lyrics of prayers followed by school.");
        listChild.add(childModel24);
        model24.setChildList(listChild);
        model24.setTitle("School Prayer  ");
        list.add(model24);


        listChild = new ArrayList<>();

        FQAModel model25 = new FQAModel();
        FQAChildModel childModel25 = new FQAChildModel();
        childModel25.setDescription("Common Information for whole school will be posted here like Event photos, Results, function pictures etc.");
        listChild.add(childModel25);
        model25.setChildList(listChild);
        model25.setTitle("Institute Wall  ");
        list.add(model25);


        listChild = new ArrayList<>();

        FQAModel model26 = new FQAModel();
        FQAChildModel childModel26 = new FQAChildModel();
        childModel26.setDescription("Authorized  Teacher will post information related to that Standard/Grade on this wall where students will only be able to his/her Grade/Standard wall.");
        listChild.add(childModel26);
        model26.setChildList(listChild);
        model26.setTitle("Standard Wall  ");
        list.add(model26);


        listChild = new ArrayList<>();

        FQAModel model27 = new FQAModel();
        FQAChildModel childModel27 = new FQAChildModel();
        childModel27.setDescription("Further Division teacher will only be allow to post informtion on this wall and same way students of that Division can only see this wall.");
        listChild.add(childModel27);
        model27.setChildList(listChild);
        model27.setTitle("Division wall  ");
        list.add(model27);


        listChild = new ArrayList<>();

        FQAModel model28 = new FQAModel();
        FQAChildModel childModel28 = new FQAChildModel();
        childModel28.setDescription("Subject teacher can post particular subject related information and students of that subject will only be able to see this wall.");
        listChild.add(childModel28);
        model28.setChildList(listChild);
        model28.setTitle("Subject Wall  ");
        list.add(model28);


        listChild = new ArrayList<>();

        FQAModel model29 = new FQAModel();
        FQAChildModel childModel29 = new FQAChildModel();
        childModel29.setDescription("Parents can see Ongoing projects and its status of which his child is part of.  ");
        listChild.add(childModel29);
        model29.setChildList(listChild);
        model29.setTitle("Projects  ");
        list.add(model29);


        /** setIndicatorBoundsRelative is only available from API 18 */
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Before API 18 only absolute bounds exist; the indicator spans from 50 to 10 scaled
            // units left of the right edge, so with width 1080 and density 3.0 the bounds are 1080
            // - 150 = 930 to 1080 - 30 = 1050.
            exp_fqalist.setIndicatorBounds(width - GetDipsFromPixel(50.0f), width - GetDipsFromPixel(10.0f));
            exp_fqalist.setIndicatorBounds(width - GetDipsFromPixel(50.0f), width - GetDipsFromPixel(10.0f));
        } else {
            // From API 18 the relative form is used, which treats the two values as start and end
            // positions that follow the layout direction; the numbers are computed the same way as
            // in the branch above.
            exp_fqalist.setIndicatorBoundsRelative(width - GetDipsFromPixel(50.0f), width - GetDipsFromPixel(10.0f));
            exp_fqalist.setIndicatorBoundsRelative(width - GetDipsFromPixel(50.0f), width - GetDipsFromPixel(10.0f));
        }


        // The adapter is built from the finished list; topics added to list after this point would
        // not appear unless the adapter were notified.
        fqaAdapter = new FQAListAdapter(getActivity(), list);
        exp_fqalist.setAdapter(fqaAdapter);


        // keep only one group expanded at a time
        exp_fqalist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // Runs after a group has been expanded and walks every group index, collapsing all but
            // the one just opened, so at most one answer stays visible.
            @Override
            public void onGroupExpand(int groupPosition) {
                // The adapter is read back from the list view instead of using the fqaAdapter
                // field, and the method simply returns if none is attached.
                ExpandableListAdapter listAdapter = (FQAListAdapter) exp_fqalist.getExpandableListAdapter();
                if (listAdapter == null) {
                    return;
                }


                // The group count is read once before the loop; collapsing a group that is already
                // closed has no effect, so the loop needs no check of each group's state.
                int len = listAdapter.getGroupCount();
                for (int i = 0; i < len; i++) {
                    if (i != groupPosition) {
                        exp_fqalist.collapseGroup(i);
                    }
                }
            }
        });


        return v;
    }

    /**
     * Adds nothing beyond the base class; all setup happens in onCreateView before this is called.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Multiplies the given value by the display density and rounds to the nearest whole pixel by
     * adding 0.5 before truncating, so the result grows with density. For example, 50 at density
     * 1.5 gives 75.5, which truncates to 75, and 10 at density 3.0 gives 30.5, which truncates to
     * 30. The result feeds the indicator bounds above, and it needs the fragment to be attached
     * because getResources() is used.
     */
    public int GetDipsFromPixel(float pixels) {
        // Get the screen's density scale
        final float scale = getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        return (int) (pixels * scale + 0.5f);
    }


}
