/*
 * Receives the restore result event and reads the system and peer database outcome codes from its
 * outputs. It then writes them into the matching pending cache entry and marks that entry
 * finished.
 */
package com.huawei.nglct.nemgr.rtn.restorepeerdata;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

/**
 * <restore peer data result listener>
 */
public class TERestoreTestNoticeHandler implements NoticeHandler
{

	@Override
	public void handleNotice(int cmdkey, int neID,
			Operation operation) 
	{
		TELogFactory.getNormalLogger().info("recived the report event: NSEVT_RESTORE_PEER_DATA_RESULT ");
		
		//get slotid  and portid
		int slotid = 0;
		int portid = 0;
		//get slotid for hybridboard
		int peerSlot = TESpecialAttrMgr.getInstance().getNEAttrIntValue(neID, "TE_FUNC_CFG_RTN_RESTORE_PEER_DATA", "TE_ATTR_RESTORE_PEER_DATA_SLOT");
		if(peerSlot != -1)
		{
			slotid = peerSlot;
			portid = peerSlot;
		}
		
		int systemResult = 0;
		int databaseResult = 0;
		
		Output[] outputArr = operation.getOutput();
		Output out = null;
		int len = outputArr.length;
		Part p = null;
		// Each output overwrites the two codes, so the last output wins; with no outputs, both
		// codes stay 0, which refreshdResult renders as success.
		for (int i = 0; i < len; i++)
        {
			out = outputArr[i];
			p = out.getPart("systemresult");
			systemResult =  Integer.parseInt(p.getValue());
			
			p = out.getPart("peerdatabaseresult");
			databaseResult = Integer.parseInt(p.getValue());
			
        }
		
		// cache result
		TERestorePeerDataCache testcache = TERestorePeerDataCache.getInstance();
		// For NE 12 with peer slot attribute 4, the key is 12_4_4.
		String key = testcache.getCacheKey(neID, slotid, portid);
		TERestoreResultData testdata = testcache.getCahce(key);
		if(testdata == null)
		{
			// no pending restore request for this port
			return;
		}
		
		testdata.setFinished(true);
		testdata.refreshdResult(systemResult, databaseResult);
	}

}
