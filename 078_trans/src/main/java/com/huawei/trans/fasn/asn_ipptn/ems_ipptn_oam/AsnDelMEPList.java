/*
 * Typed BaseFStructList of AsnDelMEP entries used by AsnDelMEPReq and AsnDelMEPRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelMEPList extends BaseFStructList<AsnDelMEP> {
    public AsnDelMEPList() {
    }

    public AsnDelMEPList(AsnDelMEPList other) {
        this.copy(other);
    }

    /**
     * Keep fixed so lists serialized earlier still deserialize.
     */
    private static final long serialVersionUID = 889452860777163913L;
}
