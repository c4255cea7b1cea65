/*
 * Destination display link set of the move request, a list of AsnDispLinkTab entries, where the
 * source side holds id pairs.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.create.AsnDispLinkTab;

/**
 * 定义其它结构 AsnTopoIfMoveObjectsSeqOf5
 */
public class AsnTopoIfMoveObjectsSeqOf5 extends BaseFStructList<AsnDispLinkTab>
{
    private static final long serialVersionUID = -2569320709963334160L;

    public AsnTopoIfMoveObjectsSeqOf5()
    {
    }

    public AsnTopoIfMoveObjectsSeqOf5(AsnTopoIfMoveObjectsSeqOf5 arg)
    {
        copy(arg);
    }
}
