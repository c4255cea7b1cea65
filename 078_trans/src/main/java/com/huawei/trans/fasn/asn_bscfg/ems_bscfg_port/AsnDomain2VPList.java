/*
 * Typed list of domain-to-map pairings, returned as the available resource list in the
 * available-ports response.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDomain2VPList extends BaseFStructList<AsnDomain2VP>
{
    private static final long serialVersionUID = 1578211307869409234L;

    public AsnDomain2VPList()
    {
    }

    public AsnDomain2VPList(AsnDomain2VPList arg)
    {
        this.copy(arg);
    }
}
