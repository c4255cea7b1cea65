/*
 * Pairs an AsnSingleReturn result, created non-null, with a BigInteger neID that stays null until
 * assigned; it answers AsnCreateNEReq.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateNERsp extends BaseFStruct
{
    public AsnCreateNERsp()
    {
    }

    public AsnCreateNERsp( AsnCreateNERsp arg )
    {
        copy(arg) ;
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public BigInteger neID ;
}
