/*
 * Carries the reply to a delete-heartbeat-group request: an overall return value plus a list of
 * detailed errors.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineDeleteHbGroupRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Holds per-item errors separately from the single overall result. It starts empty rather than
     * null.
     */
    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /** Initialize an empty object. */
    public AsnMarineDeleteHbGroupRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineDeleteHbGroupRsp(AsnMarineDeleteHbGroupRsp other) {
        copy(other);
    }

}
