/*
 * Creates a class-of-service entry on one network element in two rounds: first an add command,
 * then one type-specific parameter command chosen from the first row's costype. The second round
 * is converted and sent only when the add's first reported fault code is "0". On success it is
 * appended to the add list, so handleMessage gets both rounds. sendMessage is overridden to send a
 * given list with a fixed timeout. Logging goes through the TECommonWriteLogBean base, for which
 * this class returns true from isSingletonLog and supplies detail text through getSinleDetailInfo.
 */
package com.huawei.nglct.nemgr.ip.sdh.qos;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

/**
 * 创建服务类报文类
 * 
 */
public class TENewCoSBean extends TECommonWriteLogBean {

    /** 诸联报错提示文件对象. */
    private TEResourceUtil res = null;

    /**
     * Fixed timeout argument passed to sendCommand for both rounds.
     */
    private static final int TIME_OUT = 10;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress) {

        // There is no exception handling here, so a non-numeric costype or a failed lookup throws
        // straight to the caller.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        // 获取需要第一次需要转换成的各参数对应操作码
        ArrayList firstOperationNameList = new ArrayList();

        RowParams rowParam = inputData.getBussinessParams().getRowParams(0);
        // 获取服务类型
        int cosType = Integer.parseInt(rowParam.getParam("costype").getValue());

        // 解析命令码 （第一次）
        firstOperationNameList.add("NSCMD_ETHN_ADD_COS");
        // （第二次）
        ArrayList secondOperNameList = new ArrayList();
        // The second command is chosen before round one is sent; for example costype 5 selects
        // NSCMD_ETHN_SET_COS_DSCP_PARA. Values outside 1 to 5 leave the list null, and that null
        // reaches the converter if the add succeeds.
        switch (cosType) {
        case 1:
            secondOperNameList.add("NSCMD_ETHN_SET_COS_SIMPLE_PARA");
            break;
        case 2:
            secondOperNameList.add("NSCMD_ETHN_SET_COS_VLANPRI_PARA");
            break;
        case 3:
            secondOperNameList.add("NSCMD_ETHN_SET_COS_IPTOS_PARA");
            break;
        case 4:
            secondOperNameList.add("NSCMD_ETHN_SET_COS_MPLSEXP_PARA");
            break;
        case 5:
            secondOperNameList.add("NSCMD_ETHN_SET_COS_DSCP_PARA");
            break;
        default:
            secondOperNameList = null;
            break;
        }
        // 转换成第一次的操作码
        ArrayList createOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid, firstOperationNameList);
        // 发送第一次数据
        int result = sendMessage(neid, createOperList);
        if (result == 0) {
            Output firstOutput = ((Operation) createOperList.get(0)).getOutput(0);
            // String.valueOf(0) is "0". Any other code skips round two, but the add operation is
            // still handed to handleMessage.
            if ((firstOutput.getFault(0).getCode()).equals(String.valueOf(0))) {
                ArrayList secondOperList = TEDataConverter.convertToOperation(subFunc, inputData, neid,
                        secondOperNameList);
                int secondResult = sendMessage(neid, secondOperList);
                // If round two fails to send, its error text is set and handleMessage sees only
                // the add operation.
                if (secondResult == 0) {
                    // 用添加方法来传递输出参数 便于处理时候的第一次第二次报文的拆分
                    createOperList.addAll(secondOperList);
                } else {
                    // 错误码转换成错误信息
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(secondResult));
                }
            }
            // 设置业务操作结果
            handleMessage(neid, createOperList, subFunc);
        } else {
            // 错误码转换成错误信息
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    @Override
    public int sendMessage(int neid, ArrayList operList) {
        TENECommMgr communicationAgentBean = TENECommMgr.getInstance();
        // A null result counts as code 0, so the caller treats the list as sent.
        int resultCode = 0;
        OperationResult result = communicationAgentBean.sendCommand(neid, operList, TIME_OUT);
        if (null != result) {
            resultCode = result.retCode;
        }
        return resultCode;
    }

    @Override
    protected boolean isSingletonLog() {
        // Fixed true for every request, whatever the row count.
        return true;
    }

    @Override
    public String getSinleDetailInfo(RowParams[] rParams) {
        StringBuffer strBuf = new StringBuffer(30);
        // neId and cosid come from rParams, while the slot is read from the stored inputData
        // field, so both must describe the same request.
        Param[] params = rParams[0].getParam();

        // 从输入参数获取网元id
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        // 根据网元id加载诸联异常提示文件。
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("ip").append(File.separator).append("sdh").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH).append("qos").append(File.separator).append("qosloginres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);

        RowParams[] rParamsArr = inputData.getBussinessParams().getRowParams();

        String slotid = rParamsArr[0].getParam("slotid").getValue();

        int slot = Integer.parseInt(slotid);

        // The board part uses the shelf-board name helper, giving "<board label>:<shelf-board
        // name>,".
        strBuf.append(res.getString("board")).append(':').append(TEBoardUtil.getShelfBoardName(neid, slot)).append(',');

        String cosid = Datainterface.getParam(params, "cosid").getValue();
        String costype = Datainterface.getParam(params, "costype").getValue();

        // For costype 1 this appends "<cosid label>:<cosid>,<type label>:" followed by the
        // costype_Type_1 text, with no trailing separator and no priority rows.
        strBuf.append(res.getString("cosid_ID")).append(':').append(cosid).append(',')
                .append(res.getString("costype_Type")).append(':').append(res.getString("costype_Type_" + costype));

        return strBuf.toString();
    }
}
