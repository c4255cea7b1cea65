/*
 * Queries a device's hardware list by building a get request for its type and version, sending it
 * through the plugin's Sender and parsing the replies with HardWareInfoPraser. A null device ID is
 * passed, so the sender looks the ID up from the IP. A null IP throws IllegalArgumentException.
 */
package com.huawei.vmf.adapter.panel.service;

import com.huawei.vmf.adapter.fservice.inventory.model.HardWareInfo;
import com.huawei.vmf.adapter.fservice.panel.service.IDevmService;
import com.huawei.vmf.adapter.panel.activator.PluginHolder;
import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.communication.RspPraser;
import com.huawei.vmf.adapter.panel.communication.impl.HardWareInfoMsgGenerator;
import com.huawei.vmf.adapter.panel.communication.impl.HardWareInfoPraser;
import com.huawei.vmf.adapter.panel.communication.impl.PortInfoParser;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DevmServiceImpl implements IDevmService {
	
	private static final Logger logger = LoggerFactory.getLogger(PortInfoParser.class);
	
	@Override
	public List<HardWareInfo> queryHardWareInfo(String ip, String deviceType, String deviceVersion) {
		List<HardWareInfo> hardWareInfos = new ArrayList<HardWareInfo>();
		if (null == ip) {
			throw new IllegalArgumentException();
		}
        HardWareInfoMsgGenerator generator = new HardWareInfoMsgGenerator();
        Document doc = generator.getMsgContent(deviceType, deviceVersion);
        // When the generator has no request for this type and version, nothing is sent and an
        // empty list is returned.
        if (null == doc) {
            return hardWareInfos;
        }

        logger.info("msgContent: {}", doc.asXML());

		try {
			List<Document> listDoc = PluginHolder.getSender().sendGetCommand(ip, doc, null);
            RspPraser gp = new HardWareInfoPraser();
            hardWareInfos = gp.prase2HardWareInfo(deviceType,deviceVersion,listDoc);
		} catch (PanelException e) {
			logger.error("queryHardWareInfo error. ", e);
		}

		return hardWareInfos;
	}

}
