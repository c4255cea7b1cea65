/*
 * Groups a lineId with one AsnMarineBondPortASEStruct, one AsnMarineBondPortOCMStruct, an
 * AsnMarineBondPortPDUList and an AsnSingleReturnList result, as an @NiClass structure on
 * BaseFStruct.
 */
package com.huawei.nglct.nemgr.f_interface.marineocaeline;

import com.huawei.nglct.nemgr.f_interface.marinetestmgr.AsnSingleReturnList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineQueryBondPortRsp extends BaseFStruct  {
    public BigInteger lineId;
    public AsnMarineBondPortASEStruct bondPortASEStruct;
    public AsnMarineBondPortOCMStruct bondPortOCMStruct;
    public AsnMarineBondPortPDUList bondPortPDUList;
    public AsnSingleReturnList result;

    //构造函数
    public AsnMarineQueryBondPortRsp() {
        // All four nested members are created here, so a fresh instance has no null
        // sub-structures. Only lineId stays null until it is set.
        bondPortASEStruct = new AsnMarineBondPortASEStruct();
        bondPortOCMStruct = new AsnMarineBondPortOCMStruct();
        bondPortPDUList = new AsnMarineBondPortPDUList();
        result = new AsnSingleReturnList();
    }
}
