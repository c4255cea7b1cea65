/*
 * Before handing a set request to the generic configuration bean, rewrites the "password"
 * parameter of every input row in place. EncryptUtils.decrypt turns the value into bytes, and
 * encryptAESByte2Str turns them back into a string, so the parent receives the AES form.
 */
package com.huawei.nglct.nemgr.ip.ptn.pmpinterface;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;

public class TEPMPInterfaceSetBean extends TEGenCfgSetBean {
	
    @Override 
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,Datainterface inputData, Datainterface memeryData, String user, String ipAddress) 
	{
    	// Runs first so the parent's processing sees the re-encrypted values. Rows without a
    	// password param are left untouched.
    	modifyInputParams(inputData);
    	return super.performBussinessProcess(neid,subFunc,inputData,memeryData,user,ipAddress);
	}

	protected void modifyInputParams(Datainterface inputData) {
		decryptParamForInputData(inputData,"password");
	}

	// Decrypts the named parameter in every row and stores it AES-encrypted again
	private void decryptParamForInputData(Datainterface inputData, String paramName){
		Param param = null;
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
		for(RowParams rowParams : rowParamsArr){
			param = rowParams.getParam(paramName);
			if(null != param){
				byte[] value = EncryptUtils.decrypt(param.getValue());
				param.setValue(EncryptUtils.encryptAESByte2Str(value));
				// Hands the decrypted bytes to clearByte once the re-encrypted string has been
				// stored.
				EncryptUtils.clearByte(value);
			}
		}
	}
}
