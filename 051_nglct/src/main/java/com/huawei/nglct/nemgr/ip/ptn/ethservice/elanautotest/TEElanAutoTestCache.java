/*
 * Keeps an in-memory, three-level table of ELAN auto-test data keyed by network element ID, case
 * ID and test end (0 initiating, 1 reflecting), shared through a lazily created singleton.
 * Building the singleton registers two notice handlers with TENECommMgr, so the first getInstance
 * call also subscribes to launch-case-end and reflect-case-change events. TEElanAutoTestUtils adds
 * initiating-end entries when it parses query replies. The notice handlers update status only on
 * entries already cached, and the delete bean removes entries after successful delete commands.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.elanautotest;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.Hashtable;
import java.util.Map;

/**
 * ELAN业务自动化测试信息数据缓存
 */
public class TEElanAutoTestCache
{

    /**
     * 注册案例发起端结束和反射端案例状态变化的事件监听
     */
    private TEElanAutoTestCache()
    {
        // lauCaseNotice and refCaseNotice are field initializers, which Java runs before this
        // constructor body, so both handlers already exist when they are registered here.
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETH_REPORT_LAUCASE_END");
        TENECommMgr.getInstance().registerListener(oper, lauCaseNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                "NSEVT_ETH_REPORT_RFCCASE_CHANGE");
        TENECommMgr.getInstance().registerListener(oper, refCaseNotice);
    }

    private static TEElanAutoTestCache instance = null;

    /**
     * 单例
     */
    public synchronized static TEElanAutoTestCache getInstance()
    {
        // getInstance is synchronized, so concurrent first calls build one instance and register
        // each listener once.
        if (instance == null)
        {
            instance = new TEElanAutoTestCache();
        }
        return instance;
    }

    /**
     * ELAN业务自动化测试缓存
     * <p>key：网元ID key：案例ID key：测试端（0 发起端，1 反射端） value：自动化测试数据
     */
    private Map<Integer, Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>>> autotestcache =
            new Hashtable<Integer, Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>>>();

    public Map<Integer, Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>>> getAutotestcache()
    {
        // Returns the live table itself; changes made through it skip the synchronized add and
        // delete methods.
        return autotestcache;
    }

    public void setAutotestcache(
            Map<Integer, Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>>> autotestcache)
    {
        // Replacing the table drops every cached case; later lookups and notices use the new map.
        this.autotestcache = autotestcache;
    }

    /**
     * @param neid
     *            neid
     * @return Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>>
     */
    public Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>> getNECache(
            int neid)
    {
        return autotestcache.get(neid);
    }

    /**
     * 取出指定neid，caseID下的业务数据
     * 
     * @param neid
     *            网元id
     * @param caseID
     *            案例ID
     * @param testtype
     *            测试类型
     * @return TEElanAutoTestData
     */
    public TEElanAutoTestData getCaseCache(int neid, long caseID, int testtype)
    {
        TEElanAutoTestData autotest = null;
        // Not synchronized; each get goes through a Hashtable. A missing element, case or end
        // gives null.
        Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>> nedata = autotestcache.get(neid);
        if (nedata != null)
        {
            if (nedata.get(caseID) != null)
            {
                autotest = (TEElanAutoTestData) nedata.get(caseID).get(testtype);
            }
        }

        return autotest;
    }

    /**
     * 缓存自动化测试数据
     * 
     * @param neid
     *            网元ID
     * @param caseID
     *            案例ID
     * @param testtype
     *            测试类型
     * @param testdata
     *            自动化测试数据
     */
    public synchronized void addCaseCahce(int neid, long caseID, int testtype,
            TEElanAutoTestData testdata)
    {
        // Missing levels are created on demand. Adding (3, 7L, 0, d) to an empty cache builds the
        // map for element 3, then the map for case 7, then stores d under end 0. An existing entry
        // at that end is replaced.
        Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>> nedata = autotestcache.get(neid);
        if (nedata == null)
        {
            nedata = new Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>>();
            autotestcache.put(neid, nedata);
        }

        Hashtable<Integer, TEElanAutoTestData> autotestData = nedata.get(caseID);
        if (autotestData == null)
        {
            autotestData = new Hashtable<Integer, TEElanAutoTestData>();
            nedata.put(caseID, autotestData);
        }

        autotestData.put(testtype, testdata);

    }

    /**
     * @param neid
     *            网元Id
     */
    public synchronized void delNECahce(int neid)
    {
        // Drops every case and both ends for this element in one step.
        autotestcache.remove(neid);

    }

    /**
     * @param neid
     *            网元ID
     * @param caseID
     *            案例id
     * @param testtype
     *            测试类型
     */
    public synchronized void delCaseCahce(int neid, long caseID, int testtype)
    {
        Hashtable<Long, Hashtable<Integer, TEElanAutoTestData>> nedata = autotestcache.get(neid);
        if (nedata != null)
        {
            if (nedata.get(caseID) != null)
            {
                // Only this end's entry is removed. The case map stays even when it becomes empty,
                // and absent keys do nothing.
                nedata.get(caseID).remove(testtype);
            }
        }

    }

    private TELauCaseNoticeHandler lauCaseNotice = new TELauCaseNoticeHandler();

    /**
     * ELAN业务自动化测试案例发起端结束
     */
    class TELauCaseNoticeHandler implements NoticeHandler
    {
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            // Each output reports one case. Its status string is copied into the sub-data matching
            // the cached type, and an empty sub-object is created first if none exists, so later
            // status refreshes find it.
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                // A non-numeric caseID throws here and the remaining outputs of this notice are
                // not processed.
                long caseID = Long.parseLong(output.getPartValue("caseID"));
                TEElanAutoTestData testdata = TEElanAutoTestCache.getInstance().getCaseCache(neid,
                        caseID, TEElanAutoTestUtils.INITIATION_END);

                if (testdata != null)
                {
                    int type = testdata.getType();
                    String status = output.getPartValue("status");
                    // Type 1 updates latency, 2 packet loss and 3 throughput; any other type
                    // leaves the entry untouched.
                    if (type == TEElanAutoTestUtils.TEST_TYPE_DELAY)
                    {
                        TEELanLatencyData latencydata = testdata.getLatencydata();
                        if (latencydata == null)
                        {
                            latencydata = new TEELanLatencyData();
                            testdata.setLatencydata(latencydata);
                        }
                        latencydata.setStatus(status);
                    }
                    else if (type == TEElanAutoTestUtils.TEST_TYPE_PACKETLOSS)
                    {
                        TEElanPacketLossData packetlossdata = testdata.getPacketlossdata();
                        if (packetlossdata == null)
                        {
                            packetlossdata = new TEElanPacketLossData();
                            testdata.setPacketlossdata(packetlossdata);
                        }
                        packetlossdata.setStatus(status);
                    }
                    else if (type == TEElanAutoTestUtils.TEST_TYPE_THROUGHPUT)
                    {
                        TEElanThroughPutData throughputdata = testdata.getThroughputdata();
                        if (throughputdata == null)
                        {
                            throughputdata = new TEElanThroughPutData();
                            testdata.setThroughputdata(throughputdata);
                        }
                        throughputdata.setStatus(status);
                    }
                }

            }
        }

    }

    private TERefCaseNoticeHandler refCaseNotice = new TERefCaseNoticeHandler();

    /**
     * ELAN业务自动化测试反射端案例状态
     */
    class TERefCaseNoticeHandler implements NoticeHandler
    {
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                // Reflect-end entries are looked up with end 1. The status is parsed to an int and
                // stored on TEElanAutoTestData itself rather than on a per-type sub-object, so a
                // non-numeric status throws.
                long caseID = Long.parseLong(output.getPartValue("caseID"));
                // 1：反射端
                TEElanAutoTestData testdata = TEElanAutoTestCache.getInstance().getCaseCache(neid,
                        caseID, 1);
                if (testdata != null)
                {
                    String status = output.getPartValue("status");
                    testdata.setStatus(Integer.parseInt(status));
                }
            }

        }

    }

}
