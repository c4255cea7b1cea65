package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 删除网元/网管请求.
 *
 */
@NiClass
public class AsnDelEquipmentReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger type;
    public BigInteger id;

    /**
     * 构造方法
     */
    public AsnDelEquipmentReq() {
    }

    /**
     * 复制构造方法
     *
     * @param arg AsnDelEquipmentReq
     */
    public AsnDelEquipmentReq(AsnDelEquipmentReq arg) {
        copy(arg);
    }

    /**
     * Throws NullPointerException if id is unset, and truncates values that do not fit in an int.
     */
    public int getNEID() {
        return id.intValue();
    }
}

/*
*
AsnDelEquipmentReq ::= SEQUENCE
{
    userID     INTEGER,
    type       INTEGER,
    id         INTEGER
}
 */
