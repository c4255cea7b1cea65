/*
 * Answers a request for the management host's current time. It returns one output row whose nmtime
 * parameter is the current epoch milliseconds as a string, sets the success message from error
 * resource 0, and writes an operation log for the call.
 */
package com.huawei.nglct.nemgr.necommon.netimesyn_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TENESynGetNMTimeBean extends TENEExplorerBean {
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subfunc,
            Datainterface inputData,Datainterface originalOutputData, String userName,
            String userType) {
        try {
        	this.neid = neid;
        	this.subfunc = subfunc;
        	this.inputData = inputData;
        	outputData = new Datainterface();
        	outputData.setBussinessParams(new BussinessParams());
        	RowParams rowParams = new RowParams();
        	
        	// A GregorianCalendar built with no arguments holds the current instant, and
        	// getTimeInMillis does not depend on the calendar's zone.
        	Calendar nmTime = new GregorianCalendar();
        	rowParams.addParam("nmtime", String.valueOf(nmTime.getTimeInMillis()));
        	outputData.getBussinessParams().addRowParams(rowParams);
        	
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
			
			// write operation log
			writeLog(neid,subfunc,inputData,userName,userType,outputData);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            // Any exception, including one thrown by writeLog, makes the method return null rather
            // than a partly built output.
            return null;
        }
        return outputData;
    }
}
