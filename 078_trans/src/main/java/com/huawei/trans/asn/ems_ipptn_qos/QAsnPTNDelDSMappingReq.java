/*
 * Request record for deleting DS mappings. It holds user, NE and mission ids, which start as null,
 * and a list of mapping bases, which starts empty, so several mappings can be named in one
 * request.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNDelDSMappingReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public BigInteger iMissionID;

    public AsnPTNQosMappingBaseList oDSMapBaseList = new AsnPTNQosMappingBaseList();

    public QAsnPTNDelDSMappingReq() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNDelDSMappingReq(QAsnPTNDelDSMappingReq src) {
        super();
        copy(src);
    }


}
