/*
 * Modify request with the same three fields as the add request: userID, neID and an eagerly
 * created oPlcyInfo. Only the class type tells the two apart.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQosModifyPolicyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosPlcyInfo oPlcyInfo = new AsnPTNQosPlcyInfo();

    public QAsnPTNQosModifyPolicyReq() {
    }

    public QAsnPTNQosModifyPolicyReq(QAsnPTNQosModifyPolicyReq src) {
        this.copy(src);
    }
}
