/*
 * Maps an NE ID to the ID used for rights checks through the TE MO service. The given ID is kept
 * when the service is absent or returns 0 or -1.
 */
package com.huawei.trans.v8dev.security;

import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.vmf.extendpoint.framework.IMapRightDevIDConverter;

public class TETransMapRightDevIDConverter implements IMapRightDevIDConverter{

	@Override
	public int getIMapRightDevID(int neid) {
		
		int iNEID = -1;
		
		if(null != TETransMOServiceImpl.getInstance())
		{
			iNEID = TETransMOServiceImpl.getInstance().getOneID(neid);
		}
		
		// For example, getOneID(5) returning 0 yields 5, while returning 12 yields 12.
		if((iNEID == 0) || (iNEID == -1))
		{
			iNEID = neid;
		}

		return iNEID;
	}

	
}
