/*
 * One key-value pair, both parts raw byte arrays and null on creation; copy fills them from src.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTMKEY2SVAL extends BaseFStruct {
    public byte[] asnKey;   //Key field
    public byte[] asnVal;//Value field

    public AsnTMKEY2SVAL() {
    }


    public AsnTMKEY2SVAL(AsnTMKEY2SVAL src) {
        this.copy(src);
    }
}
