/*
 * Parameters for viewing the performance of a resource: device ID and name, resource ID as bytes,
 * and the resource's main and sub type numbers.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * viewPerformance请求struct
 *
 */
@NiClass
public class AsnViewPerformancePara extends BaseFStruct {
    public BigInteger iDevID;

    public byte[] strDevName;

    public byte[] strResID;

    public BigInteger iResMainType;

    public BigInteger iResSubType;

    public AsnViewPerformancePara()
    {
    }

    public AsnViewPerformancePara(final AsnViewPerformancePara arg)
    {
        copy(arg);
    }
}
