/*
 * Declares string-valued reads of a port attribute and of a path attribute by name, plus an
 * int-returning setter for a path attribute.
 */
package com.huawei.nglct.nemgr.necommon.gencfg;

import com.huawei.trans.basemoadapter.mo.TETransPort;

public interface ITEOTNPathMoService
{
    String getPortDynAttr(TETransPort portID,String attr);
    
    String getPathDynAttr(TETransPort portID, String attr,int pathID);
    int setPathDynAttr(TETransPort portID,String attr,int pathID,String value);
}
