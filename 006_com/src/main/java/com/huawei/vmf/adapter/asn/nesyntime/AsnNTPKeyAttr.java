/*
 * Key record with an int key, a byte[] code that starts null, an int credit, and an AsnBulkReturn
 * that both constructors create before any copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNTPKeyAttr extends BaseFStruct {
    public int ntpKey;
    public byte[] code;
    public int credit;
    public AsnBulkReturn keyErrorCode;

    public AsnNTPKeyAttr() {
        this.keyErrorCode = new AsnBulkReturn();
    }

    public AsnNTPKeyAttr(final AsnNTPKeyAttr value) {
        this.keyErrorCode = new AsnBulkReturn();
        copy(value);
    }

}
