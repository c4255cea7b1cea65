/*
 * A BaseFStructList of AsnSlotManufactureInfo entries, one per slot. The no-argument constructor
 * gives an empty list, and the copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnSlotManufactureInfoList extends BaseFStructList<AsnSlotManufactureInfo> {
    private static final long serialVersionUID = 1775746845679944362L;
    
    public AsnSlotManufactureInfoList()
    {
    }
    
    public AsnSlotManufactureInfoList(AsnSlotManufactureInfoList other)
    {
        copy(other);
    }
}
