/*
 * Combines a policy's base info with WRR schedule weights and an error code. All three members
 * start as fresh empty objects, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosWrrPolicyInfo extends BaseFStruct {

    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public AsnPTNQosWrrScheduleInfo oScheduleInfo = new AsnPTNQosWrrScheduleInfo();

    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPTNQosWrrPolicyInfo() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosWrrPolicyInfo(AsnPTNQosWrrPolicyInfo src) {
        super();
        copy(src);
    }

}
