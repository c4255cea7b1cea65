/*
 * Move request for topology objects: a sequence number, total count and user id, followed by
 * source and destination sets of nodes, submaps and display links, and a display link status
 * structure.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.topo.AsnTopoStatusInfoReq;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoIfMoveObjects
 */
@NiClass
public class AsnTopoIfMoveObjects extends BaseFStruct
{
    public AsnTopoIfMoveObjects()
    {
    }

    public AsnTopoIfMoveObjects(AsnTopoIfMoveObjects arg)
    {
        copy(arg);
    }

    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public BigInteger iUserID;
    /**
     * Every set starts as an empty list, so each can be filled directly; source and destination
     * sets use different element types, for example source submaps are byte arrays while
     * destination submaps are AsnSubmapTab.
     */
    public AsnTopoIfMoveObjectsSeqOf oSrcNodeSet = new AsnTopoIfMoveObjectsSeqOf();
    public AsnTopoIfMoveObjectsSeqOf1 oSrcSubmapSet = new AsnTopoIfMoveObjectsSeqOf1();
    public AsnTopoIfMoveObjectsSeqOf2 oSrcDispLinkSet = new AsnTopoIfMoveObjectsSeqOf2();
    public AsnTopoIfMoveObjectsSeqOf3 oDstNodeSet = new AsnTopoIfMoveObjectsSeqOf3();
    public AsnTopoIfMoveObjectsSeqOf4 oDstSubmapSet = new AsnTopoIfMoveObjectsSeqOf4();
    public AsnTopoIfMoveObjectsSeqOf5 oDstDispLinkSet = new AsnTopoIfMoveObjectsSeqOf5();
    public AsnTopoStatusInfoReq oDispLinkStatusSet = new AsnTopoStatusInfoReq();
}
