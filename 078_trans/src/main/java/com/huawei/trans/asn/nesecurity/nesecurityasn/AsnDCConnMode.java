/*
 * Pairs an NE ID with its DC connection mode; both are plain ints that default to 0 rather than
 * null.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnDCConnMode extends BaseFStruct {
    public int neID;
    public int connMode;

    public AsnDCConnMode() {
        super();
    }

    public AsnDCConnMode(AsnDCConnMode obj) {
        copy(obj);
    }
}
