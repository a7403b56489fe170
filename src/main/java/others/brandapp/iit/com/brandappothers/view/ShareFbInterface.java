/*
 * ShareDialog reports the picked item and option here before the share runs.
 */
package others.brandapp.iit.com.brandappothers.view;

import com.iit.brandapp.community.ShareItem;
import com.iit.brandapp.community.ShareOption;

public interface ShareFbInterface {
    void callBackFb(ShareItem shareItem, ShareOption shareOption);
}
