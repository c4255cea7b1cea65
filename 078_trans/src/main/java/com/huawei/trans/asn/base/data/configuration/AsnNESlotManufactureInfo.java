/*
 * Groups, under one integer NE ID, a list of per-slot manufacture entries and a result object.
 * Both the list and the result are created with the instance, so neither starts null.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元开出的单板厂商信息
 */
@NiClass
public class AsnNESlotManufactureInfo extends BaseFStruct {
    
    public int neID       ;// 网元ID
    public AsnSlotManufactureInfoList slotManufactureInfoList = new AsnSlotManufactureInfoList()   ;
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnNESlotManufactureInfo()
    {
    }
    
    public AsnNESlotManufactureInfo(AsnNESlotManufactureInfo other)
    {
        copy(other);
    }
}
