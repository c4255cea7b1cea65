/*
 * Answers a fit-port request for a list of NEs by collecting each known NE's ports from the MO
 * service and appending them to the response as NE, NM slot and port index triples. The response
 * is marked successful before any work. Unknown NEs, failed lookups and translation errors
 * therefore leave it successful and only shorten the port list.
 */
package com.huawei.trans.adapter.inventory.impl.port;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnPortIndex;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.adapter.inventory.TEServiceCenter;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnPortIndexForTETranslator;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnCPPortIndex;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnGetAvailableFitPortsRsp;
import com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc.AsnOneAttrNEsListGenAV;
import com.huawei.vmf.adapter.common.exception.VMFException;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEGetAvailableFitPortsHandler extends TEAbstractTaskHandler<AsnOneAttrNEsListGenAV, AsnGetAvailableFitPortsRsp> {
	private final Logger logger = LoggerFactory.getLogger(TEGetAvailableFitPortsHandler.class);
	/**
	 * Attribute value for which the handler returns at once without adding any ports.
	 */
	private static final int W32PORT_ATTR_ROADMMCA_SUPPORT = 270582;
	public TEGetAvailableFitPortsHandler(int cmdcode) {
		super(cmdcode);
	}

	@Override
	protected Result<Object> executeTask(AsnOneAttrNEsListGenAV req, AsnGetAvailableFitPortsRsp rsp, Task task){
		// Set first so that every return path, including the early one, reports success.
		rsp.errCode.isSuccess=true;
		// A null attrID falls through to the normal port collection.
		if ((req.attrID != null) && req.attrID.intValue()== W32PORT_ATTR_ROADMMCA_SUPPORT)
			return Result.SUCESS();
		int size = req.neIDList.size();
		for (int i = 0; i < size; i++) {
			// Each list element is cast to BigInteger, and intValue keeps only its low 32 bits.
			int neid = ((BigInteger) req.neIDList.get(i)).intValue();
			// NEs the NE list does not know contribute no ports.
			if (TEServiceCenter.getTENEListIF().getNE(neid) == null)
				continue;

			Result<List<TETransPort>> result =  TEServiceCenter.getTEMOService().getPortByNe(neid);        
			if (result.isValid()){
				QAsnPortIndexForTETranslator translator = new QAsnPortIndexForTETranslator();
				try {
					// A VMFException for one NE is logged and the loop moves on, so ports already
					// added for earlier NEs stay in the response.
					Collection<QAsnPortIndex> asn = translator.encode((Collection) result.getResultObj(),null);
					rsp.portList.addAll(translatorAsn(asn));
				} catch (VMFException e) {
					logger.error("translator failed.",e);
				}
			}

		}
		return Result.SUCESS();
	}
	/**
	 * Builds one output index per input index, in iteration order. neID and portID are copied as
	 * BigInteger, and shelf and slot are merged by TEBoardUtil.neToSlotIDNM into one NM slot ID.
	 */
	private Collection<AsnCPPortIndex> translatorAsn(Collection<QAsnPortIndex> asn){
		Collection<AsnCPPortIndex> asnCp = new ArrayList<AsnCPPortIndex>(asn.size());
		AsnCPPortIndex asnport;
		for (QAsnPortIndex qasn:asn){
			asnport = new AsnCPPortIndex();
			asnport.neID = BigInteger.valueOf(qasn.neID);
			asnport.slotID = BigInteger.valueOf(TEBoardUtil.neToSlotIDNM(qasn.shelfID,qasn.slotID));
			asnport.portID = BigInteger.valueOf(qasn.portID);
			asnCp.add(asnport);
		}
		return asnCp;
	}
}
