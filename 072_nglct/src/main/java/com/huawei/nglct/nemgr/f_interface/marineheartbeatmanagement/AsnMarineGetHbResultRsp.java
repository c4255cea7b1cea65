/*
 * Carries the reply to a heartbeat result query: an overall return value, a list of heartbeat
 * results, and detailed errors.
 */
package com.huawei.nglct.nemgr.f_interface.marineheartbeatmanagement;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMarineGetHbResultRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    /**
     * Uses the same result list type that each AsnMarineHbGroup embeds. It starts empty rather
     * than null.
     */
    public AsnMarineHbResultList heartBeatResultList = new AsnMarineHbResultList();

    public AsnDetailErrList detailRet = new AsnDetailErrList();

    /** Initialize an empty object. */
    public AsnMarineGetHbResultRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param other
     *            The other object.
     */
    public AsnMarineGetHbResultRsp(AsnMarineGetHbResultRsp other) {
        copy(other);
    }

}
