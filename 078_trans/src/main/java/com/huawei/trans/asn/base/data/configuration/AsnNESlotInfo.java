/*
 * Describes one slot of an NE: the NE name bytes, integer NE type and ID, the slot ID, four
 * integer type and state codes, an isMutID code, the slot name bytes and a name-value attribute
 * list. Only the attribute list is created with the instance; both byte arrays start null.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 单板信息
 */
@NiClass
public class AsnNESlotInfo extends BaseFStruct {
    
    public byte[] neName = null;//null:网元名
    public  int neType ;//0取值网元类型
    public  int neID ;//neId
    public  int slotID ;//slotId
    public  int nePhyCPType ;//0取值单板类型
    public  int neLogicCPType;// 0取值逻辑单板类型
    public  int nmCPType;//0取值单板ID类型
    public  int cpARState ;//0取值单板AR状态
    public  int isMutID;//0取值跟随类型
    public  byte[] phyCPName;//null取值槽位名称
    public AsnNVSList nExAttribList = new AsnNVSList();//扩展属性表
    
    public AsnNESlotInfo()
    {
    }
    
    public AsnNESlotInfo(AsnNESlotInfo other)
    {
        copy(other);
    }
}
