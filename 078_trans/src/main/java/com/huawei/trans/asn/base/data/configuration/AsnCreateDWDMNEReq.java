package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 创建DWDM网元请求
 */
@NiClass
public class AsnCreateDWDMNEReq extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 类型
     */
    public BigInteger type;
    /**
     * 名称
     */
    public byte[] name;
    /**
     * 备注信息
     */
    public byte[] memo;
    /**
     * 供应商信息
     */
    public byte[] vendorName;
    /**
     * 位置描述信息
     */
    public byte[] locationName;
    /**
     * 子架列表
     */
    public AsnNEIDList shelfList = new AsnNEIDList();
    /**
     * 版本
     */
    public BigInteger version;
    /**
     * 单板列表
     */
    public AsnCircuitPackSlotList circuitPackList = new AsnCircuitPackSlotList();
    /**
     * 节点类型
     */
    public byte[] tNodeType;
    /**
     * 父子图ID
     */
    public byte[] parentSubmapID;
    /**
     * 父视图ID
     */
    public byte[] parentViewID;
    /**
     * posX, posY and waveNum come last and keep the order of the ASN.1 definition below; they have
     * no defaults and start null.
     */
    public BigInteger posX;
    public BigInteger posY;
    public BigInteger waveNum;

    /**
     * 构造方法
     */
    public AsnCreateDWDMNEReq() {}

    /**
     * 复制构造方法
     *
     * @param arg AsnCreateDWDMNEReq
     */
    public AsnCreateDWDMNEReq(AsnCreateDWDMNEReq arg) {
        // The two list fields are pre-created at declaration; every other field starts null until
        // it is set or copied.
        copy(arg);
    }
}
/*
   AsnCreateDWDMNEReq ::= SEQUENCE
{
    userID        INTEGER,
    type          INTEGER,
    name          OCTET STRING,
    memo          OCTET STRING,
    vendorName    OCTET STRING,
    locationName  OCTET STRING,
    shelfList     AsnNEIDList,
    version       INTEGER,
    circuitPackList AsnCircuitPackSlotList,
    tNodeType     OCTET STRING,
    parentSubmapID   OCTET STRING,
    parentViewID  OCTET STRING,
    posX          INTEGER,
    posY          INTEGER,
    waveNum		  INTEGER 
}
*/
