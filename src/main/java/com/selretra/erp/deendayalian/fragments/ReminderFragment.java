package com.selretra.erp.deendayalian.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddReminderActivity;
import com.selretra.erp.deendayalian.adapter.TodoListAdapter;
import com.selretra.erp.deendayalian.loadmoreListView.PullAndLoadListView;
import com.selretra.erp.deendayalian.loadmoreListView.PullToRefreshListView;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.TodoListModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ResponseWebServices delivers the service replies to response(); RefreshListner lets the adapter
 * that receives this fragment trigger refresh().
 */
public class ReminderFragment extends Fragment implements ResponseWebServices, RefreshListner {

    private PullAndLoadListView homeworkList;
    private Context mContext;
    private Dialog mDeleteDialog;
    private TodoListAdapter adapter;
    private LinearLayout ll_add_new;
    private TextView txt_nodatafound;
    View headerLayout;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.homeworklist_fragment, null);
        headerLayout = (View) v.findViewById(R.id.header);
        // The layout's own header section is hidden on this screen; the title goes into the
        // hosting activity's header instead.
        headerLayout.setVisibility(View.GONE);
        mContext = getActivity();

        homeworkList = (PullAndLoadListView) v.findViewById(R.id.homeworklist);
        ll_add_new = (LinearLayout) v.findViewById(R.id.ll_add_new);
        txt_nodatafound = (TextView) v.findViewById(R.id.txt_nodatafound);

        // Teachers see the add button only when the "Reminders" setting grants create rights;
        // every other user always sees it.
        if (Utility.isTeacher(mContext)) {
            if (Utility.ReadWriteSetting("Reminders").getIsCreate()) {
                ll_add_new.setVisibility(View.VISIBLE);

            } else {
                ll_add_new.setVisibility(View.GONE);
            }
        } else {
            ll_add_new.setVisibility(View.VISIBLE);
        }

        // The activity title is a static TextView that may be null; any exception while setting it
        // is swallowed so the view is still returned.
        try {
            if (HomeWorkFragmentActivity.txt_header != null) {
                HomeWorkFragmentActivity.txt_header.setText(getActivity().getResources().getString(R.string.Todo) + " (" + Utility.GetFirstName(mContext) + ")");

            }
        } catch (Exception e) {
        }

        ll_add_new.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startActivity(new Intent(getActivity(), AddReminderActivity.class).putExtra("isFrom", "todo"));
            }
        });

        // The first load shows a progress indicator; when offline only an alert is shown and no
        // list is bound.
        if (Utility.isNetworkAvailable(mContext)) {
            TodoList(true);
        } else {
            Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
        }

        homeworkList.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                if (Utility.isNetworkAvailable(mContext)) {
                    TodoList(true);
                } else {
                    Utility.showAlertDialog(getActivity(), mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                    // No request is sent in this branch, so the pull-to-refresh state has to be
                    // ended here.
                    homeworkList.onRefreshComplete();
                }
            }
        });
        return v;
    }

    /**
     * isProgress is passed to AsynsTaskClass to choose whether progress is shown. The first
     * execute argument is the service method name, which comes back as servicename in response();
     * the second is the endpoint.
     */
    private void TodoList(boolean isProgress) {
        ArrayList<PropertyVo> propertyList = new ArrayList<PropertyVo>();
        propertyList.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        propertyList.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        propertyList.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        new AsynsTaskClass(mContext, propertyList, isProgress, this).execute(new String[]{"GetToDosList", "https://erp-main.school-portal.example/Services/apk_todos.asmx"});

    }

    /**
     * Replies for any other service name are ignored. The "Update" argument is not read by
     * parseTodoList.
     */
    public void response(String responseString, String servicename) {
        if ("GetToDosList".equalsIgnoreCase(servicename)) {
            Utility.writeToFile(responseString, servicename, mContext);
            parseTodoList(responseString, "Update");
        }
    }

    /**
     * Orders to-dos by their getMilliSecond value in ascending order; parseTodoList reverses the
     * sorted list so the newest come first.
     */
    public class SortedDate implements Comparator<TodoListModel> {

        @Override
        public int compare(TodoListModel todo1, TodoListModel todo2) {
            return todo1.getMilliSecond().compareTo(todo2.getMilliSecond());
        }
    }

    /**
     * Reloads without a progress indicator; the result is ignored.
     */
    @Override
    public void refresh(String result) {
        TodoList(false);
    }

    public void parseTodoList(String responseString, String isFrom) {
        try {
            JSONObject obj_class;
            Global.todolist = new ArrayList<TodoListModel>();
            JSONArray jsonArr = new JSONArray(responseString);
            for (int i = 0; i < jsonArr.length(); i++) {
                obj_class = jsonArr.getJSONObject(i);
                TodoListModel todo = new TodoListModel();
                // Strips the "/Date(n)/" wrapper and keeps only n, e.g. "/Date(1432339200000)/"
                // becomes "1432339200000".
                todo.setMilliSecond(obj_class.getString("CreateOn").replace("/Date(", "").replace(")/", ""));

                // These defaults stay in place when a date field is empty or the literal text
                // "null".
                String CompletDate = "05/23/2015", EndDate = "05/23/2015", CreateDate = "05/23/2015";
                String newCreateDate = "Saturday/23/May/2015";

                if (obj_class.getString("CompletDate").equalsIgnoreCase("") || obj_class.getString("CompletDate").equalsIgnoreCase("null")) {
                } else {
                    // Non-empty values are unwrapped the same way, parsed with Long.valueOf and
                    // formatted as MM/dd/yyyy.
                    CompletDate = Utility.getDate(Long.valueOf(obj_class.getString("CompletDate").replace("/Date(", "").replace(")/", "")), "MM/dd/yyyy");
                }

                if (obj_class.getString("EndDate").equalsIgnoreCase("") || obj_class.getString("EndDate").equalsIgnoreCase("null")) {
                } else {
                    EndDate = Utility.getDate(Long.valueOf(obj_class.getString("EndDate").replace("/Date(", "").replace(")/", "")), "MM/dd/yyyy");
                }

                if (obj_class.getString("CreateOn").equalsIgnoreCase("") || obj_class.getString("CreateOn").equalsIgnoreCase("null")) {
                } else {
                    CreateDate = Utility.getDate(Long.valueOf(obj_class.getString("CreateOn").replace("/Date(", "").replace(")/", "")), "MM/dd/yyyy");
                }

                if (obj_class.getString("CreateOn").equalsIgnoreCase("") || obj_class.getString("CreateOn").equalsIgnoreCase("null")) {
                } else {
                    // A second format, EEEE/dd/MMM/yyyy, feeds the day and month labels built
                    // below.
                    newCreateDate = Utility.getDate(Long.valueOf(obj_class.getString("CreateOn").replace("/Date(", "").replace(")/", "")), "EEEE/dd/MMM/yyyy");
                }

                // With the default "Saturday/23/May/2015", the pieces are
                // ["Saturday","23","May","2015"], giving day "23 Sat" and month "May".
                String[] getArray = newCreateDate.split("/");
                if (getArray != null && getArray.length > 0) {
                    todo.setDay(getArray[1] + " " + getArray[0].substring(0, 3));
                    todo.setMonth(getArray[2]);
                }
                todo.setEndDate(EndDate);
                todo.setCompletDate(CompletDate);
                todo.setTodosID(obj_class.getString("TodosID"));
                todo.setTitle(obj_class.getString("Title"));
                todo.setDetails(obj_class.getString("Details"));
                todo.setUserName(obj_class.getString("UserName"));
                todo.setTypeTerm(obj_class.getString("TypeTerm"));
                todo.setStatus(obj_class.getString("Status"));
                todo.setOnCreated(obj_class.getString("OnCreated"));
                // Year comes from its own service field, not from the parsed date, and the
                // month-header check below compares it.
                todo.setYear(obj_class.getString("Year"));
                todo.setCreateOn(CreateDate);
                Global.todolist.add(todo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Global.todolist != null && Global.todolist.size() > 0) {
            // An ascending sort followed by a reverse gives descending order.
            Collections.sort(Global.todolist, new SortedDate());
            Collections.reverse(Global.todolist);
            // show the month header only where month or year changes
            for (int i = 0; i < Global.todolist.size(); i++) {
                // The first row always shows its header. Each later row compares its month
                // (case-insensitive) and Year with the row above. For example, May 2016, May 2016,
                // April 2016 gives true, false, true.
                if (i != 0) {
                    if (Global.todolist.get(i - 1).getMonth().equalsIgnoreCase(Global.todolist.get(i).getMonth())) {
                        if (Global.todolist.get(i).getYear().equalsIgnoreCase(Global.todolist.get(i - 1).getYear())) {
                            Global.todolist.get(i).setVisibleMonth(false);
                        } else {
                            Global.todolist.get(i).setVisibleMonth(true);
                        }
                    } else {
                        Global.todolist.get(i).setVisibleMonth(true);
                    }
                } else {
                    Global.todolist.get(i).setVisibleMonth(true);
                }
            }
        }
        // A new adapter is bound on every parse. An empty list makes the list INVISIBLE, so it
        // keeps its space, and shows the no-data text.
        if (Global.todolist != null && Global.todolist.size() > 0) {
            adapter = new TodoListAdapter(mContext, Global.todolist,this);
            homeworkList.setAdapter(adapter);
            txt_nodatafound.setVisibility(View.GONE);
            homeworkList.setVisibility(View.VISIBLE);
        } else {
            homeworkList.setVisibility(View.INVISIBLE);
            txt_nodatafound.setVisibility(View.VISIBLE);
            txt_nodatafound.setText("Todo List Not Available");
        }
    }

}
