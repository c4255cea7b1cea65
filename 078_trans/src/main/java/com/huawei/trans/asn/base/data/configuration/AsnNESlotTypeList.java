/*
 * A BaseFStructList of AsnNESlotType entries, one per NE. The no-argument constructor gives an
 * empty list, and the copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 单板类型列表
 */
@NiClass
public class AsnNESlotTypeList extends BaseFStructList<AsnNESlotType> {
    
    private static final long serialVersionUID = 5172779533633003220L;
    
    public AsnNESlotTypeList()
    {
    }
    
    public AsnNESlotTypeList(AsnNESlotTypeList other)
    {
        copy(other);
    }
}
