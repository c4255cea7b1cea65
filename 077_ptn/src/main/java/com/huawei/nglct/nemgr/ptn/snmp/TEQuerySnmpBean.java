/*
 * Re-encrypts the community values in SNMP query results: for each output row, inputcommunity and
 * writecommunity are AES-decrypted to bytes, encrypted again with EncryptUtils.encrypt and written
 * back in place.
 */
package com.huawei.nglct.nemgr.ptn.snmp;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.security.EncryptUtils;

/**
 * QuerySNMP获取社区名（团体名）Bean
 * 
 */

public class TEQuerySnmpBean extends TENEExplorerBean{
	
	
	protected void modifyOutputParams(){
		
		// Works on outputData, so it must already hold the converted query results when this runs.
		BussinessParams bussinessParams = outputData.getBussinessParams();
		int len = bussinessParams.getRowParamsCount();
		for(int i = 0; i<len; i++){
			RowParams row = bussinessParams.getRowParams(i);
			Param inputcommunity = row.getParam("inputcommunity");
			// A row lacking the parameter, or holding a null value for it, is left unchanged.
			if(inputcommunity != null&&inputcommunity.getValue()!=null){
				byte[] bvalue = EncryptUtils.decryptAESStr2Byte(inputcommunity.getValue());
				inputcommunity.setValue(EncryptUtils.encrypt(bvalue));
				EncryptUtils.clearByte(bvalue);
			
			}
			
			Param writecommunity = row.getParam("writecommunity");
			if(writecommunity != null&&writecommunity.getValue()!=null){
				byte[] bvalue = EncryptUtils.decryptAESStr2Byte(writecommunity.getValue());
				writecommunity.setValue(EncryptUtils.encrypt(bvalue));
				EncryptUtils.clearByte(bvalue);
			}
		}
	}
}
