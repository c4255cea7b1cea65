package com.huawei.nglct.nemgr.f_interface.dcn;

/**
 * Defines methods that are implemented 
 * by objects related to a Network Elements
 * 
 */
public interface AsnSingleNEUtil
{
    /**
     * <p>  Gets the Network Element identifier.<p>
     * @return the Network Element identifier.
     */
    int getNEID ();  
} // end class AsnSingleNEUtil
