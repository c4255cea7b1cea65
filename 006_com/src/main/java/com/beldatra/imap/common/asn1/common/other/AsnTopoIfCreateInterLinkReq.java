/*
 * Request holding two link port structures, lLinkPort and rLinkPort, each created eagerly so
 * neither is null unless reassigned.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.license.AsnLinkPort;

/**
 * 定义其它结构 AsnTopoIfCreateInterLinkReq
 */
@NiClass
public class AsnTopoIfCreateInterLinkReq extends BaseFStruct
{
    public AsnTopoIfCreateInterLinkReq()
    {
    }

    public AsnTopoIfCreateInterLinkReq(AsnTopoIfCreateInterLinkReq arg)
    {
        copy(arg);
    }

    public AsnLinkPort lLinkPort = new AsnLinkPort();
    public AsnLinkPort rLinkPort = new AsnLinkPort();
}
