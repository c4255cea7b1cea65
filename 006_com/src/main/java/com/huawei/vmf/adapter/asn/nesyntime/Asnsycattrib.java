/*
 * Entry of four int settings plus an AsnSingleReturn held as serverErrorCode, which both
 * constructors create before any copy.
 */
package com.huawei.vmf.adapter.asn.nesyntime;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class Asnsycattrib extends BaseFStruct {
    public int ntpServermode;
    public int ntpserver;
    public int ntpkey;
    public int delflag;
    public AsnSingleReturn serverErrorCode;

    public Asnsycattrib() {
        this.serverErrorCode = new AsnSingleReturn();
    }

    public Asnsycattrib(final Asnsycattrib value) {
        this.serverErrorCode = new AsnSingleReturn();
        copy(value);
    }

}
