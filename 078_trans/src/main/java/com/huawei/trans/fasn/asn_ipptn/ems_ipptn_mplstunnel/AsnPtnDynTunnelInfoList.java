/*
 * Typed BaseFStructList of AsnPtnDynTunnelInfo, used for both lists in
 * AsnPtnDnyTunnelIndexChangemeReq.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_mplstunnel;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPtnDynTunnelInfoList extends BaseFStructList<AsnPtnDynTunnelInfo> {
    public AsnPtnDynTunnelInfoList() {
    }

    public AsnPtnDynTunnelInfoList(AsnPtnDynTunnelInfoList other) {
        this.copy(other);
    }

    /**
     * Keep unchanged, or Java deserialization of lists stored under the old value fails.
     */
    private static final long serialVersionUID = -5240231430012569719L;
}
