/*
 * Plain list of BigInteger device IDs that serves as the device-ID field of the sync-status query
 * request; it adds nothing beyond an empty constructor and a copy constructor.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnQueryNeSyncStatusInfoReqSeqOf extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = 7868667247578629986L;

    public AsnQueryNeSyncStatusInfoReqSeqOf()
    {
        super();
    }
    
    public AsnQueryNeSyncStatusInfoReqSeqOf(AsnQueryNeSyncStatusInfoReqSeqOf arg)
    {
        copy(arg);
    }
}
