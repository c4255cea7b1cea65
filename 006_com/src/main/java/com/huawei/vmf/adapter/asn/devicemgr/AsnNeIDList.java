/*
 * List of device IDs as BigIntegers; the batch device-name sync request uses it to name the
 * devices to sync.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

public class AsnNeIDList extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = -5946129727318107879L;

    public AsnNeIDList()
    {
        super();
    }
    
    public AsnNeIDList(AsnNeIDList arg)
    {
        copy(arg);
    }
}
