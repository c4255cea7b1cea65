/*
 * Request to add one AsnPTNQosWredPolicyInfo policy, carried in oPlcyInfo next to userID and neID,
 * which start null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNAddWredPlcyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosWredPolicyInfo oPlcyInfo = new AsnPTNQosWredPolicyInfo();

    public AsnPTNAddWredPlcyReq() {
    }

    public AsnPTNAddWredPlcyReq(AsnPTNAddWredPlcyReq arg) {
        super.copy(arg);
    }

}
