/*
 * Request to set sync flags for a user: the user id plus the same interrupt and restart flags that
 * the sync query result reports.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnToFaultDmSetAlmSyncStruct
 */
@NiClass
public class AsnToFaultDmSetAlmSyncStruct extends BaseFStruct
{
    public AsnToFaultDmSetAlmSyncStruct()
    {
    }

    public AsnToFaultDmSetAlmSyncStruct(AsnToFaultDmSetAlmSyncStruct arg)
    {
        copy(arg);
    }

    public BigInteger ulUserID;
    public BigInteger ucInterruptSynFlag;
    public BigInteger ucRestartSynFlag;
}
