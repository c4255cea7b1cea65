/*
 * Typed list of AsnWDMEXC cross-connections, used for singleXCList in AsnSetNGWDMAEXCReq and for
 * xcList in AsnSetNGWDMAEXCRsp.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCList extends BaseFStructList<AsnWDMEXC> {
    private static final long serialVersionUID = 8894492360129647749L;

    public AsnWDMEXCList() {
        super();
    }

    public AsnWDMEXCList(AsnWDMEXCList arg) {
        copy(arg);
    }
}
