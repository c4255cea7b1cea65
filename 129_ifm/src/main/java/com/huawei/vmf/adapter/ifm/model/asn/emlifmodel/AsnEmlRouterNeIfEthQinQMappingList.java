/*
 * Typed list of AsnEmlRouterNeIfEthQinQMapping entries that backs the optional mapping list of
 * AsnEmlRouterNeIfEthTermQinQInfo; its copy constructor passes the source to the inherited copy.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlRouterNeIfEthQinQMappingList extends BaseFStructList<AsnEmlRouterNeIfEthQinQMapping>
{

    private static final long serialVersionUID = -4886075765041938144L;

    public AsnEmlRouterNeIfEthQinQMappingList()
    {
    }

    public AsnEmlRouterNeIfEthQinQMappingList(AsnEmlRouterNeIfEthQinQMappingList src)
    {
        copy(src);
    }
}
