/*
 * Typed list of AsnEthPtnSrvQos entries, each carrying its own error code.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_ethsrv;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnEthPtnSrvQosList
        extends BaseFStructList<AsnEthPtnSrvQos>
{
    /**
     * Serialization version identifier for this list type, kept fixed.
     */
    private static final long serialVersionUID = 7200620734391737129L;
    
    public AsnEthPtnSrvQosList()
    {
    }

    public AsnEthPtnSrvQosList(AsnEthPtnSrvQosList arg)
    {
        copy(arg);
    }
    
}
