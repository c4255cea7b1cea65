/*
 * A plain list of byte array entries with no fields of its own; the copy constructor fills it from
 * another list through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoIfDelDevByIPAddrReq
 */
public class AsnTopoIfDelDevByIPAddrReq extends BaseFStructList<byte[]>
{
    private static final long serialVersionUID = -4881420010134226582L;

    public AsnTopoIfDelDevByIPAddrReq()
    {
    }

    public AsnTopoIfDelDevByIPAddrReq(AsnTopoIfDelDevByIPAddrReq arg)
    {
        copy(arg);
    }
}
