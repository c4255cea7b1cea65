package com.huawei.vmf.qat.capabilitymgr.functreemgr;

/**
 * Domain a function tree node belongs to; the description is the domain text of the tree files.
 */
public enum NodeDomain
{
    /**
     * LR_ADMIN and PR_ADMIN give "lradmin" and "pradmin", with no underscore; match on
     * getDescription, not name().
     */
    LR("lr"), VR("vr"), BOTH("both"), LR_ADMIN("lradmin"), PR_ADMIN("pradmin");

    private final String description;

    NodeDomain(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
}
