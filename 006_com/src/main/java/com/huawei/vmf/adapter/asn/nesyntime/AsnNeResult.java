/*
 * Result for one entry: an int id, an int errorCode, and a byte[] name marked Optional with value
 * 0, which starts null.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnNeResult extends BaseFStruct {
    public int neID;
    public int errorCode;
    @Optional(0)
    public byte[] neName;

    public AsnNeResult() {
    }

    public AsnNeResult(final AsnNeResult value) {
        copy(value);
    }

}
