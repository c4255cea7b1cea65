/*
 * Registers a board's general attribute ids with TEBoardDataBufferMgr, first stripping two
 * wavelength attribute ids when the board type equals the one constant.
 */
package sdinfo;

import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;

import java.util.ArrayList;

/*************************************************************************
 * 单板通用属性数据采集接口的管理类
 *************************************************************************/
public class TEGnlCpAttrMgr {
	//TN17LSC单板不采集以下波长类型/波长范围属性
	private static final Integer W32PORT_ATTR_WAVETYPE_RANGE = 10008067;
	private static final Integer W32PORT_ATTR_WAVELENGTH_RANGE = 10008068;
	private static final int BOARD_TN17LSC;
	static {
		BOARD_TN17LSC = 0x0E47;
	}
	
    /**
     * 单板通用属性的采集接口
     */
	public static void AddCPAttr(TECIRCUITPACKTYPE_EX messageBoard, ArrayList<Integer> attrList) {
		// An empty list registers nothing for the board.
		if(attrList.isEmpty()){
			return;
		}
		int cpType =  messageBoard.m_cpType;
		if (cpType == BOARD_TN17LSC) {
			while (attrList.contains(W32PORT_ATTR_WAVELENGTH_RANGE)) {
				// The constants are Integer, so the remove(Object) overload is chosen rather than
				// remove(int index). It drops only the first match, hence the loop until none
				// remain; this edits the caller's list in place.
				attrList.remove(W32PORT_ATTR_WAVELENGTH_RANGE);
			}
			while (attrList.contains(W32PORT_ATTR_WAVETYPE_RANGE)) {
				attrList.remove(W32PORT_ATTR_WAVETYPE_RANGE);
			}
		}
		TEBoardDataBufferMgr.getInstance().addSupportGenCfgAttri(cpType, attrList);
	}
}
