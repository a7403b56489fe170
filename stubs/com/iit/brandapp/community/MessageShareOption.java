// Stand-in for the maker's library: shares to the SMS app.
package com.iit.brandapp.community;

public class MessageShareOption extends ShareOption {
    public MessageShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "com.android.mms");
    }
}
