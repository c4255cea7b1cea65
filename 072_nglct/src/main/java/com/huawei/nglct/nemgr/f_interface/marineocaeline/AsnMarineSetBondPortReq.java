/*
 * Pairs lineId, neId and userId with an ASE structure, an OCM structure and a PDU list, as an
 * @NiClass structure. These are the same three nested types that AsnMarineQueryBondPortRsp
 * carries.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineSetBondPortReq extends BaseFStruct {
    public BigInteger lineId;
    public BigInteger neId;
    public BigInteger userId;
    public AsnMarineBondPortASEStruct aseStruct;
    public AsnMarineBondPortOCMStruct ocmStruct;
    public AsnMarineBondPortPDUList pduList;

    public AsnMarineSetBondPortReq() {
        // Only the three nested members are created here. The three IDs start null.
        aseStruct = new AsnMarineBondPortASEStruct();
        ocmStruct = new AsnMarineBondPortOCMStruct();
        pduList = new AsnMarineBondPortPDUList();
    }
}
