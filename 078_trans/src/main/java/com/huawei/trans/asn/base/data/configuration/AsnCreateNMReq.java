package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 创建网管请求
 *
 */
@NiClass
public class AsnCreateNMReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger type;
    public byte[] name;
    public byte[] memo;
    /**
     * This is the only BOOLEAN member; it defaults to false, while the object members start null.
     */
    public boolean isLocalNM;
    public BigInteger ipAddress;
    public byte[] tNodeType;
    public byte[] parentSubmapID;
    public byte[] parentViewID;
    public BigInteger posX;
    public BigInteger posY;

    /**
     * 构造方法
     */
    public AsnCreateNMReq() {}

    /**
     * 复制构造方法
     *
     * @param arg AsnCreateNMReq
     */
    public AsnCreateNMReq(AsnCreateNMReq arg) {
        // Field copy is delegated to the base class copy.
        copy(arg);
    }

}
/*
 *
AsnCreateNMReq ::= SEQUENCE
{
    userID   INTEGER,
    type     INTEGER,
    name     OCTET STRING,
    memo     OCTET STRING,
    isLocalNM BOOLEAN,
    ipAddress INTEGER,
    tNodeType  OCTET STRING,
    parentSubmapID  OCTET STRING,
    parentViewID OCTET STRING,
    posX    INTEGER,
    posY    INTEGER
}
*/
