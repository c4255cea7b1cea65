/*
 * Pairs a device id with an existence flag wrapper. The wrapper is created at construction, so
 * only its inner value needs setting.
 */
package com.beldatra.imap.common.asn1.common.create;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDevExist extends BaseFStruct {
    public BigInteger iDevID;
    public AsnDevExistInt iExistFlag = new AsnDevExistInt();

    public AsnDevExist() {
    }

    public AsnDevExist(AsnDevExist AExistDev) {
        this.copy(AExistDev);
    }
}
