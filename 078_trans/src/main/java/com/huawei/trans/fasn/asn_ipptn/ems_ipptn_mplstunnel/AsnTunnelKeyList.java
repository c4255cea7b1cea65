/*
 * Typed BaseFStructList of AsnTunnelKey entries.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTunnelKeyList extends BaseFStructList<AsnTunnelKey> {
    public AsnTunnelKeyList() {
    }

    public AsnTunnelKeyList(AsnTunnelKeyList other) {
        this.copy(other);
    }

    /**
     * Changing it makes lists serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 7315043771413671847L;
}
