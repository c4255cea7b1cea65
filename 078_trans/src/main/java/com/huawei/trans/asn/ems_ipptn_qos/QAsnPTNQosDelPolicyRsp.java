/*
 * Returns the delete outcome as a result plus oPlcyBaseList. Both are created eagerly, so callers
 * can read them on a fresh instance without a null check.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQosDelPolicyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPlcyBaseInfoList oPlcyBaseList = new AsnPTNQosPlcyBaseInfoList();

    public QAsnPTNQosDelPolicyRsp() {
    }

    public QAsnPTNQosDelPolicyRsp(QAsnPTNQosDelPolicyRsp src) {
        this.copy(src);
    }
}
