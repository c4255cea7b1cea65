/*
 * Typed list of modification entries, carried by the create request alongside the port information
 * list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyPortList extends BaseFStructList<AsnModifyPort>
{
    private static final long serialVersionUID = -7467091709022200730L;

    public AsnModifyPortList()
    {
    }

    public AsnModifyPortList(AsnModifyPortList arg)
    {
        this.copy(arg);
    }
}
