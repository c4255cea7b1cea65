/*
 * Lazily created singleton that reads and writes operation logs through OperLoggerMgr. queryLog
 * turns the request's row params into a string map and then into a FilterCondition. It runs the
 * query, converts the results to TELogInfo and sorts them by the requested order and column. Each
 * entry then becomes an output row of eight named params. writeLog drops entries without an
 * operation name and converts the rest before writing them.
 */
package com.huawei.nglct.cbb.log;

import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.security.operlogmgr.api.FilterCondition;
import com.huawei.uflight.security.operlogmgr.api.OperLogInfo;
import com.huawei.uflight.security.operlogmgr.api.OperLoggerMgr;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TESingleLogMgr
{
    
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * volatile lets the double-checked null test in getInstance see only a fully built instance.
     */
    private static volatile TESingleLogMgr uniqueInstance = null;
    
    private TESingleLogMgr()
    {
    }
    
    public static TESingleLogMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TESingleLogMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TESingleLogMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    public Datainterface queryLog(Datainterface inputData)
    {
        // A null input, or one whose params give no filter, returns an empty result with no error
        // message; a completed query sets error code 0.
        Datainterface outputData = new Datainterface();
        if (null == inputData)
        {
            return outputData;
        }
        // 解析数据
        Map<String, String> paramMap = parseInputData(inputData);
        
        // 组装查询条件
        FilterCondition condition = getFilterCondition(paramMap);
        if (null == condition)
        {
            return outputData;
        }
        
        List<OperLogInfo> operLogInfoList = OperLoggerMgr.queryLog(condition);
        
        List<TELogInfo> logInfoList = TELogUtil.convertTELogList(operLogInfoList);
        
        // 对得到的数据进行排序
        TELogComparator logComp = new TELogComparator();
        // order and orderByCol are parsed as integers, so the input must carry numeric text for
        // both, or the call throws.
        logComp.setOrder((Integer.parseInt(paramMap.get("order"))));
        logComp.setOrderByCol(Integer.parseInt(paramMap.get("orderByCol")));
        Collections.sort(logInfoList, logComp);
        // 组装数据返回
        TELogInfo logInfo = null;
        RowParams row = null;
        Param operNameP = null;
        Param userNameP = null;
        Param timeParam = null;
        Param terminal = null;
        Param operationObj = null;
        Param operationDesc = null;
        Param errorDesc = null;
        Param operationResult = null;
        BussinessParams bussiness = new BussinessParams();
        int size = logInfoList.size();
        // Each sorted entry becomes one row of eight named params, kept in sorted order.
        for (int i = 0; i < size; i++)
        {
            logInfo = logInfoList.get(i);
            row = new RowParams();
            
            operNameP = new Param();
            operNameP.setName("operName");
            operNameP.setValue(logInfo.getOperateName());
            row.addParam(operNameP);
            
            userNameP = new Param();
            userNameP.setName("userName");
            userNameP.setValue(logInfo.getUserName());
            row.addParam(userNameP);
            
            timeParam = new Param();
            timeParam.setName("oprationTime");
            // A time that parses in the stored format is reformatted with TimeZoneDateBean's
            // pattern in the English locale; otherwise the raw string is shown.
            Calendar calendar = TEDateUtils.strToCalendar(logInfo.getOperateTime(), "yyyy-MM-dd HH:mm:ss");
            if (null != calendar)
            {
                SimpleDateFormat format = new SimpleDateFormat(TimeZoneDateBean.getTimeConvertFormat(), Locale.ENGLISH);
                String operate_Time = format.format(calendar.getTime());
                timeParam.setValue(operate_Time);
            }
            else
            {
                timeParam.setValue(logInfo.getOperateTime());
            }
            row.addParam(timeParam);
            
            terminal = new Param();
            terminal.setName("operationTerminal");
            // A null location is shown as a loopback address string built from the four parts.
            terminal.setValue(logInfo.getLocation() == null ? StringUtil.concatStringWithDot("127", "0", "0", "1")
                    : logInfo.getLocation());
            row.addParam(terminal);
            
            operationObj = new Param();
            operationObj.setName("operationObj");
            operationObj.setValue(logInfo.getOperateObject());
            row.addParam(operationObj);
            
            operationDesc = new Param();
            operationDesc.setName("oprationDescription");
            operationDesc.setValue(logInfo.getOperateDesc());
            row.addParam(operationDesc);
            
            errorDesc = new Param();
            errorDesc.setName("errorDescription");
            String errorInfo = logInfo.getErrInfo();
            // Empty error text falls back to TELogUtil's description of the entry's result.
            if (null == errorInfo || "".equals(errorInfo))
            {
                errorInfo = TELogUtil.getOperationResultDes(logInfo);
            }
            errorDesc.setValue(errorInfo);
            row.addParam(errorDesc);
            
            operationResult = new Param();
            operationResult.setName("operationResult");
            String operRes = logInfo.getOperateResult();
            // Empty result text falls back to the resource text for the numeric result.
            if (null == operRes || "".equals(operRes))
            {
                operRes = TEErrorResourceUtil.getErrCodeResWithDot(logInfo.getResult());
            }
            operationResult.setValue(operRes);
            row.addParam(operationResult);
            bussiness.addRowParams(row);
        }
        
        outputData.setBussinessParams(bussiness);
        
        ErrorMessage errorMsg = TEErrorResourceUtil.getErrorMessage(0);
        outputData.setErrorMessage(errorMsg);
        
        return outputData;
    }
    
    public Map<String, String> parseInputData(Datainterface inputData)
    {
        // Every row writes the same seven keys, so with several rows the last one wins; with no
        // rows the map is empty, and queryLog returns an empty result.
        Map<String, String> paramMap = new HashMap<String, String>();
        BussinessParams bussParams = inputData.getBussinessParams();
        int len = bussParams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams rowParam = bussParams.getRowParams(i);
            paramMap.put("startTime", rowParam.getParam("startTime").getValue());
            paramMap.put("endTime", rowParam.getParam("endTime").getValue());
            paramMap.put("userName", rowParam.getParam("userName").getValue());
            paramMap.put("operobj", rowParam.getParam("operobj").getValue());
            String errStr = "";
            // A non-empty operresult is parsed as an error code and replaced by its resource text,
            // e.g. "0" becomes the text for code 0, so the filter matches on text; non-numeric
            // text throws.
            if (!rowParam.getParam("operresult").getValue().isEmpty())
            {
                int errCode = Integer.valueOf(rowParam.getParam("operresult").getValue());
                errStr = TEErrorResourceUtil.getErrCodeResWithDot(errCode);
            }
            paramMap.put("operresult", errStr);
            paramMap.put("order", rowParam.getParam("order").getValue());
            paramMap.put("orderByCol", rowParam.getParam("orderByCol").getValue());
        }
        return paramMap;
    }
    
    private FilterCondition getFilterCondition(Map<String, String> paramMap)
    {
        // Returns null only for a null or empty map; empty user, object and result strings are
        // passed on as null.
        if (null == paramMap || paramMap.isEmpty())
        {
            return null;
        }
        FilterCondition condition = new FilterCondition();
        
        condition.setStartTime(getTime(paramMap.get("startTime")));
        condition.setEndTime(getTime(paramMap.get("endTime")));
        
        String tmpStr = paramMap.get("userName");
        if ("".equals(tmpStr))
        {
            tmpStr = null;
        }
        condition.setUserName(tmpStr);
        
        tmpStr = paramMap.get("operobj");
        if ("".equals(tmpStr))
        {
            tmpStr = null;
        }
        condition.setOperateObject(tmpStr);
        
        tmpStr = paramMap.get("operresult");
        if ("".equals(tmpStr))
        {
            tmpStr = null;
        }
        condition.setOperateResult(tmpStr);
        
        return condition;
    }
    
    private Date getTime(String timeStr)
    {
        // Empty or unparseable times give null, which is set as the condition's start or end.
        if (null == timeStr || "".equals(timeStr))
        {
            return null;
        }
        Calendar calendar = TEDateUtils.strToCalendar(timeStr, "yyyy-MM-dd HH:mm:ss");
        if (null == calendar)
        {
            return null;
        }
        return calendar.getTime();
    }
    
    public void writeLog(TELogInfo logInfo)
    {
        // Entries that are null, have a null or empty operation name, or print as empty text are
        // dropped silently, as are those TELogUtil cannot convert.
        if (null == logInfo || null == logInfo.getOperateName() || "".equals(logInfo.toString()))
        {
            return;
        }
        if (logInfo.getOperateName() == null || logInfo.getOperateName().equals(""))
        {
            return;
        }
        OperLogInfo operLogInfo = TELogUtil.convertTELogToOperLog(logInfo);
        if (null == operLogInfo)
        {
            return;
        }
        OperLoggerMgr.writeLog(operLogInfo);
    }
    
}
