/*
 * Pairs an AsnSingleReturn result with an AsnPTNQosDSMappingInfo record. Both are built at
 * construction, so a fresh instance holds no null in either field.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNModifyDSMappingRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosDSMappingInfo oDSMappingInfo = new AsnPTNQosDSMappingInfo();

    public QAsnPTNModifyDSMappingRsp() {
    }

    public QAsnPTNModifyDSMappingRsp(QAsnPTNModifyDSMappingRsp src) {
        this.copy(src);
    }
}
