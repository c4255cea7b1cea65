/*
 * Source display link set of the move request, whose entries each pair a parent submap id with a
 * link id.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoIfMoveObjectsSeqOf2
 */
public class AsnTopoIfMoveObjectsSeqOf2 extends BaseFStructList<AsnTopoIfDelDispLinkFresh>
{
    private static final long serialVersionUID = -1631753057609063874L;

    public AsnTopoIfMoveObjectsSeqOf2()
    {
    }

    public AsnTopoIfMoveObjectsSeqOf2(AsnTopoIfMoveObjectsSeqOf2 arg)
    {
        copy(arg);
    }
}
