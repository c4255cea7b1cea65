/*
 * Shelf structure with a single slot count; it appears as the optional oShelf field of
 * AsnSubmapTab.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnShelfTab extends BaseFStruct {
    public BigInteger iCount;  //slot count

    public AsnShelfTab() {
    }


    public AsnShelfTab(AsnShelfTab src) {
        this.copy(src);
    }
}
