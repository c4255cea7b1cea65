/*
 * Request structure with BigInteger userID and neID, both null until set, plus a full
 * AsnPTNQosWredPolicyInfo block. This matches the type returned by AsnPTNGetWredPlcyDetailRsp.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

//消息对象——请求消息
@NiClass
public class AsnPTNModifyWredPlcyDetailReq extends BaseFStruct {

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
    public AsnPTNQosWredPolicyInfo oPlcyInfo = new AsnPTNQosWredPolicyInfo();

    /**
     * Only oPlcyInfo is allocated by its initializer; the IDs keep their null default.
     */
    public AsnPTNModifyWredPlcyDetailReq() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyWredPlcyDetailReq(AsnPTNModifyWredPlcyDetailReq origin) {
        // copy from origin runs after the implicit super() and the oPlcyInfo initializer.
        copy(origin);
    }
}
