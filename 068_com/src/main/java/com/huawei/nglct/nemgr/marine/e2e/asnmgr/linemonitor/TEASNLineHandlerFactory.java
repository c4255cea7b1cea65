/*
 * Maps a command code to a handler. Each call builds a new handler instance, and a code with no
 * case yields null.
 */
package com.huawei.nglct.nemgr.marine.e2e.asnmgr.linemonitor;

import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerFactoryAbstractEx;
import com.huawei.nglct.nemgr.marine.e2e.asnmgr.TEASNHandlerInterfaceEx;

public class TEASNLineHandlerFactory extends TEASNHandlerFactoryAbstractEx {

	@Override
	public TEASNHandlerInterfaceEx getHandlerFromCmdID(int cmdID) {
		TEASNHandlerInterfaceEx handler = null;
		// These codes match the cmdCode values on TEASNLineMonitorTask's methods; for example,
		// 2181493 gives TEASNGetPeriodTestHandler.
		switch (cmdID) {
		case 2181476:
			handler = new TEASNGetEqpmVerListHandler();
			break;
		case 2181477:
			handler = new TEASNGetLineStateHandler();
			break;
		case 2181478:
			handler = new TEASNEqpmCfgHandler();
			break;
		case 2181488:
			handler = new TEASNGetAmpListHandler();
			break;
		case 2181492:
			handler = new TEASNStartPeriodTestHandler();
			break;
		case 2181493:
			handler = new TEASNGetPeriodTestHandler();
			break;
		case 2181494:
			handler = new TEASNStopPeriodTestHandler();
			break;
		case 2181495:
			handler = new TEASNStartTestHandler();
			break;
		case 2181496:
			handler = new TEASNStopTestHandler();
			break;
		default:
			break;
		}
		return handler;
	}
}
