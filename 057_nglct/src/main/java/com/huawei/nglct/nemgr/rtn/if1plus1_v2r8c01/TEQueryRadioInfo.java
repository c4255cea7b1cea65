/*
 * Post-processes the reply to a radio 1+1 protection group query. handleMessage makes sure the
 * output definition has int "workingport" and "protectionport" parameters, then converts the NE
 * reply into outputData. If the first fault code is 0 and there are rows, handleData keeps only
 * the rows whose activeFlag equals RADIOACTIVESTATE. It then adds working and protection board and
 * port names from TEConfigurationDataMgr. For each complete row it sends a second command that
 * reads the group's switch state, writes the equip fields into the row and names that board and
 * port. Every lookup and command uses the neid field inherited from TENEExplorerBean, not the
 * handleMessage argument.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryRadioInfo extends TENEExplorerBean
{

    /**
     * activeFlag value a row must carry to survive the filter in handleData; rows with any other
     * parsed value are removed, and rows with no activeFlag param are kept.
     */
    public final static int RADIOACTIVESTATE = 0x3;

    /**
     * Declares the two port params before conversion, builds outputData from the reply, and
     * enriches the rows only on success. Success means the first operation's first output has
     * fault code 0 and at least one row was produced.
     */
    @SuppressWarnings(
        {
            "rawtypes", "unchecked"
        })
    @Override
    public void handleMessage(final int neid, final ArrayList operationList, final SubFunc subfunc,
            final ArrayList filterErrorCodeList)
    {
        // getParamType returns "" when the output definition has no such parameter, so it is added
        // as an int before convertToDatainterface builds outputData; an existing definition is
        // left alone.
        if ("".equals(subfunc.getOutput().getParamType("workingport")))
        {
            Param tmpPara = new Param();
            tmpPara.setName("workingport");
            tmpPara.setType("int");
            subfunc.getOutput().addParam(tmpPara);
        }

        if ("".equals(subfunc.getOutput().getParamType("protectionport")))
        {
            Param tmpPara = new Param();
            tmpPara.setName("protectionport");
            tmpPara.setType("int");
            subfunc.getOutput().addParam(tmpPara);
        }

        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // Only the first operation's first output and its first fault decide success;
        // Integer.parseInt throws NumberFormatException if that code is not numeric.
        Operation operation = (Operation)operationList.get(0);
        Output output = operation.getOutput(0);
        int faultCode = Integer.parseInt(output.getFault(0).getCode());
        if (0 == faultCode && outputData.getBussinessParams().getRowParamsCount() > 0)
        {
            handleData(outputData);
        }
    }

    /**
     * Runs in two passes over the business rows, first removing inactive groups and then adding
     * display names and switch-state data in place.
     */
    private void handleData(final Datainterface outputData)
    {
        RowParams[] rowdatas = outputData.getBussinessParams().getRowParams();
        // 只查询处于工作状态的保护组
        for (int len = rowdatas.length - 1; len >= 0; len--)
        {
            com.huawei.nglct.common.datainterface.Param para = rowdatas[len].getParam("activeFlag");
            if (null != para)
            {
                int activeflag = Integer.parseInt(para.getValue());

                if (activeflag != RADIOACTIVESTATE)
                {
                    outputData.getBussinessParams().removeRowParams(len);
                }
            }
        }

        // 清空一次，需要重新获取
        rowdatas = outputData.getBussinessParams().getRowParams();
        // Length of the row array fetched again after filtering, so indexes match the remaining
        // rows.
        int len = rowdatas.length;
        // Each step below skips to the next row when its slot or port value is missing or empty. A
        // row therefore gains names only up to the first gap. The switch-state query runs only
        // when working slot, working port, protection slot and protection port are all present.
        for (int i = 0; i < len; i++)
        {

            com.huawei.nglct.common.datainterface.Param para = rowdatas[i].getParam("workingSlotId");
            int workingSlotID = 0;
            // 处理工作板卡
            if ((null != para) && (!"".equals(para.getValue())))
            {
                workingSlotID = Integer.parseInt(para.getValue());
                // getBoardName gives "" when no board is configured in that slot, so the name
                // param is still added, just empty.
                rowdatas[i].addParam("workingbdname", getBoardName(workingSlotID));
            }
            else
            {
                continue;
            }
            para = rowdatas[i].getParam("workingPortId");
            if ((null != para) && (!"".equals(para.getValue())))
            {
                int workingPortID = Integer.parseInt(para.getValue());
                rowdatas[i].addParam("workingPortName", getPortName(workingSlotID, workingPortID));
            }
            else
            {
                continue;
            }
            // 处理保护板卡
            para = rowdatas[i].getParam("protectionSlotId");
            int protectionSlotID = 0;
            if ((null != para) && (!"".equals(para.getValue())))
            {
                protectionSlotID = Integer.parseInt(para.getValue());
                rowdatas[i].addParam("protectbdname", getBoardName(protectionSlotID));
            }
            else
            {
                continue;
            }
            para = rowdatas[i].getParam("protectionPortId");
            if ((null != para) && (!"".equals(para.getValue())))
            {
                int protectionPortID = Integer.parseInt(para.getValue());
                rowdatas[i].addParam("protectionPortName", getPortName(protectionSlotID, protectionPortID));
            }
            else
            {
                continue;
            }

            // querySwitchState has already overwritten equipSlotId and equipPortId in this row; a
            // nonzero result (send or fault code) skips adding the equip names.
            int result = querySwitchState(rowdatas[i]);
            if (0 == result)
            {
                // 处理对端板卡
                para = rowdatas[i].getParam("equipSlotId");
                int equipSlotID = 0;
                if ((null != para) && (!"".equals(para.getValue())))
                {
                    equipSlotID = Integer.parseInt(para.getValue());
                    // A value of -1 is blanked for display, but the lookup below still uses -1, so
                    // the added name is whatever the configuration returns for that slot ("" when
                    // no board is found).
                    if (equipSlotID == -1)
                    {
                        para.setValue("");
                    }
                    rowdatas[i].addParam("equipbdname", getBoardName(equipSlotID));
                }
                para = rowdatas[i].getParam("equipPortId");
                if ((null != para) && (!"".equals(para.getValue())))
                {
                    int equipPortID = Integer.parseInt(para.getValue());
                    if (equipPortID == -1)
                    {
                        para.setValue("");
                    }
                    // equipSlotID stays 0 when equipSlotId was missing or empty, so the port name
                    // is then looked up against slot 0.
                    rowdatas[i].addParam("equipPortName", getPortName(equipSlotID, equipPortID));
                }
            }
        }
    }

    /**
     * Resolves the slot to a board, then the board's type to its type name, both through the
     * configuration manager for neid; returns "" when no board is in that slot.
     */
    private String getBoardName(final int slotid)
    {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        if (null == board)
        {
            return "";
        }
        int boardtype = board.getBoardType();
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        return boardname;

    }

    /**
     * Needs the board in slotID only to get its type, which getPortName combines with slot and
     * port to form the name; returns "" when no board is found.
     */
    private String getPortName(final int slotID, final int portID)
    {
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotID);
        if (null == board)
        {
            return "";
        }
        int boardType = board.getBoardType();
        String portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType, portID);
        return portName;

    }

    /**
     * Sends one NSCMD_PTN_CFG_GET_RADIO_1J1PG_STATE operation for the row's groupId and returns a
     * nonzero send retCode as-is. Otherwise it scans every output's faults and returns the first
     * nonzero code. If there is none, it copies five equip values into the row's params of the
     * same names and returns 0.
     */
    private int querySwitchState(final RowParams rowdata)
    {
        ArrayList operList = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_CFG_GET_RADIO_1J1PG_STATE");

        Input input = oper.getInput();

        // The row's groupId value selects which protection group the command reads.
        input.setPartValue("groupId", rowdata.getParam("groupId").getValue());
        operList.add(oper);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operList, TIME_OUT);
        if (result.retCode != 0)
        {
            return result.retCode;
        }

        // The reply is read back from the same Operation object that was placed in operList and
        // sent.
        Operation tmpOper = (Operation)operList.get(0);
        Output[] outputArr = tmpOper.getOutput();

        for (Output output : outputArr)
        {
            Fault[] faultArr = output.getFault();
            for (Fault fault : faultArr)
            {
                String code = fault.getCode();
                if (null == code || Integer.parseInt(code) != 0)
                {
                    return Integer.parseInt(code);
                }
            }
            
            // 处理查询到的板卡端口信息
           String equipSlotId = output.getPart("equipSlotId").getValue();
           // These setValue calls overwrite params that must already exist in the row; with
           // several outputs, the last output's values remain.
           rowdata.getParam("equipSlotId").setValue(equipSlotId);
           
           String equipPortId = output.getPart("equipPortId").getValue();
           rowdata.getParam("equipPortId").setValue(equipPortId);
           
           String equipWBoardState = output.getPart("equipWBoardState").getValue();
           rowdata.getParam("equipWBoardState").setValue(equipWBoardState);
           
           String equipPBoardState = output.getPart("equipPBoardState").getValue();
           rowdata.getParam("equipPBoardState").setValue(equipPBoardState);
           
           String equipSwitchRequest = output.getPart("equipSwitchRequest").getValue();
           rowdata.getParam("equipSwitchRequest").setValue(equipSwitchRequest);
        }
        operList.clear();
        return 0;
    }

}
