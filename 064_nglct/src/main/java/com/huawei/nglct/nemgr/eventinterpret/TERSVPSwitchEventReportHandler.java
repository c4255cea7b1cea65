/*
 * Describes RSVP tunnel switch notices by overriding only the description, so event construction
 * is inherited from TERSVPEventReportHandler. The text reports the tunnel index, the switch state,
 * the switch reason and the states of the main and backup LSPs. Numeric codes are turned into
 * words, and the reason text is looked up by key in getSwitchReason.
 */
package com.huawei.nglct.nemgr.eventinterpret;

import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

/** 
* 类说明: RSVPTunnel切换事件处理器<br/> 
*/ 
public class TERSVPSwitchEventReportHandler extends TERSVPEventReportHandler{
	
	@Override
    public String getEventDescription(Operation oper){
		
		String tunnelIndex = null;
		String switchstate = null;
		String switchreason = null;
		String mainLSPstate = null;
		String backupLSPstate = null;
		StringBuffer description = new StringBuffer();
		Output output = oper.getOutput()[0];
		tunnelIndex = getParamValue(output,"tunnelindex");
		switchstate = getParamValue(output,"switchstate");
		switchreason = getParamValue(output,"switchreason");
		mainLSPstate = getParamValue(output,"mainLSPstate");
		backupLSPstate = getParamValue(output,"backupLSPstate");
		description.append(TENEListUtils.getString("TUNNEL_INDEX")
				.replace("%s", tunnelIndex));
		// switchstate, mainLSPstate and backupLSPstate must parse as integers; 0 and 1 become
		// words, while any other code, such as 2, is shown as its raw digits.
		switch(Integer.parseInt(switchstate)){
		case 0:
			switchstate = "In-primary";
			break;
		case 1:
			switchstate = "In-secondary";
			break;
		}
		description.append(TENEListUtils.getString("TUNNEL_SWITCH_STATE")
				.replace("%s", switchstate));
		switchreason =  getSwitchReason(switchreason);
		description.append(TENEListUtils.getString("TUNNEL_SWITCH_REASON")
				.replace("%s", switchreason));
		switch(Integer.parseInt(mainLSPstate)){
		case 0:
			mainLSPstate = "Down";
			break;
		case 1:
			mainLSPstate = "Up";
			break;
		}
		description.append(TENEListUtils.getString("TUNNEL_MAIN_STATE")
				.replace("%s", mainLSPstate));
		switch(Integer.parseInt(backupLSPstate)){
		case 0:
			backupLSPstate = "Down";
			break;
		case 1:
			backupLSPstate = "Up";
			break;
		}
		description.append(TENEListUtils.getString("TUNNEL_BACKUP_STATE")
				.replace("%s", backupLSPstate));
		// 去掉最后的逗号
		int length = description.length();
		// As in the parent, this relies on the last template ending in one separator character.
		return description.substring(0, length - 1);
	}

	/**
	 * Codes 0 to 4 map to keys TUNNEL_SWITCH_REASON_0 to TUNNEL_SWITCH_REASON_4, so "3" yields the
	 * text for TUNNEL_SWITCH_REASON_3; other codes come back unchanged, and non-numeric input
	 * throws NumberFormatException.
	 */
	private String getSwitchReason(String switchreason) {
		switch(Integer.parseInt(switchreason)){
		case 0:
			switchreason = TENEListUtils
					.getString("TUNNEL_SWITCH_REASON_0");
			break;
		case 1:
			switchreason = TENEListUtils
					.getString("TUNNEL_SWITCH_REASON_1");
			break;
		case 2:
			switchreason = TENEListUtils
					.getString("TUNNEL_SWITCH_REASON_2");
			break;
		case 3:
			switchreason = TENEListUtils
					.getString("TUNNEL_SWITCH_REASON_3");
			break;
		case 4:
			switchreason = TENEListUtils
					.getString("TUNNEL_SWITCH_REASON_4");
			break;
		}
		return switchreason;
	}

}
