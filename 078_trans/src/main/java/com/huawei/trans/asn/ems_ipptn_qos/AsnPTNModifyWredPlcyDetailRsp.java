/*
 * Response structure holding an AsnSingleReturn result and an AsnPTNQosWredPolicyInfo block. Its
 * member types are identical to those of AsnPTNGetWredPlcyDetailRsp.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//消息对象——响应消息
@NiClass
public class AsnPTNModifyWredPlcyDetailRsp extends BaseFStruct {

    /**
     * 错误码
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 策略信息
     */
    public AsnPTNQosWredPolicyInfo oPlcyInfo = new AsnPTNQosWredPolicyInfo();

    /**
     * The initializers allocate result and oPlcyInfo right after super() returns.
     */
    public AsnPTNModifyWredPlcyDetailRsp() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyWredPlcyDetailRsp(AsnPTNModifyWredPlcyDetailRsp origin) {
        // The inherited copy is applied from origin onto members that already exist.
        copy(origin);
    }
}
