// Stand-in for the maker's library: shares to WeChat Moments.
package com.iit.brandapp.community;

public class WeChatFriendsShareOption extends ShareOption {
    public WeChatFriendsShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "com.tencent.mm");
    }
}
