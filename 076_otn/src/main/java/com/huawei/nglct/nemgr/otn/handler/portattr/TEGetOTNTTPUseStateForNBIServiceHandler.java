/*
 * Reports the use state of OTN paths for the NBI interface by overriding two steps of the parent
 * handler. getTTPUseStateListBySinglePath returns a fixed state of 3 for ODU paths whose parent
 * path ID is 1, and for OCH paths, when isRelayMode finds the port or board in a matching relay
 * mode. Otherwise it defers to the parent. convertPathToQAsnTTPIndex builds the index from the NM
 * slot ID and the absolute port. For path IDs up to 100 it packs the path and its parents into
 * location1, location2 and so on.
 */
package com.huawei.nglct.nemgr.otn.handler.portattr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnOTNTTPUseState;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.util.convert.TEDomainMgr;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.util.List;

import org.slf4j.Logger;

public class TEGetOTNTTPUseStateForNBIServiceHandler extends TEGetOTNTTPUseStateServiceHandler {
	// 日志
	private static final Logger logger = TELogFactory.getNormalLogger();

	/**
	 * Use state returned for relay-mode paths without consulting the parent logic.
	 */
	private static final BigInteger WDMXCTTPDIR_BI = new BigInteger("3");

	private static final int PORTMODE_ELECTRICALMODE = 0xE003;

	private static final int PORTMODE_OPTICALRELAYMODE = 0xE002;

	public TEGetOTNTTPUseStateForNBIServiceHandler(int cmdcode) {
		super(cmdcode);
	}

	@Override
	protected Result<QAsnOTNTTPUseState> getTTPUseStateListBySinglePath(TEOTNPathObj path, List<TEOTNPathObj> allPath) {
		// The cheap type checks run first; isRelayMode, which reads board and port attributes, is
		// called only when they pass.
		if ((   (path.getPathObjType().toUpperCase().contains("ODU") && path.getParentPathID() == 1)
                || path.getPathObjType().toUpperCase().contains("OCH"))
                && isRelayMode(path)) {

			Result<QAsnOTNTTPUseState> result = new Result<>(0);
			QAsnOTNTTPUseState state = new QAsnOTNTTPUseState();
			QAsnTTPIndex ttp = convertPathToQAsnTTPIndex(path);
			state.ttpIndex = ttp;
			result.setResultObj(state);
			state.ttpUseState = WDMXCTTPDIR_BI;
			return result;
		} else {
			return super.getTTPUseStateListBySinglePath(path, allPath);
		}
	}

	/**
	 * Boards that support line/client switching or electric/optical-relay port switching are
	 * judged by the port's cPortMode; all other boards are judged by the board's
	 * W32BD_ATTR_SUBBDTYPE. Electrical mode or sub-board type 169 matches ODU paths, and optical
	 * relay mode or 170 matches OCH paths. A failed read, a null value or any other mode gives
	 * false. A non-numeric value makes Integer.parseInt throw NumberFormatException out of this
	 * method.
	 */
	private boolean isRelayMode(TEOTNPathObj path) {
		int boardType = TEConfigurationDataMgr.getInstance().getBoardType(path.getDevID(),
				path.getSlotID());

		boolean isLineOrClientSwitchBoard = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
				"TE_FUNC_CFG_WDM_OPPG",
				"OTN_ATTR_SUPPORT_PORT_REMOVABLE_FOR_LINE_OR_CLIENT_SWITCH");
		boolean isCpSupportPortMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardType,
				"TE_FUNC_CFG_WDM_UNIT",
				"OTN_ATTR_PORT_SUPPORT_ELECTRIC_OR_OPTICALRELAY_SWITCH");
		// 线路合波板
		if (isLineOrClientSwitchBoard || isCpSupportPortMode) {
			TETransPort tePort = new TETransPort(path.getDevID(), path.getSubrackID(), path.getSlotID(),
					path.getSubSlotID(), path.getPortID());

			Result<String> portModeRet = tePort.getDynamicAttr("cPortMode");
			if (portModeRet.isSucess() && portModeRet.getResultObj() != null) {
				logger.debug("isRelayMode :" + tePort.toString() + " portMode=" + portModeRet.getResultObj());
				int portMode = Integer.parseInt(portModeRet.getResultObj());
				if (portMode == PORTMODE_ELECTRICALMODE) {
					// Only this ODU test upper-cases the type; the OCH tests and the cross-board
					// ODU test are case-sensitive.
					if (path.getPathObjType().toUpperCase().contains("ODU")) {
						return true;
					}
				} else if (portMode == PORTMODE_OPTICALRELAYMODE) {
					if (path.getPathObjType().contains("OCH")) {
						return true;
					}
				}
			}
		} else {

			// 交叉板
			TETransBoard cpmo = new TETransBoard(path.getDevID(), path.getSubrackID(), path.getSlotID());

			Result<String> iret = cpmo.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
			if (iret.isSucess()) {
				String strCpmode = iret.getResultObj();
				if (strCpmode != null) {
					logger.debug("isRelayMode : cpMode=" + strCpmode);
					int cpMode = Integer.parseInt(strCpmode);
					if (cpMode == 169) {
						// 交叉为光层的中继
						if (path.getPathObjType().contains("ODU")) {
							return true;
						}
					} else if (cpMode == 170) {
						if (path.getPathObjType().contains("OCH")) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	@Override
	protected QAsnTTPIndex convertPathToQAsnTTPIndex(TEOTNPathObj path) {
		int shelfID = path.getSubrackID();
		int slotID = TEBoardUtil.neToSlotIDNM(shelfID, path.getSlotID());
		int portID = TEDomainMgr.getAbsolutPort(3, path.getPortID());
		int pathID = path.getPathID();
		QAsnTTPIndex index = new QAsnTTPIndex();
		index.neID = path.getDevID();
		index.shelfID = shelfID;
		index.slotID = slotID;
		index.portID = portID;
		index.fbTpye = path.getFbType();
		// Path IDs above 100 are described by the path list from TEMoToQAsnObjConvertor, with
		// location1 set to 0. oPathIDList is left as it was when that list is null.
		if (pathID > 100) {
			QAsnOTNLevelPathList list = TEMoToQAsnObjConvertor.getQAsnPathList(pathID);
			index.location1 = 0;
			if (list != null) {
				index.oPathIDList = list;
			}
		} else {
			fillIndexLocationsForNBI(path, index);
		}
		return index;
	}

	/**
	 * location1 gets the path itself, location2 its parent, and so on, set by reflection on fields
	 * named locationN. If the chain is longer than the declared location fields, or a value cannot
	 * be built, the error is logged and the later fields stay unset. A failed parent lookup leaves
	 * every location unset.
	 */
	private void fillIndexLocationsForNBI(TEOTNPathObj path, QAsnTTPIndex index) {
		Result<List<TEOTNPathObj>> res = TEV8PathMgr.getInstance().getParentPathList(path);
		if (res.isSucess()) {
			List<TEOTNPathObj> pathList = res.getResultObj();
			// Inserting at index 0 changes the list object returned by getParentPathList.
			pathList.add(0, path);
			int n = 0;
			for (TEOTNPathObj pathpart : pathList) {
				try {
					Field f = index.getClass().getDeclaredField("location" + (n + 1));
					f.set(index, convertNbiFormat(pathpart));
					n++;
				} catch (Exception e) {
					// should not come here.
					logger.error("TEGetOTNTTPUseStateForNBIServiceHandler path trans error,pathID=" + path.getPathID());
					return;
				}
			}
		}
	}

	/**
	 * Puts the FB type in the high bits and the last four hex digits of the path ID in the low 16
	 * bits. For example, FB type 0x1a with path ID 5 gives "1a" + "0005" = 0x1a0005 = 1703941.
	 * Path IDs above 0xffff lose their upper digits. An FB type of 0x8000 or more yields a number
	 * beyond int range, so parseInt throws.
	 */
	private Integer convertNbiFormat(TEOTNPathObj pathpart) {
		String hexHigh = Integer.toHexString(pathpart.getFbType());
	    String hexLow = "0000"+Integer.toHexString(pathpart.getPathID());
		hexLow = hexLow.substring(hexLow.length()-4, hexLow.length());
		return Integer.parseInt(hexHigh+hexLow,16);
	}

}
