/*
 * Typed list of AsnDefaultCpInfo entries, each giving a slotNO and a circuitPackType.
 */
package com.huawei.trans.asn.topo.chassisview;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Get Default Board Type
 *
 */
@NiClass
public class AsnDefaultCpInfoList extends BaseFStructList<AsnDefaultCpInfo>
{
    /**
     * Serialization identifier for this list class.
     */
    private static final long serialVersionUID = -120098645790625505L;

    public AsnDefaultCpInfoList()
    {
        
    }
    
    public AsnDefaultCpInfoList(AsnDefaultCpInfoList other)
    {
        copy(other);
    }
    
}
