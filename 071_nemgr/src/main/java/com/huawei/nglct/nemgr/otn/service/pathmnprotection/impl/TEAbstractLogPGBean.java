/*
 * Builds the readable description of a protection group that log entries use, reading labels and
 * value texts from a per-language portprotection resource file. getDetailStr takes the NE and
 * group IDs from the row, looks up the NE name, then appends fixed sections. The revertive mode,
 * TCM level and SD trigger sections are added only when the row carries those parameters.
 * Subclasses inherit this method as their log description.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 日志对象基类
 */
public class TEAbstractLogPGBean extends TENEExplorerBean {
    
    /**
     * Returns an empty string for a null row. Otherwise the result is the group label, the NE
     * name, a dash and the pgid, followed by the protection type text. A non-numeric neid, pgid or
     * option value makes Integer.parseInt throw NumberFormatException.
     */
    public String getDetailStr(RowParams rowparams)
    {
        if( null == rowparams )
        {
            return "";
        }
        StringBuffer strBuf = new StringBuffer();
        Param[] params = rowparams.getParam();
        int neId = Integer.parseInt(Datainterface.getParam( params, "neid").getValue());
        int pgId = Integer.parseInt(Datainterface.getParam( params, "pgid").getValue());
        String groupId = String.valueOf(pgId);
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String neName =  mgr.getNE(neId).getNEName();
        StringBuffer filePath = new StringBuffer();
        // The path is ngwdm, then the profile path, then portprotection, then portprotectionres_
        // plus the current language code and .ini, so each UI language reads its own label file.
        filePath.append("ngwdm").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("portprotection").append(File.separator)
                .append("portprotectionres_").append(TESysManagerBean
                        .getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        strBuf.append(res.getString("protection_group_name"))
        .append(neName).append("-")
        .append(groupId)
        .append(res.getString("protection_type"));
        // Value texts are looked up by a key prefix plus the raw number: protectiontype 1 reads
        // key protecttype1. The revertivemode and tcmlevel keys below follow the same pattern.
        int protectionType = Integer.parseInt(Datainterface.getParam(params,"protectiontype").getValue());
        // 根据国际化文件进行显示
        strBuf.append(res.getString("protecttype" + protectionType));
        // 根据国际化文件进行显示
        if ( null != Datainterface.getParam(params,"recoverMode") )
        {
            int revertiveMode = Integer.parseInt(Datainterface.getParam(params,"recoverMode").getValue());
            strBuf.append(res.getString("revertive_mode"));
            strBuf.append(res.getString("revertivemode" + revertiveMode));
        }
    	if (null != Datainterface.getParam(params, "tcmlevel"))
    	{
    		strBuf.append(res.getString("tcmlevel_mode"));
            int tcmlevel = Integer.parseInt(Datainterface.getParam(params,"tcmlevel").getValue());    		
    		// 根据国际化文件进行显示
    		strBuf.append(res.getString("tcmlevel" + tcmlevel));
    	}	

        if ( null != Datainterface.getParam(params,"sdtriggerflag") )
        {
            strBuf.append(res.getString("sd_trigger_flag"));
            int sdFlag = Integer.parseInt(Datainterface.getParam(params,"sdtriggerflag").getValue());
            // Only the value 1 shows the enabled text; 0 or any other number shows the disabled
            // text.
            if( sdFlag == 1 ){
            strBuf.append(res.getString("enabled"));
            }else{
                strBuf.append(res.getString("disabled"));
            }
        }
 
        return strBuf.toString();
    }
}
