/*
 * Carries the reply to a create-heartbeat-group request: an overall return value plus a list of
 * detailed errors.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineCreateHbGroupRsp extends BaseFStruct {

    /**
     * Both nested fields start as fresh empty instances, so a reply built with the no-argument
     * constructor never holds null for them.
     */
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /** Initialize an empty object. */
    public AsnMarineCreateHbGroupRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineCreateHbGroupRsp(AsnMarineCreateHbGroupRsp other) {
        copy(other);
    }

}
