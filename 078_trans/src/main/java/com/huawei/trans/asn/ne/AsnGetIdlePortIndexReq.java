/*
 * Pairs a userID with a list of AsnNePortType entries; the list starts empty rather than null, so
 * entries can be added at once.
 */
package com.huawei.trans.asn.ne;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetIdlePortIndexReq extends BaseFStruct {
    public AsnGetIdlePortIndexReq()
    {
    }

    public AsnGetIdlePortIndexReq( AsnGetIdlePortIndexReq arg )
    {
        copy(arg) ;
    }

    public BigInteger userID ;
    public AsnNePortTypeList nePortTypeList = new AsnNePortTypeList() ;
}
