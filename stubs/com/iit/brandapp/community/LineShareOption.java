// Stand-in for the maker's library: shares to LINE.
package com.iit.brandapp.community;

public class LineShareOption extends ShareOption {
    public LineShareOption(String name, int iconResId, SimpleShareOptionListener listener) {
        super(name, iconResId, listener, "jp.naver.line.android");
    }
}
