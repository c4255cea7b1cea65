/*
 * Looks up a single sub-card by device, frame, slot and optional sub-slot, and encodes it into
 * rsp.oEntityResInfo. query fills a SubCard key through decode, gets the first match from the VMF
 * DAO through getSubCardInfo, and encodes it with FInventoryAsnCardInfoTranslator, using the
 * device type name as context. When nothing matches, the response receives an entity filled with
 * default values and error code 0. A VMFException sets iErrCode to its code.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Card;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.translation.asn.FInventoryAsnCardInfoTranslator;
import com.huawei.vmf.adapter.inventory.util.EntityInfoUtil;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityGetInvResInfoRsp;
import com.huawei.vmf.adaptor.inventory.asn.AsnEmlEntityInvResInfo;
import com.huawei.vmf.adaptor.inventory.asn.AsnEntityGetEntityResInfoReq;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoQuerySubCardInfoTask {
	private static final Logger logger = LoggerFactory.getLogger(DoQuerySubCardInfoTask.class);

	private AsnEntityGetEntityResInfoReq req;

	private AsnEmlEntityGetInvResInfoRsp rsp;

	private IAsnTranslator<AsnEmlEntityInvResInfo, Card> translator;

	private IDeviceService deviceService;

	public DoQuerySubCardInfoTask(AsnEntityGetEntityResInfoReq req, AsnEmlEntityGetInvResInfoRsp rsp) {
		this.req = req;
		this.rsp = rsp;
		this.translator = new FInventoryAsnCardInfoTranslator();
	}

	/**
	 * Fills the passed card in place and returns the same object. A present sub-slot is written to
	 * both subSlotID and parentRelPosition; when it is null, both stay unset.
	 */
	public SubCard decode(SubCard card) {
		card.setDevID(req.iDevID.intValue());
		card.setChassisID(req.iFrameNum.intValue());
		card.setSlotID(req.iSlotNum.intValue());

		if (null != req.iSubSlotNum) {
			card.setSubSlotID(req.iSubSlotNum.intValue());
			card.setParentRelPosition(req.iSubSlotNum.intValue());
		}

		return card;
	}

	public Card getSubCardInfo(SubCard card) throws VMFException {
		IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
		Collection<SubCard> subcards = dao.queryByKeyNoCheck(SubCard.class, Arrays.asList(new SubCard[] {card}), false);

		// Only the first match is used when several come back; the cast holds because SubCard is a
		// Card.
		return subcards.isEmpty() ? null : (Card) subcards.iterator().next();
	}

	public void query() {
		rsp.iErrCode = BigInteger.valueOf(0L);
		SubCard cardIndex = new SubCard();
		// The key is built before the try block so that the catch block can include it in the log
		// message.
		cardIndex = decode(cardIndex);
		try {

			Card card = getSubCardInfo(cardIndex);
			if (null == card) {
				// An empty result is not treated as an error: iErrCode stays 0, and the caller
				// gets a default-valued entity instead of null.
				rsp.oEntityResInfo = new AsnEmlEntityInvResInfo();
				EntityInfoUtil.getInstance().setDefaultAsnValue(rsp.oEntityResInfo);
				return;
			}

			Map<String, Object> properties = new HashMap<String, Object>();
			properties.put("devTypeName", getDeviceService().getDevNameByID(req.iDevID.intValue()));
			IAsnTranslationContext context = new AsnTranslationContext(properties);

			AsnEmlEntityInvResInfo oEntityResInfo = new AsnEmlEntityInvResInfo();
			translator.encode(card, oEntityResInfo, context);

			rsp.oEntityResInfo = oEntityResInfo;
		} catch (VMFException e) {
			logger.error("Query card info error. cardIndex=" + cardIndex, e);
			rsp.iErrCode = BigInteger.valueOf(e.getErrorCode());
		}
	}

	/**
	 * Fetched from Activator on first use and reused by later calls on this task.
	 */
	private IDeviceService getDeviceService() throws VMFException {
		if (null == deviceService) {
			deviceService = Activator.getDeviceService();
		}

		return deviceService;
	}
}
