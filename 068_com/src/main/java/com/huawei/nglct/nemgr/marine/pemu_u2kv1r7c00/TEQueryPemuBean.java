/*
 * Queries a board's environment-control data and reshapes the device's raw replies into display
 * rows. performBussinessProcess stores the requested slot in slotid before delegating to the base
 * class, and handleMessage relies on that field for the board lookup and the slot and board name
 * columns it adds. handleMessage works in stages: it rewrites the raw protocol operations,
 * converts them with TEGenCfgDataConvertor into outputData, adjusts threshold and temperature
 * columns in each error-free row, and finally replaces sentinel values with "/" in every row.
 */
package com.huawei.nglct.nemgr.marine.pemu_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryPemuBean extends TEGenCfgQueryBean
{
    /**
     * Slot number as text, taken from the first input row; handleMessage parses it with
     * Integer.parseInt, so it must be set before that method runs.
     */
    protected String slotid = null;
    
    /**
     * Compared with the network element's type to decide whether ENVCTRL_PMU_CSKCTRLSWMODE is
     * shifted by one.
     */
    private int NETYPE_1800 = 0x43;
    
    private static final String NOTMONITOR = "32767";
    
    private static final String NULLTEMPERATURE = "4294966026";
    
    private static final String INVALIDTEMPERATURE = "2147483648";
    
    private static final String NSCMD_CFG_GET_BOARD_ENTTEMP_EX = "NSCMD_CFG_GET_BOARD_ENTTEMP_EX";

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Only the first input row is read, so a single slot is handled per request.
        Param slotidParam = Datainterface.getParam(inputData.getBussinessParams().getRowParams(0).getParam(), "slotid");
        slotid = slotidParam.getValue();
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList, ArrayList filterErrorCodeList)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // A relay query that returns several outputs is folded into one output before conversion,
        // so it becomes a single row with one column per output.
        if (operationList.size() == 1
            && ((Operation) operationList.get(0)).getName().equals("NSCMD_CFG_GET_EXT_RELAY_USE"))
        {
            Operation operation = (Operation) operationList.get(0);
            Output[] output = operation.getOutput();
            if (null != output && output[0].getFault(0).getCode().equals("0"))
            {
                // The loop runs from the last output down so that removing output i never shifts
                // the lower-indexed outputs still to be read. Example: with three outputs, output
                // 0 gains ENVCTRL_PMU_K2STATE, K1STATE and K0STATE, and outputs 2 and 1 are
                // removed.
                for (int i = output.length - 1; i >= 0; i--)
                {
                    String kstate = output[i].getPart("ENVCTRL_PMU_STATE").getValue();
                    setAttriValue(operation, "ENVCTRL_PMU_K" + i + "STATE", kstate);
                    if (i > 0)
                    {   
                        operation.removeOutput(i);
                    }
                }
            }
        }
        int len = operationList.size();
        for(int i=0;i<len;i++)
        {
            Operation operation = (Operation)operationList.get(i);
            // Any slotid part in these replies is dropped, so the only slotid column in a row is
            // the one added below from the request.
            if(NSCMD_CFG_GET_BOARD_ENTTEMP_EX.equals(operation.getName()))
            {
                int size = operation.getOutputCount();
                for(int row=0;row<size;row++)
                {
                    Output output = operation.getOutput(row);
                    Part part = output.getPart("slotid");
                    if(null!=part)
                    {
                        output.removePart(part);
                    }
                }
            }
        }
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, Integer.parseInt(slotid));
        String boardname = board.getBoardName();
        RowParams rowparams = null;
        Param param = null;
        int len1 = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len1; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors are left untouched here; only the final sentinel sweep
            // reaches them.
            if (rowparams.getRowErrorsCount() <= 0)
            {
                param = new Param("slotid", slotid);
                rowparams.addParam(param);
                param = new Param("boardname", boardname);
                rowparams.addParam(param);
                String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));
                // The NE name column is suffixed with the subrack name only when the row already
                // has a nename column and the subrack name is not empty.
                if(!"".equals(subrackname))
                {
                    String nename = neObj.getNEName() + "-" + subrackname;
                    if (null != rowparams.getParam("nename"))
                    {
                        rowparams.getParam("nename").setValue(nename);
                    }
                }
                // The upper-limit column decides both the monitor flag and whether the lower limit
                // is processed at all; a missing or "/" upper limit leaves the lower limit as it
                // came.
                if (null != rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT") && null != rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue()
                    && !"/".equals(rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue()))
                {
                    // A NOTMONITOR upper limit becomes monitor flag "0" and the limit column is
                    // removed; any other value becomes flag "1".
                    if (rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT").getValue().equals(NOTMONITOR))
                    {
                        param = new Param("ENVCTRL_COM_TEMPEMONITOR", "0");
                        rowparams.addParam(param);
                        rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT"));
                    }
                    else
                    {
                        Param tempParam = rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT");
                        String oldValue = tempParam.getValue();
                        // The value is reinterpreted as a signed 16-bit number: "65526" parses to
                        // 65526 and shortValue gives -10.
                        tempParam.setValue(String.valueOf(Integer.valueOf(oldValue).shortValue()));
                        param = new Param("ENVCTRL_COM_TEMPEMONITOR", "1");
                        rowparams.addParam(param);
                    }
                    // Read without a null check, so the lower-limit column is expected whenever a
                    // usable upper limit is present.
                    if (rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT").getValue().equals(NOTMONITOR))
                    {
                        rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT"));
                    }
                    else
                    {
                        Param tempParam = rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT");
                        String oldValue = tempParam.getValue();
                        tempParam.setValue(String.valueOf(Integer.valueOf(oldValue).shortValue()));
                    }
                }

                if (null != rowparams.getParam("ENVCTRL_COM_WORKTEMPER"))
                {
                    if (rowparams.getParam("ENVCTRL_COM_WORKTEMPER").getValue().equals(NOTMONITOR))
                    {
                        rowparams.removeParam(rowparams.getParam("ENVCTRL_COM_WORKTEMPER"));
                    }
                }
                if (null != rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER"))
                {
                    // Both sentinel strings show as "/" for the TCU temperature columns, and real
                    // values keep their text.
                    if (rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER").getValue().equals(NULLTEMPERATURE)
                        || rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER").getValue().equals(INVALIDTEMPERATURE))
                    {
                        rowparams.getParam("ENVCTRL_TCU_UNIT_TEMPER").setValue("/");
                    }
                }
                if (null != rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER"))
                {
                    if (rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER").getValue().equals(NULLTEMPERATURE)
                        || rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER").getValue().equals(INVALIDTEMPERATURE))
                    {
                        rowparams.getParam("ENVCTRL_TCU_INPUT_TEMPER").setValue("/");
                    }
                }
                if (null != rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT"))
                {
                    if (rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT").getValue().equals(NULLTEMPERATURE)
                        || rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT").getValue().equals(INVALIDTEMPERATURE))
                    {
                        rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT").setValue("/");
                    }
                    else
                    {
                        Param tempParam = rowparams.getParam("ENVCTRL_TCU_TEMPERUPLIMIT");
                        String oldValue = tempParam.getValue();
                        // Parsed as a long and cut to a short, for the same signed 16-bit reading:
                        // "4294967286" becomes -10.
                        tempParam.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
                    }
                }
                if (null != rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT"))
                {
                    if (rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT").getValue().equals(NULLTEMPERATURE)
                        || rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT").getValue().equals(INVALIDTEMPERATURE))
                    {
                        rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT").setValue("/");
                    }
                    else
                    {
                        Param tempParam = rowparams.getParam("ENVCTRL_TCU_TEMPERDOWNLIMIT");
                        String oldValue = tempParam.getValue();
                        tempParam.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
                    }
                }
                if (null != rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT"))
                {
                    if (rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT").getValue().equals(NULLTEMPERATURE)
                        || rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT").getValue().equals(INVALIDTEMPERATURE))
                    {
                        rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT").setValue("/");
                    }
                    else
                    {
                        Param tempParam = rowparams.getParam("ENVCTRL_PMU_DOWNLIMIT");
                        String oldValue = tempParam.getValue();
                        // This column may already hold "/", which Long.valueOf could not parse, so
                        // that value is skipped.
                        if (!"/".equals(oldValue))
                        {
                            tempParam.setValue(String.valueOf(Long.valueOf(oldValue).shortValue()));
                        }
                    }
                }
                // boardType and subFunc are inherited from the base bean.
                TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
                String fileName1 = subFunc.getGenCfgAttrDesPath().getContent();
                // For the NETYPE_1800 network element type, when no model exists for the board
                // type or the model lacks this sub-function's attribute file, the raw mode is
                // shifted up by one, for example "0" becomes "1".
                if (null != rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE")
                    && neObj.getNEType() == NETYPE_1800
                    && (null==genCfgModel ||!genCfgModel.isContainFunattrFilePath(fileName1)))
                {
                    rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").setValue(String.valueOf(Integer.valueOf(rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").getValue())+1));
                }
            }
        }
        // The final pass covers every row, error rows included, and turns any column still holding
        // one of the two sentinel strings into "/".
        BussinessParams bus = outputData.getBussinessParams();
        RowParams row = null;
        Param paramrow = null;
        for (int i = 0, iLen = bus.getRowParamsCount(); i < iLen; i++)
        {
            row = bus.getRowParams(i);
            for (int j = 0, jLen = row.getParamCount(); j < jLen; j++)
            {
                paramrow = row.getParam(j);
                if (paramrow != null && (paramrow.getValue().equals(INVALIDTEMPERATURE) || paramrow.getValue().equals(NULLTEMPERATURE)))
                {
                    paramrow.setValue("/");
                }
            }
        }
    }
    
    /**
     * Adds a new part named attri to the first output of the operation and gives it the value
     * state; used to collect all relay states in that one output.
     */
    private void setAttriValue(Operation operation, String attri, String state)
    {
        Part part = new Part();
        part.setName(attri);
        operation.getOutput(0).addPart(part);
        operation.getOutput(0).setPartValue(attri, state);
    }
    
}
