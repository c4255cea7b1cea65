/*
 * Deletes point-to-multipoint LPT groups. Each input row names a main port and a comma-separated
 * list of connected ports. For each row, one delete command is queued, carrying the connected
 * ports packed as hex. The row can also hold carry modes to set for connected VC trunk ports, and
 * a hold-off time and carry mode for the main port. All rows' commands go out in one batch,
 * followed by a log entry. The log detail built by getDetailStr takes slot and port from the first
 * input row.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.lptmanagement_v2r8c01;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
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

/**
 * 
 * lptmanagement 
 *
 */
public class TEDeletePTMPLPT extends TENEExplorerBean
{   
    /**
     * Loaded on each getDetailStr call from the lptmanagement language file.
     */
    private TEResourceUtil res = null;
    
    int CODE_PORT_NOEXIST = 0xa6e1;//(port is not exist.)
    
    /** 批量删除P2MPLPT */
    private static final int NSCMD_CFG_ETHN_DEL_P2MP_LPT = 0x8787;
    
    /** P2MP设置LPT保护时间 */
    private static final int NSCMD_ETHN_SET_P2MPLPT_HOLDOFFTIME = 0x8789;
    
    /** 设置从EOS LPT传递的网络告警的方式 */
    private static final int NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE = 0x8794;
    
    /** VCtrunk位置 */
    private static final int VCTRUNK = 0x8000;
    
    
    /**
     * Every row needs "slotid", "port", "portNumber" and "portList". The "mainCarryMode",
     * "mainDelayTime" and "carryMode" params are optional.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        subfunc = subFunc;
        
        this.inputData = inputData;
        outputData = new Datainterface();
        operationList = new ArrayList<Operation>();
        int count = inputData.getBussinessParams().getRowParamsCount();
        for (int resource = 0; resource < count; resource++)
        {
            RowParams rowParams = inputData.getBussinessParams().getRowParams(resource);
            
            String slotid = rowParams.getParam("slotid").getValue();
            String port = rowParams.getParam("port").getValue();
            String mainCarryMode = null;
            String mainDelayTime = null;
            // Stays empty when the row has no "carryMode" param, so the carry-mode loop is
            // skipped.
            String carryModes[] = {};
            if (null != rowParams.getParam("mainCarryMode"))
            {
                mainCarryMode = rowParams.getParam("mainCarryMode").getValue();
            }
            
            if (null != rowParams.getParam("mainDelayTime"))
            {
                mainDelayTime = rowParams.getParam("mainDelayTime").getValue();
            }
            if (null != rowParams.getParam("carryMode"))
            {
                String carryModesValue = rowParams.getParam("carryMode").getValue();
                // Expected entries look like "port-mode", separated by commas.
                carryModes = carryModesValue.split(",");
            }
            
            // portNumber decides how many list entries are packed, so the list must hold at least
            // that many; extra entries are ignored.
            int portNumber = Integer.parseInt(rowParams.getParam("portNumber").getValue());
            String portListValue = rowParams.getParam("portList").getValue();
            String[] portList = portListValue.split(",");
            StringBuilder ports = new StringBuilder();
            Operation oper = null;
            Input input = null;
            int i;
            // 端口列表按两字节十六进制拼接，以"ff"分隔
            for (i = 0; i < portNumber; i++)
            {
                ports.append(getHexVal(Integer.parseInt(portList[i]), 2));
                if (i + 1 < portNumber)
                {
                    ports.append("ff");
                }
            }
            
            // One delete command per row, even when its port list is empty.
            oper = (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_CFG_ETHN_DEL_P2MP_LPT).clone();
            input = oper.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("port", port);            
            input.setPartValue("portNumber", "" + portNumber);
            input.setPartValue("portList", ports.toString());
            operationList.add(oper.clone());
            
            if (carryModes.length > 0)
            {
                for (i = 0; i < carryModes.length; i++)
                {
                    // For example, "32769-1" sets carry mode "1" on port 32769. Entries whose port
                    // is 32768 or lower are skipped.
                    String[] connectMode = carryModes[i].split("-");  
                    // 如果portId>0x8000，那么该端口可设置上报网络告警的方式
                    if (Integer.parseInt(connectMode[0]) > VCTRUNK)
                    {
                        oper = (Operation)TECreateObjectFactory.getOperation(neid, NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE).clone();
                        input = oper.getInput();
                        input.setPartValue("slotid", slotid);
                        input.setPartValue("port", connectMode[0]);
                        input.setPartValue("carryMode", connectMode[1]);
                        operationList.add(oper.clone());
                    }
                }
            }
            
            // Both main values must be present. Then the hold-off time is queued before the main
            // port's carry mode, and the carry mode is sent only if the main port is above
            // VCTRUNK.
            if (null != mainCarryMode && null != mainDelayTime)
            {
                oper = (Operation)TECreateObjectFactory
                    .getOperation(neid, NSCMD_ETHN_SET_P2MPLPT_HOLDOFFTIME).clone();
                input = oper.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("port", port);
                input.setPartValue("delayTime", mainDelayTime);
                operationList.add(oper.clone());
                
                // 如果portId>0x8000，那么该端口可设置上报网络告警的方式
                if (Integer.parseInt(port) > VCTRUNK)
                {
                    oper = (Operation)TECreateObjectFactory
                        .getOperation(neid, NSCMD_CFG_SET_VCTRUNK_LPT_CARRYMODE).clone();
                    input = oper.getInput();
                    input.setPartValue("slotid", slotid);
                    input.setPartValue("port", port);
                    input.setPartValue("carryMode", mainCarryMode);
                    operationList.add(oper.clone());
                }
            }
            
        }
        if (operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // On a non-zero result, outputData gets only the error message for that code. The log is
        // written on both outcomes.
        int result = this.sendMessage(neid);
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
            
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        
        return outputData;
    }

    /**
     * Uses the "DELETE_PTMPLPT" prefix. Slot and port come from row 0 of the saved inputData
     * whatever row is given, and null is passed for both main values.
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
        res = TEGetFilePath.getResource(neid, filePath);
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
        StringBuffer strBuf = new StringBuffer();  
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
       
        strBuf.append(res.getString("DELETE_PTMPLPT")).append(" ");
        
        String slotid = Datainterface.getParam(params, "slotid").getValue();
        String port = Datainterface.getParam(params, "port").getValue();
        
        return TEIPUtils.getMainPTLogInfo(strBuf, res, neid, slotid, port, null, null);
    }
 
    /**
     * Returns value in lowercase hex, left-padded with zeros to len*2 digits; for example, 255
     * with len 2 gives "00ff". Longer results are not cut.
     */
    private String getHexVal(int value, int len)
    {
        String retStr = Integer.toString(value, 16);
        int size = len * 2;
        // Pads one digit per pass until the target width is reached.
        while (retStr.length() < size)
        {
            retStr = "0" + retStr;
        }
        return retStr;
    }
}
