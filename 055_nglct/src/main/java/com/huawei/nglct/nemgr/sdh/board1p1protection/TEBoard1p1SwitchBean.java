/*
 * Writes the operation log for a 1+1 board switch, with a description built from the switch
 * request. writeLog loads the language-specific ini resource into resourceUtil before getOperaStr
 * runs, because getOperaStr reads its labels from it. getOperaStr walks every row of the inherited
 * inputData and appends a label and the target slot for each row.
 */
package com.huawei.nglct.nemgr.sdh.board1p1protection;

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

public class TEBoard1p1SwitchBean extends TENEExplorerBean
{
    /**
     * Language is captured once at class load and fixes the resource file name for the life of the
     * class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();
    private static final String filename = "board1p1protectionres_" + LANGUAGE
            + ".ini";
    private static String STRING_SOURCE = "sdh" + File.separator + "res"
            + File.separator + "board1p1protection" + File.separator + filename;
    private TEResourceUtil resourceUtil = null;
    /**
     * @param neid
     *            int
     * @param subfunc
     *            SubFunc
     * @param inputData
     *            Datainterface
     * @param outputData
     *            Datainterface
     * @param user
     *            String
     * @param ipAddress
     *            String
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData)
    {
        // Must run before getOperaStr; otherwise resourceUtil is still null there and the label
        // lookup fails.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeLog(neid, subfunc, inputData, user,
            ipAddress, outputData);
    }
    
    private String getOperaStr()
    {
        StringBuffer des = new StringBuffer("");
        // Reads the bean's inherited inputData, not the inputData parameter passed to writeLog.
        RowParams[] rowParamsArr = inputData.getBussinessParams()
                .getRowParams();
        
        int len = rowParamsArr.length;
        for (int i = 0; i < len; i++)
        {
            Param param = rowParamsArr[i].getParam("dstSlotID");
            // Each row must carry a numeric dstSlotID, or the Integer constructor throws
            // NumberFormatException.
            int dstSlotID = new Integer(param.getValue());
            //SDH1p1保护配置(单板1+1工作)
            des.append(resourceUtil.getString("workboard"));
            // Rows are joined with no separator, so target slots 5 and 7 give the workboard text,
            // 5, the workboard text again, then 7.
            des.append(dstSlotID);
        }
        
        return des.toString();
    }
}
