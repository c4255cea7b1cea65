/*
 * Reply to the generate request: result plus qosPlcyBaseInfoList, which starts as an empty list,
 * as in the request.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNGenerateGlobalQosProfileRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPlcyBaseInfoList qosPlcyBaseInfoList = new AsnPTNQosPlcyBaseInfoList();

    public AsnPTNGenerateGlobalQosProfileRsp() {
    }

    public AsnPTNGenerateGlobalQosProfileRsp(AsnPTNGenerateGlobalQosProfileRsp arg) {
        super.copy(arg);
    }

}
