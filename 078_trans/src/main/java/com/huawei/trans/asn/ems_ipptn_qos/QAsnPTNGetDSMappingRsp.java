/*
 * Response record holding a result and one AsnPTNQosDSMappingInfo. Both are created as empty
 * objects at construction.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNGetDSMappingRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPTNQosDSMappingInfo oDSMappingInfo = new AsnPTNQosDSMappingInfo();

    public QAsnPTNGetDSMappingRsp() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetDSMappingRsp(QAsnPTNGetDSMappingRsp src) {
        super();
        copy(src);
    }
}
