/*
 * Typed list of AsnPTNPortResourceOfNe entries, carried as nePortResourceList in
 * AsnGetPTNPortResourceInfoRsp, which creates it empty.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * PTN网元端口信息列表
 */
public class AsnPTNPortResourceOfNeList extends BaseFStructList<AsnPTNPortResourceOfNe>
{
    private static final long serialVersionUID = 1434793200571122932L;

    public AsnPTNPortResourceOfNeList()
    {
        super();
    }

    public AsnPTNPortResourceOfNeList(AsnPTNPortResourceOfNeList arg)
    {
        super();
        // Starts as an empty list and then fills from arg through the inherited copy.
        copy(arg);
    }    
}
