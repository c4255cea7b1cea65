/*
 * Bundles one AsnWDMEXC with an AsnSlotIDList named xcDBlist, so a cross-connection travels
 * together with a list of slot ids; both parts start as new objects.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnWDMEXCandXCBD extends BaseFStruct {
    public AsnWDMEXC xc = new AsnWDMEXC();
    public AsnSlotIDList xcDBlist = new AsnSlotIDList();

    public AsnWDMEXCandXCBD() {
        super();
    }
    
    public AsnWDMEXCandXCBD(AsnWDMEXCandXCBD arg) {
        copy(arg);
    }
}
