// Stand-in for the maker's library: shares to Facebook.
package com.iit.brandapp.community;

public class FacebookShareOption extends ShareOption {
    public FacebookShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "com.facebook.katana");
    }
}
