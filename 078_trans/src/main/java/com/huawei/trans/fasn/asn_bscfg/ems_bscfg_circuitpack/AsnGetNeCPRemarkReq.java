/*
 * Request structure holding userID, neID and slotID as BigInteger fields, all null until set; the
 * copy constructor fills a new instance through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetNeCPRemarkReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger slotID;

    public AsnGetNeCPRemarkReq() {
    }

    public AsnGetNeCPRemarkReq(AsnGetNeCPRemarkReq rhs) {
        copy(rhs);
    }
}
