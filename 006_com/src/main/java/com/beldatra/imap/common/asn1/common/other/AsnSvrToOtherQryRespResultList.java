/*
 * Typed list holding the result records of the query response; the copy constructor fills the new
 * list from another through the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnSvrToOtherQryRespResultList
 */
public class AsnSvrToOtherQryRespResultList extends BaseFStructList<AsnSvrToOtherQryRespResultStrc>
{
    private static final long serialVersionUID = 4921396250068704144L;

    public AsnSvrToOtherQryRespResultList()
    {
    }

    public AsnSvrToOtherQryRespResultList(AsnSvrToOtherQryRespResultList arg)
    {
        copy(arg);
    }
}
