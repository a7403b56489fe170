// Stand-in for the maker's library: shares to Sina Weibo.
package com.iit.brandapp.community;

public class SinaShareOption extends ShareOption {
    public SinaShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "com.sina.weibo");
    }
}
