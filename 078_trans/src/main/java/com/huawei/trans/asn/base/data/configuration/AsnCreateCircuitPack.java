package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Create Circuitpack（单盘）Request.
 *
 */
@NiClass
public class AsnCreateCircuitPack extends BaseFStruct {
    public BigInteger slotID;
    public BigInteger circuitPackType;
    public BigInteger cpmode;
    /**
     * Optional fields stay null when absent; tags [0] and [1] must match the ASN.1 text below.
     */
    @Optional(value = 0, tagClass = 2)
    /**pcpSlotID*/
    public BigInteger pcpSlotID;
    @Optional(value = 1, tagClass = 2)
    /** dyPortInfo单盘动态端口信息列表*/
    public AsnDynPortDataList dyPortInfo;
    /**
     * 构造方法
     */
    public AsnCreateCircuitPack(){
    }
    /**
     * 复制构造方法
     *
     * @param arg AsnCreateCircuitPack
     */
    public AsnCreateCircuitPack(AsnCreateCircuitPack arg) {
        // Field copy is delegated to the base class copy.
        copy(arg);
    }
}
/*
 *
AsnCreateCircuitPack ::= SEQUENCE
{
    slotID         INTEGER,
    circuitPackType   INTEGER,
    cpmode       INTEGER,
    pcpSlotID   [0] INTEGER  OPTIONAL,
    dyPortInfo  [1] AsnDynPortDataList OPTIONAL
}

*/
