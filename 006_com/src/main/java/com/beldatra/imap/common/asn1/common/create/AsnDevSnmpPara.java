/*
 * Pairs a device id with an SNMP parameter block. The block is created at construction, while the
 * id starts null.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.check.AsnSnmpPara;

import java.math.BigInteger;

@NiClass
public class AsnDevSnmpPara extends BaseFStruct {
    public BigInteger iDevID;
    public AsnSnmpPara oSnmpPara = new AsnSnmpPara();

    public AsnDevSnmpPara() {
    }

    public AsnDevSnmpPara(AsnDevSnmpPara ASnmpConn) {
        this.copy(ASnmpConn);
    }
}
