package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.network.qasn.asnotndynportres.QAsnSectionID;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionIF;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import org.slf4j.Logger;

/**
 * <p>
 * TEeMCASectionUtil
 * </p>
 * <p>
 * EMCA section Util
 * </p>
 */
public final class TEeMCASectionUtil {
	/**
	 * LOG
	 */
	private static final Logger eMCALogger = TELogFactory.getNormalLogger();

	/**
	 * getNEFromQAsnSectionID
	 * @param sectionID QAsnSectionID
	 * @return TENE
	 */
	public static TENE getNEFromQAsnSectionID(QAsnSectionID sectionID) {
		int sinkneid = sectionID.sectionID.neID;
		return TENEListMgr.getInstance().getNE(sinkneid);
	}

	/**
	 * getSectionFromQAsnSectionID
	 * @param sectionID QAsnSectionID
	 * @return comSectionID
	 */
	public static String getSectionFromQAsnSectionID(QAsnSectionID sectionID) {
		TENE sinkNe = getNEFromQAsnSectionID(sectionID);
		// getNEFromQAsnSectionID returns null for an unknown NE, and then this throws
		// NullPointerException.
		String neID = Integer.toHexString(sinkNe.getRealNEID());
		int equipsee = sinkNe.getIsTL1OrQX();
		String comSectionID = "";
		// The ID is made of fixed-width hex fields: NE 8, shelf 2, slot 4 and port 2. For example,
		// NE 0x1A, shelf 1, slot 3 and port 2 give 0000001a01000302.
		if (equipsee == 1) {
			// TL1 NEs use the decimal value of the hex section id
			String tmpNEID = Integer.toHexString(sinkNe.getNEID());
			comSectionID = putZone(8, tmpNEID)
					+putZone(2, Integer.toHexString(getTL1ShelfID(sectionID.sectionID.shelfID)))
					+putZone(4, Integer.toHexString(sectionID.sectionID.slotID))
					+putZone(2, Integer.toHexString(TEConfigurationDataMgr.getPortRelativeID(sectionID.sectionID.portID)));
			// The 16 hex digits are parsed as a signed long, so a value whose top digit is 8 or
			// more overflows and throws NumberFormatException.
			comSectionID = String.valueOf(Long.parseLong(comSectionID, 16));
		} else {
			comSectionID = putZone(8, neID)
					+putZone(2, Integer.toHexString(TEBoardUtil.convertShelfID(sectionID.sectionID.shelfID)))
					+putZone(4, Integer.toHexString(sectionID.sectionID.slotID))
					+putZone(2, Integer.toHexString(TEConfigurationDataMgr.getPortRelativeID(sectionID.sectionID.portID)));
		}
		eMCALogger.info("comSectionID: "+ comSectionID);
		return comSectionID;
	}

	private static int getTL1ShelfID(Integer shelfID) {
		int id = TEBoardUtil.convertShelfID(shelfID);
		// For TL1 the converted shelf ID is shifted down by one, but it never goes below 0.
		if (id > 0) {
			id--;
		}
		return id;
	}
	
	/**
	 * <p>
	 * Func: putZone
	 * </p>
	 * <p>
	 * Description: pads num with leading zeros to len characters, or keeps its last len characters
	 * </p>
	 */
	public static String putZone(int len, String num) {
	    int numLen = num.length();
	    if (numLen > len) {
	    	// Longer input is cut to its last len characters. For example, putZone(2, "1a3") gives
	    	// "a3".
	    	return num.substring(numLen - len);
	    }
	    StringBuilder hexValue = new StringBuilder("");
	    for (int i = 0; i < (len - numLen); i++) {
	        hexValue.append("0");
	    }
	    return hexValue.toString() + num;
	}
	
	
	/**
	 * Find EMCA section Adapter
	 * @param neid ne id
	 * @return TEeMCASectionIF adapter
	 */
	public static TEeMCASectionIF findeMCASectionAdapter(int neid) {
		TEeMCASectionIF adpater = 
				(TEeMCASectionIF) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(neid,
						TEeMCASectionIF.class.getName());
		if (null == adpater) {
			eMCALogger.error("Not Find exception "+neid);
		}			
		return adpater;
	}
}
