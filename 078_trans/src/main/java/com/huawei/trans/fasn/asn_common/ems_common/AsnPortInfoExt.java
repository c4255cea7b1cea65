/*
 * Extended description of one port: ID, type and two more numeric attributes, plus an optional
 * virtual-port flag and an optional mapping list.
 */
package com.huawei.trans.fasn.asn_common.ems_common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPortInfoExt extends BaseFStruct {

    public BigInteger portID; // t_Long 端口号
    public BigInteger portType; // t_Long 端口类型
    public BigInteger ifLevel; // t_Long
    public BigInteger addibleType; // t_Long

    @Optional(value = 0, tagClass = 2)
    public boolean isVirPort;
    /**
     * Because isVirPort is a primitive, it cannot be null; this separate flag sits beside it and
     * also defaults to false.
     */
    public boolean _isVirPort = false;

    @Optional(value = 1, tagClass = 2)
    public AsnVPortMapInfoList vPortMapInfoList; // Tasn_VPortMapInfoList

    public AsnPortInfoExt() {

    }

    public AsnPortInfoExt(AsnPortInfoExt in) {
        copy(in);
    }

}
