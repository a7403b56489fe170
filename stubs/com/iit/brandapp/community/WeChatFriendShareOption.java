// Stand-in for the maker's library: shares to a WeChat friend.
package com.iit.brandapp.community;

public class WeChatFriendShareOption extends ShareOption {
    public WeChatFriendShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "com.tencent.mm");
    }
}
