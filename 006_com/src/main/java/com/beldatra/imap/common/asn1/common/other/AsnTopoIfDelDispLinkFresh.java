/*
 * Pair of byte array ids, a parent submap id and a link id; it is the element type of the source
 * display link set in the move request.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 定义其它结构 AsnTopoIfDelDispLinkFresh
 */
@NiClass
public class AsnTopoIfDelDispLinkFresh extends BaseFStruct
{
    public AsnTopoIfDelDispLinkFresh()
    {
    }

    public AsnTopoIfDelDispLinkFresh(AsnTopoIfDelDispLinkFresh arg)
    {
        copy(arg);
    }

    public byte[]     strParentSubmapID;
    public byte[]     strLinkID;
}
