/*
 * Builds the operation-log text for creating or deleting a clock pass-through between a source
 * board port and a sink board port. getOperateName picks a localized action name from the row's
 * flag. getDetailStr joins that name with localized labels and board descriptions. The parts are
 * separated by the comma getSeprator chooses for the UI language.
 */
package com.huawei.nglct.nemgr.ngwdm.clock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetClockPortPassBean extends TENEExplorerBean {
    
    /**
      * 根据语言获取分隔符
      * 参数1:语言
      * @return
      */
	 public static String getSeprator(String language) {
	        // Only the exact string "en" gets the ASCII comma; any other value, including "EN",
	        // gets the full-width comma U+FF0C.
	        String seperator = "";
	        // 英文使用半角逗号，否则使用全角逗号
	        if (language.equals("en")) {
	            seperator = ",";
	        } else {
	            seperator = "\uff0c";
	        }
	        return seperator;
	    }
    @Override
    protected String getOperateName(int neid, SubFunc subfunc, Datainterface inputData) {
        String operationName = "";
        final String CREATE_PASS_THROUGH = "Create_Pass_Through";
        final String DELETE_PASS_THROUGH = "Delete_Pass_Through";
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne != null) {
            TEResourceUtil res = null;
            // The ini file is resolved per element type and host version, so different versions
            // can use different texts.
            StringBuffer filePath = new StringBuffer(TEPathManager.RESOURCE_PROFILE_PATH).append("funcdesres_").append(
                    TESysManagerBean.getInstance().getlanguage()).append(".ini");
            int neType = ne.getNEType();
            String hostVersion = ne.getHostVersion();
            String fileName = TEGetFilePath.getFilePath(neType, hostVersion, filePath.toString());
            res = TEResourceUtil.getInstance(fileName);
            Param param = rowparams.getParam("flag");
            if (param != null) {
                int newFlag = Integer.valueOf(param.getValue());
                if (newFlag == 0) {
                    operationName = res.getString(DELETE_PASS_THROUGH);
                } else if (newFlag == 1) {
                    operationName = res.getString(CREATE_PASS_THROUGH);
                } else {
                    operationName = subfunc.getSubFuncDes(neid);
                }
            }
        }
        return operationName;
    }
    /**
     * 获取业务子功能的详细描述内容，用于操作日志的填写<br>
     * 
     * @param rowparams 子功能的所有业务参数
     * @return 返回子功能的所需详细信息
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuilder detailStr = new StringBuilder();
        Param param = null;
        String language = TESysManagerBean.getInstance().getlanguage();
        // This per-language clock resource file supplies the sourceslot, sourceport, sinkslot,
        // sinkport and passtype labels.
        String LOG_RES = "ngwdm" + File.separator + "res" + File.separator + "clock" + File.separator + "clockres_"
                + language + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, LOG_RES);
        // 源板卡槽位号
        param = rowparams.getParam("slotid1");
        // Both slot IDs and port2 are parsed as integers, while port1 is used as text; a missing
        // param fails with an exception.
        int slotid1 = Integer.valueOf(param.getValue());
        // 源端口号
        param = rowparams.getParam("port1");
        String port1 = param.getValue();
        // 宿板卡槽位号
        param = rowparams.getParam("slotid2");
        int slotid2 = Integer.valueOf(param.getValue());
        // 宿端口号
        param = rowparams.getParam("port2");
        int port2 = Integer.valueOf(param.getValue());

        // Reads the inherited neid, subfunc and inputData fields, so they must describe the
        // current request when this runs.
        detailStr.append(getOperateName(neid, subfunc, inputData) + getSeprator(language));
        detailStr.append(resourceUtil.getString("sourceslot"));
        // 参数：子架名称 槽位号 单板类型
        detailStr.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid1));
        // Each board is shown as subrack name, slot number and board name joined by hyphens, such
        // as "<subrack>-3-<board name>".
        detailStr.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotid1)).append("-");
        detailStr.append(TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid1));
        detailStr.append(getSeprator(language));
        detailStr.append(resourceUtil.getString("sourceport"));
        // 参数：端口号
        detailStr.append(port1);
        detailStr.append(getSeprator(language) + resourceUtil.getString("sinkslot"));
        // 参数：子架名称 槽位号 单板类型
        detailStr.append(TEBoardUtil.getSubrackNameFromSlot(neid, slotid2));
        detailStr.append("-").append(TEBoardUtil.getSlotIDFromSlot(neid, slotid2)).append("-");
        detailStr.append(TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid2));
        detailStr.append(getSeprator(language) + resourceUtil.getString("sinkport"));
        // 参数：端口号
        detailStr.append(port2);

        // The passtype label closes the text after the sink port.
        detailStr.append(getSeprator(language) + resourceUtil.getString("passtype"));

        return detailStr.toString();
    }
}
