/*
 * Records the end of a loopback detection. For each output of a notice with command key 18504, it
 * builds a TELoopbackRspKeyBean from the service index, sending interface type and ID, and
 * sequence. It puts that key into the shared detect-status map; other command keys are ignored.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elan;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Map;

/**
 * ELAN环回检测功能测试完成反馈信息类。<br/>
 */

public class TELoopbackEndNoticeHandler implements NoticeHandler {
	@Override
	public void handleNotice(int cmdkey, int neID, Operation operation) {
		switch (cmdkey) {
		case 18504: {
			Output[] outputArr = operation.getOutput();
			int len = outputArr.length;
			for (int i = 0; i < len; i++) {
				String sequence = outputArr[i].getPartValue("sequence");				
				String serviceIndex = outputArr[i].getPartValue("serviceIndex");
				String sendInftype = outputArr[i].getPartValue("sendInftype");
				String sendInfID = outputArr[i].getPartValue("sendInfID");
				
				TELogFactory.getNormalLogger().info("sequence is:"+ sequence+ "serviceIndex is:"+serviceIndex
						+"sendInftype is:"+ sendInftype +"sendInfID is:"+sendInfID);
				// These fields match those TEGetElanLoopbackResultBean puts in its key, so a poll
				// for the same port and sequence finds this entry. A non-numeric interface type or
				// ID throws NumberFormatException out of the handler.
				TELoopbackRspKeyBean key = new TELoopbackRspKeyBean(serviceIndex, Integer.parseInt(sendInftype),
						Integer.parseInt(sendInfID), sequence);			
				Map<TELoopbackRspKeyBean, Boolean> statusMap = TEGetLoopbackCache.getInstance().getDetectStatusMap();
				// 收到测试完成通知，若map中没有该key，则将该key存入map
				if (!statusMap.containsKey(key)) {
					// Only the key's presence is read by the result bean, so a repeated notice
					// changes nothing.
					statusMap.put(key, true);
				}
			}
			break ;
		}
		default: {
			break;
		}
		}

	}
}
