/*
 * Builds a localized description of SNCP protection settings for the operation log and then writes
 * the log entry. writeLog first loads the language resource for the network element, then passes
 * the text from getOperaStr to TEOperationLogUtility before writing. getOperaStr therefore relies
 * on resourceUtil having been set by writeLog and on the inherited inputData holding the rows
 * being applied. Each row adds a work-unit or protect-unit phrase, and only parameters whose
 * modify flag is set add further fields.
 */
package com.huawei.nglct.nemgr.ngwdm.exc;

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

public class TESNCApplyBean extends TENEExplorerBean {
    /**
     * 语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    /**
     * These are static finals, so the resource file path keeps the language that was in effect
     * when the class was initialised; a later language change does not alter it.
     */
    private static final String BASE_PATH = "ngwdm"
            + File.separator
            + "res" + File.separator;
    /**
     * 国际化用字符串资源库
     */
    public static final String STRING_SOURCE = BASE_PATH + File.separator
            + "exc" + File.separator + "sncp_"
            + LANGUAGE + ".ini";

	/**
	 * 国际化资源实例
	 */
	public TEResourceUtil resourceUtil = null;
    
	/**
	 * 写运行日志
	 * @param neid 标识
	 * @param subfunc 功能节点
	 * @param inputData 输入参数
	 * @param user 登录用户名
	 * @param ipAddress 登录地址
	 * @param outputData 输出参数
	 */
	@Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress, Datainterface outputData) {
        // Loaded on every call, for this network element, before getOperaStr runs, because
        // getOperaStr dereferences resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
		TEOperationLogUtility.writeLog(neid, subfunc, inputData, user,
				ipAddress, outputData);
	}
	/**
	 * 获取描述内容
	 * @return 描述内容
	 */
	public String getOperaStr(){
		// Accumulates one phrase per row, each ending in a comma, and drops the final comma before
		// returning; with no rows the result is the empty string.
		String des = "";
		RowParams[] rowParamsArr = this.inputData.getBussinessParams().getRowParams();
		int len = rowParamsArr.length;
		for (int i = 0; i < len; i++) {

			Param para = rowParamsArr[i].getParam("protectUnit");
			
	        // protectUnit and revertivemode are read from every row, and a non-numeric value makes
	        // the Integer constructor throw NumberFormatException.
	        int unit = new Integer(para.getValue());
	        Param revertiveModeParam = rowParamsArr[i].getParam("revertivemode");
            int revertivemode = new Integer(revertiveModeParam.getValue());
            
            String tempStr = "";
            // Only values 1 and 0 have labels; any other value leaves tempStr empty, so the
            // revertive-mode field prints with no text.
            if(1 == revertivemode){
                tempStr = resourceUtil.getString("revertiveMode1");
            }else if(0 == revertivemode){
                tempStr = resourceUtil.getString("revertiveMode0");
            }
			// Unit 2 uses the work source/sink labels and may add the extra modified fields; every
			// other unit uses the protect labels and can add only the delay field.
			if (unit == 2) {
				des += resourceUtil.getString("SNCP_WORKSOURCE_RES") + ":"
						+ rowParamsArr[i].getParam("servicesource").getValue()
						+ resourceUtil.getString("SNCP_WORKSINK_RES") + ":"
						+ rowParamsArr[i].getParam("servicesink").getValue()
						+ ",";
				
				// WTR time is logged together with the revertive mode and only when revertivemode
				// itself is flagged modified, so a change to WTRtime alone adds nothing.
				if(rowParamsArr[i].getParam("revertivemode").getModifyFlag()){
				    des += resourceUtil.getString("SNCP_REVERTIVEMODE_RES") + ":"
	                        + tempStr + ","
	                        + resourceUtil.getString("SNCP_WTR_RES")
	                        + "(s):"
	                        + rowParamsArr[i].getParam("WTRtime").getValue() + ",";
				 }
				
				// Optional parameters are null-checked because rows need not carry them; a
				// parameter that is present but not flagged modified is left out.
				if(rowParamsArr[i].getParam("delayTime") != null&&rowParamsArr[i].getParam("delayTime").getModifyFlag()){
					des += resourceUtil.getString("SNCP_DELAYWORK_RES")
							+ "(s):"
							+ rowParamsArr[i].getParam("delayTime").getValue()
							+ ",";	
				}
				if(rowParamsArr[i].getParam("switchDectTime") != null&&rowParamsArr[i].getParam("switchDectTime").getModifyFlag()){
				    des += resourceUtil.getString("switchDectTime")
				            + "(10ms)"
				            + ":"
				            + rowParamsArr[i].getParam("switchDectTime").getValue()
				            + ",";
				}
				if(rowParamsArr[i].getParam("sdenablingflag") != null&&rowParamsArr[i].getParam("sdenablingflag").getModifyFlag()){
					// The flag value is appended to the key, so a value of 1 looks up the entry
					// sdenablingflag1.
					des += resourceUtil.getString("SNCP_SDFLAG_RES")
							+ ":"
							+ resourceUtil
									.getString("sdenablingflag"
											+ rowParamsArr[i].getParam(
													"sdenablingflag")
													.getValue()) + ",";
				}
                // Slot and port are logged as a pair only when both parameters exist, and the
                // decision rests on the modify flag of slotId alone.
                if(rowParamsArr[i].getParam("slotId") != null&&rowParamsArr[i].getParam("southPort") != null&&rowParamsArr[i].getParam("slotId").getModifyFlag()){
                    des += resourceUtil.getString("southportslot")
                            + ":"
                            + rowParamsArr[i].getParam("slotId").getValue()
                            +","
                            + resourceUtil.getString("southport")
                            + ":"
                            + rowParamsArr[i].getParam("southPort").getValue()
                            + ",";
                }
			} else {
				des += resourceUtil.getString("SNCP_PROTECTSOURCE_RES") + ":"
						+ rowParamsArr[i].getParam("servicesource").getValue()
						+ resourceUtil.getString("SNCP_PROTECTSINK_RES") + ":"
						+ rowParamsArr[i].getParam("servicesink").getValue()
						+ ",";
				if(rowParamsArr[i].getParam("delayTime") != null&&rowParamsArr[i].getParam("delayTime").getModifyFlag()){
					des += resourceUtil.getString("SNCP_DELAYPROTECT_RES")
							+ "(s):"
							+ rowParamsArr[i].getParam("delayTime").getValue()
							+ ",";
				}
			}
		}
		// 去掉末尾的逗号
		if(des.length()>1){
		    // Trims the trailing comma. For example, a single unit-2 row with source 3, sink 5 and
		    // nothing modified gives "<work source>:3<work sink>:5," before trimming and ends in
		    // ":5" after it.
		    return des.substring(0,des.length()-1);
		}
		return des;
	}
}
