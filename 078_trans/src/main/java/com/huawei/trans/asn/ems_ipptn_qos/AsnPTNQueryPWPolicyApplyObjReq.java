/*
 * Request record for a PW policy's apply objects. The user, NE and mission identifiers are
 * BigIntegers that start as null, and the policy base info starts as an empty object.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQueryPWPolicyApplyObjReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public BigInteger iMissionID;

    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();


    public AsnPTNQueryPWPolicyApplyObjReq() {

    }


    /**
     * @param src - old value
     */
    public AsnPTNQueryPWPolicyApplyObjReq(AsnPTNQueryPWPolicyApplyObjReq src) {
        super();
        copy(src);
    }
}
