/*
 * Builds the operation-log detail text for an idle-time setting. getDetailStr reads slotid,
 * subslotid and idletime from the row and looks up the board and sub-board type names in the
 * configuration data. It then appends a localized "idleTime" label loaded from a resource file
 * chosen per language.
 */
package com.huawei.nglct.nemgr.rtn.idletime;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 空闲时间设置
 * <功能详细描述>
 * 
 */
public class TESetIdleTimeBean extends TENEExplorerBean {
	
	/** 
     * 当前语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * The path is fixed once at class load from the language current at that time, such as "en"
     * giving rtn/res/idletime/idletime_en.ini with the platform separator.
     */
    private static final String RES = "rtn" + File.separator + "res"
            + File.separator + "idletime" + File.separator + "idletime_"
            + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    private static final int INVALID_SLOTID = 255;
    
    @Override
    public String getDetailStr(RowParams rowparams) {
        final TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The resource is loaded again on every call for the inherited neid and kept in the field.
        resourceUtil =TEGetFilePath.getResource(neid,RES);
        StringBuffer operDesc = new StringBuffer();
        // slotid and subslotid must be present and numeric, and the board for slotid must exist in
        // the configuration data.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid,boardType);
        operDesc.append(slotid).append("-").append(boardName);
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // 255表示子板不存在，主板仍然存在
        if (INVALID_SLOTID != subslotid)
        {
            int subBoardType = configurDataMgr.getSubboardType(neid,slotid,subslotid);
            String subBoardName = configurDataMgr.getBoardTypeName(neid,subBoardType);
            operDesc.append("-").append(subslotid).append("-").append(subBoardName);
        }
        operDesc.append(" ").append(resourceUtil.getString("idleTime")).append(":")
                .append(rowparams.getParam("idletime").getValue()).append(" ");
        return operDesc.toString();
    }
    
}
