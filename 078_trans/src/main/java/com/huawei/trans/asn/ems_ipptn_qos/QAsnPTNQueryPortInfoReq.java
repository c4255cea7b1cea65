/*
 * Port-info query request with only userID and neID, both BigInteger and null until set. It has no
 * third field, unlike the other requests here.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class QAsnPTNQueryPortInfoReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;

    public QAsnPTNQueryPortInfoReq() {
    }

    public QAsnPTNQueryPortInfoReq(QAsnPTNQueryPortInfoReq src) {
        this.copy(src);
    }
}
