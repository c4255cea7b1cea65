/*
 * NiClass structure with two byte-array fields, objectClassName and accessName, both null until
 * set, nested in AsnIsNeedSecondaryAuthReq as its access field.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class Access extends BaseFStruct {

    public byte[] objectClassName;

    public byte[] accessName;

    public Access() {
        super();
    }

    public Access(Access other) {
        super();
        this.copy(other);
    }

}
