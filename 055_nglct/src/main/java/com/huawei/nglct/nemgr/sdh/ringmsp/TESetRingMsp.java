/*
 * Builds the detailed operation-log text for creating a protection group from the first input row
 * and a language-specific resource file, joining label and value pairs with commas.
 */
package com.huawei.nglct.nemgr.sdh.ringmsp;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 类介绍： TESetRingMsp 创建MSP保护组
 */
public class TESetRingMsp extends TENEExplorerBean {
    /**
     * 方法介绍: getDetailStr 封装长操作日志描述数据
     *
     * @param rowparams RowParams 行参
     * @return String 日志描述字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 字符资源(String resource)
        TEResourceUtil res = null;
        // Resolves to sdh/<profile path>ringmsp/ringmspres_<language>.ini, looked up per NE ID.
        // Both the path and the language are read afresh on every call.
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ringmsp").append(File.separator).append("ringmspres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Coded fields (protection type, SD enable, protocol type) are shown by looking up the
        // label key plus the raw value, so sdEnable 1 reads key SD_ENABLE1. Group and node IDs and
        // the wait time are appended as given.
        res = TEGetFilePath.getResource(neid, filePath);
        // Values come from the first row of the inputData field, not from the rowparams argument.
        // Every item except the last ends with a comma.
        StringBuffer strBuf = new StringBuffer();
        // 输入参组

        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        // 组ID
        strBuf.append(res.getString("RING_MSP_ID")).append(
                Datainterface.getParam(params, "groupID").getValue()).append(",");

        // 保护类型
        strBuf.append(res.getString("RING_MSP_PROTECTTYPE")).append(
                res.getString("RING_MSP_PROTECTTYPE"
                        + Datainterface.getParam(params, "protectionType").getValue())).append(
                ",");
        // 本端局站ID
        strBuf.append(res.getString("LOCAL_NODE")).append(
                Datainterface.getParam(params, "localNode").getValue()).append(",");

        // 西端局站ID
        strBuf.append(res.getString("WEST_NODE")).append(
                Datainterface.getParam(params, "westNode").getValue()).append(",");

        // 东端局站ID
        strBuf.append(res.getString("EAST_NODE")).append(
                Datainterface.getParam(params, "eastNode").getValue()).append(",");

        // 等待恢复时间
        strBuf.append(res.getString("REVERTIVE_TIME")).append(
                Datainterface.getParam(params, "waitreverttime").getValue()).append(",");

        // SD使能
        strBuf.append(res.getString("SD_ENABLE")).append(
                res.getString("SD_ENABLE" + Datainterface.getParam(params, "sdEnable").getValue()))
                .append(",");

        // 协议类型
        strBuf.append(res.getString("PROTOCOL_TYPE")).append(
                res.getString("PROTOCOL_TYPE"
                        + Datainterface.getParam(params, "protocolType").getValue()));
        // 返回长操作日志描述字符串
        return strBuf.toString();
    }

}
// TESetRingMsp类结尾(Ending of the TESetRingMsp class)
