package com.huawei.trans.asn.base.data.configuration;

import com.huawei.trans.asn.ne.AsnCreateNEReq;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 创建网元请求.
 *
 */
@NiClass
public class AsnCreateEquipmentNtfToC extends BaseFStruct {
    /**用户ID*/
    public BigInteger userID;
    /**类型*/
    public BigInteger type;
    /**id*/
    public BigInteger id;
    /**
     * 创建网元信息
     */
    @Optional(value = 0, tagClass = 2)
    public AsnCreateNEReq infoNE;
    /**
     * 创建网管信息
     */
    @Optional(value = 1, tagClass = 2)
    public AsnCreateNMReq infoNM;
    /**
     * 创建DWDM网元信息
     */
    @Optional(value = 2, tagClass = 2)
    public AsnCreateDWDMNEReq infoDWDMNE;

    /**
     * 构造方法
     */
    public AsnCreateEquipmentNtfToC() {}

    /**
     * 复制构造方法
     *
     * @param arg AsnCreateEquipmentNtfToC
     */
    public AsnCreateEquipmentNtfToC(AsnCreateEquipmentNtfToC arg) {
        // Field copy is delegated to the base class copy.
        copy(arg);
    }


}

/*
    AsnCreateEquipmentNtfToC ::= SEQUENCE
{
    userID          INTEGER,
    type            INTEGER,
    id              INTEGER,
    infoNE     [0]  AsnCreateNEReq  OPTIONAL,
    infoNM     [1]  AsnCreateNMReq  OPTIONAL,
    infoDWDMNE [2]  AsnCreateDWDMNEReq  OPTIONAL,
}

*/
