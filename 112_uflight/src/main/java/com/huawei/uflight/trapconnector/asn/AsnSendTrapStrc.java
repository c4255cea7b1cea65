/*
 * Carries one trap as a raw byte packet together with a device ID, a type and a receiving module
 * ID, all BigInteger. Every field is null until assigned.
 */
package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 请求向指定ID模块发送Trap
 * 
 */
@NiClass
public class AsnSendTrapStrc extends BaseFStruct
{
    /** Trap的UDP包 */
    public byte[] strTrapPdu;
    /** 设备ID */
    public BigInteger ulDevID;
    /** 类型 */
    public BigInteger ucType;
    /** Trap接收者模块ID */
    public BigInteger ulRecvModuleID;

    public AsnSendTrapStrc()
    {
        super();
    }

    public AsnSendTrapStrc(AsnSendTrapStrc arg)
    {
        super();
        this.copy(arg);
    }
}
