/*
 * Starts an ODU fault diagnosis from request parameters: it checks that username, password and
 * oduSlot are present and set, then hands them to TEODUFaultDiagnosisProgressUtil, which runs the
 * diagnosis on a background thread. After that it clears the password's characters. The response
 * carries only the error message for errCode, and progress is polled separately through the query
 * beans.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.lang.reflect.Field;

public class TEStartODUFaultDiagnosis extends TENEExplorerBean  {
    
    @Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		
		this.neid = neid;
		subfunc = subFunc;
		this.inputData = inputData;
		
		int errCode = 0;

		// getParam returns a Param, so its value string is compared against "undefined".
		if(inputData.getBussinessParams().getRowParams(0).getParam("username") == null
				|| inputData.getBussinessParams().getRowParams(0).getParam("password") == null
				|| inputData.getBussinessParams().getRowParams(0).getParam("oduSlot") == null
				|| "undefined".equals(inputData.getBussinessParams().getRowParams(0).getParam("username").getValue())
				|| "undefined".equals(inputData.getBussinessParams().getRowParams(0).getParam("password").getValue())
				|| "undefined".equals(inputData.getBussinessParams().getRowParams(0).getParam("oduSlot").getValue())) {
			
			// Any missing parameter, or any value equal to the literal text undefined, yields this
			// code and no diagnosis starts. The null checks come first, so the getValue calls
			// after them never see a null Param.
			errCode = 37209;
		} else {
		    
			String userName = inputData.getBussinessParams().getRowParams(0).getParam("username").getValue();
			String password = inputData.getBussinessParams().getRowParams(0).getParam("password").getValue();
			String oduSlot = inputData.getBussinessParams().getRowParams(0).getParam("oduSlot").getValue();
			// Diagnosis starts on its own thread before the password is wiped below, and the task
			// gets its own copy of the password characters.
			TEODUFaultDiagnosisProgressUtil.getInstance().startFaultDiagnosis(neid, userName, new String(password.toCharArray()), oduSlot);
			
            // wipe the password characters from memory
            try {
                
			    // Reads String's private value array by reflection so the request's password
			    // characters can be cleared in place.
			    Field valueFieldOfString = String.class.getDeclaredField("value");
                valueFieldOfString.setAccessible(true); 
                char[] value = (char[])valueFieldOfString.get (password); 
                EncryptUtils.clearChar (value);
            } 
            catch (Exception e) {
                // A failure in the reflective clear is only logged; the diagnosis has already
                // started and the response is unaffected.
                TELogFactory.getNormalLogger().error("clear Password Fail!", e);
            }
		}

		outputData = new Datainterface();
		outputData.setBussinessParams(new BussinessParams());
		outputData.setErrorMessage(TEErrorResourceUtil
				.getErrorMessage(errCode));

		// The log is written after the output is built, so the entry records the error message.
		writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

		return outputData;
	}
    

}
