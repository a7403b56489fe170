// Stand-in for the maker's library: a way to share, named after the app that it shares to (no app: mail).
package com.iit.brandapp.community;

public class ShareOption {
    private final String name, packageName;
    private final int iconResId;

    public static class SimpleShareOptionListener {
    }

    public ShareOption(String name, int iconResId, SimpleShareOptionListener listener, String packageName) {
        this.name = name;
        this.iconResId = iconResId;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getPackageName() {
        return packageName;
    }
}
