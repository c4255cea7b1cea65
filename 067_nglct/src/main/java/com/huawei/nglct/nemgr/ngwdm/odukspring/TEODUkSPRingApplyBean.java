/*
 * Turns an ODUk SPRing apply request and its reply into operation-log records, one per protection
 * group. getOperationInfo walks the inherited input rows and builds a text description per group
 * id, listing only the parameters whose modify flag is set. writeLog then sets each group's result
 * from the reply: the overall error code, or a row error tagged with the same group id. It
 * collects every record before writing any to the log manager, and any exception is caught and
 * only logged.
 */
package com.huawei.nglct.nemgr.ngwdm.odukspring;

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

/**
 * ODUkSPRingApplyBean业务Bean,主要用来处理ODUkSPRing相关业务操作的日志记录
 */
public class TEODUkSPRingApplyBean extends TENEExplorerBean {
    /**
     * 当前系统语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
	 * ODUkSPRing资源文件路径
	 */
	private static final String ODUK_SPRING_RES = "ngwdm" + File.separator + "res" + File.separator + "odukspring"
            + File.separator + "odukspringres_" + LANGUAGE + ".ini";

    /**
     * Resource table for the localized labels; getOperationInfo replaces it on every call, using
     * the inherited neid, before building any text.
     */
    private TEResourceUtil res = null;
	
    /**
     * 处理所有的日志记录
     */ 
    @Override
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipaddress,
            Datainterface outputData) {

        // Any failure below is swallowed and logged; because records are written only after all
        // are built, a parse failure while building writes none of them.
        try {
            // Stays 0 in single-user status, or when the user string is not a number.
            int userID = 0;
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
             
            // 设置操作对象
            String operateObject = "";
            // Falls back to the numeric NE id as the operation object when the NE is not in the
            // list.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            
            String operateName = subfunc.getSubFuncDes(neid);
            
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            // Keyed by group id as a string, e.g. "3"; HashMap order means records for several
            // groups are written in no fixed order.
            Map<String, StringBuffer> detailMap = getOperationInfo();
            Set<Map.Entry<String, StringBuffer>> entrySet = detailMap.entrySet();
            Iterator<Map.Entry<String, StringBuffer>> iter = entrySet.iterator();

            // A new TELogInfo is created for each group so every record has its own result fields.
            TELogInfo logInfo = null;
            Map.Entry<String, StringBuffer> e;
            while (iter.hasNext()) {
                logInfo = new TELogInfo();
                logInfo.setCmdID(subfunc.getCode());
                logInfo.setLocation(ipaddress);
                logInfo.setUserID(userID);
                logInfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                logInfo.setOperateObject(operateObject);

                logInfo.setOperateName(operateName);
                e = iter.next();
                String desc = e.getValue().toString();
                // Every description ends with a comma appended by getOperationInfo, so this strips
                // it; each description starts with at least the group label, so it is never empty.
                logInfo.setOperateDesc(desc.substring(0, desc.length() - 1));

                int groupId = Integer.parseInt(e.getKey());
                //根据错误码分别处理
                int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
                // Codes 0, 1 and 2 mean the outcome is decided per group from row errors; any
                // other code marks every group as failed with that code.
                if (0 == errorCode || 1 == errorCode || 2 == errorCode) {

                    // Stays true unless some row error in the reply names this group, e.g. a row
                    // error with groupId 3 fails only group 3's record.
                    boolean flag = true;
                    RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
                    for (int i = 0, m = rowParams.length; i < m; i++) {
                        for (int j = 0, errorCount = rowParams[i].getRowErrorsCount(); j < errorCount; j++) {
                            RowErrors rowErrors = rowParams[i].getRowErrors(j);
                            int key = Integer.parseInt(rowErrors.getParam("groupId").getValue());
                            if (key == groupId) {
                                // Only the first matching row error is used; the flag ends both
                                // loops.
                                logInfo.setResult(2);
                                logInfo.setErrCode(Integer.parseInt(rowErrors.getErrorMessage().getErrorcode()));
                                logInfo.setErrInfo(rowErrors.getErrorMessage().getErrorinfo());
                                flag = false;
                                break;
                            }
                        }
                        if (!flag) {
                            break;
                        }
                    }

                    // No row error for this group, so it is logged as success with error code 0.
                    if (flag) {
                        logInfo.setResult(0);
                        logInfo.setErrCode(0);
                        logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(0));
                    }

                } else {
                    logInfo.setResult(2);
                    logInfo.setErrCode(errorCode);

                    logInfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));
                }

                // Records are only collected here; writing happens after the loop.
                loginfoList.add(logInfo);
            } 

            // 到此一直用try包裹
            int size = loginfoList.size();
            for(int i =0;i<size;i++) {
                TELogMgr.writeLog(loginfoList.get(i));
            }
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Builds one description per distinct groupId across the inherited input rows, appending to
     * the same buffer when rows repeat a group. Each appended item ends in a comma, which writeLog
     * trims once at the end.
     */
    private Map<String, StringBuffer> getOperationInfo() {
    	res = TEGetFilePath.getResource(neid, ODUK_SPRING_RES);
        Map<String, StringBuffer> descMap = new HashMap<String, StringBuffer>();
        StringBuffer desc = null;
        
        // Every row must carry a groupId param; a missing one throws and is caught by writeLog.
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int len = rowParams.length;
        for (int i=0; i < len; i++) {
            Param param = rowParams[i].getParam("groupId");
            
            String groupId = param.getValue();
            // The group label and id are written only once, when a group is first seen.
            if (descMap.containsKey(groupId)) {
                desc = descMap.get(groupId);
            } else {
                desc = new StringBuffer();
                descMap.put(groupId, desc); 
                desc.append(res.getString("protection_group_id")).append(groupId).append(",");
            }
            
            // Rows with a protectionUnit param describe one unit of the group; rows without it
            // carry group-level settings.
            param = rowParams[i].getParam("protectionUnit");
            if (null != param) {
                // A unit row adds text only when its delay time was modified.
                if (rowParams[i].getParam("delayTime").getModifyFlag()) {
                    int proUnit = Integer.parseInt(param.getValue());
                    String direction = "";
                    // Values 1 to 4 pick the west/east work/protection label; any other value
                    // leaves the label empty but still appends the path.
                    switch (proUnit) {
                    case 1:
                    	direction = res.getString("west_work_unit");
                        break;
                    case 2:
                    	direction = res.getString("west_protection_unit");
                        break;
                    case 3:
                    	direction = res.getString("east_work_unit");
                        break;
                    case 4:
                    	direction = res.getString("east_protection_unit");
                        break;
                    default:
                        break;
                    }
                    
                    // 业务映射方向
                    String pathMapped = rowParams[i].getParam("pathMapped").getValue();
                    desc.append(direction).append(pathMapped).append(",");
                    
                    // 延迟时间，单位100ms
                    int delayTime = Integer.parseInt(rowParams[i].getParam("delayTime").getValue());
                    // Delay is stored in 100 ms units, so a stored 25 is shown as 2.5s.
                    desc.append(res.getString("delay_time")).append(delayTime/10f).append("s,");
                }
            } else {
                // Each group-level setting below is listed only if its modify flag is set; all
                // three params must be present or the lookup throws.
                if (rowParams[i].getParam("wtrTime").getModifyFlag()) {
                    // 等待恢复时间
                    param = rowParams[i].getParam("wtrTime");
                    desc.append(res.getString("wrt_time")).append(param.getValue()).append("s,");
                }
                
                if (rowParams[i].getParam("sdEnable").getModifyFlag()) {
                    int sdFlag = Integer.parseInt(rowParams[i].getParam("sdEnable").getValue());
                    // 是否允许信号劣化切换
                    String sdFlagStr = res.getString("disable");
                    // Only the value 1 means enabled; every other value is shown as disabled.
                    if (1 == sdFlag) {
                    	sdFlagStr = res.getString("enable");
                    }
                    desc.append(res.getString("sd_enable_flag")).append(sdFlagStr).append(",");
                }
                
                if (rowParams[i].getParam("mainNode").getModifyFlag()) {
                    int mainNode = Integer.parseInt(rowParams[i].getParam("mainNode").getValue());
                    //是否主节点
                    String mainNodeStr = res.getString("no");
                    // Only the value 1 is shown as a main node.
                    if (1 == mainNode) {
                    	mainNodeStr = res.getString("yes");
                    }
                    desc.append(res.getString("main_node")).append(mainNodeStr).append(",");
                }
            }
        }
        
        return descMap;
    }
}
