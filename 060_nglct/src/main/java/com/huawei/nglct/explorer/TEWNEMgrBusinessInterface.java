/*
 * Declares one callback that takes an NE ID with an input and an output Datainterface.
 */
package com.huawei.nglct.explorer;

import com.huawei.nglct.common.datainterface.Datainterface;

public interface TEWNEMgrBusinessInterface {
	void perfomWNEMgrBussinessProcess(int neID, Datainterface inDomData,
			Datainterface outdomData);
}
