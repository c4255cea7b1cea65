/*
 * Creates a port group on the network element from a list of member ports, and formats those ports
 * as readable text. getSetBridgeInfoOper turns the input rows into one add-port-group command in
 * the shared operationList. performBussinessProcess sends it and hands the reply to handleMessage,
 * and getDetailStr formats the same rows. Row 0 carries the port count, and each later row carries
 * one member port's slot, subslot and port.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESetBridgeInfoBean extends TENEExplorerBean
{
    /**
     * 
     * 无效的数值
     */
    private static final int INVALID_VALUE = 0xff;

    /**
     * Datainterface performBussinessProcess 桥创建子流程
     * 
     * @param neid
     *            int
     * @param subfunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param memeryData
     *            Datainterface
     * @param userInfo
     *            String
     * @param ip
     *            String
     * @return Datainterface
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subfunc,
            Datainterface inputData, Datainterface memeryData, String userInfo,
            String ip)
    {
        // getSetBridgeInfoOper and getDetailStr use the neid field rather than this parameter, so
        // the field must already hold the target element's ID.
        operationList = new ArrayList();
        outputData = new Datainterface();

        BussinessParams businessparams = inputData.getBussinessParams();
        getSetBridgeInfoOper(businessparams);
        // getSetBridgeInfoOper adds exactly one operation, so this branch is reached only if the
        // list is replaced elsewhere.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // 发送报文
        int result = sendMessage(neid);
        if (result == 0)
        {
            // On success handleMessage builds outputData from the reply; on a send failure only
            // the error message is set.
            handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        if (isNeedOperationlog())
        {
            writeLog(neid, this.subfunc, inputData, userInfo, ip, outputData);
        }

        return outputData;
    }

    /**
     * 构造下发数据
     * 
     * @param bussinessparams
     *            BussinessParams
     */
    private void getSetBridgeInfoOper(BussinessParams bussinessparams)
    {
        Operation oper = null;
        RowParams rowparams = null;

        // One command carries every member port: row 0 supplies portNumber, and rows 1 onward
        // supply the repeated slot, subslot and port parts.
        oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_ADD_MSTPPORTGROUP");
        Input input = oper.getInput();// 下发命令

        // idFlag and portGroupID are fixed values here, not taken from the input rows.
        input.setPartValue("idFlag", "1");

        // 设置端口组ID
        input.setPartValue("portGroupID", "0");

        // 获取端口数目
        rowparams = bussinessparams.getRowParams(0);
        // portNumber is copied as given and is not checked against the number of member rows.
        input.setPartValue("portNumber", rowparams.getParam("portNumber").getValue());

        int len = bussinessparams.getRowParamsCount();
        // With only row 0 the loop does nothing, and the slot, subslot and port parts keep the
        // template values from TECreateObjectFactory. With rows 0 to 3, three member ports are
        // written.
        for (int i = 1; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            // The first member port fills the command's slotid, subslotid and port parts; each
            // further one is appended as a new set of those parts.
            if (i > 1)
            {
                input.addPart((Part) input.getPart("slotid").clone());
                input.addPart((Part) input.getPart("subslotid").clone());
                input.addPart((Part) input.getPart("port").clone());
            }
            input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
            input.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
            input.setPartValue("port", rowparams.getParam("port").getValue());
        }
        operationList.add(oper);

    }

    /**
     * 获得详细信息字符串
     * 
     * @param bussinessparams
     *            BussinessParams
     * @return String
     */
    public String getDetailStr(BussinessParams bussinessparams)
    {
        // Each member row adds "slot-board-subslot-subboard-port " or, for subslot 255,
        // "slot-board-port "; for example, slot 3 with subslot 255 gives "3-<board name>-<port
        // name> ". The port name is looked up with the board type in both branches.
        StringBuffer operDesc = new StringBuffer();
        RowParams rowparams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr
                .getInstance();

        int len = bussinessparams.getRowParamsCount();
        for (int i = 1; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            // slotid, subslotid and port are parsed with Integer.parseInt, so a non-numeric value
            // throws NumberFormatException.
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);

            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            if (INVALID_VALUE != subslotid)
            {
                int subboardType = configurDataMgr.getSubboardType(neid,
                        slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid,
                        subboardType);

                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));

                operDesc.append(slotid).append("-").append(boardName).append(
                        "-").append(subslotid).append("-").append(subboardName).
                        append("-").append(portName).append(" ");
            }
            else
            {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid,
                        boardType, Integer.parseInt(port));
                operDesc.append(slotid).append("-").append(boardName).append(
                        "-").append(portName).append(" ");
            }
        }

        return operDesc.toString();
    }

}
