/*
 * Typed list of AsnWDMEXCResult entries, used as failXCList in AsnSetNGWDMAEXCRsp; the copy
 * constructor fills a new list from arg.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCResultList extends BaseFStructList<AsnWDMEXCResult> {
    private static final long serialVersionUID = 6261254808507264435L;

    public AsnWDMEXCResultList() {
        super();
    }

    public AsnWDMEXCResultList(AsnWDMEXCResultList arg) {
        copy(arg);
    }

}
