// Stand-in for the maker's library: a product to share.
package com.iit.brandapp.community;

import com.iit.brandapp.data.models.Product;

public class ProductShareItem extends ShareItem {
    public ProductShareItem(Product product) {
        super(product.getPName(), product.getPName() + "\n" + product.getPSubName() + "\n\n" + product.getPDesc());
    }
}
