/*
 * Queries the radio 1+1 protection groups of one NE in two stages. It first sends a command that
 * returns every group ID, then builds one input row per ID and passes that input to the superclass
 * query. When no ID comes back, it returns an error result at once and may write an operation log.
 * The processAdjoinNEInfo override fills one result row with local NE, board and port names, then
 * sends a second command to fetch the far-end NE, board and port. When the far end is not known
 * locally, it stores placeholder text instead.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_rtn905;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.rtn.if1plus1.TEQueryRadioInfoSuperBean_FOAnd905;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 1+1保护查询Bean类
 */
public class TEFOQueryRadioInfoBean extends TEQueryRadioInfoSuperBean_FOAnd905
{
    /**
     * Replaces the caller's input with rows built from the IDs found on the NE. A caller therefore
     * cannot narrow the query to chosen groups; the original inputData is only read for its
     * isLogFlag row.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress)
    {
        // An empty array means the command failed or no output carried fault code 0. Both cases
        // lead to the same error result.
        int[] proid = handlePPID(neid);
        if (proid.length == 0)
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
            // Reads isLogFlag from the first input row. Only the exact value "0" turns logging
            // off; any other value, or a missing param, leaves the inherited isLogFlag as it was.
            Param isLogFlagParam = inputData.getBussinessParams()
                .getRowParams(0)
                .getParam("isLogFlag");
            if (null != isLogFlagParam)
            {
                if (isLogFlagParam.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
            }
            // 执行写操作日志；
            if (isLogFlag && this.isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        
        // 按保护组ID构造查询输入
        Datainterface newinput = new Datainterface();
        BussinessParams businessParam = new BussinessParams();
        // One row per group ID, in the order the IDs were returned. For example, IDs {3, 7} give
        // two rows, groupId="3" and groupId="7".
        for (int i = 0 ; i < proid.length ; i++)
        {
            RowParams rtnRowParams = new RowParams();
            rtnRowParams.addParam("groupId", proid[i] + "");
            businessParam.addRowParams(rtnRowParams);
        }
        newinput.setBussinessParams(businessParam);
        
        // The superclass receives newinput rather than inputData, so any other params the caller
        // sent are not passed on.
        return super.performBussinessProcess(neid,
            subFunc,
            newinput,
            memeryData,
            user,
            ipAddress);
    }
    
    /**
     * 
     * 获取网元下所有1+1保护组ID
     * 
     * 
     * @param neid int
     * @return int[]
     */
    private int[] handlePPID(int neid)
    {
        // Holds the raw groupId strings taken from successful outputs; they are parsed into ints
        // only at the end.
        ArrayList valueList = new ArrayList();
        // 通过下发命令，获取该网元下所有的1+1保护组ID
        ArrayList operationList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_RTN_CFG_GET_RADIO_1J1PG");
        // Outputs are later read from the elements of operationList, so the reply is expected on
        // the cloned operation placed in this list.
        operationList.add(oper.clone());
        // Uses the inherited subfunc field, not the subFunc argument of performBussinessProcess.
        OperationResult result = TECommuNEMgr.getInstance()
            .sendCommand(neid,
                operationList,
                15,
                this.subfunc);
        // retCode为0,表明该网元发送命令成功
        if (result.retCode != 0)
        {
            // Any failure of the whole send yields no IDs, even if some outputs exist.
            return new int[0];
        }
        int size = operationList.size();
        for (int i = 0 ; i < size ; i++)
        {
            Operation operation = (Operation)operationList.get(i);
            Output[] outputArr = operation.getOutput();
            int len = outputArr.length;
            for (int j = 0 ; j < len ; j++)
            {
                Output output = outputArr[j];
                // Only the first fault entry of each output is checked. Outputs with a non-zero
                // code add no ID.
                int retCode = new Integer(output.getFault()[0].getCode()).intValue();
                // 下发命令返回码为0,表明获取信息成功
                if (0 == retCode)
                {
                    // 获得上报信息中ID项
                    String value = output.getPartValue("groupId");
                    valueList.add(value);
                }
            }
        }
        int[] ids = new int[valueList.size()];
        for (int i = 0 ; i < ids.length ; i++)
        {
            // Every collected value must be a decimal integer; otherwise parseInt throws and the
            // query stops with an exception.
            ids[i] = Integer.parseInt((String)valueList.get(i));
        }
        return ids;
    }
    
    /**
     * Adds local interface names and far-end details to row i of rowdatas. The row is left
     * unchanged when the operation template, the NE or a non-empty ifSlotId is missing.
     */
    @Override
    protected void processAdjoinNEInfo(int neid, RowParams[] rowdatas, int i)
    {
        RowParams row_rtn = rowdatas[i];
        // 查RTN对端信息
        List<Operation> operationList = new ArrayList<Operation>();
        Operation oper_rtn = TECreateObjectFactory.getOperation(neid,
            "NSCMD_CFG_GET_ADJOIN_NEINFO");
        TENE ne;
        ne = TENEListMgr.getInstance().getNE(neid);
        // 过滤通道板接口
        if (null != oper_rtn
            && null != ne
            && row_rtn.getParam("ifSlotId") != null
            && !(row_rtn.getParam("ifSlotId").getValue().equals("")))
        {
            int ifSlotId = Integer.parseInt(row_rtn.getParam("ifSlotId").getValue());
            // ifPortId is read without a check, so it must be present and numeric whenever
            // ifSlotId is.
            int ifPortId = Integer.parseInt(row_rtn.getParam("ifPortId").getValue());
            oper_rtn.getInput().setPartValue("slotid", String.valueOf(ifSlotId));
            oper_rtn.getInput().setPartValue("port", String.valueOf(ifPortId));
            operationList.add(oper_rtn);
            TEBoard board_rtn = TEConfigurationDataMgr.getInstance()
                .getBoard(neid, ifSlotId);
            // 先存通道板信息
            row_rtn.addParam("neID", String.valueOf(ne.getNEID()));
            row_rtn.addParam("neName", ne.getNEName());
            row_rtn.addParam("ifBoardName", board_rtn.getBoardName());
            row_rtn.addParam("ifPortName", TEDataConverter.getPortName(neid,
                ifSlotId,
                board_rtn.getBoardType(),
                ifPortId,
                String.valueOf(11)));
            // 下命令
            OperationResult result_rtn = TENECommMgr.getInstance()
                .sendCommand(neid, operationList, getTimeOut());
            // On a failed send the row keeps only the local information.
            if (result_rtn.retCode != 0)
            {
                return;
            }
            // 解析返回值
            oper_rtn = operationList.get(0);
            // The far-end fields are parsed only when there is at least one output and its first
            // fault code is the string "0".
            if (oper_rtn.getOutputCount() > 0
                && oper_rtn.getOutput(0).getFault(0).getCode()
                    .equals(String.valueOf(0)))
            {
                int adjoinNeID = Integer.parseInt(oper_rtn.getOutput(0)
                    .getPartValue("adjoinNeid"));
                int adjoinSlotid = Integer.parseInt(oper_rtn.getOutput(0)
                    .getPartValue("adjoinSlotid"));
                int adjoinPort = Integer.parseInt(oper_rtn.getOutput(0)
                    .getPartValue("adjoinPort"));
                row_rtn.addParam("adjoinSlotid", String.valueOf(adjoinSlotid));
                row_rtn.addParam("adjoinPort", String.valueOf(adjoinPort));
                // The far-end NE is looked up with getPhyNE, whereas the local NE uses getNE.
                TENE adjoinNE = TENEListMgr.getInstance().getPhyNE(adjoinNeID);
                TEBoard adjoinBoard = null;
                if (null != adjoinNE)
                {
                    adjoinBoard = TEConfigurationDataMgr.getInstance()
                        .getBoard(adjoinNE.getNEID(), adjoinSlotid);
                }
                
                // Real far-end names are used only when both the NE and its board at adjoinSlotid
                // are known. Otherwise the fallback branch runs; for example, port 2 becomes
                // "2(UNKNOWN)".
                if (adjoinNE != null && adjoinBoard != null)
                {
                    // adjoinNeid is written from the NE object that was found, after the command's
                    // own adjoinNeid was used for the lookup.
                    row_rtn.addParam("adjoinNeid", String.valueOf(adjoinNE.getNEID()));
                    row_rtn.addParam("adjoinNename", adjoinNE.getNEName());
                    row_rtn.addParam("adjoinBoardName",
                        TEConfigurationDataMgr.getInstance()
                            .getBoardName(adjoinNE.getNEID(), adjoinSlotid));
                    row_rtn.addParam(
                        "adjoinPortName",
                        TEDataConverter.getPortName(adjoinNE.getNEID(),
                            adjoinSlotid,
                            adjoinBoard.getBoardType(),
                            adjoinPort,
                            String.valueOf(11)));
                }
                else
                {
                    // 对端网元或板件未知
                    row_rtn.addParam("adjoinNename",
                        "NE("
                            + TENEConfigurationDataMgr.getInstance()
                                .getFullNeID(adjoinNeID) + ")");
                    row_rtn.addParam("adjoinBoardName", "UNKNOWN");
                    row_rtn.addParam("adjoinPortName", String.valueOf(adjoinPort)
                        + "(UNKNOWN)");
                }
            }
            return;
        }
    }
    
}
