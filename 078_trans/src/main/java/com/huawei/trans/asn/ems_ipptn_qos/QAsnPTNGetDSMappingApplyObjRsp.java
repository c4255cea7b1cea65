/*
 * Response record holding a result and a list of QAsnPTNDSMappingApplyObj entries. Both are
 * created empty, so an empty list can be returned as it stands.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNGetDSMappingApplyObjRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public QAsnPTNDSMappingApplyObjList oApplyObjList = new QAsnPTNDSMappingApplyObjList();

    public QAsnPTNGetDSMappingApplyObjRsp() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetDSMappingApplyObjRsp(QAsnPTNGetDSMappingApplyObjRsp src) {
        super();
        copy(src);
    }

}
