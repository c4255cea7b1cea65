/*
 * Holds, for one integer slot ID, the manufacture data as raw bytes, a name-value attribute list
 * and a result object. The byte array starts null, while the list and the result are created with
 * the instance.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 网元在槽位开出的单板厂商信息
 */
@NiClass
public class AsnSlotManufactureInfo extends BaseFStruct {
    
    public  int slotID       ;// 槽位ID
    public byte[] slotManufactureInfo ;
    public AsnNVSList nExAttribList = new AsnNVSList();// 扩展属性表
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnSlotManufactureInfo()
    {
    }
    
    public AsnSlotManufactureInfo(AsnSlotManufactureInfo other)
    {
        copy(other);
    }
}
