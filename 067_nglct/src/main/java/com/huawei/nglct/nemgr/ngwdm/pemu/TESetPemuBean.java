/*
 * Applies PEMU settings from the page's first row. It hands the request to the generic
 * TEGenCfgSetBean when the board's model covers the attribute file, or when no K0 to K4 relay
 * states are present. Otherwise it builds one NSCMD_CFG_SET_EXT_RELAY_USE operation per modified
 * relay state, sends them together, and has handleMessage process the reply. It then writes the
 * queued operation-log entries. The neid field is set at the start of performBussinessProcess and
 * read by conState, so conOperationList only works after that assignment. specialHandle and
 * isNeedHandle share one list of four attributes whose raw values get a decimal point.
 */
package com.huawei.nglct.nemgr.ngwdm.pemu;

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
import com.huawei.nglct.util.string.TEConvertUtil;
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

/**
 *     PEMU继转
 */
public class TESetPemuBean extends TEGenCfgSetBean
{
    /**
     * Logger for reporting command build failures and send outcomes.
     */
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Timeout passed to sendCommand with the operation list.
     */
    private static final int TIME_OUT = 10;
    
    /**
     * Written at the start of performBussinessProcess so conState can look up the NE and board; it
     * holds the last call's NE.
     */
    private int neid;
    
    /**
     * NE type for which the CSK switch mode value may be shifted down by one.
     */
    private int NETYPE_1800 = 67;

    /**
     * Raw value that specialHandle shows as the attribute's NOTMONITOR resource text instead of a
     * number.
     */
    private static final String NOTMONITOR = "32767";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
    	this.neid = neid;
        // slotid is read from the first row; if it is absent or non-numeric, an exception is
        // thrown here.
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0)
                .getParam("slotid").getValue());
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        String fileName1 = subFunc.getGenCfgAttrDesPath().getContent();
        // Boards whose generic-config model lists this sub-function's attribute file are handled
        // entirely by the parent.
        if (null != genCfgModel && genCfgModel.isContainFunattrFilePath(fileName1))
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        // Builds the language-specific attribute resource path; the loaded res supplies the relay
        // state labels used in conOperationList.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ngwdm")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg")
                    .append(File.separator).append("attribres_")
                    .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = bussinessparams.getRowParams(0);
        Param k0state =  rowparams.getParam("ENVCTRL_PMU_K0STATE");
        Param k1state =  rowparams.getParam("ENVCTRL_PMU_K1STATE");
        Param k2state =  rowparams.getParam("ENVCTRL_PMU_K2STATE");
        Param k3state =  rowparams.getParam("ENVCTRL_PMU_K3STATE");
        Param k4state =  rowparams.getParam("ENVCTRL_PMU_K4STATE");
        
        if (null != rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE") && neObj.getNEType() == NETYPE_1800)
        {
            int currentVersion = TEConvertUtil.convertVerStrToInt(neObj.getHostVersion());
            if (currentVersion < TEConvertUtil.neVersion(5, 141, 6, 10))
            {
                rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").setValue(String.valueOf(Integer.valueOf(rowparams.getParam("ENVCTRL_PMU_CSKCTRLSWMODE").getValue()).intValue() - 1));
            }
        }
        
        // With no K0 to K4 params at all, the request falls back to the generic set.
        if (null == k0state && null == k1state && null == k2state && null == k3state && null == k4state)
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        
        ArrayList operationList;
        
        try
        {
            // Any exception while building operations is reported as error 1090646019 and nothing
            // is sent.
            operationList = conOperationList(rowparams);
        }
        catch (Exception e)
        {
            log.error("Get NE's Qx Description Fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            return outputData;
        }
        
        // 无下发数据
        if (null == operationList || 0 == operationList.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(1090646019));
            return outputData;
        }
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList,
                TIME_OUT);
        
        // retCode 0 means the send succeeded; handleMessage then fills outputData. Any other code
        // becomes the error message.
        if (0 == result.retCode)
        {
            log.debug("Send command success!");
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, subFunc, operationList, filterErrorCodeList);
        }
        else
        {
            log.debug("Send command fail!");
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result.retCode));
        }
        
        // isNeedOperationlog returns true, so the log is written after both a successful and a
        // failed send.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }

    /**
     * 
     * 下发OPERATIONLIST
     * @param rowparams 页面选择的Rowparams信息
     * @return operationList
     */
    private ArrayList conOperationList(RowParams rowparams)
    {
        // Checks K0 to K4 in order and adds an operation only for states whose modify flag is set.
        // Output numbers are the index plus one: K0 is "1" and K4 is "5". The description joins
        // the state's label with the label for its value, e.g. K2 with value "0" reads key
        // ENVCTRL_PMU_K2STATE_0.
        ArrayList operationList = new ArrayList();
        Param k0state =  rowparams.getParam("ENVCTRL_PMU_K0STATE");
        Param k1state =  rowparams.getParam("ENVCTRL_PMU_K1STATE");
        Param k2state =  rowparams.getParam("ENVCTRL_PMU_K2STATE");
        Param k3state =  rowparams.getParam("ENVCTRL_PMU_K3STATE");
        Param k4state =  rowparams.getParam("ENVCTRL_PMU_K4STATE");
        String detailDes = "";
        if (null != k0state && k0state.getModifyFlag())
        {
            detailDes = res.getString("ENVCTRL_PMU_K0STATE") + ":" + res.getString("ENVCTRL_PMU_K0STATE_"+k0state.getValue());
            conState(rowparams, operationList, k0state, detailDes, "1");
        }
        if (null != k1state && k1state.getModifyFlag())
        {
            detailDes = res.getString("ENVCTRL_PMU_K1STATE") + ":" + res.getString("ENVCTRL_PMU_K1STATE_"+k1state.getValue());
            conState(rowparams, operationList, k1state, detailDes, "2");
        }
        if (null != k2state && k2state.getModifyFlag())
        {
            detailDes = res.getString("ENVCTRL_PMU_K2STATE") + ":" + res.getString("ENVCTRL_PMU_K2STATE_"+k2state.getValue());
            conState(rowparams, operationList, k2state, detailDes, "3");
        }
        if (null != k3state && k3state.getModifyFlag())
        {
            detailDes = res.getString("ENVCTRL_PMU_K3STATE") + ":" + res.getString("ENVCTRL_PMU_K3STATE_"+k3state.getValue());
            conState(rowparams, operationList, k3state, detailDes, "4");
        }
        if (null != k4state && k4state.getModifyFlag())
        {
            detailDes = res.getString("ENVCTRL_PMU_K4STATE") + ":" + res.getString("ENVCTRL_PMU_K4STATE_"+k4state.getValue());
            conState(rowparams, operationList, k4state, detailDes, "5");
        }
        return operationList;
    }

    /**
     * Adds the relay-use set operation for one output and records its operation log entry.
     * 
     * @param rowparams selected row parameters
     * @param operationList list the operation is added to
     * @param state state parameter to set
     * @param detailDes log description
     * @param outputNum output number
     */
    private void conState(RowParams rowparams, ArrayList operationList, Param state, String detailDes, String outputNum)
    {
        TELogInfo loginfo = null;
        Operation operation;
        String operObj = "";
        // The log target reads "NEName-subrack-boardTypeName", or starts with the numeric neid
        // when the NE is not in the list.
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
        operObj +="-"+ TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid)) + "-" + TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype);
        // A fresh operation is created on each call, so every modified state gets its own command
        // with slotid, output number and the requested state.
        operation = TECreateObjectFactory
                .getOperation(neid, "NSCMD_CFG_SET_EXT_RELAY_USE");
        operation.getInput().setPartValue("slotid", slotid);
        operation.getInput().setPartValue("outputNum", outputNum);
        operation.getInput().setPartValue("ENVCTRL_PMU_STATE", state.getValue());
        operationList.add(operation);
        // A log entry is queued only for a non-empty description, and it is prefixed with the log
        // target.
        if (!detailDes.equals(""))
        {
            loginfo = new TELogInfo();
            loginfo.setOperateDesc(operObj +":"+ detailDes);
            logInfoList.add(loginfo);
        }
        detailDes = "";
    }
    /**
     * Is need operation log.
     */
    public boolean isNeedOperationlog()
    {
        // Always true, so every request that reaches the end of the custom path writes its
        // operation log.
        return true;
    }

    @Override
    public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue,
            TEResourceUtil res)
    {
        // 计算该Part的属性值
        String value = "";
        
        // Any attribute other than the two input-power and two temperature-limit ids is returned
        // unchanged.
        if (!"W32PORT_ATTR_MAXINPOW".equals(attrId) && !"W32PORT_ATTR_MININPOW".equals(attrId)
                && !"ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId) && !"ENVCTRL_COM_TEMPERDOWNLIMIT".equals(attrId))
        {
            return attrValue;
        }
        
        if (NOTMONITOR.equals(attrValue))
        {
            return res.getString(attrId + "_" + "NOTMONITOR");
        }
        
        // A single digit is a tenth, e.g. "5" gives "0.5". An empty value would reach the
        // substring below and throw.
        if (1 == attrValue.length())
        {
            return "0." + attrValue;
        }

        // Inserts a point before the last digit, e.g. "125" becomes "12.5".
        value = attrValue.substring(0, attrValue.length() - 1) + "."
                + attrValue.charAt(attrValue.length() - 1);
                        
        return value;
    }

    @Override
    public boolean isNeedHandle(String attrId, String attrValue)
    {
        // True for the same four ids that specialHandle formats; the two lists must stay in step.
        return ("W32PORT_ATTR_MAXINPOW".equals(attrId) || "W32PORT_ATTR_MININPOW".equals(attrId)
                 || "ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId) || "ENVCTRL_COM_TEMPERDOWNLIMIT".equals(attrId)) ;
    }
}
