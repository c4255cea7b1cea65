package com.huawei.vmf.netconf.common.datadefination;

/**
 * A filter by number: 1 subtree, 2 XPath, 3 others.
 */
public class Filter
{
    /**
     * Any int is accepted; only 1 to 3 have a meaning.
     */
    private final int filType;
    
    public Filter(int filType)
    {
        this.filType = filType;
    }
    
    public int getFilType()
    {
        return filType;
    }
}
