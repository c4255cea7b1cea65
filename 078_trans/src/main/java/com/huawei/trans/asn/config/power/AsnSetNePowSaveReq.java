/*
 * Requests new power-saving parameters for network elements on behalf of the given user and
 * mission, and exposes the entries of nePowerSaveList through getObjList.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

/**
 * 设置网元节电参数
 */
@NiClass
public class AsnSetNePowSaveReq extends BaseFStruct implements AsnMultiNEUtil {

    public int userID;// OPT_LONG_INFO_1 所属操作任务的用户标识
    public int missionID;// OPT_LONG_INFO_2 所属操作任务的号码
    public AsnNEPowerSaveList nePowerSaveList = new AsnNEPowerSaveList();// AsnNEPowerSaveList

    /**
     * Default constructor.
     */
    public AsnSetNePowSaveReq() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnSetNePowSaveReq
     */
    public AsnSetNePowSaveReq(AsnSetNePowSaveReq arg) {
        copy(arg);
    }

    @Override
    public Vector<AsnNEPowerSave> getObjList() {
        // Wraps the entries in a new Vector, so adding to or removing from the result leaves
        // nePowerSaveList unchanged, while the AsnNEPowerSave objects themselves are shared.
        return new Vector<AsnNEPowerSave>(nePowerSaveList);
    }

}
