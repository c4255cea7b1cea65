/*
 * Creates or modifies one point-to-multipoint LPT group. One main board port is linked to the
 * connect port of each input row, and all commands are sent in a single batch. Slot, main port,
 * main carry mode, main delay and the modify flag are read from the first row only. Per-row
 * connect port data adds one link command, plus a carry-mode command for ports above VCTRUNK.
 * Error port names in the reply are rewritten before logging. getDetailStr later reads the
 * inputData and isModify saved by performBussinessProcess.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lptmanagement_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.ip.ngwdm.lpt.TEIPUtils;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *  lptmanagement
 */

public class TEAddPTMPLPTmanagement extends TENEExplorerBean
{
    /**
     * Loaded on each getDetailStr call from the lptmanagement language file.
     */
    private TEResourceUtil res = null;
    
    /** 批量设置P2MPLPT */
    private static final int NSCMD_CFG_ETHN_SET_P2MP_LPT = 0x8786;
    
    /** P2MP设置LPT保护时间 */
    private static final int NSCMD_ETHN_SET_P2MPLPT_HOLDOFFTIME = 0x8789;
    
    /** 设置从EOS LPT传递的网络告警的方式 */
    private static final int NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE = 0x8794;
    
    /** VCtrunk位置 */
    private static final int VCTRUNK = 0x8000;
    
    /**
     * Kept as instance state so getDetailStr can choose between the modify and create log text. It
     * is only written when row 0 has "modifyflag", so otherwise it keeps its earlier value (0 at
     * start).
     */
    private int isModify = 0;
    
    /**
     * Needs at least one row, since row 0 is read directly. Each row must carry "connectPortId",
     * "carryMode" and "connectPortsNum", and row 0 must also carry "slotid" and "port".
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        
        this.inputData = inputData;
        
        String mainCarryMode = null;
        String mainDelayTime = null;
        
        outputData = new Datainterface();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // Slot and main port come from row 0 and are applied to every row's commands.
        String slotid = rowParams[0].getParam("slotid").getValue();
        String mainport = rowParams[0].getParam("port").getValue();
        if (null != rowParams[0].getParam("mainCarryMode"))
        {
            mainCarryMode = rowParams[0].getParam("mainCarryMode").getValue();
        }
        
        if (null != rowParams[0].getParam("mainDelayTime"))
        {
            mainDelayTime = rowParams[0].getParam("mainDelayTime").getValue();
        }
        if (null != rowParams[0].getParam("modifyflag"))
        {
            isModify = Integer.parseInt(rowParams[0].getParam("modifyflag").getValue());
        }
        
        String connectPortId = "";
        String carryMode = "";
        String connectPortsNum ="";
        operationList = new ArrayList<Operation>();
        Operation oper = null;
        Input input = null;
        int i;
        
        // Each row yields one P2MP link command, and a second one when its connect port is a VC
        // trunk; the queue keeps row order.
        for (i = 0; i < rowParams.length; i++)
        {
            RowParams rowParam = rowParams[i];
            connectPortId = rowParam.getParam("connectPortId").getValue();
            carryMode = rowParam.getParam("carryMode").getValue();
            connectPortsNum = rowParam.getParam("connectPortsNum").getValue();
            
            oper = (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_CFG_ETHN_SET_P2MP_LPT).clone();
            input = oper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", mainport);            
            input.setPartValue("portNumber", connectPortsNum);
            input.setPartValue("portList", connectPortId);
            operationList.add(oper.clone());
            
            // 如果portId>0x8000，那么该端口可设置上报网络告警的方式
            if (Integer.parseInt(connectPortId) > VCTRUNK)
            {
                oper = (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE).clone();
                input = oper.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", connectPortId);
                input.setPartValue("carryMode", carryMode);
                operationList.add(oper.clone());
            }
        }
        
        // Only one hold-off command is sent, after all the rows. mainDelayTime is null when row 0
        // lacks "mainDelayTime".
        oper = (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_ETHN_SET_P2MPLPT_HOLDOFFTIME).clone();
        input = oper.getInput();
        input.setPartValue("slotid", slotid);
        input.setPartValue("port", mainport);
        input.setPartValue("delayTime", mainDelayTime);
        operationList.add(oper.clone());
        
        // 如果portId>0x8000，那么该端口可设置上报网络告警的方式
        if (Integer.parseInt(mainport) > VCTRUNK)
        {
            oper = (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE).clone();
            input = oper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", mainport);
            input.setPartValue("carryMode", mainCarryMode);
            operationList.add(oper.clone());
        }
        
        if (operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        int result = this.sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        
        // Runs on both send outcomes. Each RowErrors entry is expected to hold a "portname" param.
        List rowList = outputData.getBussinessParams().getRowParamList();
        Iterator it = rowList.iterator();

        while (it.hasNext())
        {
            RowParams row = (RowParams) it.next();
            RowErrors[] errors = row.getRowErrors();
            for (i = 0; i < errors.length; i++)
            {
                Param portnameParam = errors[i].getParam("portname");
                // For example, "SDH-3" becomes "PORT3"; names without "SDH-" are left unchanged.
                portnameParam.setValue(portnameParam.getValue().replaceAll("SDH-", "PORT"));
            }
        }
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }
    
    /**
     * Builds the log detail for a row. The carry mode and delay come from the given row, falling
     * back to "-", while slot and port always come from row 0 of the saved inputData.
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();      
        filePath.append("ip").append(File.separator);
        filePath.append("ngwdm");
        filePath.append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("lptmanagement").append(File.separator);
        filePath.append("lptmanagement_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // Assigned before the prefix lookups below and passed on to TEIPUtils.
        res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        String mainCarryMode = "-";
        String mainDelayTime = "-";
        if (null != rowparams.getParam("mainCarryMode"))
        {
            mainCarryMode = rowparams.getParam("mainCarryMode").getValue();
        }
        
        if (null != rowparams.getParam("mainDelayTime"))
        {
            mainDelayTime = rowparams.getParam("mainDelayTime").getValue();
        }
        
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        
        // A value of 1 selects the modify text; any other value, including the initial 0, selects
        // the create text.
        if(isModify == 1)
        {
            strBuf.append(res.getString("MODIFY_PTMPLPT") + " ");
        }
        else
        {
            strBuf.append(res.getString("CREATE_PTMPLPT") + " ");
        }
        
        String slotid = Datainterface.getParam(params, "slotid").getValue();
        String port = Datainterface.getParam(params, "port").getValue();
        
        // The prefix in strBuf, the slot, the port and the two main values are combined by
        // TEIPUtils.
        return TEIPUtils.getMainPTLogInfo(strBuf, res, neid, slotid, port, mainCarryMode, mainDelayTime);
    }
}
