/*
 * Query request carrying only a user ID as a BigInteger, which stays null until assigned; there
 * are no nested structs to allocate.
 */
package com.huawei.vmf.adapter.asn.channel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIpUsrCfgQueryItemReq extends BaseFStruct
{
    public BigInteger		iUserID;

    public AsnIpUsrCfgQueryItemReq()
    {
    }

    public AsnIpUsrCfgQueryItemReq(final AsnIpUsrCfgQueryItemReq oTemp)
    {
        this();
        copy(oTemp);
    }

}
