/*
 * Structure that combines a policy base block, an AsnPTNQosATMTrafficInfo traffic block and an
 * AsnSingleReturn errCode. Each of the three is created by its initializer, so none of them is
 * null on a new instance. This lets a result code travel with each policy entry.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ATM流控策略结构
 */
@NiClass
public class AsnPTNQosATMPolicyInfo extends BaseFStruct {

    /**
     * 策略基本信息
     */
    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();
    /**
     * 流量描述信息
     */
    public AsnPTNQosATMTrafficInfo oATMTrafficInfo = new AsnPTNQosATMTrafficInfo();
    /**
     * 错误码
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();

    /**
     * super() runs first, then the initializers allocate oPlcyBase, oATMTrafficInfo and errCode.
     */
    public AsnPTNQosATMPolicyInfo() {
        super();
    }

    /**
     *深拷贝构造函数
     */
    public AsnPTNQosATMPolicyInfo(AsnPTNQosATMPolicyInfo origin) {
        // The inherited copy is applied from origin after all three nested members have been
        // allocated.
        copy(origin);
    }
}
