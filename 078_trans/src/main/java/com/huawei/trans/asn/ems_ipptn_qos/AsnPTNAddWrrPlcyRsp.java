/*
 * Reply to the Wrr add request, pairing result with the returned AsnPTNQosWrrPolicyInfo in
 * oPlcyInfo.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNAddWrrPlcyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosWrrPolicyInfo oPlcyInfo = new AsnPTNQosWrrPolicyInfo();

    public AsnPTNAddWrrPlcyRsp() {
    }

    public AsnPTNAddWrrPlcyRsp(AsnPTNAddWrrPlcyRsp arg) {
        super.copy(arg);
    }

}
