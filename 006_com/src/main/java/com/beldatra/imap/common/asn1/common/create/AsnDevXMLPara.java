/*
 * Pairs a device id with an XML parameter block. The block is created at construction, so it is
 * non-null on a new object.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.view.AsnXmlPara;

import java.math.BigInteger;

@NiClass
public class AsnDevXMLPara extends BaseFStruct {
    public BigInteger iDevID;
    public AsnXmlPara oXmlPara = new AsnXmlPara();

    public AsnDevXMLPara() {
    }

    public AsnDevXMLPara(AsnDevXMLPara AXmlConn) {
        this.copy(AXmlConn);
    }
}
