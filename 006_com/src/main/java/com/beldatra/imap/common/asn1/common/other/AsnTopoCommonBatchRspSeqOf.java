/*
 * Submap result list of the batch response, holding object operation results; it has the same
 * element type as the node and link lists.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoCommonBatchRspSeqOf
 */
public class AsnTopoCommonBatchRspSeqOf extends BaseFStructList<AsnTopoObjectOperResult>
{
    private static final long serialVersionUID = 2502053735956132036L;

    public AsnTopoCommonBatchRspSeqOf()
    {
    }

    public AsnTopoCommonBatchRspSeqOf(AsnTopoCommonBatchRspSeqOf arg)
    {
        copy(arg);
    }
}
