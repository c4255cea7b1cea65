/*
 * Response structure with an AsnSingleReturn result and a single AsnPTNQosPortPolicyApplyObjList,
 * in contrast to the three lists carried by AsnPTNModifyPortPolicyApplyObjReq.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//消息对象——响应消息
@NiClass
public class AsnPTNModifyPortPolicyApplyObjRsp extends BaseFStruct {

    /**
     * 错误码
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 策略应用对象列表
     */
    public AsnPTNQosPortPolicyApplyObjList oApplyObjList = new AsnPTNQosPortPolicyApplyObjList();

    /**
     * The initializers allocate both result and oApplyObjList.
     */
    public AsnPTNModifyPortPolicyApplyObjRsp() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyPortPolicyApplyObjRsp(AsnPTNModifyPortPolicyApplyObjRsp origin) {
        // copy is applied from origin after the implicit super() and after the field initializers
        // have run.
        copy(origin);
    }
}
