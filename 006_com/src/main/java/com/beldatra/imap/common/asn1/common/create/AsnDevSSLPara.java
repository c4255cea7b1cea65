/*
 * Pairs a device id with an SSL parameter block. The block is created at construction, so only its
 * contents and the id need filling.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSSLPara;

import java.math.BigInteger;

@NiClass
public class AsnDevSSLPara extends BaseFStruct {
    public BigInteger iDevID;
    public AsnSSLPara oSSLPara = new AsnSSLPara();

    public AsnDevSSLPara() {
    }

    public AsnDevSSLPara(AsnDevSSLPara ASSLConn) {
        this.copy(ASSLConn);
    }
}
