/*
 * Turns Chassis changes in a transaction into client notifications, handling creates, deletes and
 * modifies in that order. Created chassis are grouped by device ID, and each device gets one add
 * message under code 2172151 listing all its new subracks. Each deleted chassis gets its own
 * message under code 2172153, and each modified chassis that has an ID, type and memo gets a
 * rename message under code 2172159. encodeMo builds the AsnSubrackInfo used by all three and
 * fills its license data through SubrackUtil.
 */
package com.huawei.trans.inv_qlayer.notify;

import com.huawei.trans.asn.base.data.configuration.AsnSubrackInfo;
import com.huawei.trans.asn.topo.chassisview.AsnAddSubracksNtfToC;
import com.huawei.trans.asn.topo.chassisview.AsnDelSubrackNtfToC;
import com.huawei.trans.asn.topo.chassisview.AsnSetSubrackNameNtfToC;
import com.huawei.trans.basemoadapter.mo.TETransSubrack;
import com.huawei.trans.inv_qlayer.task.SubrackUtil;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.imap.IMessageSession;
import com.huawei.vmf.adapter.common.imap.MdpSessionImpl;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Chassis;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述:机框变更
 */
public class TEChassisChangeListener extends AbstractMOChangeListener {
	
	private static final Logger LOGGER  = LoggerFactory.getLogger(TEChassisChangeListener.class);

	/**
	 * Only Chassis changes reach this listener.
	 */
	private static final Collection<Class<? extends MO>> moTypes = Arrays
			.<Class<? extends MO>> asList(Chassis.class);

	private static final String[] moCHGAttrList = new String[] { "name" };

	public Collection<Class<? extends MO>> getTrackMoType() {
		return moTypes;
	}

	public void handleChanges(Context context) throws VMFException {
		IMOChangeRecord<Chassis> moChangeRecord = context
				.getChangeRecord(Chassis.class);
		// Keyed by device ID so that several new chassis on one device share one message.
		Map<Integer,List<Chassis>> newSubracks = new HashMap<Integer,List<Chassis>>();
		List<Chassis> delsubracks = new ArrayList<Chassis>();
		
		// mo create
		if (moChangeRecord.hasCreate()) {
			Set<Chassis> createdMOs = moChangeRecord.getCreates();
			for (Chassis subrack : createdMOs) {
				//每个设备一集
				List<Chassis> chlist = newSubracks.get(subrack.getDevID());
				// The first chassis seen for a device creates its list. Example: chassis A and B
				// on device 5 and C on device 9 give two messages, the one for device 5 carrying
				// two subracks.
				if(chlist == null){
					chlist = new ArrayList<Chassis>();
					newSubracks.put(subrack.getDevID(), chlist);
				}
				chlist.add(subrack);
			}
			
			for(Map.Entry<Integer,List<Chassis>> newSubracksEntry : newSubracks.entrySet()){
				Integer neid = newSubracksEntry.getKey();
				List<Chassis> chlist = newSubracksEntry.getValue();
				if(!chlist.isEmpty()){
					AsnAddSubracksNtfToC ntf = new AsnAddSubracksNtfToC();
					ntf.neID = BigInteger.valueOf(neid.longValue());
					
					for(Chassis ch:chlist){
						ntf.subrackInfoList.add(encodeMo(ch));
					}
					IMessageSession session = new MdpSessionImpl();
					// This send is not wrapped in a try, so a VMFException here leaves
					// handleChanges and skips the remaining groups as well as the delete and
					// modify handling.
					session.sendMessageToClient(2172151, ntf);
					logger.info("---moChangeRecord.hasCreate,sendMessageToClient,cmdcode=2172151,neid="+ntf.neID);
				}
			}
		}

		// mo delete 机框删除
		if (moChangeRecord.hasDelete()) {
			Set<Chassis> deleteMos = moChangeRecord.getDeletes();
			for (Chassis subrack : deleteMos) {
				notifySubrackDelToClient(subrack);
				delsubracks.add(subrack);
			}
		}

		// mo change //机框命名修改通知
		if (moChangeRecord.hasModify()) {
			notifyNameChgToClient(moChangeRecord);
		}
	}

	private void notifySubrackDelToClient(Chassis subrack) {
		AsnDelSubrackNtfToC ntf = new AsnDelSubrackNtfToC();
		// neID is set before the check, but a chassis without an ID produces no delete message.
		ntf.neID = BigInteger.valueOf(subrack.getDevID());
		if (subrack.getChassisID() == null) {
			logger.info("Notify subrack id is null.");
			return;
		}
		ntf.subrackInfo = encodeMo(subrack);
        try {
			IMessageSession session = new MdpSessionImpl();
			session.sendMessageToClient(2172153, ntf);
			logger.info("---notifySubrackDelToClient,sendMessageToClient,cmdcode=2172153,neid="+ntf.neID);
        } catch (VMFException e) {
        	logger.error("notifySubrackDelToClient error:" , e);
        }

	}

    private void notifyNameChgToClient(IMOChangeRecord<Chassis> moChangeRecord) {
		Set<Chassis> changedMOs = moChangeRecord.getModifies();
		for (Chassis ch : changedMOs) {
			// A modified chassis is skipped when its ID, type or memo is null; otherwise a rename
			// is sent whatever property changed, with the memo supplying the name.
			if (ch.getChassisID() == null)
				continue;
			if (ch.getChassisType() == null)
				continue;
			if (ch.getMemo() == null)
				continue;
			AsnSetSubrackNameNtfToC ntf = new AsnSetSubrackNameNtfToC();

			ntf.subrackInfo = encodeMo(ch);
			// The device ID is narrowed to int and then widened to the BigInteger neID.
			ntf.neID = BigInteger.valueOf(ch.getDevID().intValue());

            // Each send has its own try, so a failure for one chassis does not stop the others.
            try {
    			IMessageSession session = new MdpSessionImpl();
    			session.sendMessageToClient(2172159, ntf);
    			logger.info("---notifyNameChgToClient,sendMessageToClient,cmdcode=2172159,neid="+ntf.neID);
            } catch (VMFException e) {
            	logger.error("notifyNameChgToClient error:",e);
            }

		}

	}
    
    private AsnSubrackInfo encodeMo(Chassis ch){
    	AsnSubrackInfo subrack = new AsnSubrackInfo();
		// A missing chassis ID is encoded as subrack 0; a missing type leaves subrackType at its
		// default.
		if (ch.getChassisID() != null) {
			subrack.subrackID = ch.getChassisID();
		} else {
			logger.info("Unkown chassis id:"+ch.toString());
			subrack.subrackID = 0;
		}

		if (ch.getChassisType() != null) {
			subrack.subrackType = ch.getChassisType();
		} else {
			logger.info("Unkown subrackType.");
		}
		// The memo, not any name field, becomes the subrack name bytes.
		subrack.subrackName = StringUtil.globalByte(ch.getMemo());

		logger.info("--- encodeMo,subrackID="+subrack.subrackID+",subrackType="+subrack.subrackType+",subrackName="+Arrays.toString(subrack.subrackName));
		// License information is filled in after the base fields, on a TETransSubrack wrapping the
		// same chassis.
		SubrackUtil.FilllSubrackLicenseInfo(new TETransSubrack(ch), subrack);
		return subrack;
    }

}
