/*
 * Typed list of AsnPTNVrfkey entries on BaseFStructList, used by both AsnPTNGetVrfIndexByIdReq and
 * AsnPTNGetVrfIndexdByIdRsp.
 */
package com.huawei.trans.fasn.asn_ipptn.ems_ipptn_l3vpn;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNVrfkeyList extends BaseFStructList<AsnPTNVrfkey> {
    public AsnPTNVrfkeyList() {
    }

    public AsnPTNVrfkeyList(AsnPTNVrfkeyList other) {
        this.copy(other);
    }

    /**
     * Changing this value breaks Java deserialization of lists serialized with the old one.
     */
    private static final long serialVersionUID = -4945625377893276473L;
}
