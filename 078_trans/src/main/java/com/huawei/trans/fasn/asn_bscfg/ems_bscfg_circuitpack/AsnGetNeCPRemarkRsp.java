/*
 * Response structure pairing a neID with a result and a cpRemarkList; both nested members are
 * created with the instance, so they are non-null on a new object while neID starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetNeCPRemarkRsp extends BaseFStruct {
    public BigInteger neID;
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnCPRemarkList cpRemarkList = new AsnCPRemarkList();

    public AsnGetNeCPRemarkRsp() {
    }

    public AsnGetNeCPRemarkRsp(AsnGetNeCPRemarkRsp rhs) {
        copy(rhs);
    }
}
