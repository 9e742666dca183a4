/*
 * Feeds a list of wall entries to an AdapterView, drawing each entry as a menushell row with its
 * name and icon, followed by one text-only row for each entry in its dynamic wall list. Taps are
 * handled at two levels. A tap on a top-level row opens a screen chosen by the row's position. A
 * tap on a sub-wall title saves that wall's ID through UserSharedPrefrence, writes the chosen
 * title and ID into static fields of ServiceResource, then starts WallActivity and finishes the
 * host. Because every branch keys on fixed positions 0 to 7, the order of the caller's list
 * decides which wall type each row opens.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selretra.erp.deendayalian.FragmentActivity.HomeWorkFragmentActivity;
import com.selretra.erp.deendayalian.FragmentActivity.WallActivity;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.WallListVo;
import com.selretra.erp.deendayalian.services.ServiceResource;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;

import java.util.ArrayList;

/**
 * Sub-wall taps at positions 1 to 7 cast the stored Context to Activity so they can finish it, so
 * the adapter must be built with an Activity for those taps to work.
 */
public class WallListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list by reference, so later
     * changes to that list show up after notifyDataSetChanged.
     */
    private ArrayList<WallListVo> list = new ArrayList<>();
    private String from;
    private boolean isListVisible;
    /**
     * Both entries are the same light grey, so position % 2 picks index 0 or 1 (row 3 gives 1),
     * yet every top-level row gets the same background.
     */
    private int colors2[] = new int[]{Color.parseColor("#F2F2F2"), Color.parseColor("#F2F2F2")};

    /**
     * A null list is accepted here but makes getCount throw a NullPointerException on the first
     * layout pass.
     */
    public WallListAdapter(Context mContext, ArrayList<WallListVo> list, String from, boolean isListVisible) {
        this.mContext = mContext;
        this.list = list;
        this.from = from;
        this.isListVisible = isListVisible;
    }

    /**
     * Only top-level walls are counted; sub-walls are drawn inside their parent's row view rather
     * than as separate adapter positions.
     */
    public int getCount() {
        return this.list.size();
    }

    /**
     * Every position yields null here and 0 from getItemId, so item lookups must go through the
     * list passed to the constructor.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the recycled view is never used, so sub-wall
        // rows added below never carry over from another position.
        View rowView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menushell, viewGroup, false);
        LinearLayout layoutParent = (LinearLayout) rowView.findViewById(R.id.layoutparent);
        TextView titleView = (TextView) rowView.findViewById(R.id.tv_menu);
        ImageView iconView = (ImageView) rowView.findViewById(R.id.menu_item);
        rowView.setBackgroundColor(this.colors2[position % this.colors2.length]);
        {
            // The icon is tinted with a fixed colour, whatever the drawable's own colours are.
            iconView.setColorFilter(Color.parseColor("#27305B"));
            titleView.setTextColor(Color.BLACK);
        }
        titleView.setText(this.list.get(position).getWallName());
        iconView.setImageResource(this.list.get(position).getIco());
        // One extra row per dynamic wall; the tag holds its index in the dynamic wall list
        if (this.list.get(position).getDynamicWallList() != null && this.list.get(position).getDynamicWallList().size() > 0) {
            // Counts through the dynamic walls in list order, so sub-wall rows appear in that same
            // order.
            int index = 0;
            while (index < this.list.get(position).getDynamicWallList().size()) {
                // Inflated without a parent, so the layout root's own layout attributes are not
                // applied; addView later gives it default LinearLayout params.
                View subWallRow = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.menushell, (ViewGroup) null);
                TextView subWallTitle = (TextView) subWallRow.findViewById(R.id.tv_menu);
                ImageView subWallIcon = (ImageView) subWallRow.findViewById(R.id.menu_item);
                // Stored as a String and parsed back in onClick; the value equals index for this
                // pass.
                subWallTitle.setTag(index + "");
                // INVISIBLE rather than GONE keeps the icon's space, so the sub-wall title is not
                // shifted into that slot.
                subWallIcon.setVisibility(View.INVISIBLE);
                subWallRow.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
                subWallTitle.setText(this.list.get(position).getDynamicWallList().get(index).getWallName());
                subWallTitle.setTextColor(this.mContext.getResources().getColor(R.color.black));
                // Final copies let the anonymous listener capture this title and the parent
                // position, since index keeps changing after each pass.
                final TextView clickedTitle = subWallTitle;
                final int wallPosition = position;
                View.OnClickListener subWallClickListener = new View.OnClickListener() {
                    public void onClick(View view) {

                        // Reads the sub-wall index back from the tag; for example, tag "2" selects
                        // the third dynamic wall of row wallPosition.
                        int subWallIndex = Integer.valueOf((String) clickedTitle.getTag()).intValue();
                        Log.d("walllisttitle", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                        // Saved on every sub-wall tap before the position check, so even a
                        // position with no branch below (0 or above 7) updates the current wall ID
                        // without opening anything.
                        new UserSharedPrefrence(WallListAdapter.this.mContext).setCURRENTWALLID(WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallID());
                        // Branches depend only on the parent row's position, not on any field of
                        // the wall; each of positions 1 to 7 passes a different isFrom value.
                        if (wallPosition == 5) {
                            ServiceResource.SELECTED_WALL_TITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            ServiceResource.SELECTED_DYNAMIC_WALL_ID = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallID();
                            Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                            intent.putExtra("isFrom", "subjectwall");
                            intent.putExtra("isGotoWall", true);
                            intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            // Finishing after startActivity needs mContext to be an Activity; any
                            // other Context type throws ClassCastException once the new screen has
                            // already been requested.
                            WallListAdapter.this.mContext.startActivity(intent);
                            ((Activity) WallListAdapter.this.mContext).finish();
                        } else if (wallPosition == 1) {
                            // The profile branch clears FROM_SELECTED_WALL and, unlike the others,
                            // leaves SELECTED_DYNAMIC_WALL_ID unchanged and passes isGotoWall
                            // false.
                            ServiceResource.FROM_SELECTED_WALL = "";
                            ServiceResource.SELECTED_WALL_TITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                            intent.putExtra("isFrom", "profilewall");
                            intent.putExtra("isGotoWall", false);
                            intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            WallListAdapter.this.mContext.startActivity(intent);
                            ((Activity) WallListAdapter.this.mContext).finish();
                        } else if (wallPosition == 2) {
                            // Only this branch catches exceptions, so a failure while starting or
                            // finishing is printed instead of ending the app.
                            try {
                                // This branch sets neither SELECTED_WALL_TITLE nor
                                // SELECTED_DYNAMIC_WALL_ID, so those keep whatever a previous tap
                                // left in them.
                                Log.d("getWallName", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                                Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                                intent.putExtra("isFrom", "institutewall");
                                intent.putExtra("isGotoWall", false);
                                intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                                ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                                WallListAdapter.this.mContext.startActivity(intent);
                                ((Activity) WallListAdapter.this.mContext).finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (wallPosition == 3) {
                            // Positions 3, 4, 6 and 7 repeat the steps of position 5 (set the ID
                            // and title, isGotoWall true, then finish) and differ only in the
                            // isFrom value.
                            ServiceResource.SELECTED_DYNAMIC_WALL_ID = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallID();
                            ServiceResource.SELECTED_WALL_TITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            Log.d("getWallName", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                            intent.putExtra("isFrom", "standardwall");
                            intent.putExtra("isGotoWall", true);
                            intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            WallListAdapter.this.mContext.startActivity(intent);
                            ((Activity) WallListAdapter.this.mContext).finish();
                        } else if (wallPosition == 4) {
                            ServiceResource.SELECTED_DYNAMIC_WALL_ID = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallID();
                            ServiceResource.SELECTED_WALL_TITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                            intent.putExtra("isFrom", "divisionwall");
                            intent.putExtra("isGotoWall", true);
                            intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            WallListAdapter.this.mContext.startActivity(intent);
                            ((Activity) WallListAdapter.this.mContext).finish();
                        } else if (wallPosition == 6) {
                            ServiceResource.SELECTED_DYNAMIC_WALL_ID = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallID();
                            ServiceResource.SELECTED_WALL_TITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                            intent.putExtra("isFrom", "groupwall");
                            intent.putExtra("isGotoWall", true);
                            intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            WallListAdapter.this.mContext.startActivity(intent);
                            ((Activity) WallListAdapter.this.mContext).finish();
                        } else if (wallPosition == 7) {
                            ServiceResource.SELECTED_DYNAMIC_WALL_ID = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallID();
                            ServiceResource.SELECTED_WALL_TITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                            intent.putExtra("isFrom", "projectwall");
                            intent.putExtra("isGotoWall", true);
                            intent.putExtra("title", WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName());
                            ServiceResource.WALLTITLE = WallListAdapter.this.list.get(wallPosition).getDynamicWallList().get(subWallIndex).getWallName();
                            WallListAdapter.this.mContext.startActivity(intent);
                            ((Activity) WallListAdapter.this.mContext).finish();
                        }
                    }
                };
                // The listener is attached to the title TextView, not the whole sub-wall row, so
                // only a tap on the text opens the sub-wall.
                subWallTitle.setOnClickListener(subWallClickListener);
                // Each sub-wall row is appended to the parent's layoutparent container, under the
                // main icon and title.
                layoutParent.addView(subWallRow);
                index++;
            }
        }
        // The whole top-level row is clickable, and the position it opens is the one this getView
        // call was made for.
        rowView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // position is captured from getView; the anonymous class may read it because
                // getView never reassigns it, so it is effectively final.
                int selectedPosition = position;
                // Position 0 opens HomeWorkFragmentActivity, positions 1 and 2 open WallActivity
                // with fixed titles, and every other position ignores the tap.
                if (selectedPosition != 0) {
                    // Unlike sub-wall taps, these launches keep the host Activity open and need no
                    // cast to Activity.
                    if (selectedPosition == 1) {
                        ServiceResource.FROM_SELECTED_WALL = "";
                        Intent intent = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                        intent.putExtra("isFrom", "profilewall");
                        ServiceResource.WALLTITLE = "My Wall";
                        // The profile wall opens with isGotoWall false, while the institute wall
                        // below passes true.
                        intent.putExtra("isGotoWall", false);
                        WallListAdapter.this.mContext.startActivity(intent);
                    } else if (selectedPosition == 2) {
                        ServiceResource.FROM_SELECTED_WALL = "";
                        Intent intent2 = new Intent(WallListAdapter.this.mContext, WallActivity.class);
                        intent2.putExtra("isFrom", "institutewall");
                        // Overwrites WALLTITLE with a fixed title instead of a wall's name,
                        // replacing any name a sub-wall tap stored earlier.
                        ServiceResource.WALLTITLE = "Institute wall";
                        intent2.putExtra("isGotoWall", true);
                        WallListAdapter.this.mContext.startActivity(intent2);
                    }
                } else {
                    Intent intent3 = new Intent(WallListAdapter.this.mContext, HomeWorkFragmentActivity.class);
                    // The extra carries the resolved R.string.Wall text, so its value follows the
                    // device's current locale.
                    intent3.putExtra("position", WallListAdapter.this.mContext.getResources().getString(R.string.Wall));
                    WallListAdapter.this.mContext.startActivity(intent3);
                }
            }
        });
        // The returned view already holds all sub-wall rows and both kinds of click listener.
        return rowView;
    }
}
