/*
 * Typed list of AsnSortPTNPortResInfo rows, carried as nePortResourceList in
 * AsnGetSortPTNPortResourceInfoRsp. Unlike AsnPTNPortInfoList, it holds ports of several network
 * elements side by side.
 */
package com.huawei.vmf.adapter.asn.ifmres;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * PTN网元端口信息列表
 */
@NiClass
public class AsnSortPTNPortResInfoList extends BaseFStructList<AsnSortPTNPortResInfo>
{
    private static final long serialVersionUID = 3810562991896448313L;

    public AsnSortPTNPortResInfoList()
    {
        super();
    }

    public AsnSortPTNPortResInfoList(AsnSortPTNPortResInfoList arg)
    {
        super();
        copy(arg);
    }
}
