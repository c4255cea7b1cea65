/*
 * List of additional info entries backing a result record's optional addiInfoList field, which
 * starts null there, so an instance must be created before entries are added.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.add.AsnAddiInfo;

/**
 * 定义其它结构 AsnSvrToOtherQryRespResultStrcSeqOf
 */
public class AsnSvrToOtherQryRespResultStrcSeqOf extends BaseFStructList<AsnAddiInfo>
{
    private static final long serialVersionUID = -2492073031243863880L;

    public AsnSvrToOtherQryRespResultStrcSeqOf()
    {
    }

    public AsnSvrToOtherQryRespResultStrcSeqOf(AsnSvrToOtherQryRespResultStrcSeqOf arg)
    {
        copy(arg);
    }
}
