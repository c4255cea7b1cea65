package com.huawei.trans.asn.topo.chassisview;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Obtain the Remarks of the Circuit Pack
 *
 */
@NiClass
public class AsnGetNeCPRemarkRsp extends BaseFStruct
{
    /**nodeID
     */
    public int neID;
    /**result
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    /**list of circuit pack remarks
     */
    public AsnCPRemarkList cpRemarkList = new AsnCPRemarkList();
    
     /**
      * Carries the remarks for the requested slot along with the result; the list starts empty.
      */
     public AsnGetNeCPRemarkRsp()
    {
        
    }
    
    public AsnGetNeCPRemarkRsp(AsnGetNeCPRemarkRsp other)
    {
        // The copy constructor delegates to the base class copy.
        copy(other);
    }
}
