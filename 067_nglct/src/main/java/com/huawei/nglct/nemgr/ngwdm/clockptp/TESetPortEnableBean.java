/*
 * Sets PTP enable on ports. Before the base processing runs, it registers the business-class
 * mapping for the sub-function. After a send, it saves the sent operations through
 * TENEOperWrapper, but only when the send returns 0. getDetailInfo builds one log description
 * covering every port row.
 */
package com.huawei.nglct.nemgr.ngwdm.clockptp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.clockptp.db.TENEOperWrapper;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

/**
 * 设置端口PTP使能。
 * 
 */
public class TESetPortEnableBean extends TECommonWriteLogBean {

    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
        // 先登记业务类映射
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        
        Datainterface dataInterface = super.performBussinessProcess(neid, subFunc, inputData, 
                memeryData, user, ipAddress);
        
        // 返回输出数据
        return dataInterface;

    }

    public int sendMessage(int neid, SubFunc subFunc) {
        int result = super.sendMessage(neid, subFunc);
        // A result of 0 counts as success. Any other result skips the database save and is passed
        // back to the caller unchanged.
        if (0 == result)
        {
            TENEOperWrapper.operSaveDBAfterSendMessage(neid, subFunc.getCode(), operationList);
        }
        return result;
    }
    
    /**
     * This overload sends the list it is given. It saves with the code of the subfunc field rather
     * than a SubFunc argument.
     */
    public int sendMessage(int neid, ArrayList operationList) {
        int result = super.sendMessage(neid, operationList);
        if (0 == result)
        {
            TENEOperWrapper.operSaveDBAfterSendMessage(neid, subfunc.getCode(), operationList);
        }
        return result;
    }

    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * The enable value is read only from element 1 and becomes a resource key, for example value 1
     * gives "ptpEnable_1". The loop also starts at index 1, so element 0 is never read, and the
     * array needs at least two elements.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, TEPTPClockConstant.LOG_RES);
        // 操作描述
        StringBuffer operDesc = new StringBuffer();
        Param param;
        
        // 获取各种参数
        param = rParamsArr[1].getParam("ptpEnable");
        if (null != param)
        {
            operDesc.append(resourceUtil.getString(
                    "ptpEnable_" + param.getValue())).append(":");
        }
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();

        RowParams rowparams;
        String port;
        String portName;
        int len = rParamsArr.length;
        for (int i = 1; i < len; i++) {
            rowparams = rParamsArr[i];
            // slotid and port are required in every row. A missing param or a non-numeric value
            // throws, and nothing catches it here.
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            // The subrack name and its dash are added only when the name is non-empty, so a label
            // never starts with "-".
            if (!subrackName.equals(""))
            {
                operDesc.append(subrackName).append("-");
            }

            port = rowparams.getParam("port").getValue();
            portName = configurDataMgr.getPortName(neid, slotid, boardType, 
                    Integer.parseInt(port));

            // Each row adds "slot-board-port ", for example "3-BRD-PORT1 ", after the ptpEnable
            // label.
            operDesc.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid))
                    .append("-").append(boardName).append("-").append(portName)
                    .append(" ");
        }

        return operDesc.toString();
    }
    
}
