/*
 * Writes operation-log records for applying service OAM settings to a network element, one record
 * for each distinct mpid in the input rows. getOperationInfo builds each record's description from
 * the modified input parameters, labelled through a language-specific resource file. writeLog
 * pairs each description with a result taken from the output data's error codes. All records are
 * built before any is written, so an exception while building stops the run before anything is
 * logged, and the exception is reported through the normal logger.
 */
package com.huawei.nglct.nemgr.ip.sdh.ethserviceoam;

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

public class TEApplyServiceOAMBean extends TENEExplorerBean {
	
	/**
	 * Read once when the class loads, so the resource path keeps the language that was set at that
	 * time.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance()
	.getlanguage();

	/**
	 * Relative path of the resource file: serviceoamres_ followed by the language and .ini.
	 */
	private static final String SERVICE_OAM_RES = "ip" + File.separator + "sdh"
	+ File.separator + "res" + File.separator + "serviceoam"
	+ File.separator + "serviceoamres_" + LANGUAGE + ".ini";
	
	/**
	 * Reloaded by each call to getOperationInfo and kept in this field.
	 */
	private TEResourceUtil res = null; //资源文件读取类

	public TEApplyServiceOAMBean() {
		super();
	}
	
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        try {
            int userID = 0;
            // Outside single-user status the user string is parsed as the numeric user id, with 0
            // if it is not a number; in single-user status the id stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts()) {
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            String operateObject = "";
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Falls back to the NE id as text when the NE is not in the list.
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }

            String operateName = subfunc.getSubFuncDes(neid);

            ArrayList loginfoList = new ArrayList();
            
            // HashMap iteration order is not defined, so the records come out in no fixed mpid
            // order.
            Map detailMap = getOperationInfo();
            Set entrySet = detailMap.entrySet();
            Iterator iter = entrySet.iterator();
            while(iter.hasNext()){
            	TELogInfo log = new TELogInfo();
            	log.setCmdID(subfunc.getCode());
                log.setLocation(ipAddress);
                log.setUserID(userID);
                log.setUserName(TESysManagerBean.getInstance().getSysUser());
                log.setOperateObject(operateObject);
                log.setOperateName(operateName);
                
                Map.Entry e = (Map.Entry) iter.next();
                String desc = e.getValue().toString();
                log.setOperateDesc(desc);
                
                
                String mpid = (String)e.getKey();  // 获取MPID
                int errorCode = Integer.parseInt(outputData.getErrorMessage()
                        .getErrorcode());  // 获取整个输出参数中的错误码
                
                boolean flag = true;   // 设置标志位
                
                // 判断错误码
                if (0 == errorCode 
                		|| 1 == errorCode 
							|| 2 == errorCode) {
                	
                	RowParams[] rowParams = outputData
							.getBussinessParams().getRowParams();
                	
                	int m = rowParams.length;
                	// 遍历每一行的错误信息
					for (int i = 0; i < m; i++) {
						int errorCount = rowParams[i].getRowErrorsCount();
						for (int j = 0; j < errorCount; j++) {
							RowErrors rowErrors = rowParams[i].getRowErrors(j);
							String key = rowErrors.getParam(
									"mpid").getValue();
							
							if (key.equals(mpid)) {
								flag = false;
								
								log.setResult(2);
								log.setErrCode(Integer.parseInt(rowErrors.getErrorMessage().getErrorcode()));
								log.setErrInfo(rowErrors
										.getErrorMessage().getErrorinfo());
								
								break;
							}
						}
						// Also leaves the outer row loop once a match is found, so the first
						// matching row error is the one that gets logged.
						if(flag != true){
							break;
						}
					}
					if(flag){
						log.setResult(0);
                        log.setErrCode(0);
                        log.setErrInfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(0));
					}
				} else {
					// Any other overall code marks every mpid as failed with that same code.
					log.setResult(2);
                    log.setErrCode(errorCode);
                    log.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));              
				}
                loginfoList.add(log);
            }
            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

	private Map getOperationInfo() {
		// Reads the inherited neid and inputData fields rather than the arguments passed to
		// writeLog.
		res = TEGetFilePath.getResource(neid, SERVICE_OAM_RES);
		Map descMap = new HashMap();
		StringBuffer desc = null;
		// 输入参数
		RowParams[] rows = inputData.getBussinessParams().getRowParams();
		int len = rows.length;
		for(int i = 0;i < len;i++){
			Param param = rows[i].getParam("mpid");
			String mpid = param.getValue();  
			
			// Rows that share an mpid add to the same description, and the node and formatted mpid
			// are written only for the first such row.
			if(descMap.containsKey(mpid)){
				desc = (StringBuffer)descMap.get(mpid);
			}else{
				desc = new StringBuffer();
				descMap.put(mpid,desc);
				String node = rows[i]
						.getParam("node").getValue();
				desc.append(res.getString("node")).append(":").append(node);
				
				StringBuffer sb = new StringBuffer(15);
				// Inserts dashes after the second and fourth characters, so 01020304 becomes
				// 01-02-0304; an mpid shorter than four characters throws, which ends writeLog
				// through its catch.
				sb.append(mpid.substring(0, 2)).append("-");
				sb.append(mpid.substring(2, 4)).append("-").append(mpid.substring(4));
				desc.append(",").append(res.getString("mpid")).append(":").append(sb.toString());
			}
			// Each of the following parameters is appended only when its modify flag is set, as a
			// localized label and its value, with ms added after the time and period values.
			if(rows[i].getParam("lbtesttime").getModifyFlag()){
				param = rows[i].getParam("lbtesttime");
				desc.append(",").append(res.getString("lbtesttime")).append(":").append(param.getValue()).
				append("ms");
			}
			if(rows[i].getParam("lttesttime").getModifyFlag()){
				param = rows[i].getParam("lttesttime");
				desc.append(",").append(res.getString("lttesttime")).append(":").append(param.getValue()).
				append("ms");
			}
			if(rows[i].getParam("ccperiod").getModifyFlag()){
				param = rows[i].getParam("ccperiod");
				desc.append(",").append(res.getString("ccperiod")).append(":").append(param.getValue()).
				append("ms");
			}
			if(rows[i].getParam("aisStatus").getModifyFlag()){
				param = rows[i].getParam("aisStatus");
				// The AIS status value is shown through its own resource key, aisStatus_ followed
				// by the value.
				desc.append(",").append(res.getString("aisStatus")).append(":").append(res.getString("aisStatus_"+param.getValue()));
			}
			if(rows[i].getParam("clientLevel").getModifyFlag()){
				param = rows[i].getParam("clientLevel");
				desc.append(",").append(res.getString("clientLevel")).append(":").append(param.getValue());
			}
			if(rows[i].getParam("aisPeriod").getModifyFlag()){
				param = rows[i].getParam("aisPeriod");
				desc.append(",").append(res.getString("aisPeriod")).append(":").append(param.getValue()).
				append("ms");
			}	
			if(rows[i].getParam("ccMac").getModifyFlag()){
				// The modify flag is checked on ccMac, but the text shown comes from ccMacStr.
				param = rows[i].getParam("ccMacStr");
				desc.append(",").append(res.getString("ccMac")).append(":").append(param.getValue());
			}		
		}
		return descMap;
	}   
}
