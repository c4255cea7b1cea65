package com.huawei.nglct.nemgr.e2e.task.emca;

import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrDescrip;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.emca.TEeMCASectionNodeObj;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.AttrValueRangeConditions;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.trans.gnlcfg.service.TEGnlAttrMgr;

import java.util.List;

/**
 * <p>
 * TEeMCANodeType
 * </p>
 * <p>
 * eMCA section node types of boards.
 * </p>
 */
public class TEeMCANodeType {
    /** board node type.*/
    public static final int BOARD_NODE_TYPE = 0;
    /** MCA/OPM node type.*/
    public static final int MCAOPM_NODE_TYPE = 2;
    /** SC board node type.*/
    public static final int SCBOARD_NODE_TYPE = 3;
    /** symbol of the invalid value. */
    public static final int INVALID_VALUE = -1;
    /** other node type.*/
    public static final int OTHER_TYPE = 4;

    /** output board type.*/
    public static final int OUT_BOARD_TYPE = 2;
    /** oba board type.*/
    public static final int OPTCAL_BOARD_TYPE = 1;
    
	/**
	 * Gets the eMCA section node type of a board.
	 * @param boardType board type
	 * @param nodeObj TEeMCASectionNodeObj
	 * @return node type
	 */
	public static int getNodeType(int boardType, TEeMCASectionNodeObj nodeObj) {
		// A per-port value range takes precedence, then the board's special attribute, then the
		// fixed board-type table.
		List<AttrValueRangeConditions> conditions = 
				TEGnlAttrMgr.getInstance().getAttrValueRangeConditions("W32PORT_ATTR_EMCA_SECTION");
		if (conditions != null && !conditions.isEmpty()) {
			int nodeType = getNodeTypeForPort(boardType, nodeObj.getwPort());
			// -1 means no value range matched the port, so the lookup moves on to the next source.
			if (nodeType != -1) {
				return nodeType;
			}
		}
		boolean isSupportPNPAttr =
				TESpecialAttrMgr.getInstance().isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_PM",
		                "CPATTR_EMCA_ADD_SECTION_NODETYPE");
		if (isSupportPNPAttr) {
		    TESpecialAttrDescrip attrDescrip =
		            TESpecialAttrMgr.getInstance().getCPAttrDescripByType(boardType,
		                    "TE_FUNC_CFG_WDM_PM",
		                    "CPATTR_EMCA_ADD_SECTION_NODETYPE");
		    if (attrDescrip != null) {
		        // The attribute value must be numeric, or Integer.valueOf throws
		        // NumberFormatException.
		        return Integer.valueOf(attrDescrip.getValue());
		    }
		}
		switch (boardType) {
		case 928:
		case 929:
		case 1285:
		case 1286:
		case 2214:
		case 2355:
		case 2381:
		case 3402:
		case 3586:
		case 3664:
		case 3989:
		case 4223:
		case 60016:
		case 60017:
			return MCAOPM_NODE_TYPE;
		case 960:
		case 961:
		case 1262:
		case 1275:
		case 1545:
		case 2244:
		case 2282:
		case 2876:
		case 3054:
		case 3364:
		case 3424:
		case 3489:
		case 3629:
		case 3647:
		case 3746:
		case 3957:
		case 4225:
			return SCBOARD_NODE_TYPE;
		default:
			return OTHER_TYPE;
		}
	}

	/**
	 * getNodeTypeForPort
	 * @param cpType cpType
	 * @param portID portID
	 * @return node type, or -1 if none is configured
	 */
	private static int getNodeTypeForPort(int cpType, int portID) {
		MatchData data = new MatchData();
		data.setBoardType(cpType);
		data.setPortid(portID);
		List<Integer> nodeTypeList =
			TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList("W32PORT_ATTR_EMCA_SECTION", data);
		// A null or empty range result maps to -1, which getNodeType treats as not configured.
		if (nodeTypeList == null || nodeTypeList.size() <= 0) {
			return -1;
		}
		return nodeTypeList.get(0);
	}
}
