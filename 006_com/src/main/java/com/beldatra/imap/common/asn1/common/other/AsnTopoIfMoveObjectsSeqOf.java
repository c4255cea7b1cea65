/*
 * Source node set of the move request, a list of AsnSimNode entries that starts empty in the
 * enclosing request.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.check.AsnSimNode;

/**
 * 定义其它结构 AsnTopoIfMoveObjectsSeqOf
 */
public class AsnTopoIfMoveObjectsSeqOf extends BaseFStructList<AsnSimNode>
{
    private static final long serialVersionUID = 6420442922636139899L;

    public AsnTopoIfMoveObjectsSeqOf()
    {
    }

    public AsnTopoIfMoveObjectsSeqOf(AsnTopoIfMoveObjectsSeqOf arg)
    {
        copy(arg);
    }
}
