/*
 * Pairs a device id with an MML parameter block. The block is created at construction, so it is
 * non-null on a new object while the id starts null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.query.AsnMmlPara;

import java.math.BigInteger;

@NiClass
public class AsnDevMMLPara extends BaseFStruct {
    public BigInteger iDevID;
    public AsnMmlPara oMmlPara = new AsnMmlPara();

    public AsnDevMMLPara() {
    }

    public AsnDevMMLPara(AsnDevMMLPara AMmlConn) {
        this.copy(AMmlConn);
    }
}
