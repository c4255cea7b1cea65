/*
 * Handles a subcard reset event. The device IP and card index in the event map locate one stored
 * subcard. Its operStatus is refreshed and merged into the store, then compared with a copy taken
 * before the change so listeners can be notified. A subcard whose vendor type is CFCARD gets its
 * status from a device query; any other subcard is set to 1.
 */
package com.huawei.vmf.adapter.inventory.fault;

import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.netconf.SubCardQuery;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Description: Manager for subcard event.</p>
 */
public class SubCardActionManager extends AbstractPanelActionManager {

	private static final Logger log = LoggerFactory.getLogger(SubCardActionManager.class);

	/**
	 * 
	 * <p>Description: handle reset subcard event.</p>
	 *
	 * @param param
	 */
	public void handleEvent(Map<String, String> param) {
		log.debug("start handle reset subcard event");
		String deviceIP = param.get("deviceIP");
		String cardIndex = param.get("cardIndex");
		log.debug("deviceIP is {}, cardIndex is {}", deviceIP, cardIndex);
		// A missing deviceIP or cardIndex key ends handling before any lookup.
		if ((null == deviceIP) || (null == cardIndex)) {
			log.error("deviceIP or cardIndex is null.");
			return;
		}
		Integer devId = getDeviceIDByIP(deviceIP);
		// A non-numeric cardIndex throws here, before the try block, so the exception reaches the
		// caller.
		Integer cardId = Integer.parseInt(cardIndex);
		SubCard index = new SubCard();
		index.setDevID(devId);
		Collection<SubCard> subCards = null;
		Context ctx = new Context();
		try {
			SubCard subCard = new SubCard();
			subCard.setDevID(devId);
			subCard.setEntIndex(cardId);
			// The DAO is bound to ctx, and setBrdOperStatus later adds the operStatus change to
			// that same ctx. This is the change the merge below works on.
			IDao dao = DaoFactory.getInstance().getDefaultVmfDao(ctx);
			subCards = dao.queryByFields(SubCard.class, new String[] { "devID", "entIndex" },
			                             Arrays.asList(subCard), false);
			if (subCards.isEmpty()) {
				log.warn("No entity found from db !");
				return;
			}
			subCard = subCards.iterator().next();
			// The copy is taken before the status is refreshed, so the notification compares old
			// and new values.
			SubCard dbEntity = new SubCard(subCard);

			// When the device returns no status, no change is recorded, but merge and notify still
			// run.
			setBrdOperStatus(subCard, ctx);
			dao.merge(SubCard.class, false);
			notifyPhyEntityStatChange(dbEntity, subCard);
		} catch (Exception e) {
			log.error("duplicate entity failed!", e);
		}
		log.debug("finish handle reset subcard event");
	}

	/**
	 * @param entity
	 */
	@Override
	protected void updateStatus(PhyEntity entity) {
		// do nothing

	}

	/**
	 * setBrdOperStatus
	 *
	 * @param subCard
	 * @param ctx
	 */
	private void setBrdOperStatus(SubCard subCard, Context ctx) {
		if ("CFCARD".equals(subCard.getVendorType())) {
			// 查询设备运营状态
			SubCard devSubCard = SubCardQuery.query(subCard.getDevID(), subCard.getEntityClass(),
			                                        subCard.getEntPosition());
			if ((null == devSubCard) || (null == devSubCard.getOperStatus())) {
				log.error("can't get subcard from device,devID={}, entPosition={}",
				          subCard.getDevID(), subCard.getEntPosition());
				return;
			}
			subCard.setOperStatus(devSubCard.getOperStatus());
		} else {
			subCard.setOperStatus(1);
		}
		// The modification goes into the Context already bound to the caller's DAO.
		ctx.addChangeRecord(SubCard.class).addModify(subCard, new PropertyChangeItem("operStatus"));
	}
}
