package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 创建单盘结构.
 *
 */
@NiClass
public class AsnCreateCPsNtfToC extends BaseFStruct {
    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 网元ID
     */
    public BigInteger neID;
    /**
     * 单盘列表
     */
    public AsnCreateCircuitPackList createCPSlotTypeList = new AsnCreateCircuitPackList();
    /**
     * 构造方法
     */
    public AsnCreateCPsNtfToC(){
    }
    /**
     * 复制构造方法
     *
     * @param arg AsnCreateCPsNtfToC
     */
    public AsnCreateCPsNtfToC(AsnCreateCPsNtfToC arg) {
        // Field copy is delegated to the base class copy; the pre-created list is the default for
        // a new instance.
        copy(arg);
    }
}
/*
AsnCreateCPsNtfToC ::= SEQUENCE
{
    userID          INTEGER,
    neID            INTEGER,
    createCPSlotTypeList   AsnCreateCircuitPackList
}
*/
