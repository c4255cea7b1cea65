/*
 * Handles configuration change traps in batches. Each trap's FDN yields a device ID, and its
 * detail text is parsed with a regex built from localized labels to get the device serial and base
 * time. Only traps with a positive serial are kept, one per device. Each kept entry then updates
 * the stored sync node through SerialNumMgr, which compares serials using the incremental-sync
 * threshold.
 */
package com.huawei.trans.datamgr.mgr.sync;

import com.huawei.trans.datamgr.mgr.TEDataSyncSNNode;
import com.huawei.vmf.adapter.common.fdn.NEUniResIDParser;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.common.utilty.UTCDateFormater;
import com.huawei.vmf.adapter.framework.syncdata.SyncNodeInfoMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.ConfigChangeFaultListener;
import com.huawei.vmf.adapter.framework.syncdata.impl.SerialNumMgr;
import com.huawei.vmf.adapter.framework.syncdata.impl.SyncConfigInfoMgr;
import com.huawei.vmf.adapter.framework.trapadmin.IFaultListener;
import com.huawei.vmf.adapter.fservice.sync.model.DataSyncSNNode;
import com.beldatra.imap.common.asn1.common.update.AsnForwardFaultRptStrc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class TEConfigChangeFaultListener implements IFaultListener{
	private static final Logger logger = LoggerFactory.getLogger(ConfigChangeFaultListener.class);
	
	private static final List<Integer> alarms = new ArrayList<Integer>(1);
	static {
		alarms.add(Integer.valueOf(1100143));
	}

	private Pattern serialAndBaseTimePattern;
	public TEConfigChangeFaultListener() {
		String localSerialDescRes = VMFResourceManger.getResString("ALARM_CFG_SERIAL");
		String localBaseTimeDescRes = VMFResourceManger.getResString("ALARM_CFG_BASETIME");
		// The pattern is "<serial label>=digits", then anything, then "<base time label>=Y-M-D
		// H:M:S". Group 1 is the serial and group 2 is the full timestamp, because the inner group
		// only captures the last ":mm".
		serialAndBaseTimePattern = Pattern.compile(
			localSerialDescRes + "=([0-9]+).*" 
			+ localBaseTimeDescRes + "=(\\d{4}-\\d{1,2}-\\d{1,2}[ ]+\\d{1,2}(:\\d{1,2}){2})");
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see IFaultListener#handle(List)
	 */
	public void handle(List<AsnForwardFaultRptStrc> cfgTraps) {
		logger.debug("config change trap received");
		// A null or empty list is logged and ignored.
		if(CollectionUtils.isEmpty(cfgTraps)) {
			logger.error("FStruct configFault in Trap is null!!");
			return;
		}
		
		Map<Integer, TEDataSyncSNNode> nodes = new HashMap<Integer, TEDataSyncSNNode>();
		for(AsnForwardFaultRptStrc cfgTrap : cfgTraps) {
			String fdn = new String(cfgTrap.strFdn);
			NEUniResIDParser parser = new NEUniResIDParser();
			parser.deserialize(fdn);
			int neID = parser.getDevID();
			String configFaultPara = StringUtil.globalString(cfgTrap.strDetail);
			
			TEDataSyncSNNode node = new TEDataSyncSNNode(neID);
			unmarshallSerial(node, configFaultPara);
			// A node whose serial was not parsed to a positive value is logged and dropped.
			if(node.getCurDevSerialNum() > 0) {
				// Keyed by device ID, so a later trap for the same device replaces an earlier one
				// in the batch.
				nodes.put(neID, node);
			} else {
				logger.error("illegal config change trap strDetail:{}", configFaultPara);
			}
		}
		
		Iterator<Map.Entry<Integer, TEDataSyncSNNode>> it = nodes.entrySet().iterator();
		while(it.hasNext()) {
			TEDataSyncSNNode dev = it.next().getValue();
			logger.info("handle configuration change trap:{}", dev);
			DataSyncSNNode node = SyncNodeInfoMgr.getInstance().getDataSyncSNNode(dev.getNeID());
			dev.updateCurrentNECfgAttr();
			
			SerialNumMgr.updateCurDevSerialNum(
					node,
					dev.getCurDevSerialNum(),
					dev.getSerialNumInitTime());
			// Uses the incremental threshold, whereas the VRP event handler passes 0.
			SerialNumMgr.handleDifference(node, SyncConfigInfoMgr.getInstance().getMaxIncreSyncSNThreshold());
		}
	}

	public void unmarshallSerial(TEDataSyncSNNode node, String detail) {
		final int SERIAL_GROUP = 1;
		final int BASETIME_GROUP = 2;
		Matcher matched = serialAndBaseTimePattern.matcher(detail);
		// find() allows extra text around the match. On no match the node keeps whatever serial it
		// had, and handle accepts it only if that serial is above zero.
		if(!matched.find()) {
			logger.warn("can't parse device serial number from detail:{}", detail);
		} else {
			node.setCurDevSerialNum(Integer.parseInt(matched.group(SERIAL_GROUP)));
			String date = matched.group(BASETIME_GROUP);
			Calendar calendar = UTCDateFormater.getUTCDateTimeCalendar(date);
			node.setSerialNumInitTime(UTCDateFormater.getUTCDateAndTime(calendar));
		}
	}
}
