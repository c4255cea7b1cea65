/*
 * Reply to a policy add, holding a result and the policy record, each allocated at construction.
 * The copy constructor passes the source to the inherited copy method.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosAddPolicyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPlcyInfo oPlcyInfo = new AsnPTNQosPlcyInfo();

    public QAsnPTNQosAddPolicyRsp() {
    }

    public QAsnPTNQosAddPolicyRsp(QAsnPTNQosAddPolicyRsp src) {
        this.copy(src);
    }
}
