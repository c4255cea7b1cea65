/*
 * Writes the operation log for setting alarm inhibition on interface 1+1 protection groups.
 * writeLog builds a description from every input row, hands it to TEOperationLogUtility, then has
 * that utility write the full log. Each row's alarmid is mapped through almIDMap to a resource
 * key, and its "alarmatatus" value selects a status label from the if1plus1alarm resource file.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1alarm;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TEApplyIf1plus1alarm extends TECommonWriteLogBean
{
    /**
     * Relative resource path "rtn//res/if1plus1alarm/if1plus1alarmres_" + language + ".ini" (with
     * a '/' separator), per instance.
     */
    private StringBuffer filePathBuffer = new StringBuffer("rtn").append(File.separator).append(File.separator)
            .append("res").append(File.separator).append("if1plus1alarm").append(File.separator).append("if1plus1alarmres_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
    /**
     * Resolved once while the bean is constructed, using whatever the inherited neid field holds
     * at that moment.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePathBuffer);

    /**
     * Alarm IDs, as strings, mapped to the resource keys naming each alarm; IDs not listed here
     * add nothing to the log text.
     */
    private static final Map<String, String> almIDMap = new HashMap<String, String>();
    static
    {
        almIDMap.put("12871", "bersdStatus");
        almIDMap.put("12870", "berexcStatus");
        almIDMap.put("12587", "mwrdiStatus");
        almIDMap.put("638", "radiorsllowStatus");
        almIDMap.put("13444", "macextexcStatus");
        almIDMap.put("12794", "macfcsexcStatus");
    }

    @Override
    public void writeLog(final int neid, final SubFunc subfunc, final Datainterface inputData, final String user,
            final String ipAddress, final Datainterface outputData)
    {
        // The description is set before writeAllLog is called, so that call runs with this text
        // already stored.
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Joins the per-row fragments, each ending in ";", after the fixed "SET_IF1J1_PG_ALMINHI"
     * label. If no row is recognised, only that label is returned. Otherwise a comma follows it
     * and the final ";" is cut off, e.g. two rows give "Label,A1S1;A2S2".
     */
    private String getOperaStr()
    {
        StringBuilder des = new StringBuilder();
        RowParams rowParams = null;
        int len = inputData.getBussinessParams().getRowParamsCount();

        for (int i = 0; i < len; i++)
        {
            rowParams = inputData.getBussinessParams().getRowParams(i);
            des.append(getOneRowOperaStr(rowParams));
        }
        if (TEStringUtils.isEmpty(des.toString()))
        {
            return resourceUtil.getString("SET_IF1J1_PG_ALMINHI");
        }
        return resourceUtil.getString("SET_IF1J1_PG_ALMINHI") + "," + des.toString().substring(0, des.length() - 1);
    }

    /**
     * Returns "" for an empty or unmapped alarmid. Otherwise it returns the alarm label plus the
     * label for key "almStatus_" + alarmatatus, ending in ";", e.g. alarmid "638" with status "1"
     * uses keys "radiorsllowStatus" and "almStatus_1".
     */
    private String getOneRowOperaStr(final RowParams rowParams)
    {
        String des = "";
        String almID = rowParams.getParam("alarmid").getValue();
        if (TEStringUtils.isEmpty(almID) || (!almIDMap.containsKey(almID)))
        {
            return des;
        }
        String almName = almIDMap.get(almID);
        des = resourceUtil.getString(almName) + resourceUtil.getString("almStatus_"
                + rowParams.getParam("alarmatatus").getValue()) + ";";
        return des;
    }
}
