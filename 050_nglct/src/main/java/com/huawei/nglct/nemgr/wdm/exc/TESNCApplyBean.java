/*
 * Builds the text written to the operation log when SNCP settings are applied, then passes it to
 * the shared log utility. writeLog first loads the language-specific resource file for the network
 * element into resourceUtil, then hands the description from getOperaStr to
 * TEOperationLogUtility.setOperaStr, and only then writes the entry. getOperaStr walks every row
 * of the inherited inputData. Depending on protectUnit, it describes either the working or the
 * protection side, and adds an optional field only when that parameter exists and is flagged as
 * modified.
 */
package com.huawei.nglct.nemgr.wdm.exc;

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
	 * Read once when the class loads, so a later language change does not change which resource
	 * file is used.
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "wdm" + File.separator + "res";
   
    /**
     * Resolves to wdm/res/exc/sncp_<language>.ini with the platform separator, for example
     * sncp_en.ini when the language is en.
     */
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "exc" + File.separator
                                                    + "sncp_" + LANGUAGE + ".ini";
    
    /**
     * Filled by writeLog before getOperaStr runs; every label in getOperaStr is read from it.
     */
    private TEResourceUtil resourceUtil = null;

    @Override
    public void writeLog(int neid,
                         SubFunc subfunc,
                         Datainterface inputData,
                         String user,
                         String ipAddress,
                         Datainterface outputData) {
    	//记录到操作日志描述中
    	resourceUtil =  TEGetFilePath.getResource(neid,STRING_SOURCE);
    	
        // The description must be set before the next call, which records the entry.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    private String getOperaStr() {
        String des = "";
        // Rows come from the inherited inputData field, not from the writeLog argument; an empty
        // array yields an empty description.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++) {
            Param para = rowParamsArr[i].getParam("protectUnit");
            // protectUnit and revertivemode must be present and numeric in every row, or an
            // exception is thrown before any text is built.
            int unit = new Integer(para.getValue());
            Param para_revertivemode = rowParamsArr[i].getParam("revertivemode");
            int revertivemode = new Integer(para_revertivemode.getValue());
            String tempStr = "";
            // Only 1 and 0 map to a label; any other revertive mode leaves tempStr empty, so
            // nothing follows the colon.
            if (1 == revertivemode) {
                tempStr = resourceUtil.getString("revertiveMode1");
            }
            else if (0 == revertivemode) {
                tempStr = resourceUtil.getString("revertiveMode0");
            }
            // A protectUnit of 2 selects the working-side labels; every other value is described
            // with the protection-side labels.
            if (unit == 2) {
                des += resourceUtil.getString("SNCP_WORKSOURCE_RES") + ":"
                       + rowParamsArr[i].getParam("servicesource").getValue()
                       + resourceUtil.getString("SNCP_WORKSINK_RES") + ":"
                       + rowParamsArr[i].getParam("servicesink").getValue() + ",";

                if ((rowParamsArr[i].getParam("revertivemode") != null)
                    && (rowParamsArr[i].getParam("revertivemode").getModifyFlag())) {
                    // Revertive mode and WTR time are reported together, keyed only on the
                    // revertivemode modify flag, so WTRtime must exist whenever that flag is set.
                    des += resourceUtil.getString("SNCP_REVERTIVEMODE_RES") + ":" 
                           + tempStr + ","
                           + resourceUtil.getString("SNCP_WTR_RES") + "(s):"
                           + rowParamsArr[i].getParam("WTRtime").getValue() + ",";
                }
                
                if ((rowParamsArr[i].getParam("delayTime") != null)
                    && (rowParamsArr[i].getParam("delayTime").getModifyFlag())) {
                    des += resourceUtil.getString("SNCP_DELAYWORK_RES") + "(s):"
                           + rowParamsArr[i].getParam("delayTime").getValue() + ",";
                }

                if ((rowParamsArr[i].getParam("sdenablingflag") != null)
                    && (rowParamsArr[i].getParam("sdenablingflag").getModifyFlag())) {
                    // The label key is built from the value, so an sdenablingflag of 1 looks up
                    // sdenablingflag1.
                    des += resourceUtil.getString("SNCP_SD_RES") + ":"
                           + resourceUtil.getString("sdenablingflag"
                                               + rowParamsArr[i].getParam("sdenablingflag").getValue())
                           + ",";
                }

                if ((rowParamsArr[i].getParam("switchType") != null)
                    && (rowParamsArr[i].getParam("switchType").getModifyFlag())) {
                    // Same scheme as above: a switchType of 0 looks up switchType_0.
                    des += resourceUtil.getString("switchType") + ":"
                           + resourceUtil.getString("switchType_"
                                               + rowParamsArr[i].getParam("switchType").getValue())
                           + ",";
                }

                if ((rowParamsArr[i].getParam("apsChannel") != null)
                    && (rowParamsArr[i].getParam("apsChannel").getModifyFlag())) {
                    des += resourceUtil.getString("apsChannel") + ":"
                           + rowParamsArr[i].getParam("apsChannel").getValue() + ",";
                }
            } else {
                // The protection side reports only source and sink, delay time and switch
                // detection time.
                des += resourceUtil.getString("SNCP_PROTECTSOURCE_RES") + ":"
                       + rowParamsArr[i].getParam("servicesource").getValue()
                       + resourceUtil.getString("SNCP_PROTECTSINK_RES") + ":"
                       + rowParamsArr[i].getParam("servicesink").getValue() + ",";

                if ((rowParamsArr[i].getParam("delayTime") != null)
                    && (rowParamsArr[i].getParam("delayTime").getModifyFlag())) {
                    des += resourceUtil.getString("SNCP_DELAYPROTECT_RES") + "(s):"
                           + rowParamsArr[i].getParam("delayTime").getValue() + ",";
                }

                if ((rowParamsArr[i].getParam("switchDectTime") != null)
                    && (rowParamsArr[i].getParam("switchDectTime").getModifyFlag())) {
                    des += resourceUtil.getString("switchDectTime") + ":"
                           + rowParamsArr[i].getParam("switchDectTime").getValue() + ",";
                }
            }
        }
        // drop the trailing separator
        if (des.length() > 1) {
            // Every entry ends with a comma, so removing the last character turns "A:1,B:2," into
            // "A:1,B:2"; a one-character string is returned unchanged.
            return des.substring(0, des.length() - 1);
        }
        return des;
    }

}
