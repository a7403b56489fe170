// Stand-in for the maker's library: a video of a product.
package com.iit.brandapp.data.models;

public class ProductVideo {
    private final String title, url;

    public ProductVideo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return title;
    }
}
