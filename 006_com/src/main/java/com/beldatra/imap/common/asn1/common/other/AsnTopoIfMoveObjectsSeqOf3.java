/*
 * Destination node set of the move request, a list of AsnNodeTab entries, set against the
 * AsnSimNode list used on the source side.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.oper.AsnNodeTab;

/**
 * 定义其它结构 AsnTopoIfMoveObjectsSeqOf3
 */
public class AsnTopoIfMoveObjectsSeqOf3 extends BaseFStructList<AsnNodeTab>
{
    private static final long serialVersionUID = 9102524891640079707L;

    public AsnTopoIfMoveObjectsSeqOf3()
    {
    }

    public AsnTopoIfMoveObjectsSeqOf3(AsnTopoIfMoveObjectsSeqOf3 arg)
    {
        copy(arg);
    }
}
