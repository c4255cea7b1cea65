/*
 * Acknowledgement of subnet creation: a return code, the submap id as raw bytes, and an optional
 * error text.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoCreateSubnetAck
 */
@NiClass
public class AsnTopoCreateSubnetAck extends BaseFStruct
{
    public AsnTopoCreateSubnetAck()
    {
    }

    public AsnTopoCreateSubnetAck(AsnTopoCreateSubnetAck arg)
    {
        copy(arg);
    }

    public BigInteger iReturnCode;
    public byte[]     strSubmapID;
    /**
     * Index 0 marks strErrInfo as optional, so it may be left null while the return code and
     * submap id are set.
     */
    @Optional(0)
    public byte[]     strErrInfo;
}
