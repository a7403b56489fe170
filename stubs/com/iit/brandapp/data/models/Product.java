// Stand-in for the maker's library: a product row.
package com.iit.brandapp.data.models;

public class Product {
    private final Integer pid;
    private final String pName, pSubName, pDesc, miniProgramId;

    public Product(Integer pid, String pName, String pSubName, String pDesc, String miniProgramId) {
        this.pid = pid;
        this.pName = pName;
        this.pSubName = pSubName;
        this.pDesc = pDesc;
        this.miniProgramId = miniProgramId;
    }

    public Integer getPID() {
        return pid;
    }

    public String getPName() {
        return pName;
    }

    public String getPSubName() {
        return pSubName;
    }

    public String getPDesc() {
        return pDesc;
    }

    public String getMiniProgramId() {
        return miniProgramId;
    }
}
