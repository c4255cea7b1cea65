/*
 * Response structure with an AsnSingleReturn result and an AsnPTNQosWfqPolicyInfo block. It uses
 * the same field types as AsnPTNGetWfqPlcyDetailRsp.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//消息对象——响应消息
@NiClass
public class AsnPTNModifyWfqPlcyDetailRsp extends BaseFStruct {

    /**
     * 错误码
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 策略信息
     */
    public AsnPTNQosWfqPolicyInfo oPlcyInfo = new AsnPTNQosWfqPolicyInfo();

    /**
     * After super(), the initializers allocate result and oPlcyInfo.
     */
    public AsnPTNModifyWfqPlcyDetailRsp() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyWfqPlcyDetailRsp(AsnPTNModifyWfqPlcyDetailRsp origin) {
        // copy is applied from origin once both nested members exist.
        copy(origin);
    }
}
