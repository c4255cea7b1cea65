/*
 * Keeps bit error test records in a three-level map keyed by NE id, slot id and port id, and
 * registers five report listeners with the TENECommMgr singleton when the one instance is first
 * created. Each listener receives one event name resolved under the main QX path. Lookups walk the
 * levels in turn and return null at the first missing one. Adds create any missing levels, and
 * deletes drop either a whole NE or a single port.
 */
package com.huawei.nglct.nemgr.sdh.bittest_u2kv1r7c00;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.Hashtable;
import java.util.Map;

/**
 * 误码测试的单例类 包含数据的缓存和针对误码数据上报的注册监听 Singleton for bit error tests: holds the test data cache and registers listeners for bit error reports
 */
public class TECESBitTestCache {
    /**
     * Hashtable is used at every level, so each single get or put is synchronized on its own
     * table. For example, port 3 on slot 5 of NE 9 is reached with get(9).get(5).get(3).
     */
    private Map<Integer, Hashtable<Integer, Hashtable<Integer, TECESBitTestData>>> cesBitTestCache = new Hashtable<Integer, Hashtable<Integer, Hashtable<Integer, TECESBitTestData>>>();

    /**
     * Created lazily by getInstance and then kept for the life of the program.
     */
    private static TECESBitTestCache instance = null;
    
    /**
     * One handler per report event, each registered once in the constructor and kept for the
     * instance's lifetime.
     */
    private TECESBitTestNoticeHandler cesBitTestNoticeHandler = new TECESBitTestNoticeHandler();
    private TEPDHBitTestNoticeHandler pdhBitTestNoticeHandler = new TEPDHBitTestNoticeHandler();
    private TEIFBitTestNoticeHandler ifBitTestNoticeHandler = new TEIFBitTestNoticeHandler();
    private TEIFE1BitTestNoticeHandler ifE1BitTestNoticeHandler = new TEIFE1BitTestNoticeHandler();
    private TENewIFBitTestNoticeHandler neweIfBitTestNoticeHandler = new TENewIFBitTestNoticeHandler();

    /**
     * Synchronized so that concurrent first calls build a single instance, and the constructor
     * registers the listeners just once.
     */
    public static synchronized TECESBitTestCache getInstance() {
        if (instance == null) {
            instance = new TECESBitTestCache();
        }
        return instance;
    }

    private TECESBitTestCache() {
        // Each event name is turned into an Operation by the factory and paired with its handler.
        // The oper variable is reused for each registration.
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_E1_BIT_TEST_EX2");
        TENECommMgr.getInstance().registerListener(oper, cesBitTestNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_BIT_TEST_EX2_WBID");
        TENECommMgr.getInstance().registerListener(oper, pdhBitTestNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_REP_IF_BITTEST_RESULT_EX_WBID");
        TENECommMgr.getInstance().registerListener(oper, ifBitTestNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_CFG_MV_E1PRBS_STATE");
        TENECommMgr.getInstance().registerListener(oper, ifE1BitTestNoticeHandler);
        
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_IF_PRBS_RESULT_REP");
        TENECommMgr.getInstance().registerListener(oper, neweIfBitTestNoticeHandler);
    }

    /**
     * Returns the live map rather than a copy, so a caller that changes it does so without the
     * synchronized methods below.
     */
    public Map<Integer, Hashtable<Integer, Hashtable<Integer, TECESBitTestData>>> getCesBitTestCache() {
        return cesBitTestCache;
    }

    /**
     * Replaces the whole map, and every later lookup, add or delete uses the new one.
     */
    public void setCesBitTestCache(Map<Integer, Hashtable<Integer, Hashtable<Integer, TECESBitTestData>>> cesBitTestCache) {
        this.cesBitTestCache = cesBitTestCache;
    }
/**
 * 获取槽位缓存 Get the slot cache
 */
    public Hashtable<Integer, TECESBitTestData> getSlotCache(int neid, int slotid) {
        Hashtable<Integer, TECESBitTestData> slotData = null;
        // Returns null when either the NE or the slot has no table yet.
        Hashtable<Integer, Hashtable<Integer, TECESBitTestData>> nedata = cesBitTestCache.get(neid);
        if (nedata != null){
        	slotData = nedata.get(slotid);
        }
        return slotData;
    }
/**
 * 获取缓存 Cache Get
 */
    public TECESBitTestData getBitTestCache(int neid, int slotid , int portid) {
        TECESBitTestData cesBitTest = null;
        // Returns null if any of the three levels is missing, for example an NE with slot 5 but no
        // entry for port 3.
        Hashtable<Integer, TECESBitTestData>slotData = getSlotCache(neid, slotid);
        if (slotData != null){
        	cesBitTest = slotData.get(portid);
        }
        return cesBitTest;
    }

    /**
     * 添加bitTest数据 Add bitTest Data
     * @param testdata 测试实体类
     */
    public synchronized void addBitTestCache(int neid, int slotid, int portid, TECESBitTestData testdata) {
    	// Synchronized so that the check-then-put steps are not interleaved with other
    	// synchronized calls. Otherwise two adds for the same new NE could each create a table,
    	// and one port would be lost.
    	Hashtable<Integer, Hashtable<Integer, TECESBitTestData>> nedata = cesBitTestCache.get(neid);
    	if (nedata == null) {
			nedata = new Hashtable<Integer, Hashtable<Integer,TECESBitTestData>>();
			cesBitTestCache.put(neid, nedata);
		}
    	
        Hashtable<Integer, TECESBitTestData> slotData = nedata.get(slotid);
        if (slotData == null) {
        	slotData = new Hashtable<Integer, TECESBitTestData>();
            nedata.put(slotid, slotData);
        }
        // Overwrites any earlier record for the same port. testdata must not be null, because
        // Hashtable throws NullPointerException on null values.
        slotData.put(portid, testdata);
    }
    
    public synchronized void delNECahce(int neid) {
    	// Drops every slot and port of that NE at once, and does nothing if the NE is absent.
    	cesBitTestCache.remove(neid);
    }

    public synchronized void delBitTestCache(int neid ,int slotid, int portid) {
    	// Removes only the port entry. Emptied slot and NE tables stay in place, so getSlotCache
    	// can later return an empty table instead of null.
    	Hashtable<Integer, TECESBitTestData>slotData = getSlotCache(neid,slotid);
    	if(slotData != null){
    			slotData.remove(portid);
    	}
    }
}
