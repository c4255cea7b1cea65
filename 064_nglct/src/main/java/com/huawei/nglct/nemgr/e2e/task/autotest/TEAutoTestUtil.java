/*
 * Turns device-side auto test notices into QAsnTMRpt events. When the singleton is first built, it
 * registers five NoticeHandler instances with TENECommMgr. Each handler parses the rows of an
 * Operation, finds the cached TEAutoTestData for the element and service, fills the shared fields
 * through fillBasicAttri, adds its own result list and sends the report. The cache must be filled
 * through addServiceCahce before notices arrive, or the notice is dropped. The long-term loss and
 * end handlers mark the service stopped, and the end handler removes it after reporting.
 */
package com.huawei.nglct.nemgr.e2e.task.autotest;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnDelayResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnDelayResultList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnLossResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnLossResultList;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMPara;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMResult;
import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnTMResultList;
import com.huawei.network.qasn.m_q_ip_8021ag_op.QAsnTMRpt;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.core.mdp.TEASN1CommMgr;
import com.huawei.nglct.core.neproxy.TEProcID;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.uflight.qxprotocol.NoticeHandler;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Map;

import org.slf4j.Logger;

/**
 * 商业级自动测试工具类 <功能详细描述>
 * 
 */
public class TEAutoTestUtil
{
    private static final Logger e2eLogger = TELogFactory.getNormalLogger();

    /**
     * Keyed by element ID, then by service index. Both levels are Hashtables, and every writer
     * below also synchronizes on the singleton, while getServcieCache reads without that lock.
     */
    private Map<Integer/* neID */, Hashtable<Long/* ServiceIndex */, TEAutoTestData/* 测试数据 */>> autotestcache = new Hashtable<Integer, Hashtable<Long, TEAutoTestData>>();

    /**
     * Created on the first call to getInstance; the constructor is private, so no other instance
     * is made.
     */
    private static TEAutoTestUtil instance = null;

	public static final int BYTE_INVALID = 0xFF;

    public static final int INT_INVALID = 0xFFFF;

    public static final long LONG_INVALID = 0xFFFFFFFFL;

    public static final int TEST_TYPE_NORMAL = 0;// 短期测试

    public static final int TEST_TYPE_LONG = 1;// 长期测试业务

    /**
     * A row's process value meaning the test has finished; handlers map it to TEST_STOP and any
     * other value to TEST_START.
     */
    public static final int PROCESS_FINISH = 100;// 完成

    /**
     * Service index used for the lookup when a notice has no rows, so such a notice matches only
     * an entry stored under -1.
     */
    public static final int INIT_VALUE = -1; // 初始值
    
    /**
     * Finish-flag values written into results and reports; TEAutoTestData starts at TEST_START.
     */
    public static final int TEST_STOP = 0;

    public static final int TEST_START = 1;

    public static final int TIME_OUT = 20;
    /**
     * Event code used for every report the handlers send, whatever the notice type.
     */
    private static final int QEVENT_ETHOAM_TMREPORT = 11536936;

    /**
     * Equals 2^32 (0xFFFFFFFF + 1), the weight getPktValue gives to the high part of a packet
     * count.
     */
    private static final double FLAG = (double)0xFFFFFFFFL + 1.0;
    
    
    /**
     * Field initializers run before the constructor body, so all five handlers exist when they are
     * registered. They are inner classes because they call the instance method fillBasicAttri on
     * this singleton.
     */
    private TEPacketLossNoticeHandler packetlossNotice = new TEPacketLossNoticeHandler();

    private TEThroughPutNoticeHandler throughputNotice = new TEThroughPutNoticeHandler();

    private TELatencyNoticeHandler latencyNotice = new TELatencyNoticeHandler();

    private TELongPacketLossNoticeHandler longpacketlossNotice = new TELongPacketLossNoticeHandler();

    private TEAutotestEndNoticeHandler autotestNotice = new TEAutotestEndNoticeHandler();
    
    /**
     * Source process ID passed with every report sent through TEASN1CommMgr.sendEvent.
     */
    public static final TEProcID E2E_PROCID = new TEProcID((char)1088, (char)0x00);
    
    /**
     * 构造方法 <功能详细描述>
     * 
     * @see [类、类#方法、类#成员]
     */
    private TEAutoTestUtil()
    {
        // Registers one listener per notice name under QX_DES_PATH_MAIN. Since the constructor
        // runs once, each handler is registered once.
        Operation oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                            "NSEVT_ETH_SRV_PACKETLOSS_RSP");
        TENECommMgr.getInstance().registerListener(oper, packetlossNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETH_SRV_THROUGHPUT_RSP");
        TENECommMgr.getInstance().registerListener(oper, throughputNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETH_SRV_LATENCY_RSP");
        TENECommMgr.getInstance().registerListener(oper, latencyNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETH_SRV_LONGTERM_PACKETLOSS_RSP");
        TENECommMgr.getInstance().registerListener(oper, longpacketlossNotice);
        oper = TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN,
                                                  "NSEVT_ETH_SRV_AUTOTEST_ENDRSP");
        TENECommMgr.getInstance().registerListener(oper, autotestNotice);
    }
    
    /**
     * 返回操作对象
     * 
     * @return TEAutoTestUtil 返回操作对象
     * @see [类、类#方法、类#成员]
     */
    public synchronized static TEAutoTestUtil getInstance()
    {
        // Synchronized so that two first callers cannot both run the constructor and register
        // every listener twice.
        if (null == instance)
        {
            instance = new TEAutoTestUtil();
        }
        return instance;
    }
    
    /**
     * 获得服务缓存，如果为空，说明此服务测试已经自动结束。 <功能详细描述>
     * 
     * @return TEAutoTestData 测试数据对象
     * @see [类、类#方法、类#成员]
     */
    public TEAutoTestData getServcieCache(int neid, long serviceIndex)
    {
        TEAutoTestData autotest = null;
        // Returns null if either level is missing. The long parameter boxes to Long, so the int
        // indices the handlers pass match keys stored as Long.
        Hashtable<Long, TEAutoTestData> nedata = autotestcache.get(neid);
        if (nedata != null)
        {
            autotest = nedata.get(serviceIndex);
        }
        return autotest;
    }
    
    /**
     * 设置业务数据为停止. <功能详细描述>
     * @see [类、类#方法、类#成员]
     */
    public synchronized void setServcieStop(int neid, long serviceIndex)
    {
        // Does nothing when the element or service is not cached. Otherwise it flips the cached
        // object's flag, so later reports built from it carry TEST_STOP.
        TEAutoTestData autotest = null;
        Hashtable<Long, TEAutoTestData> nedata = autotestcache.get(neid);
        if (nedata != null)
        {
            autotest = nedata.get(serviceIndex);
            if (autotest != null)
            {
                autotest.setiIsFinish(TEST_STOP);
            }
        }
    }
    
    /**
     * 放入聚合数据. <功能详细描述>
     * 
     * @see [类、类#方法、类#成员]
     */
    public synchronized void addServiceCahce(int neid, Long serviceIndex,
                                             TEAutoTestData testdata)
    {
        // The per-element table is created on first use, and adding the same service index again
        // replaces the earlier data. A null serviceIndex or testdata makes Hashtable.put throw
        // NullPointerException.
        Hashtable<Long, TEAutoTestData> nedata = autotestcache.get(neid);
        if (nedata == null)
        {
            nedata = new Hashtable<Long, TEAutoTestData>();
            autotestcache.put(neid, nedata);
        }
        nedata.put(serviceIndex, testdata);
    }
    
    /**
     * 移除聚合数据. <功能详细描述>
     * @see [类、类#方法、类#成员]
     */
    public synchronized void delServiceCahce(int neid, long serviceIndex)
    {
        // An unknown element or index is a no-op, and the per-element table stays even once it is
        // empty.
        Hashtable<Long, TEAutoTestData> nedata = autotestcache.get(neid);
        if (nedata != null)
        {
            nedata.remove(serviceIndex);
        }
    }
    
    /**
     * 填充基本属性 <功能详细描述>
     * 
     * @see [类、类#方法、类#成员]
     */
    private QAsnTMRpt fillBasicAttri(TEAutoTestData autotest)
    {
        // Copies only the shared fields, and callers attach the result list. getPara() must not be
        // null, because its SAP keys and service index are read directly. The session ID is the
        // same array the cache holds.
        QAsnTMRpt rpt = new QAsnTMRpt();
        rpt.iIsFinish = autotest.getiIsFinish();
        QAsnTMPara para = autotest.getPara();
        rpt.oSrcSapKey = para.oSrcSapKey;
        rpt.oSinkSapKey = para.oSinkSapKey;
        rpt.sessionID = autotest.getiSessionID();
        rpt.oSrvIndex = para.oSrvIndex;
        return rpt;
    }
    /**
     * 获取分组包的数值 <功能详细描述>
     * 
     * @return double 总值
     * @see [类、类#方法、类#成员]
     */
    private static double getPktValue(byte[] bValue)
    {
        // bValue needs at least 16 bytes, or arraycopy throws IndexOutOfBoundsException. Bytes 0–7
        // become the high part and bytes 8–15 the low part, and the result is high * FLAG + low.
        // Example: high 1 and low 5 give 4294967296 + 5 = 4294967301.
        byte[] bTmp = new byte[8];// 长整型 8位
        System.arraycopy(bValue, 0, bTmp, 0, 8);// 前一部分为高位
        long lHighValue = IOStreamConvertor.readUnSignedPositiveLong(bTmp, 0);
        double highValue = lHighValue * FLAG;
        bTmp = new byte[8];
        System.arraycopy(bValue, 8, bTmp, 0, 8);// 后8位为地位
        long lLowValue = IOStreamConvertor.readUnSignedPositiveLong(bTmp, 0);
        return highValue + lLowValue;
    }
    
    /**
     * 丢包率处理器 
     */
    class TEPacketLossNoticeHandler implements NoticeHandler
    {
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            // Every field goes through Integer.parseInt, so a non-numeric part throws
            // NumberFormatException and no report is sent. serviceIndex is overwritten on each
            // row, so the lookup and the single report use the last row's index for all rows.
            Output[] outputArr = oper.getOutput();
            int serviceIndex = INIT_VALUE;
            QAsnLossResultList list = new QAsnLossResultList();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                serviceIndex = Integer.parseInt(output.getPartValue("serviceIndex"));
                int packetlossval = Integer.parseInt(output.getPartValue("packetloss"));
                int frameSize = Integer.parseInt(output.getPartValue("framesize"));
                int throughput = Integer.parseInt(output.getPartValue("throughput"));
                int process = Integer.parseInt(output.getPartValue("process"));
                QAsnLossResult result = new QAsnLossResult();
                result.iFrameSize = frameSize;
                result.iScaleOfTMValue = throughput;
                result.iLostValue = packetlossval;
                // A per-row finish flag, separate from the report-level flag that fillBasicAttri
                // copies from the cache.
                result.iIsFinish = process == PROCESS_FINISH ? TEST_STOP : TEST_START;
                list.add(result);
            }
            TEAutoTestData autotest = TEAutoTestUtil.getInstance()
                                                    .getServcieCache(neid, serviceIndex);
            // No entry means the service was never cached or was already removed by the end
            // notice; the rows are only logged.
            if (autotest == null)
            {
                e2eLogger.info("TEPacketLossNoticeHandler.handleNotice() get autotest data failed,neID = "
                        + neid + ",serviceIndex  = " + serviceIndex);
                return;
            }
            QAsnTMRpt rpt = fillBasicAttri(autotest);
            // The report carries the loss rows as poLMResult, each with its frame size, throughput
            // scale and loss value.
            rpt.poLMResult = new QAsnLossResultList();
            rpt.poLMResult.addAll(list);
            e2eLogger.info(TEAsn1Util.getAsn1String(rpt));
            TEASN1CommMgr.sendEvent(rpt,E2E_PROCID, QEVENT_ETHOAM_TMREPORT);
        }
        
    }
    
    /**
     * 吞吐量处理器 
     */
    class TEThroughPutNoticeHandler implements NoticeHandler
    {
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            // Same flow as the packet loss handler, but rows hold the throughput itself and go
            // into poTMResult; the last row's serviceIndex picks the cache entry.
            int serviceIndex = INIT_VALUE;
            QAsnTMResultList list = new QAsnTMResultList();
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                serviceIndex = Integer.parseInt(output.getPartValue("serviceIndex"));
                int throughputval = Integer.parseInt(output.getPartValue("throughput"));
                int frameSize = Integer.parseInt(output.getPartValue("framesize"));
                int process = Integer.parseInt(output.getPartValue("process"));
                QAsnTMResult result = new QAsnTMResult();
                result.iFrameSize = frameSize;
                result.iTMValue = throughputval;
                result.iIsFinish = process == PROCESS_FINISH ? TEST_STOP : TEST_START;
                list.add(result);
            }
            TEAutoTestData autotest = TEAutoTestUtil.getInstance()
                                                    .getServcieCache(neid, serviceIndex);
            if (autotest == null)
            {
                e2eLogger.info("TEThroughPutNoticeHandler.handleNotice() get autotest data failed,neID = "
                        + neid + ",serviceIndex  = " + serviceIndex);
                return;
            }
            QAsnTMRpt rpt = fillBasicAttri(autotest);
            rpt.poTMResult = new QAsnTMResultList();
            rpt.poTMResult.addAll(list);
            e2eLogger.info(TEAsn1Util.getAsn1String(rpt));
            TEASN1CommMgr.sendEvent(rpt,E2E_PROCID, QEVENT_ETHOAM_TMREPORT);
        }
        
    }
    
    /**
     * 时延处理器
     */
    class TELatencyNoticeHandler implements NoticeHandler
    {
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            // Same flow again for latency rows, which go into poDMResult with the delay and the
            // throughput scale.
            int serviceIndex = INIT_VALUE;
            QAsnDelayResultList list = new QAsnDelayResultList();
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                serviceIndex = Integer.parseInt(output.getPartValue("serviceIndex"));
                int latencyval = Integer.parseInt(output.getPartValue("latency"));
                int frameSize = Integer.parseInt(output.getPartValue("framesize"));
                int throughput = Integer.parseInt(output.getPartValue("throughput"));
                int process = Integer.parseInt(output.getPartValue("process"));
                QAsnDelayResult result = new QAsnDelayResult();
                result.iFrameSize = frameSize;
                result.iDelayValue = latencyval;
                result.iScaleOfTMValue = throughput;
                result.iIsFinish = process == PROCESS_FINISH ? TEST_STOP : TEST_START;
                list.add(result);
            }
            TEAutoTestData autotest = TEAutoTestUtil.getInstance()
                                                    .getServcieCache(neid, serviceIndex);
            if (autotest == null)
            {
                e2eLogger.info("TEThroughPutNoticeHandler.handleNotice() get autotest data failed,neID = "
                        + neid + ",serviceIndex  = " + serviceIndex);
                return;
            }
            QAsnTMRpt rpt = fillBasicAttri(autotest);
            rpt.poDMResult = new QAsnDelayResultList();
            rpt.poDMResult.addAll(list);
            e2eLogger.info(TEAsn1Util.getAsn1String(rpt));
            TEASN1CommMgr.sendEvent(rpt,E2E_PROCID, QEVENT_ETHOAM_TMREPORT);
        }
        
    }
    
    /**
     * 长期丢包处理器 
     */
    class TELongPacketLossNoticeHandler implements NoticeHandler
    {
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            int serviceIndex = INIT_VALUE;
            QAsnLossResultList list = new QAsnLossResultList();
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                serviceIndex = Integer.parseInt(output.getPartValue("serviceIndex"));
                int frameSize = Integer.parseInt(output.getPartValue("framesize"));
                int throughput = Integer.parseInt(output.getPartValue("throughput"));
                int loss = Integer.parseInt(output.getPartValue("loss"));
                // Each count arrives as a string whose bytes go to getPktValue, so the string must
                // be at least 16 bytes long.
                double sendpkt = getPktValue(output.getPartValue("sendpkt").getBytes());
                double recpkt = getPktValue(output.getPartValue("recpkt").getBytes());
                QAsnLossResult result = new QAsnLossResult();
                result.iFrameSize = frameSize;
                result.iScaleOfTMValue = throughput;
                result.iLostValue = loss;
                // Pattern "0" prints the double as a whole number without grouping or decimals,
                // e.g. 4294967301.0 becomes "4294967301"; the text is sent as bytes.
                DecimalFormat df = new DecimalFormat("0");
                result.poSendNum = df.format(sendpkt).getBytes();
                result.poReveiveNum = df.format(recpkt).getBytes();
                // Long-term loss rows are always marked finished, whatever their progress.
                result.iIsFinish = TEST_STOP;
                list.add(result);
            }
            // Marking the entry stopped before the lookup makes fillBasicAttri copy TEST_STOP into
            // the report. The entry stays cached; only the end notice removes it.
            TEAutoTestUtil.getInstance().setServcieStop(neid, serviceIndex);
            TEAutoTestData autotest = TEAutoTestUtil.getInstance()
                                                    .getServcieCache(neid, serviceIndex);
            // A notice without rows leaves serviceIndex at -1 and an empty list, so nothing is
            // sent.
            if (autotest == null || list.isEmpty())
            {
                return;
            }
            
            QAsnTMRpt rpt = fillBasicAttri(autotest);
            rpt.poLMResult = new QAsnLossResultList();
            rpt.poLMResult.addAll(list);
            e2eLogger.info(TEAsn1Util.getAsn1String(rpt));
            TEASN1CommMgr.sendEvent(rpt,E2E_PROCID, QEVENT_ETHOAM_TMREPORT);
        }
    }
    
    /**
     * 测试执行结束处理器
     */
    class TEAutotestEndNoticeHandler implements NoticeHandler
    {
        
        /**
         * {@inheritDoc}
         */
        @Override
        public void handleNotice(int cmd, int neid, Operation oper)
        {
            Output[] outputArr = oper.getOutput();
            int len = outputArr.length;
            for (int i = 0; i < len; i++)
            {
                Output output = outputArr[i];
                // Unlike the result handlers, each row is handled on its own with its own service
                // index.
                int serviceIndex = Integer.parseInt(output.getPartValue("serviceIndex"));
                TEAutoTestUtil.getInstance().setServcieStop(neid, serviceIndex);
                TEAutoTestData autotest = TEAutoTestUtil.getInstance()
                                                        .getServcieCache(neid, serviceIndex);
                if (autotest == null)
                {
                    // Skips to the next row, so rows after an unknown service in the same notice
                    // are still processed.
                    continue;
                }
                // This report has no result list, only the shared fields, with the finish flag now
                // TEST_STOP.
                QAsnTMRpt rpt = fillBasicAttri(autotest);
                e2eLogger.info(TEAsn1Util.getAsn1String(rpt));
                TEASN1CommMgr.sendEvent(rpt,E2E_PROCID, QEVENT_ETHOAM_TMREPORT);
                // Removal comes after sending because fillBasicAttri needs the cached data. After
                // it, result notices for this service find no entry and are dropped.
                TEAutoTestUtil.getInstance().delServiceCahce(neid, serviceIndex);
            }
        }
        
    }
}
