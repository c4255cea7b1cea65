/*
 * Describes one sub-slot of an NE: name bytes, integer NE type and ID, slot and sub-slot IDs,
 * three type codes, a state code and a name-value attribute list. Compared with AsnNESlotInfo it
 * adds subSlotID and has no slot name bytes or isMutID.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 槽位信息
 */
@NiClass
public class AsnNESubSlotInfo extends BaseFStruct {
    
    public byte[] neName   = null;//null neName
    public int neType   ;//网元类型
    public int neID   ;//neId
    public int slotID   ;//slotId
    public int subSlotID   ;//subSlotId
    public int nePhyCPType   ;//单板类型
    public int neLogicCPType   ;//逻辑单板类型
    public int nmCPType   ;//单板ID类型
    public int cpARState   ;//单板AR状态
    public AsnNVSList nExAttribList = new AsnNVSList()   ;//扩展属性列表
    
    public AsnNESubSlotInfo()
    {
    }
    
    public AsnNESubSlotInfo(AsnNESubSlotInfo other)
    {
        copy(other);
    }
}
