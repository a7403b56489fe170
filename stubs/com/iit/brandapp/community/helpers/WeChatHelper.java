// Stand-in for the maker's library and the WeChat app: asks the system to open WeChat on a mini program.
package com.iit.brandapp.community.helpers;

import android.app.Activity;
import android.content.Intent;

public class WeChatHelper {

    public static void launchMiniProgram(Activity activity, String miniProgramId) {
        activity.startActivity(new Intent("com.tencent.mm.LAUNCH_MINI_PROGRAM").setPackage("com.tencent.mm")
                .putExtra("mini_program_id", miniProgramId));
    }
}
