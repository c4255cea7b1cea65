/*
 * Structure for locating a port, carrying a device ID, a process handle and the port's resource ID
 * as raw bytes.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * LocateToPort的asn结构体
 *
 */
@NiClass
public class AsnLocateToPort extends BaseFStruct
{
    public BigInteger devID;

    public BigInteger procHandle;

    public byte[] resID;

    public AsnLocateToPort()
    {}

    public AsnLocateToPort(final AsnLocateToPort arg)
    {
        copy(arg);
    }
}
