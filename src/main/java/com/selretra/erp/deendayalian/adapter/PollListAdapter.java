/*
 * Shows polls as list rows and handles what each row offers, depending on whether the viewer is a
 * student. getView builds a row and a popup menu (QuickAction) for each poll. Staff get
 * Result/Edit and, with permission, Delete. Students get Vote, which opens a checkbox dialog built
 * from optionList. Deletion and vote saving go to the poll web service through AsynsTaskClass,
 * with this adapter as the ResponseWebServices callback. response() then calls the RefreshListner
 * only after a vote is saved. filter() narrows the shown list by subject name.
 */
package com.selretra.erp.deendayalian.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.AddPollActivity;
import com.selretra.erp.deendayalian.activities.PollResultActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.model.PollModel;
import com.selretra.erp.deendayalian.model.PollOptionModel;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Backs a poll list with one row per PollModel. It edits the caller's pollList in place, and
 * copyList keeps the snapshot taken at construction, less deleted rows, so filter() can rebuild the list.
 */
public class PollListAdapter extends BaseAdapter implements ResponseWebServices {

	/**
	 * Action ids carried by the popup menu items; onItemClick dispatches on the actionId it
	 * receives by comparing it against these values.
	 */
	private static final int ID_CONFIGURATION = 1;
	private static final int ID_QUESTION = 2;
	private static final int ID_RESULT = 3;
	private static final int ID_SHARE = 4;
	private static final int ID_DELETE = 7;
	private static final int ID_ERASE = 5;
	private static final int ID_OK = 6;
	private static final int ID_VOTE = 8;
	/**
	 * Row backgrounds alternate by position % 2: row 0 is white, row 1 light grey, row 2 white
	 * again. colors_list alternates the inner ll_view the same way.
	 */
	private int[] colors = new int[] { Color.parseColor("#FFFFFF"), Color.parseColor("#F2F2F2") };
	private int[] colors_list = new int[] { Color.parseColor("#323B66"), Color.parseColor("#21294E") };
	private Context context;
	private LayoutInflater layoutInfalater;
	/**
	 * pollList is the caller's list and is what the rows show. copyList is a separate list, so
	 * filtering pollList never loses entries.
	 */
	private ArrayList<PollModel> pollList, copyList;
	private boolean isStudent;
	/**
	 * Only the five-argument constructor sets this. showDialogWithAns iterates it, so the Vote
	 * action needs an adapter built that way.
	 */
	private ArrayList<PollOptionModel> optionList;
	public Dialog voteListDialog;

	/**
	 * Options of the poll open in the vote dialog, in row order. The OK handler indexes it by
	 * child position in llAddChoice, so both must line up.
	 */
	private ArrayList<PollOptionModel> tempOptionList;
	/**
	 * Vote payload built by the OK handler; it is reset to empty at the start of each OK click.
	 */
	private String polloptionId = "";
	/**
	 * Position of the poll last opened in the vote dialog.
	 */
	public int Pos;
	private RefreshListner listner;

	/**
	 * The copy into copyList happens once here. Polls added to the caller's list later are shown,
	 * but a later filter() call rebuilds from copyList and drops them.
	 */
	public PollListAdapter(Context context, ArrayList<PollModel> pollList, boolean isStudent, RefreshListner listner) {
		this.context = context;
		this.pollList = pollList;
		this.copyList = new ArrayList<PollModel>();
		this.copyList.addAll(pollList);
		this.isStudent = isStudent;
		this.listner = listner;
	}

	public PollListAdapter(Context context, ArrayList<PollModel> pollList, boolean isStudent, ArrayList<PollOptionModel> optionList, RefreshListner listner) {
		this.context = context;
		this.pollList = pollList;
		this.copyList = new ArrayList<PollModel>();
		this.copyList.addAll(pollList);
		this.isStudent = isStudent;
		this.optionList = optionList;
		this.listner = listner;
	}

	/**
	 * Counts the current pollList, which filter() and deletion both shrink.
	 */
	@Override
	public int getCount() {
		return pollList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * A new row is inflated on every call (convertView is not reused), so every call also builds a
	 * new QuickAction and new listeners for that row.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ActionItem info = new ActionItem(ID_QUESTION, "Answer", context.getResources().getDrawable(
				R.drawable.dash_information1));
		ActionItem resultItem = null;
		if (!isStudent) {
			// A non-numeric startIn is caught and leaves 0. So "3" gives an "Edit" item, while "0"
			// or "abc" gives "Result". Both carry ID_RESULT and open PollResultActivity.
			int startIn = 0;
			try {
				startIn = Integer.valueOf(pollList.get(position).getStartIn());
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			if (startIn > 0) {
				resultItem = new ActionItem(ID_RESULT, "Edit", context.getResources().getDrawable(R.drawable.edit));
			} else {
				resultItem = new ActionItem(ID_RESULT, "Result", context.getResources().getDrawable(R.drawable.fb_result));
			}
		}

		ActionItem shareItem = new ActionItem(ID_SHARE, "Share", context.getResources().getDrawable(R.drawable.share_white));
		ActionItem deleteItem = new ActionItem(ID_DELETE, "Delete", context.getResources().getDrawable(R.drawable.delete));
		ActionItem voteItem = new ActionItem(ID_VOTE, "Vote", context.getResources().getDrawable(R.drawable.political5));
		info.setSticky(true);
		layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = layoutInfalater.inflate(R.layout.pollraw, parent, false);

		final LinearLayout menu = (LinearLayout) view.findViewById(R.id.ll_menu);

		// The position is stored as a string tag on the menu view. The popup is shown anchored on
		// this view, so onItemClick reads the row back from the anchor's tag.
		menu.setTag("" + position);

		ImageView list_image = (ImageView) view.findViewById(R.id.list_image);
		LinearLayout ll_view = (LinearLayout) view.findViewById(R.id.ll_view);
		TextView tv_subname = (TextView) view.findViewById(R.id.txt_subject);
		TextView tv_createby = (TextView) view.findViewById(R.id.txtcreateby);
		TextView tv_startInEndIn = (TextView) view.findViewById(R.id.txtstartend);
		TextView txtStartInStatus = (TextView) view.findViewById(R.id.txtstartinstatus);
		TextView txtparticipatecount = (TextView) view.findViewById(R.id.participateCount);
		TextView txtvotecount = (TextView) view.findViewById(R.id.voteCount);
		TextView tv_detail = (TextView) view.findViewById(R.id.tv_sub_detail);
		TextView txt_month = (TextView) view.findViewById(R.id.txt_month);
		TextView txt_date = (TextView) view.findViewById(R.id.txt_date);
		TextView month_name = (TextView) view.findViewById(R.id.txt_month);
		TextView date_name = (TextView) view.findViewById(R.id.txtDate);
		LinearLayout ll_date = (LinearLayout) view.findViewById(R.id.ll_date);
		LinearLayout ll_date_img = (LinearLayout) view.findViewById(R.id.ll_date_img);
		LinearLayout llParticipate = (LinearLayout) view.findViewById(R.id.llParticipate);

		// For user type 1, the menu shows only if the Poll setting allows delete or edit. For
		// other user types the layout's own visibility stays.
		if (new UserSharedPrefrence(context).getLoginModel().getUserType() == 1) {
			if (Utility.ReadWriteSetting("Poll").getIsDelete() || Utility.ReadWriteSetting("Poll").getIsEdit()) {
				menu.setVisibility(View.VISIBLE);
			} else {
				menu.setVisibility(View.GONE);
			}
		}

		view.setBackgroundColor(colors[position % colors.length]);
		ll_view.setBackgroundColor(colors_list[position % colors_list.length]);

		if (pollList.get(position).isChangeDate()) {
			ll_date.setVisibility(View.VISIBLE);
			// Each field is set only when Utility.hasValue returns true; otherwise the layout's
			// default text stays.
			if (Utility.hasValue(pollList.get(position).getMonth()))
				month_name.setText(pollList.get(position).getMonth());
		} else {
			ll_date.setVisibility(View.GONE);
		}


		if (Utility.hasValue(pollList.get(position).getUserName()))
			tv_createby.setText(pollList.get(position).getUserName());

		if (Utility.hasValue(pollList.get(position).getDetails()))
			tv_detail.setText(pollList.get(position).getDetails());

		if (Utility.hasValue(pollList.get(position).getTitle()))
			tv_subname.setText(pollList.get(position).getTitle());

		if (Utility.hasValue(pollList.get(position).getDate()))
			date_name.setText(pollList.get(position).getDate());

		if (Utility.hasValue(pollList.get(position).getYear()))
			txt_date.setText(pollList.get(position).getYear());


		// Students see no participation counts and an "End In" label. Here getEndDate must be a
		// numeric string, because Long.valueOf is not inside a try. It is formatted by
		// Utility.getDate as dd-MM-yyyy.
		if (isStudent) {
			llParticipate.setVisibility(View.GONE);
			tv_startInEndIn.setText(context.getResources().getString(R.string.endin));
			String start = Utility.getDate(Long.valueOf(pollList.get(position).getEndDate()), "dd-MM-yyyy");
			txtStartInStatus.setText(start);
			txtStartInStatus.setTextColor(Color.parseColor("#000000"));
		} else {
			if (Utility.hasValue(pollList.get(position).getParticipateCOunt()))
				txtparticipatecount.setText(pollList.get(position).getParticipateCOunt());

			if (Utility.hasValue(pollList.get(position).getVoteCount()))
				txtvotecount.setText(pollList.get(position).getVoteCount());
			// A positive startIn shows "Start In" with that value. Otherwise a positive endIn
			// shows "End In". Otherwise the poll is marked ended in red. Example: startIn "0",
			// endIn "5" gives "End In 5". A parse failure is caught and leaves the layout's
			// defaults.
			try {
				if (Integer.valueOf(pollList.get(position).getStartIn()) > 0) {
					tv_startInEndIn.setText(context.getResources().getString(R.string.StartIn));
					txtStartInStatus.setText(pollList.get(position).getStartIn());
				} else if (Integer.valueOf(pollList.get(position).getEndIn()) > 0) {
					tv_startInEndIn.setText(context.getResources().getString(R.string.endin));
					txtStartInStatus.setText(pollList.get(position).getEndIn());
				} else {
					tv_startInEndIn.setText(context.getResources().getString(R.string.endin));
					txtStartInStatus.setText(context.getResources().getString(R.string.AlreadyEnd));
					txtStartInStatus.setTextColor(context.getResources().getColor(R.color.red));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Staff get the Result/Edit item, plus Delete only for teachers whose Poll setting allows
		// delete; students get only Vote.
		final QuickAction quickAction = new QuickAction(context, QuickAction.VERTICAL);
		if (!isStudent) {
			if (resultItem != null)
				quickAction.addActionItem(resultItem);

			if (Utility.isTeacher(context) && Utility.ReadWriteSetting("Poll").getIsDelete()) {
				quickAction.addActionItem(deleteItem);
			}

		} else {
			quickAction.addActionItem(voteItem);
		}

		// setup the action item click listener
		quickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
			@Override
			public void onItemClick(QuickAction source, int pos, int actionId) {

				// Reads back the row index stored in the anchor's tag to pick the poll.
				int positions = Integer.valueOf(source.getAnchor().getTag().toString());
				quickAction.getActionItem(pos);
				// here we can filter which action item was clicked with pos or
				// actionId parameter
				quickAction.dismiss();
				if (!isStudent) {
					if (actionId == ID_CONFIGURATION) {
						Intent i = new Intent(context, AddPollActivity.class);
						context.startActivity(i);

					} else if (actionId == ID_RESULT) {
						Intent i = new Intent(context, PollResultActivity.class);
						i.putExtra("model", pollList.get(positions));
						context.startActivity(i);
					} else if (actionId == ID_DELETE) {
						// The delete request is sent and the row is removed locally right away,
						// without waiting for the server response. The row is also dropped from copyList.
						deletePoll(pollList.get(positions).getPollID());
						// copyList is cleared of the poll object before pollList.remove(positions)
						// shifts the indices, so both lists drop the same poll and a later
						// filter() cannot bring it back.
						copyList.remove(pollList.get(positions));
						pollList.remove(positions);
						notifyDataSetChanged();
					}
				} else {
					if (actionId == ID_VOTE) {
						showDialogWithAns(positions);
					}
				}
			}
		});

		// Opens this row's popup anchored on the menu view, whose tag carries the position.
		menu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quickAction.show(v);
			}
		});

		// Tapping a row opens AddPollActivity in edit mode with that poll for staff; for students
		// the tap does nothing.
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isStudent) {
					Intent i = new Intent(context, AddPollActivity.class);
					i.putExtra("isEdit", true);
					i.putExtra("model", pollList.get(position));
					context.startActivity(i);
				}
			}
		});

		return view;
	}

	/**
	 * Sends PollDelete with a single PollID parameter; response() receives the reply and ignores
	 * it.
	 */
	public void deletePoll(String id) {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("PollID", id));
		new AsynsTaskClass(context, list, false, this).execute("PollDelete", "https://erp.example/Services/apk_poll.asmx");
	}

	/**
	 * Sends the built option string together with the member, user and batch IDs from the stored
	 * login model. The SavePollOptionVote reply then triggers listner.refresh.
	 */
	public void saveVotePoll(String idPolloptionId) {
		ArrayList<PropertyVo> list = new ArrayList<PropertyVo>();
		list.add(new PropertyVo("PollIDOptionIDByCommaHase", idPolloptionId));
		list.add(new PropertyVo("VMemberID", new UserSharedPrefrence(context).getLoginModel().getMemberID()));
		list.add(new PropertyVo("VUserID", new UserSharedPrefrence(context).getLoginModel().getUserID()));
		list.add(new PropertyVo("BachID", new UserSharedPrefrence(context).getLoginModel().getBatchID()));
		new AsynsTaskClass(context, list, true, this, false, false).execute("SavePollOptionVote", "https://erp.example/Services/apk_poll.asmx");
	}

	/**
	 * Lowercases the query with the default locale and rebuilds pollList from copyList. An empty
	 * query restores every poll. Otherwise it keeps models whose getSubName contains the query.
	 * Example: "Exam" becomes "exam" and matches a sub name of "Mid Exam".
	 */
	public void filter(String query) {
		query = query.toLowerCase(Locale.getDefault());
		pollList.clear();
		if (query.length() == 0) {
			pollList.addAll(copyList);
		} else {
			for (PollModel model : copyList) {
				if (model.getSubName().toLowerCase(Locale.getDefault()).contains(query)) {
					pollList.add(model);
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Only SavePollOptionVote calls refresh, with the method name. PollDelete replies and any
	 * other names do nothing, since the row was already removed locally.
	 */
	@Override
	public void response(String response, String methodName) {
		if (!"PollDelete".equalsIgnoreCase(methodName)) {
			if ("SavePollOptionVote".equalsIgnoreCase(methodName)) {
				listner.refresh(methodName);
			}
		}
	}

	@SuppressLint("InflateParams")
	private void showDialogWithAns(final int positions) {
		Pos = positions;
		tempOptionList = new ArrayList<PollOptionModel>();
		Log.d("getVoteListtt", pollList.toString());
		for (int j = 0; j < optionList.size(); j++) {
			if (optionList.get(j).getPollID().equalsIgnoreCase(pollList.get(positions).getPollID())) {
				tempOptionList.add(optionList.get(j));
			}
		}
		voteListDialog = CustomDialog.ShowDialog(context, R.layout.dialogvotelist, true);

		final LinearLayout llAddChoice = (LinearLayout) voteListDialog.findViewById(R.id.llAddChoice);
		TextView txttitle = (TextView) voteListDialog.findViewById(R.id.txttitle);
		ImageView imgclose = (ImageView) voteListDialog.findViewById(R.id.imgclose);
		Button btnok = (Button) voteListDialog.findViewById(R.id.btnok);
		Button btncancle = (Button) voteListDialog.findViewById(R.id.btncancle);

		txttitle.setText(pollList.get(positions).getTitle());
		imgclose.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
				voteListDialog.dismiss();
			}
		});

		Log.d("getvotelist", tempOptionList.toString());
		for (int i = 0; i < tempOptionList.size(); i++) {
			layoutInfalater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			final View vw = layoutInfalater.inflate(R.layout.votecheckbox, null);

			final CheckBox chk = (CheckBox) vw.findViewById(R.id.chkvote);
			final TextView txt = (TextView) vw.findViewById(R.id.txtPollans);
			final TextView txtpoolid = (TextView) vw.findViewById(R.id.txtPolloptionId);

			// A hidden field holds the PollOptionID so the OK handler can read it back from the
			// row.
			txtpoolid.setText(tempOptionList.get(i).getPollOptionID());

			// single choice poll: checking one option clears all others
			if (!pollList.get(positions).getIsMultichoice())
				chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

						// Unchecks the CheckBox in every row of llAddChoice before restoring this
						// box's state.
						int count = llAddChoice.getChildCount();
						for (int j = 0; j < count; j++) {
							View view = llAddChoice.getChildAt(j);
							if (view instanceof LinearLayout) {
								LinearLayout view2 = (LinearLayout) view;
								for (int k = 0; k < view2.getChildCount(); k++) {
									View view3 = view2.getChildAt(k);
									if (view3 instanceof CheckBox) {
										CheckBox tv1 = (CheckBox) view3;
										tv1.setChecked(false);
									}
								}
							}

						}
						// Puts this box back to the state the user chose, since the loop above
						// cleared it too.
						chk.setChecked(isChecked);

					}
				});
			txt.setText(tempOptionList.get(i).getOption());
			llAddChoice.addView(vw);
		}

		btnok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// For each row, ischecked is set when its CheckBox child is reached. A later
				// TextView with id txtPolloptionId is then appended only if checked, which relies
				// on the CheckBox coming first in the row layout. Example: poll "12" with options
				// "3" and "5" checked gives "12,3,#12,5,#".
				int count = llAddChoice.getChildCount();
				polloptionId = "";
				for (int i = 0; i < count; i++) {
					View view = llAddChoice.getChildAt(i);
					if (view instanceof LinearLayout) {
						LinearLayout view2 = (LinearLayout) view;
						boolean ischecked = false;
						for (int j = 0; j < view2.getChildCount(); j++) {
							View view3 = view2.getChildAt(j);
							if (view3 instanceof CheckBox) {
								CheckBox tv1 = (CheckBox) view3;
								ischecked = tv1.isChecked();
							}
							if (view3 instanceof TextView) {
								TextView tv2 = (TextView) view3;
								if (ischecked && tv2.getId() == R.id.txtPolloptionId) {
									polloptionId += tempOptionList.get(i).getPollID() + "," + tv2.getText().toString() + ",#";
								}
							}
						}

					}
				}
				// Sends the string even when empty, that is when no box was checked.
				saveVotePoll(polloptionId);
				Log.v("idPolloption ", polloptionId + "fdsfds");
				voteListDialog.dismiss();

			}
		});
		btncancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				voteListDialog.dismiss();
			}
		});
	}
}
