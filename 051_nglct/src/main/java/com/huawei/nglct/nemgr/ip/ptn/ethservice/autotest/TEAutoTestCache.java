/*
 * Keeps a single process-wide cache of Ethernet service auto-test results, keyed first by network
 * element id and then by service index. It also registers five notice handlers with the
 * communication manager. Those handlers turn incoming result notices into entries on the matching
 * cached TEAutoTestData. A notice only updates a service that some caller has already added with
 * addServiceCahce. The end-of-test notice removes that service again. Handlers reach the shared
 * state through getInstance, so listeners exist only after the first getInstance call has built
 * the singleton.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.autotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Hashtable;
import java.util.Map;

public class TEAutoTestCache {

    /**
     * Outer key is the network element id, inner key is the service index; both levels are
     * Hashtables, so single get/put/remove calls are individually synchronized.
     */
    private Map<Integer, Hashtable<String, TEAutoTestData>> autotestcache = new Hashtable<Integer, Hashtable<String, TEAutoTestData>>();

    /**
     * Created lazily by getInstance; stays null until the first call.
     */
    private static TEAutoTestCache instance = null;

    /**
     * Handler instances are fields so that the same objects registered in the constructor live as
     * long as the cache.
     */
    private TEPacketLossNoticeHandler packetlossNotice = new TEPacketLossNoticeHandler();

    private TEThroughPutNoticeHandler throughputNotice = new TEThroughPutNoticeHandler();

    private TELatencyNoticeHandler latencyNotice = new TELatencyNoticeHandler();

    private TELongPacketLossNoticeHandler longpacketlossNotice = new TELongPacketLossNoticeHandler();

    private TEAutotestEndNoticeHandler autotestNotice = new TEAutotestEndNoticeHandler();

    /**
     * Registers each handler against an operation built from the shared descriptor path and one
     * event name. Because this runs inside getInstance, it happens once per singleton and the
     * handlers can immediately call getInstance without recursion.
     */
    private TEAutoTestCache() {
    	Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_PACKETLOSS_RSP");
    	TENECommMgr.getInstance().registerListener(oper, packetlossNotice);
    	oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_THROUGHPUT_RSP");    	
        TENECommMgr.getInstance().registerListener(oper, throughputNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_LATENCY_RSP");        
        TENECommMgr.getInstance().registerListener(oper, latencyNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_LONGTERM_PACKETLOSS_RSP");    
        TENECommMgr.getInstance().registerListener(oper, longpacketlossNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_ETH_SRV_AUTOTEST_ENDRSP");
        TENECommMgr.getInstance().registerListener(oper, autotestNotice);
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two caches and register every
     * handler twice.
     */
    public synchronized static TEAutoTestCache getInstance() {
        if (instance == null) {
            instance = new TEAutoTestCache();
        }
        return instance;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it are seen by the notice
     * handlers.
     */
    public Map<Integer, Hashtable<String, TEAutoTestData>> getAutotestCache() {
        return autotestcache;
    }

    /**
     * Replacing the map changes what every handler looks up from then on; entries in the old map
     * are no longer reachable through this cache.
     */
    public void setAutotestCache(Map<Integer, Hashtable<String, TEAutoTestData>> autotestcache) {
        this.autotestcache = autotestcache;
    }
    
    /**
     * Returns null when no service of that element has been added.
     */
    public Hashtable<String, TEAutoTestData> getNECache(int neid) {
    	return autotestcache.get(neid);
    }
    
    /**
     * Yields null if either the element or the service index is absent; the handlers use that null
     * to ignore notices for untracked services.
     */
    public TEAutoTestData getServcieCache(int neid, String serviceIndex) {
    	TEAutoTestData autotest = null; 
    	Hashtable<String, TEAutoTestData> nedata = autotestcache.get(neid);
    	if (nedata != null) {
    		autotest = nedata.get(serviceIndex);
    	}
    	return autotest;
    }
    
    /**
     * Creates the per-element table on the first service of that element. The method is
     * synchronized so that two callers cannot each create and put a separate table, which would
     * lose one service. A repeated serviceIndex replaces the earlier data object.
     */
    public synchronized void addServiceCahce(int neid, String serviceIndex, TEAutoTestData testdata) {
    	Hashtable<String, TEAutoTestData> nedata = autotestcache.get(neid);
    	if (nedata == null) {
    		nedata = new Hashtable<String, TEAutoTestData>();
    		autotestcache.put(neid, nedata);
    	}
    	nedata.put(serviceIndex, testdata);
    }
    
    /**
     * Drops every service of the element at once.
     */
    public synchronized void delNECahce(int neid){
    	autotestcache.remove(neid);
    }
    
    /**
     * Does nothing when the element has no table; an emptied table stays in the outer map.
     */
    public synchronized void delServiceCahce(int neid, String serviceIndex){
    	Hashtable<String, TEAutoTestData> nedata = autotestcache.get(neid);
    	if (nedata != null) {
    		nedata.remove(serviceIndex);
    	}
    }

    /**
     * Handles packet-loss result notices; each output row carries one service's result.
     */
    class TEPacketLossNoticeHandler implements NoticeHandler {

        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String serviceIndex = output.getPartValue("serviceIndex");
                TEAutoTestData autotest = TEAutoTestCache.getInstance().getServcieCache(neid, serviceIndex);
                int packetlossval = Integer.parseInt(output.getPartValue("packetloss"));
                // Rows for services not in the cache, or whose loss equals INT_INVALID, are
                // skipped without changes.
                if (autotest != null && packetlossval != TEAutoTestUtils.INT_INVALID){
                	// The loss stored is the formatted string from convertLoss, e.g. 250 becomes
                	// "2.50".
                	TEPacketLossData packetloss = new TEPacketLossData(Integer.parseInt(output.getPartValue("framesize")),
                			Integer.parseInt(output.getPartValue("throughput")), TEAutoTestUtils.convertLoss(packetlossval));
                	autotest.getPacketLossData().add(packetloss);
                	// Progress only moves forward: with 60 stored, a row reporting 40 leaves 60, a
                	// row reporting 80 stores 80.
                	int process = Integer.parseInt(output.getPartValue("process"));
                    if (process > autotest.getProcess()){
                        autotest.setProcess(process);
                    }
                	// The first accepted result marks an untyped test as a normal test; a type
                	// already set is kept.
                	if (autotest.getTestType() == TEAutoTestData.TEST_TYPE_INVALID){
                		autotest.setTestType(TEAutoTestUtils.TEST_TYPE_NORMAL);
                	}
                }
            }
        }
    }
    
    /**
     * Handles throughput notices in the same way as packet loss, but reads throughput as a long
     * and filters on LONG_INVALID.
     */
    class TEThroughPutNoticeHandler implements NoticeHandler {

        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String serviceIndex = output.getPartValue("serviceIndex");
                TEAutoTestData autotest = TEAutoTestCache.getInstance().getServcieCache(neid, serviceIndex);
                long throughputval = Long.parseLong(output.getPartValue("throughput"));
                if (autotest != null && throughputval != TEAutoTestUtils.LONG_INVALID){
                	TEThroughPutData throughput = new TEThroughPutData(Integer.parseInt(output.getPartValue("framesize")),
                			throughputval);
                	autotest.getThroughPutData().add(throughput);
                	int process = Integer.parseInt(output.getPartValue("process"));
                    if (process > autotest.getProcess()){
                        autotest.setProcess(process);
                    }
                	if (autotest.getTestType() == TEAutoTestData.TEST_TYPE_INVALID){
                		autotest.setTestType(TEAutoTestUtils.TEST_TYPE_NORMAL);
                	}
                }
            }
        }

    }
    
    /**
     * Handles latency notices; latency is a long checked against LONG_INVALID, while throughput is
     * parsed as an int.
     */
    class TELatencyNoticeHandler implements NoticeHandler {

        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String serviceIndex = output.getPartValue("serviceIndex");
                TEAutoTestData autotest = TEAutoTestCache.getInstance().getServcieCache(neid, serviceIndex);
                long latencyval = Long.parseLong(output.getPartValue("latency"));
                if (autotest != null && latencyval != TEAutoTestUtils.LONG_INVALID){
                	TELatencyData latency = new TELatencyData(Integer.parseInt(output.getPartValue("framesize")),
                			Integer.parseInt(output.getPartValue("throughput")), latencyval);
                	autotest.getLatencyData().add(latency);
                	int process = Integer.parseInt(output.getPartValue("process"));
                    if (process > autotest.getProcess()){
                        autotest.setProcess(process);
                    }
                	if (autotest.getTestType() == TEAutoTestData.TEST_TYPE_INVALID){
                		autotest.setTestType(TEAutoTestUtils.TEST_TYPE_NORMAL);
                	}
                }
            }
        }
    }
    
    /**
     * Handles long-term packet-loss notices; unlike the other handlers it applies no invalid-value
     * filter and does not touch the test type.
     */
    class TELongPacketLossNoticeHandler implements NoticeHandler {

        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String serviceIndex = output.getPartValue("serviceIndex");
                TEAutoTestData autotest = TEAutoTestCache.getInstance().getServcieCache(neid, serviceIndex);
                if (autotest != null){
                	// getPktValue reads the first 16 bytes of the string's default-charset
                	// encoding, so these parts must encode to at least 16 bytes.
                	double sendnum = TEAutoTestUtils.getPktValue(output.getPartValue("sendpkt").getBytes());
                	double inceptnum = TEAutoTestUtils.getPktValue(output.getPartValue("recpkt").getBytes());
                	int loss =  Integer.parseInt(output.getPartValue("loss"));
                	TELongPacketLossData longdata = new TELongPacketLossData(Integer.parseInt(output.getPartValue("framesize")),
                			Integer.parseInt(output.getPartValue("throughput")), TEAutoTestUtils.convertLoss(loss), sendnum, inceptnum);
                	autotest.getLongPacketLossData().add(longdata);
                	// Every accepted long-term result sets progress to PROCESS_FINISH, even if it
                	// was lower or already higher.
                	autotest.setProcess(TEAutoTestUtils.PROCESS_FINISH);
                }
            }
        }
    }
    
    /**
     * On test end, removes each listed service from the cache, so later notices for it are ignored
     * until it is added again.
     */
    class TEAutotestEndNoticeHandler implements NoticeHandler {

        public void handleNotice(int cmd, int neid, Operation oper) {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++) {
                Output output = outputArr[i];
                String serviceIndex = output.getPartValue("serviceIndex");
                TEAutoTestCache.getInstance().delServiceCahce(neid, serviceIndex);
            }
        }
    }

}
