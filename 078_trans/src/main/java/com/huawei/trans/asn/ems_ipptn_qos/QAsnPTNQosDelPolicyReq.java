/*
 * Delete request that names its policies through a list, oPlcyBaseList, which starts as a freshly
 * constructed instance. The two BigInteger identifiers stay null until set.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQosDelPolicyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosPlcyBaseInfoList oPlcyBaseList = new AsnPTNQosPlcyBaseInfoList();

    public QAsnPTNQosDelPolicyReq() {
    }

    public QAsnPTNQosDelPolicyReq(QAsnPTNQosDelPolicyReq src) {
        this.copy(src);
    }
}
