/*
 * Builds the log text for a ring query and lists the error codes for this query.
 * getFilterErrorCodeList returns RESULT_IS_NULL and RESULT_IS_NULL_LEM18. getDetailStr writes the
 * board name of the slot and, unless the ring id is "0", the localized ring id label and value.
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
 * it is a bean of erps query.
 */

public class TEERPSQueryBean extends TENEExplorerBean
{
    /**
     * error code
     */
    private static final int RESULT_IS_NULL = 38662;

    /**
     * error code
     */
    private static final int RESULT_IS_NULL_LEM18 = 44029;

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
    	// A new list holding the two codes is built on every call, so a caller changing it does
    	// not affect later calls.
    	ArrayList list = new ArrayList();
        list.add(Integer.valueOf(RESULT_IS_NULL));
        list.add(Integer.valueOf(RESULT_IS_NULL_LEM18));
        return list;
    }

    /** 
     * get detail str.
     * 
     * @param rowparams - RowParams
     * @return String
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

        // res is reloaded on each call, before the ring id label is read.
        res = TEGetFilePath.getResource(this.neid, filePath);
        Param[] params = rowparams.getParam();

        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        String slotid = Datainterface.getParam(params, "slotid").getValue();

        StringBuffer strBuf = new StringBuffer();
        strBuf.append(TEBoardUtil.getShelfBoardName(this.neid, Integer.parseInt(slotid))).append(
                ' ');
        // An erpsid of "0" leaves only the board name and its trailing space, e.g. "<board name>
        // ". Any other value, such as "4", adds "<erpsid label>: 4".
        if(!("0".equals(erpsID))) 
        {
            strBuf.append(res.getString("erpsid")).append(": ");
            strBuf.append(erpsID);
        } 
        
        return strBuf.toString();
    }
}
