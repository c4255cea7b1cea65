/*
 * Request to add one AsnPTNQosWfqPolicyInfo policy, shaped like AsnPTNAddCarPlcyReq with only the
 * policy type changed.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNAddWfqPlcyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosWfqPolicyInfo oPlcyInfo = new AsnPTNQosWfqPolicyInfo();

    public AsnPTNAddWfqPlcyReq() {
    }

    public AsnPTNAddWfqPlcyReq(AsnPTNAddWfqPlcyReq arg) {
        super.copy(arg);
    }

}
