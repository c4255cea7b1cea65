/*
 * Names one process by its name bytes and an integer handle, and is the element type of both
 * procList and lstDepProc lists.
 */
package com.beldatra.imap.common.asn1.common.oper;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnMoniProcInfo extends BaseFStruct {
    public byte[] strProcName;/* OCTET STRING */
    public java.math.BigInteger iProcHandle;/* INTEGER */

    public AsnMoniProcInfo() {
    }

    public AsnMoniProcInfo(AsnMoniProcInfo t) {
        this.copy(t);
    }
}
