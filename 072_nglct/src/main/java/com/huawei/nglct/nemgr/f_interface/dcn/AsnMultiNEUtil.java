package com.huawei.nglct.nemgr.f_interface.dcn;

import java.util.Vector;

/**
 * Defines methods that are implemented 
 * by objects related to a list of Network Elements
 * 
 */
public interface AsnMultiNEUtil  
{
    /**
     * <p>  Gets the list of Network Element objects.<p>
     * @return the list of Network Element objects related.
     */
    Vector getObjList ();  
} // end class AsnMultiNEUtil
