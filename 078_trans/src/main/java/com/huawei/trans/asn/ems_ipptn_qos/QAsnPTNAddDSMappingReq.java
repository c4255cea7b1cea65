/*
 * Request record for adding a DS mapping. It holds user and NE ids, which start as null, plus the
 * mapping info and its apply-object list, which both start as empty objects.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNAddDSMappingReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnPTNQosDSMappingInfo oDSMappingInfo = new AsnPTNQosDSMappingInfo();

    public AsnPTNDSMappingApplyObjList oApplyObjList = new AsnPTNDSMappingApplyObjList();

    public QAsnPTNAddDSMappingReq() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNAddDSMappingReq(QAsnPTNAddDSMappingReq src) {
        super();
        copy(src);
    }

}
