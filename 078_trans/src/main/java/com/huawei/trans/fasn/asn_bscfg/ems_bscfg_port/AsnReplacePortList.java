/*
 * Typed list of replacement settings, returned by the replace-port query as its replacement list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_port;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnReplacePortList extends BaseFStructList<AsnReplacePort>
{
    private static final long serialVersionUID = 6576885395792803164L;

    public AsnReplacePortList()
    {
    }

    public AsnReplacePortList(AsnReplacePortList arg)
    {
        this.copy(arg);
    }
}
