/*
 * Response record holding a result and a list of type QAsnPTNQosPwPolicyApplyObjList. Both start
 * as empty objects, and the copy constructor delegates to the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNGetPwPolicyApplyObjRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public QAsnPTNQosPwPolicyApplyObjList oApplyObjList = new QAsnPTNQosPwPolicyApplyObjList();

    public QAsnPTNGetPwPolicyApplyObjRsp() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetPwPolicyApplyObjRsp(QAsnPTNGetPwPolicyApplyObjRsp src) {
        super();
        copy(src);
    }
}
