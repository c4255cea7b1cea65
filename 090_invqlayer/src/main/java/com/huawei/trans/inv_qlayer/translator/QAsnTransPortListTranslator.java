/*
 * Turns a fixed collection of transport ports into ASN port-info and port-index lists for a query
 * reply. Both encode methods walk the collection given to the constructor. For each port they look
 * up its board type and skip, with a log line, any port whose board cannot be resolved. They then
 * hand the port to a QAsnTransPortInfoTranslator built for that board type. Board types are cached
 * in the instance, so one translator reused across both encode calls shares the lookups.
 */
package com.huawei.trans.inv_qlayer.translator;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndexList;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfo;
import com.huawei.network.qasn.m_q_inventory_port.QAsnPortInfoList;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.inv_qlayer.servicemgr.TEServiceCenter;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnTransPortListTranslator {
	private final Logger logger = LoggerFactory
			.getLogger(QAsnTransPortListTranslator.class);

	/**
	 * Cache of board to board type. Only successful service lookups are stored, so a slot whose
	 * board cannot be found is queried again for every port on it.
	 */
	private Map<TETransBoard, Integer> boardTypeMap = new HashMap<TETransBoard, Integer>();
	private Collection<TETransPort> boardC;
	/**
	 * Sentinel returned by getBoadType when the board lookup fails or yields no board.
	 */
	private static final int BOARD_TYPE_INVALID = -1;

	public QAsnTransPortListTranslator(final Collection<TETransPort> mos) {
		boardC = mos;
	}

	public QAsnPortInfoList encodeQAsnPortInfoList(
			IAsnTranslationContext context) throws VMFException {
		QAsnPortInfoList portInfos = new QAsnPortInfoList();
		for (TETransPort port : boardC) {
			int boardType = getBoadType(port.getDevID(), port.getSubrackid(),
					port.getSlotid());
			if (boardType == BOARD_TYPE_INVALID) {
				logger.info("Unkown board for " + port.toString() + ".");
				continue;
			}
			QAsnPortInfo asn = new QAsnPortInfo();
			QAsnTransPortInfoTranslator tsport = new QAsnTransPortInfoTranslator(
					boardType);
			tsport.encode(port, asn, context);
			// Filtering happens after encoding: an entry is dropped when the encoder set type to 1
			// or level to -1.
			if (asn.type != 1 && asn.level != -1) {
				portInfos.add(asn);
			}
		}
		return portInfos;
	}

	public QAsnPortIndexList encodeQAsnPortIndexList(
			IAsnTranslationContext context) throws VMFException {
		QAsnPortIndexList portIndexList = new QAsnPortIndexList();
		for (TETransPort port : boardC) {
			int boardType = getBoadType(port.getDevID(), port.getSubrackid(),
					port.getSlotid());
			if (boardType == BOARD_TYPE_INVALID) {
				logger.info("Unkown board for " + port.toString() + ".");
				continue;
			}
			QAsnTransPortInfoTranslator tsport = new QAsnTransPortInfoTranslator(
					boardType);
			QAsnPortInfo asnObj = new QAsnPortInfo();
			tsport.encodePortIndex(asnObj, port, context);
			// Only the port index is kept, and there is no type or level filter here, so this list
			// can hold ports that encodeQAsnPortInfoList leaves out.
			portIndexList.add(asnObj.portIndex);
		}
		return portIndexList;
	}

	/**
	 * Resolves a board's type by device, subrack and slot: first from boardTypeMap, otherwise from
	 * the TE MO service.
	 */
	private int getBoadType(int neid, int subrackid, int slotid) {
		TETransBoard board = new TETransBoard(neid, subrackid, slotid);
		int boardType = BOARD_TYPE_INVALID;
		if (boardTypeMap.containsKey(board)) {
			boardType = boardTypeMap.get(board);
		} else {
			final Result<TETransBoard> boardResult = TEServiceCenter
					.getTEMOService().getBoardBySlot(neid, subrackid, slotid);
			// A failed result or a null board leaves boardType at BOARD_TYPE_INVALID, and nothing
			// is cached.
			if (boardResult.isSucess() && boardResult.getResultObj() != null) {
				boardTypeMap.put(boardResult.getResultObj(), boardResult
						.getResultObj().getType());
				boardType = boardResult.getResultObj().getType();
			} else {
				logger.info("Unkown board for neid:" + neid + " subrackid="
						+ subrackid + " slotid=" + slotid + ".");
			}
		}
		return boardType;
	}

}
