/*
 * Identifies the port a policy applies to by slot, sub-slot and port id, with an error-return
 * holder.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosPortPolicyApplyObj extends BaseFStruct {
    public BigInteger iSlotID;// 槽位ID
    public BigInteger iSubSlotID;// 子卡槽位ID
    public BigInteger iPortID;// 主端口类型端口ID
    public AsnSingleReturn errCode;

    /**
     * Only errCode is allocated; the three ids start null until set.
     */
    public AsnPTNQosPortPolicyApplyObj() {
        errCode = new AsnSingleReturn();

    }

    public AsnPTNQosPortPolicyApplyObj(AsnPTNQosPortPolicyApplyObj data) {
        this();
        copy(data);
    }
}
