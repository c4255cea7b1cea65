/*
 * Carries a DS-mapping modify request: userID and neID stay null until assigned, while
 * oDSMappingInfo starts as a freshly built record.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNModifyDSMappingReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosDSMappingInfo oDSMappingInfo = new AsnPTNQosDSMappingInfo();

    public QAsnPTNModifyDSMappingReq() {
    }

    public QAsnPTNModifyDSMappingReq(QAsnPTNModifyDSMappingReq src) {
        this.copy(src);
    }
}
