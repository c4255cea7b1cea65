/*
 * Routes incoming notices by command code to an added, deleted or ID-changed handler, and ignores
 * all other codes. handleNotice returns 0 whatever the code or the outcome.
 */
package com.huawei.nglct.core.necoordinator;

import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.nglct.core.mdp.TENoticeReceiver;

public class TENEIDConvertEventHandler extends TENoticeReceiver{

	@Override
	public byte handleNotice(int cmdCode,MSGPacketExt inmdatapackage) {
		
		switch (cmdCode) {
		case 2191369:					//network element added
			onNEAdded(inmdatapackage);
			break;
		case 2191370:				//network element deleted
			onNEDeleted(inmdatapackage);
			break;
		case 2191377:				//ID changed, usually phyID changed
			onNEIDChanged(inmdatapackage);
			break;
		default:
			break;
		}
		
		return 0;
	}

	private void onNEAdded(MSGPacketExt pParam) {
	}

	private void onNEDeleted(MSGPacketExt pParam) {
	}
	
	private void onNEIDChanged(MSGPacketExt pParam){
	}
}
