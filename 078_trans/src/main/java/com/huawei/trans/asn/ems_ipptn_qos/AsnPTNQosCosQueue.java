/*
 * Describes one class-of-service queue. It holds the queue type, an optional adjust flag and
 * weight, a bandwidth-limit choice with committed and peak rates and bursts, a tail-discard value,
 * a WRED id and name, and an error-return holder.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnPTNQosCosQueue extends BaseFStruct {
    public AsnPTNQosCosQueueEnum iCosType;// 队列类型
    /**
     * The two optional fields use tag values 0 and 1.
     */
    @Optional(tagClass = 2, value = 0)
    // COS队列调整是否使能
    public BigInteger poiNewAdjustPolicy;
    @Optional(tagClass = 2, value = 1)
    // 策略权重
    public BigInteger poiPolicyWeight;
    public AsnPTNQosBandwidthLimitEnum isBindwidthLimit;// 是否采用带宽限制
    public BigInteger iCIR;// 承诺信息带宽，单位 kbit/s
    public BigInteger iCBS;// 承诺突发尺寸，单位是k字节
    public BigInteger iPIR;// 峰值信息带宽，单位 kbit/s
    public BigInteger iPBS;// 峰值突发尺寸，单位是k字节
    public BigInteger iTrailDiscard;// 拖尾丢弃
    public BigInteger iWredID;// WRED ID
    public byte[] strWredName;// WRED名称
    public AsnSingleReturn errCode;

    /**
     * Only the two enum holders and errCode are allocated; every BigInteger field and strWredName
     * stay null until set.
     */
    public AsnPTNQosCosQueue() {
        iCosType = new AsnPTNQosCosQueueEnum();
        isBindwidthLimit = new AsnPTNQosBandwidthLimitEnum();
        errCode = new AsnSingleReturn();

    }

    public AsnPTNQosCosQueue(AsnPTNQosCosQueue data) {
        this();
        copy(data);
    }
}
