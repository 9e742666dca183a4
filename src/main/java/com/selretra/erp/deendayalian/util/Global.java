/*
 * Keeps screen-to-screen data in public static fields that last only as long as the app process.
 * After the process is killed and a screen is restored, every field is back at its starting value.
 * Nothing here locks, and ArrayList is not synchronized, so reads and changes from more than one
 * thread need ordering from outside. Any field can be reassigned, and a screen still holding the
 * old list keeps seeing the old contents.
 */
package com.selretra.erp.deendayalian.util;

import com.selretra.erp.deendayalian.database.DynamicWallSettingModel;
import com.selretra.erp.deendayalian.database.GroupListModel;
import com.selretra.erp.deendayalian.database.HolidaysModel;
import com.selretra.erp.deendayalian.database.PTCommMemberModel;
import com.selretra.erp.deendayalian.model.AtteandanceModel;
import com.selretra.erp.deendayalian.model.CalendarEventModel;
import com.selretra.erp.deendayalian.model.CalenderEventModel;
import com.selretra.erp.deendayalian.model.CircularModel;
import com.selretra.erp.deendayalian.model.ClassWorkModel;
import com.selretra.erp.deendayalian.model.DivisionModel;
import com.selretra.erp.deendayalian.model.DynamicWallModel;
import com.selretra.erp.deendayalian.model.ExamTimingModel;
import com.selretra.erp.deendayalian.model.FriendListModel;
import com.selretra.erp.deendayalian.model.FriendRequestModel;
import com.selretra.erp.deendayalian.model.FriendSearchModel;
import com.selretra.erp.deendayalian.model.HomeWorkModel;
import com.selretra.erp.deendayalian.model.LeaveListModel;
import com.selretra.erp.deendayalian.model.LoginModel;
import com.selretra.erp.deendayalian.model.MenuPermissionModel;
import com.selretra.erp.deendayalian.model.MyHappyGramModel;
import com.selretra.erp.deendayalian.model.MyPhoneChainModel;
import com.selretra.erp.deendayalian.model.NotesModel;
import com.selretra.erp.deendayalian.model.NotificationListModel;
import com.selretra.erp.deendayalian.model.ParentsProfileModel;
import com.selretra.erp.deendayalian.model.PersonModel;
import com.selretra.erp.deendayalian.model.PhotoModel;
import com.selretra.erp.deendayalian.model.ReadWriteSettingModel;
import com.selretra.erp.deendayalian.model.StandardModel;
import com.selretra.erp.deendayalian.model.SubjectModel;
import com.selretra.erp.deendayalian.model.TodoListModel;
import com.selretra.erp.deendayalian.model.WallCommentModel;
import com.selretra.erp.deendayalian.model.WallPostModel;

import java.util.ArrayList;

/**
 * Data shared between screens for as long as the process lives. Every list starts empty; the
 * single objects start null.
 */
public class Global {

    /**
     * The signed-in user, as last parsed or read back from UserSharedPrefrence.
     */
    public static LoginModel userdataModel;
    /**
     * Every account reachable from the signed-in mobile number.
     */
    public static ArrayList<LoginModel> userdataList = new ArrayList<LoginModel>();
    /**
     * These hold ReadWriteSettingModel and MenuPermissionModel items. Because the lists are
     * shared, a screen that clears one before refilling it leaves it empty for any reader in
     * between.
     */
    public static ArrayList<ReadWriteSettingModel> readWriteSettingList = new ArrayList<ReadWriteSettingModel>();
    public static ArrayList<MenuPermissionModel> menuPermissionList = new ArrayList<MenuPermissionModel>();

    /**
     * The settings of the wall that is open, from the Room cache.
     */
    public static DynamicWallSettingModel DynamicWallSetting;
    /**
     * These wall lists are independent ArrayLists. Nothing here keeps the single
     * DynamicWallSetting above in step with DynamicWallModels.
     */
    public static ArrayList<DynamicWallModel> DynamicWallModels = new ArrayList<DynamicWallModel>();
    public static ArrayList<WallPostModel> wallPostModels = new ArrayList<WallPostModel>();
    public static ArrayList<WallCommentModel> wallCommentModels = new ArrayList<WallCommentModel>();
    public static ArrayList<PhotoModel> AlbumModels = new ArrayList<PhotoModel>();
    public static ArrayList<PersonModel> FriendsList = new ArrayList<PersonModel>();

    /**
     * Standards, divisions and subjects sit in three unrelated lists, and nothing here links a
     * division or subject to a standard.
     */
    public static ArrayList<StandardModel> StandardModels = new ArrayList<StandardModel>();
    public static ArrayList<DivisionModel> divisionModels = new ArrayList<DivisionModel>();
    public static ArrayList<SubjectModel> subjectModels = new ArrayList<SubjectModel>();

    /**
     * These are two distinct ArrayList instances of the same element type. Adding to or removing
     * from one leaves the other's size unchanged, though both may hold the same AtteandanceModel
     * objects if a caller adds them to each.
     */
    public static ArrayList<AtteandanceModel> attendancemodels = new ArrayList<AtteandanceModel>();
    public static ArrayList<AtteandanceModel> editAttendance = new ArrayList<AtteandanceModel>();

    /**
     * The element types differ: CalendarEventModel here and CalenderEventModel on the next line.
     * The generics keep them apart at compile time, so items pass between these two lists only
     * through a conversion.
     */
    public static ArrayList<CalendarEventModel> calenderdEventList = new ArrayList<CalendarEventModel>();
    public static ArrayList<CalenderEventModel> calenderdDataList = new ArrayList<CalenderEventModel>();
    /**
     * The single holidaysModel and the holidaysModels list are independent, so setting one does
     * not add it to the other.
     */
    public static HolidaysModel holidaysModel;
    public static ArrayList<HolidaysModel> holidaysModels = new ArrayList<HolidaysModel>();

    /**
     * Each of these lists holds one model type and shares nothing with the others here.
     */
    public static ArrayList<HomeWorkModel> homeworkModels = new ArrayList<HomeWorkModel>();
    public static ArrayList<ClassWorkModel> classWorkModels = new ArrayList<ClassWorkModel>();
    public static ArrayList<CircularModel> circularkModels = new ArrayList<CircularModel>();
    public static ArrayList<NotesModel> notesModels = new ArrayList<NotesModel>();
    public static ArrayList<TodoListModel> todolist = new ArrayList<TodoListModel>();
    public static ArrayList<LeaveListModel> leaveListModels = new ArrayList<LeaveListModel>();
    public static ArrayList<MyHappyGramModel> myHappyGramModels = new ArrayList<MyHappyGramModel>();
    public static ArrayList<ExamTimingModel> examtimingList = new ArrayList<ExamTimingModel>();
    public static ArrayList<NotificationListModel> notificationListModels = new ArrayList<NotificationListModel>();
    public static ArrayList<GroupListModel> groupModels = new ArrayList<GroupListModel>();
    public static ArrayList<PTCommMemberModel> ptTeacherlistmodels = new ArrayList<PTCommMemberModel>();

    /**
     * FriendListModel, FriendRequestModel and FriendSearchModel are three different types, so an
     * item moved between these lists must be rebuilt as the target type.
     */
    public static ArrayList<FriendListModel> friendListModels = new ArrayList<FriendListModel>();
    public static ArrayList<FriendRequestModel> friendRequestModels = new ArrayList<FriendRequestModel>();
    public static ArrayList<FriendSearchModel> searchFriendModels = new ArrayList<FriendSearchModel>();
    public static ArrayList<MyPhoneChainModel> phonebookModels = new ArrayList<MyPhoneChainModel>();

    /**
     * These are three lists of the same ParentsProfileModel type, so the list an item sits in is
     * what tells the three profiles apart here.
     */
    public static ArrayList<ParentsProfileModel> fatherProfile = new ArrayList<ParentsProfileModel>();
    public static ArrayList<ParentsProfileModel> motherProfile = new ArrayList<ParentsProfileModel>();
    public static ArrayList<ParentsProfileModel> gardianProfile = new ArrayList<ParentsProfileModel>();
}
