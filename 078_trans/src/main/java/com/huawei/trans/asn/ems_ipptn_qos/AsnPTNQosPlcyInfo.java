/*
 * Combines a policy's base record with an optional list of queues and an optional list of
 * classifiers, plus an error-return holder.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnPTNQosPlcyInfo extends BaseFStruct {
    public AsnPTNQosPlcyBaseInfo oPlcyBase;// 策略基本信息
    @Optional(tagClass = 2, value = 0)
    // 队列列表
    public AsnPTNQosCosQueueList poCosQueueList;
    @Optional(tagClass = 2, value = 1)
    // 分类器列表
    public AsnPTNQosTrafficClassifierList poClassifierList;
    public AsnSingleReturn errCode;

    /**
     * Only oPlcyBase and errCode are allocated; both optional lists stay null, so callers must
     * check them before iterating.
     */
    public AsnPTNQosPlcyInfo() {

        oPlcyBase = new AsnPTNQosPlcyBaseInfo();// 策略基本信息
        errCode = new AsnSingleReturn();

    }

    public AsnPTNQosPlcyInfo(AsnPTNQosPlcyInfo data) {
        this();
        copy(data);
    }
}
