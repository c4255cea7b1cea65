/*
 * Records an SNCP switch command in the operation log as a readable description of its parameters.
 * performBussinessProcess keeps the request in this class's own inputData field before delegating
 * to the parent. writeLog later gives an anonymous TEWriteLogCommonImpl a description built from
 * that stored request, so the business call must run first or the field is still null.
 * operationDescribtion loads the language-specific wdmexcInfo resource for the network element. It
 * turns each recognised parameter of every row into a label:value pair, and getSlotName renders
 * slot numbers as subrack and slot.
 */
package com.huawei.nglct.nemgr.wdm.exc;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESNCPSwitchBean extends TENEExplorerBean {

    /**
     * Private to this class and set only by performBussinessProcess; operationDescribtion reads
     * it.
     */
    private Datainterface inputData = null;
    /**
     * switchOrder values compared as strings: 14 force, 7 manual, 16 clear and 15 lockout.
     */
    private static final String FORCE = String.valueOf(14);
    private static final String MANUAL = String.valueOf(7);
    private static final String CLEAR = String.valueOf(16);
    private static final String LOCKOUT = String.valueOf(15);
    /**
     * A switchDirection equal to 0 is described as toward protection; any other value as toward
     * work.
     */
    private static final String TOPROTECTION = String.valueOf(0);

    @Override
    public Datainterface performBussinessProcess(int neid,
                                                 SubFunc subFunc,
                                                 Datainterface inputData,
                                                 Datainterface memeryData,
                                                 String user,
                                                 String ipAddress) {
        // Stored before delegating so that writeLog, called later, can describe this same request.
        this.inputData = inputData;
        return super.performBussinessProcess(
            neid, subFunc, inputData, memeryData, user, ipAddress);
    }

    @Override
    public void writeLog(int neid,
                         SubFunc subfunc,
                         Datainterface inputData,
                         String user,
                         String ipAddress,
                         Datainterface outputData) {

        // The anonymous subclass only supplies the description; the common implementation writes
        // the entry with the arguments passed here.
        new TEWriteLogCommonImpl() {

            public String getOperationDescribtion() {
                // Calls the enclosing bean's method, which reads the stored request rather than
                // the inputData passed to writeLog.
                return operationDescribtion();
            }

        }.writeLog(neid,subfunc, inputData, user, ipAddress, outputData);
    }

    /**
     * Builds the operation log description of the SNCP switch request.
     *
     * @return String
     */
    private String operationDescribtion() {
        StringBuffer operDesc2 = new StringBuffer();

        StringBuffer filePath = new StringBuffer();
        filePath.append("wdm")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("exc")
                .append(File.separator)
                .append("wdmexcInfo_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        // Labels are read from wdmexcInfo_<language>.ini under the wdm exc profile path for this
        // network element.
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        int lenRow = rowParams.length;

        for (int i = 0; i < lenRow; i++) {
            Param[] paramArr = rowParams[i].getParam();
            int len = paramArr.length;

            // Starts at index 1, so the first parameter of each row is never described.
            for (int j = 1; j < len; j++) {
                String name = paramArr[j].getName();
                String value = paramArr[j].getValue();
                // 处理pgno
                if (name.equalsIgnoreCase("pgno")) {
                    // The group ID is followed by the working-service label, which heads the
                    // working-path entries that come after it.
                    operDesc2.append(res.getString("pctGroupID"))
                            .append(":")
                            .append(value)
                            .append(",")
                            .append(res.getString("workService"))
                            .append(",");
                }
                // 处理sourceSlot
                if (name.equalsIgnoreCase("sourceSlot")) {
                    // Slot values go through getSlotName, so they must be numeric.
                    operDesc2.append(res.getString("srcSlot"))
                            .append(":")
                            .append(getSlotName(value))
                            .append(",");
                }
                // 处理sourcePortName
                if (name.equalsIgnoreCase("sourcePortName")) {
                    operDesc2.append(res.getString("srcPort"))
                            .append(":")
                            .append(value)
                            .append(",");
                }
                // 处理sourcePath
                if (name.equalsIgnoreCase("sourcePath")) {
                    operDesc2.append(res.getString("srcPath"))
                            .append(":")
                            .append(value)
                            .append(",");
                }
                // 处理sinkSlot
                if (name.equalsIgnoreCase("sinkSlot")) {
                    operDesc2.append(res.getString("snkSlot"))
                            .append(":")
                            .append(getSlotName(value))
                            .append(",");
                }
                // 处理sinkPortName
                if (name.equalsIgnoreCase("sinkPortName")) {
                    operDesc2.append(res.getString("snkPort"))
                            .append(":")
                            .append(value)
                            .append(",");
                }
                // 处理sinkPath
                if (name.equalsIgnoreCase("sinkPath")) {
                    // After the sink path the protection-service label is appended; it heads the
                    // psource entries described next.
                    operDesc2.append(res.getString("snkPath"))
                            .append(":")
                            .append(value)
                            .append(",")
                            .append(res.getString("protectService"))
                            .append(",");
                }
                // 处理psourceSlot
                if (name.equalsIgnoreCase("psourceSlot")) {
                    // Protection-path source entries reuse the working-path source labels; only
                    // the preceding protection-service label sets them apart.
                    operDesc2.append(res.getString("srcSlot"))
                            .append(":")
                            .append(getSlotName(value))
                            .append(",");
                }
                // 处理psourcePortName
                if (name.equalsIgnoreCase("psourcePortName")) {
                    operDesc2.append(res.getString("srcPort"))
                            .append(":")
                            .append(value)
                            .append(",");
                }
                // 处理psourcePath
                if (name.equalsIgnoreCase("psourcePath")) {
                    operDesc2.append(res.getString("srcPath"))
                            .append(":")
                            .append(value)
                            .append(",");
                }

                // switch order
                if (name.equalsIgnoreCase("switchOrder")) {
                    // Force and manual append only their label and keep scanning the row, so a
                    // later switchDirection still adds its direction text.
                    if (FORCE.equals(value)) {
                        operDesc2.append(res.getString("force"));
                    }
                    
                    if (MANUAL.equals(value)) {
                        operDesc2.append(res.getString("manual"));
                    }
                    
                    if (CLEAR.equals(value)) {
                        operDesc2.append(res.getString("clear")).append("   ");
                        // The break leaves the inner loop, so any parameter after switchOrder in
                        // this row, such as switchDirection, is not described; clear and lockout
                        // therefore show no direction.
                        break;
                    }
                    
                    if (LOCKOUT.equals(value)) {
                        operDesc2.append(res.getString("lockOut")).append("   ");
                        break;
                    }
                    // For English a space separates the order label from the direction label that
                    // follows; this also runs when the value matches none of the codes.
                    if("en".equalsIgnoreCase(TESysManagerBean.getInstance().getlanguage())){
                    	operDesc2.append(" ");
                    }
                }

                // switch direction
                if (name.equalsIgnoreCase("switchDirection")) {
                    // Both branches end with three spaces, which separate this row's text from the
                    // next row's.
                    if (TOPROTECTION.equals(value)) {
                        operDesc2.append(res.getString("protection"))
                                .append("   ");
                    } else {
                        operDesc2.append(res.getString("work")).append("   ");
                    }
                }
            }
        }

        // Nothing is trimmed, so the text keeps whatever separator the last entry appended.
        return operDesc2.toString();
    }

    /**
     * Turns a numeric slot number into subrack-slot form: for a subrack name S1 and slot ID 3 the
     * result is S1-3, and with an empty subrack name just 3.
     */
    private String getSlotName(final String s) {
        StringBuilder sb2 = new StringBuilder();
        // Integer.parseInt throws NumberFormatException on a non-numeric value, which aborts the
        // whole description.
        int slotid = Integer.parseInt(s);
        
        String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid,slotid);
        
        if (!"".equals(subrackName)) {
            sb2.append(subrackName).append("-");
        }
        sb2.append(TEBoardUtil.getSlotIDFromSlot(neid,slotid));
        return sb2.toString();
    }
}
