package com.huawei.nglct.explorer.e2e;

import net.quarania.fstru.FStruct;

/**
 * Parametric analysis network element ID interface
 * 
 */
public interface TEIParseNeIDFromReq
{
    /**
     * Obtain the network element ID from the request message
     * @param req  Simplified network message entity
     * @return Network element id; Returns -1 if the network element id does not exist
     */
    public int getNeID(FStruct req);
}
