/*
 * Request record for a port policy's apply objects. User and NE ids start as null, and the policy
 * base info that selects the policy starts as an empty object.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNGetPortPolicyApplyObjReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public QAsnPTNGetPortPolicyApplyObjReq() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetPortPolicyApplyObjReq(QAsnPTNGetPortPolicyApplyObjReq src) {
        super();
        copy(src);
    }

}
