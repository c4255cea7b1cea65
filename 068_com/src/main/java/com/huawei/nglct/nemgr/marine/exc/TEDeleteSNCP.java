/*
 * Turns the rows of a subnetwork-connection delete request into a single operation-log entry, then
 * hands the request to the inherited logging and sending flow. performBussinessProcess stores the
 * input and collects each row's "pgno" value into pctGroupID before it delegates to the
 * superclass. getDetailInfo builds the log text from a language-specific ini resource, turning
 * each known parameter into a "label:value," fragment. Slot IDs are shown as slot names through
 * TEWDMEXCUtil.
 */
package com.huawei.nglct.nemgr.marine.exc;

import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 删除子网连接
 *
 */
public class TEDeleteSNCP extends TECommonWriteLogBean {
    /**
     * One entry per request row, in row order, filled in performBussinessProcess; a row with no
     * "pgno" parameter keeps the default 0.
     */
    private int[] pctGroupID = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.inputData = inputData;
        
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;
        // The array is reallocated on every call, so values from an earlier request never carry
        // over.
        pctGroupID = new int[lenRow];
        
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;
            // Index 0 of each row is skipped; only parameters from index 1 onward are searched for
            // "pgno".
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                
                if (name.equalsIgnoreCase("pgno")) {
                    // Only the first "pgno" in a row is taken, matched without regard to case; a
                    // value that is not a decimal integer throws NumberFormatException before any
                    // delegation happens.
                    this.pctGroupID[i] = Integer.valueOf(value);
                    break;
                }
                
            }
        }
        
        // Fields are set up first and the shared process then runs, which is where the inherited
        // sending and log writing take place.
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    /**
     * 记录单条日志
     */
    @Override
    protected boolean isSingletonLog() {
        return true;
    }
    
    /**
     * 获取日志详细内容
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer deleteSncpOperDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // Resolves to ngwdm/<profile path>exc/wdmexcInfo_<language>.ini; the current system
        // language picks which translated labels the log uses.
        filePath.append("ngwdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc")
                .append(File.separator)
                .append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil resExc = TEGetFilePath.getResource(neid, filePath);
        int lenRow = rParamsArr.length;
        for (int i = 0; i < lenRow; i++) {
            Param[] paramArrs = rParamsArr[i].getParam();
            int len = paramArrs.length;
            // Parameters are appended in their order within the row rather than in the order of
            // these checks, and index 0 is skipped as in performBussinessProcess.
            for (int j = 1; j < len; j++) {
                String name = paramArrs[j].getName();
                String value = paramArrs[j].getValue();
                
                if (name.equalsIgnoreCase("pgno")) {
                    deleteSncpOperDesc.append(resExc.getString("pctGroupID")).append(":").append(value).append(",");
                }
                // A level entry also appends the working-service label, so the fields after it
                // read as the working leg.
                if (name.equalsIgnoreCase("level")) {
                    deleteSncpOperDesc.append(resExc.getString("level")).append(":").append(value).append(",")
                                      .append(resExc.getString("workService")).append(",");
                }
                if (name.equalsIgnoreCase("srcSlotID")) {
                    deleteSncpOperDesc.append(resExc.getString("srcSlot")).append(":")
                                      .append(TEWDMEXCUtil.getSlotName(neid, value)).append(",");
                }
                if (name.equalsIgnoreCase("srcPortName")) {
                    deleteSncpOperDesc.append(resExc.getString("srcPort")).append(":").append(value).append(",");
                }
                if (name.equalsIgnoreCase("srcPath")) {
                    deleteSncpOperDesc.append(resExc.getString("srcPath")).append(":").append(value).append(",");
                }
                if (name.equalsIgnoreCase("snkSlotID")) {
                    deleteSncpOperDesc.append(resExc.getString("snkSlot")).append(":")
                                      .append(TEWDMEXCUtil.getSlotName(neid, value)).append(",");
                }
                if (name.equalsIgnoreCase("snkPortName")) {
                    deleteSncpOperDesc.append(resExc.getString("snkPort")).append(":").append(value).append(",");
                }
                if (name.equalsIgnoreCase("snkPath")) {
                    // The sink path closes the working leg, and the protection-service label is
                    // added to mark the start of the protection fields.
                    deleteSncpOperDesc.append(resExc.getString("snkPath")).append(":").append(value).append(",")
                                      .append(resExc.getString("protectService")).append(",");
                }
                // The protection source reuses the source slot, port and path labels, so it is
                // marked apart only by the protection-service label before it.
                if (name.equalsIgnoreCase("psourceSlot")) {
                    deleteSncpOperDesc.append(resExc.getString("srcSlot")).append(":")
                                      .append(TEWDMEXCUtil.getSlotName(neid, value)).append(",");
                }
                if (name.equalsIgnoreCase("psrcPortName")) {
                    deleteSncpOperDesc.append(resExc.getString("srcPort")).append(":").append(value).append(",");
                }
                if (name.equalsIgnoreCase("psourcePath")) {
                    // The protection source path ends with four spaces instead of a comma, which
                    // sets each row's text apart when several rows are logged. For example, pgno=2
                    // followed by psourcePath=3 gives "<pctGroupID>:2,...<srcPath>:3    ".
                    deleteSncpOperDesc.append(resExc.getString("srcPath")).append(":").append(value).append("    ");
                }
            }

        }
        return deleteSncpOperDesc.toString();
    }
}
