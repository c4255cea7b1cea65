/*
 * Builds the operation-log text for a ring delete request. It loads the language-specific erps
 * label file into res, then returns the board name of the row's slot followed by the localized
 * ring id label and the ring id.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.erps;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/** 
 * it is bean of ERPS delete
 */

public class TEERPSDeleteBean extends TENEExplorerBean
{
    /**
     * resource
     */
    private TEResourceUtil res = null;

    /** 
     * standby for filter error code
     * 
     */
    public ArrayList getFilterErrorCodeList()
    {
    	// Returns a new empty list on every call, so this bean supplies no error codes.
    	ArrayList list = new ArrayList();
        return list;
    }

    
    /** 
     * get detail str for operation log
     * 
     */
    public String getDetailStr(RowParams rowparams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip")
                .append(File.separator)
                .append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("erps")
                .append(File.separator)
                .append("erps_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");

        // res is reloaded on each call from the same erps label file the other ring beans use,
        // before any label is read.
        res = TEGetFilePath.getResource(this.neid, filePath);
        Param[] params = rowparams.getParam();

        // The ring id is read before the slot but written after the board name, giving text such
        // as "<board name> <erpsid label>: 5".
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        StringBuffer strBuf = new StringBuffer();
        String slotid = Datainterface.getParam(params, "slotid").getValue();
        // slotid must parse as a decimal integer, or NumberFormatException is thrown before any
        // text is returned.
        strBuf.append(TEBoardUtil.getShelfBoardName(this.neid, Integer.parseInt(slotid)))
                .append(' ');
        strBuf.append(res.getString("erpsid")).append(": ");
        strBuf.append(erpsID);
        return strBuf.toString();
    }
}
