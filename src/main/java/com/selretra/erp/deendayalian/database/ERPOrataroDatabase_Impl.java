/*
 * Defines an on-device SQLite schema of eighteen tables under ERPOrataroDatabase and hands out the
 * data-access objects that read and write it. createOpenHelper builds a RoomOpenHelper delegate
 * whose callbacks create, drop, open, pre-migrate and validate those tables, then passes that
 * callback to the open-helper factory taken from the configuration. The same eighteen table names
 * recur in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables, so adding, renaming or reshaping a table means editing every one of those places
 * in step. The identity hash written at creation must also stay equal to the one handed to
 * RoomOpenHelper. Each DAO getter builds its object on first call under the database's own lock
 * and returns that same object afterwards.
 */
package com.selretra.erp.deendayalian.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database whose state is its eighteen lazily filled DAO fields plus the mCallbacks,
 * mDatabase and transaction helpers it uses from its superclass. The unchecked and deprecation
 * warnings are suppressed for the whole class, so anything added here is silenced as well.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ERPOrataroDatabase_Impl extends ERPOrataroDatabase {
  // Each DAO field starts null and is written once, inside its getter's synchronized block.
  // volatile makes that write visible to threads reading on the unlocked fast path, so they see
  // either null or a fully built object.
  private volatile GenerallWallDataDao _generallWallDataDao;

  private volatile DynamicWallSettingDataDao _dynamicWallSettingDataDao;

  private volatile DynamicWallListDataDao _dynamicWallListDataDao;

  // No code in this class reads or writes these fields outside their own getters, so a getter is
  // the single place an instance can appear.
  private volatile DashboardMenuDataDao _dashboardMenuDataDao;

  private volatile HomeworkListDataDao _homeworkListDataDao;

  private volatile ClassworkListDataDao _classworkListDataDao;

  private volatile CircularListDataDao _circularListDataDao;

  private volatile NoticeListDataDao _noticeListDataDao;

  private volatile StudentMemberListDataDao _studentMemberListDataDao;

  private volatile PTCommunicationListDataDao _pTCommunicationListDataDao;

  private volatile TimeTableDataDao _timeTableDataDao;

  private volatile HolidayDataDao _holidayDataDao;

  private volatile CMSPageListDataDao _cMSPageListDataDao;

  private volatile BlogListDataDao _blogListDataDao;

  private volatile GroupListDataDao _groupListDataDao;

  private volatile ProjectListDataDao _projectListDataDao;

  private volatile PhotoVideoFileDataDao _photoVideoFileDataDao;

  // Declared after the others even though its getter ends the class; field order has no bearing on
  // table creation order or on lookup.
  private volatile StdDivSubDataDao _stdDivSubDataDao;

  // Builds the schema callback, packs it with the context and database name into a
  // SupportSQLiteOpenHelper.Configuration and asks the configured factory for a helper. No
  // database file is opened here; the callbacks below run later, when a connection is first
  // requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's argument 4 is the schema version, which RoomOpenHelper compares with the
    // version stored in the file to choose between creating, migrating or just opening. The two
    // strings passed after the delegate are the identity hash, which must equal the value inserted
    // into room_master_table, and a second hash the helper also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs for a file with no schema yet, and again after dropAllTables when the helper falls
      // back to destroying data. IF NOT EXISTS keeps a rerun from failing on tables that are still
      // present. Every table has an AUTOINCREMENT integer id as its only key and no foreign keys
      // or indexes, matching the empty sets expected in onValidateSchema.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Almost every column is nullable TEXT, including counts such as TotalLikes, so SQL
        // ordering on them compares characters and puts '9' after '10'. Only id and the four
        // isUser flags are NOT NULL and must be supplied on insert. The column list is identical
        // to PhotoVideoFileModel's.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GeneralWall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RowNo` TEXT, `PostCommentID` TEXT, `WallID` TEXT, `MemberID` TEXT, `PostCommentTypesTerm` TEXT, `PostCommentNote` TEXT, `TotalLikes` TEXT, `TotalComments` TEXT, `TotalDislike` TEXT, `DateOfPost` TEXT, `AssociationID` TEXT, `AssociationType` TEXT, `FullName` TEXT, `IsDisLike` TEXT, `IsLike` TEXT, `ProfilePicture` TEXT, `Photo` TEXT, `TempDate` TEXT, `PostDate` TEXT, `PostCount` TEXT, `PostUrls` TEXT, `WallTypeTerm` TEXT, `FileType` TEXT, `PostedOn` TEXT, `FileMimeType` TEXT, `SendToMemberID` TEXT, `PhotoCount` TEXT, `PhotoUrls` TEXT, `PostName` TEXT, `AlbumPhotoID` TEXT, `isUserComment` INTEGER NOT NULL, `isUserShare` INTEGER NOT NULL, `isUserLike` INTEGER NOT NULL, `isUserDisLike` INTEGER NOT NULL, `IsAllowLikeDislike` TEXT, `IsAllowPostComment` TEXT, `PostComment` TEXT, `IsAllowSharePost` TEXT, `IsAllowPeopleToPostCommentOnPostWall` TEXT, `IsAllowPeopleToShareYourPost` TEXT, `IsAllowPeopleToLikeOrDislikeOnYourPost` TEXT, `IsAllowPeopleToPostMessageOnYourWall` TEXT, `IsAllowPeopleToLikeAndDislikeCommentWall` TEXT, `IsAllowPeopleToShareCommentWall` TEXT, `IsAllowPeoplePostCommentWall` TEXT)");
        // All thirty-two settings columns are nullable TEXT, including every IsAllow and
        // IsAutoApprove flag, so what a flag means depends on the strings stored there; id is the
        // only NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicWallSetting` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsAllowPeopleToLikeThisWall` TEXT, `IsAllowPeoplePostComment` TEXT, `IsAllowPeopleToShareComment` TEXT, `IsAllowPeopleToLikeAndDislikeComment` TEXT, `IsAllowPeopleToPostStatus` TEXT, `IsAllowPeopleToCreatePoll` TEXT, `IsAllowPeopleToParticipateInPoll` TEXT, `IsAllowPeopleToInviteOtherPeople` TEXT, `IsAllowPeopleToTagOnPost` TEXT, `IsAllowPeopleToUploadAlbum` TEXT, `IsAllowPeopleToPutGeoLocationOnPost` TEXT, `IsAllowPeopleToPostDocument` TEXT, `IsAllowPeopleToPostVideos` TEXT, `WallName` TEXT, `WallImage` TEXT, `WallID` TEXT, `IsAutoApprovePost` TEXT, `IsAutoApprovePostStatus` TEXT, `IsAutoApproveAlbume` TEXT, `IsAutoApproveVideos` TEXT, `IsAutoApproveDocument` TEXT, `IsAutoApprovePoll` TEXT, `IsAdmin` TEXT, `IsAllowLikeDislike` TEXT, `IsAllowPostAlbum` TEXT, `IsAllowPostComment` TEXT, `IsAllowPostFile` TEXT, `IsAllowPostPhoto` TEXT, `IsAllowPostStatus` TEXT, `IsAllowPostVideo` TEXT, `IsAllowSharePost` TEXT, `IsAllowPeopleToPostCommentOnPost` TEXT)");
        // Smallest table in the schema: id plus four nullable TEXT columns. WallID is TEXT here,
        // as in GeneralWall, GroupList and ProjectList, so any join on it compares strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DynamicWall` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `WallID` TEXT, `WallName` TEXT, `WallImage` TEXT, `AssociationType` TEXT)");
        // IsView and isStatic are INTEGER NOT NULL with no default, so an insert that leaves
        // either one null fails with a constraint error instead of storing null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DashboardMenu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MenuName` TEXT, `MenuIconName` TEXT, `DefaultValue` TEXT, `IsView` INTEGER NOT NULL, `isStatic` INTEGER NOT NULL)");
        // Forty-two columns. Dates are held as TEXT in DateOfHomeWork, strDateOfHomeWork and
        // DateOfFinish, and again split into month, year, day and MilliSecond text columns.
        // IsRead, isFinish, VisibleMonth, isMessageReceived, IsWorkFinished and IsFacultyChecked
        // are INTEGER NOT NULL, while IsActive and IsArchive are TEXT, so filters on those two
        // compare strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HomeWorkList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `AssignmentID` TEXT, `ReferenceLink` TEXT, `ClientID` TEXT, `InstituteID` TEXT, `MemberID` TEXT, `GradeID` TEXT, `DivisionID` TEXT, `SubjectID` TEXT, `SubjectName` TEXT, `strDateOfHomeWork` TEXT, `IsRead` INTEGER NOT NULL, `isFinish` INTEGER NOT NULL, `imgUrl` TEXT, `GradeName` TEXT, `DivisionName` TEXT, `VisibleMonth` INTEGER NOT NULL, `FacultyID` TEXT, `DateOfHomeWork` TEXT, `Title` TEXT, `HomeWorksDetails` TEXT, `isMessageReceived` INTEGER NOT NULL, `IsWorkFinished` INTEGER NOT NULL, `IsFacultyChecked` INTEGER NOT NULL, `DateOfFinish` TEXT, `MemberComments` TEXT, `TeacherRated` TEXT, `TeacherComment` TEXT, `IsActive` TEXT, `IsArchive` TEXT, `SeqNo` TEXT, `UpdateOn` TEXT, `UpdateBy` TEXT, `CreateOn` TEXT, `CreateBy` TEXT, `BeachID` TEXT, `month` TEXT, `year` TEXT, `day` TEXT, `MilliSecond` TEXT, `TeacherProfilePicture` TEXT, `TecherName` TEXT)");
        // dateInMillisecond is TEXT, so SQL sorting on it goes character by character and puts
        // '999' after '1000'. IsRead, isCheck and visibleMonth are the NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ClassworkList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ClassWorkID` TEXT, `DateOfClassWork` TEXT, `PostID` TEXT, `GradeID` TEXT, `DivisionID` TEXT, `SubjectID` TEXT, `TeacherID` TEXT, `ClassWorkTitle` TEXT, `ClassWorkDetails` TEXT, `strDateOfClasswork` TEXT, `ReferenceLink` TEXT, `ExpectingDateOfCompletion` TEXT, `StartTime` TEXT, `EndTime` TEXT, `UserName` TEXT, `SubjectName` TEXT, `techearName` TEXT, `teacherImg` TEXT, `dateInMillisecond` TEXT, `IsRead` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `imgUrl` TEXT, `GradeName` TEXT, `DivisionName` TEXT, `visibleMonth` INTEGER NOT NULL, `month` TEXT, `day` TEXT, `year` TEXT)");
        // isChecked is the only NOT NULL column besides id; countleave and isLeave are nullable
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StdDivSub` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `standrdId` TEXT, `standardName` TEXT, `divisionId` TEXT, `divisionName` TEXT, `subjectId` TEXT, `subjectName` TEXT, `countleave` TEXT, `isChecked` INTEGER NOT NULL, `isLeave` TEXT)");
        // cr_detail is INTEGER NOT NULL, while cr_detail_txt is nullable TEXT. isAccept,
        // isVisibleMonth and IsRead are the other NOT NULL integers, so all four must be given on
        // every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CircularList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cr_date` TEXT, `imgUrl` TEXT, `cr_subject` TEXT, `cr_detail` INTEGER NOT NULL, `year` TEXT, `milliSecond` TEXT, `SubjectID` TEXT, `DivisionID` TEXT, `GradeID` TEXT, `CircularID` TEXT, `typeTerm` TEXT, `isAccept` INTEGER NOT NULL, `cr_detail_txt` TEXT, `teacher_name` TEXT, `teacher_img` TEXT, `isVisibleMonth` INTEGER NOT NULL, `cr_month` TEXT, `ReferenceLink` TEXT, `str_dateofcircular` TEXT, `IsRead` INTEGER NOT NULL)");
        // IsRead, IamReady, isVisible and isCheck are INTEGER NOT NULL. The action start date is
        // stored twice, as ActionStartDate and strActionStartDate, next to split month, year, day
        // and MilliSecond text columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NoticeList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `NotesID` TEXT, `GradeID` TEXT, `DivisionID` TEXT, `SubjectID` TEXT, `SubjectName` TEXT, `DateOfNotes` TEXT, `NoteTitle` TEXT, `NoteDetails` TEXT, `ActionStartDate` TEXT, `ActionEndDate` TEXT, `DressCode` TEXT, `IsRead` INTEGER NOT NULL, `IamReady` INTEGER NOT NULL, `ParentNote` TEXT, `Rating` TEXT, `UserName` TEXT, `ProfilePicture` TEXT, `isVisible` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `imgUrl` TEXT, `NoteDate` TEXT, `strActionStartDate` TEXT, `ReferenceLink` TEXT, `month` TEXT, `year` TEXT, `day` TEXT, `MilliSecond` TEXT)");
        // Table name and entity class name are the same, as for PhotoVideoFileModel. All nine
        // columns after id are nullable TEXT, RollNo included.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PTCommMemberModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `MemberID` TEXT, `FullName` TEXT, `RegistrationNo` TEXT, `ProfilePicture` TEXT, `SubjectName` TEXT, `SubjectID` TEXT, `MemberType` TEXT, `RollNo` TEXT, `ForMember` TEXT)");
        // UnReadCount and SeqNo are TEXT, so ordering by them in SQL needs a CAST. Without one,
        // '12' sorts before '3'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PTCommunicationList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CommunicationID` TEXT, `CommunicationDetail` TEXT, `UserName` TEXT, `UnReadCount` TEXT, `SeqNo` TEXT, `MemberID` TEXT, `TeacherID` TEXT)");
        // totalTime is the only NOT NULL column besides id; StartTime, EndTime and Dayofweek hold
        // their values as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TimeTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `StartTime` TEXT, `EndTime` TEXT, `Dayofweek` TEXT, `SubjectName` TEXT, `SubjectID` TEXT, `totalTime` INTEGER NOT NULL, `ForTeacherORStudent` TEXT)");
        // NoOfDay is INTEGER NOT NULL. StartDate, EndDate and Year are TEXT, with Hmonth and Hday
        // as separate text parts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Holiday` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Year` TEXT, `NoOfDay` INTEGER NOT NULL, `HolidayDetails` TEXT, `HolidayTitle` TEXT, `EndDate` TEXT, `StartDate` TEXT, `HolidayID` TEXT, `Hmonth` TEXT, `Hday` TEXT)");
        // Same columns as Blog below, in the same order. Because they are separate tables,
        // deleting or replacing rows in one leaves the other untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CMSPage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CMSPagesID` TEXT, `Date` TEXT, `ImageURl` TEXT, `PageType` TEXT, `PageTitle` TEXT, `PageName` TEXT)");
        // Copies CMSPage's shape, including the column spelled ImageURl. The validation map
        // compares column names exactly, so a spelling change must be made in both places.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Blog` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `CMSPagesID` TEXT, `Date` TEXT, `ImageURl` TEXT, `PageType` TEXT, `PageTitle` TEXT, `PageName` TEXT)");
        // The five IsAutoApprovePending flags are INTEGER NOT NULL, while counts such as
        // TotalMemeber, teacherCount and StudentCount are nullable TEXT. Backtick quoting lets the
        // SQL keyword view serve as a column name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `IsAutoApprovePendingMember` INTEGER NOT NULL, `IsAutoApprovePendingPost` INTEGER NOT NULL, `IsAutoApprovePendingAlbums` INTEGER NOT NULL, `IsAutoApprovePendingAttachment` INTEGER NOT NULL, `IsAutoApprovePendingPolls` INTEGER NOT NULL, `groupName` TEXT, `GroupTypeID` TEXT, `WallID` TEXT, `TotalMemeber` TEXT, `GroupSubject` TEXT, `UserName` TEXT, `groupMember` TEXT, `groupCreate` TEXT, `groupId` TEXT, `view` TEXT, `share` TEXT, `disscusion` TEXT, `teacherCount` TEXT, `StudentCount` TEXT, `groupImage` TEXT, `groupstatus` TEXT)");
        // isShow is the only NOT NULL column besides id; StartDate, EndDate, CreateOn and UpdateOn
        // are plain text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProjectList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `projectName` TEXT, `projectdetail` TEXT, `projectTime` TEXT, `WallID` TEXT, `GroupID` TEXT, `ProjectScope` TEXT, `ProjectDefination` TEXT, `ProfilePicture` TEXT, `ProjectTitle` TEXT, `UpdateOn` TEXT, `UserName` TEXT, `CreateBy` TEXT, `CreateOn` TEXT, `EndDate` TEXT, `StartDate` TEXT, `ProjectID` TEXT, `isShow` INTEGER NOT NULL)");
        // Column for column the same as GeneralWall, but a separate table with its own validation
        // map. A column change made to one table is not applied to the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PhotoVideoFileModel` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `RowNo` TEXT, `PostCommentID` TEXT, `WallID` TEXT, `MemberID` TEXT, `PostCommentTypesTerm` TEXT, `PostCommentNote` TEXT, `TotalLikes` TEXT, `TotalComments` TEXT, `TotalDislike` TEXT, `DateOfPost` TEXT, `AssociationID` TEXT, `AssociationType` TEXT, `FullName` TEXT, `IsDisLike` TEXT, `IsLike` TEXT, `ProfilePicture` TEXT, `Photo` TEXT, `TempDate` TEXT, `PostDate` TEXT, `PostCount` TEXT, `PostUrls` TEXT, `WallTypeTerm` TEXT, `FileType` TEXT, `PostedOn` TEXT, `FileMimeType` TEXT, `SendToMemberID` TEXT, `PhotoCount` TEXT, `PhotoUrls` TEXT, `PostName` TEXT, `AlbumPhotoID` TEXT, `isUserComment` INTEGER NOT NULL, `isUserShare` INTEGER NOT NULL, `isUserLike` INTEGER NOT NULL, `isUserDisLike` INTEGER NOT NULL, `IsAllowLikeDislike` TEXT, `IsAllowPostComment` TEXT, `PostComment` TEXT, `IsAllowSharePost` TEXT, `IsAllowPeopleToPostCommentOnPostWall` TEXT, `IsAllowPeopleToShareYourPost` TEXT, `IsAllowPeopleToLikeOrDislikeOnYourPost` TEXT, `IsAllowPeopleToPostMessageOnYourWall` TEXT, `IsAllowPeopleToLikeAndDislikeCommentWall` TEXT, `IsAllowPeopleToShareCommentWall` TEXT, `IsAllowPeoplePostCommentWall` TEXT)");
        // dropAllTables never drops this table, so on the destructive path it survives and IF NOT
        // EXISTS leaves it as it is.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so a second run overwrites the
        // stored hash instead of adding a row. The string must equal the identity hash passed to
        // RoomOpenHelper; on later opens the helper reads it back and refuses a file whose hash
        // differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '22931dcfeb327bafbcaa437388aa39e7')");
      }

      // Used when the helper destroys data instead of migrating. It drops the eighteen entity
      // tables, keeps room_master_table for createAllTables to overwrite, and then tells each
      // registered callback through onDestructiveMigration. A table left out of this list would
      // keep its old rows and shape, and createAllTables would skip it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GeneralWall`");
        _db.execSQL("DROP TABLE IF EXISTS `DynamicWallSetting`");
        _db.execSQL("DROP TABLE IF EXISTS `DynamicWall`");
        _db.execSQL("DROP TABLE IF EXISTS `DashboardMenu`");
        _db.execSQL("DROP TABLE IF EXISTS `HomeWorkList`");
        _db.execSQL("DROP TABLE IF EXISTS `ClassworkList`");
        _db.execSQL("DROP TABLE IF EXISTS `StdDivSub`");
        _db.execSQL("DROP TABLE IF EXISTS `CircularList`");
        _db.execSQL("DROP TABLE IF EXISTS `NoticeList`");
        _db.execSQL("DROP TABLE IF EXISTS `PTCommMemberModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PTCommunicationList`");
        _db.execSQL("DROP TABLE IF EXISTS `TimeTable`");
        _db.execSQL("DROP TABLE IF EXISTS `Holiday`");
        _db.execSQL("DROP TABLE IF EXISTS `CMSPage`");
        _db.execSQL("DROP TABLE IF EXISTS `Blog`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupList`");
        _db.execSQL("DROP TABLE IF EXISTS `ProjectList`");
        _db.execSQL("DROP TABLE IF EXISTS `PhotoVideoFileModel`");
        // A null list means no callbacks were registered, so no notifications are sent.
        if (mCallbacks != null) {
          // Loops by index with the size read once, calling callbacks in list order; each one sees
          // a database whose entity tables are already gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables has built the schema of a new file. It only forwards to
      // the registered callbacks, so any seed rows they insert land in tables that already exist.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the connection in the superclass field first, so the tracker setup and the
        // callbacks below work on this same connection.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before the registered callbacks
        // receive it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. DBUtil.dropFtsSyncTriggers removes full-text sync triggers from
      // the file; the tracker in this class registers no shadow tables, and onPostMigrate has
      // nothing to restore.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected TableInfo of each table from literal column descriptions and compares
      // it with what TableInfo.read finds in the file, in the same order the tables are created.
      // It returns at the first mismatch, so one run reports at most one bad table even if several
      // differ. Only when all eighteen match does it return a valid result. RoomOpenHelper runs it
      // after migrations and turns an invalid result into a failed open that carries the message.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity argument only presizes the map. The entries put below, keyed by exact
        // column name, are what the comparison uses.
        final HashMap<String, TableInfo.Column> _columnsGeneralWall = new HashMap<String, TableInfo.Column>(46);
        // Column arguments are name, declared type, not-null, position in the primary key and
        // default value. id is the only column at key position 1; every other entry passes 0,
        // meaning it is not part of the key.
        _columnsGeneralWall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT columns pass false for not-null, matching their CREATE declarations, which
        // carry no NOT NULL.
        _columnsGeneralWall.put("RowNo", new TableInfo.Column("RowNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostCommentID", new TableInfo.Column("PostCommentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("WallID", new TableInfo.Column("WallID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("MemberID", new TableInfo.Column("MemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostCommentTypesTerm", new TableInfo.Column("PostCommentTypesTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostCommentNote", new TableInfo.Column("PostCommentNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("TotalLikes", new TableInfo.Column("TotalLikes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("TotalComments", new TableInfo.Column("TotalComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("TotalDislike", new TableInfo.Column("TotalDislike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("DateOfPost", new TableInfo.Column("DateOfPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("AssociationID", new TableInfo.Column("AssociationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("AssociationType", new TableInfo.Column("AssociationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsDisLike", new TableInfo.Column("IsDisLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsLike", new TableInfo.Column("IsLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("ProfilePicture", new TableInfo.Column("ProfilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("Photo", new TableInfo.Column("Photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("TempDate", new TableInfo.Column("TempDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostDate", new TableInfo.Column("PostDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostCount", new TableInfo.Column("PostCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostUrls", new TableInfo.Column("PostUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("WallTypeTerm", new TableInfo.Column("WallTypeTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("FileType", new TableInfo.Column("FileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostedOn", new TableInfo.Column("PostedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("FileMimeType", new TableInfo.Column("FileMimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("SendToMemberID", new TableInfo.Column("SendToMemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PhotoCount", new TableInfo.Column("PhotoCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PhotoUrls", new TableInfo.Column("PhotoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostName", new TableInfo.Column("PostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("AlbumPhotoID", new TableInfo.Column("AlbumPhotoID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The four isUser columns are the only not-null entries besides id. Changing this true to
        // false without changing the CREATE statement would make validation fail against a file
        // built by createAllTables.
        _columnsGeneralWall.put("isUserComment", new TableInfo.Column("isUserComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("isUserShare", new TableInfo.Column("isUserShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("isUserLike", new TableInfo.Column("isUserLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("isUserDisLike", new TableInfo.Column("isUserDisLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowLikeDislike", new TableInfo.Column("IsAllowLikeDislike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPostComment", new TableInfo.Column("IsAllowPostComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("PostComment", new TableInfo.Column("PostComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowSharePost", new TableInfo.Column("IsAllowSharePost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeopleToPostCommentOnPostWall", new TableInfo.Column("IsAllowPeopleToPostCommentOnPostWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeopleToShareYourPost", new TableInfo.Column("IsAllowPeopleToShareYourPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeopleToLikeOrDislikeOnYourPost", new TableInfo.Column("IsAllowPeopleToLikeOrDislikeOnYourPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeopleToPostMessageOnYourWall", new TableInfo.Column("IsAllowPeopleToPostMessageOnYourWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeopleToLikeAndDislikeCommentWall", new TableInfo.Column("IsAllowPeopleToLikeAndDislikeCommentWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeopleToShareCommentWall", new TableInfo.Column("IsAllowPeopleToShareCommentWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGeneralWall.put("IsAllowPeoplePostCommentWall", new TableInfo.Column("IsAllowPeoplePostCommentWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets describe a table declared with neither, which is how
        // every CREATE statement above is written.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGeneralWall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGeneralWall = new HashSet<TableInfo.Index>(0);
        // Table name, expected columns, foreign keys and indices together make up the expected
        // shape. The name takes part in equality, so identical column maps under different names
        // do not match.
        final TableInfo _infoGeneralWall = new TableInfo("GeneralWall", _columnsGeneralWall, _foreignKeysGeneralWall, _indicesGeneralWall);
        // Reads the live definition of this table from the open file. A missing table yields no
        // columns, so the comparison below fails for it as well.
        final TableInfo _existingGeneralWall = TableInfo.read(_db, "GeneralWall");
        // Returns at once on a mismatch. The message names the table and its entity class, then
        // prints the expected and found shapes one after the other, ready to be compared by eye.
        if (! _infoGeneralWall.equals(_existingGeneralWall)) {
          return new RoomOpenHelper.ValidationResult(false, "GeneralWall(com.selretra.erp.deendayalian.database.GenerallWallData).\n"
                  + " Expected:\n" + _infoGeneralWall + "\n"
                  + " Found:\n" + _existingGeneralWall);
        }
        // Expected DynamicWallSetting shape: thirty-two nullable TEXT columns after id, none of
        // them not-null.
        final HashMap<String, TableInfo.Column> _columnsDynamicWallSetting = new HashMap<String, TableInfo.Column>(33);
        _columnsDynamicWallSetting.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToLikeThisWall", new TableInfo.Column("IsAllowPeopleToLikeThisWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeoplePostComment", new TableInfo.Column("IsAllowPeoplePostComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToShareComment", new TableInfo.Column("IsAllowPeopleToShareComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToLikeAndDislikeComment", new TableInfo.Column("IsAllowPeopleToLikeAndDislikeComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToPostStatus", new TableInfo.Column("IsAllowPeopleToPostStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToCreatePoll", new TableInfo.Column("IsAllowPeopleToCreatePoll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToParticipateInPoll", new TableInfo.Column("IsAllowPeopleToParticipateInPoll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToInviteOtherPeople", new TableInfo.Column("IsAllowPeopleToInviteOtherPeople", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToTagOnPost", new TableInfo.Column("IsAllowPeopleToTagOnPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToUploadAlbum", new TableInfo.Column("IsAllowPeopleToUploadAlbum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToPutGeoLocationOnPost", new TableInfo.Column("IsAllowPeopleToPutGeoLocationOnPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToPostDocument", new TableInfo.Column("IsAllowPeopleToPostDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToPostVideos", new TableInfo.Column("IsAllowPeopleToPostVideos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("WallName", new TableInfo.Column("WallName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("WallImage", new TableInfo.Column("WallImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("WallID", new TableInfo.Column("WallID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAutoApprovePost", new TableInfo.Column("IsAutoApprovePost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAutoApprovePostStatus", new TableInfo.Column("IsAutoApprovePostStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAutoApproveAlbume", new TableInfo.Column("IsAutoApproveAlbume", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAutoApproveVideos", new TableInfo.Column("IsAutoApproveVideos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAutoApproveDocument", new TableInfo.Column("IsAutoApproveDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAutoApprovePoll", new TableInfo.Column("IsAutoApprovePoll", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAdmin", new TableInfo.Column("IsAdmin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowLikeDislike", new TableInfo.Column("IsAllowLikeDislike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPostAlbum", new TableInfo.Column("IsAllowPostAlbum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPostComment", new TableInfo.Column("IsAllowPostComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPostFile", new TableInfo.Column("IsAllowPostFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPostPhoto", new TableInfo.Column("IsAllowPostPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPostStatus", new TableInfo.Column("IsAllowPostStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPostVideo", new TableInfo.Column("IsAllowPostVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowSharePost", new TableInfo.Column("IsAllowSharePost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWallSetting.put("IsAllowPeopleToPostCommentOnPost", new TableInfo.Column("IsAllowPeopleToPostCommentOnPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicWallSetting = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicWallSetting = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicWallSetting = new TableInfo("DynamicWallSetting", _columnsDynamicWallSetting, _foreignKeysDynamicWallSetting, _indicesDynamicWallSetting);
        final TableInfo _existingDynamicWallSetting = TableInfo.read(_db, "DynamicWallSetting");
        // An extra or missing settings column in the file fails here before any later table is
        // read.
        if (! _infoDynamicWallSetting.equals(_existingDynamicWallSetting)) {
          return new RoomOpenHelper.ValidationResult(false, "DynamicWallSetting(com.selretra.erp.deendayalian.database.DynamicWallSettingModel).\n"
                  + " Expected:\n" + _infoDynamicWallSetting + "\n"
                  + " Found:\n" + _existingDynamicWallSetting);
        }
        // DynamicWall: id plus four nullable TEXT columns, the smallest map checked.
        final HashMap<String, TableInfo.Column> _columnsDynamicWall = new HashMap<String, TableInfo.Column>(5);
        _columnsDynamicWall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWall.put("WallID", new TableInfo.Column("WallID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWall.put("WallName", new TableInfo.Column("WallName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWall.put("WallImage", new TableInfo.Column("WallImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDynamicWall.put("AssociationType", new TableInfo.Column("AssociationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicWall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicWall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicWall = new TableInfo("DynamicWall", _columnsDynamicWall, _foreignKeysDynamicWall, _indicesDynamicWall);
        final TableInfo _existingDynamicWall = TableInfo.read(_db, "DynamicWall");
        if (! _infoDynamicWall.equals(_existingDynamicWall)) {
          return new RoomOpenHelper.ValidationResult(false, "DynamicWall(com.selretra.erp.deendayalian.database.DynamicWallListModel).\n"
                  + " Expected:\n" + _infoDynamicWall + "\n"
                  + " Found:\n" + _existingDynamicWall);
        }
        // DashboardMenu: IsView and isStatic are expected to be not-null, mirroring their INTEGER
        // NOT NULL declarations. A file where either accepts null fails here.
        final HashMap<String, TableInfo.Column> _columnsDashboardMenu = new HashMap<String, TableInfo.Column>(6);
        _columnsDashboardMenu.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardMenu.put("MenuName", new TableInfo.Column("MenuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardMenu.put("MenuIconName", new TableInfo.Column("MenuIconName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardMenu.put("DefaultValue", new TableInfo.Column("DefaultValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardMenu.put("IsView", new TableInfo.Column("IsView", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDashboardMenu.put("isStatic", new TableInfo.Column("isStatic", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDashboardMenu = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDashboardMenu = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDashboardMenu = new TableInfo("DashboardMenu", _columnsDashboardMenu, _foreignKeysDashboardMenu, _indicesDashboardMenu);
        final TableInfo _existingDashboardMenu = TableInfo.read(_db, "DashboardMenu");
        if (! _infoDashboardMenu.equals(_existingDashboardMenu)) {
          return new RoomOpenHelper.ValidationResult(false, "DashboardMenu(com.selretra.erp.deendayalian.database.DashboardMenuModel).\n"
                  + " Expected:\n" + _infoDashboardMenu + "\n"
                  + " Found:\n" + _existingDashboardMenu);
        }
        // HomeWorkList: six not-null INTEGER columns and thirty-five nullable TEXT columns after
        // id. Names keep the CREATE statement's exact spelling, such as BeachID and TecherName, so
        // renaming on one side only fails validation.
        final HashMap<String, TableInfo.Column> _columnsHomeWorkList = new HashMap<String, TableInfo.Column>(42);
        _columnsHomeWorkList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("AssignmentID", new TableInfo.Column("AssignmentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("ReferenceLink", new TableInfo.Column("ReferenceLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("ClientID", new TableInfo.Column("ClientID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("InstituteID", new TableInfo.Column("InstituteID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("MemberID", new TableInfo.Column("MemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("GradeID", new TableInfo.Column("GradeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("DivisionID", new TableInfo.Column("DivisionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("SubjectID", new TableInfo.Column("SubjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("strDateOfHomeWork", new TableInfo.Column("strDateOfHomeWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("isFinish", new TableInfo.Column("isFinish", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("GradeName", new TableInfo.Column("GradeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("DivisionName", new TableInfo.Column("DivisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("VisibleMonth", new TableInfo.Column("VisibleMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("FacultyID", new TableInfo.Column("FacultyID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("DateOfHomeWork", new TableInfo.Column("DateOfHomeWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("Title", new TableInfo.Column("Title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("HomeWorksDetails", new TableInfo.Column("HomeWorksDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("isMessageReceived", new TableInfo.Column("isMessageReceived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("IsWorkFinished", new TableInfo.Column("IsWorkFinished", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("IsFacultyChecked", new TableInfo.Column("IsFacultyChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("DateOfFinish", new TableInfo.Column("DateOfFinish", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("MemberComments", new TableInfo.Column("MemberComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("TeacherRated", new TableInfo.Column("TeacherRated", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("TeacherComment", new TableInfo.Column("TeacherComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("IsActive", new TableInfo.Column("IsActive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("IsArchive", new TableInfo.Column("IsArchive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("SeqNo", new TableInfo.Column("SeqNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("UpdateOn", new TableInfo.Column("UpdateOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("UpdateBy", new TableInfo.Column("UpdateBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("CreateOn", new TableInfo.Column("CreateOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("CreateBy", new TableInfo.Column("CreateBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("BeachID", new TableInfo.Column("BeachID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("MilliSecond", new TableInfo.Column("MilliSecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("TeacherProfilePicture", new TableInfo.Column("TeacherProfilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHomeWorkList.put("TecherName", new TableInfo.Column("TecherName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeWorkList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeWorkList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeWorkList = new TableInfo("HomeWorkList", _columnsHomeWorkList, _foreignKeysHomeWorkList, _indicesHomeWorkList);
        final TableInfo _existingHomeWorkList = TableInfo.read(_db, "HomeWorkList");
        if (! _infoHomeWorkList.equals(_existingHomeWorkList)) {
          return new RoomOpenHelper.ValidationResult(false, "HomeWorkList(com.selretra.erp.deendayalian.database.HomeWorkListModel).\n"
                  + " Expected:\n" + _infoHomeWorkList + "\n"
                  + " Found:\n" + _existingHomeWorkList);
        }
        // ClassworkList: IsRead, isCheck and visibleMonth are the not-null integers. visibleMonth
        // is lower-case here while HomeWorkList's column is VisibleMonth, and each map must follow
        // its own table's spelling.
        final HashMap<String, TableInfo.Column> _columnsClassworkList = new HashMap<String, TableInfo.Column>(29);
        _columnsClassworkList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("ClassWorkID", new TableInfo.Column("ClassWorkID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("DateOfClassWork", new TableInfo.Column("DateOfClassWork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("PostID", new TableInfo.Column("PostID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("GradeID", new TableInfo.Column("GradeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("DivisionID", new TableInfo.Column("DivisionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("SubjectID", new TableInfo.Column("SubjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("TeacherID", new TableInfo.Column("TeacherID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("ClassWorkTitle", new TableInfo.Column("ClassWorkTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("ClassWorkDetails", new TableInfo.Column("ClassWorkDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("strDateOfClasswork", new TableInfo.Column("strDateOfClasswork", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("ReferenceLink", new TableInfo.Column("ReferenceLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("ExpectingDateOfCompletion", new TableInfo.Column("ExpectingDateOfCompletion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("techearName", new TableInfo.Column("techearName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("teacherImg", new TableInfo.Column("teacherImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("dateInMillisecond", new TableInfo.Column("dateInMillisecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("GradeName", new TableInfo.Column("GradeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("DivisionName", new TableInfo.Column("DivisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("visibleMonth", new TableInfo.Column("visibleMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassworkList.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassworkList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassworkList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassworkList = new TableInfo("ClassworkList", _columnsClassworkList, _foreignKeysClassworkList, _indicesClassworkList);
        final TableInfo _existingClassworkList = TableInfo.read(_db, "ClassworkList");
        if (! _infoClassworkList.equals(_existingClassworkList)) {
          return new RoomOpenHelper.ValidationResult(false, "ClassworkList(com.selretra.erp.deendayalian.database.ClassWorkListModel).\n"
                  + " Expected:\n" + _infoClassworkList + "\n"
                  + " Found:\n" + _existingClassworkList);
        }
        // StdDivSub: isChecked is the only not-null column besides id; the other eight are
        // nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsStdDivSub = new HashMap<String, TableInfo.Column>(10);
        _columnsStdDivSub.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("standrdId", new TableInfo.Column("standrdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("standardName", new TableInfo.Column("standardName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("divisionId", new TableInfo.Column("divisionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("divisionName", new TableInfo.Column("divisionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("subjectId", new TableInfo.Column("subjectId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("subjectName", new TableInfo.Column("subjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("countleave", new TableInfo.Column("countleave", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStdDivSub.put("isLeave", new TableInfo.Column("isLeave", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStdDivSub = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStdDivSub = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStdDivSub = new TableInfo("StdDivSub", _columnsStdDivSub, _foreignKeysStdDivSub, _indicesStdDivSub);
        final TableInfo _existingStdDivSub = TableInfo.read(_db, "StdDivSub");
        if (! _infoStdDivSub.equals(_existingStdDivSub)) {
          return new RoomOpenHelper.ValidationResult(false, "StdDivSub(com.selretra.erp.deendayalian.database.StdDivSubModel).\n"
                  + " Expected:\n" + _infoStdDivSub + "\n"
                  + " Found:\n" + _existingStdDivSub);
        }
        // CircularList: cr_detail is expected as a not-null INTEGER beside the TEXT cr_detail_txt,
        // as in the CREATE statement. isAccept, isVisibleMonth and IsRead are the other not-null
        // integers.
        final HashMap<String, TableInfo.Column> _columnsCircularList = new HashMap<String, TableInfo.Column>(21);
        _columnsCircularList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("cr_date", new TableInfo.Column("cr_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("cr_subject", new TableInfo.Column("cr_subject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("cr_detail", new TableInfo.Column("cr_detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("milliSecond", new TableInfo.Column("milliSecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("SubjectID", new TableInfo.Column("SubjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("DivisionID", new TableInfo.Column("DivisionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("GradeID", new TableInfo.Column("GradeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("CircularID", new TableInfo.Column("CircularID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("typeTerm", new TableInfo.Column("typeTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("isAccept", new TableInfo.Column("isAccept", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("cr_detail_txt", new TableInfo.Column("cr_detail_txt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("teacher_name", new TableInfo.Column("teacher_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("teacher_img", new TableInfo.Column("teacher_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("isVisibleMonth", new TableInfo.Column("isVisibleMonth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("cr_month", new TableInfo.Column("cr_month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("ReferenceLink", new TableInfo.Column("ReferenceLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("str_dateofcircular", new TableInfo.Column("str_dateofcircular", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCircularList.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCircularList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCircularList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCircularList = new TableInfo("CircularList", _columnsCircularList, _foreignKeysCircularList, _indicesCircularList);
        final TableInfo _existingCircularList = TableInfo.read(_db, "CircularList");
        if (! _infoCircularList.equals(_existingCircularList)) {
          return new RoomOpenHelper.ValidationResult(false, "CircularList(com.selretra.erp.deendayalian.database.CircularListModel).\n"
                  + " Expected:\n" + _infoCircularList + "\n"
                  + " Found:\n" + _existingCircularList);
        }
        // NoticeList: four not-null integer flags, IsRead, IamReady, isVisible and isCheck. The
        // other twenty-three non-key columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsNoticeList = new HashMap<String, TableInfo.Column>(28);
        _columnsNoticeList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("NotesID", new TableInfo.Column("NotesID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("GradeID", new TableInfo.Column("GradeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("DivisionID", new TableInfo.Column("DivisionID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("SubjectID", new TableInfo.Column("SubjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("DateOfNotes", new TableInfo.Column("DateOfNotes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("NoteTitle", new TableInfo.Column("NoteTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("NoteDetails", new TableInfo.Column("NoteDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("ActionStartDate", new TableInfo.Column("ActionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("ActionEndDate", new TableInfo.Column("ActionEndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("DressCode", new TableInfo.Column("DressCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("IsRead", new TableInfo.Column("IsRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("IamReady", new TableInfo.Column("IamReady", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("ParentNote", new TableInfo.Column("ParentNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("Rating", new TableInfo.Column("Rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("ProfilePicture", new TableInfo.Column("ProfilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("isVisible", new TableInfo.Column("isVisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("imgUrl", new TableInfo.Column("imgUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("NoteDate", new TableInfo.Column("NoteDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("strActionStartDate", new TableInfo.Column("strActionStartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("ReferenceLink", new TableInfo.Column("ReferenceLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("month", new TableInfo.Column("month", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNoticeList.put("MilliSecond", new TableInfo.Column("MilliSecond", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNoticeList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNoticeList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNoticeList = new TableInfo("NoticeList", _columnsNoticeList, _foreignKeysNoticeList, _indicesNoticeList);
        final TableInfo _existingNoticeList = TableInfo.read(_db, "NoticeList");
        if (! _infoNoticeList.equals(_existingNoticeList)) {
          return new RoomOpenHelper.ValidationResult(false, "NoticeList(com.selretra.erp.deendayalian.database.NoticeListModel).\n"
                  + " Expected:\n" + _infoNoticeList + "\n"
                  + " Found:\n" + _existingNoticeList);
        }
        // PTCommMemberModel: nine nullable TEXT columns after id, and no not-null column besides
        // the key.
        final HashMap<String, TableInfo.Column> _columnsPTCommMemberModel = new HashMap<String, TableInfo.Column>(10);
        _columnsPTCommMemberModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("MemberID", new TableInfo.Column("MemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("RegistrationNo", new TableInfo.Column("RegistrationNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("ProfilePicture", new TableInfo.Column("ProfilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("SubjectID", new TableInfo.Column("SubjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("MemberType", new TableInfo.Column("MemberType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("RollNo", new TableInfo.Column("RollNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommMemberModel.put("ForMember", new TableInfo.Column("ForMember", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTCommMemberModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTCommMemberModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTCommMemberModel = new TableInfo("PTCommMemberModel", _columnsPTCommMemberModel, _foreignKeysPTCommMemberModel, _indicesPTCommMemberModel);
        final TableInfo _existingPTCommMemberModel = TableInfo.read(_db, "PTCommMemberModel");
        if (! _infoPTCommMemberModel.equals(_existingPTCommMemberModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PTCommMemberModel(com.selretra.erp.deendayalian.database.PTCommMemberModel).\n"
                  + " Expected:\n" + _infoPTCommMemberModel + "\n"
                  + " Found:\n" + _existingPTCommMemberModel);
        }
        // PTCommunicationList: seven nullable TEXT columns after id. The failure message names
        // PtCommunicationModel, whose casing differs from the table name.
        final HashMap<String, TableInfo.Column> _columnsPTCommunicationList = new HashMap<String, TableInfo.Column>(8);
        _columnsPTCommunicationList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("CommunicationID", new TableInfo.Column("CommunicationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("CommunicationDetail", new TableInfo.Column("CommunicationDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("UnReadCount", new TableInfo.Column("UnReadCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("SeqNo", new TableInfo.Column("SeqNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("MemberID", new TableInfo.Column("MemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPTCommunicationList.put("TeacherID", new TableInfo.Column("TeacherID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPTCommunicationList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPTCommunicationList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPTCommunicationList = new TableInfo("PTCommunicationList", _columnsPTCommunicationList, _foreignKeysPTCommunicationList, _indicesPTCommunicationList);
        final TableInfo _existingPTCommunicationList = TableInfo.read(_db, "PTCommunicationList");
        if (! _infoPTCommunicationList.equals(_existingPTCommunicationList)) {
          return new RoomOpenHelper.ValidationResult(false, "PTCommunicationList(com.selretra.erp.deendayalian.database.PtCommunicationModel).\n"
                  + " Expected:\n" + _infoPTCommunicationList + "\n"
                  + " Found:\n" + _existingPTCommunicationList);
        }
        // TimeTable: totalTime is the one not-null INTEGER besides id.
        final HashMap<String, TableInfo.Column> _columnsTimeTable = new HashMap<String, TableInfo.Column>(8);
        _columnsTimeTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("StartTime", new TableInfo.Column("StartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("Dayofweek", new TableInfo.Column("Dayofweek", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("SubjectName", new TableInfo.Column("SubjectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("SubjectID", new TableInfo.Column("SubjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("totalTime", new TableInfo.Column("totalTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimeTable.put("ForTeacherORStudent", new TableInfo.Column("ForTeacherORStudent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimeTable = new TableInfo("TimeTable", _columnsTimeTable, _foreignKeysTimeTable, _indicesTimeTable);
        final TableInfo _existingTimeTable = TableInfo.read(_db, "TimeTable");
        if (! _infoTimeTable.equals(_existingTimeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TimeTable(com.selretra.erp.deendayalian.database.TimeTableModel).\n"
                  + " Expected:\n" + _infoTimeTable + "\n"
                  + " Found:\n" + _existingTimeTable);
        }
        // Holiday: NoOfDay is the one not-null INTEGER besides id. Year is capitalised here and
        // must stay that way to match its CREATE declaration.
        final HashMap<String, TableInfo.Column> _columnsHoliday = new HashMap<String, TableInfo.Column>(10);
        _columnsHoliday.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("Year", new TableInfo.Column("Year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("NoOfDay", new TableInfo.Column("NoOfDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("HolidayDetails", new TableInfo.Column("HolidayDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("HolidayTitle", new TableInfo.Column("HolidayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("HolidayID", new TableInfo.Column("HolidayID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("Hmonth", new TableInfo.Column("Hmonth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHoliday.put("Hday", new TableInfo.Column("Hday", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHoliday = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHoliday = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHoliday = new TableInfo("Holiday", _columnsHoliday, _foreignKeysHoliday, _indicesHoliday);
        final TableInfo _existingHoliday = TableInfo.read(_db, "Holiday");
        if (! _infoHoliday.equals(_existingHoliday)) {
          return new RoomOpenHelper.ValidationResult(false, "Holiday(com.selretra.erp.deendayalian.database.HolidaysModel).\n"
                  + " Expected:\n" + _infoHoliday + "\n"
                  + " Found:\n" + _existingHoliday);
        }
        // CMSPage and Blog below build identical column maps. They are still checked separately,
        // because each is read from the file under its own name.
        final HashMap<String, TableInfo.Column> _columnsCMSPage = new HashMap<String, TableInfo.Column>(7);
        _columnsCMSPage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMSPage.put("CMSPagesID", new TableInfo.Column("CMSPagesID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMSPage.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMSPage.put("ImageURl", new TableInfo.Column("ImageURl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMSPage.put("PageType", new TableInfo.Column("PageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMSPage.put("PageTitle", new TableInfo.Column("PageTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCMSPage.put("PageName", new TableInfo.Column("PageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCMSPage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCMSPage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCMSPage = new TableInfo("CMSPage", _columnsCMSPage, _foreignKeysCMSPage, _indicesCMSPage);
        final TableInfo _existingCMSPage = TableInfo.read(_db, "CMSPage");
        if (! _infoCMSPage.equals(_existingCMSPage)) {
          return new RoomOpenHelper.ValidationResult(false, "CMSPage(com.selretra.erp.deendayalian.database.CmsPageListModel).\n"
                  + " Expected:\n" + _infoCMSPage + "\n"
                  + " Found:\n" + _existingCMSPage);
        }
        // Blog: the same six TEXT columns as CMSPage; a mismatch message points to BlogListModel.
        final HashMap<String, TableInfo.Column> _columnsBlog = new HashMap<String, TableInfo.Column>(7);
        _columnsBlog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("CMSPagesID", new TableInfo.Column("CMSPagesID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("Date", new TableInfo.Column("Date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("ImageURl", new TableInfo.Column("ImageURl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("PageType", new TableInfo.Column("PageType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("PageTitle", new TableInfo.Column("PageTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("PageName", new TableInfo.Column("PageName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlog = new TableInfo("Blog", _columnsBlog, _foreignKeysBlog, _indicesBlog);
        final TableInfo _existingBlog = TableInfo.read(_db, "Blog");
        if (! _infoBlog.equals(_existingBlog)) {
          return new RoomOpenHelper.ValidationResult(false, "Blog(com.selretra.erp.deendayalian.database.BlogListModel).\n"
                  + " Expected:\n" + _infoBlog + "\n"
                  + " Found:\n" + _existingBlog);
        }
        // GroupList: the five IsAutoApprovePending flags are not-null integers, and the remaining
        // sixteen non-key columns are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsGroupList = new HashMap<String, TableInfo.Column>(22);
        _columnsGroupList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("IsAutoApprovePendingMember", new TableInfo.Column("IsAutoApprovePendingMember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("IsAutoApprovePendingPost", new TableInfo.Column("IsAutoApprovePendingPost", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("IsAutoApprovePendingAlbums", new TableInfo.Column("IsAutoApprovePendingAlbums", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("IsAutoApprovePendingAttachment", new TableInfo.Column("IsAutoApprovePendingAttachment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("IsAutoApprovePendingPolls", new TableInfo.Column("IsAutoApprovePendingPolls", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("GroupTypeID", new TableInfo.Column("GroupTypeID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("WallID", new TableInfo.Column("WallID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("TotalMemeber", new TableInfo.Column("TotalMemeber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("GroupSubject", new TableInfo.Column("GroupSubject", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("groupMember", new TableInfo.Column("groupMember", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("groupCreate", new TableInfo.Column("groupCreate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("view", new TableInfo.Column("view", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("share", new TableInfo.Column("share", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("disscusion", new TableInfo.Column("disscusion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("teacherCount", new TableInfo.Column("teacherCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("StudentCount", new TableInfo.Column("StudentCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("groupImage", new TableInfo.Column("groupImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupList.put("groupstatus", new TableInfo.Column("groupstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupList = new TableInfo("GroupList", _columnsGroupList, _foreignKeysGroupList, _indicesGroupList);
        final TableInfo _existingGroupList = TableInfo.read(_db, "GroupList");
        if (! _infoGroupList.equals(_existingGroupList)) {
          return new RoomOpenHelper.ValidationResult(false, "GroupList(com.selretra.erp.deendayalian.database.GroupListModel).\n"
                  + " Expected:\n" + _infoGroupList + "\n"
                  + " Found:\n" + _existingGroupList);
        }
        // ProjectList: isShow is the one not-null integer besides id, followed by sixteen nullable
        // TEXT columns.
        final HashMap<String, TableInfo.Column> _columnsProjectList = new HashMap<String, TableInfo.Column>(18);
        _columnsProjectList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("projectName", new TableInfo.Column("projectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("projectdetail", new TableInfo.Column("projectdetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("projectTime", new TableInfo.Column("projectTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("WallID", new TableInfo.Column("WallID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("GroupID", new TableInfo.Column("GroupID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("ProjectScope", new TableInfo.Column("ProjectScope", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("ProjectDefination", new TableInfo.Column("ProjectDefination", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("ProfilePicture", new TableInfo.Column("ProfilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("ProjectTitle", new TableInfo.Column("ProjectTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("UpdateOn", new TableInfo.Column("UpdateOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("UserName", new TableInfo.Column("UserName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("CreateBy", new TableInfo.Column("CreateBy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("CreateOn", new TableInfo.Column("CreateOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("EndDate", new TableInfo.Column("EndDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("StartDate", new TableInfo.Column("StartDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("ProjectID", new TableInfo.Column("ProjectID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProjectList.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProjectList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProjectList = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProjectList = new TableInfo("ProjectList", _columnsProjectList, _foreignKeysProjectList, _indicesProjectList);
        final TableInfo _existingProjectList = TableInfo.read(_db, "ProjectList");
        if (! _infoProjectList.equals(_existingProjectList)) {
          return new RoomOpenHelper.ValidationResult(false, "ProjectList(com.selretra.erp.deendayalian.database.ProjectListModel).\n"
                  + " Expected:\n" + _infoProjectList + "\n"
                  + " Found:\n" + _existingProjectList);
        }
        // PhotoVideoFileModel repeats GeneralWall's forty-five non-key entries one for one.
        // Editing only one of the two maps makes the tables drift apart.
        final HashMap<String, TableInfo.Column> _columnsPhotoVideoFileModel = new HashMap<String, TableInfo.Column>(46);
        _columnsPhotoVideoFileModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("RowNo", new TableInfo.Column("RowNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostCommentID", new TableInfo.Column("PostCommentID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("WallID", new TableInfo.Column("WallID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("MemberID", new TableInfo.Column("MemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostCommentTypesTerm", new TableInfo.Column("PostCommentTypesTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostCommentNote", new TableInfo.Column("PostCommentNote", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("TotalLikes", new TableInfo.Column("TotalLikes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("TotalComments", new TableInfo.Column("TotalComments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("TotalDislike", new TableInfo.Column("TotalDislike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("DateOfPost", new TableInfo.Column("DateOfPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("AssociationID", new TableInfo.Column("AssociationID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("AssociationType", new TableInfo.Column("AssociationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("FullName", new TableInfo.Column("FullName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsDisLike", new TableInfo.Column("IsDisLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsLike", new TableInfo.Column("IsLike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("ProfilePicture", new TableInfo.Column("ProfilePicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("Photo", new TableInfo.Column("Photo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("TempDate", new TableInfo.Column("TempDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostDate", new TableInfo.Column("PostDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostCount", new TableInfo.Column("PostCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostUrls", new TableInfo.Column("PostUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("WallTypeTerm", new TableInfo.Column("WallTypeTerm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("FileType", new TableInfo.Column("FileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostedOn", new TableInfo.Column("PostedOn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("FileMimeType", new TableInfo.Column("FileMimeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("SendToMemberID", new TableInfo.Column("SendToMemberID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PhotoCount", new TableInfo.Column("PhotoCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PhotoUrls", new TableInfo.Column("PhotoUrls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostName", new TableInfo.Column("PostName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("AlbumPhotoID", new TableInfo.Column("AlbumPhotoID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("isUserComment", new TableInfo.Column("isUserComment", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("isUserShare", new TableInfo.Column("isUserShare", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("isUserLike", new TableInfo.Column("isUserLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("isUserDisLike", new TableInfo.Column("isUserDisLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowLikeDislike", new TableInfo.Column("IsAllowLikeDislike", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPostComment", new TableInfo.Column("IsAllowPostComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("PostComment", new TableInfo.Column("PostComment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowSharePost", new TableInfo.Column("IsAllowSharePost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeopleToPostCommentOnPostWall", new TableInfo.Column("IsAllowPeopleToPostCommentOnPostWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeopleToShareYourPost", new TableInfo.Column("IsAllowPeopleToShareYourPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeopleToLikeOrDislikeOnYourPost", new TableInfo.Column("IsAllowPeopleToLikeOrDislikeOnYourPost", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeopleToPostMessageOnYourWall", new TableInfo.Column("IsAllowPeopleToPostMessageOnYourWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeopleToLikeAndDislikeCommentWall", new TableInfo.Column("IsAllowPeopleToLikeAndDislikeCommentWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeopleToShareCommentWall", new TableInfo.Column("IsAllowPeopleToShareCommentWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotoVideoFileModel.put("IsAllowPeoplePostCommentWall", new TableInfo.Column("IsAllowPeoplePostCommentWall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotoVideoFileModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhotoVideoFileModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhotoVideoFileModel = new TableInfo("PhotoVideoFileModel", _columnsPhotoVideoFileModel, _foreignKeysPhotoVideoFileModel, _indicesPhotoVideoFileModel);
        final TableInfo _existingPhotoVideoFileModel = TableInfo.read(_db, "PhotoVideoFileModel");
        if (! _infoPhotoVideoFileModel.equals(_existingPhotoVideoFileModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PhotoVideoFileModel(com.selretra.erp.deendayalian.database.PhotoVideoFileModel).\n"
                  + " Expected:\n" + _infoPhotoVideoFileModel + "\n"
                  + " Found:\n" + _existingPhotoVideoFileModel);
        }
        // Reached only when all eighteen comparisons matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Left empty, so a migration ends without extra work; the tracker in this class registers no
      // shadow tables to rebuild.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "22931dcfeb327bafbcaa437388aa39e7", "2faf004171cf611e416fd85042b0b840");
    // Carries the application context, the database name from the configuration and the callback
    // built above. A null name asks the framework helper for an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so a different helper implementation can be
    // supplied there without touching this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes the tracker watches, so observers learn when their data changes.
  // The shadow-table and view maps are empty because the schema declares only plain tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Each of the eighteen created tables appears once, written as in its CREATE statement. A
    // table missing here would not notify observers of its changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GeneralWall","DynamicWallSetting","DynamicWall","DashboardMenu","HomeWorkList","ClassworkList","StdDivSub","CircularList","NoticeList","PTCommMemberModel","PTCommunicationList","TimeTable","Holiday","CMSPage","Blog","GroupList","ProjectList","PhotoVideoFileModel");
  }

  // Deletes every row of every entity table in one transaction, then checkpoints and vacuums the
  // file. room_master_table is not touched, so the stored identity hash survives. If any DELETE
  // throws, setTransactionSuccessful is skipped and endTransaction rolls back all tables, so no
  // table is left half-cleared.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Takes the writable connection from the open helper, which opens the file first if it is not
    // open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the superclass transaction methods, so this begin pairs with the endTransaction in
      // the finally block.
      super.beginTransaction();
      // DELETE without WHERE keeps the AUTOINCREMENT counter in sqlite_sequence. If GeneralWall's
      // last id was 57, the first row inserted after clearing gets 58, not 1.
      _db.execSQL("DELETE FROM `GeneralWall`");
      _db.execSQL("DELETE FROM `DynamicWallSetting`");
      _db.execSQL("DELETE FROM `DynamicWall`");
      _db.execSQL("DELETE FROM `DashboardMenu`");
      _db.execSQL("DELETE FROM `HomeWorkList`");
      _db.execSQL("DELETE FROM `ClassworkList`");
      _db.execSQL("DELETE FROM `StdDivSub`");
      _db.execSQL("DELETE FROM `CircularList`");
      _db.execSQL("DELETE FROM `NoticeList`");
      _db.execSQL("DELETE FROM `PTCommMemberModel`");
      _db.execSQL("DELETE FROM `PTCommunicationList`");
      _db.execSQL("DELETE FROM `TimeTable`");
      _db.execSQL("DELETE FROM `Holiday`");
      _db.execSQL("DELETE FROM `CMSPage`");
      _db.execSQL("DELETE FROM `Blog`");
      _db.execSQL("DELETE FROM `GroupList`");
      _db.execSQL("DELETE FROM `ProjectList`");
      _db.execSQL("DELETE FROM `PhotoVideoFileModel`");
      // Marks success only after all eighteen deletes; a throw before this makes endTransaction
      // roll everything back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back. If the caller already had a transaction open, this only closes the
      // nested level, and nothing is committed until the outer one ends.
      super.endTransaction();
      // Forces a full checkpoint, so a database in write-ahead-log mode copies its changes into
      // the main file. The cursor is closed at once because its result is not read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction, so it is skipped while an outer
      // transaction is still open. The file then keeps its size until a later vacuum.
      if (!_db.inTransaction()) {
        // Rebuilds the file so space freed by the deletes goes back to the file system.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazy creation with double checking: later calls return the stored DAO without taking any lock,
  // and only first-time callers enter the synchronized block.
  @Override
  public GenerallWallDataDao generawallDataDao() {
    // Fast path. Once set, the field is never reassigned, so a non-null read can be returned with
    // no locking.
    if (_generallWallDataDao != null) {
      return _generallWallDataDao;
    } else {
      // Locks on the database object itself, the same monitor every DAO getter here uses. Two
      // threads building different DAOs for the first time therefore wait for each other briefly.
      synchronized(this) {
        // Checked again under the lock, because another thread may have set the field between the
        // unlocked read and taking the lock. Without this check two instances could be built and
        // callers could hold different objects.
        if(_generallWallDataDao == null) {
          // The new DAO receives this database instance.
          _generallWallDataDao = new GenerallWallDataDao_Impl(this);
        }
        // Returns the value of the field from inside the lock, so the caller gets exactly the
        // instance stored there.
        return _generallWallDataDao;
      }
    }
  }

  // Same pattern as the getter above: the first call builds DynamicWallSettingDataDao_Impl under
  // the shared lock, and every later call returns the stored object.
  @Override
  public DynamicWallSettingDataDao dynamicWallSettingDataDao() {
    if (_dynamicWallSettingDataDao != null) {
      return _dynamicWallSettingDataDao;
    } else {
      synchronized(this) {
        if(_dynamicWallSettingDataDao == null) {
          _dynamicWallSettingDataDao = new DynamicWallSettingDataDao_Impl(this);
        }
        return _dynamicWallSettingDataDao;
      }
    }
  }

  // If two threads call this at once, the one that takes the lock second finds the field already
  // set and returns the first thread's object rather than building another.
  @Override
  public DynamicWallListDataDao dynamicWallListDataDao() {
    if (_dynamicWallListDataDao != null) {
      return _dynamicWallListDataDao;
    } else {
      synchronized(this) {
        if(_dynamicWallListDataDao == null) {
          _dynamicWallListDataDao = new DynamicWallListDataDao_Impl(this);
        }
        return _dynamicWallListDataDao;
      }
    }
  }

  // The dashboard-menu DAO is built on first use only, so a process that never asks for it never
  // creates one.
  @Override
  public DashboardMenuDataDao dashboardMenuDataDao() {
    if (_dashboardMenuDataDao != null) {
      return _dashboardMenuDataDao;
    } else {
      synchronized(this) {
        if(_dashboardMenuDataDao == null) {
          _dashboardMenuDataDao = new DashboardMenuDataDao_Impl(this);
        }
        return _dashboardMenuDataDao;
      }
    }
  }

  // Returns one shared homework DAO for the life of this database object; the null check inside
  // the lock stops a second instance from being built.
  @Override
  public HomeworkListDataDao homeworkListDataDao() {
    if (_homeworkListDataDao != null) {
      return _homeworkListDataDao;
    } else {
      synchronized(this) {
        if(_homeworkListDataDao == null) {
          _homeworkListDataDao = new HomeworkListDataDao_Impl(this);
        }
        return _homeworkListDataDao;
      }
    }
  }

  // The unlocked read covers every call after the first, so repeated lookups of the classwork DAO
  // cost only a volatile read.
  @Override
  public ClassworkListDataDao classworkListDataDao() {
    if (_classworkListDataDao != null) {
      return _classworkListDataDao;
    } else {
      synchronized(this) {
        if(_classworkListDataDao == null) {
          _classworkListDataDao = new ClassworkListDataDao_Impl(this);
        }
        return _classworkListDataDao;
      }
    }
  }

  // Creates CircularListDataDao_Impl at most once, under the same monitor the other getters lock.
  @Override
  public CircularListDataDao circularListDataDao() {
    if (_circularListDataDao != null) {
      return _circularListDataDao;
    } else {
      synchronized(this) {
        if(_circularListDataDao == null) {
          _circularListDataDao = new CircularListDataDao_Impl(this);
        }
        return _circularListDataDao;
      }
    }
  }

  // Same double-checked creation as the other getters, applied to the notice-list DAO.
  @Override
  public NoticeListDataDao noticeListDataDao() {
    if (_noticeListDataDao != null) {
      return _noticeListDataDao;
    } else {
      synchronized(this) {
        if(_noticeListDataDao == null) {
          _noticeListDataDao = new NoticeListDataDao_Impl(this);
        }
        return _noticeListDataDao;
      }
    }
  }

  // First call builds StudentMemberListDataDao_Impl with this database; later calls return that
  // same object without locking.
  @Override
  public StudentMemberListDataDao studentMemberListDataDao() {
    if (_studentMemberListDataDao != null) {
      return _studentMemberListDataDao;
    } else {
      synchronized(this) {
        if(_studentMemberListDataDao == null) {
          _studentMemberListDataDao = new StudentMemberListDataDao_Impl(this);
        }
        return _studentMemberListDataDao;
      }
    }
  }

  // Reads and writes the field _pTCommunicationListDataDao; its spelling differs from the method
  // name, so a rename must update every occurrence inside this getter.
  @Override
  public PTCommunicationListDataDao ptCommunicationListDataDao() {
    if (_pTCommunicationListDataDao != null) {
      return _pTCommunicationListDataDao;
    } else {
      synchronized(this) {
        if(_pTCommunicationListDataDao == null) {
          _pTCommunicationListDataDao = new PTCommunicationListDataDao_Impl(this);
        }
        return _pTCommunicationListDataDao;
      }
    }
  }

  // Lazily builds the timetable DAO once; the volatile field lets threads that skip the lock still
  // see the finished object.
  @Override
  public TimeTableDataDao timeTableDataDao() {
    if (_timeTableDataDao != null) {
      return _timeTableDataDao;
    } else {
      synchronized(this) {
        if(_timeTableDataDao == null) {
          _timeTableDataDao = new TimeTableDataDao_Impl(this);
        }
        return _timeTableDataDao;
      }
    }
  }

  // The holiday DAO is created under the database-wide lock on first request and reused after
  // that.
  @Override
  public HolidayDataDao holidayDataDao() {
    if (_holidayDataDao != null) {
      return _holidayDataDao;
    } else {
      synchronized(this) {
        if(_holidayDataDao == null) {
          _holidayDataDao = new HolidayDataDao_Impl(this);
        }
        return _holidayDataDao;
      }
    }
  }

  // Field _cMSPageListDataDao backs this getter. Once it is set, callers never enter the
  // synchronized block again.
  @Override
  public CMSPageListDataDao cmsPageListDataDao() {
    if (_cMSPageListDataDao != null) {
      return _cMSPageListDataDao;
    } else {
      synchronized(this) {
        if(_cMSPageListDataDao == null) {
          _cMSPageListDataDao = new CMSPageListDataDao_Impl(this);
        }
        return _cMSPageListDataDao;
      }
    }
  }

  // Same lazy pattern for the blog DAO, stored in its own field, separate from the CMS page DAO
  // even though their tables share a shape.
  @Override
  public BlogListDataDao blogListDataDao() {
    if (_blogListDataDao != null) {
      return _blogListDataDao;
    } else {
      synchronized(this) {
        if(_blogListDataDao == null) {
          _blogListDataDao = new BlogListDataDao_Impl(this);
        }
        return _blogListDataDao;
      }
    }
  }

  // Builds GroupListDataDao_Impl on first call; the check inside the lock covers a race with
  // another thread calling this getter at the same moment.
  @Override
  public GroupListDataDao groupListDataDao() {
    if (_groupListDataDao != null) {
      return _groupListDataDao;
    } else {
      synchronized(this) {
        if(_groupListDataDao == null) {
          _groupListDataDao = new GroupListDataDao_Impl(this);
        }
        return _groupListDataDao;
      }
    }
  }

  // Project-list DAO, created at most once and then returned straight from the volatile field.
  @Override
  public ProjectListDataDao projectListDataDao() {
    if (_projectListDataDao != null) {
      return _projectListDataDao;
    } else {
      synchronized(this) {
        if(_projectListDataDao == null) {
          _projectListDataDao = new ProjectListDataDao_Impl(this);
        }
        return _projectListDataDao;
      }
    }
  }

  // Creates the photo, video and file DAO on demand. Like every getter here, it never replaces an
  // instance once stored.
  @Override
  public PhotoVideoFileDataDao photoVideoFileDataDao() {
    if (_photoVideoFileDataDao != null) {
      return _photoVideoFileDataDao;
    } else {
      synchronized(this) {
        if(_photoVideoFileDataDao == null) {
          _photoVideoFileDataDao = new PhotoVideoFileDataDao_Impl(this);
        }
        return _photoVideoFileDataDao;
      }
    }
  }

  // Last of the eighteen getters; it follows the same check, lock, recheck and build steps for the
  // StdDivSub DAO.
  @Override
  public StdDivSubDataDao stdDivSubDataDao() {
    if (_stdDivSubDataDao != null) {
      return _stdDivSubDataDao;
    } else {
      synchronized(this) {
        if(_stdDivSubDataDao == null) {
          _stdDivSubDataDao = new StdDivSubDataDao_Impl(this);
        }
        return _stdDivSubDataDao;
      }
    }
  }
}
