/*
 * Builds the readable description that is logged for an SNCP protection-switch command.
 * getDetailInfo walks every parameter row and recognizes parameters by case-insensitive name. For
 * each one it appends localized labels from an NE-specific sncp_<language>.ini resource together
 * with the value, turning slot IDs and path IDs into display names. The text follows the order in
 * which parameters appear in each row.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r16c50;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * SNCP保护倒换操作的日志描述
 */

public class TESNCPSwitchBean extends TECommonWriteLogBean
{
    /**
     * 强制保护
     */
    private static final String FORCE = "14";
    
    /**
     * 手工保护
     */
    private static final String MANUAL = "7";
    
    /**
     * 清除保护
     */
    private static final String CLEAR = "16";
    
    /**
     * 锁定保护
     */
    private static final String LOCKOUT = "15";
    
    /**
     * 保护倒换方向至保护
     */
    private static final String TOPROTECTION = "0";
    
    protected boolean isSingletonLog()
    {
        return true;
    }

    @Override
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // The path is ngwdm, then RESOURCE_PROFILE_PATH, then exc/sncp_<language>.ini. The
        // language is read again on every call, so a language change takes effect with the next
        // description.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc").append(File.separator).append("sncp_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // neid is the inherited field for the NE being operated on; it also selects the slot names
        // below.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        Param[] paramArr = null;
        Param param = null;
        String name, value;
        int lenRow = rParamsArr.length;
        int len = 0;
        for (int i = 0; i < lenRow; i++)
        {
            paramArr = rParamsArr[i].getParam();
            len = paramArr.length;
            // Starts at index 1, so the first parameter of each row is never rendered.
            for (int j = 1; j < len; j++)
            {
                param = paramArr[j];
                name = param.getName();
                value = param.getValue();
                
                // Each name is checked against every label in turn, and names that match none add
                // nothing. The protection group header also opens the working-service part, which
                // the source slot, port and path that follow fill in.
                if(name.equalsIgnoreCase("pgno"))
                {
                    operDesc.append(res.getString("protection_group_id")).append(value).append(",")
                    .append(res.getString("workService")).append(":");
                }
                
                if(name.equalsIgnoreCase("sourceSlot"))
                {
                    operDesc.append(res.getString("slot"))
                            .append(":")
                            .append(TEWDMEXCUtil.getSlotName(neid, value))
                            .append(",");
                }
                
                if(name.equalsIgnoreCase("sourcePortName"))
                {
                    operDesc.append(res.getString("port"))
                            .append(":")
                            .append(value)
                            .append(",");
                }
                
                // The value must parse as an int. It is mapped to a display path, and a
                // non-numeric value throws out of this method.
                if(name.equalsIgnoreCase("sourcePath"))
                {
                    operDesc.append(res.getString("path"))
                            .append(":")
                            .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(value)))
                            .append(",");
                }
                
                // pSourceSlot opens the protection-service part, so the protection port and path
                // that follow read as belonging to it.
                if(name.equalsIgnoreCase("pSourceSlot"))
                {
                    operDesc.append(res.getString("protectService")).append(":")
                    .append(res.getString("slot")).append(":")
                    .append(TEWDMEXCUtil.getSlotName(neid, value)).append(",");
                }
                
                if(name.equalsIgnoreCase("pSourcePortName"))
                {
                    operDesc.append(res.getString("port"))
                            .append(":")
                            .append(value)
                            .append(",");
                }
                
                if(name.equalsIgnoreCase("pSourcePath"))
                {
                    operDesc.append(res.getString("path"))
                            .append(":")
                            .append(TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(Integer.parseInt(value)))
                            .append(",");
                }
                
                // Values are compared with the string codes in FORCE, MANUAL, CLEAR and LOCKOUT,
                // and an unknown value appends no label. For example, in English switchOrder 14
                // followed by switchDirection 0 gives the force label, a space, the protection
                // label and three spaces.
                if(name.equalsIgnoreCase("switchOrder"))
                {
                    if(FORCE.equals(value))
                    {
                        operDesc.append(res.getString("force"));
                    }
                    
                    if(MANUAL.equals(value))
                    {
                        operDesc.append(res.getString("manual"));
                    }
                    
                    // Clear and lockout end this row's description: the break leaves the parameter
                    // loop, so later parameters such as switchDirection are skipped.
                    if(CLEAR.equals(value))
                    {
                        operDesc.append(res.getString("clear")).append("   ");
                        break;
                    }
                    
                    if(LOCKOUT.equals(value))
                    {
                        operDesc.append(res.getString("lockOut")).append("   ");
                        break;
                    }
                    
                    // Reached only for force, manual or unknown codes; in English a space
                    // separates the order label from the direction label that follows.
                    if("en".equalsIgnoreCase(TESysManagerBean.getInstance().getlanguage()))
                    {
                        operDesc.append(" ");
                    }
                }
                
                if(name.equalsIgnoreCase("switchDirection"))
                {
                    // Only "0" means toward protection; any other value, including null, is shown
                    // as toward work.
                    if(TOPROTECTION.equals(value))
                    {
                        operDesc.append(res.getString("protection")).append("   ");
                    }else{
                        operDesc.append(res.getString("work")).append("   ");
                    }
                }
            }
        }
        return operDesc.toString();
    }

}
