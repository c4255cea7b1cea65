/*
 * Typed list of AsnPTNRestrict records, carried as ptnRestrictList in AsnQueryPTNRestrictRsp,
 * which creates it empty.
 */
package com.huawei.vmf.adapter.asn.inventory;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * PTN网元资源规格列表
 */
public class AsnPTNRestrictList extends BaseFStructList<AsnPTNRestrict>
{
    private static final long serialVersionUID = 4220331509297303146L;

    public AsnPTNRestrictList()
    {
        super();
    }

    public AsnPTNRestrictList(AsnPTNRestrictList arg)
    {
        super();
        copy(arg);
    }    
}
