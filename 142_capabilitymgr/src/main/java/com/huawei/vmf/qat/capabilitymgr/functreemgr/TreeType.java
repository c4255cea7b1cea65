package com.huawei.vmf.qat.capabilitymgr.functreemgr;

/**
 * Kind of function tree file; the description is the key the parsed tree is cached under.
 */
public enum TreeType
{
    /**
     * ADMIN is cached under "admintree", not "admin"; look trees up by getDescription.
     */
    WORKSPACE("workspace"), WINDOW("window"), ADMIN("admintree"), BOARD("board");

    private final String description;

    TreeType(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
}
