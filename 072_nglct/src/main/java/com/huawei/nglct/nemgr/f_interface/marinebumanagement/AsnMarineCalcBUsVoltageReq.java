/*
 * Request for calculating several voltages at once: a user ID and an entry list. The list is
 * created empty, so entries can be added without creating it first.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMarineCalcBUsVoltageReq extends BaseFStruct {
    public BigInteger userID = null;

    public AsnMarineBUVoltageList buVoltageList = new AsnMarineBUVoltageList();

    public AsnMarineCalcBUsVoltageReq() {

    }

    public AsnMarineCalcBUsVoltageReq(AsnMarineCalcBUsVoltageReq original) {
        copy(original);
    }
}
