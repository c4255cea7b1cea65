/*
 * Typed BaseFStructList of AsnDelMA entries, shared by AsnDelMAReq and AsnDelMARsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_oam;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDelMAList extends BaseFStructList<AsnDelMA> {
    public AsnDelMAList() {
    }

    public AsnDelMAList(AsnDelMAList other) {
        this.copy(other);
    }

    /**
     * Changing it breaks deserialization of lists serialized earlier.
     */
    private static final long serialVersionUID = -5396791746012050414L;
}
