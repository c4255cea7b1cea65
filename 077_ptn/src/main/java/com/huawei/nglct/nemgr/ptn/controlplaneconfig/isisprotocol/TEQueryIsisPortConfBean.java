/*
 * Queries the ISIS port configuration of every board on an NE, plus the logical interfaces that
 * belong to no board. performBussinessProcess replaces the input rows with one query row per board
 * and one row for an invalid slot, then sends the built operations. handleMessage converts the
 * replies and reuses operationList for a second query that reads port names. It copies those names
 * onto rows whose slot is INVALID_SLOTID, whose subslot is "255" and whose port lies in given
 * ranges. The two methods share INVALID_SLOTID, definitions and outputData.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ptn.model.ptn_pub.TEPTNUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 查询ISIS端口配置
 */
public class TEQueryIsisPortConfBean extends TECommonWriteLogBean
{

    /**
     * Default invalid slot value. performBussinessProcess changes it to "255" for certain host
     * versions, and the new value then stays on this instance.
     */
    private String INVALID_SLOTID = "65535";

    private Definitions definitions = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // Host versions containing "58.01" or "59.01" use "255" as the invalid slot, for example a
        // version string that includes "V100R005C00SPC200 59.01".
        if (neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0)
        {
            INVALID_SLOTID = "255";
        }
        
        this.outputData = new Datainterface();
        Vector boardlist = ne.getBoardList();
        // The caller's rows are discarded. Each board gives a row with its slot ID and with
        // subslot and port set to "0".
        inputData.getBussinessParams().clearRowParams();
        for (int i = 0; i < boardlist.size(); i++)
        {
            RowParams onerow = new RowParams();
            onerow.addParam("neid", neid + "");
            onerow.addParam("slotid", ((TEBoard)boardlist.get(i)).getSlotID() + "");
            onerow.addParam("subslotid", "0");
            onerow.addParam("port", "0");
            inputData.getBussinessParams().addRowParams(onerow);
        }
        // 追加一行无效槽位的查询，用于查询不属于单板的逻辑接口
        RowParams onerow = new RowParams();
        onerow.addParam("neid", neid + "");
        onerow.addParam("slotid", this.INVALID_SLOTID);
        onerow.addParam("subslotid", this.INVALID_SLOTID);
        onerow.addParam("port", "0");
        inputData.getBussinessParams().addRowParams(onerow);
        
        // The inherited getOperation builds the commands from the rewritten rows, not from the
        // original input.
        this.operationList = getOperation(neid, subFunc, inputData, memeryData);

        if (null != operationList && operationList.size() != 0)
        {
            int result = sendMessage(neid, subFunc);
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
    }

    /**
     * The log entries come straight from the inherited getSingletonLogInfo for this input.
     */
    public List<TELogInfo> getLogInfoList(Datainterface inputData)
    {
        return this.getSingletonLogInfo(inputData);
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // outputData is replaced by the converted replies. Error code 2 stops processing before
        // any port names are fetched.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        try
        {
            // The definitions are parsed only here, after the first round, because only the name
            // query needs them.
            this.definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Parse QxDesFile fail!", e);
        }

        // The list is cleared so that the following sendMessage(neid) sends only the name query.
        // Its reply is then read back from index 0.
        operationList.clear();
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        TEPTNUtil.instance().processEthnetPortName(neid,rowList);

        // The _EX command is preferred, and the plain one is used only when the definitions lack
        // it.
        Operation oper = this.definitions.getOperation("NSCMD_PTN_PORT_GET_NAME_EX");
        if (oper == null)
        {
            oper = this.definitions.getOperation("NSCMD_PTN_PORT_GET_NAME");
        }
        Input input = oper.getInput();
        // The name query uses the invalid slot, subslot "255" and port 0. Rows are later matched
        // on the same slot and subslot values.
        input.setPartValue("slotid", INVALID_SLOTID);
        input.setPartValue("subslotid", "255");
        input.setPartValue("port", "0");
        operationList.add(oper);
        int result = sendMessage(neid);
        if (result != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return;
        }
        Operation tmpOper = (Operation)operationList.get(0);
        Output[] output = tmpOper.getOutput();
        // Only the faults of the first output are checked. Any non-zero code sets error 1 and
        // leaves every row without a looked-up name.
        Fault[] faultArr = output[0].getFault();
        int len2 = faultArr.length;
        for (int j = 0; j < len2; j++)
        {
            Fault fault = faultArr[j];
            int code = Integer.parseInt(fault.getCode());
            if (code != 0)
            {
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                return;
            }
        }

        int size = rowList.size();
        for (int i = 0; i < size; i++)
        {
            
            RowParams row = (RowParams)rowList.get(i);
            // A row is renamed only if its slot is INVALID_SLOTID, its subslot is "255" and its
            // port is in [4096, 6144) or is at least 10240. For example, port 5000 is renamed and
            // port 7000 is not.
            if (row.getParam("slotid") != null && row.getParam("slotid").getValue().equals(INVALID_SLOTID))
            {
                if (row.getParam("subslotid") != null && row.getParam("subslotid").getValue().equals("255"))
                {
                    if (Integer.parseInt(row.getParam("port").getValue()) >= 4096
                            && Integer.parseInt(row.getParam("port").getValue()) < 6144)
                    {
                        // Every output whose port equals the row's port writes its trimmed
                        // portName into the row, so the last match wins. The row must already
                        // carry a portname param.
                        int len = output.length;
                        for (int j = 0; j < len; j++)
                        {
                            int portId = Integer.parseInt(row.getParam("port").getValue());
                            int portId2 = Integer.parseInt(output[j].getPartValue("port"));
                            if (portId == portId2)
                            {
                                row.getParam("portname").setValue(output[j].getPartValue("portName").trim());
                            }
                        }
                    }
                    else if (Integer.parseInt(row.getParam("port").getValue()) >= 10240)
                    {
                        int len = output.length;
                        for (int j = 0; j < len; j++)
                        {
                            int portId = Integer.parseInt(row.getParam("port").getValue());
                            int portId2 = Integer.parseInt(output[j].getPartValue("port"));
                            if (portId == portId2)
                            {
                                row.getParam("portname").setValue(output[j].getPartValue("portName").trim());
                            }
                        }
                    }
                }
            }
        }
    }

}
