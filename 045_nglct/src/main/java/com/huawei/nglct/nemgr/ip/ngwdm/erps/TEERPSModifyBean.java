/*
 * Builds the operation-log text for a ring modify request. It loads the language-specific erps
 * label file into res and writes the board name and ring id, which are always read. It then
 * appends label: value pairs only for the optional settings the row actually carries, in a fixed
 * order: control VLAN, destination MAC, hold-off, WTR, guard time, entity level and send interval.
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
 * it is modify bean class.
 */

public class TEERPSModifyBean extends TENEExplorerBean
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
     * get detail string.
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

        // res is reloaded on each call, before any label below is read.
        res = TEGetFilePath.getResource(this.neid, filePath);

        Param[] params = rowparams.getParam();
        StringBuffer strBuf = new StringBuffer();
        // slot id
        String slotid = Datainterface.getParam(params, "slotid").getValue();
        // slotid must parse as a decimal integer, or NumberFormatException is thrown.
        strBuf.append(TEBoardUtil.getShelfBoardName(this.neid, Integer.parseInt(slotid)))
                .append(' ');

        // erps id
        strBuf.append(res.getString("erpsid")).append(": ");
        String erpsID = Datainterface.getParam(params, "erpsid").getValue();
        strBuf.append(erpsID);

        // sync ctrl Vlan param
        Param param = Datainterface.getParam(params, "ctrlVlan");
        // A setting is skipped when its parameter is absent or its value is null. An empty string
        // still prints the label with nothing after it.
        if (param != null && param.getValue() != null)
        {
            strBuf.append(" ");
            strBuf.append(res.getString("ctrlVlan")).append(": ");
            strBuf.append(param.getValue());
        }

        // sync desMacAddrLog
        param = Datainterface.getParam(params, "desMacAddrLog");
        // The desMacAddrLog value is printed as given under the desMacAddr label, without the dash
        // formatting the create bean applies.
        if (param != null && param.getValue() != null)
        {
            strBuf.append(" ");
            strBuf.append(res.getString("desMacAddr")).append(": ");
            strBuf.append(param.getValue());
        }

        // sync holdoffTime param
        param = Datainterface.getParam(params, "holdoffTime");
        if (param != null && param.getValue() != null)
        {
            strBuf.append(" ");
            strBuf.append(res.getString("holdoffTime")).append(": ");
            strBuf.append(param.getValue());
        }

        // The same param variable is reassigned before every check, so one setting's value cannot
        // leak into the next label.
        param = Datainterface.getParam(params, "wtrTime");
        if (param != null && param.getValue() != null)
        {
            // sync wtrTime param
            strBuf.append(" ");
            strBuf.append(res.getString("wtrTime")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "guardTime");
        if (param != null && param.getValue() != null)
        {
            // sync guardTime param
            strBuf.append(" ");
            strBuf.append(res.getString("guardTime")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "entityLevel");
        if (param != null && param.getValue() != null)
        {
            // sync entityLevel param
            strBuf.append(" ");
            strBuf.append(res.getString("entityLevel")).append(": ");
            strBuf.append(param.getValue());
        }

        param = Datainterface.getParam(params, "sendInterval");
        if (param != null && param.getValue() != null)
        {
            // sync sendInterval param
            strBuf.append(" ");
            strBuf.append(res.getString("sendInterval")).append(": ");
            strBuf.append(param.getValue());
        }

        // With only slot and ring id present, the result is just "<board name> <erpsid label>:
        // <id>".
        return strBuf.toString();

    }
}
