/*
 * Declares the app's Room database over eighteen entity classes, with one abstract DAO accessor
 * per table group that Room implements. Callers get a shared instance from getERPOrataroDatabase,
 * which builds it on first use. destroyInstance drops that reference so the next call builds a new
 * one.
 */
package com.selretra.erp.deendayalian.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * With fallbackToDestructiveMigration, a stored version other than 3 recreates the tables and
 * discards cached rows instead of failing.
 */
@Database(entities = {GenerallWallData.class, DynamicWallSettingModel.class, DynamicWallListModel.class, DashboardMenuModel.class,
        HomeWorkListModel.class, ClassWorkListModel.class, StdDivSubModel.class, CircularListModel.class, NoticeListModel.class,
        PTCommMemberModel.class, PtCommunicationModel.class, TimeTableModel.class, HolidaysModel.class, CmsPageListModel.class,
        BlogListModel.class, GroupListModel.class, ProjectListModel.class, PhotoVideoFileModel.class
}, version = 3, exportSchema = false)
public abstract class ERPOrataroDatabase extends RoomDatabase {
    // Stays null until the first getERPOrataroDatabase call, and again after destroyInstance.
    private static ERPOrataroDatabase INSTANCE;
    public abstract StdDivSubDataDao stdDivSubDataDao();

    public abstract StudentMemberListDataDao studentMemberListDataDao();

    public abstract NoticeListDataDao noticeListDataDao();

    public abstract CircularListDataDao circularListDataDao();

    public abstract DynamicWallListDataDao dynamicWallListDataDao();

    public abstract TimeTableDataDao timeTableDataDao();

    public abstract ClassworkListDataDao classworkListDataDao();

    public abstract HomeworkListDataDao homeworkListDataDao();

    public abstract HolidayDataDao holidayDataDao();

    public abstract DashboardMenuDataDao dashboardMenuDataDao();

    public abstract GroupListDataDao groupListDataDao();

    public abstract GenerallWallDataDao generawallDataDao();

    public abstract DynamicWallSettingDataDao dynamicWallSettingDataDao();

    public abstract CMSPageListDataDao cmsPageListDataDao();

    public abstract ProjectListDataDao projectListDataDao();

    public abstract PTCommunicationListDataDao ptCommunicationListDataDao();

    public abstract BlogListDataDao blogListDataDao();

    public abstract PhotoVideoFileDataDao photoVideoFileDataDao();


    public static ERPOrataroDatabase getERPOrataroDatabase(Context mcontext) {
        if (INSTANCE == null) {
            // Using the application context keeps the singleton from holding the caller's context.
            // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
            INSTANCE = Room.databaseBuilder(mcontext.getApplicationContext(), ERPOrataroDatabase.class,
                    "ChristschoolDatabase").allowMainThreadQueries().fallbackToDestructiveMigration().build();
        }
        return INSTANCE;
    }

    // Only clears the reference and does not close the existing database object.
    public static void destroyInstance() {
        INSTANCE = null;
    }
}
