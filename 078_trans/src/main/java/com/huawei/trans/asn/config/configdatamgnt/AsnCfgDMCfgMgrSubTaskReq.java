/*
 * Bundles the inputs of one subtask request as public fields that callers set directly. Ints read
 * 0 until set, except operationActionType, which starts at -1 and is marked optional. srcNeName
 * starts null, while itemList starts as an empty list.
 */
package com.huawei.trans.asn.config.configdatamgnt;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnCfgDMCfgMgrSubTaskReq extends BaseFStruct {
    /** 用户ID */
    public int userID;

    /** 客户端IP */
    public int clientIP;

    /** 任务Id */
    public int missionID;

    /** 操作类型 */
    public int operationType;

    /** 操作动作类型 */
    @Optional(value = 0, tagClass = 2)
    public int operationActionType = -1;

    /** 项列表 */
    public AsnIntList itemList = new AsnIntList();

    /** 源网元ID */
    public int sourceNeID;

    /** 源网元名称 */
    public byte[] srcNeName;

    /** 网元ID */
    public int neID;

    public AsnCfgDMCfgMgrSubTaskReq() {
    }

    /**
     * Field initializers run first, then client is handed to the inherited copy.
     */
    public AsnCfgDMCfgMgrSubTaskReq(final AsnCfgDMCfgMgrSubTaskReq client) {
        copy(client);
    }
}
