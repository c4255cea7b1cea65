/*
 * Builds the operation-log text for a request that changes encryption settings on one port.
 * getOperateDetailInfo reads the first input row and writes the sub-function description, then
 * "slot-board-port". It then adds a "label:value" entry for each of aesenable, checkrightinfo and
 * switchtime, but only when that parameter is present and flagged as modified. Labels and
 * enumerated values come from an ini resource chosen by the system language.
 */
package com.huawei.nglct.nemgr.rtn.airportencrypt;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEApplyAirPortEncryptBean extends TECommonWriteLogBean {
    private static final String AESENABLE = "aesenable";

    /**
     * The language is read once, when the class loads, so the resource path stays fixed for the
     * life of the JVM.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 设置资源文件ini相对路径
     */
    public static final String RESOURCE_PROFILE_PATH = "rtn" + File.separator + "res" +
        File.separator + "airportencrypt" + File.separator + "airportencrypt_" + LANGUAGE + ".ini";

    protected String getOperateDetailInfo(RowParams[] rParamsArr) {
        // The resource is looked up for this call's neid on every call; nothing is cached between
        // calls.
        TEResourceUtil res = TEGetFilePath.getResource(neid, RESOURCE_PROFILE_PATH);
        StringBuilder detailInfo = new StringBuilder();
        RowParams inputPara = rParamsArr[0];
        detailInfo.append(subfunc.getSubFuncDes(neid)).append(':');
        // The slot value must be numeric, or parseInt throws NumberFormatException and no detail
        // text is produced.
        int slotID = Integer.parseInt(inputPara.getParam("slotid").getValue());
        detailInfo.append(slotID).append("-").append(inputPara.getParam("boardname").getValue())
            .append("-").append(inputPara.getParam("portname").getValue()).append(' ');
        Param modifyPara = inputPara.getParam(AESENABLE);
        // A parameter that is absent, or present but not flagged as modified, adds nothing to the
        // log text.
        if (modifyPara != null && modifyPara.getModifyFlag()) {
            // The raw value picks the display key, so a value of 1 is shown through the text under
            // key aesenable_resultConvert_1.
            detailInfo.append(res.getString("aesenable_resultConvert")).append(":").append(
                res.getString("aesenable_resultConvert_" + modifyPara.getValue())).append("; ");
        }
        modifyPara = inputPara.getParam("checkrightinfo");
        if (modifyPara != null && modifyPara.getModifyFlag()) {
            // Unlike the other two parameters, checkrightinfo is written as its raw value, with no
            // resource translation.
            detailInfo.append(res.getString("checkrightinfo")).append(":").append(modifyPara.getValue()).append(
                "; ");
        }
        modifyPara = inputPara.getParam("switchtime");
        if (modifyPara != null && modifyPara.getModifyFlag()) {
            detailInfo.append(res.getString("switchtime_Convert")).append(":").append(
                res.getString("switchtime_Convert_" + modifyPara.getValue())).append(" ");
        }
        return detailInfo.toString();
    }
}
