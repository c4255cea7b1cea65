/*
 * Asks for standard optical power to be set on a list of port pairs, tagged with user, mission and
 * request type, and exposes those ports through getObjList.
 */
package com.huawei.trans.asn.config.powermanage;

import com.huawei.trans.asn.common.AsnMultiNEUtil;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

/**
 * 设置标准光功率请求
 */
@NiClass
public class AsnSetStdPowReq extends BaseFStruct implements AsnMultiNEUtil {

    public BigInteger userID; // 所属操作任务的用户标识。
    public BigInteger missionID; // 所属操作任务的号码。
    public BigInteger reqType; // 请求类型。
    public AsnPowerPortIndexList portList = new AsnPowerPortIndexList();

    /**
     * Default constructor.
     */
    public AsnSetStdPowReq() {
    }

    /**
     * Copy constructor.
     *
     * @param arg
     *            AsnSetStdPowReq
     */
    public AsnSetStdPowReq(AsnSetStdPowReq arg) {
        copy(arg);
    }

    @Override
    public Vector<AsnPowerPortIndex> getObjList() {
        // Copies portList into a new Vector through its constructor instead of calling
        // portList.getObjList(), so the nested-list expansion done there is not applied here; the
        // port objects themselves are shared.
        return new Vector<AsnPowerPortIndex>(portList);
    }

}
