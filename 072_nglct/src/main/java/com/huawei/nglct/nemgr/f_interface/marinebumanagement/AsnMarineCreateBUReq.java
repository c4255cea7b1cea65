/*
 * Input for the create operation: a user ID, null until set, and an AsnMarineBU field that starts
 * as a new empty instance. Copying delegates to the inherited copy.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能描述：输入参数
 *
 */
@NiClass
public class AsnMarineCreateBUReq extends BaseFStruct {

    public BigInteger userID = null;

    public AsnMarineBU bu = new AsnMarineBU();

    public AsnMarineCreateBUReq() {

    }

    public AsnMarineCreateBUReq(AsnMarineCreateBUReq original) {
        copy(original);
    }
}
