/*
 * Writes operation-log entries for a DBPS modify request, one entry per protection group rather
 * than one per request. writeLog resolves the user id, NE name and operation name. It asks
 * getOperationInfo for a map from group id to description built from the request rows, and decides
 * each group's result from the overall error code and any row errors that name that group. Entries
 * are all built first and written afterwards, and any exception is caught and sent to the normal
 * logger instead of reaching the caller.
 */
package com.huawei.nglct.nemgr.ngwdm.dbps;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class TEModifyDBPSBean extends TENEExplorerBean
{
    /**
     * Read once when the class loads, so a later language change does not alter the resource path
     * below.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * Relative path of the per-language resource file: for language L it is
     * ngwdm/res/dbps/dbpsres_L.ini, joined with the platform separator.
     */
    private static final String DBPS_RES  = "ngwdm" + File.separator + "res" + File.separator
            + "dbps" + File.separator + "dbpsres_" + LANGUAGE+ ".ini";
    
    /**
     * Resource lookup that each getOperationInfo call reloads for the current NE.
     */
    private TEResourceUtil res = null;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            int userID = 0;
            // Outside single status the user argument is parsed as a numeric id; in single status,
            // or when parsing fails, userID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            
            String operateObject = "";
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // If the NE is not in the list, the numeric neid is logged as the operated object
            // instead of a name.
            if (null == neObj)
            {
                operateObject = String.valueOf(neid);
            }
            else
            {
                operateObject = neObj.getNEName();
            }
            //operation name
            String operateName = subfunc.getSubFuncDes(neid);
            
            ArrayList logInfoList = new ArrayList();
            // Keys are group ids and values are StringBuffer descriptions; a HashMap keeps no
            // order, so entries follow no fixed group order.
            Map detailMap = getOperationInfo();
            //operation data
            Set entrySet = detailMap.entrySet();
            Iterator iter = entrySet.iterator();
            while (iter.hasNext())
            {
                TELogInfo logInfo = new TELogInfo();
                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(ipAddress);
                logInfo.setUserID(userID);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(operateObject);
                logInfo.setOperateName(operateName);
    
                Map.Entry e = (Map.Entry)iter.next();
                String desc = ((StringBuffer)e.getValue()).toString();
                logInfo.setOperateDesc(desc);
                
                // A non-numeric group id throws here and is caught below, and no entry of the
                // batch is written.
                int groupId = Integer.parseInt((String)e.getKey());
               
                int errorCode = Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode());
                
                // For codes 0, 1 and 2 each group's result comes from the row errors; any other
                // code marks every group failed with that overall code and its resource text.
                if (0 == errorCode
                        || 1 == errorCode
                        || 2 == errorCode)
                {
                    // table rowparams
                    boolean flag = true;
                    // Scans every row's errors for one whose groupId equals this entry's group;
                    // the first match sets a failed result with that row error's code and text,
                    // and clearing the flag breaks both loops.
                    RowParams[] rowParams = outputData.getBussinessParams().
                                                getRowParams();
                    int m = rowParams.length;
                    for (int i = 0; i < m; i++)
                    {
                        int errorCount = rowParams[i].getRowErrorsCount();
                        for (int j = 0; j < errorCount; j++)
                        {
                            RowErrors rowErrors = rowParams[i].getRowErrors(j);
                            int key = Integer.parseInt(rowErrors.getParam("groupId")
                                        .getValue());
                            if (key == groupId)
                            {
                                logInfo.setResult(2);
                                logInfo.setErrCode(Integer.parseInt(rowErrors.
                                                getErrorMessage().getErrorcode()));
                                logInfo.setErrInfo(rowErrors.getErrorMessage().
                                                getErrorinfo());
                                flag = false;
                                break;
                            }
                        }
                        
                        if (!flag)
                        {
                            break;
                        }
                    }
                    
                    // No row error named this group, so it is logged as a success with code 0.
                    // E.g. overall code 1 with a row error only for group 2: group 2 logs result 2
                    // and group 5 logs result 0.
                    if (flag)
                    {
                        logInfo.setResult(0);
                        logInfo.setErrCode(0);
                        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
                    }
                }
                else
                {
                    // failed Modify
                    logInfo.setResult(2);
                    logInfo.setErrCode(errorCode);
                    logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                logInfoList.add(logInfo);
            }
    
            // Writing starts only after every entry is built, so an exception while building
            // entries writes nothing.
            int size = logInfoList.size();
            for (int i = 0; i < size; i++)
            {
                TELogMgr.writeLog((TELogInfo)logInfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // The exception is logged, not rethrown, so writeLog returns normally even when
            // logging fails.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // the error code not need write log
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(new Integer(37898));
        
        return errorCodeList;
    }
    
    private Map getOperationInfo()
    {
        // Reads the neid and inputData fields of the instance and reloads the resource file for
        // that NE on every call.
        res = TEGetFilePath.getResource(neid, DBPS_RES);
        Map descMap = new HashMap();
        StringBuffer desc = null;
        
        RowParams[] rowParams = inputData.getBussinessParams().
                                    getRowParams();
        int len = rowParams.length;
        for (int i = 0; i < len; i++)
        {
            // groupId and row key
            Param param = rowParams[i].getParam("groupId");
            // groupId is read without a null check, unlike the params below; a row without it
            // fails here and the exception is caught in writeLog.
            String groupId = param.getValue();
            // Rows that share a groupId append to one description, so a group spread over several
            // rows gives a single log entry.
            if (descMap.containsKey(groupId))
            {
                desc = (StringBuffer)descMap.get(groupId);
            }
            else
            {
                desc = new StringBuffer();
                descMap.put(groupId, desc);
                // The description starts with the localized groupId label; e.g. group 4 gives
                // <label>:4, and each later field adds ,<label>:<value>.
                desc.append(res.getString("groupId")).append(":")
                        .append(groupId);
            }
            
            // protocol
            param = rowParams[i].getParam("protocol");
            if(null != param)
            {
                // The protocol value is not logged raw: it picks the localized resource key
                // protocol_<value>, e.g. value 1 reads protocol_1.
                String protocol = res.getString("protocol_" + param.getValue());
                desc.append(",").append(res.getString("protocol"))
                        .append(":").append(protocol);
            }
            
            // work BRAS slot id
            param = rowParams[i].getParam("wbras");
            if(null != param)
            {
                desc.append(",").append(res.getString("wbras")).append(":")
                        .append(param.getValue());
            }
            
            // protection BRAS slot id
            param = rowParams[i].getParam("pbras");
            if(null != param)
            {
                desc.append(",").append(res.getString("pbras")).append(":")
                        .append(param.getValue());
            }
            
            // work comm slot id
            param = rowParams[i].getParam("wcomm");
            if(null != param)
            {
                desc.append(",").append(res.getString("wcomm")).append(":")
                        .append(param.getValue());
            }
            
            // protection comm slot id
            param = rowParams[i].getParam("pcomm");
            if(null != param)
            {
                desc.append(",").append(res.getString("pcomm")).append(":")
                        .append(param.getValue());
            }
            
            // work service port slot id
            param = rowParams[i].getParam("wserport");
            if(null != param)
            {
                desc.append(",").append(res.getString("wserport")).append(":")
                        .append(param.getValue());
            }
            
            // protection service port slot id
            param = rowParams[i].getParam("pserport");
            if(null != param)
            {
                desc.append(",").append(res.getString("pserport")).append(":")
                        .append(param.getValue());
            }
            
            // service port array
            param = rowParams[i].getParam("portstr");
            // portstr is appended as given, so the service port list appears in the log exactly as
            // it was sent.
            if(null != param)
            {
                desc.append(",").append(res.getString("portstr")).append(":")
                        .append(param.getValue());
            }
        }
        
        return descMap;
    }

}
