/*
 * Queries the member ports of one MSTP port group on an NE and each port's protocol enable state,
 * and returns them as rows in outputData. performBussinessProcess takes portGroupID from the first
 * input row and calls queryPort. queryPort sends a get-port-group command, turns the packed
 * portInfo bytes into one output row per port, and queues one port-state operation per port in
 * operationList. queryPortProtocol, called only if queryPort returned 0, sends that queue in one
 * call and writes each reply into the matching row's empty portProtocolEnable. Both queries add
 * failures to rowErrorList, which becomes extra error rows.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp_u2kv1r2c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryPGPortBean extends TENEExplorerBean
{
    /**
     * 原始xml文件
     */
    private Definitions definitions = null;

    /** 错误码和错误码对应的字符串信息对应的list */
    private ArrayList rowErrorList = new ArrayList();

    /**
     * Subslot id 255 means the port sits on no subslot: the row's subslotid stays empty and no
     * subBoardName is added.
     */
    private static final int INVALIDVALUE = 0x00FF;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        operationList = new ArrayList();

        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());

        /* 解析xml文件 */
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
            /* 取出业务参数 */
            BussinessParams businessparams = inputData.getBussinessParams();

            /* 取出行参数 */
            RowParams rowparams = businessparams.getRowParams(0);

            /* 取出PortGroupID */
            String portGroupID = rowparams.getParam("portGroupID").getValue();

            // The -1 is always overwritten by queryPort on the next line.
            int resultCode = -1;
            /* 前台需要的是端口信息 */
            resultCode = this.queryPort(portGroupID);

            /* 如果查询到了端口信息，再查询端口的协议使能状态 */
            if (resultCode == 0)
            {
                // Only reached when queryPort returned 0, after it has queued the per-port state
                // operations in operationList.
                resultCode = this.queryPortProtocol(portGroupID);
            }

            if (resultCode != 0)
            {
                // Any nonzero code, whether a send failure or an NE fault code, becomes 1 for the
                // overall message. The details travel in rowErrorList, and each entry is appended
                // as its own row after any port rows already added.
                resultCode = 1;
                RowParams rParam = null;
                RowErrors rError = null;
                int size = rowErrorList.size();

                for (int i = 0; i < size; i++)
                {
                    rParam = new RowParams();
                    rError = (RowErrors) rowErrorList.get(i);
                    rParam.addRowErrors(rError);
                    outputData.getBussinessParams().addRowParams(rParam);
                }
            }

            // resultCode is either 0 or 1 here, so this chooses between plain success and the
            // generic failure message.
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
            this.outputData.setErrorMessage(bigErr);

            if (this.isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // An exception from parsing, a missing parameter or a number conversion is only
            // logged. The outputData built so far is returned, possibly without an error message.
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }

        return this.outputData;
    }

    /**
     * 查询端口组中的端口，并为每个端口准备查询协议使能状态的操作
     * @param portGroupId
     * @return 结果码，0 表示成功
     */
    private int queryPort(String portGroupId)
    {
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        TEConfigurationDataMgr configDataMgr = TEConfigurationDataMgr.getInstance();

        /* 构造查询端口信息操作 */
        Operation oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        // Builds the group query with the requested portGroupID as its only input value.
        Input input = oper.getInput();
        input.setPartValue("portGroupID", portGroupId);

        // The operation is queued alone in operationList before sendMessage, and its reply is read
        // back from index 0 of the same list.
        this.operationList.add(oper);
        int result = this.sendMessage(neid);
        if (result != 0)
        {
            return result;
        }
        Operation tmpOper = (Operation) this.operationList.get(0);
        // Clearing here lets the list collect the per-port state operations built below, which
        // queryPortProtocol sends.
        this.operationList.clear();

        Output[] outtputArr = tmpOper.getOutput();
        int len = outtputArr.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outtputArr[i];

            Fault[] faultArr = output.getFault();
            int alenth = faultArr.length;
            for (int j = 0; j < alenth; j++)
            {
                Fault fault = faultArr[j];
                // The first nonzero fault stops parsing. It is logged and recorded as a RowErrors
                // tagged with portGroupID, and its code is returned. Rows added from earlier
                // outputs stay in outputData.
                int recode = Integer.parseInt(fault.getCode());

                if (recode != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, recode));
                    RowErrors rowerr = new RowErrors();
                    Param errorParam = new Param("portGroupID", portGroupId);
                    rowerr.addParam(errorParam);
                    rowerr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, recode));
                    rowErrorList.add(rowerr);
                    return recode;
                }
            }

            part = Definitions.getParam(output.getPart(), "portInfo");

            // The part's string value is turned into bytes with the platform default charset
            // before the fixed-width records are read.
            byte[] bValue = part.getValue().getBytes();
            // Each port record is 10 bytes (slot 4, subslot 2, port 4), and the loop advances by
            // one record. Example: 20 bytes gives starts 0 and 10; a trailing partial record is
            // skipped.
            for (int startIndex = 0, stepLength = 10; startIndex + stepLength <= bValue.length; startIndex += stepLength)
            {
                rowparam = new RowParams();
                param = new Param("portGroupID", portGroupId);
                rowparam.addParam(param);

                byte[] bTmp = new byte[4];
                System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);

                // Slot id comes from bytes 0-3 of the record; for the record starting at 10 that
                // is bytes 10-13.
                int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);

                param = new Param("slotid", slotid + "");
                rowparam.addParam(param);

                /* 根据单板名称来 */
                int boardType = configDataMgr.getBoard(neid, slotid).getBoardType();
                String boardName = configDataMgr.getBoardTypeName(neid, boardType);

                param = new Param("boardName", boardName);
                rowparam.addParam(param);

                bTmp = new byte[2];
                System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);

                // Subslot id comes from bytes 4-5 of the record and is compared with 255 below.
                int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);

                // 设置为空先，不是子槽，显示空，是子槽，显示名称
                param = new Param("subslotid", "");
                rowparam.addParam(param);

                // Stays 0 when there is no subslot, which makes the port name below resolve
                // against the main board type.
                int subBoardType = 0;
                // 子槽有效性判断
                if (INVALIDVALUE != subslotid)
                {
                    rowparam.getParam("subslotid").setValue(subslotid + "");
                    subBoardType = configDataMgr.getSubboardType(neid, slotid, subslotid);
                    String subBoardName = configDataMgr.getBoardTypeName(neid, subBoardType);

                    param = new Param("subBoardName", subBoardName);
                    rowparam.addParam(param);
                }

                bTmp = new byte[4];
                System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);

                // Port number comes from bytes 6-9 of the record.
                int port = IOStreamConvertor.readPositiveInt(bTmp, 0);

                param = new Param("port", port + "");
                rowparam.addParam(param);

                String portName = "";

                // The port name is resolved against the subboard type when a subslot is present,
                // otherwise against the main board type.
                if (0 == subBoardType)
                {
                    portName = configDataMgr.getPortName(neid, slotid, boardType, port);
                }
                else
                {
                    /* 子槽不为空 */
                    portName = configDataMgr.getPortName(neid, slotid, subBoardType, port);
                }

                param = new Param("portName", portName);
                rowparam.addParam(param);

                /* 先放个空 */
                param = new Param("portProtocolEnable", "");
                // An empty value marks the row as not yet filled; queryPortProtocol uses it to
                // find the next row to fill.
                rowparam.addParam(param);

                // One state query is built per port with the same slot, subslot and port as the
                // row, so the reply can be matched back. The subslot is sent as the raw number,
                // including 255.
                oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTSTATE");
                input = oper.getInput();
                input.setPartValue("portGroupID", portGroupId);
                input.setPartValue("slotid", slotid + "");
                input.setPartValue("subslotid", subslotid + "");
                input.setPartValue("port", port + "");

                this.operationList.add(oper);

                outputData.getBussinessParams().addRowParams(rowparam);
            }
        }

        // Also returns 0 when portInfo holds no full record, leaving operationList empty and the
        // output without port rows.
        return 0;
    }

    /**
     * 查询端口的协议使能状态，结果放入outputData
     * @param portGroupID
     * @return 结果码，0 表示成功
     */
    private int queryPortProtocol(String portGroupID)
    {
        RowParams rowparam = null;
        Param param = null;
        // All queued state queries go out in one sendCommand call with the bean's timeout. A
        // nonzero retCode is returned without adding a row error.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, this.operationList, this.getTimeOut());
        if (result.retCode != 0)
        {
            return result.retCode;
        }

        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation tmpOper = (Operation) operationList.get(i);
            // Only the first Output of each state operation is read.
            Output outputArr = tmpOper.getOutput()[0];

            Output output = outputArr;
            Fault[] faultArr = output.getFault();
            int alen = faultArr.length;
            for (int j = 0; j < alen; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());

                /* 命令执行报错 */
                if (code != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    Param errorPar = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorPar);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    // The first fault aborts the loop, so later replies are not written to their
                    // rows and operationList is not cleared on this path.
                    return code;
                }
            }

            String slotid = output.getPartValue("slotid");
            String subslotid = output.getPartValue("subslotid");

            // Maps 255 to "" to match what queryPort stored in the row. For example, a reply
            // subslotid "255" becomes "" and matches a row whose subslotid is "".
            if (INVALIDVALUE == Integer.parseInt(subslotid))
            {
                subslotid = "";
            }
            String port = output.getPartValue("port");
            String portProtocolEnable = output.getPartValue("portProtocolEnable");

            BussinessParams businessparams = outputData.getBussinessParams();

            int size = businessparams.getRowParamsCount();

            // Linear scan for the first row still holding an empty enable value whose slot,
            // subslot and port strings all match. Filling the row makes a duplicate reply go to
            // the next matching row.
            for (int index = 0; index < size; index++)
            {

                rowparam = businessparams.getRowParams(index);

                param = rowparam.getParam("portProtocolEnable");

                if (param.getValue().equals("") && rowparam.getParam("slotid").getValue().equals(slotid)
                        && rowparam.getParam("subslotid").getValue().equals(subslotid)
                        && rowparam.getParam("port").getValue().equals(port))
                {
                    param.setValue(portProtocolEnable);

                    break;
                }
            }
        }

        // Cleared only after every reply has been written.
        this.operationList.clear();

        return 0;
    }
}
