/*
 * Modify reply whose fields match the add and get replies: an AsnSingleReturn result and an
 * AsnPTNQosPlcyInfo. Both are non-null on a fresh instance.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosModifyPolicyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPlcyInfo oPlcyInfo = new AsnPTNQosPlcyInfo();

    public QAsnPTNQosModifyPolicyRsp() {
    }

    public QAsnPTNQosModifyPolicyRsp(QAsnPTNQosModifyPolicyRsp src) {
        this.copy(src);
    }
}
