/*
 * Input parameters for a single BU voltage calculation: user, force switch, fault type, control
 * unit, optional fault length, line and BU attributes. Copying goes through the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能描述：输入参数
 *
 */
@NiClass
public class AsnMarineCalcBUVoltageReq extends BaseFStruct {
    public BigInteger userID = null;

    public BigInteger forceSwitch = null;

    /**
     * 故障类型：0-PFE,1-BU
     */
    public BigInteger faultType = null;

    /**
     * 故障控制单元：0-A，1-B，2-ALL
     */
    public BigInteger controlUnit = null;

    /**
     * 故障距离，可选
     * 故障类型字段选择PFE
     */
    public BigInteger faultLength = null;

    public BigInteger lineID = null;

    /**
     * BU属性信息
     */
    public AsnMarineBU marineBU = new AsnMarineBU();

    /**
     * All fields start null except marineBU, which starts as an empty object. faultLength may stay
     * null.
     */
    public AsnMarineCalcBUVoltageReq() {

    }

    public AsnMarineCalcBUVoltageReq(AsnMarineCalcBUVoltageReq original) {
        copy(original);
    }
}
