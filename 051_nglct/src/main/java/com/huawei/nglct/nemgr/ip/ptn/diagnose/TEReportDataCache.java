/*
 * Process-wide registry that maps test keys such as "PING:<neID>-<dPortIp>-<dPortMask>" to report
 * buffers. Entries are added with addCache and dropped with removeCache; the notice handlers only
 * read them through getCahce. The first getInstance call creates the singleton and registers eight
 * notice handlers with TENECommMgr, one per LDP LSP ping or traceroute event. Those handlers then
 * route each device notice into the buffer of its test. Map access is synchronized on the
 * singleton.
 */
package com.huawei.nglct.nemgr.ip.ptn.diagnose;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.model.eventinterpret.TEEventDataConstants;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.HashMap;

public class TEReportDataCache {
    /**
     * The private constructor means instances come only from getInstance, which also registers the
     * listeners.
     */
    private TEReportDataCache() {
    }

    /**
     * 缓存测试到map
     */
    private static final HashMap<String, TEIReportMgr> CACHE_MAP =
            new HashMap<String, TEIReportMgr>();

    /**
     * Created lazily on the first getInstance call.
     */
    private static TEReportDataCache instance = null;

    /**
     * 获得缓存数据
     * @param key
     * @return
     */
    public synchronized TEIReportMgr getCahce(String key)
    {
        // Returns null when no test is registered for the key, and the handlers then drop the
        // notice.
        return CACHE_MAP.get(key);
    }

    /**
     * 缓存新的测试
     * @param key
     * @param testdata
     */
    public synchronized void addCache(String key, TEIReportMgr testdata)
    {
        // Buffers must be registered here before their device events arrive, or those events are
        // dropped.
        CACHE_MAP.put(key, testdata);
    }

    /**
     * 移除缓存
     * @param key
     */
    public synchronized void removeCache(String key)
    {
        // Once removed, later events for the same key are dropped.
        CACHE_MAP.remove(key);
    }

    /**
     * 获得自身单例
     * @return
     */
    public synchronized static TEReportDataCache getInstance() {
        // getInstance is synchronized on the class, so creation and registration run only once.
        if (instance == null) {
			instance = new TEReportDataCache();
			// Registration happens before the instance is returned, so event handling is in place
			// before any cache use.
			instance.registerListener();
		}
        return instance;

    }

    /**
     * 注册事件监听
     */
    public void registerListener()
    {
        // An exception aborts the remaining registrations. The instance is still kept, so the
        // skipped events are never registered later.
        try
        {
            // Each operation is loaded by event name from QX_DES_PATH_MAIN and paired with a fresh
            // handler.
            Operation oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_PING_RSP");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspPingRespHandler());

            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_PING_OVERTIME");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspPingTimeoutHandler());

            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_PING_STATISTIC");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspPingStatHandler());

            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_NOREPLY_PING_RSP");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspPingNoReplyHandler());

            // Traceroute responses go to the handler that also adds node type, downstream LSR ID
            // and label.
            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_TRACEROUTE_RSP");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspTraceRespHandler());

            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_TRACEROUTE_OVERTIME");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspTraceTimeoutHandler());

            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_TRACEROUTE_END");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspTraceEndHandler());

            oper =
                    TECreateObjectFactory.getOperation(TEEventDataConstants.QX_DES_PATH_MAIN, "NSEVT_MPLS_LDP_LSP_NOREPLY_TRCRT_RSP");
            TENECommMgr.getInstance().registerListener(oper,
                    new TELdpLspTraceNoReplyHandler());
        }
        catch (Exception e)
        {
            // Only logged; getInstance still returns the instance.
            TELogFactory.getNormalLogger().error("TEBitTestCache registerListener error",e);
        }
    }

}
