/*
 * Picks the handler for a test-data command code and returns a new instance on each call, so no
 * handler state is shared between requests. Each of the seven codes matches one task method in
 * TEASNTestDataMgrTask.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.datamgr;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerFactoryAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerInterfaceEx;

public class TEASNTestDataHandlerFactory extends TEASNHandlerFactoryAbstractEx{

	@Override
	public TEASNHandlerInterfaceEx getHandlerFromCmdID(int cmdID) {
		TEASNHandlerInterfaceEx handler = null;
		switch(cmdID) {
		case 2181489:
			handler = new TEASNSyncTestDataHandler();
			break;
		case 2181490:
			handler = new TEASNGetTestFileListHandler();
			break;
		case 2181491:
			handler = new TEASNGetTestFileInfoHandler();
			break;
		case 2181497:
			handler = new TEASNSetBaseLineHandler();
			break;
		case 2181498:
			handler = new TEASNGetBaseLineHandler();
			break;
		case 2181583:
			handler = new TEASNImportTestFileRecordHandler();
			break;
		case 2181584:
			handler = new TEASNExportTestFileRecordHandler();
			break;
		// Any other code leaves handler null, and null is returned as is.
		default:
			break;
		
		}
		return handler;
	}

}
