/*
 * Deletes a port group and tolerates one kind of row failure. After the NE reply is converted to
 * output data, handleMessage removes row errors carrying PORTGROUP_INEXISTENCE when the overall
 * code is 1 or 2, and sets the code to 0 if no row error is left. getDetailStr describes a row
 * only by its port group ID, using the MSTP resource file for the language.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/** 
 * Destroy port group
 * 
 */
public class TEDeletePGBean extends TENEExplorerBean {
    
    /**
     * Language and path are fixed when the class loads, so a later language change does not reach
     * this bean.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig"
        + File.separator + "MSTP_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    private static final int PORTGROUP_INEXISTENCE = 42455;
    
    public TEDeletePGBean() {
        super();
    }
    
    /** 
     * Handle information returned by the network element
     * 
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc) {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // On error code 1 or 2, ignore "port group does not exist" row errors and report success if no other remain
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        // Any other overall code, including 0, passes through unchanged.
        if (1 == errorCode || 2 == errorCode) {
            boolean hasErrorCode = false;
            
            RowParams[] rowArray = outputData.getBussinessParams().getRowParams();
            int rowArrayLen = rowArray.length;
            
            for (int i = 0; i < rowArrayLen; i++) {
                RowErrors[] rowErrorsArray = rowArray[i].getRowErrors();
                
                for (int j = rowErrorsArray.length - 1; j >= 0; j--) {
                    RowErrors rowErrors = rowErrorsArray[j];
                    // Only errors with exactly this code are removed; every other row error is
                    // kept.
                    if (PORTGROUP_INEXISTENCE == Integer.parseInt(rowErrors.getErrorMessage().getErrorcode())) {
                        rowArray[i].removeRowErrors(rowErrors);
                    }
                }
                
                if (0 != rowArray[i].getRowErrorsCount()) {
                    hasErrorCode = true;
                }
            }
            
            // Example: code 2, where row A holds only 42455 and row B holds 42455 plus another
            // code, leaves B with one error, so the code stays 2. If B held only 42455, the code
            // becomes 0.
            if (false == hasErrorCode) {
                outputData.getErrorMessage().setErrorcode(Integer.toString(0));
            }
        }
    }
    /**
     * For getting the translation description information of the port group
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        operDesc.append(resourceUtil.getString("portGroupID")).append(":").append(portGroupID);
        
        return operDesc.toString();
    }
}
