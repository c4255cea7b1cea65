/*
 * Creates a DCC link on a network element: it builds the protocol operations from the input row,
 * adjusts the port type and port number for some boards, sends the message and handles the reply,
 * then writes an operation log when logging is enabled. getSinleDetailInfo builds the log text
 * from the same input rows, with readable labels taken from a language-specific resource file
 * through getValueStr. The inherited fields neid, subfunc, inputData and outputData are set at the
 * start of performBussinessProcess, and getSinleDetailInfo reads neid, so it expects that method
 * to have run first.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;

public class TECreateDCCRateBean extends TECommonWriteLogBean {
    // OSI类型协议
    private static final int ROLETYPE_OSI = 2;

    /**
     * Reloaded on every getSinleDetailInfo call for the current neid; getValueStr reads it, so it
     * is null until that method has run.
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * Read once when the class loads, so a later language change does not alter STRING_SOURCE.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Relative path of the per-language DCC label file, for example ending in
     * dccmgr_<language>.ini; TEGetFilePath resolves it per NE.
     */
    private static final String STRING_SOURCE = "necommon" + File.separator + "res" + File.separator + File.separator
        + "necommunication" + File.separator + "dccmgr_" + LANGUAGE + ".ini";

    /**
     * 
     * DCC链路创建流程
     * 
     * @param neid
     *            NE id
     * @param subFunc
     *            功能描述
     * @param inputData
     *            组件设置数据
     * @param memeryData
     *            共享数据
     * @param user
     *            user
     * @param ipAddress
     *            IP地址
     * @return 结果数据
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress) {
        try {
            // Stores the request in inherited fields before getOperation so that sendMessage,
            // handleMessage and writeLog all work on this call's data.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // Each call starts with a new output, so errors from an earlier call do not carry
            // over.
            outputData = new Datainterface();
    
            /********************************** 获取操作列表 ***********************************/
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            //DCC端口配置修改：设置port的端口逻辑域
            Param slotid = inputData.getBussinessParams().getRowParams(0).getParam("slotid");
            // The slot comes from the first input row only; without it, both the port-type change
            // and the port offset below are skipped.
            if (slotid != null && slotid.getValue() != null) {
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid.getValue()));
                if (TEConfigurationDataMgr.getInstance().isIFboard(boardtype)) {
                    // Interface boards get logical port type 11 on the shared subFunc, which is
                    // later passed to handleMessage and writeLog.
                    subFunc.setPortType(String.valueOf(11));
                }
            }
            
            /********************************** 消息交互 ***********************************/
            if (null == operationList || operationList.isEmpty()) {
                // With no operations, the call returns the message for code 0 at once, and sends
                // nothing and writes no log.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }

            //OSI协议时发送两条配置消息，其它协议只发送一条
            Operation op = (Operation) operationList.get(0);
            // Only the first operation's protocolType decides: type 2 (OSI) keeps the first two
            // operations, and any other type drops the one at index 1. For example, three
            // operations with type 1 leave two.
            String protocolType = op.getInput().getPart("protocolType").getValue();
            if (protocolType != null && operationList.size() >= 2) {
                int ptype = Integer.parseInt(protocolType);
                if (ptype != ROLETYPE_OSI) {
                    operationList.remove(1);
                }
            }

            //单板需要转换DCC端口时，端口号减去200
            Input input = op.getInput();
            Part part = input.getPart("port");
            try {
                // When the board's capability marks the DCC port as needing change, the first
                // operation's port is lowered by 200, so 201 becomes 1.
                if (slotid != null && TESpecialAttrMgr.getInstance().isCPSupport(neid, Integer.parseInt(slotid.getValue()),
                    "TE_FUNC_CFG_CHANNEL_PATH", "TE_FUNC_CFG_DCC_PORT_NEED_CHANGE")) {
                    part.setValue(String.valueOf(Integer.parseInt(part.getValue()) - 200));
                }
            } catch (Exception e) {
                // On any parse or lookup failure the port keeps its current value and the send
                // still goes ahead.
                part.setValue(part.getValue());
            }
            
            // Zero means success and the reply goes to handleMessage; any other code is turned
            // into its error message on outputData.
            int result = sendMessage(neid); // 发送消息
            if (result == 0) {
                handleMessage(neid, operationList, subFunc); // 处理消息
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }

            /********************************** 写操作日志 ***********************************/
            if (isNeedOperationlog()) {
                // The log is written after both success and failure, whenever logging is enabled.
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        } catch (Exception e) {
            // Any exception is logged and null is returned instead of outputData, so callers must
            // handle null.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * 功能描述:获取日志的详细信息，子类需要覆盖此方法，补充日志的详细
     * 获取的日志来源于调用writeLog方法时传入的inputData的参数
     * 
     * @param rowParamsArr 每条要创建或者删除的记录
     * @return 返回此条记录的日志相关信息
     */
    public String getSinleDetailInfo(RowParams[] rowParamsArr) {
        // The resource is reloaded per call because it depends on neid, and getValueStr needs it
        // set.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        String des = "";
        String dccSpeedBytes = "";
        String protocolType = "";
        String LAPDMAN = "-";
        String LAPDBAG = "-";

        Param para = null;
        String roleValue = null;
        String portName = "";
        String boardName = "";
        String subrackname = "";

        int len = rowParamsArr.length;
        String operObj = "";

        // Slot and port come from the first row only, so every row is described with the same
        // object name; a missing or non-numeric value throws to the caller.
        int slotid = Integer.parseInt(rowParamsArr[0].getParam("slotid").getValue());
        int portid = Integer.parseInt(rowParamsArr[0].getParam("port").getValue());
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
        if (!subrackname.isEmpty()) {
            // The subrack prefix is added only when a name exists. For example, subrack A, shown
            // slot 3, board X and port P give "A-3-X-P".
            operObj = subrackname + "-";
        }
        int showSlotID = TEBoardUtil.getSlotIDFromSlot(neid, slotid);
        boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);

        portName = TEDCCRateMgr.getDCCPortName(neid, slotid, boardtype, portid);
        operObj = operObj + String.valueOf(showSlotID) + "-" + boardName + "-" + portName;

        // des is overwritten on each pass, so only the last row's text is returned. LAPDMAN and
        // LAPDBAG keep earlier rows' values, or "-", when a later row lacks those params.
        for (int i = 0; i < len; i++) {
            para = rowParamsArr[i].getParam("dccSpeedBytes");
            // dccSpeedBytes and protocolType are required in every row; if either is missing or
            // non-numeric, an exception is thrown.
            int dccSpeedValue = Integer.parseInt(para.getValue());
            dccSpeedBytes = getValueStr("porttype", dccSpeedValue);
            para = rowParamsArr[i].getParam("protocolType");
            int proTypeValue = Integer.parseInt(para.getValue());
            protocolType = getValueStr("IPType", proTypeValue);
            para = rowParamsArr[i].getParam("role");
            if (null != para) {
                roleValue = para.getValue();
                if (TEStringUtils.isNumber(roleValue)) {
                    int lapdManValue = Integer.parseInt(roleValue);
                    LAPDMAN = getValueStr("LAPDMAN", lapdManValue);
                } else {
                    // A non-numeric role is only logged, and LAPDMAN keeps its previous value.
                    TELogFactory.getNormalLogger().info("the input parameter 'role' is  error," + roleValue + "can't be transformed into a number");                    
                }
            }
            para = rowParamsArr[i].getParam("LAPDBAG");
            if (null != para) {
                int lapdBagValue = Integer.parseInt(para.getValue());
                LAPDBAG = getValueStr("LAPDbag", lapdBagValue);
            }

            des = resourceUtil.getString("portname") + ":" + operObj + "," + resourceUtil.getString("porttype") + ":" + dccSpeedBytes + ","
                + resourceUtil.getString("IPType") + ":" + protocolType + "," + resourceUtil.getString("LAPDMAN") + ":" + LAPDMAN + ","
                + resourceUtil.getString("LAPDbag") + ":" + LAPDBAG;

        }
        return des;
    }

    /**
     * 返回相应属性id对应的值
     * 
     * @param attri
     *            属性名
     * @param value
     *            属性值
     * @return 属性值对应的名称
     */
    private String getValueStr(String attri, int value) {
        String str = "";
        // The resource key is the attribute and value joined by an underscore, so ("IPType", 2)
        // looks up "IPType_2".
        String attriStr = attri + "_" + value;
        str = resourceUtil.getString(attriStr);
        return str;
    }

}
