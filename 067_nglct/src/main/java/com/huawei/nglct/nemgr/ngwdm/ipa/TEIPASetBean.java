/*
 * Sets IPA parameters on an NE and reports the result. The parent's getOperation builds the
 * operation list, and this class sets an extra reptype input on some Raman alarm-threshold
 * operations. Enable operations for IPAs listed in the laser-status map are taken out of the list
 * and given a preset fault code, so they are never sent. The rest are sent once a control
 * connection is granted, and both groups then go to handleMessage. An optional operation log is
 * written last, built from a language-specific resource file. State such as neid, subfunc,
 * inputData, outputData, operationList and isLogFlag lives in inherited fields that these methods
 * share.
 */
package com.huawei.nglct.nemgr.ngwdm.ipa;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class TEIPASetBean extends TEIPADelBean
{
    
    /**
     * Holds the localized resource that ipaToString loads; it is replaced on every call.
     */
    private TEResourceUtil res = null;
    
    /**
     * The ipaEnable value that means disabled; isNeedQueryLaserStatus compares against it.
     */
    private static final String IPADISABLE_STATUS = "0";
     
    /**
     * The steps must run in this order. handleOperation removes withheld operations from
     * operationList in place, so the emptiness check that follows sees only the operations that
     * still need sending.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        try
        {
            // Fields are set before any helper runs, because helpers read them rather than their
            // arguments; for example, writeLog receives the subfunc field and ipaToString uses the
            // neid field.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            // 当数据中激光器为关闭状态时，设置IPA使能时不进行下发操作
            Map<String, String> rtnMap = handleRamanLaserStatus(inputData);
            // 把设置IPA数据转换成操作
            operationList = getOperation(neid, subFunc, inputData, memeryData);// 生成操作列表
            // 激光器关闭状态的IPA，向控制承载的NE同步使能，模拟返回设置使能成功
            ArrayList ipaEnableOpers = handleOperation(operationList, rtnMap);
            // 如果当前设置的IPA中没有开启的，不进行下发操作。直接由网管返回成功，或者业务数据中没有需要下发的操作
            if (null != operationList && !operationList.isEmpty())
            {
                // 请求控制连接，并下发设置IPA的操作
                int result = sendMessage(neid);
                // 请求控制连接成功,返回设置结果
                if (result == 0)
                {// 请求控制连接成功
                    // Withheld enable operations are added back only after sending, so
                    // handleMessage reports them together with the sent ones.
                    operationList.addAll(ipaEnableOpers);
                    handleMessage(neid, operationList, subFunc);
                }
                else
                { // 请求控制连接失败,则将错误返回提示给上层
                    // When the connection request fails, nothing is sent and the withheld enable
                    // operations are not reported either.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
            }
            else
            {
                // Nothing needs sending, so no connection is requested. Only the withheld
                // operations are handled, and that list may be empty.
                handleMessage(neid, ipaEnableOpers, subFunc);
            }
            // Row 0 of the business params must exist. Only the value "0" turns logging off; if
            // the parameter is absent, the field keeps its current value.
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, including a NumberFormatException from slot or threshold parsing,
            // makes the method return null instead of a partly filled outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * 过滤ipa使能的相关操作
     * @param operationList ipa的全部操作指令
     * @param rtnMap 控制承载的NE激光器不在线的ipa状态集合
     * @return 过滤使能的IPA操作指令
     */
    @Override
    protected ArrayList handleOperation(ArrayList operationList, Map<String, String> rtnMap)
    {
        // 用于存放仅执行ipa使能的操作列表
        ArrayList<Operation> ipaEnableOpers = new ArrayList<Operation>();
        // 遍历操作列表
        Iterator<Operation> iter = operationList.iterator();
        // An explicit Iterator is used so that iter.remove can drop elements during the loop
        // without a ConcurrentModificationException.
        while (iter.hasNext())
        {
            Operation operTemp = iter.next();
            // Only the presence of a non-null entry for this ipaID in rtnMap matters; the mapped
            // value is never read.
            String ipaID = operTemp.getInput().getPartValue("ipaID");
            // 控制承载的NE激光器不在线的ipa列表存在当前ipa且该操作为使能操作
            if ((null != rtnMap.get(ipaID)) && operTemp.getName().equals("NSCMD_APR_SET_CTRLPARA"))
            {
                // The withheld operation is never sent to the NE, so it gets a fixed result code
                // in the first fault of its first output.
                operTemp.getOutput(0).getFault(0).setCode(String.valueOf(1090593017));
                // 将当前操作存放在过滤列表中
                ipaEnableOpers.add(operTemp);
                // This removes the operation from the list the caller passed in, which is the
                // operationList field, so sendMessage will not send it.
                iter.remove();
            }
        }
        return ipaEnableOpers;
    }

    /**
     * After the parent builds the list, each NSCMD_CFG_SET_RAMAN_ALM_TH operation is checked. If
     * its slot's board type is 2318 or 2335, or the type supports the Raman alarm-threshold
     * attribute, its reptype input is set to "148". The result is also stored in the operationList
     * field.
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        // 如果拉曼卡支持拉曼卡告警门限需增加reptype入参
        Operation operation = null;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            operation = (Operation)operationList.get(i);
            
            if (operation.getName().equals("NSCMD_CFG_SET_RAMAN_ALM_TH"))
            {
                // ramonSlotid must parse as an int; otherwise the exception propagates to
                // performBussinessProcess.
                int slotid = Integer.parseInt(operation.getInput().getPartValue("ramonSlotid"));
                int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                if (boardType == 2318 || boardType == 2335
                    || TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
                        "TE_FUNC_CFG_APSD",
                        "OTN_ATTR_SUPPORT_RMAN_ALMTH"))
                {
                    operation.getInput().getPart("reptype").setValue("148");
                }
            }
        }
        return operationList;
    }
    
    /**
     * 检测设置IPA功能中是否需要查询拉曼激光器状态
     */
    @Override
    protected boolean isNeedQueryLaserStatus(RowParams rowParams)
    {
        // Returns true only when ramonSlotid and ipaEnable are both present and ipaEnable equals
        // "0"; any other enable value, or a missing parameter, gives false.
        if ((null != rowParams.getParam("ramonSlotid"))
            && (null != rowParams.getParam("ipaEnable"))
            && rowParams.getParam("ipaEnable").getValue().equals(IPADISABLE_STATUS))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Logging is delegated to an anonymous TEWriteLogCommonImpl whose description is the text
     * produced by ipaToString.
     */
    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData,
            final String user, final String ipAddress, final Datainterface outputData)
    {
        final Datainterface selfInputDataTmp = inputData;
        new TEWriteLogCommonImpl()
        {
            public String getOperationDescribtion()
            {
                return ipaToString(selfInputDataTmp);
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Builds comma-separated "label:value" pairs, with labels taken from the resource file. The
     * parameters ipaID, ramonSlotid, ipaEnable, reBootType, offTimes, onTimes, testTimes,
     * securityEnable and reBootEnable are read unconditionally; detectTime and restoreTime are
     * optional.
     */
    private String ipaToString(Datainterface inputData)
    {
        StringBuffer filePathTmp = new StringBuffer(30);
        // The path is "ngwdm", separator, RESOURCE_PROFILE_PATH, "ipa", separator, then
        // "ipamgrres_" plus the current language plus ".ini".
        filePathTmp.append("ngwdm")
                   .append(File.separator)
                   .append(TEPathManager.RESOURCE_PROFILE_PATH)
                   .append("ipa")
                   .append(File.separator)
                   .append("ipamgrres")
                   .append("_")
                   .append(TESysManagerBean.getInstance().getlanguage())
                   .append(".ini");
        res = TEGetFilePath.getResource(neid, filePathTmp);
        
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        String pgid = Datainterface.getParam(params, "ipaID").getValue();
        int ramonSlotid =
            Integer.parseInt(Datainterface.getParam(params, "ramonSlotid").getValue());
        String ramanLosTH = "-";
        String ramanAlarmTH = "-";
        String ramanAlarmEnable = "-";
        
        strBuf.append(res.getString("PGID_RES")).append(":").append(pgid).append(",");
        
        strBuf.append(res.getString("ID_Enable_Flag")).append(":");
        
        // "0" maps to the disabled label; any other value maps to the enabled label. The
        // restart-mode and switch fields below follow the same pattern.
        if (Datainterface.getParam(params, "ipaEnable").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Disable")).append(",");
        }
        else
        {
            strBuf.append(res.getString("ID_Enable")).append(",");
        }
        
        strBuf.append(res.getString("ID_Restart_Mode")).append(":");
        if (Datainterface.getParam(params, "reBootType").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Auto")).append(",");
        }
        else
        {
            strBuf.append(res.getString("ID_Manual")).append(",");
        }
        
        strBuf.append(res.getString("ID_Off_Period"))
            .append(":")
            .append(Datainterface.getParam(params, "offTimes").getValue())
            .append(",");
        strBuf.append(res.getString("ID_On_Period"))
            .append(":")
            .append(Datainterface.getParam(params, "onTimes").getValue())
            .append(",");
        strBuf.append(res.getString("ID_Testing_Period"))
            .append(":")
            .append(Datainterface.getParam(params, "testTimes").getValue())
            .append(",");
        strBuf.append(res.getString("ID_Security_Switch")).append(":"); // 安全开关
        if (Datainterface.getParam(params, "securityEnable").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Close")).append(",");
        }
        else
        {
            strBuf.append(res.getString("ID_Open")).append(",");
        }
        
        strBuf.append(res.getString("ID_Restart_Switch")).append(":"); // 重启开关
        
        if (Datainterface.getParam(params, "reBootEnable").getValue().equals("0"))
        {
            strBuf.append(res.getString("ID_Close")).append(",");
        }
        else
        {
            strBuf.append(res.getString("ID_Open")).append(",");
        }
        
        // Raman fields are only filled when ramonSlotid is nonzero; otherwise they are logged as
        // "-". Thresholds are stored in tenths, so "-125" becomes "-12.5".
        if (ramonSlotid != 0)
        {
            ramanLosTH =
                "" + Integer.parseInt(Datainterface.getParam(params, "ramanLosTH").getValue())
                    / 10f;
            ramanAlarmTH =
                "" + Integer.parseInt(Datainterface.getParam(params, "ramanAlarmTH").getValue())
                    / 10f;
            // The resource key is built by concatenation; for example, ramanAlarmEnable "1" looks
            // up "ALARM_ENABLE1".
            ramanAlarmEnable =
                res.getString("ALARM_ENABLE"
                    + Datainterface.getParam(params, "ramanAlarmEnable").getValue());
            
        }
        strBuf.append(res.getString("ID_Raman_LOS_TH")).append(":");
        strBuf.append(ramanLosTH).append(",");
        strBuf.append(res.getString("ID_Raman_Alarm_TH")).append(":");
        strBuf.append(ramanAlarmTH).append(",");
        strBuf.append(res.getString("ID_Raman_Alarm_Enable")).append(":");
        strBuf.append(ramanAlarmEnable);
        
        // 记录ASE检测时长和恢复时长
        if (null != Datainterface.getParam(params, "detectTime"))
        {
            strBuf.append(",")
                .append(res.getString("DETECTED_TIME"))
                .append(":")
                .append(Datainterface.getParam(params, "detectTime").getValue());
        }
        // Like detectTime above, restoreTime is appended with a leading comma only when the
        // parameter is present.
        if (null != Datainterface.getParam(params, "restoreTime"))
        {
            strBuf.append(",")
                .append(res.getString("RECOVERED_TIME"))
                .append(":")
                .append(Datainterface.getParam(params, "restoreTime").getValue());
        }
        
        return strBuf.toString();
    }
}
