package com.selretra.erp.deendayalian.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Access to the GeneralWall cache (one row per wall post, entity GenerallWallData). Callers only
 * delete from it: by AssociationID after an association is deleted, and by PostCommentID before a
 * post is deleted.
 */
@Dao
public interface GenerallWallDataDao {
    /**
     * ABORT makes an insert with an existing nonzero id throw instead of replacing the row; an id
     * of 0 gets a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertGenerallWall(GenerallWallData generallWallData);

    /**
     * Deletes the row whose id equals the entity's id.
     */
    @Delete
    void deleteGenerallWall(GenerallWallData generallWallData);

    /**
     * Deletes all rows and returns how many were removed.
     */
    @Query("DELETE  FROM GeneralWall")
    int deleteGeneralWallData();

    /**
     * Overwrites the stored fields of the rows whose PostCommentID is postCommentID, each column
     * from the parameter of its name, as GenerallWallDataDao_Impl binds them; id is not stored and
     * AlbumPhotoID is left as it is. No caller uses this method.
     */
    @Query("update GeneralWall set RowNo=:rowNo,PostCommentID=:postCommentID,WallID=:wallID,"
            + "MemberID=:memberID,PostCommentTypesTerm=:postCommentTypesTerm,PostCommentNote=:postCommentNote,"
            + "TotalLikes=:totalLikes,TotalComments=:totalComments,TotalDislike=:totalDislike,"
            + "DateOfPost=:dateOfPost,AssociationID=:associationID,AssociationType=:associationType,"
            + "FullName=:fullName,IsDisLike=:isDisLike,IsLike=:isLike,ProfilePicture=:profilePicture,"
            + "Photo=:photo,TempDate=:tempDate,PostDate=:postDate,"
            + "PostCount=:postCount,PostUrls=:postUrls,WallTypeTerm=:wallTypeTerm,FileType=:fileType,"
            + "PostedOn=:postedOn,FileMimeType=:fileMimeType,SendToMemberID=:sendToMemberID,"
            + "PhotoCount=:photoCount,PhotoUrls=:photoUrls,PostName=:postName,"
            + "isUserComment=:isUserComment,isUserShare=:isUserShare,"
            + "isUserLike=:isUserLike,isUserDisLike=:isUserDisLike,"
            + "IsAllowLikeDislike=:isAllowLikeDislike,IsAllowPostComment=:isAllowPostComment,"
            + "PostComment=:postComment,IsAllowSharePost=:isAllowSharePost,"
            + "IsAllowPeopleToPostCommentOnPostWall=:isAllowPeopleToPostCommentOnPostWall,"
            + "IsAllowPeopleToShareYourPost=:isAllowPeopleToShareYourPost,"
            + "IsAllowPeopleToLikeOrDislikeOnYourPost=:isAllowPeopleToLikeOrDislikeOnYourPost,"
            + "IsAllowPeopleToPostMessageOnYourWall=:isAllowPeopleToPostMessageOnYourWall,"
            + "IsAllowPeopleToLikeAndDislikeCommentWall=:isAllowPeopleToLikeAndDislikeCommentWall,"
            + "IsAllowPeopleToShareCommentWall=:isAllowPeopleToShareCommentWall,"
            + "IsAllowPeoplePostCommentWall=:isAllowPeoplePostCommentWall where PostCommentID=:postCommentID")
    void updateGenerallWallData(int id, String rowNo, String postCommentID, String wallID,
                                String memberID, String postCommentTypesTerm, String postCommentNote,
                                String totalLikes, String totalComments, String totalDislike,
                                String dateOfPost, String associationID, String associationType,
                                String fullName, String isDisLike, String isLike,
                                String profilePicture, String photo, String tempDate,
                                String postDate, String postCount, String postUrls,
                                String wallTypeTerm, String fileType, String postedOn,
                                String fileMimeType, String sendToMemberID, String photoCount,
                                String photoUrls, String postName, boolean isUserComment,
                                boolean isUserShare, boolean isUserLike, boolean isUserDisLike,
                                String isAllowLikeDislike, String isAllowPostComment,
                                String postComment, String isAllowSharePost,
                                String isAllowPeopleToPostCommentOnPostWall,
                                String isAllowPeopleToShareYourPost,
                                String isAllowPeopleToLikeOrDislikeOnYourPost,
                                String isAllowPeopleToPostMessageOnYourWall,
                                String isAllowPeopleToLikeAndDislikeCommentWall,
                                String isAllowPeopleToShareCommentWall,
                                String isAllowPeoplePostCommentWall);

    /**
     * Deletes every row of this post; a null argument matches no row.
     */
    @Query("delete from GeneralWall where PostCommentID=:postCommentID")
    void deleteWallItemByPostCommentID(String postCommentID);

    /**
     * Deletes every row of this association (homework, classwork, note); a null argument matches
     * no row.
     */
    @Query("delete from GeneralWall where AssociationID=:associationID")
    void deleteWallItemByAssID(String associationID);

    /**
     * All rows, by TempDate (text) descending.
     */
    @Query("SELECT * from GeneralWall ORDER BY TempDate DESC")
    List<GenerallWallData> getAllGenerallWallData();

    /**
     * Rows of one wall type, newest first. TempDate is compared as text, so the order follows the
     * date only when its format puts the year first.
     */
    @Query("SELECT * from GeneralWall WHERE WallTypeTerm = :wallTypeTerm ORDER BY TempDate DESC")
    List<GenerallWallData> getMyWallData(String wallTypeTerm);

    /**
     * One member's rows across all wall types. A null memberID matches no row, because = NULL is
     * never true in SQL.
     */
    @Query("SELECT * from GeneralWall WHERE MemberID = :memberID ORDER BY TempDate DESC")
    List<GenerallWallData> getPersonelWallData(String memberID);

    /**
     * Both the type and the wall id must match. A null in either returns no rows.
     */
    @Query("SELECT * from GeneralWall WHERE WallTypeTerm = :wallTypeTerm and WallID = :wallID ORDER BY TempDate DESC")
    List<GenerallWallData> getDynamicWallData(String wallTypeTerm, String wallID);

    /**
     * There is no ORDER BY, so SQLite returns these rows in no guaranteed order. Callers that need
     * an order must sort them.
     */
    @Query("SELECT * FROM GeneralWall WHERE WallID = :wallID")
    List<GenerallWallData> getGenerallWallDataById(String wallID);
}
