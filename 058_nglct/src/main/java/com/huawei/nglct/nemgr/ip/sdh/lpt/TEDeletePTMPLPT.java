/*
 * Builds and sends the commands that delete point-to-multipoint LPTs, one group per input row, and
 * then logs the outcome. performBussinessProcess sets the inherited neid, subfunc, inputData,
 * outputData and operationList and appends the commands for every row. It sends them with
 * sendMessage and passes the replies to handleMessage when sending returns 0. getDetailStr
 * describes the deletion from row 0 of the same stored input, and getHexVal encodes the connected
 * port IDs into the hex list the delete command expects.
 */
package com.huawei.nglct.nemgr.ip.sdh.lpt;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

/**
 * 此类是删除ptmp lpt业务类
 * 
 *
 */
public class TEDeletePTMPLPT extends TENEExplorerBean {
    /**
     * Resource bundle assigned by getDetailStr.
     */
    private TEResourceUtil res = null;

    int CODE_PORT_NOEXIST = 0xa6e1;

    /**
     * Port IDs strictly greater than this value (32768) get a carry-mode command.
     */
    private static final int VCTRUNK = 0x8000;

    /**
     * 
     * 执行网元业务流程
     * 
     * @param neid int 网元id
     * @param subFunc SubFunc 对象
     * @param inputData Datainterface 入参
     * @param memeryData Datainterface 对象
     * @param user String 用户
     * @param ipAddress String 客户端地址
     * @return Datainterface 结果
     */

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData,String user,String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData; // 设置框架层数据
        this.outputData = new Datainterface(); // 设置框架层数据
        this.operationList = new ArrayList<Operation>(); // 初始化命令操作列表
        // 设置参数变量
        int count = inputData.getBussinessParams().getRowParamsCount();
        // Rows are handled independently, and each row supplies its own slot, main port, port list
        // and optional carry-mode and delay values.
        for (int resource = 0; resource < count; resource++) {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(resource);
            String slotid = rowParams.getParam("slotid").getValue();
            String port = rowParams.getParam("port").getValue();
            String mainCarryMode = null;
            String mainDelayTime = null;
            // Defaults to an empty array, so a missing carryMode parameter adds no carry-mode
            // commands.
            String[] carryMode = {};
            if (null != rowParams.getParam("mainCarryMode")) {
                mainCarryMode = rowParams.getParam("mainCarryMode").getValue();
            }
            if (null != rowParams.getParam("mainDelayTime")) {
                mainDelayTime = rowParams.getParam("mainDelayTime").getValue();
            }
            if (null != rowParams.getParam("carryMode")) {
                carryMode = rowParams.getParam("carryMode").getValue().split(",");
            }
            // portList must hold at least portNumber comma-separated decimal entries. Only the
            // first portNumber entries are used, and a shorter list raises an index error.
            int portNumber = Integer.parseInt(rowParams.getParam("portNumber").getValue());
            String[] portList = rowParams.getParam("portList").getValue().split(",");


            // 命令1
            Operation oper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_DEL_P2MP_LPT").clone(); // 获取业务命令
            Input input = oper.getInput(); // 获取输入参数
            // When the delete command defines a subslotid part, each encoded port is prefixed with
            // FF.
            Part part = input.getPart("subslotid");
            StringBuilder ports = new StringBuilder();
            for (int i = 0; i < portNumber; i++) {
                if (part != null) {
                    ports.append("FF");
                }
                // Example: portList 1,32769 with portNumber 2 encodes to 0001 and 8001, so the
                // list becomes FF0001FF8001 when a subslotid part exists and 00018001 when it does
                // not.
                ports.append(getHexVal(Integer.parseInt(portList[i]), 2));
            }
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", port);
            input.setPartValue("portNumber", "" + portNumber);
            input.setPartValue("portList", ports.toString());
            operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加
            if (carryMode.length > 0) {
                for (int i = 0; i < carryMode.length; i++) {
                    // Each carryMode entry has the form port-mode; for example, 32770-1 adds a
                    // carry-mode command for port 32770 with mode 1. Entries whose port is 32768
                    // or less add nothing.
                    String[] connectMode = carryMode[i].split("-");
                    if (Integer.parseInt(connectMode[0]) > VCTRUNK) {
                        // 命令2
                        oper =
                            (Operation)TECreateObjectFactory.getOperation(neid,
                                    "NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE").clone(); // 获取业务命令
                        input = oper.getInput(); // 获取输入参数
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("port", connectMode[0]);
                        input.setPartValue("carryMode", connectMode[1]);
                        operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加
                    }
                }
            }
            // The hold-off time and main-port carry-mode commands are added only when both main
            // values are present; if either one is missing, neither command is added.
            if (null != mainCarryMode && null != mainDelayTime) {
                // 命令3
                oper = (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_SET_P2MPLPT_HOLDOFFTIME").clone(); // 获取业务命令
                input = oper.getInput(); // 获取输入参数
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", port);
                input.setPartValue("delayTime", mainDelayTime);
                operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加

                // The main port's carry mode is set only when the main port ID exceeds VCTRUNK.
                if (Integer.parseInt(port) > VCTRUNK) {
                    // 命令4
                    oper =
                        (Operation)TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE")
                                .clone(); // 获取业务命令
                    input = oper.getInput(); // 获取输入参数
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", port);
                    input.setPartValue("carryMode", mainCarryMode);
                    operationList.add(oper.clone()); // 添加一条业务命令到命令列表，若有多条,依次添加
                }
            }
        }
        // Reached only when the input has no rows, because every row adds at least the delete
        // command; the caller then gets success and no log is written.
        if (operationList.size() == 0) { // 若没有要处理的业务，直接返回操作成功的出参数据包，不需要下发命令
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        // A non-zero send result becomes the output error message; only a zero result lets
        // handleMessage build the output from the replies.
        int result = sendMessage(neid);// 发送命令
        if (result == 0) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        writeLog(neid, subfunc, inputData, user, ipAddress, this.outputData);
        return this.outputData;
    }

    /**
     * 组装日志的详细信息字符串。
     * 
     * @param rowparams RowParams对象
     * @return 详细信息字符串
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("lpt").append(File.separator)
                .append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);// 获取配置文件*.ini的资源
        StringBuffer strBuf = new StringBuffer();
        strBuf.append(res.getString("DELETE_PTMPLPT")).append(" ");
        // Reads row 0 of the stored input, not the argument, so with several rows the log names
        // only the first slot and main port.
        Param[] params = this.inputData.getBussinessParams().getRowParams(0).getParam();
        String slotid = Datainterface.getParam(params, "slotid").getValue();// 获取slotid
        String port = Datainterface.getParam(params, "port").getValue();
        return TEIPUtils.getMainPTLogInfo(strBuf, res, neid, slotid, port, null, null);
    }

    /**
     * 格式化16进制
     * 
     * @param value int 入口值
     * @param len int 入口长度
     * @return String 结果
     */
    private String getHexVal(int value, int len) {
        // Produces lowercase hex left-padded with zeros to len*2 characters, that is, len bytes;
        // for example, value 255 with len 2 gives 00ff. Longer values are returned whole, without
        // truncation.
        String retStr = Integer.toString(value, 16);
        int size = len * 2;
        while (retStr.length() < size)
            retStr = "0" + retStr;

        return retStr;
    }

}
