package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * Queries the F1 data routeway configuration information
 * 
 */
public class TEF1RoutwayQueryBean extends TENEExplorerBean {
	private String F1_ROUTEWAY = "F1";
	private int neid;

	/**
	 * Processes the F1 data routeway configuration information query request.
	 * 
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#handleMessage(int, ArrayList, SubFunc, ArrayList)
	 */
	@Override
	public void handleMessage(int neid, ArrayList operationList,
			SubFunc subfunc, ArrayList filterErrorCodeList) {
		Part tmpPart;
		Operation tmpOper;
		Output output = null;
		this.neid = neid;
		tmpOper = (Operation) operationList.get(0);
		int id = 1;
		// Outputs are walked from last to first, so removing the current output does not shift the
		// indices still to be visited.
		for (int len = tmpOper.getOutputCount() - 1; len >= 0; len--) {

			output = tmpOper.getOutput(len);
			// Only outputs whose first fault code is 0 are processed; any other output is left in
			// place without added display parts.
			if (0 == Integer.parseInt(output.getFault(0).getCode())) {
				int ingressslot = Integer.parseInt(output.getPart(
						"ingressslotid").getValue());
				int ingressport = Integer.parseInt(
						output.getPart("ingressportid").getValue());
				// an unconfigured routeway is removed from the result
				if (ingressslot == 0xffff && ingressport == 0) {
					tmpOper.removeOutput(output);
				} else {
					handleRoutewayData(output);
					// This part is never added to the output, so routwayid does not reach the
					// result; id only counts the configured routeways.
					tmpPart = new Part();
					tmpPart.setName("routwayid");
					tmpPart.setValue(String.valueOf(id));
					id++;
				}
			}
		}
		// The conversion runs after the loop so that it sees the pruned and augmented outputs.
		outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
				operationList, filterErrorCodeList);
	}

	/**
	 * Adds the fid and sid ids in slot-port form plus their display names. For example, ingress
	 * slot 3 and port 2 give the fid "3-2".
	 */
	private void handleRoutewayData(Output output) {
		Part tmpPart;
		int ingressslot = Integer.parseInt(output.getPart("ingressslotid")
				.getValue());
		int ingressport = Integer.parseInt(output.getPart("ingressportid")
				.getValue());
		int egressslot = Integer.parseInt(output.getPart("egressslotid")
				.getValue());
		int egressport = Integer.parseInt(output.getPart("egressportid")
				.getValue());

		tmpPart = new Part();
		tmpPart.setName("fid");
		tmpPart.setValue(ingressslot + "-" + ingressport);
		output.addPart(tmpPart);
		String ingressportname = setRoutewayData(ingressslot, ingressport);
		tmpPart = new Part();
		tmpPart.setName("firstdatarouteway");
		tmpPart.setValue(ingressportname);
		output.addPart(tmpPart);

		tmpPart = new Part();
		tmpPart.setName("sid");
		tmpPart.setValue(egressslot + "-" + egressport);
		output.addPart(tmpPart);
		String egressportname = setRoutewayData(egressslot, egressport);
		tmpPart = new Part();
		tmpPart.setName("seconddatarouteway");
		tmpPart.setValue(egressportname);
		output.addPart(tmpPart);
	}

	/**
	 * Disable the error code information.
	 * 
	 * @see com.huawei.nglct.explorer.TENEExplorerBean#getFilterErrorCodeList()
	 */
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList list = new ArrayList();
		// Outputs carrying these error codes are filtered out of the reported errors during
		// conversion.
		list.add(Integer.valueOf(38662));
		list.add(Integer.valueOf(41674));
		list.add(Integer.valueOf(38737));
		return list;
	}

	/**
	 * Group different pieces of information into a character string.
	 * 
	 * @return "F1" for the F1 routeway, otherwise subrack-slot-boardname-port
	 */
	private String setRoutewayData(int routewayslot, int routewayport) {
		// The board lookup runs even for the special F1 slot, so it must tolerate slot 0xffff.
		int type = //board type of the slot
		TEConfigurationDataMgr.getInstance().getBoardType(
				neid, routewayslot);
		String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, type);
		// Slot 0xffff with port 0xff00 denotes the F1 routeway itself and is shown simply as "F1".
		if (routewayslot == 0xffff && routewayport == 0xff00) {
			return F1_ROUTEWAY;
		}

		// define a variable used to store the display information of the board slot ID and subrack slot ID
		String data = "";
		String subrackName = (String) TEBoardUtil.getSubrackNameFromSlot(neid,
				routewayslot);
		if (!("".equals(subrackName))) {
			data += subrackName + "-";
		}

		// Uses the displayed slot id, unlike the fid and sid parts, which keep the raw slot.
		data += TEBoardUtil.getSlotIDFromSlot(neid, routewayslot)
				+ "-" + boardname + "-" + routewayport;
		// returns data
		return data;
	}
}
