/*
 * Holds an install-all-CPs request as a framework struct: two BigInteger identifiers, a circuit
 * pack slot type list, an optional sub-slot type list and an AsnNVSList.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnInstallAllCPsReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnCircuitPackSlotTypeList circuitPackSlotTypeList = new AsnCircuitPackSlotTypeList();
    /**
     * Only this list starts null; the others are created empty, so a default-built request carries
     * it only once it is set.
     */
    @Optional(value = 0, tagClass = 2)
    public AsnSubCircuitPackSlotTypeList subCPSlotTypeList;
    public AsnNVSList nExAttribList = new AsnNVSList();

    public AsnInstallAllCPsReq() {
    }

    /**
     * Fills this instance from fp through the inherited copy method.
     */
    public AsnInstallAllCPsReq(AsnInstallAllCPsReq fp) {
        copy(fp);
    }
}
