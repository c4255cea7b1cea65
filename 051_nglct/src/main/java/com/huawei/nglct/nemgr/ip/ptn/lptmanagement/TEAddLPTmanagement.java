/*
 * Turns one request row that describes a port pool and its connected ports into one add command
 * per connected port, sends them as a batch, then records the outcome. performBussinessProcess
 * fills the inherited neid, subfunc, inputData, outputData and operationList fields before it
 * sends. getDetailStr reads neid and inputData, which only performBussinessProcess sets here, so
 * it depends on that call having run first.
 */
package com.huawei.nglct.nemgr.ip.ptn.lptmanagement;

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

import java.io.File;
import java.util.ArrayList;

public class TEAddLPTmanagement extends TENEExplorerBean
{
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        String board = null;
        String mainport = null;
        String childcard = null;
        Input input = null;

        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();

        // Only row 0 is read. connectPortsNum must parse as an int, and a portAttrN param must
        // exist for every index below it.
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        int portNum = Integer.parseInt(rowParams.getParam("connectPortsNum").getValue());
        board = rowParams.getParam("slotid").getValue();
        mainport = rowParams.getParam("poolPortId").getValue();
        childcard = rowParams.getParam("poolSubSlotId").getValue();

        operationList = new ArrayList();

        Operation oper = null;

        for (int i = 0; i < portNum; i++)
        {
            // Each iteration fills a clone of the operation the factory returns, not that object
            // itself.
            oper = (Operation) TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_ETHN_ADD_LPT_EX").clone();
            input = oper.getInput();

            input.setPartValue("slotid", board);
            input.setPartValue("poolSubSlotId", childcard);
            input.setPartValue("poolPortId", mainport);

            // Every command carries exactly one connected port, whatever count the request gave;
            // the loop supplies the multiplicity.
            input.setPartValue("connectPortsNum", "1");

            // portAttrN holds slot, sub-slot and port separated by commas: "3,1,5" gives
            // connectSlotId 3, connectSubSlotId 1 and connectPortId 5. Fewer than three fields
            // makes attrs[2] throw.
            String portsAttrs = rowParams.getParam("portAttr" + i).getValue();
            String[] attrs = portsAttrs.split(",");

            input.setPartValue("connectSlotId", attrs[0]);
            input.setPartValue("connectSubSlotId", attrs[1]);
            input.setPartValue("connectPortId", attrs[2]);

            operationList.add(oper.clone());
        }

        // With portNum 0 nothing is queued, but the send still runs and its code still picks the
        // branch below.
        final int result = sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        // The log is written on success and failure alike, once outputData holds the result.
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return outputData;
    }

    /**
     * Loads the language-specific lptmanagement_<language>.ini under ip/ptn and the resource
     * profile path. Pool slot and port come from row 0 of the stored inputData, while the
     * connected ports come from the rowparams argument in the same portAttrN layout. Only fields 0
     * and 2 are printed, so the sub-slot never appears.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("lptmanagement").append(File.separator).append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);

        StringBuilder strBuf = new StringBuilder();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();

        strBuf.append(res.getString("CREATE_LPT")).append(" ");

        strBuf.append(res.getString("poolSlotId") + ":").append(Datainterface.getParam(params, "slotid").getValue()).append(",");

        strBuf.append(res.getString("poolPortId") + ":").append(Datainterface.getParam(params, "poolPortId").getValue()).append(",");

        int portNum = Integer.valueOf(rowparams.getParam("connectPortsNum").getValue());
        for (int i = 0; i < portNum; i++)
        {
            String portsAttrs = rowparams.getParam("portAttr" + i).getValue();
            String[] attrs = portsAttrs.split(",");

            strBuf.append(res.getString("connectSlotId")).append(attrs[0]).append(",");
            strBuf.append(res.getString("connectPortId")).append(attrs[2]).append(".");
        }

        return strBuf.toString();

    }

}
