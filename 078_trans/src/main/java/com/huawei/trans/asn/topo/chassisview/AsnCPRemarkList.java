/*
 * Typed list of AsnNECPRemark elements, carried as cpRemarkList in AsnGetNeCPRemarkRsp.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Obtain the Remarks of the Circuit Pack
 *
 */
@NiClass
public class AsnCPRemarkList extends BaseFStructList<AsnNECPRemark>
{
    /**
     * Fixed so that Java serialization accepts instances written with the same value.
     */
    private static final long serialVersionUID = -697226107294350935L;

    public AsnCPRemarkList()
    {
        
    }
    
    public AsnCPRemarkList(AsnCPRemarkList other)
    {
        copy(other);
    }
    
}
