/*
 * Holds one entry of AsnInstallSubCPResultList, pairing a return result with a sub-slot type. Both
 * fields start as empty objects, so neither is null after default construction.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnInstallSubCPResult extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnSubCircuitPackSlotType failSubCP = new AsnSubCircuitPackSlotType();


    public AsnInstallSubCPResult() {
    }

    public AsnInstallSubCPResult(AsnInstallSubCPResult fp) {
        copy(fp);
    }
}
