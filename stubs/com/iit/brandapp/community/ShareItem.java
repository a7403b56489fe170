// Stand-in for the maker's library: what is shared.
package com.iit.brandapp.community;

public class ShareItem {
    private final String subject, text;

    public ShareItem(String subject, String text) {
        this.subject = subject;
        this.text = text;
    }

    public String getSubject() {
        return subject;
    }

    public String getText() {
        return text;
    }
}
