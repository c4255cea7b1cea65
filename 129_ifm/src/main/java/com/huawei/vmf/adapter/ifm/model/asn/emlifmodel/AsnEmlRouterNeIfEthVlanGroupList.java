/*
 * Typed list of AsnEmlRouterNeIfEthVlanGroupInfo entries that backs the optional VLAN-group list
 * of AsnEmlRouterNeIfEthTermQinQInfo; its copy constructor passes the source to the inherited
 * copy.
 */
package com.huawei.vmf.adapter.ifm.model.asn.emlifmodel;

import com.huawei.u2020.frame.niclass.BaseFStructList;

public class AsnEmlRouterNeIfEthVlanGroupList extends BaseFStructList<AsnEmlRouterNeIfEthVlanGroupInfo>
{

    private static final long serialVersionUID = 5679658520628645726L;

    public AsnEmlRouterNeIfEthVlanGroupList()
    {
    }

    public AsnEmlRouterNeIfEthVlanGroupList(AsnEmlRouterNeIfEthVlanGroupList src)
    {
        copy(src);
    }
}
