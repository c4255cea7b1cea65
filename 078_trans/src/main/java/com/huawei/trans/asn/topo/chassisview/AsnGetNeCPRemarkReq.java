package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Obtain the Remarks of the Circuit Pack
 *
 */
@NiClass
public class AsnGetNeCPRemarkReq extends BaseFStruct
{
    /**User ID
     */
    public int userID;
    /**nodeID
     */
    public int neID;
    /**Slot Id
     */
    public int slotID;
     /**
      * All IDs here are int, so they default to 0 rather than null when not set.
      */
     public AsnGetNeCPRemarkReq()
    {
        
    }
    
    public AsnGetNeCPRemarkReq(AsnGetNeCPRemarkReq other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }

}
