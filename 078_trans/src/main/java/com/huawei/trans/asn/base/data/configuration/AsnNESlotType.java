/*
 * Describes the slot types of one NE: integer ID, physical ID, NE type, shelf type, rack type and
 * isAsonNE code, the name bytes, and a circuit-pack slot type list created with the instance. Four
 * more members are marked @Optional. The copy constructor passes the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 单个网元的单板类型列表
 *
 */
@NiClass
public class AsnNESlotType extends BaseFStruct {

    public int neID;// 网元id
    public int phyID;// 物理id
    public int neType;// 网元类型
    public byte[] neName = null;//null : 网元名称
    public int shelfType;//子架类型
    public int isAsonNE;//是否ASON网元
    public int rackType;// 机架类型
    public AsnCircuitPackSlotTypeList circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();
    @Optional(value = 0, tagClass = 2)
    public AsnSubCircuitPackSlotTypeList subCircuitPackSlotTypeList;//子框单板列表
    @Optional(value = 1, tagClass = 2)
    public AsnSubrackInfoList subrackInfoList;//子框信息列表
    @Optional(value = 2, tagClass = 2)
    public BigInteger value0;
    @Optional(value = 3, tagClass = 2)
    public BigInteger value1;
    
    public AsnNESlotType()
    {
    }
    
    public AsnNESlotType(AsnNESlotType other)
    {
        copy(other);
    }
}
