/*
 * Process-wide static state shared between screens: open activities, navigation flags, and the
 * sort order that SortDialog writes.
 */
package others.brandapp.iit.com.brandappothers.tool;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    public static List<Activity> mActs = new ArrayList<>();
    public static boolean isGo_video;
    public static boolean isSortBack;
    public static boolean isSortBackForOpen;
    public static int SORT_ID = 0;
}
