/*
 * Answers a power-saving set request with a list of power-saving entries and one overall result
 * code; both fields start as empty instances rather than null.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 设置网元节电参数返回
 */
@NiClass
public class AsnSetNePowSaveRsp extends BaseFStruct {

    /**
     * Same list type as AsnSetNePowSaveReq.nePowerSaveList, which carries the values to be set.
     */
    public AsnNEPowerSaveList nePowerSaveList = new AsnNEPowerSaveList();// RF_UNLIMITED_LIST
    public AsnSingleReturn result = new AsnSingleReturn();// DRSCODE_STRUCT

    /**
     * Default constructor.
     */
    public AsnSetNePowSaveRsp() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnSetNePowSaveRsp
     */
    public AsnSetNePowSaveRsp(AsnSetNePowSaveRsp arg) {
        copy(arg);
    }

}
