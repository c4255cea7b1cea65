package com.huawei.nglct.nemgr.marine.quicklocating.locator;

/**
 * QF locator inf
 */
public interface QFLocatorInf
{
    /**
     * locate fault.
     * @return error code
     */
    int faultLocate();
    
    /**
     * deal with the ending of locate fault.
     */
    void locationEnding();
    
}
