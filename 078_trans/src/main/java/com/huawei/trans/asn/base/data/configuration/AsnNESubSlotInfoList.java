/*
 * A BaseFStructList of AsnNESubSlotInfo entries. The no-argument constructor gives an empty list,
 * and the copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESubSlotInfoList extends BaseFStructList<AsnNESubSlotInfo> {
    
    private static final long serialVersionUID = 6893219513242827583L;
    
    public AsnNESubSlotInfoList()
    {
    }
    
    public AsnNESubSlotInfoList(AsnNESubSlotInfoList other)
    {
        copy(other);
    }
}
