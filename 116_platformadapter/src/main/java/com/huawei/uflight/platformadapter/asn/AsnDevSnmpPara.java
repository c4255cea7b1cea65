/*
 * Structure pairing a BigInteger iDevID, null until set, with an AsnSnmpPara block created empty
 * for each instance; the copy constructor fills both through copy(other).
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevSnmpPara extends BaseFStruct {

    public BigInteger iDevID;

    public AsnSnmpPara oSnmpPara = new AsnSnmpPara();

    public AsnDevSnmpPara() {
        super();
    }

    public AsnDevSnmpPara(AsnDevSnmpPara other) {
        super();
        this.copy(other);
    }

}
