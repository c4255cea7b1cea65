/*
 * Batch response holding a return code and three result lists, for submaps, nodes and links, each
 * with the same element type but its own list class.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 定义其它结构 AsnTopoCommonBatchRsp
 */
@NiClass
public class AsnTopoCommonBatchRsp extends BaseFStruct
{
    public AsnTopoCommonBatchRsp()
    {
    }

    public AsnTopoCommonBatchRsp(AsnTopoCommonBatchRsp arg)
    {
        copy(arg);
    }

    public BigInteger iReturnCode;
    public AsnTopoCommonBatchRspSeqOf lstSubmapResult = new AsnTopoCommonBatchRspSeqOf();
    public AsnTopoCommonBatchRspSeqOf1 lstNodeResult = new AsnTopoCommonBatchRspSeqOf1();
    public AsnTopoCommonBatchRspSeqOf2 lstLinkResult = new AsnTopoCommonBatchRspSeqOf2();
    /**
     * Only optional field; the three lists are created eagerly and are never null unless
     * reassigned, while strReserve may stay null.
     */
    @Optional(0)
    public byte[]     strReserve;
}
