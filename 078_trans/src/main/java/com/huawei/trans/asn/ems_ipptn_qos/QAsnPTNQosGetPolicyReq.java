/*
 * Get request keyed by a single AsnPTNQosPlcyBaseInfo, not a list as in the delete request. userID
 * and neID are BigInteger and null until set.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQosGetPolicyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public QAsnPTNQosGetPolicyReq() {
    }

    public QAsnPTNQosGetPolicyReq(QAsnPTNQosGetPolicyReq src) {
        this.copy(src);
    }
}
