/*
 * Carries a power-consumption query for a set of network elements, tagged with the user and
 * mission of the owning operation, and hands its element ID list to callers through the
 * AsnMultiNEUtil interface.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.util.Vector;

/**
 * 查询网元功耗信息
 */
@NiClass
public class AsnQueryPowConsumptReq extends BaseFStruct implements AsnMultiNEUtil {

    public int userID;// OPT_LONG_INFO_1 所属操作任务的用户标识
    public int missionID;// OPT_LONG_INFO_2 所属操作任务的号码
    public AsnNEIDList neNeIDList = new AsnNEIDList();

    /**
     * Default constructor.
     */
    public AsnQueryPowConsumptReq() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnQueryPowConsumptReq
     */
    public AsnQueryPowConsumptReq(AsnQueryPowConsumptReq arg) {
        copy(arg);
    }

    @Override
    public Vector<Object> getObjList() {
        // Returns the neNeIDList field itself, not a copy, so anything a caller adds or removes
        // changes this request's own list.
        return neNeIDList;
    }
}
