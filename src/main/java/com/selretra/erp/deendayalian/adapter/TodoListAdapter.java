package com.selretra.erp.deendayalian.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.ListInterface;
import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.Popup;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddReminderActivity;
import com.selretra.erp.deendayalian.activities.ViewHomWorkDetailsActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.TodoListModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

public class TodoListAdapter extends BaseAdapter implements ResponseWebServices {

    /**
     * Context used to inflate rows, read resources, start activities and read the stored login.
     */
    Context context;
    /**
     * The list the caller passed in, not a copy; filter clears and refills this same object, so
     * the caller's list changes too.
     */
    ArrayList<TodoListModel> todoModels;
    /**
     * Told to refresh after a delete or save request reports back in response.
     */
    RefreshListner listner;

    private LayoutInflater layoutInfalater;
    /**
     * View references reassigned on every getView call; they point at the latest row only, and the
     * click handlers work from the captured position instead.
     */
    TextView txt_date, txt_month;
    LinearLayout ll_date;
    LinearLayout ll_date_img, ll_weight;
    TextView tv_date, tv_subject, tv_sub_detail;
    LinearLayout ll_view, editDelet;
    ImageView img_delete, img_edit;
    LinearLayout addbtnlayout;
    ImageView list_image;
    ArrayList<TodoListModel> copyList;
    ListInterface mListInterface;
    LinearLayout ll_editdelete;

    public TodoListAdapter(Context mcontext, ArrayList<TodoListModel> array, RefreshListner mListner) {
        context = mcontext;
        todoModels = array;
        listner = mListner;
        copyList = new ArrayList<TodoListModel>();
        copyList.addAll(todoModels);
    }

    int pos = 0;
    /**
     * Row backgrounds alternate between these two colors by position parity.
     */
    private int[] colors = new int[]{
            Color.parseColor("#FFFFFF"),
            Color.parseColor("#F2F2F2")
    };

    /**
     * Same alternation for the inner ll_view: positions 0 and 2 use the first color, 1 and 3 the
     * second.
     */
    private int[] colors_list = new int[]{
            Color.parseColor("#323B66"),
            Color.parseColor("#21294E")
    };


    @Override
    public int getCount() {
        return todoModels.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView;
        layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rowView = layoutInfalater.inflate(R.layout.homework_listraw, parent, false);
        img_edit = (ImageView) rowView.findViewById(R.id.img_edit);
        list_image = (ImageView) rowView.findViewById(R.id.list_image);
        editDelet = (LinearLayout) rowView.findViewById(R.id.editDelet);
        ll_view = (LinearLayout) rowView.findViewById(R.id.ll_view);
        img_delete = (ImageView) rowView.findViewById(R.id.img_delete);
        txt_month = (TextView) rowView.findViewById(R.id.txt_month);
        txt_date = (TextView) rowView.findViewById(R.id.txt_date);
        ll_date = (LinearLayout) rowView.findViewById(R.id.ll_date);
        ll_date_img = (LinearLayout) rowView.findViewById(R.id.ll_date_img);
        ll_weight = (LinearLayout) rowView.findViewById(R.id.ll_weight);
        tv_date = (TextView) rowView.findViewById(R.id.tv_date);
        tv_subject = (TextView) rowView.findViewById(R.id.tv_subject);
        tv_sub_detail = (TextView) rowView.findViewById(R.id.tv_sub_detail);
        addbtnlayout = (LinearLayout) rowView.findViewById(R.id.addbtnlayout);
        ll_editdelete = (LinearLayout) rowView.findViewById(R.id.ll_editdelete);
        // Shown here, then set again at the end of getView by the teacher permission check.
        ll_editdelete.setVisibility(View.VISIBLE);

       
        final ActionItem editItem = new ActionItem(ID_EDIT, "Edit", context.getResources().getDrawable(R.drawable.edit_profile));
        final ActionItem deleteItem = new ActionItem(ID_DELETE, "Delete", context.getResources().getDrawable(R.drawable.delete));
        ActionItem completeItem;
        // The Complete menu item shows a tick when the status equals Completed in any letter case,
        // otherwise an unchecked box.
        if (todoModels.get(position).getStatus().equalsIgnoreCase("Completed")) {
            completeItem = new ActionItem(ID_COMPLETE, "Complete", context.getResources().getDrawable(R.drawable.tick_mark));
        } else {
            completeItem = new ActionItem(ID_COMPLETE, "Complete", context.getResources().getDrawable(R.drawable.uncheck));
        }

        final QuickAction quickAction = new QuickAction(context, QuickAction.VERTICAL);
        quickAction.addActionItem(editItem);
        quickAction.addActionItem(deleteItem);
        quickAction.addActionItem(completeItem);

        quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
            @Override
            public void onItemClick(QuickAction source, int pos, int actionId) {
                ActionItem actionItem = quickAction.getActionItem(pos);
                // The popup is dismissed before any action runs, so it is already closed when an
                // activity starts or the delete dialog appears.
                quickAction.dismiss();
                if (actionId == ID_EDIT) {
                    Intent mIntent = new Intent(context, AddReminderActivity.class);
                    mIntent.putExtra("isFrom", "todo");
                    mIntent.putExtra("isEdit", true);
                    mIntent.putExtra("model", todoModels.get(position));
                    context.startActivity(mIntent);
                } else if (actionId == ID_DELETE) {
                    // Deletion only goes ahead from deleteYes; deleteNo does nothing, leaving the
                    // list as it is.
                    Utility.deleteDialog(context, "" + context.getResources().getString(R.string.Todo), todoModels.get(position).getTitle(), new Popup() {

                        @Override
                        public void deleteYes() {
                            deleteTodoList(todoModels.get(position).getTodosID());
                        }

                        @Override
                        public void deleteNo() {
                        }
                    });

                } else if (actionId == ID_COMPLETE) {

                    addTodo(position);
                }
            }
        });

        quickAction.setOnDismissListener(new QuickAction.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // editDelet is always hidden; edit, delete and complete are offered through the
        // QuickAction menu instead.
        editDelet.setVisibility(View.GONE);
        if (todoModels.get(position).getStatus().equalsIgnoreCase("Completed")) {
            list_image.setImageResource(R.drawable.double_tick_sky_blue);
        } else {
            list_image.setImageResource(R.drawable.tick_sky_blue);
        }

        rowView.setBackgroundColor(colors[position % colors.length]);
        ll_view.setBackgroundColor(colors_list[position % colors_list.length]);


        // The date header appears only on rows whose model has isVisibleMonth set; the flag comes
        // from the model, not from this adapter.
        if (todoModels.get(position).isVisibleMonth()) {
            ll_date.setVisibility(View.VISIBLE);
        } else {
            ll_date.setVisibility(View.GONE);
        }

        ll_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        txt_date.setText(todoModels.get(position).getYear());
        tv_date.setText(todoModels.get(position).getDay());
        tv_subject.setText(todoModels.get(position).getTitle());

        // Branch taken only when Utility.hasValue returns true for the details; text longer than
        // CONTINUEREADINGSIZE is cut and followed by the continue reading marker in its own color.
        if (Utility.hasValue(todoModels.get(position).getDetails())) {
            if (todoModels.get(position).getDetails().length() > Constants.CONTINUEREADINGSIZE) {

                String readMore = Constants.CONTINUEREADINGSTR;
                final String txt = todoModels.get(position).getDetails().substring(0, Constants.CONTINUEREADINGSIZE) + readMore;
                SpannableString ss = new SpannableString(txt);

                // Both spans cover exactly the appended marker, from index CONTINUEREADINGSIZE up
                // to that plus the marker's length, so only the marker is colored and clickable.
                ss.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE,
                        Constants.CONTINUEREADINGSIZE + readMore.length(), 0);
                ss.setSpan(new MyClickableSpan(txt.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                    @Override
                    public void onClick(View tv) {

                    }
                }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + readMore.length(), 0);
                // LinkMovementMethod is what lets a TextView pass taps on to clickable spans.
                tv_sub_detail.setMovementMethod(LinkMovementMethod.getInstance());
                tv_sub_detail.setText(ss, TextView.BufferType.SPANNABLE);

            } else {
                tv_sub_detail.setText(todoModels.get(position).getDetails());
            }
        }

        tv_sub_detail.setText(todoModels.get(position).getDetails());
        // The month is shown upper cased; for example a month value of jan appears as JAN.
        txt_month.setText(todoModels.get(position).getMonth().toUpperCase());
        
        
       
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent mIntent = new Intent(context, ViewHomWorkDetailsActivity.class);
                mIntent.putExtra("model", todoModels.get(position));
                mIntent.putExtra("isFrom", "todo");
                context.startActivity(mIntent);
            }
        });


        // Same extras as the menu's Edit action, so both paths open the reminder editor
        // identically.
        img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, AddReminderActivity.class);
                mIntent.putExtra("isFrom", "todo");
                mIntent.putExtra("isEdit", true);
                mIntent.putExtra("model", todoModels.get(position));
                context.startActivity(mIntent);
            }
        });

        ll_date_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        
        ll_editdelete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Anchors the popup to the tapped view.
				quickAction.show(v);
				
			}
		});
        
        // teachers only see the menu when they may edit or delete reminders
        if(Utility.isTeacher(context)){
			  // INVISIBLE, unlike GONE, keeps the menu's space in the row layout; non-teachers
			  // always get the menu.
			  if (Utility.ReadWriteSetting("Reminders").getIsEdit() || Utility.ReadWriteSetting("Reminders").getIsDelete() ) 
				  ll_editdelete.setVisibility(View.VISIBLE);
			  else
				  ll_editdelete.setVisibility(View.INVISIBLE);
		}else{
			ll_editdelete.setVisibility(View.VISIBLE);
		}

        return rowView;
    }

    public void filter(String charText) {

        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing first means the result never keeps entries left over from an earlier filter
        // run.
        todoModels.clear();
        if (charText.length() == 0) {
            todoModels.addAll(copyList);
        } else {
            for (TodoListModel wp : copyList) {
                if (wp.getTitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    todoModels.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    private void deleteTodoList(String todoid) {
        ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
        propertyVos.add(new PropertyVo("TodoID", todoid));
        propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        new AsynsTaskClass(context, propertyVos, true, TodoListAdapter.this).execute(new String[]{"DeleteToDos", "https://erp.school.example/Services/apk_todos.asmx"});


    }

    @Override
    public void response(String result, String method) {
        if ("DeleteToDos".equalsIgnoreCase(method)) {
            listner.refresh(method);
        }
        if ("SaveUpdateTodos".equalsIgnoreCase(method)) {
            listner.refresh(method);
        }
    }

  

    // marks the todo at the given position as completed
    private void addTodo(final int position) {
        ArrayList<PropertyVo> propertyVos = new ArrayList<PropertyVo>();
        propertyVos.add(new PropertyVo("EditID", todoModels.get(position).getTodosID()));
        propertyVos.add(new PropertyVo("InstituteID", new UserSharedPrefrence(context).getLoginModel().getInstituteID()));
        propertyVos.add(new PropertyVo("ClientID", new UserSharedPrefrence(context).getLoginModel().getClientID()));
        propertyVos.add(new PropertyVo("WallID", new UserSharedPrefrence(context).getLoginModel().getWallID()));
        propertyVos.add(new PropertyVo("UserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
        propertyVos.add(new PropertyVo("MemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
        // BeachID is sent as null and CompletDate as an empty string.
        propertyVos.add(new PropertyVo("BeachID", null));
        propertyVos.add(new PropertyVo("title", todoModels.get(position).getTitle()));
        propertyVos.add(new PropertyVo("details", todoModels.get(position).getDetails()));
        propertyVos.add(new PropertyVo("typeterm", todoModels.get(position).getTypeTerm()));
        propertyVos.add(new PropertyVo("status", "Completed"));
        propertyVos.add(new PropertyVo("startdate", todoModels.get(position).getCreateOn()));
        propertyVos.add(new PropertyVo("EndDate", todoModels.get(position).getEndDate()));
        propertyVos.add(new PropertyVo("CompletDate", ""));
        new AsynsTaskClass(context, propertyVos, true, TodoListAdapter.this).execute(new String[]{"SaveUpdateTodos", "https://erp.school.example/Services/apk_todos.asmx"});

    }

    /**
     * Action ids given to the menu items and compared in onItemClick; they must stay distinct.
     */
    private static final int ID_EDIT = 1;
    private static final int ID_DELETE = 2;
    private static final int ID_COMPLETE = 3;
    private Dialog mDeleteDialog;
}
