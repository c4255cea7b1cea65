/*
 * Output of a single voltage calculation: the computed voltage, null until set, and a result
 * object that is created empty. Copying is inherited.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能描述：输出参数
 *
 */
@NiClass
public class AsnMarineCalcBUVoltageRsp extends BaseFStruct {
    public BigInteger voltage = null;

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineCalcBUVoltageRsp() {

    }

    public AsnMarineCalcBUVoltageRsp(AsnMarineCalcBUVoltageRsp original) {
        copy(original);
    }
}
