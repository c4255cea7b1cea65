/*
 * Response to a multi-entry voltage calculation, holding per-entry results, PFE polarity strings
 * and an overall result. All three start as empty objects.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineCalcBUsVoltageRsp extends BaseFStruct {
    public AsnMarineBUVoltageReturnList buVoltageResultList = new AsnMarineBUVoltageReturnList();

    /**
     * 用于维护PFE极性,只有操作类型为新增/修改线路时才有效，并且需要严格按照配置的拓扑顺序来
     */
    public AsnPFEPolarityStrList pfePolarityList = new AsnPFEPolarityStrList();

    /**
     * The overall result is kept separate from the per-entry results in buVoltageResultList.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineCalcBUsVoltageRsp() {
    }

    public AsnMarineCalcBUsVoltageRsp(AsnMarineCalcBUsVoltageRsp original) {
        copy(original);
    }
}
