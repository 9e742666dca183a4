/*
 * Backs a list with a wall post's comments, optionally headed by one row for the post itself. The
 * header exists only when showPost was asked for and a post was given, and then every comment
 * position is shifted by one. Two view types stop recycled rows from mixing the post layout with
 * the comment layout. One ViewHolder class serves both layouts, but the count fields are bound
 * only on the post row. Profile pictures load through Glide, with a placeholder when the address
 * is missing.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.model.WallCommentModel;
import com.selretra.erp.deendayalian.model.WallPostModel;

import java.util.ArrayList;

/**
 * The comments of a wall post, oldest first as the server sends them. With a post given, row 0
 * shows the post itself (poster, time, text and its like, unlike and comment counts) above them.
 */
public class WallCommentAdapter extends BaseAdapter {
    private static final int TYPE_POST = 0;
    private static final int TYPE_COMMENT = 1;

    private final Context mContext;
    private final ArrayList<WallCommentModel> comments;
    private final boolean showPost;
    private final WallPostModel post;

    public WallCommentAdapter(Context context, ArrayList<WallCommentModel> comments) {
        this(context, comments, false, null, 0);
    }

    public WallCommentAdapter(Context context, ArrayList<WallCommentModel> comments, boolean showPost,
                              WallPostModel post, int position) {
        this.mContext = context;
        this.comments = comments;
        // A null post turns the header off, since row 0 would have nothing to show; the position
        // argument is not used.
        this.showPost = showPost && post != null;
        this.post = post;
    }

    @Override
    public int getCount() {
        // Example: 3 comments with the header give 4 rows; without it, 3.
        return comments.size() + (showPost ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // With the header, position 2 maps to comments.get(1).
        return getItemViewType(position) == TYPE_POST ? post : comments.get(position - (showPost ? 1 : 0));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the two values getItemViewType returns, so a recycled row is only reused
        // for a row of its own type.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showPost && position == 0 ? TYPE_POST : TYPE_COMMENT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        boolean isPost = getItemViewType(position) == TYPE_POST;
        // A recycled convertView comes from the same view type, so the holder in its tag matches
        // the layout chosen by isPost.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(isPost ? R.layout.singlepost_header : R.layout.commentlistraw,
                    parent, false);
            holder = new ViewHolder();
            holder.picture = (ImageView) convertView.findViewById(R.id.profilePicUser);
            holder.name = (TextView) convertView.findViewById(R.id.nameUser);
            holder.time = (TextView) convertView.findViewById(R.id.timebeforepost);
            holder.text = (TextView) convertView.findViewById(R.id.txt_sub_detail);
            // The count views are looked up for both layouts but only written on the post row.
            holder.likes = (TextView) convertView.findViewById(R.id.txt_likes);
            holder.unlikes = (TextView) convertView.findViewById(R.id.txt_unlikes);
            holder.commentCount = (TextView) convertView.findViewById(R.id.txt_comments);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (isPost) {
            holder.name.setText(post.getFullName());
            // The time line is the post's type term and its date, joined by a space.
            holder.time.setText(post.getPostCommentTypesTerm() + " " + post.getDateOfPost());
            holder.text.setText(post.getPostCommentNote());
            count(holder.likes, post.getTotalLikes(), R.string.Like, R.string.Likes);
            count(holder.unlikes, post.getTotalDislike(), R.string.Unlike, R.string.Unlikes);
            // The same word is passed for one and many comments.
            count(holder.commentCount, post.getTotalComments(), R.string.Comments, R.string.Comments);
            picture(holder.picture, post.getProfilePicture());
        } else {
            // With the header present, position 1 is the first comment.
            WallCommentModel comment = comments.get(position - (showPost ? 1 : 0));
            holder.name.setText(comment.getFullName());
            holder.time.setText(comment.getCommentOn());
            holder.text.setText(comment.getComment());
            picture(holder.picture, comment.getProfilePicture());
        }
        return convertView;
    }

    /** Shows "n Like" or "n Likes"; hidden when the count is missing or 0. */
    private void count(TextView view, String total, int one, int many) {
        int n;
        // A null or non-numeric total makes Integer.parseInt throw NumberFormatException, which
        // counts as 0. Example: "1" gives "1 Like", "5" gives "5 Likes", and "0" or "-2" hides the
        // view.
        try {
            n = Integer.parseInt(total);
        } catch (NumberFormatException e) {
            n = 0;
        }
        view.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
        // The text is written even while the view is hidden.
        view.setText(n + " " + mContext.getString(n > 1 ? many : one));
    }

    private void picture(ImageView view, String url) {
        // The literal text "null" counts as missing, like null or empty, and no Glide request is
        // made.
        if (url == null || url.isEmpty() || url.equals("null")) {
            // Setting the placeholder directly replaces whatever image a recycled row still
            // showed.
            view.setImageResource(R.drawable.ic_user_placeholder);
            return;
        }
        Glide.with(mContext).load(url).apply(new RequestOptions().placeholder(R.drawable.ic_user_placeholder)).into(view);
    }

    /**
     * Holds the child views of one row and is stored as the row's tag, so findViewById runs once
     * per inflated row.
     */
    static class ViewHolder {
        ImageView picture;
        TextView name, time, text, likes, unlikes, commentCount;
    }
}
