/*
 * Plain list of BigInteger entries with no fields of its own; the copy constructor fills it from
 * another list through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoIfRefreshDevSnmpParaReq
 */
public class AsnTopoIfRefreshDevSnmpParaReq extends BaseFStructList<BigInteger>
{
    private static final long serialVersionUID = -1347899667129829425L;

    public AsnTopoIfRefreshDevSnmpParaReq()
    {
    }

    public AsnTopoIfRefreshDevSnmpParaReq(AsnTopoIfRefreshDevSnmpParaReq arg)
    {
        copy(arg);
    }
}
