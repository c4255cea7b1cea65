/*
 * Response to the port marker-field request, carrying a single mandatory error code that is null
 * until assigned.
 */
package com.huawei.vmf.adaptor.inventory.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnAddPortMarkerFieldRsp extends BaseFStruct
{

    /** 0 */
    public BigInteger iErrCode;

    public AsnAddPortMarkerFieldRsp()
    {
        super();
    }

    public AsnAddPortMarkerFieldRsp(AsnAddPortMarkerFieldRsp another)
    {
        super();
        copy(another);
    }

}
