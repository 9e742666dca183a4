/*
 * Feeds a ListView with a social wall: position 0 is a composer header, and every later position
 * binds one WallPostModel taken from wallList at index position - 1. Tapping a row view reads the
 * row position back from the view's tag and then updates the post in memory, opens another screen,
 * or starts a background request. Like and dislike taps change IsLike/IsDisLike and the counts at
 * once, then start Likeasyns or DisLikeasyns, whose SOAP replies overwrite those counts and call
 * notifyDataSetChanged. A delete goes from the edit/delete popup through onClickDelete's
 * confirmation dialog to the local DAO and deletePost, and response() then drops the row at
 * posRemove. Which buttons show depends on the logged-in user's flags, per-post flags and, outside
 * the "profilewall" and "wall" screens, Global.DynamicWallSetting.
 */
package com.selretra.erp.deendayalian.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.selretra.erp.deendayalian.Interface.MyClickableSpan;
import com.selretra.erp.deendayalian.Interface.RefreshListner;
import com.selretra.erp.deendayalian.Interface.ResponseWebServices;
import com.selretra.erp.deendayalian.Interface.ShareInterface;
import com.selretra.erp.deendayalian.Interface.WallCustomeClick;
import com.selretra.erp.deendayalian.R;
import com.selretra.erp.deendayalian.Utilities.PreferenceData;
import com.selretra.erp.deendayalian.activities.AddPostOnWallActivity;
import com.selretra.erp.deendayalian.activities.CommentActivity;
import com.selretra.erp.deendayalian.activities.ImageListActivity;
import com.selretra.erp.deendayalian.activities.SinglePostActivity;
import com.selretra.erp.deendayalian.activities.VideoViewActivity;
import com.selretra.erp.deendayalian.customeview.ActionItem;
import com.selretra.erp.deendayalian.customeview.CTextView;
import com.selretra.erp.deendayalian.customeview.QuickAction;
import com.selretra.erp.deendayalian.database.ERPOrataroDatabase;
import com.selretra.erp.deendayalian.database.GenerallWallData;
import com.selretra.erp.deendayalian.database.GenerallWallDataDao;
import com.selretra.erp.deendayalian.model.PropertyVo;
import com.selretra.erp.deendayalian.model.WallPostModel;
import com.selretra.erp.deendayalian.services.AsynsTaskClass;
import com.selretra.erp.deendayalian.services.WebserviceCall;
import com.selretra.erp.deendayalian.util.CircleImageView;
import com.selretra.erp.deendayalian.util.Constants;
import com.selretra.erp.deendayalian.util.CustomDialog;
import com.selretra.erp.deendayalian.util.Global;
import com.selretra.erp.deendayalian.util.LoaderProgress;
import com.selretra.erp.deendayalian.util.UserSharedPrefrence;
import com.selretra.erp.deendayalian.util.Utility;
import com.koushikdutta.urlimageviewhelper.UrlImageViewCallback;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;
import com.leocardz.link.preview.library.SourceContent;
import com.leocardz.link.preview.library.TextCrawler;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * BaseAdapter for the wall list that also implements ResponseWebServices, so AsynsTaskClass
 * requests started here report back through response().
 */
public class MyWallAdapter2 extends BaseAdapter implements ResponseWebServices {

    public boolean isScrolling;
    /**
     * Row view references kept as fields. Each getView call for the matching row type reassigns
     * them, so at any moment they point at the views of the row inflated last. The like and
     * dislike handlers recolour these views and then call notifyDataSetChanged, which rebinds the
     * visible rows from the model.
     */
    private LinearLayout layoutShowHide, showHidelayoutphotovideo, showHideLayoutstatus, ll_Photo, ll_Video, ll_Friends, ll_like, ll_Unlike, ll_comment, ll_share;
    private TextView txt_comments, txt_likes, txtpostname, txt_unlikes, tv_like, tv_Unlike, tv_comment, tv_share, txt_count;
    /**
     * Assigned only when a delete is confirmed in onClickDelete, from the Room database singleton.
     */
    GenerallWallDataDao generalwallDataDao;
    private Context mContext;
    private LayoutInflater layoutInfalater;
    /**
     * Set for each post row; shown as a rotated arrow only when from is "profilewall".
     */
    private ImageView iv_like, iv_Unlike, imgEditPost = null;
    private TextView tv_post;
    /**
     * wallList index of the post chosen for deletion. It is written when Delete is picked and read
     * by response() when the DeletePost reply arrives, so a second delete started before that
     * reply replaces it.
     */
    private int posRemove = 0;
    /**
     * Host callbacks: composer taps go to clickOnPost/clickOnPhoto/clickOnVideo, and a finished
     * delete goes to onDeletePost.
     */
    private WallCustomeClick interfaceClick;
    private ShareInterface shareInterface;
    private RefreshListner listner;
    private boolean setting;
    /**
     * Screen tag compared case-insensitively with "profilewall" and "wall"; it picks the
     * permission rules and is forwarded to the editor and comment screens.
     */
    private String from;
    /**
     * Confirmation dialog built by onClickDelete and dismissed by its submit or close control.
     */
    private Dialog mPoweroffDialog;
    private String currentUrl;
    private String currentCannonicalUrl;
    private String currentTitle;
    private String currentDescription;
    /**
     * Bitmap shown by changeImage, taken from currentImageSet or from a completed URL load.
     */
    private Bitmap currentImage;
    private TextView editTextTitlePost;
    private TextView editTextDescriptionPost;
    /**
     * Per-index bitmap cache for changeImage. It must have at least index + 1 slots for any index
     * passed in.
     */
    private Bitmap[] currentImageSet;
    private TextCrawler textCrawler;
    private int mPreviousPosition;
    /**
     * Overwritten on every getView call; the click handlers do not use it and read the row from
     * view tags instead.
     */
    private int position;
    private CircleImageView profilePicUser;
    private TextView userName;
    /**
     * Holds the caller's list itself, not a copy, so removals and model edits made here are
     * visible to the caller through the same list object.
     */
    private List<WallPostModel> wallList = new ArrayList<WallPostModel>();
    /**
     * A separate ArrayList filled with the same WallPostModel objects at construction. Later
     * changes to wallList's membership do not reach it, but edits to shared post objects do.
     */
    private ArrayList<WallPostModel> copyWallList = new ArrayList<WallPostModel>();
    private boolean hideCommentLayout = true;
    /**
     * Shared by both request tasks. It is set per reply, and onPostExecute rebinds only when it is
     * true. If a reply is null or the no-data array, the value from an earlier request stays in
     * place.
     */
    private boolean isLikeSucess;
    /**
     * Cleared on each like or dislike tap and set back to true 2000 ms after the matching request
     * finishes.
     */
    private boolean isCall, noThumb;
    /**
     * Popups rebuilt for each post row. The view passed to show() becomes the anchor whose tag
     * identifies the post.
     */
    private QuickAction quickActionForShare;
    private QuickAction quickActionForEditOrDelete;
    private ActionItem actionPublic;
    private ActionItem actionOnlyMe;
    private ActionItem actionFriend;
    private ActionItem actionSpFriend;
    private ActionItem actionEdit;
    private ActionItem actionDelete;
    private TextView timeBeforepost;
    /**
     * Action ids given to ActionItem. The edit/delete listener compares actionId with ID_EDIT and
     * ID_DELETE.
     */
    private static final int ID_PUBLIC = 1;
    private static final int ID_FRIEND = 2;
    private static final int ID_SP_FRIEND = 3;
    private static final int ID_ONLY_ME = 4;
    private static final int ID_EDIT = 5;
    private static final int ID_DELETE = 6;
    /**
     * Index last shown by changeImage.
     */
    private int currentItem, countBigImages;

    /**
     * Keeps the caller's list by reference and a shallow copy in copyWallList, and stores the
     * callbacks and flags; isCall starts as true.
     */
    public MyWallAdapter2(Context context, List<WallPostModel> wallers, WallCustomeClick interfaceClick, ShareInterface shareInterface, boolean setting, String from) {
        this.mContext = context;
        this.wallList = wallers;
        copyWallList.addAll(wallers);
        this.interfaceClick = interfaceClick;
        this.shareInterface = shareInterface;
        this.setting = setting;
        this.from = from;
        isCall = true;
    }

    @Override
    public int getCount() {
        // Adds one slot for the composer header. A list of 4 posts gives 5 rows with post k at
        // position k + 1, and an empty list still shows the header.
        return wallList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself boxed as an Integer, not a post; callers needing the post
        // must index wallList with position - 1.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        this.position = position;
        try {
            // Fetched on every call from the context's system service.
            layoutInfalater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (position == 0) {
                view = layoutInfalater.inflate(R.layout.walllayout, viewGroup, false);
                showHideLayoutstatus = view.findViewById(R.id.showhideLayout);
                showHidelayoutphotovideo = view.findViewById(R.id.showhideLayoutphotovideo);
                tv_post = view.findViewById(R.id.tv_post);
                ll_Photo = view.findViewById(R.id.ll_Photo);
                ll_Video = view.findViewById(R.id.ll_Video);
                ll_Friends = view.findViewById(R.id.ll_Friends);
                txt_count = view.findViewById(R.id.txt_count);
                // The friend count is a string; anything other than "0" is shown as a badge,
                // otherwise the badge keeps the layout's visibility.
                if (!new UserSharedPrefrence(mContext).getLOGIN_FRIENDCOUNT().equalsIgnoreCase("0")) {
                    txt_count.setText(new UserSharedPrefrence(mContext).getLOGIN_FRIENDCOUNT());
                    txt_count.setVisibility(View.VISIBLE);
                }
                CircleImageView profileimg = view.findViewById(R.id.iv_profile_pic);
                // INVISIBLE rather than GONE, so the photo button's space stays in the header row
                // when photo posting is disallowed.
                if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("false")) {
                    ll_Photo.setVisibility(View.INVISIBLE);
                }
                // On the main and profile walls the post button is hidden only when all four user
                // flags (status, photo, video, files) equal "false"; any other value shows it.
                if (from.equalsIgnoreCase("profilewall") || from.equalsIgnoreCase("wall")) {
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostStatus().equalsIgnoreCase("false") && new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("false") && new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostVideo().equalsIgnoreCase("false") && new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostFiles().equalsIgnoreCase("false")) {
                        tv_post.setVisibility(View.INVISIBLE);
                    } else {
                        tv_post.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Elsewhere the button needs at least one user flag equal to "true" and a
                    // non-null Global.DynamicWallSetting that allows albums, videos, documents or
                    // status. If the user passes but the global setting is null or allows none,
                    // visibility is left as the layout sets it.
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostStatus().equalsIgnoreCase("true") || new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostPhoto().equalsIgnoreCase("true") || new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostVideo().equalsIgnoreCase("true") || new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostFiles().equalsIgnoreCase("true")) {
                        if (Global.DynamicWallSetting != null) {
                            if (Global.DynamicWallSetting.getIsAllowPeopleToUploadAlbum() || Global.DynamicWallSetting.getIsAllowPeopleToPostVideos() || Global.DynamicWallSetting.getIsAllowPeopleToPostDocument() || Global.DynamicWallSetting.getIsAllowPeopleToPostStatus()) {
                                tv_post.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        tv_post.setVisibility(View.INVISIBLE);
                    }
                }
                // Both expandable panels start collapsed on every header bind.
                showHideLayoutstatus.setVisibility(View.GONE);
                showHidelayoutphotovideo.setVisibility(View.GONE);
                // Builds the logged-in user's picture path from the stored picture value and user
                // id; a null result skips loading and leaves the view's own drawable.
                String url = Utility.GetProfilePicture(new UserSharedPrefrence(mContext).getLoginModel().getProfilePicture(), new UserSharedPrefrence(mContext).getLoginModel().getUserID());
                if (url != null) {
                    try {
                        RequestOptions options = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.photo)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .priority(Priority.HIGH)
                                .dontAnimate();
                        // dontTransform returns options with the transformations applied so far
                        // removed, including centerCrop.
                        RequestOptions requestOptions = options.dontTransform();
                        // replace("//", "/") runs twice: "a////b" becomes "a//b" after the first
                        // pass and "a/b" after the second. The result is appended to the
                        // profile-files base and passed through WebserviceCall.serverUrl before
                        // Glide loads it.
                        Glide.with(mContext).load(WebserviceCall.serverUrl("http://profile-files.example/Files/" + url.replace("//", "/").replace("//", "/"))).apply(requestOptions).into(profileimg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The header buttons only forward to WallCustomeClick; the host decides what
                // posting, photo or video means.
                tv_post.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        interfaceClick.clickOnPost();
                    }
                });
                ll_Photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        interfaceClick.clickOnPhoto();
                    }
                });
                ll_Video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        interfaceClick.clickOnVideo();
                    }
                });
            } else {
                // Post row: the views are found fresh and every listener is attached anew for this
                // position.
                view = layoutInfalater.inflate(R.layout.whats_on_mind_listraw, viewGroup, false);

                mPreviousPosition = position;

                profilePicUser = view.findViewById(R.id.profilePicUser);
                ImageView iv_fb = view.findViewById(R.id.iv_fb);
                // Each clickable view carries the row position as a string tag. Handlers parse it
                // and subtract 1 to get the wallList index, so tag "3" selects index 2.
                iv_fb.setTag(position + "");

                txt_likes = view.findViewById(R.id.txt_likes);
                txt_unlikes = view.findViewById(R.id.txt_unlikes);
                txt_comments = view.findViewById(R.id.txt_comments);

                TextView associationType = view.findViewById(R.id.txtastype);

                ll_comment = view.findViewById(R.id.ll_comment);
                ll_comment.setTag(position + "");
                ll_share = view.findViewById(R.id.ll_share);
                ll_share.setTag(position + "");
                imgEditPost = view.findViewById(R.id.editarrow);
                LinearLayout driverrequestpreview = view.findViewById(R.id.drop_preview);

                LinearLayout ll_twoormore = view.findViewById(R.id.ll_twoormore);
                ll_twoormore.setTag(position + "");
                FrameLayout fl_threeormore = view.findViewById(R.id.fl_threeormore);
                LinearLayout fl_fourormore = view.findViewById(R.id.ll_fourormore);
                ImageView img_one = view.findViewById(R.id.img_one);
                ImageView img_two = view.findViewById(R.id.img_two);
                ImageView img_three = view.findViewById(R.id.img_three);
                TextView txtImageCount = view.findViewById(R.id.txtImageCount);
                LinearLayout ll_editdelete = view.findViewById(R.id.ll_editdelete);
                ll_editdelete.setTag(position + "");

                txtpostname = view.findViewById(R.id.txtpostname);

                // Share popup with Public and Only me entries, shown when ll_share is tapped.
                actionPublic = new ActionItem(ID_PUBLIC, mContext.getResources().getString(R.string.public1), mContext.getResources().getDrawable(R.drawable.fb_publics));
                actionOnlyMe = new ActionItem(ID_ONLY_ME, mContext.getResources().getString(R.string.onlyme), mContext.getResources().getDrawable(R.drawable.fb_only_me));
                quickActionForShare = new QuickAction(mContext, QuickAction.VERTICAL);
                quickActionForShare.addActionItem(actionPublic);
                quickActionForShare.addActionItem(actionOnlyMe);

                quickActionForShare.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction quickAction, int pos, int actionId) {
                        quickAction.getActionItem(pos);
                        Integer.valueOf(quickAction.getAnchor().getTag().toString());
                    }
                });
                ll_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickActionForShare.show(view);
                    }
                });
                // Edit/delete popup; its anchor is ll_editdelete, whose tag holds the row
                // position.
                actionEdit = new ActionItem(ID_EDIT, mContext.getResources().getString(R.string.Edit), mContext.getResources().getDrawable(R.drawable.edit_profile));
                actionDelete = new ActionItem(ID_DELETE, mContext.getResources().getString(R.string.Delete), mContext.getResources().getDrawable(R.drawable.delete));
                quickActionForEditOrDelete = new QuickAction(mContext, QuickAction.VERTICAL);
                quickActionForEditOrDelete.addActionItem(actionEdit);
                quickActionForEditOrDelete.addActionItem(actionDelete);

                quickActionForEditOrDelete.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction quickAction, int pos, int actionId) {
                        quickAction.getActionItem(pos);
                        if (actionId == ID_EDIT) {
                            // The anchor tag minus 1 gives the post. The post goes to the editor
                            // as a Serializable extra with isEdit true and the current from value.
                            int getIdPos = Integer.valueOf(quickAction.getAnchor().getTag().toString()) - 1;
                            Intent in = new Intent(mContext, AddPostOnWallActivity.class);
                            in.putExtra("isFrom", from);
                            in.putExtra("isEdit", true);
                            in.putExtra("model", (Serializable) wallList.get(getIdPos));
                            mContext.startActivity(in);
                        } else if (actionId == ID_DELETE) {
                            // posRemove is stored before the confirmation dialog opens, so
                            // response() knows which row to remove once DeletePost replies.
                            int getIdPos = Integer.valueOf(quickAction.getAnchor().getTag().toString()) - 1;
                            posRemove = getIdPos;
                            onClickDelete((wallList.get(getIdPos).getPostCommentID()));
                        }
                    }
                });

                // On the profile wall the arrow reuses the back drawable turned 270 degrees and
                // the edit/delete area is shown; on any other screen both are hidden.
                if (from.equalsIgnoreCase("profilewall")) {
                    imgEditPost.setVisibility(View.VISIBLE);
                    imgEditPost.setImageResource(R.drawable.back);
                    imgEditPost.setRotation(270);
                    ll_editdelete.setVisibility(View.VISIBLE);
                } else {
                    imgEditPost.setVisibility(View.GONE);
                    ll_editdelete.setVisibility(View.GONE);
                }
                ll_editdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        quickActionForEditOrDelete.show(view);
                    }
                });
                layoutShowHide = view.findViewById(R.id.commentLayouthideshow);
                userName = view.findViewById(R.id.nameUser);
                timeBeforepost = view.findViewById(R.id.timebeforepost);

                CTextView txt_sub_detail = view.findViewById(R.id.txt_sub_detail);
                txt_sub_detail.setTag(position + "");

                ll_like = view.findViewById(R.id.ll_like);
                ll_like.setTag(position + "");
                ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
                ll_Unlike = (LinearLayout) view.findViewById(R.id.ll_Unlike);
                ll_Unlike.setTag(position + "");
                iv_like = (ImageView) view.findViewById(R.id.iv_like);
                iv_Unlike = (ImageView) view.findViewById(R.id.iv_Unlike);
                tv_like = (TextView) view.findViewById(R.id.tv_like);
                tv_like.setTag(position + "");
                tv_Unlike = (TextView) view.findViewById(R.id.tv_Unlike);
                tv_comment = (TextView) view.findViewById(R.id.tv_comment);
                tv_share = (TextView) view.findViewById(R.id.tv_share);

                // Association type text comes straight from the post, for example a homework or
                // circular label as sent by the server.
                associationType.setVisibility(View.VISIBLE);
                associationType.setText(wallList.get(position - 1).getAssociationType());

                // Outside the main and profile walls, each action button needs three levels: the
                // user's login flag equal to "true", both per-post booleans true, and both
                // matching Global.DynamicWallSetting booleans true. Failing any level hides the
                // button with GONE.
                if (!from.equalsIgnoreCase("profilewall") && !from.equalsIgnoreCase("wall")) {
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToLikeDislikes().equalsIgnoreCase("true")) {
                        if (wallList.get(position - 1).getIsAllowPeopleToLikeAndDislikeCommentWall() && wallList.get(position - 1).getIsAllowPeopleToLikeOrDislikeOnYourPost()) {
                            if (Global.DynamicWallSetting.getIsAllowPeopleToLikeAndDislikeComment() && Global.DynamicWallSetting.getIsAllowLikeDislike()) {
                                ll_like.setVisibility(View.VISIBLE);
                                ll_Unlike.setVisibility(View.VISIBLE);
                            } else {
                                ll_like.setVisibility(View.GONE);
                                ll_Unlike.setVisibility(View.GONE);
                            }
                        } else {
                            ll_like.setVisibility(View.GONE);
                            ll_Unlike.setVisibility(View.GONE);
                        }
                    } else {
                        ll_like.setVisibility(View.GONE);
                        ll_Unlike.setVisibility(View.GONE);
                    }
                    // Comment button, same three-level check using the comment flags.
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostComment().equalsIgnoreCase("true")) {
                        if (wallList.get(position - 1).getIsAllowPeopleToPostCommentOnPostWall() && wallList.get(position - 1).getIsAllowPeopleToPostMessageOnYourWall()) {
                            if (Global.DynamicWallSetting.getIsAllowPeopleToPostCommentOnPost() && Global.DynamicWallSetting.getIsAllowPostComment()) {
                                ll_comment.setVisibility(View.VISIBLE);
                            } else {
                                ll_comment.setVisibility(View.GONE);
                            }
                        } else {
                            ll_comment.setVisibility(View.GONE);
                        }
                    } else {
                        ll_comment.setVisibility(View.GONE);
                    }
                    // Share button, same three-level check using the share flags.
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToSharePost().equalsIgnoreCase("true")) {
                        if (wallList.get(position - 1).getIsAllowPeopleToShareCommentWall() && wallList.get(position - 1).getIsAllowPeopleToShareYourPost()) {
                            if (Global.DynamicWallSetting.getIsAllowPeopleToShareComment() && Global.DynamicWallSetting.getIsAllowSharePost()) {
                                ll_share.setVisibility(View.VISIBLE);
                            } else {
                                ll_share.setVisibility(View.GONE);
                            }
                        } else {
                            ll_share.setVisibility(View.GONE);
                        }
                    } else {
                        ll_share.setVisibility(View.GONE);
                    }
                } else {
                    // On the main and profile walls only the user flag and the two per-post
                    // booleans are checked; Global.DynamicWallSetting is not consulted.
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToLikeDislikes().equalsIgnoreCase("true")) {
                        if (wallList.get(position - 1).getIsAllowPeopleToLikeAndDislikeCommentWall() && wallList.get(position - 1).getIsAllowPeopleToLikeOrDislikeOnYourPost()) {
                            ll_like.setVisibility(View.VISIBLE);
                            ll_Unlike.setVisibility(View.VISIBLE);
                        } else {
                            ll_like.setVisibility(View.GONE);
                            ll_Unlike.setVisibility(View.GONE);
                        }
                    } else {
                        ll_like.setVisibility(View.GONE);
                        ll_Unlike.setVisibility(View.GONE);
                    }

                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToPostComment().equalsIgnoreCase("true")) {
                        if (wallList.get(position - 1).getIsAllowPeopleToPostCommentOnPostWall() && wallList.get(position - 1).getIsAllowPeopleToPostMessageOnYourWall()) {
                            ll_comment.setVisibility(View.VISIBLE);
                        } else {
                            ll_comment.setVisibility(View.GONE);
                        }
                    } else {
                        ll_comment.setVisibility(View.GONE);
                    }
                    if (new UserSharedPrefrence(mContext).getLoginModel().isIsAllowUserToSharePost().equalsIgnoreCase("true")) {
                        if (wallList.get(position - 1).getIsAllowPeopleToShareCommentWall() && wallList.get(position - 1).getIsAllowPeopleToShareYourPost()) {
                            ll_share.setVisibility(View.VISIBLE);
                        } else {
                            ll_share.setVisibility(View.GONE);
                        }
                    } else {
                        ll_share.setVisibility(View.GONE);
                    }
                }

                // Optimistic like toggle: the model and colours change at once, and Likeasyns
                // sends the change and later overwrites the counts with the server's values.
                ll_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag gives the row position; minus 1 is the wallList index passed to
                        // the task as params[0].
                        int pos = Integer.valueOf(view.getTag().toString()) - 1;
                        isCall = false;
                        // IsLike must be non-null here. "1" means currently liked, so this tap
                        // unlikes and sends 0.
                        if (wallList.get(pos).getIsLike().equalsIgnoreCase("1")) {
                            iv_like.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
                            tv_like.setTextColor(mContext.getResources().getColor(R.color.grp_txt_grey));
                            new Likeasyns().execute(pos, 0);
                            wallList.get(pos).setIsLike("0");
                            // TotalLikes "5" with IsLike "1" becomes "4" with IsLike "0"; a count
                            // of "0" is not decremented.
                            if (Integer.valueOf(wallList.get(pos).getTotalLikes()) > 0) {
                                wallList.get(pos).setTotalLikes("" + (Integer.valueOf(wallList.get(pos).getTotalLikes()) - 1));
                            }
                        } else {
                            iv_like.setColorFilter(mContext.getResources().getColor(R.color.blue));
                            tv_like.setTextColor(mContext.getResources().getColor(R.color.blue));
                            new Likeasyns().execute(pos, 1);
                            wallList.get(pos).setIsLike("1");
                            // Liking clears an active dislike: IsDisLike "1" becomes "0" and
                            // TotalDislike drops by one, e.g. "2" to "1", and the dislike button
                            // is greyed.
                            if (wallList.get(pos).getIsDisLike() != null) {
                                if (wallList.get(pos).getIsDisLike().equalsIgnoreCase("1")) {
                                    wallList.get(pos).setIsDisLike("0");
                                    wallList.get(pos).setTotalDislike("" + (Integer.valueOf(wallList.get(pos).getTotalDislike()) - 1));
                                    iv_Unlike.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
                                    tv_Unlike.setTextColor(mContext.getResources().getColor(R.color.grp_txt_grey));
                                }
                            }
                            if (wallList.get(pos).getIsDisLike() != null) {
                                if (wallList.get(pos).getIsDisLike().equalsIgnoreCase("1")) {
                                    wallList.get(pos).setIsDisLike("0");
                                }
                            }
                            // TotalLikes "4" becomes "5"; a negative stored count is left
                            // unchanged.
                            if (Integer.valueOf(wallList.get(pos).getTotalLikes()) >= 0) {
                                wallList.get(pos).setTotalLikes("" + (Integer.valueOf(wallList.get(pos).getTotalLikes()) + 1));
                            }
                        }
                        // Rebinding re-reads IsLike, IsDisLike and the counts, so colours and
                        // labels follow the model before the server reply arrives.
                        notifyDataSetChanged();
                    }
                });

                // Optimistic dislike toggle, mirroring the like handler but through DisLikeasyns,
                // which shows a blocking loader.
                ll_Unlike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = Integer.valueOf(view.getTag().toString()) - 1;
                        isCall = false;
                        // Comparing from the literal side treats a null IsDisLike as not disliked
                        // instead of throwing.
                        if ("1".equalsIgnoreCase(wallList.get(pos).getIsDisLike())) {
                            iv_Unlike.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
                            tv_Unlike.setTextColor(mContext.getResources().getColor(R.color.grp_txt_grey));
                            new DisLikeasyns().execute(pos, 0);
                            wallList.get(pos).setIsDisLike("0");
                            if (Integer.valueOf(wallList.get(pos).getTotalDislike()) > 0) {
                                wallList.get(pos).setTotalDislike("" + (Integer.valueOf(wallList.get(pos).getTotalDislike()) - 1));
                            }
                        } else {
                            // Disliking clears an active like: IsLike "1" becomes "0" and
                            // TotalLikes drops by one, e.g. "3" to "2". IsLike must be non-null
                            // here.
                            if (wallList.get(pos).getIsLike().equalsIgnoreCase("1")) {
                                wallList.get(pos).setIsLike("0");
                                wallList.get(pos).setTotalLikes("" + (Integer.valueOf(wallList.get(pos).getTotalLikes()) - 1));
                                iv_like.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
                                tv_like.setTextColor(mContext.getResources().getColor(R.color.grp_txt_grey));
                            }
                            iv_Unlike.setColorFilter(mContext.getResources().getColor(R.color.blue));
                            tv_Unlike.setTextColor(mContext.getResources().getColor(R.color.blue));
                            new DisLikeasyns().execute(pos, 1);
                            wallList.get(pos).setIsDisLike("1");
                            // TotalDislike "0" becomes "1"; a negative stored count is left
                            // unchanged.
                            if (Integer.valueOf(wallList.get(pos).getTotalDislike()) >= 0) {
                                wallList.get(pos).setTotalDislike("" + (Integer.valueOf(wallList.get(pos).getTotalDislike()) + 1));
                            }
                        }
                        notifyDataSetChanged();
                    }
                });

                // Only all-lower or all-upper case extensions match, so ".Jpg" does not reveal the
                // image here; the file-type branches below can still show it.
                if (wallList.get(position - 1).getPhoto() != null && !wallList.get(position - 1).getPhoto().equals("") && (wallList.get(position - 1).getPhoto().contains(".png") ||
                        wallList.get(position - 1).getPhoto().contains(".PNG") ||
                        wallList.get(position - 1).getPhoto().contains(".jpg") ||
                        wallList.get(position - 1).getPhoto().contains(".JPG") ||
                        wallList.get(position - 1).getPhoto().contains(".jpeg") ||
                        wallList.get(position - 1).getPhoto().contains(".JPEG"))) {
                    iv_fb.setVisibility(View.VISIBLE);
                }

                // A null note hides the text view; a non-null note, even an empty one, keeps it
                // visible and is filled further down.
                if (wallList.get(position - 1).getPostCommentNote() == null) {
                    txt_sub_detail.setVisibility(View.GONE);
                } else {
                    txt_sub_detail.setVisibility(View.VISIBLE);
                }
                if (wallList.get(position - 1).getFullName() != null) {
                    userName.setText(wallList.get(position - 1).getFullName());
                }
                if (wallList.get(position - 1).getDateOfPost() != null) {
                    // Shows the post type term, a space, then the date string exactly as received.
                    timeBeforepost.setText(wallList.get(position - 1).getPostCommentTypesTerm() + " " + wallList.get(position - 1).getDateOfPost());
                }
                try {
                    // Counts are strings. A value over 1 uses the plural resource and exactly 1
                    // the singular, so "1" shows "1 " plus the Like text and "7" shows "7 " plus
                    // the Likes text. Null or zero hides the label. A value that does not parse
                    // throws, and the catch below skips the rest of this row's binding.
                    if (wallList.get(position - 1).getTotalLikes() != null && Integer.parseInt(wallList.get(position - 1).getTotalLikes()) > 0 && !wallList.get(position - 1).getTotalLikes().equals("")) {
                        if (Integer.parseInt(wallList.get(position - 1).getTotalLikes()) > 1) {
                            txt_likes.setText(wallList.get(position - 1).getTotalLikes() + " " + mContext.getResources().getString(R.string.Likes));
                        } else {
                            txt_likes.setText(wallList.get(position - 1).getTotalLikes() + " " + mContext.getResources().getString(R.string.Like));
                        }
                        txt_likes.setVisibility(View.VISIBLE);
                    } else {
                        txt_likes.setVisibility(View.GONE);
                    }
                    // Both IsDisLike and IsLike must be non-null here. "1" paints the button blue;
                    // anything else paints it grey.
                    if (wallList.get(position - 1).getIsDisLike().equalsIgnoreCase("1")) {
                        iv_Unlike.setColorFilter(mContext.getResources().getColor(R.color.blue));
                        tv_Unlike.setTextColor(mContext.getResources().getColor(R.color.blue));
                    } else {
                        iv_Unlike.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
                        tv_Unlike.setTextColor(mContext.getResources().getColor(R.color.grp_txt_grey));
                    }
                    if (wallList.get(position - 1).getIsLike().equalsIgnoreCase("1")) {
                        iv_like.setColorFilter(mContext.getResources().getColor(R.color.blue));
                        tv_like.setTextColor(mContext.getResources().getColor(R.color.blue));
                    } else {
                        iv_like.setColorFilter(mContext.getResources().getColor(R.color.grey_fb_color));
                        tv_like.setTextColor(mContext.getResources().getColor(R.color.grp_txt_grey));
                    }

                    // Dislike count, with the same plural, singular and hidden rules as the like
                    // count.
                    if (wallList.get(position - 1).getTotalDislike() != null && Integer.parseInt(wallList.get(position - 1).getTotalDislike()) > 0 && !wallList.get(position - 1).getTotalDislike().equals("")) {
                        if (Integer.parseInt(wallList.get(position - 1).getTotalDislike()) > 1) {
                            txt_unlikes.setText(wallList.get(position - 1).getTotalDislike() + " " + mContext.getResources().getString(R.string.Unlikes));
                        } else {
                            txt_unlikes.setText(wallList.get(position - 1).getTotalDislike() + " " + mContext.getResources().getString(R.string.Unlike));
                        }
                        txt_unlikes.setVisibility(View.VISIBLE);
                    } else {
                        txt_unlikes.setVisibility(View.GONE);
                    }
                    // The positive branch sets only the text, so visibility stays at the freshly
                    // inflated layout's default.
                    if (wallList.get(position - 1).getTotalComments() != null && Integer.parseInt(wallList.get(position - 1).getTotalComments()) > 0 && !wallList.get(position - 1).getTotalComments().equals("")) {
                        txt_comments.setText(wallList.get(position - 1).getTotalComments() + " " + mContext.getResources().getString(R.string.Comments));
                    } else {
                        txt_comments.setVisibility(View.GONE);
                    }

                    Log.d("getcdtetail", "" + wallList.get(position - 1).getPostCommentNote());
                    // Notes longer than Constants.CONTINUEREADINGSIZE are cut and get a tappable
                    // continue-reading suffix; shorter notes are shown whole.
                    if (wallList.get(position - 1).getPostCommentNote() != null) {
                        if (wallList.get(position - 1).getPostCommentNote().length() > Constants.CONTINUEREADINGSIZE) {
                            String continueReading = Constants.CONTINUEREADINGSTR;
                            // Keeps the first CONTINUEREADINGSIZE characters and appends
                            // CONTINUEREADINGSTR. Both spans below cover exactly the appended
                            // suffix, so only that suffix is coloured and tappable.
                            String finalStr = wallList.get(position - 1).getPostCommentNote().substring(0, Constants.CONTINUEREADINGSIZE) + continueReading;
                            SpannableString ss = new SpannableString(finalStr);
                            ss.setSpan(new ForegroundColorSpan(Constants.CONTINUEREADINGTEXTCOLOR), Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + continueReading.length(), 0);
                            // MyClickableSpan receives the slice of finalStr from
                            // CONTINUEREADINGSIZE to CONTINUEREADINGSIZEWITHCONTUNUEREADING; that
                            // end index must not exceed finalStr's length, or substring throws.
                            ss.setSpan(new MyClickableSpan(finalStr.substring(Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZEWITHCONTUNUEREADING)) {
                                @Override
                                public void onClick(View widget) {
                                    // Cancels the TextView's pending click so its own listener
                                    // does not also open a screen after the span handles the tap.
                                    widget.cancelPendingInputEvents();
                                    // The widget is txt_sub_detail, whose tag holds the row
                                    // position. This path passes the whole post model to
                                    // SinglePostActivity.
                                    int getPos = Integer.valueOf(widget.getTag().toString()) - 1;
                                    if (!Utility.isTeacher(mContext)) {
                                        if (wallList.get(getPos).getAssociationType().equalsIgnoreCase("HomeWork") || wallList.get(getPos).getAssociationType().equalsIgnoreCase("ClassWork") || wallList.get(getPos).getAssociationType().equalsIgnoreCase("Circular") || wallList.get(getPos).getAssociationType().equalsIgnoreCase("Note")) {
                                            HomeworkListIsRead(wallList.get(getPos).getAssociationID(), wallList.get(getPos).getAssociationType());
                                        }
                                    }
                                    Intent intent = new Intent(mContext, SinglePostActivity.class);
                                    intent.putExtra("WallPost", (Serializable) wallList.get(getPos));
                                    intent.putExtra("pos", getPos);
                                    mContext.startActivity(intent);
                                }
                            }, Constants.CONTINUEREADINGSIZE, Constants.CONTINUEREADINGSIZE + continueReading.length(), 0);
                            // LinkMovementMethod delivers touches to the clickable span; without
                            // it the span would not react.
                            txt_sub_detail.setMovementMethod(LinkMovementMethod.getInstance());
                            txt_sub_detail.setText(ss, TextView.BufferType.SPANNABLE);
                        } else {
                            txt_sub_detail.setText(wallList.get(position - 1).getPostCommentNote());
                        }
                    }
                    txtpostname.setText(wallList.get(position - 1).getPostedOn());
                    if (wallList.get(position - 1).getPhoto() != null) {
                        if (!wallList.get(position - 1).getPhoto().equalsIgnoreCase("")) {
                            // VIDEO is matched case-sensitively with equals, while the FILE and
                            // IMAGE tests below ignore case.
                            if (wallList.get(position - 1).getFileType().equals("VIDEO")) {
                                iv_fb.setVisibility(View.VISIBLE);
                                iv_fb.setImageResource(R.drawable.dummy_video);

                                // Audio posts come in as VIDEO with an .mp3 or .MP3 name and get a
                                // fixed 200 by 200 pixel tinted icon in place of the video
                                // placeholder.
                                if (wallList.get(position - 1).getPhoto().contains(".mp3") || wallList.get(position - 1).getPhoto().contains(".MP3")) {
                                    iv_fb.setVisibility(View.VISIBLE);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                                    iv_fb.setLayoutParams(layoutParams);
                                    try {
                                        iv_fb.setColorFilter(Color.parseColor("#27305B"), PorterDuff.Mode.SRC_IN);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    iv_fb.setImageResource(R.drawable.mpicon);
                                }
                                progressBar.setVisibility(View.GONE);
                            } else if (wallList.get(position - 1).getFileType().equalsIgnoreCase("FILE")) {
                                iv_fb.setVisibility(View.VISIBLE);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(200, 200);
                                iv_fb.setLayoutParams(layoutParams);
                                iv_fb.setColorFilter(Color.parseColor("#27305B"), PorterDuff.Mode.SRC_IN);
                                // Each icon matches either a MIME type or a plain label, compared
                                // without case; anything unmatched gets the generic file icon.
                                if (wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("text/plain") || wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("TEXT")) {
                                    iv_fb.setImageResource(R.drawable.txt);
                                } else if (wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("application/pdf") || wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("PDF")) {
                                    iv_fb.setImageResource(R.drawable.pdf);
                                } else if (wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("application/msword") || wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("WORD")) {
                                    iv_fb.setImageResource(R.drawable.doc);
                                } else if (wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("application/vnd.openxmlform") || wallList.get(position - 1).getFileMimeType().equalsIgnoreCase("EXCEL")) {
                                    iv_fb.setImageResource(R.drawable.excel_file);
                                } else {
                                    iv_fb.setImageResource(R.drawable.file);
                                }
                            } else if (wallList.get(position - 1).getFileType().equalsIgnoreCase("IMAGE")) {
                                // PostCount is parsed with Integer.valueOf. A value of 1 or less
                                // shows a single image in iv_fb; larger counts use the grid views.
                                if (Integer.valueOf(wallList.get(position - 1).getPostCount()) <= 1) {
                                    if (wallList.get(position - 1).getPhoto() != null) {
                                        if (wallList.get(position - 1).getPhoto() != null && !wallList.get(position - 1).getPhoto().equalsIgnoreCase("")) {
                                            // Removes the server prefix and then the DataFiles/
                                            // segment from the stored photo and writes the result
                                            // back to the model, so later binds find a bare name,
                                            // e.g. "DataFiles/a.jpg" becomes "a.jpg".
                                            if (wallList.get(position - 1).getPhoto().contains("http://wall-data.example/")) {
                                                String photo = wallList.get(position - 1).getPhoto();
                                                photo = photo.replaceAll("http://wall-data.example/", "");
                                                wallList.get(position - 1).setPhoto(photo);
                                            }
                                            if (wallList.get(position - 1).getPhoto().contains("DataFiles/")) {
                                                String photo = wallList.get(position - 1).getPhoto();
                                                photo = photo.replaceAll("DataFiles/", "");
                                                wallList.get(position - 1).setPhoto(photo);
                                            }
                                            try {
                                                // Picasso loads the bare name re-joined to the
                                                // data-files base through WebserviceCall.serverUrl;
                                                // a failure only prints the stack trace.
                                                Picasso.get().load(WebserviceCall.serverUrl("http://wall-data.example/DataFiles/" + wallList.get(position - 1).getPhoto().replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/"))).into(iv_fb);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        iv_fb.setVisibility(View.GONE);
                                    }
                                } else {
                                    // Exactly two images: iv_fb is hidden and the two-image row
                                    // shows instead.
                                    if (Integer.valueOf(wallList.get(position - 1).getPostCount()) == 2) {
                                        ll_twoormore.setVisibility(View.VISIBLE);
                                        iv_fb.setVisibility(View.GONE);
                                        // PostUrls is split on commas and needs at least two
                                        // entries, e.g. "a.jpg,b.jpg" fills img_one and img_two.
                                        // The prefixes are stripped only in this local array, not
                                        // in the model.
                                        String[] url = wallList.get(position - 1).getPostUrls().split(",");
                                        if (url != null && url.length > 1) {
                                            if (url[0] != null && !url[0].equalsIgnoreCase("")) {
                                                if (url[0].contains("http://wall-data.example/")) {
                                                    url[0] = url[0].replaceAll("http://wall-data.example/", "");
                                                }
                                                if (url[0].contains("DataFiles/")) {
                                                    url[0] = url[0].replaceAll("DataFiles/", "");
                                                }
                                                try {
                                                    RequestOptions options = new RequestOptions()
                                                            .centerCrop()
                                                            .placeholder(R.drawable.photo)
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .priority(Priority.HIGH)
                                                            .dontAnimate();
                                                    options.dontAnimate().dontTransform();
                                                    try {
                                                        Glide.with(mContext).load(WebserviceCall.serverUrl("http://wall-data.example/DataFiles/" + url[0].replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/"))).apply(options).into(img_one);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (url[1] != null && !url[1].equalsIgnoreCase("")) {
                                                if (url[1].contains("http://wall-data.example/")) {
                                                    url[1] = url[1].replaceAll("http://wall-data.example/", "");
                                                }
                                                if (url[1].contains("DataFiles/")) {
                                                    url[1] = url[1].replaceAll("DataFiles/", "");
                                                }
                                                try {
                                                    RequestOptions options = new RequestOptions()
                                                            .centerCrop()
                                                            .placeholder(R.drawable.photo)
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .priority(Priority.HIGH)
                                                            .dontAnimate();
                                                    options.dontAnimate().dontTransform();
                                                    Glide.with(mContext).load(WebserviceCall.serverUrl("http://wall-data.example/DataFiles/" + url[1].replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/"))).apply(options).into(img_two);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    } else if (Integer.valueOf(wallList.get(position - 1).getPostCount()) <= 2) {

                                    } else {
                                        // Three or more images: the three-image frame and the
                                        // two-image row are shown, with img_three in the frame.
                                        fl_threeormore.setVisibility(View.VISIBLE);
                                        ll_twoormore.setVisibility(View.VISIBLE);
                                        iv_fb.setVisibility(View.GONE);
                                        String[] url = wallList.get(position - 1).getPostUrls().split(",");
                                        // Needs at least three comma-separated entries; with
                                        // fewer, nothing is loaded although the frames are already
                                        // visible.
                                        if (url != null && url.length > 2) {
                                            if (url[0] != null && !url[0].equalsIgnoreCase("")) {
                                                if (url[0].contains("http://wall-data.example/")) {
                                                    url[0] = url[0].replaceAll("http://wall-data.example/", "");
                                                }
                                                if (url[0].contains("DataFiles/")) {
                                                    url[0] = url[0].replaceAll("DataFiles/", "");
                                                }
                                                try {
                                                    RequestOptions options = new RequestOptions()
                                                            .centerCrop()
                                                            .placeholder(R.drawable.photo)
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .priority(Priority.HIGH)
                                                            .dontAnimate();
                                                    options.dontAnimate().dontTransform();
                                                    try {
                                                        Glide.with(mContext).load(WebserviceCall.serverUrl("http://wall-data.example/DataFiles/" + url[0].replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/"))).apply(options).into(img_one);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (url[1] != null && !url[1].equalsIgnoreCase("")) {
                                                if (url[1].contains("http://wall-data.example/")) {
                                                    url[1] = url[1].replaceAll("http://wall-data.example/", "");
                                                }
                                                if (url[1].contains("DataFiles/")) {
                                                    url[1] = url[1].replaceAll("DataFiles/", "");
                                                }
                                                try {
                                                    RequestOptions options = new RequestOptions()
                                                            .centerCrop()
                                                            .placeholder(R.drawable.photo)
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .priority(Priority.HIGH)
                                                            .dontAnimate();
                                                    options.dontAnimate().dontTransform();
                                                    try {
                                                        Glide.with(mContext).load(WebserviceCall.serverUrl("http://wall-data.example/DataFiles/" + url[1].replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/"))).apply(options).into(img_two);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            if (url[2] != null && !url[2].equalsIgnoreCase("")) {
                                                if (url[2].contains("http://wall-data.example/")) {
                                                    url[2] = url[2].replaceAll("http://wall-data.example/", "");
                                                }
                                                if (url[2].contains("DataFiles/")) {
                                                    url[2] = url[2].replaceAll("DataFiles/", "");
                                                }
                                                try {
                                                    RequestOptions options = new RequestOptions()
                                                            .centerCrop()
                                                            .placeholder(R.drawable.photo)
                                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                            .priority(Priority.HIGH)
                                                            .dontAnimate();
                                                    options.dontAnimate().dontTransform();
                                                    try {
                                                        Glide.with(mContext).load(WebserviceCall.serverUrl("http://wall-data.example/DataFiles/" + url[2].replace("//DataFiles//", "/DataFiles/").replace("//DataFiles/", "/DataFiles/"))).apply(options).into(img_three);
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // Beyond three images an overlay reports how many are not
                                        // shown.
                                        if (Integer.valueOf(wallList.get(position - 1).getPostCount()) > 3) {
                                            fl_fourormore.setVisibility(View.VISIBLE);
                                            // The subtraction happens before the string
                                            // concatenation, so a post count of 7 shows "4 +
                                            // More".
                                            txtImageCount.setText(Integer.valueOf(wallList.get(position - 1).getPostCount()) - 3 + " + More");
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The poster's picture: the profile-files prefix is removed from the model
                    // value, double slashes are collapsed twice, and the result is loaded with
                    // Glide.
                    if (wallList.get(position - 1).getProfilePicture() != null) {
                        if (wallList.get(position - 1).getProfilePicture() != null && !wallList.get(position - 1).getProfilePicture().equalsIgnoreCase("")) {
                            if (wallList.get(position - 1).getProfilePicture().contains("http://profile-files.example/Files/")) {
                                String photo = wallList.get(position - 1).getProfilePicture();
                                photo = photo.replaceAll("http://profile-files.example/Files/", "");
                                wallList.get(position - 1).setProfilePicture(photo);
                            }
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.photo)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .priority(Priority.HIGH)
                                    .dontAnimate();
                            options.dontAnimate().dontTransform();
                            try {
                                Glide.with(mContext).load(WebserviceCall.serverUrl("http://profile-files.example/Files/" + wallList.get(position - 1).getProfilePicture().replace("//", "/").replace("//", "/"))).apply(options).into(profilePicUser);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Tapping the note opens SinglePostActivity with the post id, type and index
                    // instead of the whole model used by the continue-reading span. For a
                    // non-teacher, homework, classwork, circular and note posts are first reported
                    // as read.
                    txt_sub_detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int pos = Integer.valueOf(view.getTag().toString()) - 1;
                                if (!Utility.isTeacher(mContext)) {
                                    if (wallList.get(pos).getAssociationType().equalsIgnoreCase("HomeWork") || wallList.get(pos).getAssociationType().equalsIgnoreCase("ClassWork") || wallList.get(pos).getAssociationType().equalsIgnoreCase("Circular") || wallList.get(pos).getAssociationType().equalsIgnoreCase("Note")) {
                                        HomeworkListIsRead(wallList.get(pos).getAssociationID(), wallList.get(pos).getAssociationType());
                                    }
                                }
                                Intent intent = new Intent(mContext, SinglePostActivity.class);
                                intent.putExtra("aId", wallList.get(pos).getPostCommentID());
                                intent.putExtra("aType", wallList.get(pos).getAssociationType());
                                intent.putExtra("pos", pos);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    // Opens the comments screen with the whole post, its index and the current
                    // from value.
                    ll_comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int pos = Integer.valueOf(view.getTag().toString()) - 1;
                            Intent intent = new Intent(mContext, CommentActivity.class);
                            intent.putExtra("WallComment", (Serializable) wallList.get(pos));
                            intent.putExtra("pos", pos);
                            intent.putExtra("from", from);
                            mContext.startActivity(intent);
                        }
                    });

                    // The image grid handles taps for its post. VIDEO opens the player, FILE opens
                    // the raw photo string as a URI, and anything else opens ImageListActivity
                    // with isAlredy true.
                    ll_twoormore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int pos = Integer.valueOf(view.getTag().toString()) - 1;
                                if (wallList.get(pos).getFileType().equals("VIDEO")) {
                                    Intent videointent = new Intent(mContext, VideoViewActivity.class);
                                    videointent.putExtra("img", wallList.get(pos).getPhoto());
                                    videointent.putExtra("name", wallList.get(pos).getFullName());
                                    videointent.putExtra("FromStr", "MyWall");
                                    mContext.startActivity(videointent);
                                } else if (wallList.get(pos).getFileType().equals("FILE")) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setData(Uri.parse(wallList.get(pos).getPhoto()));
                                    mContext.startActivity(intent);

                                } else {
                                    Intent imglist = new Intent(mContext, ImageListActivity.class);
                                    imglist.putExtra("model", (Serializable) wallList.get(pos));
                                    imglist.putExtra("isAlredy", true);
                                    mContext.startActivity(imglist);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });

                    // Single-media taps. For a non-teacher the read report is sent first, before
                    // any network check, and video and file opening then require a connection.
                    iv_fb.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                int pos = Integer.valueOf(view.getTag().toString()) - 1;
                                if (!Utility.isTeacher(mContext)) {
                                    if (wallList.get(pos).getAssociationType().equalsIgnoreCase("HomeWork") || wallList.get(pos).getAssociationType().equalsIgnoreCase("ClassWork") || wallList.get(pos).getAssociationType().equalsIgnoreCase("Circular") || wallList.get(pos).getAssociationType().equalsIgnoreCase("Note")) {
                                        HomeworkListIsRead(wallList.get(pos).getAssociationID(), wallList.get(pos).getAssociationType());
                                    }
                                }
                                if (wallList.get(pos).getFileType().equals("VIDEO")) {
                                    if (Utility.isNetworkAvailable(mContext)) {
                                        Intent videointent = new Intent(mContext, VideoViewActivity.class);
                                        videointent.putExtra("img", wallList.get(pos).getPhoto());
                                        videointent.putExtra("name", wallList.get(pos).getFullName());
                                        videointent.putExtra("FromStr", "MyWall");
                                        mContext.startActivity(videointent);
                                    } else {
                                        Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                                    }
                                } else if (wallList.get(pos).getFileType().equals("FILE")) {
                                    // Files open through ACTION_VIEW with the data-files base
                                    // prepended to the stored name, unlike the grid handler, which
                                    // uses the stored string as is.
                                    if (Utility.isNetworkAvailable(mContext)) {
                                        String url = "http://wall-data.example/DataFiles/" + wallList.get(pos).getPhoto();
                                        Log.d("getFileurl", url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("" + url));
                                        mContext.startActivity(intent);

                                    } else {
                                        Utility.showAlertDialog(mContext, mContext.getResources().getString(R.string.PleaseCheckyourinternetconnection), "Error");
                                    }
                                } else {
                                    Intent imglist = new Intent(mContext, ImageListActivity.class);
                                    imglist.putExtra("model", (Serializable) wallList.get(pos));
                                    imglist.putExtra("isAlredy", false);
                                    mContext.startActivity(imglist);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                } catch (Exception e) {
                    // Any exception from the count binding onward lands here; the row keeps
                    // whatever was set before it.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // If inflation itself failed, view still holds the recycled view passed in, which may
            // be null, and that is returned.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Sends a read report for one association through AsynsTaskClass under the method name
     * "CheckIread", with the logged-in user's client, institute, user and member ids and IsRead
     * true.
     */
    private void HomeworkListIsRead(String associationID, String associationType) {
        ArrayList<PropertyVo> prop = new ArrayList<>();
        prop.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        prop.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        prop.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        prop.add(new PropertyVo("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID()));
        prop.add(new PropertyVo("AssociationID", associationID));
        prop.add(new PropertyVo("AssociationType", associationType));
        prop.add(new PropertyVo("IsRead", true));
        Log.d("getapprveRequest", prop.toString());
        // This adapter is the callback, but response() acts only on DeletePost, so the reply to
        // this call changes nothing here.
        new AsynsTaskClass(mContext, prop, true, this).execute("CheckIread", "https://wall-data.example/Services/apk_notes.asmx");
    }

    /**
     * Requests server deletion of a post by id with the user's user, institute and client ids; the
     * reply reaches response() as "DeletePost".
     */
    public void deletePost(String postCommentId) {
        final ArrayList<PropertyVo> prop = new ArrayList<>();
        prop.add(new PropertyVo("PostID", postCommentId));
        prop.add(new PropertyVo("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID()));
        prop.add(new PropertyVo("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID()));
        prop.add(new PropertyVo("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID()));
        new AsynsTaskClass(mContext, prop, true, this, false).execute("DeletePost", "https://wall-data.example/Services/apk_generalwall.asmx");
    }

    /**
     * Concatenating with "" turns a null argument into the text "null" instead of passing null on.
     */
    public void toast(String txt) {
        Utility.toast(mContext, "" + txt);
    }

    @Override
    public void response(String responseResult, String methodName) {
        if ("DeletePost".equalsIgnoreCase(methodName)) {
            if (wallList != null && wallList.size() > 0) {
                // remove(int) removes by index. posRemove must still point at the same post, which
                // holds only if the list has not changed since Delete was chosen.
                wallList.remove(posRemove);
                notifyDataSetChanged();
            } else {
                if (methodName.equalsIgnoreCase("GetGeneralWallData")) {
                    listner.refresh(methodName);
                }
            }
            // The host is told about every DeletePost reply, including when the list was already
            // empty.
            interfaceClick.onDeletePost();
        }
    }

    /**
     * Shows the shared confirmation layout with delete texts. Submitting deletes locally and then
     * on the server; the close control just dismisses.
     */
    public void onClickDelete(final String postCommentId) {
        // The static dialog style is set before the dialog is built.
        Constants.ForDialogStyle = "Logout";
        mPoweroffDialog = CustomDialog.ShowDialog(mContext, R.layout.dialog_logout_password, true);
        LinearLayout ll_submit = mPoweroffDialog.findViewById(R.id.ll_submit);
        TextView tv_header = mPoweroffDialog.findViewById(R.id.tv_header);
        TextView tv_say_somthing = mPoweroffDialog.findViewById(R.id.tv_say_something);
        tv_say_somthing.setText(mContext.getResources().getString(R.string.Areyousureyouwanttodeletepost));
        tv_header.setText(mContext.getResources().getString(R.string.Delete));
        ImageView iv_close = mPoweroffDialog.findViewById(R.id.img_close);
        // The local Room row is removed by PostCommentID first, then the server request is started
        // and the dialog dismissed; the local deletion does not wait for the server's reply.
        ll_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                generalwallDataDao = ERPOrataroDatabase.getERPOrataroDatabase(mContext).generawallDataDao();
                generalwallDataDao.deleteWallItemByPostCommentID(postCommentId);
                deletePost(postCommentId);
                mPoweroffDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPoweroffDialog.dismiss();
            }
        });
    }

    /**
     * Shows image index of a link preview's image set in thumbnail, using the cached bitmap when
     * present and otherwise loading url. It also updates the previous/next buttons and the "n of
     * total" label.
     */
    private void changeImage(final Button conBtn, final Button moreBtn, final int index, final SourceContent sourceContent, final TextView txtMediaCount, final ImageView thumbnail, final String url, final int position) {

        if (currentImageSet[index] != null) {
            currentImage = currentImageSet[index];
            thumbnail.setImageBitmap(currentImage);
        } else {
            // The helper fills the thumbnail; the callback only records a non-null bitmap so later
            // visits to this index use the cache.
            UrlImageViewHelper.setUrlDrawable(thumbnail, url, new UrlImageViewCallback() {
                @Override
                public void onLoaded(ImageView imageView, Bitmap loadedBitmap, String url, boolean loadedFromCache) {
                    if (loadedBitmap != null) {
                        currentImage = loadedBitmap;
                        currentImageSet[index] = loadedBitmap;
                    }
                }
            });
        }
        currentItem = index;

        // The previous button (conBtn) is disabled on the first image and the next button
        // (moreBtn) on the last; with a single image both are disabled.
        if (index == 0)
            conBtn.setEnabled(false);
        else
            conBtn.setEnabled(true);

        if (index == sourceContent.getImages().size() - 1)
            moreBtn.setEnabled(false);
        else
            moreBtn.setEnabled(true);

        // index 2 of 5 images shows "3 " plus the "of" text plus " 5", with both buttons enabled.
        txtMediaCount.setText((index + 1) + " " + mContext.getString(R.string.of) + " " + sourceContent.getImages().size());
    }

    /**
     * Width 0 with a weight lets LinearLayout size the image by weight. When hide is true the
     * content shows and the image takes weight 2; otherwise the content is GONE and the image
     * takes weight 3, with 5 pixel padding either way.
     */
    private void showHideImage(View contentLayout, View imageLayout, boolean hide) {
        if (hide) {
            contentLayout.setVisibility(View.VISIBLE);
            imageLayout.setPadding(5, 5, 5, 5);
            imageLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f));
        } else {
            contentLayout.setVisibility(View.GONE);
            imageLayout.setPadding(5, 5, 5, 5);
            imageLayout.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f));
        }
    }

    /**
     * Background like/unlike request. params[0] is the wallList index and params[1] is 0 to unlike
     * or any other value to like; no progress UI is shown.
     */
    public class Likeasyns extends AsyncTask<Integer, Void, Void> {
        JSONObject mJsonObject;
        JSONArray resultArray;
        int positionwall;
        String result;
        private ProgressDialog progressDialog;
        boolean islike;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            Log.d("getPositio", String.valueOf(params[0]));
            positionwall = params[0];
            WebserviceCall webCall = new WebserviceCall();
            HashMap<Integer, HashMap<String, String>> values = new HashMap<>();
            HashMap<String, String> childDataMap = new HashMap<>();
            childDataMap.put("pdataID", wallList.get(positionwall).getPostCommentID());
            childDataMap.put("ptype", wallList.get(positionwall).getAssociationType());
            childDataMap.put("SendToMemberID", wallList.get(positionwall).getMemberID());
            childDataMap.put("WallID", wallList.get(positionwall).getWallID());
            childDataMap.put("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
            childDataMap.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
            childDataMap.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
            childDataMap.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
            childDataMap.put("ctoken", PreferenceData.getCTOKEN());
            // The request fields sit under key 2 of the outer map, the form
            // getJSONFromSOAPWSWithBoolean receives here; the like flag travels as the separate
            // IsLike boolean.
            values.put(2, childDataMap);
            // Only 0 means unlike; any other value means like.
            if (params[1] == 0) {
                islike = false;
            } else {
                islike = true;
            }
            result = webCall.getJSONFromSOAPWSWithBoolean("LikePost", values, "https://wall-data.example/Services/apk_Post.asmx", "IsLike", islike);
            if (result != null) {
                // A reply equal to this fixed no-data array, or a null reply, leaves the model and
                // isLikeSucess unchanged.
                String str = "[{\"message\":\"No Data Found\",\"success\":0}]";
                if (!result.toString().equals(str)) {
                    try {
                        Log.d("getPostlikeResult", result);

                        JSONArray resultArray = new JSONArray(result);

                        // Every array element writes to the same post, so with several elements
                        // the last one wins.
                        for (int i = 0; i < resultArray.length(); i++) {

                            JSONObject postJson = resultArray.getJSONObject(i);
                            wallList.get(positionwall).setPostCommentID(postJson.getString("PostCommentID"));
                            wallList.get(positionwall).setAssociationType(postJson.getString("AssociationType"));
                            wallList.get(positionwall).setTotalLikes(postJson.getString("TotalLikes"));
                            wallList.get(positionwall).setTotalDislike(postJson.getString("TotalDislike"));
                            wallList.get(positionwall).setPostCommentNote(postJson.getString("PostCommentNote"));
                            wallList.get(positionwall).setTotalLikes(postJson.getString("TotalLikes"));
                            wallList.get(positionwall).setTotalComments(postJson.getString("TotalComments"));
                            wallList.get(positionwall).setTotalDislike(postJson.getString("TotalDislike"));
                            // The IsLike state is forced to match the request, and liking also
                            // clears an active dislike, as the click handler already did.
                            if (params[1] == 0) {
                                wallList.get(positionwall).setIsLike("0");
                            } else {
                                wallList.get(positionwall).setIsLike("1");
                                if (wallList.get(positionwall).getIsDisLike() != null) {
                                    if (wallList.get(positionwall).getIsDisLike().equalsIgnoreCase("1")) {
                                        wallList.get(positionwall).setIsDisLike("0");
                                    }
                                }
                            }
                            // Set once per element; an empty array leaves the previous value.
                            isLikeSucess = true;
                        }

                    } catch (JSONException ex) {
                        // A missing key throws partway through, so fields set before it keep the
                        // new values while isLikeSucess turns false.
                        ex.printStackTrace();
                        isLikeSucess = false;
                    }

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Utility.sendPushNotification(mContext);
            if (isLikeSucess) {
                notifyDataSetChanged();
            }
            // The Handler is created on the UI thread, so the reset runs there 2000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCall = true;
                }
            }, 2000);
        }
    }

    /**
     * Background dislike/undislike request with the same field set as Likeasyns, sent as
     * DisLikePost with an IsDislike boolean; a modal loader covers the screen while it runs.
     */
    public class DisLikeasyns extends AsyncTask<Integer, Void, Void> {
        JSONObject mJsonObject;
        JSONArray resultArray;
        private ProgressDialog progressDialog;
        String result;
        WallPostModel wallPostModel;
        int positionwall;
        private LoaderProgress LoaderProgress;

        /**
         * The non-cancelable loader blocks input until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LoaderProgress = new LoaderProgress(mContext);
            LoaderProgress.setMessage("" + mContext.getResources().getString(R.string.pleasewait));
            LoaderProgress.setCancelable(false);
            LoaderProgress.show();
        }

        @Override
        protected Void doInBackground(Integer... params) {
            positionwall = params[0];
            WebserviceCall webCall = new WebserviceCall();
            HashMap<Integer, HashMap<String, String>> values = new HashMap<>();
            HashMap<String, String> childDataMap = new HashMap<>();
            childDataMap.put("pdataID", wallList.get(positionwall).getPostCommentID());
            childDataMap.put("ptype", wallList.get(positionwall).getAssociationType());
            childDataMap.put("WallID", wallList.get(positionwall).getWallID());
            childDataMap.put("SendToMemberID", wallList.get(positionwall).getMemberID());
            childDataMap.put("MemberID", new UserSharedPrefrence(mContext).getLoginModel().getMemberID());
            childDataMap.put("UserID", new UserSharedPrefrence(mContext).getLoginModel().getUserID());
            childDataMap.put("ClientID", new UserSharedPrefrence(mContext).getLoginModel().getClientID());
            childDataMap.put("InstituteID", new UserSharedPrefrence(mContext).getLoginModel().getInstituteID());
            childDataMap.put("ctoken", PreferenceData.getCTOKEN());
            values.put(2, childDataMap);
            boolean isdislike;

            // Only 1 means dislike here; 0 or any other value sends false, whereas Likeasyns
            // treats any non-zero value as true.
            if (params[1] == 1) {
                isdislike = true;
            } else {
                isdislike = false;
            }
            result = webCall.getJSONFromSOAPWSWithBoolean("DisLikePost", values, "https://wall-data.example/Services/apk_Post.asmx", "IsDislike", isdislike);
            if (result != null) {
                String str = "[{\"message\":\"No Data Found\",\"success\":0}]";
                if (!result.toString().equals(str)) {
                    try {
                        Log.d("dislikeresult", result);

                        JSONArray resultArray = new JSONArray(result);

                        for (int i = 0; i < resultArray.length(); i++) {

                            JSONObject postJson = resultArray.getJSONObject(i);
                            wallList.get(positionwall).setTotalLikes(postJson.getString("TotalLikes"));
                            wallList.get(positionwall).setTotalDislike(postJson.getString("TotalDislike"));
                            wallList.get(positionwall).setPostCommentID(postJson.getString("PostCommentID"));
                            wallList.get(positionwall).setPostCommentNote(postJson.getString("PostCommentNote"));
                            wallList.get(positionwall).setTotalLikes(postJson.getString("TotalLikes"));
                            wallList.get(positionwall).setTotalComments(postJson.getString("TotalComments"));
                            wallList.get(positionwall).setTotalDislike(postJson.getString("TotalDislike"));
                            // For 0, IsDisLike becomes "0". Otherwise IsLike is set to "1" and
                            // then, being "1", immediately reset to "0", so the net result is
                            // IsLike "0" while IsDisLike keeps the "1" set by the click handler.
                            if (params[1] == 0) {
                                wallList.get(positionwall).setIsDisLike("0");
                            } else {
                                wallList.get(positionwall).setIsLike("1");
                                if (wallList.get(positionwall).getIsLike() != null) {
                                    if (wallList.get(positionwall).getIsLike().equalsIgnoreCase("1")) {
                                        wallList.get(positionwall).setIsLike("0");
                                    }
                                }
                            }
                            isLikeSucess = true;
                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                        isLikeSucess = false;
                    }

                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            Utility.sendPushNotification(mContext);
            // The loader is dismissed before the rebind whether or not the parse succeeded.
            if (LoaderProgress != null) {
                LoaderProgress.dismiss();
            }
            if (isLikeSucess) {
                notifyDataSetChanged();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCall = true;
                }
            }, 2000);
        }
    }
}
