/*
 * Answers the query-sync-state command, which is registered on task manager 3, from the in-memory
 * map of the CNESyncStateMgr singleton. A request whose NE id list is null or empty gets every
 * tracked NE. Otherwise it gets only the requested ids that are tracked. Each NE is returned with
 * its item ids and reasons converted to BigInteger.
 */
package com.huawei.commextend.nesyncstatemgr;

import com.huawei.commextend.nesyncstatemgr.asn.AsnUnSyncItem;
import com.huawei.commextend.nesyncstatemgr.asn.AsnUnSyncNE;
import com.huawei.commextend.nesyncstatemgr.asn.QAsnGetNESyncStateReq;
import com.huawei.commextend.nesyncstatemgr.asn.QAsnGetNESyncStateRsp;
import com.huawei.commextend.taskmgr.Task;
import com.huawei.commextend.taskmgr.TaskDes;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CNESyncStateTask {
    
    /**
     * The logger is created for the CNESyncStateMgr class, so these messages appear under that
     * logger's name.
     */
    private static final Logger log = LoggerFactory.getLogger(CNESyncStateMgr.class);
    
    private static final int QUERY_NESYNC_STATE_CMDCODE = 0xb00dce;
    
    /**
     * <br>
     * 功能描述：查询配置同步状态 <br>
     */
    
    @TaskDes(taskmgrID = 3, cmdCode = QUERY_NESYNC_STATE_CMDCODE)
    public void onQueryUnsyncNeState(QAsnGetNESyncStateReq req, QAsnGetNESyncStateRsp rsp, Task task) {
        
        // When nothing is tracked, the method returns early and rsp is left unchanged. The caller
        // gets an empty NE list either way.
        if (null == CNESyncStateMgr.getInstance().unSyncNeMap || CNESyncStateMgr.getInstance().unSyncNeMap.isEmpty()) {
            log.info("there isn't unSync NE!");
            return;
        }
        
        // A missing or empty id list means the caller wants every tracked NE.
        if (null == req.neIDList || req.neIDList.isEmpty()) {
            Set<AsnUnSyncNE> asnUnSyncNEs = new HashSet<AsnUnSyncNE>();
            List<AsnUnSyncItem> asnUnSyncItems = new ArrayList<AsnUnSyncItem>();
            
            // Iterating a ConcurrentHashMap is weakly consistent: NEs added or removed during the
            // loop may or may not appear in the result.
            for (Map.Entry<Integer, Map<Integer, Integer>> mEntry : CNESyncStateMgr.getInstance().unSyncNeMap
                .entrySet()) {
                AsnUnSyncNE asnUnSyncNE = new AsnUnSyncNE();
                asnUnSyncNE.neID = BigInteger.valueOf(mEntry.getKey());
                Map<Integer, Integer> temp = mEntry.getValue();
                if (null == temp) {
                    continue;
                }
                asnUnSyncItems = unSyncItemMapToAsnUnSyncItemList(temp);
                asnUnSyncNE.cfgItemList.addAll(asnUnSyncItems);
                asnUnSyncNEs.add(asnUnSyncNE);
            }
            rsp.unSyncNEList.addAll(asnUnSyncNEs);
            log.info("QAsnGetNESyncStateReq req is a null pointer or req.neIDList a empty container! return all unsync NEs");
            return;
        }
        
        Set<AsnUnSyncNE> asnUnSyncNEs = new HashSet<AsnUnSyncNE>();
        List<AsnUnSyncItem> asnUnSyncItems = new ArrayList<AsnUnSyncItem>();
        for (int i = 0; i < req.neIDList.size(); i++) {
            AsnUnSyncNE asnUnSyncNE = new AsnUnSyncNE();
            // intValue keeps only the low 32 bits, so an id outside the int range is looked up as
            // a different int.
            BigInteger bigNeid = (BigInteger) req.neIDList.get(i);
            int neid = bigNeid.intValue();
            // Ids that are not tracked are skipped, so the response carries only NEs that still
            // have unsynchronized items.
            if (null == CNESyncStateMgr.getInstance().unSyncNeMap.get(neid)) {
                continue;
            }
            asnUnSyncNE.neID = bigNeid;
            asnUnSyncItems = unSyncItemMapToAsnUnSyncItemList(CNESyncStateMgr.getInstance().unSyncNeMap.get(neid));
            asnUnSyncNE.cfgItemList.addAll(asnUnSyncItems);
            asnUnSyncNEs.add(asnUnSyncNE);
        }
        
        rsp.unSyncNEList.addAll(asnUnSyncNEs);
        log.info("query unSyncNEState completed! return!");
        
    }
    
    /**
     * <br>
     * 功能描述：网元待同步map转化为网元待同步链表 <br>
     * 输入参数：unSyncItemMpa <br>
     * 输出参数：待转化为的网元待同步链表 <br>
     * 返回类型：List<AsnUnSyncItem>
     */
    
    private List<AsnUnSyncItem> unSyncItemMapToAsnUnSyncItemList(Map<Integer, Integer> unSyncItemMpa) {
        List<AsnUnSyncItem> asnUnSyncItems = new ArrayList<AsnUnSyncItem>();
        // Each entry becomes one ASN item, with the item id as cfgItem and the reason as reason,
        // both widened to BigInteger.
        for (Map.Entry<Integer, Integer> me : unSyncItemMpa.entrySet()) {
            if ((null == me.getKey()) || (null == me.getValue())) {
                continue;
            }
            AsnUnSyncItem asnUnSyncItem = new AsnUnSyncItem();
            asnUnSyncItem.cfgItem = BigInteger.valueOf(me.getKey());
            asnUnSyncItem.reason = BigInteger.valueOf(me.getValue());
            asnUnSyncItems.add(asnUnSyncItem);
        }
        return asnUnSyncItems;
        
    }
    
}
