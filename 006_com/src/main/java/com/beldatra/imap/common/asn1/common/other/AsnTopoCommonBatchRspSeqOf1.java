/*
 * Node result list of the batch response; a separate class from the submap and link lists even
 * though all three hold object operation results.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoCommonBatchRspSeqOf1
 */
public class AsnTopoCommonBatchRspSeqOf1 extends BaseFStructList<AsnTopoObjectOperResult>
{
    private static final long serialVersionUID = -3440126981442944947L;

    public AsnTopoCommonBatchRspSeqOf1()
    {
    }

    public AsnTopoCommonBatchRspSeqOf1(AsnTopoCommonBatchRspSeqOf1 arg)
    {
        copy(arg);
    }
}
