/*
 * Sets an NE's time localization (timezone and country) and logs the change.
 * performBussinessProcess rewrites the timezone and country values of the first input row and
 * stores the request in the inherited neid, subfunc, inputData and outputData fields. It then
 * builds operations with getOperation, sends them with sendMessage and, on a zero result, handles
 * the reply and has the NE's shared TimeZoneDateBean fetch its timezone again. getSinleDetailInfo
 * turns the first row's timezone, country and isuse values into the log text, using labels from a
 * language-specific ini resource.
 */
package com.huawei.nglct.nemgr.necommon.netimelocalization;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TENETimeTocalizationMgrBean extends TECommonWriteLogBean
{
    /**
     * Used in two roles: as the error code reported when no operation is built, and as the isuse
     * value that means disabled.
     */
    private static final int DISABLE = 0;
    
    
    /**
     * 重写此方法以实现具体的业务功能，本方法调用基类的writeLog()方法 用于输出日志
     * 
     * @return Datainterface
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            
            Param timeZoneParam = inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("timezone");
            String timeZone = timeZoneParam.getValue();
            // A value shorter than four characters throws here, and the catch below then returns
            // null. If the fourth character is a comma, every comma becomes '+'; otherwise every
            // semicolon becomes '-'. For example "ABC,1" becomes "ABC+1", while "ABC;1" becomes
            // "ABC-1".
            if (',' == timeZone.charAt(3))
            {
                timeZoneParam.setValue(timeZone.replace(',', '+'));
            }
            else
            {
                // A value with neither character is left unchanged by this branch.
                timeZoneParam.setValue(timeZone.replace(';', '-'));
            }
            
            Param countryParam = inputData.getBussinessParams()
                    .getRowParams(0)
                    .getParam("country");
            String country = countryParam.getValue();
            // Every '=' in the country value is changed, not just the first one.
            countryParam.setValue(country.replace('=', '&'));
            
            // This is stored only after both rewrites, so the operations and the log detail see
            // the rewritten values.
            this.inputData = inputData;
            // 设置操作结果缺省值
            outputData = new Datainterface();
            // A null or empty list returns at once with the DISABLE error message: nothing is sent
            // and no operation log is written.
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            if ((null == operationList) || (operationList.size() == 0))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(DISABLE));
                return outputData;
            }
            // Only a zero result is treated as success; any other code is turned into the error
            // message below.
            int result = sendMessage(neid);
            if (result == 0)
            {
                // 处理操作响结果
                handleMessage(neid, operationList, subFunc);
                // This is the per-NE instance that other beans in this package also read, so the
                // refresh is visible to them.
                TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                // 重置时区信息并重新获取
                timeDate.setSucceed(false);
                timeDate.getNETimeZone();
            }
            else
            {
                // 生成错误信息结构
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // Reached on both the success and the error path, so failed settings are also logged
            // when logging is enabled.
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // Any exception, including bad input parameters, makes the caller get null instead of
            // a partial outputData.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    
    /**
     * 是否使用单一报文日志方式（这种情况下，详细信息已经在写正常日志的时候写入）。
     * 
     * @return 是否使用单一报文日志方式（这种情况下，详细信息已经在写正常日志的时候写入）。
     */
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    
    /**
     * 获去操作日志详细信息行
     * 
     * @param rParamsArr RowParams对象数组
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer strBuf = new StringBuffer();
        // Only the first row is read; an empty array throws.
        Param[] params = rParamsArr[0].getParam();
        // The neId parameter must be present and numeric, or parsing throws.
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer(52);
        // RESOURCE_PROFILE_PATH is appended with no separator after it, so its own value decides
        // how it joins "netimelocalization". The language code picks the ini file, e.g.
        // netimelocalizationmgr_<language>.ini.
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("netimelocalization")
                .append(File.separator)
                .append("netimelocalizationmgr_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);
        // 时区及国家信息
        String timeZone = Datainterface.getParam(params, "timezone").getValue();
        String country = Datainterface.getParam(params, "country").getValue();
        // For timezone "T" and country "C" with isuse 0, the result is "T C," followed by the
        // disable label.
        strBuf.append(timeZone).append(' ').append(country);
        
        // 获取当前是否使能
        int isUse = Integer.parseInt(Datainterface.getParam(params, "isuse").getValue());
        
        // 追加使能状态
        if (DISABLE == isUse)
        {
            strBuf.append(',').append(res.getString("disable"));
        }
        else
        {
            // Any isuse value other than 0, such as 1 or 2, is logged as enabled.
            strBuf.append(',').append(res.getString("enable"));
        }
        
        return strBuf.toString();
    }
}
