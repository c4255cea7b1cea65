/*
 * Pairs a policy's base record with its rate record and an error-return holder; the no-arg
 * constructor allocates all three, so none starts null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosCarPolicyInfo extends BaseFStruct {
    public AsnPTNQosPlcyBaseInfo oPlcyBase;// 策略基本信息
    public AsnPTNQosCarInfo oCarInfo;// 策略流量信息
    public AsnSingleReturn errCode;

    public AsnPTNQosCarPolicyInfo() {
        oPlcyBase = new AsnPTNQosPlcyBaseInfo();// 策略基本信息
        oCarInfo = new AsnPTNQosCarInfo();// 策略流量信息
        errCode = new AsnSingleReturn();
    }

    /**
     * Runs this() first so the members exist before the inherited copy receives data.
     */
    public AsnPTNQosCarPolicyInfo(AsnPTNQosCarPolicyInfo data) {
        this();
        copy(data);
    }
}
