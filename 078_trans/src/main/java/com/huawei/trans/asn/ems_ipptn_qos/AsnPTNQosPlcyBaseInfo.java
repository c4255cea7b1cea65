/*
 * Holds the common part of a policy: its type, id and name, optional WFQ and WRR ids and names, an
 * optional classifier-share flag, and an error-return holder.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosPlcyBaseInfo extends BaseFStruct {
    public AsnPTNQosPolicyTypeEnum iType;// 策略类型
    public BigInteger iPlcyID;// 策略ID
    public byte[] strPolicyName;// 策略名称
    /**
     * The five optional fields use tag values 0 to 4 in declaration order and start null,
     * poiClassifierShare included, because unlike iType it is not allocated by the constructor.
     */
    @Optional(tagClass = 2, value = 0)
    // wfqID
    public BigInteger poiWfqID;
    @Optional(tagClass = 2, value = 1)
    // wfq名称
    public byte[] postrWfqName;
    @Optional(tagClass = 2, value = 2)
    // wrrID
    public BigInteger poiWrrID;
    @Optional(tagClass = 2, value = 3)
    // wrr名称
    public byte[] postrWrrName;
    @Optional(tagClass = 2, value = 4)
    // 分类器共享，DISABLE(1)是不共享，ENABLE(2)共享
    public AsnPTNQosClassifierShareEnum poiClassifierShare;
    public AsnSingleReturn errCode;

    /**
     * Allocates only iType and errCode; iPlcyID and strPolicyName also start null.
     */
    public AsnPTNQosPlcyBaseInfo() {

        iType = new AsnPTNQosPolicyTypeEnum();// 策略类型
        errCode = new AsnSingleReturn();

    }

    public AsnPTNQosPlcyBaseInfo(AsnPTNQosPlcyBaseInfo data) {
        this();
        copy(data);
    }
}
