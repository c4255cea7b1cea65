/*
 * Notification that a device's physical ID changed, carrying the device ID together with both the
 * previous and the new physical ID.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 修改网元物理ID的通知asn
 *
 */
@NiClass
public class AsnModifyPhyNeIDInfoNtf extends BaseFStruct
{
    public BigInteger devID;

    public BigInteger oldPhyID;

    public BigInteger newPhyID;

    public AsnModifyPhyNeIDInfoNtf()
    {}

    public AsnModifyPhyNeIDInfoNtf(final AsnModifyPhyNeIDInfoNtf arg)
    {
        copy(arg);
    }
}
