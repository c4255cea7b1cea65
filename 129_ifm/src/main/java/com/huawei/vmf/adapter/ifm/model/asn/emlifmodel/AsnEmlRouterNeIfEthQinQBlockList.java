/*
 * Typed list of AsnEmlRouterNeIfEthQinQBlock entries that backs the optional block list of
 * AsnEmlRouterNeIfEthTermQinQInfo; its copy constructor passes the source to the inherited copy.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlRouterNeIfEthQinQBlockList extends BaseFStructList<AsnEmlRouterNeIfEthQinQBlock>
{

    private static final long serialVersionUID = 6496610139094569452L;

    public AsnEmlRouterNeIfEthQinQBlockList()
    {
    }

    public AsnEmlRouterNeIfEthQinQBlockList(AsnEmlRouterNeIfEthQinQBlockList src)
    {
        copy(src);
    }
}
