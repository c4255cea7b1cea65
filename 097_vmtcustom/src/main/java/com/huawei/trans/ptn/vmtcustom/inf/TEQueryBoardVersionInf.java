package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.qat.common.rsp.OperResult;

/**
 * getBoardVersionByDevIDAndSlotID：查询单板版本
 *
 */
public interface TEQueryBoardVersionInf {
    /**
     * 查询单板版本
     *
     * @param strIP IP地址
     * @param iSlotID 当前设备的槽位ID
     * @return OperResult<String, String>通用操作结果
     */
    OperResult<String, String> getBoardVersionByDevIDAndSlotID(String strIP, int iSlotID);
}
