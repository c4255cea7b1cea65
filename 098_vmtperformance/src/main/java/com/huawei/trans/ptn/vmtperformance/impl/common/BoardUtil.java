/*
 * Looks up a board's type code through the TE MO service and classifies it against three
 * constants. Also packs a subrack and a slot number into one int (subrack in the upper 16 bits,
 * slot in the lower 16) and unpacks it again. It formats slot strings such as "5" or "2-5" and
 * parses them back.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.ptn.vmtperformance.service.TEServiceCenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BoardUtil {
	public static final int OTN_BOARD = 1;
	public static final int PACKET_BOARD = 2;
	public static final int CTU_BOARD = 3;
	
	/**
	 * Finds the first "digits-digits" run anywhere in the text; group 1 is the subrack and group 2
	 * the slot. It is compiled once and shared, and each call makes its own Matcher.
	 */
	private static Pattern p = Pattern.compile("(\\d+)-(\\d+)");
	
	public static int getBoardTypeID(int neid, int subrackID, int slotID) {
    // Stays 0 when the lookup fails or returns no board, and 0 matches none of the three type
    // constants.
    int result = 0;
    Result<TETransBoard> boardObj = TEServiceCenter.getTEMOService().getBoardBySlot(neid,subrackID,slotID);
    if (boardObj.isSucess()) {
    	if (boardObj.getResultObj() != null)
    		result = boardObj.getResultObj().getType();
    }
    return result;
	}
	
	public static boolean isOtnBoard(int boardType) {
		return boardType == OTN_BOARD;
	}

	public static boolean isPktBoard(int boardType) {
		return boardType == PACKET_BOARD;
	}

	public static boolean isCtuBoard(int boardType) {
		return boardType == CTU_BOARD;
	}

	public static int getSlotID(int shelfID, int slotNo) {
		// For example, shelf 2 and slot 5 give 0x00020005. Slot numbers must fit in 16 bits, or
		// they spill into the subrack bits.
		return ((shelfID << 16) | slotNo);
	}

	public static int getSlotNo(int slotID) {
		return (slotID & 0x0000ffff);
	}

	public static int getSubRackID(int slotID) {
		// The right shift is arithmetic, so a subrack of 0x8000 or more comes back negative.
		return ((slotID&0xffff0000)>>16);
	}

	public static String getSlotStr(int shelfID, int slotNo) {
		// Shelf 0 gives a bare number, which the parse methods below read back as subrack 0.
		if (shelfID == 0) {
			return Integer.toString(slotNo);
		} else {
			return Integer.toString(shelfID) + "-" + Integer.toString(slotNo);
		}
	}
	
	public static int getSlotNoFromNe(String slotID) {
		if (slotID.indexOf("-") < 0) {
			// A string with no dash is read as a plain slot number; non-numeric text makes
			// parseInt throw NumberFormatException.
			return Integer.parseInt(slotID);
		} else {
			Matcher m = p.matcher(slotID);
			if (m.find()) {
				// For example, "3-12" gives 12. A dash with no digit pair, such as "a-b", falls
				// through to 0.
				return Integer.parseInt(m.group(2));				
			} else {
				return 0;
			}
		}
	}

	public static int getSubrackIDFromNe(String slotID) {
		if (slotID.indexOf("-") < 0) {
			return 0;
		} else {
			Matcher m = p.matcher(slotID);
			if (m.find()) {
				return Integer.parseInt(m.group(1));				
			} else {
				return 0;
			}
		}
	}	

}
