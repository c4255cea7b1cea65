/*
 * Builds the detail text of FC operation logs for a network element. The format depends on whether
 * the sub-function description contains GET. For reads, detailGetInfo walks every output of every
 * sent operation, and for writes, detailSetInfo walks the input rows. Both label each port as
 * subrack-slot-board-PORTn, with names resolved from configuration data. Field labels come from a
 * language-specific fcres resource file.
 */
package com.huawei.nglct.nemgr.ngwdm.fc;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;

/**
 * 输出FC操作日志详细信息类
 * 
 * 
 */
public class TEFCServiceLogBean extends TECommonWriteLogBean {
    /**
     * 得到详细的日志信息
     * 
     * @param rowparams
     *            :RowParams
     * @param subfunc
     *            :功能号信息
     * @return String:返回LOG的详细信息
     */
    public String getDetailInfo(RowParams rowparams, SubFunc subfunc) {
        // 初始化本地资源文件
        StringBuffer filePath = new StringBuffer();
        // For a language value L, the path becomes ngwdm/res/fcbusinesstest/fcres_L.ini, resolved
        // per element through TEGetFilePath.
        filePath.append("ngwdm").append(File.separator).append("res").append(File.separator).append("fcbusinesstest")
                .append(File.separator).append("fcres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuffer strBuf = new StringBuffer();

        // 若是获取FC属性输出一种形式
        boolean isGet = subfunc.getDes().indexOf("GET") >= 0;
        // The test is case-sensitive, so a description that contains only "get" in lower case uses
        // the set format.
        if (isGet) {
            strBuf.append(detailGetInfo(res));
        } else {// 若是其他类型操作则输出另一中形式
            strBuf.append(detailSetInfo(res));
        }
        return strBuf.toString();
    }

    /**
     * 获取FC属性输出语句
     * 
     * @param res
     * @return 日志详细信息
     */
    private String detailGetInfo(TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        Operation oper = null;
        int len = operationList.size();
        // Ports come from the device outputs, not from the inputs. Each output adds one entry
        // ending in ";", and an empty operation list gives an empty string.
        for (int i = 0; i < len; i++) {
            oper = (Operation) operationList.get(i);
            int size = oper.getOutputCount();
            for (int j = 0; j < size; j++) {
                // slotId and portNum must be numeric. A NumberFormatException is not caught here
                // and propagates to the caller.
                int slotid = Integer.parseInt(oper.getOutput(j).getPartValue("slotId"));
                int portid = Integer.parseInt(oper.getOutput(j).getPartValue("portNum"));
                // 分别获取子架名称、显示用名称及单板逻辑槽位
                String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                String boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();
                // The label shows the slot number converted by getSlotIDFromSlot, while the raw
                // slotid is used only for the lookups.
                int showSlotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
                // 输出：子架名称-槽位号-盘类型-PORT端口号
                strBuf.append(subrackName).append("-").append(showSlotid).append("-").append(boardName).append("-")
                        .append("PORT").append(portid);

                // 分隔符
                strBuf.append(";");

            }
        }
        return strBuf.toString();
    }

    /**
     * 获取FC设置输出语句
     * 
     * @param res
     * @return 日志详细信息
     */
    private String detailSetInfo(TEResourceUtil res) {
        StringBuffer strBuf = new StringBuffer();
        RowParams[] rowparam = inputData.getBussinessParams().getRowParams();
        RowParams params = null;
        int len = rowparam.length;
        // Each row yields its port label, then ":", then one name:value; pair for each field
        // present in the row. Absent fields are skipped.
        for (int i = 0; i < len; i++) {

            params = rowparam[i];

            int slotid = Integer.parseInt(params.getParam("slotId").getValue());
            int portid = Integer.parseInt(params.getParam("portNum").getValue());

            // 分别获取子架名称、显示用名称及单板逻辑槽位
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            String boardName = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardName();

            int showSlotid = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
            // 输出：子架名称-槽位号-盘类型-PORT端口号
            strBuf.append(subrackName).append("-").append(showSlotid).append("-").append(boardName).append("-")
                    .append("PORT").append(portid);

            // 分隔符
            strBuf.append(":");

            // wwnSrc
            if (params.getParam("wwnSrc") != null) {
                strBuf.append(res.getString("wwnSrc")).append(":").append(params.getParam("wwnSrc").getValue())
                        .append(";");
            }

            // portSpeed
            if (params.getParam("portSpeed") != null) {
                String value = params.getParam("portSpeed").getValue();
                // Enumerated fields are shown through a resource key built from the field name
                // plus its value. For example, a portSpeed of "2" looks up portSpeed2.
                strBuf.append(res.getString("portSpeed")).append(":").append(res.getString("portSpeed" + value))
                        .append(";");
            }
            // topology
            if (params.getParam("topology") != null) {
                String value = params.getParam("topology").getValue();
                strBuf.append(res.getString("topology")).append(":").append(res.getString("topology" + value))
                        .append(";");
            }
            // txCredits
            if (params.getParam("txCredits") != null) {
                String value = params.getParam("txCredits").getValue();
                // Numeric fields such as txCredits are appended as entered, without translation.
                strBuf.append(res.getString("txCredits")).append(":").append(value).append(";");
            }
            // mode
            if (params.getParam("mode") != null) {
                String value = params.getParam("mode").getValue();
                strBuf.append(res.getString("mode")).append(":").append(res.getString("mode" + value)).append(";");

            }
            // payload
            if (params.getParam("payload") != null) {
                String value = params.getParam("payload").getValue();

                strBuf.append(res.getString("payload")).append(":").append(res.getString("payload" + value))
                        .append(";");
            }
            // count
            if (params.getParam("count") != null) {
                String value = params.getParam("count").getValue();

                strBuf.append(res.getString("count")).append(":").append(value).append(";");
            }
            // utilization
            if (params.getParam("utilization") != null) {
                String value = params.getParam("utilization").getValue();
                // Utilization is shown as a percentage, so a value of 80 gives the utilization
                // label followed by ":80%;".
                strBuf.append(res.getString("utilization")).append(":").append(value).append("%;");
            }
            // framelength
            if (params.getParam("framelength") != null) {
                String value = params.getParam("framelength").getValue();

                strBuf.append(res.getString("framelength")).append(":").append(value).append(";");
            }
            // crc
            if (params.getParam("crc") != null) {
                String value = params.getParam("crc").getValue();
                strBuf.append(res.getString("crc")).append(":").append(res.getString("crc" + value)).append(";");
            }
            // operType
            if (params.getParam("operType") != null) {
                String value = params.getParam("operType").getValue();
                strBuf.append(res.getString("operType")).append(":").append(res.getString("operType" + value))
                        .append(";");
            }
            // state
            if (params.getParam("state") != null) {
                String value = params.getParam("state").getValue();
                strBuf.append(res.getString("state")).append(":").append(res.getString("state" + value)).append(";");
            }

        }
        // Rows are joined with no extra separator, so a row with no optional fields ends in ":"
        // and runs straight into the next row's label.
        return strBuf.toString();
    }
}
