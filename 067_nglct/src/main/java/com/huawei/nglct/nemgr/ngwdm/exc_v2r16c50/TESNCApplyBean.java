/*
 * Builds the operation log text for a protection apply request and passes it to the shared log
 * utility. writeLog first loads the language resource file for the network element, then sets the
 * text, then writes the log. getOperaStr depends on that resource being loaded first. For each
 * row, the text lists the service source and only those settings whose modify flag is set.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESNCApplyBean extends TENEExplorerBean{
	/**
	 * The resource path is fixed when the class loads, using the current language, giving
	 * ngwdm/res/exc/sncp_<language>.ini with the platform separator.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	private static final String BASE_PATH = "ngwdm"+File.separator+"res";
	private static final String STRING_SOURCE = BASE_PATH+File.separator+"exc"+File.separator+"sncp_"+LANGUAGE+".ini";	
	private TEResourceUtil resourceUtil = null;

	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
			Datainterface outputData) {
		
		// This must run before getOperaStr, which reads every label through resourceUtil.
		resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);		
		
		TEOperationLogUtility.setOperaStr(getOperaStr());
		
		TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
	
	}

	/**
	 * Walks the rows of the bean's inputData. A protectUnit of 2 marks a working row, whose labels
	 * cover revertive mode with WTR time, work delay and SD enabling. Any other unit is a
	 * protection row, covering protect delay and detection time. Each entry ends in a comma.
	 */
	private String getOperaStr(){
		String des = "";
		
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
		int len = rowParamsArr.length;
		for(int i=0;i<len;i++){
			
			Param para = rowParamsArr[i].getParam("protectUnit");
			int unit = new Integer(para.getValue()).intValue();
						
			Param para_revertivemode = rowParamsArr[i].getParam("revertivemode");
			int revertivemode = new Integer(para_revertivemode.getValue()).intValue();
			// Stays empty when revertivemode is neither 0 nor 1.
			String tempStr ="";
			if(1 == revertivemode) {
				tempStr = resourceUtil.getString("revertiveMode1");
			}else if(0 == revertivemode) {
				tempStr = resourceUtil.getString("revertiveMode0");
			}
			if(unit == 2){
				//主用工作业务标识
				des += resourceUtil.getString("workService")+":"+rowParamsArr[i].getParam("servicesource").getValue()+",";
				
				//回切模式 WTR Time
				if(rowParamsArr[i].getParam("revertivemode") != null){
					if(rowParamsArr[i].getParam("revertivemode").getModifyFlag() == true){
						des += resourceUtil.getString("SNCP_REVERTIVEMODE_RES")+":"+tempStr+","+
								resourceUtil.getString("SNCP_WTR_RES")+"(s):"+rowParamsArr[i].getParam("WTRtime").getValue()+",";
					}
				}
				//SNCP_DELAYWORK_RES
				if(rowParamsArr[i].getParam("delayTime") != null){
					if(rowParamsArr[i].getParam("delayTime").getModifyFlag() == true){
						des += resourceUtil.getString("SNCP_DELAYWORK_RES")+"(s):"+rowParamsArr[i].getParam("delayTime").getValue()+",";
					}
				}
				//SNCP_SD_RES
				if(rowParamsArr[i].getParam("sdenablingflag") != null){
					if(rowParamsArr[i].getParam("sdenablingflag").getModifyFlag() == true){
						// The label key is built from the value, so a value of 1 looks up
						// sdenablingflag1.
						des += resourceUtil.getString("SNCP_SD_RES")+":"+resourceUtil.getString("sdenablingflag"+rowParamsArr[i].getParam("sdenablingflag").getValue())+",";
					}
				}
				
			}else{
				//保护服务信号标识
				des += resourceUtil.getString("protectService")+":"+rowParamsArr[i].getParam("servicesource").getValue()+",";
				
				//delayTime
				if(rowParamsArr[i].getParam("delayTime") != null){
					if(rowParamsArr[i].getParam("delayTime").getModifyFlag() == true){
						des += resourceUtil.getString("SNCP_DELAYPROTECT_RES")+"(s):"+rowParamsArr[i].getParam("delayTime").getValue()+",";
					}
				}
				
				//switchDectTime
				if(rowParamsArr[i].getParam("switchDectTime") != null){
					if(rowParamsArr[i].getParam("switchDectTime").getModifyFlag() == true){
						des += resourceUtil.getString("switchDectTime")+":"+rowParamsArr[i].getParam("switchDectTime").getValue()+",";
					}
				}
				
			}
		}
		
		// Drops the final comma, so "A:1,B:2," becomes "A:1,B:2"; an empty result is returned
		// unchanged.
		if(des.length() > 1){
			return des.substring(0, des.length()-  1);
		}else{
			return des;
		}
	}
	
}
