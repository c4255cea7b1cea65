/*
 * Request to add one AsnPTNQosWrrPolicyInfo policy; userID and neID start null, while oPlcyInfo
 * starts as an empty record.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNAddWrrPlcyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosWrrPolicyInfo oPlcyInfo = new AsnPTNQosWrrPolicyInfo();

    public AsnPTNAddWrrPlcyReq() {
    }

    public AsnPTNAddWrrPlcyReq(AsnPTNAddWrrPlcyReq arg) {
        super.copy(arg);
    }

}
