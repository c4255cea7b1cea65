/*
 * Source submap set of the move request, a list of raw byte array entries; the copy constructor
 * fills it through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoIfMoveObjectsSeqOf1
 */
public class AsnTopoIfMoveObjectsSeqOf1 extends BaseFStructList<byte[]>
{
    private static final long serialVersionUID = -6398960064839073748L;

    public AsnTopoIfMoveObjectsSeqOf1()
    {
    }

    public AsnTopoIfMoveObjectsSeqOf1(AsnTopoIfMoveObjectsSeqOf1 arg)
    {
        copy(arg);
    }
}
