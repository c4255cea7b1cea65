/*
 * List of AsnPortResSortCond entries, sent as sortCondList in AsnGetSortPTNPortResourceInfoReq,
 * which creates it empty.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 排序条件
 * */
@NiClass
public class AsnPortResSortCondList extends BaseFStructList<AsnPortResSortCond>
{
    /**
     * Fixed version identifier for Java serialization; changing it stops lists serialized under
     * the old value from being read back.
     */
    private static final long serialVersionUID = 7580437749209278973L;

    public AsnPortResSortCondList()
    {
        super();
    }

    public AsnPortResSortCondList(AsnPortResSortCondList arg)
    {
        super();
        copy(arg);
    }
}
