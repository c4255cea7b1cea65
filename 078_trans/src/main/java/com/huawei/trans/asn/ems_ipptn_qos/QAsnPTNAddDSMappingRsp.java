/*
 * Response record with the same mapping-info and apply-list member types as
 * QAsnPTNAddDSMappingReq, plus a result. All three members are created empty at construction.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNAddDSMappingRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPTNQosDSMappingInfo oDSMappingInfo = new AsnPTNQosDSMappingInfo();

    public AsnPTNDSMappingApplyObjList oApplyObjList = new AsnPTNDSMappingApplyObjList();

    public QAsnPTNAddDSMappingRsp() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNAddDSMappingRsp(QAsnPTNAddDSMappingRsp src) {
        super();
        copy(src);
    }
}
