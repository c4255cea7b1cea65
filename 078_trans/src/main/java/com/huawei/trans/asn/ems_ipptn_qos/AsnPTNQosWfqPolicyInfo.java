/*
 * Pairs a policy's base info with WFQ schedule weights and an error code. All three are created as
 * empty objects when the instance is built, so their fields can be set right after construction.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosWfqPolicyInfo extends BaseFStruct {

    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public AsnPTNQosWfqScheduleInfo oScheduleInfo = new AsnPTNQosWfqScheduleInfo();
    
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPTNQosWfqPolicyInfo() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosWfqPolicyInfo(AsnPTNQosWfqPolicyInfo src) {
        super();
        // Field initializers run after super() returns and before this call, so copy(src) works on
        // an instance whose three nested members are already non-null.
        copy(src);
    }

}
