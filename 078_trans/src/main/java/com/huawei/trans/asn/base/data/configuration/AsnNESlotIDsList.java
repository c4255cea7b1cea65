/*
 * A BaseFStructList of AsnNESlotIDs entries. The no-argument constructor gives an empty list, and
 * the copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotIDsList extends BaseFStructList<AsnNESlotIDs> {
    
    private static final long serialVersionUID = -7051382505705402446L;
    
    public AsnNESlotIDsList()
    {
    }
    
    public AsnNESlotIDsList(AsnNESlotIDsList other)
    {
        copy(other);
    }
    
}
