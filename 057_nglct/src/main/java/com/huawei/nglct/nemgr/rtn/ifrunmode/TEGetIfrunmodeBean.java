/*
 * Builds one interface running-mode query for each port that supports the running-mode attribute,
 * on every board of the NE. For each board it looks up the board type's general configuration
 * model and reads that attribute's port list. It then fills slot and port into a single operation
 * template and adds a clone of the template to the list. Boards whose model has no such attribute
 * add nothing. Log entries are built from outputData rather than from the input passed in.
 */
package com.huawei.nglct.nemgr.rtn.ifrunmode;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;

public class TEGetIfrunmodeBean extends TECommonWriteLogBean {
	private static final String	W32PORT_ATTR_IFRUNNINGMODE	= "W32PORT_ATTR_IFRUNNINGMODE";
	private static final String	NSCMD_CFG_GET_IF_RUNNINGMODE	= "NSCMD_CFG_GET_IF_RUNNINGMODE";

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
		ArrayList operationList = new ArrayList(0);

		TEConfigurationDataMgr cfg = TEConfigurationDataMgr.getInstance();

		@SuppressWarnings("rawtypes")
		List boardList = cfg.getBoardList(neid);
		// One template operation is created and reused; its slotid and port parts are overwritten
		// before each clone is added.
		Operation operation = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_GET_IF_RUNNINGMODE);

		int size = boardList.size();
		for (int j = 0; j < size; j++) {
			TEBoard board = (TEBoard) boardList.get(j);
			int boardType = board.getBoardType();
			String slotid = String.valueOf(board.getSlotID());

			TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType).getAttrFromId(W32PORT_ATTR_IFRUNNINGMODE);
			// A board type whose configuration model lacks the running-mode attribute is skipped,
			// so an NE with no such boards gives an empty list.
			if (null != attribute) {
				List<TEGenCfgPortAttribute> ports = attribute.getPortList();
				int len = ports.size();
				for (int i = 0; i < len; i++) {
					TEGenCfgPortAttribute attr = ports.get(i);
					String port = String.valueOf(attr.getPort());

					Input input = operation.getInput();
					input.getPart("slotid").setValue(slotid);
					input.getPart("port").setValue(port);
					operationList.add(operation.clone());
				}
			}
		}

		return operationList;
	}

	@Override
	public List<TELogInfo> getLogInfoList(Datainterface inputData) {
		// The inputData argument is ignored; the log is built from the data returned by the
		// device.
		return super.getLogInfoList(this.outputData);
	}

}
