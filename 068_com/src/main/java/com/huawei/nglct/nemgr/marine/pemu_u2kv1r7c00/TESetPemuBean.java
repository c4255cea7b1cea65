/*
 * Handles a set request for a board's relay outputs K0 to K4. Requests for boards whose
 * generic-config model lists the function's attribute file go to the parent set flow, and so do
 * requests that carry none of the five K state params. Otherwise it builds one Qx operation for
 * each modified K state, sends them together in one command, and writes an operation log entry.
 * Before the K-state check, NE type 67 has its CSK switch-mode value lowered by one. specialHandle
 * and isNeedHandle turn four raw attribute values into one-decimal text or a not-monitored label.
 */
package com.huawei.nglct.nemgr.marine.pemu_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

public class TESetPemuBean extends TEGenCfgSetBean {
    private static Logger log = TELogFactory.getNormalLogger();
    /**
     * Passed as the timeout argument of the single sendCommand call that carries every relay
     * operation.
     */
    private static final int TIME_OUT = 10;
    /**
     * Set by performBussinessProcess and read later by conState, so performBussinessProcess must
     * run before conOperationList on the same instance.
     */
    private int neid;
    /**
     * NE type value compared against the NE's type to decide whether the CSK switch-mode value is
     * shifted.
     */
    private int NETYPE_1800 = 67;
    /**
     * Raw value that specialHandle shows as the attribute's not-monitored resource text instead of
     * a number.
     */
    private static final String NOTMONITOR = "32767";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Kept in the field because conState gets only the row params and needs the NE id for the
        // operation and the log text.
        this.neid = neid;
        
        // Slot comes from the first row's slotid, and a non-numeric value makes parseInt throw
        // before any handling.
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        
        /*老的通用配置 走旧的处理流程*/
        String fileName1 = subFunc.getGenCfgAttrDesPath().getContent();
        // Boards whose generic-config model already contains this function's attribute file use
        // the inherited flow in full.
        if (null != genCfgModel && genCfgModel.isContainFunattrFilePath(fileName1)){
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }

        TENE neObj = TENEListMgr.getInstance().getNE(neid);

        StringBuffer filePath = new StringBuffer();
        // Builds the language-specific resource path, for example attribres_<language>.ini under
        // the marine gencfg profile folder.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").append(File.separator).append("attribres_");
        filePath.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        // res has to be loaded before conOperationList, because every log detail text is looked up
        // in it.
        res = TEGetFilePath.getResource(neid, filePath);
        
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams  = bussinessparams.getRowParams(0);
        Param k0state = rowparams.getParam("ENVCTRL_PMU_K0STATE");
        Param k1state = rowparams.getParam("ENVCTRL_PMU_K1STATE");
        Param k2state = rowparams.getParam("ENVCTRL_PMU_K2STATE");
        Param k3state = rowparams.getParam("ENVCTRL_PMU_K3STATE");
        Param k4state = rowparams.getParam("ENVCTRL_PMU_K4STATE");
        
        // For NE type 67 the switch-mode value is lowered by one, so "2" is sent as "1". This runs
        // before the delegation below, so the parent flow also sees the shifted value.
        if ((null != rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE"))&&(neObj.getNEType() == NETYPE_1800)){
            rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").setValue(String.valueOf( Integer.valueOf(rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").getValue())-1));
        }
        
        // With none of the five relay params in the row there is nothing for this class to send,
        // so the inherited flow handles it.
        if (null == k0state && null==k1state && null==k2state && null==k3state && null==k4state){
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        } else{

            ArrayList operationList;

                try
                {
                    // Any exception while building operations is reported to the caller as the
                    // same error code used for an empty list.
                    operationList = conOperationList(rowparams);
                }
                catch (Exception e)
                {
                    log.error("Get NE's Qx Description Fail!");
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                    return outputData;
                }
                // The list is empty when the K params are present but none is flagged as modified,
                // and this is reported as an error.
                if ((null == operationList) || (0 == operationList.size()))
                {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                    return outputData;
                }
                /* Send command to ne */
                OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
                // A return code of 0 means the command went through. Results are then processed
                // against the filtered error-code list, while any other code becomes the output's
                // error message.
                if (0 == result.retCode)
                {
                    log.debug("Send command success!");
                    ArrayList filterErrorCodeList = getFilterErrorCodeList();
                    handleMessage(neid, subFunc, operationList, filterErrorCodeList);
                }
                else
                {
                    log.debug("Send command fail!");
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result.retCode));
                }
                // isNeedOperationlog returns true here, so an operation log entry is written after
                // both success and failure.
                if (isNeedOperationlog())
                {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
               
           }
        
      }

    /**
     * Checks K0 to K4 in fixed order and adds one operation for each param that is present and
     * flagged modified. K0 maps to output "1" and K4 to output "5". The detail text joins the
     * param label with a value-specific label, so K2 with value "1" looks up
     * ENVCTRL_PMU_K2STATE_1.
     */
    private ArrayList conOperationList(RowParams rowparams)
    {
        ArrayList operationList = new ArrayList();
        
        Param k0state = rowparams.getParam("ENVCTRL_PMU_K0STATE");
        Param k1state = rowparams.getParam("ENVCTRL_PMU_K1STATE");
        Param k2state = rowparams.getParam("ENVCTRL_PMU_K2STATE");
        Param k3state = rowparams.getParam("ENVCTRL_PMU_K3STATE");
        Param k4state = rowparams.getParam("ENVCTRL_PMU_K4STATE");
       
        String detailDes = "";
        
        if ((k0state != null)&&(k0state.getModifyFlag()))
        {

             detailDes = res.getString("ENVCTRL_PMU_K0STATE") + ":" + res.getString("ENVCTRL_PMU_K0STATE_" + k0state.getValue());  
             conState(rowparams, operationList, k0state, detailDes, "1");       
        }      
        
        if ((k1state != null)&&(k1state.getModifyFlag()))
        {   
            
            detailDes = res.getString("ENVCTRL_PMU_K1STATE") + ":" + res.getString("ENVCTRL_PMU_K1STATE_" + k1state.getValue());               
            conState(rowparams, operationList, k1state, detailDes, "2");    
            
        }         
       
        if ((k2state != null)&&(k2state.getModifyFlag()))
        {
            
            detailDes = res.getString("ENVCTRL_PMU_K2STATE") + ":" + res.getString("ENVCTRL_PMU_K2STATE_" + k2state.getValue());               
            conState(rowparams, operationList, k2state, detailDes, "3");
            
        }
       
        if ((k3state != null)&&(k3state.getModifyFlag()))
        {           
            detailDes = res.getString("ENVCTRL_PMU_K3STATE") + ":" + res.getString("ENVCTRL_PMU_K3STATE_" + k3state.getValue());               
            conState(rowparams, operationList, k3state, detailDes, "4");
        }
        
        if ((k4state != null)&&(k4state.getModifyFlag()))
        {      
            
            detailDes = res.getString("ENVCTRL_PMU_K4STATE") + ":" + res.getString("ENVCTRL_PMU_K4STATE_" + k4state.getValue());                           
            conState(rowparams, operationList, k4state, detailDes, "5");
        
        }       
        
        return operationList;
    }
    
    /**
     * Builds one NSCMD_CFG_SET_EXT_RELAY_USE operation carrying the slot, output number and
     * requested state, and appends it to the list. It also records a log entry named "<NE
     * name>-<subrack>-<board type name>", falling back to the numeric NE id when the NE is not
     * found.
     */
    private void conState(RowParams rowparams,ArrayList operationList, Param state, String detailDes, String outputNum){
        
        TELogInfo loginfo = null;
        Operation operation = null;
        
        /*Get operation object*/
        String operObj = "";
        String slotid = rowparams.getParam("slotid").getValue();
        TENE neObj = TENEListMgr.getInstance().getNE(neid); 
        if (null == neObj)
        {
            operObj = String.valueOf(neid); 
        }
        else
        {     
            operObj = neObj.getNEName();
        }
       
         int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
         operObj = operObj + "-" + TEBoardUtil.getSubrackNameFromSlot(neid,Integer.parseInt(slotid)) + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
       
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_EXT_RELAY_USE");     
        operation.getInput().setPartValue("slotid", slotid);
        operation.getInput().setPartValue("outputNum", outputNum); 
        operation.getInput().setPartValue("ENVCTRL_PMU_STATE", state.getValue());
       
        operationList.add(operation);
        // An empty detail gives an operation with no matching log entry, so logInfoList and
        // operationList need not line up one-to-one.
        if (!detailDes.equals("")) {
            loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj + ":" + detailDes);
            logInfoList.add(loginfo);
        }
        detailDes = "";    
       
    }
    
    /**
     * Fixed to true, so performBussinessProcess always calls writeLog.
     */
    public boolean isNeedOperationlog()
    {
        return true;
    }
    
    /**
     * The four listed attributes carry one implied decimal digit, so "235" becomes "23.5" and "5"
     * becomes "0.5". The value 32767 is replaced by the attribute's _NOTMONITOR resource text, and
     * any other attribute is returned unchanged.
     */
    @Override
    public String specialHandle(String attrId, String attrValue, Datainterface inputData,
            String actvalue, TEResourceUtil res)
    {
        String value = "";
        
        if (!("W32PORT_ATTR_MAXINPOW".equals(attrId) || "W32PORT_ATTR_MININPOW".equals(attrId) || "ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId) || "ENVCTRL_COM_TEMPERDOWNLIMIT"
                .equals(attrId)))
        {
            return attrValue;
        }
        
        
        if (NOTMONITOR.equals(attrValue))
        {
            return res.getString(attrId+"_NOTMONITOR");
        }
        if (1 == attrValue.length())
        {
            return "0." + attrValue;
        }
        value = attrValue.substring(0, attrValue.length() - 1) + "." +attrValue.charAt(attrValue.length() - 1);
        return value;
    }
    
    /**
     * Uses the same four attribute IDs as specialHandle, so both lists must be changed together.
     */
    @Override
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        if (!("W32PORT_ATTR_MAXINPOW".equals(attrId) || "W32PORT_ATTR_MININPOW".equals(attrId)|| "ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId) || "ENVCTRL_COM_TEMPERDOWNLIMIT"
                .equals(attrId)))
        {
            return false;
        }
        return true;
    }
    
    
}
