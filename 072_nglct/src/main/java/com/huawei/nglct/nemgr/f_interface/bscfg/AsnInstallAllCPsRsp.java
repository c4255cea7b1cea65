/*
 * Holds the reply to the install-all-CPs request: an overall return result, a firstInvalidCP slot
 * type and an optional list of per-sub-CP results.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnInstallAllCPsRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnCircuitPackSlotType firstInvalidCP = new AsnCircuitPackSlotType();
    /**
     * Stays null unless set, while result and firstInvalidCP start as empty objects.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnInstallSubCPResultList installSubCPRstList;

    public AsnInstallAllCPsRsp() {
    }

    public AsnInstallAllCPsRsp(AsnInstallAllCPsRsp fp) {
        copy(fp);
    }
}
