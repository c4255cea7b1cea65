/*
 * Request record for one DS mapping. User and NE ids start as null, and the single mapping base
 * that selects the mapping starts as an empty object.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNGetDSMappingReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public AsnPTNQosMappingBase oDSMappingBase = new AsnPTNQosMappingBase();

    public QAsnPTNGetDSMappingReq() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNGetDSMappingReq(QAsnPTNGetDSMappingReq src) {
        super();
        copy(src);
    }

}
