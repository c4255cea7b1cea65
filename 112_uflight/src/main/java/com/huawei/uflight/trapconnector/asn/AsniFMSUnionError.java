package com.huawei.uflight.trapconnector.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * Describes one operation's outcome by serial number, session ID, error code and operation type,
 * with optional detail and reserved byte arrays indexed 0 and 1. Every field starts null.
 */
@NiClass
public class AsniFMSUnionError extends BaseFStruct
{
    /** 流水号 */
    public BigInteger lSerialNo;
    /** 会话ID */
    public BigInteger lSessionID;
    /** 网元错误码，0表示成功 */
    public BigInteger lErrorCode;
    /** 操作类型 */
    public BigInteger ucOPType;
    /** 错误码详细信息 */
    @Optional(0)
    public byte[] strDetail;
    /** 预留 */
    @Optional(1)
    public byte[] strReserved;

    public AsniFMSUnionError()
    {
        super();
    }

    public AsniFMSUnionError(AsniFMSUnionError arg)
    {
        super();
        this.copy(arg);
    }

}
