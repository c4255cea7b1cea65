/*
 * A BaseFStructList of AsnNESlotManufactureInfo entries, one per NE. The no-argument constructor
 * gives an empty list, and the copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNESlotManufactureInfoList extends BaseFStructList<AsnNESlotManufactureInfo> {
    private static final long serialVersionUID = -3815125782277661377L;
    
    public AsnNESlotManufactureInfoList()
    {
    }
    
    public AsnNESlotManufactureInfoList(AsnNESlotManufactureInfoList other)
    {
        copy(other);
    }
}
