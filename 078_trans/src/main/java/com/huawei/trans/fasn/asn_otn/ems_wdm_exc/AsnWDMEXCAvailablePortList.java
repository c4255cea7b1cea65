/*
 * Typed list of AsnWDMEXCAvailablePort entries used as portList in AsnWDMEXCAvailRes; a new list
 * can be filled from another through the copy constructor.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCAvailablePortList extends BaseFStructList<AsnWDMEXCAvailablePort> {
    private static final long serialVersionUID = -5149711874181247234L;

    public AsnWDMEXCAvailablePortList() {
        super();
    }

    public AsnWDMEXCAvailablePortList(AsnWDMEXCAvailablePortList arg) {
        copy(arg);
    }
}
