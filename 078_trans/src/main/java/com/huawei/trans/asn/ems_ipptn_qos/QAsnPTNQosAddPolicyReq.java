/*
 * Request for adding a policy. userID and neID are null until assigned, and oPlcyInfo begins as a
 * new AsnPTNQosPlcyInfo rather than null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQosAddPolicyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosPlcyInfo oPlcyInfo = new AsnPTNQosPlcyInfo();

    public QAsnPTNQosAddPolicyReq() {
    }

    public QAsnPTNQosAddPolicyReq(QAsnPTNQosAddPolicyReq src) {
        this.copy(src);
    }
}
