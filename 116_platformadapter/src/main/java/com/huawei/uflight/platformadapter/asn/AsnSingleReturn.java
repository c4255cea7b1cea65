/*
 * Generic operation result made of a success flag plus an optional error code and an optional
 * reason text.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnSingleReturn extends BaseFStruct {
    public boolean isSuccess;//True:sucessful implement；False:operate fail

    /*fail error code, default: -1, [0..lMaxError-1]*/
    @Optional(value = 0, tagClass = 2)
    public int retCode = -1;
    /**
     * Second optional field, tag 1 after retCode's tag 0, under the same tagClass.
     */
    @Optional(value = 1, tagClass = 2)
    public byte[] reason; //Fail cause description

    public AsnSingleReturn() {
    }


    public AsnSingleReturn(AsnSingleReturn src) {
        this.copy(src);
    }
}
