/*
 * VUNI query reply holding a result and a QAsnPTNQosVUNIPolicyApplyObjList, both created at
 * construction. Its entries carry no error code of their own, so result is the reply's only status
 * field.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNQueryVUNIPolicyApplyObjRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public QAsnPTNQosVUNIPolicyApplyObjList oApplyObjList = new QAsnPTNQosVUNIPolicyApplyObjList();

    public QAsnPTNQueryVUNIPolicyApplyObjRsp() {
    }

    public QAsnPTNQueryVUNIPolicyApplyObjRsp(QAsnPTNQueryVUNIPolicyApplyObjRsp src) {
        this.copy(src);
    }
}
