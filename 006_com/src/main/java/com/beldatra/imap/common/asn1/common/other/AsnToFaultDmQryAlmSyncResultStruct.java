/*
 * Result structure of a sync query: an error structure plus two flags, one for interrupted sync
 * and one for restart sync, held as BigInteger.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.specify.AsniFMSError;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnToFaultDmQryAlmSyncResultStruct
 */
@NiClass
public class AsnToFaultDmQryAlmSyncResultStruct extends BaseFStruct
{
    public AsnToFaultDmQryAlmSyncResultStruct()
    {
    }

    public AsnToFaultDmQryAlmSyncResultStruct(AsnToFaultDmQryAlmSyncResultStruct arg)
    {
        copy(arg);
    }

    /**
     * Created eagerly so it is never null, unlike the two flags, which start null.
     */
    public AsniFMSError errMsg = new AsniFMSError();
    public BigInteger ucInterruptSynFlag;
    public BigInteger ucRestartSynFlag;
}
