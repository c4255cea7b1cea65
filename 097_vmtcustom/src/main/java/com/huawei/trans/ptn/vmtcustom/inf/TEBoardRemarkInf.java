package com.huawei.trans.ptn.vmtcustom.inf;

import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.qat.common.rsp.OperResult;

import java.util.Map;

/**
 * 给VMT调用的提供板卡和接口管理的接口
 *
 */
public interface TEBoardRemarkInf {
    /**
     * 修改备注信息
     *
     * @param strXml 备注XML
     * @return OperResult通用操作结果
     */
    OperResult<Void, Void> updateBoardInfo(String strXml);
    
    /**
     * 通过IP地址获取板卡信息
     *
     * @param strIP IP
     * @param strSlotID 槽位
     * @return map<String, String>板卡信息,板卡信息介绍:板卡属性key、板卡属性value;board板卡类对象
     */
    OperResult<Map<String, String>, Board> getBoardInfoByDeviceIp(String strIP, String strSlotID);
}
