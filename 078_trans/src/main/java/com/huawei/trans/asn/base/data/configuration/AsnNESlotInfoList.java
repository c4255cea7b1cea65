/*
 * A BaseFStructList of AsnNESlotInfo entries. The no-argument constructor gives an empty list, and
 * the copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotInfoList extends BaseFStructList<AsnNESlotInfo> {
    
    private static final long serialVersionUID = 7164820875011753526L;
    
    public AsnNESlotInfoList()
    {
    }
    
    public AsnNESlotInfoList(AsnNESlotInfoList other)
    {
        copy(other);
    }
}
