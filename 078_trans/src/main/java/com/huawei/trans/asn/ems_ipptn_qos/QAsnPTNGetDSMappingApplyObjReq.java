/*
 * Request record for the apply objects of one DS mapping. It has the same shape as
 * QAsnPTNGetDSMappingReq: user and NE ids that start as null and a single mapping base.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNGetDSMappingApplyObjReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnPTNQosMappingBase oDSMappingBase = new AsnPTNQosMappingBase();

    public QAsnPTNGetDSMappingApplyObjReq() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetDSMappingApplyObjReq(QAsnPTNGetDSMappingApplyObjReq src) {
        super();
        copy(src);
    }
}
