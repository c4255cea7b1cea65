/*
 * Queries which alarms are set to insert AIS on each signal channel of one board and returns them
 * to the front end as one row per channel. performBussinessProcess reads the slot, board type and
 * packet flag from the first input row, and sets the branch-board and packet flags.
 * convertToOperation then builds one query command per channel and AIS type, picking the command
 * from board capability and threshold type. While doing so it registers an empty TEAlarmAISTh per
 * channel in supportPortNOList. handleMessage matches each reply back to its channel by port ID,
 * fills those entries, and converts them into output rows, so it depends on the list built in
 * convertToOperation.
 */
package com.huawei.nglct.nemgr.sdh.fault_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.port.TEPortUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TEQueryAISInsertBean extends TECommonWriteLogBean {

    /**
     * 资源文件工具类
     */
    private TEResourceUtil res = null;

    /**
     * 槽位ID
     */
    private int slotID = 0;

    /**
     * 机盘类型
     */
    private int boardType = 0;

    /**
     * 是否为分路单元
     */
    private boolean isBranchBoard = false;

    /**
     * 是否为packet操作
     */
    private boolean isPacketBoard = false;

    /**
     * 支持的信号通道端口集合
     */
    ArrayList supportPortNOList = null;

    /**
     * 误码越限
     */
    private static final String MW_BER_EXC = "12870"; // 误码越限

    /**
     * 误码劣化
     */
    private static final String MW_BER_SD = "12871"; // 误码劣化

    @Override
    public Datainterface performBussinessProcess(int neId, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        this.neid = neId;
        this.outputData = new Datainterface();

        // 获得槽位、机盘类型参数
        Param slotidParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "slotID");
        Param boardTypeParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "boardType");
        // 获得是否为packet单板参数
        Param packetParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "ispacket");

        // boardType and slotID must parse as integers, and a missing parameter fails here. Only
        // row 0 of the input is read.
        this.boardType = Integer.parseInt(boardTypeParam.getValue());
        this.slotID = Integer.parseInt(slotidParam.getValue());
        // 判断是否为支路板
        if (TEConfigurationDataMgr.getInstance().isBranchBoard(neId, slotID)) {
            isBranchBoard = true;
        }
        // The packet flag is set if the front end sent "1". The capability check below can also
        // set it, but neither path ever clears it.
        if (null != packetParam && "1".equals(packetParam.getValue())) {
            isPacketBoard = true;
        }

        if (TESpecialAttrMgr.getInstance().isCPSupport(this.neid, this.slotID,
                "TE_FUNC_CFG_BOARD_AIS_INSERT",
                "TE_ATTR_SUPORT_ALM2AISPORT")) {
            isPacketBoard = true;
        }

        this.neid = neId;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = convertToOperation(subfunc, inputData);

        // <check> 如果提供的信号通道列表无效，则无需进行指令报文的发送
        if (operationList.size() == 0) {
            // 错误码 0 表示成功,将后台的错误码转换成前台的错误码提示消息文本
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neId, 0));
            this.writeLog(neId, subFunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        // 发送报文
        int result = super.sendMessage(neId);

        // <deal> 后台的错误码的处理
        if (result == 0) {
            this.handleMessage(neId, operationList, subFunc, result);
        }
        else {
            // 错误码处理
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }

        // 记录日志
        this.writeLog(neId, subFunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * 将前台的RowParams集转化成指令报文(Operation集)
     * 
     * @param subFunc 功能码信息
     * @param inputData 前台数据接口表
     * @return Operation对象的集合
     */
    private ArrayList convertToOperation(SubFunc subFunc, Datainterface inputData) {
        // An operationList that already exists is appended to, not replaced.
        if (operationList == null) {
            operationList = new ArrayList();
        }

        if (supportPortNOList == null) {
            supportPortNOList = new ArrayList();
        }

        // 获取配置为E1_CES模式的端口列表
        List<Integer> cesPortList = new ArrayList<Integer>();
        // E1_CES mode ports are only looked up when the slot supports CES clock. The logic port
        // list is cloned before filtering, which keeps the configuration manager's list unchanged.
        if (TESpecialAttrMgr.getInstance().isCPSupport(this.neid, this.slotID,
                "TE_FUNC_CES_CLK",
                "TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK")) {
            cesPortList = (List<Integer>) TEConfigurationDataMgr.getInstance()
                    .getLogicPortList(neid, slotID).clone();
            // 获取E1_CES模式的端口列表
            cesPortList = TEPortUtil.getCESModePortList(neid, slotID,
                    cesPortList);
        }

        // 该机盘类型支持的AIS端口集合
        ArrayList portNoList = TEAlarmDataMgr.getInstance().getAISList(
                boardType);
        // 遍历网元信号通道集合
        Operation oper = null;
        Input input = null;
        Part part = null;
        int len = portNoList.size();
        for (int i = 0; i < len; i++) {
            TEAlarmAISTh tempAISTh = (TEAlarmAISTh) portNoList.get(i);
            int port = tempAISTh.getPortID();
            int pathID = tempAISTh.getPathID();

            // 将临时端口封装成真实信号通道
            TEAlarmAISTh aisTH = new TEAlarmAISTh(port, pathID,
                    new ArrayList());
            aisTH.setBranchBoard(isBranchBoard);
            this.supportPortNOList.add(aisTH);
            // 读取一个信号通道的AIS数量
            int size = tempAISTh.getAisThList().size();
            for (int j = 0; j < size; j++) {
                TEAISTh ais = (TEAISTh) tempAISTh.getAisThList().get(j);
                // 通用信号查询，发送命令
                if (TESpecialAttrMgr.getInstance().isCPSupport(this.neid,
                        this.slotID, "TE_FUNC_CES_CLK",
                        "TE_ATTR_RTN_SUPPORT_E1_CES_CLOCK")) {
                    // cesPortList holds Integer values, and port is boxed for this lookup.
                    if (cesPortList.contains(port)) {
                        oper = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_GET_ALM2AISPORT");
                    }
                    else {
                        oper = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_GET_ALM2AIS");
                    }
                }
                else if (ais.getThType().equals(MW_BER_EXC)
                        || ais.getThType().equals(MW_BER_SD)
                        || ais.getThType().equals("107")) { // 特殊处理的告警
                    oper = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_CFG_GET_ALM2AIS_IF");
                }
                else {
                    if (isPacketBoard) {
                        oper = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_GET_ALM2AISPORT");
                    }
                    else {
                        oper = TECreateObjectFactory.getOperation(neid,
                                "NSCMD_CFG_GET_ALM2AIS");
                    }
                }
                input = oper.getInput();
                // 封装槽位号
                part = input.getPart("slotID");
                part.setValue(String.valueOf(slotID));
                // 封装信号通道
                part = input.getPart("portID");
                // The port part is taken from the channel object, and handleMessage later parses
                // it back as an integer to find that channel.
                part.setValue(aisTH.getOperationInput());

                // 封装告警ID
                part = input.getPart("alarmID");
                // On branch boards one query per channel is enough. It asks with alarm ID "0" and
                // then leaves the inner loop. Example: a channel with three AIS types yields three
                // queries on other boards but one on a branch board.
                if (isBranchBoard) {
                    part.setValue("0");
                    this.operationList.add(oper);
                    break;
                }
                else {
                    part.setValue(ais.getThType());
                }

                // 封装报文
                this.operationList.add(oper);
            }
        }

        return operationList;
    }

    /**
     * 处理输出的报文,提取出执行结果信息 输出的结果到操作命令中
     * 
     * @param neId 操作的网元
     * @param operationList 操作列表
     * @param subFunc 功能码信息
     * @param result 发送报文的错误码
     */
    public void handleMessage(int neId, ArrayList operationList,
            SubFunc subFunc, int result) {
        // 网元登录状态为0时，不能做相关操作
        TENE ne = TENEListMgr.getInstance().getNE(neId);
        // When the status is 0 no rows are returned, and the send result is not reported.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neId, 37926));
            return;
        }
        // 错误码 0 表示成功,将后台的错误码转换成前台的错误码提示消息文本
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neId,
                result));

        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            Input input = operation.getInput();
            // 获取使用的端口ID
            int port = new Integer(input.getPart("portID").getValue())
                    .intValue();
            Output[] outputs = operation.getOutput();
            TEAlarmAISTh portAisTh = null;
            // 找到对应的端口的ais告警
            int size2 = this.supportPortNOList.size();
            // Each command is matched to its channel by port ID, stopping at the first entry for
            // which portEqueal returns true.
            for (int j = 0; j < size2; j++) {
                portAisTh = (TEAlarmAISTh) this.supportPortNOList.get(j);
                if (portAisTh.portEqueal(port)) {
                    break;
                }
            }

            // 读取报文中AIS告警
            int len = outputs.length;
            for (int j = 0; j < len; j++) {
                Output outPut = outputs[j];
                // 回文成功
                if (outPut.getFault()[0].getCode().equalsIgnoreCase(
                        String.valueOf(0))) {
                    Part part = outPut.getPart("alarmID");
                    String alarmEnable = outPut.getPartValue("alarmEnable");
                    String alarmid = part.getValue();
                    // 封装ais告警
                    TEAISTh ais = new TEAISTh();
                    ais.setThType(alarmid);
                    ais.setIsAllowInsertion(alarmEnable);
                    if (null != portAisTh) {
                        portAisTh.getAisThList().add(ais);
                    }
                }
            }
        }

        // 这里设置返回给前台的数据

        // 把 AIS 告警按端口填充到返回数据中
        BussinessParams bussinessParams = new BussinessParams();
        // Every supported channel becomes one output row, including a channel whose replies added
        // nothing.
        int size1 = supportPortNOList.size();
        for (int i = 0; i < size1; i++) {
            TEAlarmAISTh portAisTh = (TEAlarmAISTh) supportPortNOList.get(i);
            // 设置告警列表
            bussinessParams.addRowParams(portAisTh.toRowParams());
        }
        outputData.setBussinessParams(bussinessParams);
    }

    protected String getOperateName() {
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").append(File.separator).append(
                TEPathManager.RESOURCE_PROFILE_PATH).append("fault").append(
                File.separator).append("stringsource_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // The loaded resource is stored in res, and getDetailInfo reads it again.
        res = TEGetFilePath.getResource(neid, filePath);
        return res.getString("QueryAisInsert");
    }

    /**
     * The method relies on res having been loaded by getOperateName. It ignores rParamsArr and
     * describes the slot stored by the last business process. The board type is looked up again
     * from the configuration data for that slot.
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        // 配置数据管理器
        TEConfigurationDataMgr tEConfigurationDataMgr;
        tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        // 需要返回的字符串
        StringBuilder desc = new StringBuilder();
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(this.neid, this.slotID);
        // 操作名称
        desc.append(res.getString("QueryAisInsert"));
        // 取得槽位标签
        String boardString = res.getString("board");
        desc.append(boardString);
        desc.append(slotID).append("-").append(
                tEConfigurationDataMgr.getBoardTypeName(neid, boardType));

        return desc.toString();
    }
}
