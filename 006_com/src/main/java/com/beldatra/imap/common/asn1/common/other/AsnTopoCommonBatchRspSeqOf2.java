/*
 * Link result list of the batch response, holding object operation results; the copy constructor
 * fills it from another list through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoCommonBatchRspSeqOf2
 */
public class AsnTopoCommonBatchRspSeqOf2 extends BaseFStructList<AsnTopoObjectOperResult>
{
    private static final long serialVersionUID = 2716231706183224167L;

    public AsnTopoCommonBatchRspSeqOf2()
    {
    }

    public AsnTopoCommonBatchRspSeqOf2(AsnTopoCommonBatchRspSeqOf2 arg)
    {
        copy(arg);
    }
}
