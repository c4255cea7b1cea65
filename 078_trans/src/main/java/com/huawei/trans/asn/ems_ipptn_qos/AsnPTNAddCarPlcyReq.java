/*
 * Request to add one policy: unlike the list-based AsnPTNDelPlcyReq, it carries a single
 * AsnPTNQosCarPolicyInfo in oPlcyInfo, next to userID and neID.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNAddCarPlcyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosCarPolicyInfo oPlcyInfo = new AsnPTNQosCarPolicyInfo();

    public AsnPTNAddCarPlcyReq() {
    }

    public AsnPTNAddCarPlcyReq(AsnPTNAddCarPlcyReq arg) {
        super.copy(arg);
    }

}
