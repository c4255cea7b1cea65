/*
 * Parameter checker that rejects every string, null included, by returning false.
 */
package com.huawei.vmf.qat.common.check;

import com.huawei.vmf.common.check.IParaChecker;
import com.huawei.vmf.common.exception.VMFException;

public class BasicChecker implements IParaChecker<String>{

	@Override
	public boolean check(String paraValue) throws VMFException {
		return false;
	}

}
