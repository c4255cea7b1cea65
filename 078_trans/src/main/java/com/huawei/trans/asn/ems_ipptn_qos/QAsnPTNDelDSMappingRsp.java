/*
 * Response record for the delete. It holds a result and a list of mapping bases of the same type
 * as the request's list, and both start as empty objects.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class QAsnPTNDelDSMappingRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPTNQosMappingBaseList oDSMapBaseList = new AsnPTNQosMappingBaseList();

    public QAsnPTNDelDSMappingRsp() {

    }

    /**
     * @param src - old value
     */
    public QAsnPTNDelDSMappingRsp(QAsnPTNDelDSMappingRsp src) {
        super();
        copy(src);
    }

}
