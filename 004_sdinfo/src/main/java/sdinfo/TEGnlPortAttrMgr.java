/*
 * Registers one port/path general attribute for a board with TEBoardDataBufferMgr, keyed by board
 * type, board mode derived from the board's mode value, and attribute id.
 */
package sdinfo;

import com.huawei.nglct.datamgr.TEPNPConfigUtil;
import com.huawei.nglct.jython.datamgr.TEBoardDataBufferMgr;

import java.util.ArrayList;
import java.util.List;

/*************************************************************************
 * 端口/路径通用属性数据采集接口的管理类
 *************************************************************************/
public class TEGnlPortAttrMgr {
	
    /**
     * 端口通用属性的采集接口，仅在端口列表非空时采集
     */
	public static void AddAttrItem(int nev, TECIRCUITPACKTYPE_EX messageBoard, TETPAttrItem tpAttr) {
		int cpType = messageBoard.m_cpType;
		int attrId = tpAttr.m_ulAttrID;
		int boardmode = TEPNPConfigUtil.getBoardMode(messageBoard.m_cpMode);
		if (tpAttr.m_portIDList == null || tpAttr.m_portIDList.isEmpty()) {
			return;
		}
		// Port and path id lists are copied, so later changes to tpAttr do not reach the manager.
		// m_FBID1List must be non-null because addAll(null) throws, while m_FBID2List is passed on
		// as the same list.
		List<Integer> portIdList = new ArrayList<Integer>();
		portIdList.addAll(tpAttr.m_portIDList);
		List<Integer> pathIdList = new ArrayList<Integer>();
		pathIdList.addAll(tpAttr.m_FBID1List);
		List<Integer> fbList = tpAttr.m_FBID2List;
		TEBoardDataBufferMgr.getInstance().addSupportGenCfgAttriPortPath(cpType, boardmode, attrId, portIdList,
				pathIdList, fbList);
		
	}
}
