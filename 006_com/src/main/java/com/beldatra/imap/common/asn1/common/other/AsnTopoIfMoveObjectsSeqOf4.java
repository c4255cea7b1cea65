/*
 * Destination submap set of the move request, a list of AsnSubmapTab entries, where the source
 * side holds plain byte arrays.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSubmapTab;

/**
 * 定义其它结构 AsnTopoIfMoveObjectsSeqOf4
 */
public class AsnTopoIfMoveObjectsSeqOf4 extends BaseFStructList<AsnSubmapTab>
{
    private static final long serialVersionUID = 1261944736762196775L;

    public AsnTopoIfMoveObjectsSeqOf4()
    {
    }

    public AsnTopoIfMoveObjectsSeqOf4(AsnTopoIfMoveObjectsSeqOf4 arg)
    {
        copy(arg);
    }
}
