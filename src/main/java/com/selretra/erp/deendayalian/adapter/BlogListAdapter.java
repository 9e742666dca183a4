/*
 * Renders a feed of BlogModel posts, each showing author name, time, avatar, an optional image and
 * the post text. Images are decoded from assets by Utility.getBitmapFromAsset on every getView
 * call. Text longer than Constants.CONTINUEREADINGSIZE is cut short and given a coloured,
 * clickable continue-reading suffix. Tapping the comment area, the image, the text or that suffix
 * opens the comment, zoom or single-post screen, passing post fields as intent extras.
 */
package com.selretra.erp.deendayalian.adapter;

import android.content.Context;
import android.content.Intent;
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

import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.activities.CommentActivity;
import com.selretra.erp.deendayalian.activities.SinglePostActivity;
import com.selretra.erp.deendayalian.activities.ZoomImageAcitivity;
import com.selretra.erp.deendayalian.model.BlogModel;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.Utility;

import java.util.ArrayList;

public class BlogListAdapter extends BaseAdapter
{
   private Context mContext;
   private LayoutInflater layoutInfalater;
   /**
    * These view fields are reassigned for every row, so they always point at the most recently
    * built row. The click handlers therefore read post data from blogModels by the captured
    * position, not from these fields.
    */
   private TextView userName, timeBeforepost, postContent;
   private ImageView iv_fb;
   private boolean hideCommentLayout = true;
   private LinearLayout ll_comment, layoutShowHide;
   private ArrayList<BlogModel> blogModels;
   CircleImageView profilePicUser;
   
   public BlogListAdapter(Context context, ArrayList<BlogModel> models)
   {
      mContext = context;
      blogModels = models;
   }
   
   @Override
   public int getCount()
   {
      return blogModels.size();
   }
   
   @Override
   public Object getItem(int position)
   {
      return null;
   }
   
   @Override
   public long getItemId(int position)
   {
      return 0;
   }
   
   @Override
   public View getView(final int position, View convertView, ViewGroup parent)
   {
      layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView = layoutInfalater.inflate(R.layout.whats_on_mind_listraw, parent, false);
      
      profilePicUser = (CircleImageView) convertView.findViewById(R.id.profilePicUser);
      iv_fb = (ImageView) convertView.findViewById(R.id.iv_fb);
      ll_comment = (LinearLayout) convertView.findViewById(R.id.ll_comment);
      layoutShowHide = (LinearLayout) convertView.findViewById(R.id.commentLayouthideshow);
      userName = (TextView) convertView.findViewById(R.id.nameUser);
      timeBeforepost = (TextView) convertView.findViewById(R.id.timebeforepost);
      postContent = (TextView) convertView.findViewById(R.id.txt_sub_detail);
      
      // Visibility comes from the model's flags, separately from the null checks below, so an
      // image may be loaded into a view that is hidden.
      if (blogModels.get(position).isAvilablepostImg())
         iv_fb.setVisibility(View.VISIBLE);
      else
         iv_fb.setVisibility(View.GONE);
      if (blogModels.get(position).isAvailPostContent())
         postContent.setVisibility(View.VISIBLE);
      else
         postContent.setVisibility(View.GONE);
      // A null name or time leaves whatever text the layout already holds.
      if (blogModels.get(position).getPersonName() != null)
         userName.setText(blogModels.get(position).getPersonName());
      
      if (blogModels.get(position).getTimeBeforePost() != null)
         timeBeforepost.setText(blogModels.get(position).getTimeBeforePost());
      
      if (blogModels.get(position).getPostContent() != null)
      {
         // Long text keeps its first CONTINUEREADINGSIZE characters and then gets
         // CONTINUEREADINGSTR appended. Both spans cover exactly that suffix, e.g. with a size of
         // 10 and a 15-character suffix, any longer post becomes 25 characters with spans from 10
         // to 25.
         if (blogModels.get(position).getPostContent().length() > Constants.CONTINUEREADINGSIZE)
         {
            String readMore = Constants.CONTINUEREADINGSTR;
            String newString = blogModels.get(position).getPostContent().substring(0, Constants.CONTINUEREADINGSIZE) + readMore;
            SpannableString spannableString = new SpannableString(newString);
            spannableString.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + readMore.length(), 0);
            // The label passed to MyClickableSpan is a substring ending at
            // CONTINUEREADINGSIZEWITHCONTUNUEREADING. That constant must not exceed
            // CONTINUEREADINGSIZE plus the suffix length, or substring throws
            // StringIndexOutOfBoundsException.
            spannableString.setSpan(new MyClickableSpan(newString.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING))
            {
               @Override
               public void onClick(View tv)
               {
                  // Cancelling pending input stops the TextView's own click listener from also
                  // firing, so only one single-post screen opens.
                  tv.cancelPendingInputEvents();
                  Intent intent = new Intent(mContext, SinglePostActivity.class);
                  intent.putExtra("profilepic", blogModels.get(position).getProfilePicImg());
                  intent.putExtra("username", blogModels.get(position).getPersonName());
                  intent.putExtra("imgurl", blogModels.get(position).getPostImg());
                  intent.putExtra("postcontent", blogModels.get(position).getPostContent());
                  mContext.startActivity(intent);
               }
            }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + readMore.length(), 0);
            // Without LinkMovementMethod the TextView would not send taps to the clickable span.
            postContent.setMovementMethod(LinkMovementMethod.getInstance());
            postContent.setText(spannableString, TextView.BufferType.SPANNABLE);
         }
         else
         {
            // Short text is shown whole, with no spans and no movement method; taps go only to the
            // text's click listener.
            postContent.setText(blogModels.get(position).getPostContent());
         }
      }
      // Bitmaps are decoded synchronously on the UI thread each time a row is built.
      if (blogModels.get(position).getPostImg() != null)
         iv_fb.setImageBitmap(Utility.getBitmapFromAsset(mContext, blogModels.get(position).getPostImg()));
      if (blogModels.get(position).getProfilePicImg() != null)
         profilePicUser.setImageBitmap(Utility.getBitmapFromAsset(mContext, blogModels.get(position).getProfilePicImg()));
      // Opens the comment screen with an empty "from" extra; nothing identifying the post is
      // passed.
      ll_comment.setOnClickListener(new View.OnClickListener()
      {
         
         @Override
         public void onClick(View v)
         {
            Intent intent = new Intent(mContext, CommentActivity.class);
            intent.putExtra("from", "");
            mContext.startActivity(intent);
         }
      });
      // Passes the image asset path and the author name to the zoom screen.
      iv_fb.setOnClickListener(new View.OnClickListener()
      {
         
         @Override
         public void onClick(View v)
         {
            Intent intent = new Intent(mContext, ZoomImageAcitivity.class);
            intent.putExtra("img", blogModels.get(position).getPostImg());
            intent.putExtra("name", blogModels.get(position).getPersonName());
            mContext.startActivity(intent);
         }
      });
      // Tapping anywhere on the text opens the same single-post screen, with the same four extras
      // as the continue-reading span.
      postContent.setOnClickListener(new View.OnClickListener()
      {
         
         @Override
         public void onClick(View v)
         {
            Intent intent = new Intent(mContext, SinglePostActivity.class);
            intent.putExtra("profilepic", blogModels.get(position).getProfilePicImg());
            intent.putExtra("username", blogModels.get(position).getPersonName());
            intent.putExtra("imgurl", blogModels.get(position).getPostImg());
            intent.putExtra("postcontent", blogModels.get(position).getPostContent());
            mContext.startActivity(intent);
         }
      });
      return convertView;
   }
   
   /**
    * Concatenating with an empty string turns a null message into the text "null" instead of
    * passing null to Utility.toast.
    */
   public void toast(String msg)
   {
      Utility.toast(mContext, "" + msg);
   }
   
}
