/*
 * A plain list of byte array entries; its copy constructor delegates to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.other;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * 定义其它结构 AsnTopoOIDList
 */
public class AsnTopoOIDList extends BaseFStructList<byte[]>
{
    private static final long serialVersionUID = -8812116435838048600L;

    public AsnTopoOIDList()
    {
    }

    public AsnTopoOIDList(AsnTopoOIDList arg)
    {
        copy(arg);
    }
}
