/*
 * Identifies the pseudowire a policy applies to by local id, signalling type, wire type, service
 * direction and actual direction, all as BigInteger.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosPWPolicyApplyObj extends BaseFStruct {
    public BigInteger iPWID;// 本端PWID
    public BigInteger iSignalType;// PW的信令类型
    public BigInteger iPWType;// PW的伪线类型
    public BigInteger iPWDrection;// PW的业务方向
    public BigInteger iActDrection;// 真实方向

    public AsnPTNQosPWPolicyApplyObj() {

    }

    /**
     * Skipping this() changes nothing here because the no-arg constructor is empty, so all five
     * fields are left as copy sets them.
     */
    public AsnPTNQosPWPolicyApplyObj(AsnPTNQosPWPolicyApplyObj data) {
        copy(data);
    }
}
