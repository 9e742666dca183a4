package com.selretra.erp.deendayalian.services;

import java.util.ArrayList;
import java.util.List;

/**
 * Values handed from one screen to the next: the wall that was picked, the exam tab, the running
 * pocket money balance and the like. They live as long as the process does.
 */
public class ServiceResource {

    /**
     * The name of the request parameter that carries the student's reply id.
     */
    public static final String STUDENT_REPLAY_ID = "StudentReplayID";

    /**
     * These statics start over at their defaults when the process is recreated, so a screen
     * restored later finds "" or 0 here.
     */
    public static String WALLTITLE = "";
    public static String FROM_SELECTED_WALL = "";
    public static String SELECTED_WALL_TITLE = "";
    public static String SELECTED_DYNAMIC_WALL_ID = "";
    public static String WALL_TOTALCOMMENT = "";
    public static String FROMACTIVITY = "";

    /**
     * An empty string means the screen was not opened from a notification.
     */
    public static String NOTIFICATION_USERID = "";

    /**
     * The selected tab of the exam time table (0 = the first tab).
     */
    public static int CURRENTEXAM = 0;

    public static String FROMEXAMTYPE = "";

    /**
     * Held as a double, so sums of amounts can carry small rounding errors.
     */
    public static double TOTALBALANCE = 0;

    public static int PresentStudentCount = 0;

    /**
     * The image addresses of the uploaded homework that was opened last.
     */
    public static List<String> GetHwUploadedImageList = new ArrayList<String>();
}
