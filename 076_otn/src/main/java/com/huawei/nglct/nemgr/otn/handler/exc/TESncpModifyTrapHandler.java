/*
 * Handles the SNCP cross-connection modify traps and answers them with a time-slot adjustment
 * status notification. For an accepted event ID with enough parameters, it decodes the parameters
 * into two sample records for the working and backup source. It then reads the matching rows from
 * the database, converts them through TEOtnExcConvert.fillToAsn, and tags every cross-connection
 * with the status string from parameter 11. The notification is sent reliably under an ID chosen
 * by which trap arrived.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCNtf;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no state between events, so each event is handled on its own.
 */
public class TESncpModifyTrapHandler implements IEventHandler {
	private static final Logger logger = LoggerFactory.getLogger(TESncpModifyTrapHandler.class);

	/** * SNCP 修改xc */
	public static final int EVT_SNCP_RESULT_MODIFY_XC = 166596644;

	public static final int NSEVT_CFG_ADJ_RESULT_SNCP_OTNGHAO = 166596652;
	/** * qevent 时隙调整状态通知 */
	private static final int QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY = 11545699;  
	
	private static final int QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY_GHAO = 11545884;

	/**
	 * 事件参数最小大小
	 */
	public static final int PARAM_MIN_SIZE = 11;

	public TESncpModifyTrapHandler() {
	}

	/**
	 * Exceptions thrown during handling are logged here and not passed on to the event framework.
	 */
	@Override
	public void handleEvent(EventData event) {
		logger.info("Ghao otn_qlayer recieve trap eventID={} neID={} SN{}", event.getAEID(),
				event.getNeID(), event.getEqSerial());
		// Only two event IDs are accepted, and any other is logged and ignored.
		if(event.getAEID() == EVT_SNCP_RESULT_MODIFY_XC || event.getAEID() == NSEVT_CFG_ADJ_RESULT_SNCP_OTNGHAO) {
			// 可扩展
		}
		else {
			logger.error("eventID error!");
			return ;
		}
		// Handling stops unless isParamInvalid returns true for PARAM_MIN_SIZE, which the log
		// message reports as too few parameters.
		if (!event.isParamInvalid(PARAM_MIN_SIZE)) {
			logger.error("Event param size less than {}", PARAM_MIN_SIZE);
			return;
		}
		
		try {
			handleSncpModifyResult(event);
		} catch (Exception e) {
			logger.error("EVT_EXC_RESULT_MODIFY_XC have exception", e);
			return;
		}
	}
	
	/**
	 * Runs the four steps in order: decode the samples, query the database by the key columns,
	 * encode the notification, and send it.
	 */
	private void handleSncpModifyResult(EventData event) {
		List<TEWDMEXC> samples = decodeSncpResult(event); //STEP1
		
		// Parameter 11 is passed through as the status text attached to each cross-connection.
		String AdjustTsStatus = event.getParamString(11);
		
		List<String> queryParam = getQueryColNames(); //step2
		Result<List<TEWDMEXC>> res = TEOTNExcMo.getInstance().getAllBySample(
						samples, queryParam);
		// Exactly two rows must come back, one for each sample. Zero, one or more rows end the
		// handling without sending anything.
		if (!res.isSucess() || res.getResultObj() == null || res.getResultObj().size() != 2){
			logger.error("query SNCP Info From DB failed or is Empty");
			return;
		}
		
		// The two rows share one PGID and device, so when that PGID is nonzero and their XC types
		// are 2 and 1, fillToAsn merges them into a single pair.
		QAsnCreateOTNXCNtf addntf = encode(AdjustTsStatus, res);//step3
		int sendToE2ERptID = QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY;
		// The GHAO variant of the trap is answered under its own notification ID.
		if(event.getAEID() == NSEVT_CFG_ADJ_RESULT_SNCP_OTNGHAO) {
			sendToE2ERptID = QEVENT_ADJUST_OTNXC_TIMESLOT_STATUS_NOTIFY_GHAO;
		}
		TEEventSender.sendReliableEvent(addntf, sendToE2ERptID);//step4
	}

	/**
	 * Fills xcList from the queried rows, then adds the same AdjustTsStatus attribute to each
	 * working and related cross-connection present.
	 */
	protected QAsnCreateOTNXCNtf encode(String AdjustTsStatus,
			Result<List<TEWDMEXC>> res) {
		QAsnCreateOTNXCNtf addntf = new QAsnCreateOTNXCNtf();
		TEOtnExcConvert.fillToAsn(addntf.xcList, res.getResultObj());
		
		for (Object obj : addntf.xcList) {
			QAsnOTNXCPair otnXCPair = (QAsnOTNXCPair)obj;
			if (otnXCPair.relatedXC != null) {
				otnXCPair.relatedXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
			}
			if (otnXCPair.workXC != null) {
				otnXCPair.workXC.exAttrList.add(setAdjustTsStatus(AdjustTsStatus));
			}
		}
		return addntf;
	}

	/**
	 * Wraps the status text as the AdjustTsStatus attribute, using the platform default charset.
	 */
	protected QAsnNameAndValueString setAdjustTsStatus(String AdjustTsStatus) {
		QAsnNameAndValueString nameAndValue = new QAsnNameAndValueString();
		nameAndValue.name = "AdjustTsStatus".getBytes();
		nameAndValue.value = AdjustTsStatus.getBytes();
		return nameAndValue;
	}

	/**
	 * These nine columns are the match keys used when looking up rows that resemble the samples.
	 */
	protected List<String> getQueryColNames() {
		List<String> queryParam = new ArrayList<String>();
		queryParam.add("devID");
		queryParam.add("PGID");
		queryParam.add("subrackID");
		queryParam.add("srcSlotID");
		queryParam.add("srcPortID");
		queryParam.add("srcPathID");
		queryParam.add("snkSlotID");
		queryParam.add("snkPortID");
		queryParam.add("snkPathID");
		return queryParam;
	}

	/**
	 * Parameters 1 to 10 give the protection group number, the source, the sink and the backup
	 * source, each as slot, port and path. The subrack is set to 0 in both samples.
	 */
	protected List<TEWDMEXC> decodeSncpResult(EventData event) {
		int neID = event.getNeID();
		int pgno = event.getParamInt(1);
		int srcSoltId = event.getParamInt(2);
		int srcPort = event.getParamInt(3);
		int srcPath = event.getParamInt(4);
		
		int sinkSlotId = event.getParamInt(5);
		int sinkPort = event.getParamInt(6);
		int sinkPath = event.getParamInt(7);
		
		int bakSrcSlotId = event.getParamInt(8);
		int bakSrcPort = event.getParamInt(9);
		int bakSrcPath = event.getParamInt(10);
		
		TEWDMEXC srcexc = new TEWDMEXC();
		srcexc.setDevID(neID);
		srcexc.setPGID(pgno);
		srcexc.setSrcSlotID(srcSoltId);
		srcexc.setSrcPortID(srcPort);
		srcexc.setSrcPathID(srcPath);
		srcexc.setSnkSlotID(sinkSlotId);
		srcexc.setSnkPortID(sinkPort);
		srcexc.setSnkPathID(sinkPath);
		srcexc.setSubrackID(0);
		
		// This second sample uses the backup source from parameters 8 to 10 with the same sink as
		// the first.
		TEWDMEXC snkexc = new TEWDMEXC();
		snkexc.setDevID(neID);
		snkexc.setPGID(pgno);
		snkexc.setSrcSlotID(bakSrcSlotId);
		snkexc.setSrcPortID(bakSrcPort);
		snkexc.setSrcPathID(bakSrcPath);
		snkexc.setSnkSlotID(sinkSlotId);
		snkexc.setSnkPortID(sinkPort);
		snkexc.setSnkPathID(sinkPath);
		snkexc.setSubrackID(0);
		
		List<TEWDMEXC> mos = new ArrayList<>();
		mos.add(srcexc);
		mos.add(snkexc);
		return mos;
	}
}
