/*
 * Response record holding a result and a list of port-policy apply objects of type
 * QAsnPTNQosPortPolicyApplyObjList. Both start empty, and the copy constructor fills them from
 * src.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNGetPortPolicyApplyObjRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public QAsnPTNQosPortPolicyApplyObjList oApplyObjList = new QAsnPTNQosPortPolicyApplyObjList();


    public QAsnPTNGetPortPolicyApplyObjRsp() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetPortPolicyApplyObjRsp(QAsnPTNGetPortPolicyApplyObjRsp src) {
        super();
        copy(src);
    }
}
