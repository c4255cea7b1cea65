/*
 * Typed list of AsnPathResult entries that AsnGetTTIRsp carries as errDetail. The copy constructor
 * builds it from another list through the inherited copy.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_tti;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * message type AsnPathResultList
 */
@NiClass
public class AsnPathResultList extends BaseFStructList<AsnPathResult>{
    private static final long serialVersionUID = 8532802573126972465L;

    public AsnPathResultList() {
    }

    public AsnPathResultList(final AsnPathResultList arg) {
        this.copy(arg);
    }
}
