/*
 * Pairs a BigInteger NE id with a BigInteger port type, both null until assigned; AsnNeIdlePort
 * holds the same two values plus slot and port.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNePortType extends BaseFStruct {
    public AsnNePortType()
    {
    }

    public AsnNePortType( AsnNePortType arg )
    {
        copy(arg);
    }

    public BigInteger neID ;
    public BigInteger portType ;
}
