/*
 * Response structure returning an AsnSingleReturn result and one AsnPTNDSMappingApplyObjList. The
 * matching request carries three lists of that type, while this response holds only the single
 * oApplyObjList.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

//消息对象——响应消息
@NiClass
public class AsnPTNModifyDSMappingApplyObjRsp extends BaseFStruct {

    /**
     * 错误码
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    /**
     * 接口列表
     */
    public AsnPTNDSMappingApplyObjList oApplyObjList = new AsnPTNDSMappingApplyObjList();

    /**
     * The initializers allocate result and oApplyObjList, so neither one is null after
     * construction.
     */
    public AsnPTNModifyDSMappingApplyObjRsp() {
        super();
    }

    /**
     *Deep copy construct
     */
    public AsnPTNModifyDSMappingApplyObjRsp(AsnPTNModifyDSMappingApplyObjRsp origin) {
        // The implicit super() and the field initializers run first, and only then is the
        // inherited copy applied from origin.
        copy(origin);
    }
}
