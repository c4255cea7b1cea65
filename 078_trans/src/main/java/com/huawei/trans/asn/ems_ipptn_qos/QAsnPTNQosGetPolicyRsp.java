/*
 * Get reply holding a result and the full AsnPTNQosPlcyInfo record. Both are instantiated with the
 * object, matching the add and modify replies field for field.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosGetPolicyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPlcyInfo oPlcyInfo = new AsnPTNQosPlcyInfo();

    public QAsnPTNQosGetPolicyRsp() {
    }

    public QAsnPTNQosGetPolicyRsp(QAsnPTNQosGetPolicyRsp src) {
        this.copy(src);
    }
}
