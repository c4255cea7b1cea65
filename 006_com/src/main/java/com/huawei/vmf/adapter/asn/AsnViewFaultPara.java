/*
 * Parameters for viewing faults: a title as bytes, a list of entity resource IDs and a fault
 * level.
 */
package com.huawei.vmf.adapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * viewFault请求struct
 *
 */
@NiClass
public class AsnViewFaultPara extends BaseFStruct {
    public byte[] strTitle;

    /**
     * Starts empty, so resource IDs can be appended straight away.
     */
    public AsnEntityResIDLst iResIDLst = new AsnEntityResIDLst();

    public BigInteger iFaultLevel;

    public AsnViewFaultPara()
    {
    }

    public AsnViewFaultPara(final AsnViewFaultPara arg)
    {
        copy(arg);
    }

}
