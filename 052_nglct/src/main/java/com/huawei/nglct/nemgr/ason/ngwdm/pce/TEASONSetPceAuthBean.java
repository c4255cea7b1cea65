/*
 * Overrides the inherited input-decryption step to decrypt, in place, each row parameter whose
 * name appears in inputDataDecryptParamNameSet.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.pce;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.genfunctionbean.TEGenCommonWriteLogImpl;
import com.huawei.nglct.security.EncryptUtils;

import java.util.Set;

public class TEASONSetPceAuthBean extends TEGenCommonWriteLogImpl {

	@Override
	protected void decryptParamForInputData(Datainterface inputData) {
		if (null == inputData || null == inputData.getBussinessParams()) {
			return;
		}

		Set<String> paramNameSet = inputDataDecryptParamNameSet();
		if (paramNameSet.isEmpty()) {
			return;
		}

		Param param = null;
		RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();

		// Every row is checked for every listed name, and a name missing from a row is skipped.
		for (RowParams rowParams : rowParamsArr) {
			for (String paramName : paramNameSet) {
				param = rowParams.getParam(paramName);
				if (null != param) {
					byte[] value = EncryptUtils.decrypt(param.getValue());
					// The string is built from the decrypted bytes with the platform default
					// charset before the buffer is passed to EncryptUtils.clearByte.
					param.setValue(new String(value));
					EncryptUtils.clearByte(value);
				}
			}

		}
	}
}
