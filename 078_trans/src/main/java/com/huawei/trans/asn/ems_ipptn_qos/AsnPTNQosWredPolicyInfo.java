/*
 * Combines a policy's base info with a WRED drop-attribute block and an error code. Each of the
 * three is created as an empty object at construction, and the copy constructor fills them from
 * src.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosWredPolicyInfo extends BaseFStruct {

    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public AsnPTNQosWredDropAttribute oDropAttribute = new AsnPTNQosWredDropAttribute();
    
    public AsnSingleReturn errCode = new AsnSingleReturn();

    public AsnPTNQosWredPolicyInfo() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQosWredPolicyInfo(AsnPTNQosWredPolicyInfo src) {
        super();
        copy(src);
    }

}
