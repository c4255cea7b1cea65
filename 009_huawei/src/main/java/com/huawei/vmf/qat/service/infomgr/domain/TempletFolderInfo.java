package com.huawei.vmf.qat.service.infomgr.domain;

/**
 * A folder of the templet tree: its id ("1->3->7" under its parent "1->3"), name and parent id.
 */
public class TempletFolderInfo
{
    /**
     * The parent id is the id without its last "->" step, e.g. "1->3" for "1->3->7". The
     * constructor does not check this.
     */
    private String id;
    
    private String name;
    
    private String parentID;
    
    public TempletFolderInfo(String id, String name, String parentID)
    {
        this.id = id;
        this.name = name;
        this.parentID = parentID;
    }
    
    public String getId()
    {
        return id;
    }
    
    public String getName()
    {
        return name;
    }
    
    public String getParentID()
    {
        return parentID;
    }
}
