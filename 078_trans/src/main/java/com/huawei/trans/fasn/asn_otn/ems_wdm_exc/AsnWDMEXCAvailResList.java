/*
 * Typed list of AsnWDMEXCAvailRes entries, the top level of a slot, port and path tree of
 * available resources.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCAvailResList extends BaseFStructList<AsnWDMEXCAvailRes> {
    private static final long serialVersionUID = 5613554649631333547L;

    public AsnWDMEXCAvailResList() {
        super();
    }

    public AsnWDMEXCAvailResList(AsnWDMEXCAvailResList arg) {
        copy(arg);
    }

}
