/*
 * Sync query request carrying only a user id; its layout matches the event level request, though
 * the two are separate types.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnToFaultDmQryAlmSyncStruct
 */
@NiClass
public class AsnToFaultDmQryAlmSyncStruct extends BaseFStruct
{
    public AsnToFaultDmQryAlmSyncStruct()
    {
    }

    public AsnToFaultDmQryAlmSyncStruct(AsnToFaultDmQryAlmSyncStruct arg)
    {
        copy(arg);
    }

    public BigInteger uUserID;
}
