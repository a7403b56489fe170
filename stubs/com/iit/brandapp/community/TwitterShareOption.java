// Stand-in for the maker's library: shares to Twitter.
package com.iit.brandapp.community;

public class TwitterShareOption extends ShareOption {
    public TwitterShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "com.twitter.android");
    }
}
