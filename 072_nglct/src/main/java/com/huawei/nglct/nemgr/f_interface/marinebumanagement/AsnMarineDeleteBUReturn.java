/*
 * Result for one deleted BU: its name as raw bytes, null until set, paired with a result object
 * that starts empty. Copying delegates to the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineDeleteBUReturn extends BaseFStruct {

    public byte[]   buname     = null;

    public AsnSingleReturn   result      = new AsnSingleReturn();

    public AsnMarineDeleteBUReturn() {
    }

    public AsnMarineDeleteBUReturn(AsnMarineDeleteBUReturn original) {
        copy(original);
    }
}
