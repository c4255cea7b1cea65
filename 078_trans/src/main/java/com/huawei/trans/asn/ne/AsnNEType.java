/*
 * One element of AsnGetNETypeList, pairing a BigInteger neVersion with a BigInteger neType, both
 * null until assigned.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNEType extends BaseFStruct
{
    public AsnNEType()
    {
    }

    public AsnNEType( AsnNEType arg )
    {
        copy(arg) ;
    }

    public BigInteger neVersion;
    public BigInteger neType;
}
