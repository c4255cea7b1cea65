/*
 * Builds the reply to an NE time query from the operations the NE returned. The operations are
 * cloned and converted into a single output row. That row holds the sync mode, the NE's current
 * time, the NM's current time, the NE's real ID and name, and the stored sync start time and
 * cycle. The NE's current time is then rebuilt from the raw date and time operations and adjusted
 * by the NE's time-zone offset. writeLog records the query with the NE name, using text from a
 * language-specific resource file.
 */
package com.huawei.nglct.nemgr.wdm.netimesyn;

import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynTimeQueryBean extends TENEExplorerBean {
    /**
     * Reloaded on each call to addProtectionToString.
     */
    private TEResourceUtil res = null;
    
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * The method returns nothing; its result is left in the inherited outputData field. It returns
     * early with that field unchanged when conversion yields nothing usable.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        
        // The converter is given copies. The original operationList is read again below for the
        // raw NE date and time parts.
        ArrayList tempOperationList = new ArrayList();
        int len = operationList.size();
        
        for (int t = 0; t < len; t++) {
            tempOperationList.add(((Operation) operationList.get(t)).clone());
        }
        
        // A null result means the operations did not match the subfunction's definition.
        Datainterface tempOutputData = TEDataConverter.convertToDatainterface(neid, subfunc, tempOperationList);
        // when the data doesn't match with the definition, return
        if (null == tempOutputData) {
            return;
        }
        BussinessParams bParams = tempOutputData.getBussinessParams();
        
        // A result with no rows is treated the same as a failed conversion.
        if (null == bParams || bParams.getRowParamsCount() == 0) {
            return;
        }
        // The new output always has exactly one row, whatever the converted row count.
        outputData = new Datainterface();
        outputData.setErrorMessage(tempOutputData.getErrorMessage());
        outputData.setBussinessParams(new BussinessParams());
        outputData.getBussinessParams().addRowParams(new RowParams());
        RowParams outPutRowparams = outputData.getBussinessParams().getRowParams(0);
        RowParams[] tempRParams = bParams.getRowParams();
        // Row errors come from the last converted row.
        outPutRowparams.setRowErrors(tempRParams[tempRParams.length - 1].getRowErrors());
        // sychronmode and necurrtime are added empty so that later getParam(...).setValue calls
        // find them. Each stays "" if its lookup fails.
        outPutRowparams.addParam("sychronmode", "");
        outPutRowparams.addParam("necurrtime", "");
        // The PC's current time is in epoch milliseconds, so the client can compare it with
        // necurrtime.
        long nmTime = new GregorianCalendar().getTimeInMillis();
        outPutRowparams.addParam("nmtime", String.valueOf(nmTime));
        // If the converted first row carries neid, it is replaced with the real NE ID of the NE
        // held in the inherited this.neid field. nename is copied across unchanged.
        if (bParams.getRowParams(0).getParam("neid") != null) {
            Param neparam = new Param();
            TENE ne = TENEListMgr.getInstance().getNE(this.neid);
            neparam.setName("neid");
            neparam.setValue(String.valueOf(ne.getRealNEID()));
            outPutRowparams.addParam(neparam);
            outPutRowparams.addParam(bParams.getRowParams(0).getParam("nename"));
        }
        
        // set the saved synchronization settings: synMode, synStartTime, autoSynCycle
        TENESynTimeData synTimeData = TENESynFileMgr.getNeSynTimeInfo(neid);
        // When no stored settings are found, error 3843 replaces the converter's message, and
        // synstarttime and aoutsyncycle are not added.
        if (synTimeData == null) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(3843));
        } else {
            // sychronmode already exists, so its value is set; the other two keys are added, with
            // aoutsyncycle spelled as the readers expect.
            outPutRowparams.getParam("sychronmode").setValue(synTimeData.getSynMode());
            outPutRowparams.addParam("synstarttime", synTimeData.getSynStartDate());
            outPutRowparams.addParam("aoutsyncycle", synTimeData.getAutoSynCycle());
        }
        
        // get NE current time
        try {
            // The fields start empty. If either operation is missing, Integer.valueOf("") throws
            // below and necurrtime stays "".
            String neYear = "";
            String neMonth = "";
            String neDay = "";
            String neHour = "";
            String neMinute = "";
            String neSecond = "";
            
            int size = operationList.size();
            // If an operation name appears more than once, the last match wins for its fields.
            for (int j = 0; j < size; j++) {
                Operation operation = (Operation) operationList.get(j);
                if (operation.getName().equals("NSCMD_CFG_GET_DATE")) {
                    neYear = operation.getOutput(0).getPartValue("neyear");
                    neMonth = operation.getOutput(0).getPartValue("nemonth");
                    neDay = operation.getOutput(0).getPartValue("neday");
                }
                
                if (operation.getName().equals("NSCMD_CFG_GET_TIME")) {
                    neHour = operation.getOutput(0).getPartValue("nehour");
                    
                    neMinute = operation.getOutput(0).getPartValue("neminute");
                    
                    neSecond = operation.getOutput(0).getPartValue("nesecond");
                    
                }
                
            }
            // set() leaves MILLISECOND at the current value. The year adds 1990 to the NE offset,
            // so neyear "34" and nemonth "1" give 2024 and month index 0. Here the offset in
            // minutes is added back, the reverse of the subtraction used when writing the NE
            // clock.
            Calendar neTimeCalendar = new GregorianCalendar();
            
            // NE year is counted from 1990
            neTimeCalendar.set(Integer.valueOf(neYear).intValue() + 1990, Integer.valueOf(neMonth).intValue() - 1,
                    Integer.valueOf(neDay).intValue(), Integer.valueOf(neHour).intValue(), Integer.valueOf(neMinute)
                            .intValue(), Integer.valueOf(neSecond).intValue());
            
            // get the time zone
            int timeZone = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid).getTimeZone();
            // calculate NE time according to the time zone
            outPutRowparams.getParam("necurrtime").setValue(
                    String.valueOf(neTimeCalendar.getTimeInMillis() + timeZone * 60 * 1000));
            
        } catch (Exception e) {
            // Any parse or lookup failure leaves necurrtime empty, and the other output fields are
            // kept.
            outPutRowparams.getParam("necurrtime").setValue("");
        }
    }
    
    /**
     * Write log
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     */
    @Override
    public void writeLog(
            int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {
        
        // The parameter is copied to a final local for capture by the anonymous class.
        final Datainterface finalinputData = inputData;
        // Only the description is overridden; TEWriteLogCommonImpl does the actual log writing.
        TEWriteLogCommonImpl neexpolerInterface = new TEWriteLogCommonImpl() {
            public String getOperationDescribtion() {
                return TENESynTimeQueryBean.this.addProtectionToString(finalinputData);
            }
        };
        
        neexpolerInterface.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    /**
     * Write query log
     * @param inputData
     * @return
     */
    private String addProtectionToString(Datainterface inputData) {
        StringBuffer strBufTmp = new StringBuffer();
        Param[] paramsTmp = inputData.getBussinessParams().getRowParams(0).getParam();
        
        // The ID comes from the neId parameter of the first input row and is used both for the NE
        // name and for locating the resource file.
        int neId = Integer.parseInt(Datainterface.getParam(paramsTmp, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();
        
        // get the resources file
        StringBuffer filePath = new StringBuffer();
        // The resource path is built the same way as in TENESynSetAutoInfoBean: ngwdm, then
        // RESOURCE_PROFILE_PATH, then netimesyn/netimesynlog_<language>.ini.
        filePath.append("ngwdm").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append(
                "netimesyn").append(File.separator).append("netimesynlog_").append(
                TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neId, filePath);
        
        // The text reads "<NE label>:<name>", then two spaces, then the query label.
        strBufTmp.append(res.getString("NEname")).append(":").append(neName).append("  ");
        strBufTmp.append(res.getString("quaryNETime"));
        return strBufTmp.toString();
    }
    
}
