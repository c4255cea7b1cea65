/*
 * Request structure carrying BigInteger userID and neID, both null until assigned, and a full
 * AsnPTNQosCarPolicyInfo block. This is the same policy type that AsnPTNGetCarPlcyDetailRsp
 * returns.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//消息对象——请求消息
@NiClass
public class AsnPTNModifyCarPlcyDetailReq extends BaseFStruct {

    /**
     * 用户ID
     */
    public BigInteger userID;
    /**
     * 网元ID
     */
    public BigInteger neID;
    /**
     * 策略信息
     */
    public AsnPTNQosCarPolicyInfo oPlcyInfo = new AsnPTNQosCarPolicyInfo();

    /**
     * The initializer creates oPlcyInfo, so callers can fill its members directly without
     * allocating it first.
     */
    public AsnPTNModifyCarPlcyDetailReq() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyCarPlcyDetailReq(AsnPTNModifyCarPlcyDetailReq origin) {
        // The inherited copy runs on top of an already allocated oPlcyInfo, after the implicit
        // super() call.
        copy(origin);
    }
}
