/*
 * Shared base for OXC beans that turns raw TL1 response parts into display values. It also fixes
 * which error code is filtered. Board and port names come from the TEConfigurationDataMgr
 * singleton, keyed by the inherited neid, which must already hold the target element's id.
 * commonConvertParamValue reads the FROM, TO and WVNUM parts from a name-to-Part map and writes
 * display text into the Param it is given.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.oxc;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TEOXCUtilBean extends TETL1NEExplorerBean {

	private static final int FIND_NULL_ERROR_CODE = 38662;

	/**
	 * Two lookups are made: the slot gives the board type, then the board type gives its type
	 * name.
	 */
	protected String getBoardName(int slotid) {
		int boardtype = 0;
		boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				slotid);
		return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
				boardtype);
	}

	/**
	 * The board type is resolved from the slot first because the port-name lookup needs it.
	 */
	protected String getPortName(int slotid, int portid) {
		int boardtype = 0;
		boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,
				slotid);
		return TEConfigurationDataMgr.getInstance().getPortName(neid, slotid,
				boardtype, portid);
	}
	
	@Override
	public ArrayList getFilterErrorCodeList() {
		ArrayList errorCodeList = new ArrayList();
		errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
		return errorCodeList;
	}

	
	/**
	 * Returns the same Param object it was given. The value changes only when the name matches one
	 * of six handled names, compared without regard to case, and the needed part is in the map.
	 * Otherwise the value is left as it was.
	 */
	protected Param commonConvertParamValue(Param oldParam, HashMap partmap) {
		if (oldParam.getName().equalsIgnoreCase("srcSlot")) {
			Part part = (Part) partmap.get("FROM");
			if (part != null) {
				// shown as "<shelf-slot>-<board name>"
				int slotid = TETL1CommonUtil.getNMSlotStr(part
						.getValue(),neid);
				String boardName = getBoardName(slotid);
				String showSlot = TETL1CommonUtil.getShelfSlotName(neid,slotid);
				oldParam.setValue(showSlot+"-"+boardName);
			}
			return oldParam;
		} else if (oldParam.getName().equalsIgnoreCase("srcPort")) {
			// The port branch derives both slot and port from the FROM value, because the
			// port-name lookup needs the slot's board type.
			Part part = (Part) partmap.get("FROM");
			if (part != null) {
				int slotid = TETL1CommonUtil.getNMSlotStr(part
						.getValue(),neid);
				int portid = TETL1CommonUtil
						.getNMPortNOFromAidStruct(part.getValue(),neid);
				oldParam.setValue(getPortName(slotid, portid));
			}
			return oldParam;
		}  else if (oldParam.getName().equalsIgnoreCase("sinkSlot")) {
			Part part = (Part) partmap.get("TO");
			if (part != null) {
				int slotid = TETL1CommonUtil.getNMSlotStr(part
						.getValue(),neid);
				String showSlot = TETL1CommonUtil.getShelfSlotName(neid,slotid);
				oldParam.setValue(showSlot+"-"+getBoardName(slotid));
			}
			return oldParam;
		} else if (oldParam.getName().equalsIgnoreCase("sinkPort")) {
			Part part = (Part) partmap.get("TO");
			if (part != null) {
				int slotid = TETL1CommonUtil.getNMSlotStr(part
						.getValue(),neid);
				int portid = TETL1CommonUtil
						.getNMPortNOFromAidStruct(part.getValue(),neid);
				oldParam.setValue(getPortName(slotid, portid));
			}
			return oldParam;
		} else if (oldParam.getName().equalsIgnoreCase("srcWaveLenNO")) {
			// Both wavelength parameters take the same WVNUM value, so the source and sink sides
			// always show one shared number.
			Part part = (Part) partmap.get("WVNUM");
			if (part != null) {
				oldParam.setValue(part.getValue());
			}
			return oldParam;
		} else if (oldParam.getName().equalsIgnoreCase("sinkWaveLenNO")) {
			Part part = (Part) partmap.get("WVNUM");
			if (part != null) {
				oldParam.setValue(part.getValue());
			}
			return oldParam;
		} else {
			return oldParam;
		}
		
	}

	/* (non-Javadoc)
	 * @see com.huawei.nglct.common.functions.Bean#isNeedOperationlog(java.lang.String)
	 */
	public boolean isNeedOperationlog(String ipAddress) {
		// Returns true for every address, so beans built on this class report that an operation
		// log is needed.
		return true;
	}

}
