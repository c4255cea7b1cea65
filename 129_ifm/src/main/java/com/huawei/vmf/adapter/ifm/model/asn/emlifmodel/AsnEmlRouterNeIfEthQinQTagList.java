/*
 * Typed list of AsnEmlRouterNeIfEthQinQTagInfo entries that backs the optional tag list of
 * AsnEmlRouterNeIfEthTermQinQInfo; its copy constructor passes the source to the inherited copy.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlRouterNeIfEthQinQTagList extends BaseFStructList<AsnEmlRouterNeIfEthQinQTagInfo>
{

    private static final long serialVersionUID = -2944717747526759121L;

    public AsnEmlRouterNeIfEthQinQTagList()
    {
    }

    public AsnEmlRouterNeIfEthQinQTagList(AsnEmlRouterNeIfEthQinQTagList src)
    {
        copy(src);
    }
}
