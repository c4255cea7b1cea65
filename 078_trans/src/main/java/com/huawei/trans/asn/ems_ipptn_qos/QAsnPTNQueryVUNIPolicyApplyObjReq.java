/*
 * VUNI apply-object query request. Like the get request, it is keyed by one AsnPTNQosPlcyBaseInfo,
 * alongside userID and neID, which stay null until set.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQueryVUNIPolicyApplyObjReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public QAsnPTNQueryVUNIPolicyApplyObjReq() {
    }

    public QAsnPTNQueryVUNIPolicyApplyObjReq(QAsnPTNQueryVUNIPolicyApplyObjReq src) {
        this.copy(src);
    }
}
