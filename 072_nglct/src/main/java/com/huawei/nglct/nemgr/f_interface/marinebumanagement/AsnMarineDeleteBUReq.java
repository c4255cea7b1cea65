/*
 * Input for deleting BUs by name: a user ID, null until set, and a name list that starts empty, so
 * names can be added directly. Copying is inherited.
 */
package com.huawei.nglct.nemgr.f_interface.marinebumanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnStrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能描述：删除输入参数
 *
 */
@NiClass
public class AsnMarineDeleteBUReq extends BaseFStruct {
    public BigInteger userID = null;

    public AsnStrList buNameList = new AsnStrList();

    public AsnMarineDeleteBUReq() {
    }

    public AsnMarineDeleteBUReq(AsnMarineDeleteBUReq original) {
        copy(original);
    }
}
