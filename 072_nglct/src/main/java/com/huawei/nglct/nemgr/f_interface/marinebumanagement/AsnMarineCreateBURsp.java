/*
 * Output of the create operation. It carries only a result object, created empty, so a new
 * response never has a null result. Copying is inherited.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能描述：输出参数
 *
 */
@NiClass
public class AsnMarineCreateBURsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnMarineCreateBURsp() {

    }

    public AsnMarineCreateBURsp(AsnMarineCreateBURsp original) {
        copy(original);
    }
}
