/*
 * Name/value pair stored as two raw byte arrays, both null on a new instance. The copy constructor
 * delegates to the inherited copy method.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Name/value parameter pair<br>
 *
 */
@NiClass
public class AsnPara extends BaseFStruct {

    public byte[] name;
    public byte[] value;

    public AsnPara() {
    }

    /**
     * @param arg
     */
    public AsnPara(AsnPara arg) {
        this.copy(arg);
    }

}
