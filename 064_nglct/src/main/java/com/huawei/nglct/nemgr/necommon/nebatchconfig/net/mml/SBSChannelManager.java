/*
 * Process-wide pool of SBSConnection objects keyed by host and port, so every protocol instance
 * that talks to the same gateway shares one socket and gets its own per-NE channel on it.
 * getChannel and removeChannel lock the pool map. A connection leaves the pool when its dispatcher
 * reports zero remaining subscribers through subscriborChanged.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.listener.SubscriborChangedEvent;
import com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml.listener.SubscriborChangedListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;

public class SBSChannelManager implements SubscriborChangedListener {
    private static final Logger logger = TELogFactory.getNormalLogger();
    /**
     * Eagerly created singleton; every SBSDispatcher registers it as listener in its constructor.
     */
    private static SBSChannelManager sbsPool = new SBSChannelManager();

    // Socket的连接池。SBS下有效地复用socket 通道。
    private Map<String, SBSConnection> pool;

    private SBSChannelManager() {
        pool = new HashMap<String, SBSConnection>();
    }

    public static SBSChannelManager getInstance() {
        return sbsPool;
    }

    private SBSConnection getConnection(String host, int port) throws IOException, CommandLineException {
        String conId = host + port;
        SBSConnection connection = pool.get(conId);
        if (null == connection) {
            connection = new SBSConnection();
            // open runs before put, so a failed connect leaves nothing in the pool.
            connection.open(host, port);
            pool.put(conId, connection);
        }
        return connection;
    }

    // 不改变连接池
    private SBSConnection getConnectionFromPool(String host, int port) {
        String conId = host + port;
        return pool.get(conId);
    }

    public OptixSBSChannel getChannel(String host, int port, long neid) throws IOException, CommandLineException {
        // 加锁
        synchronized (pool) {
            try {
                SBSConnection connection = getConnection(host, port);
                return connection.getChannel(neid);
            }
            catch (IOException e) {
                logger.error(e.getMessage());
                throw e;
            }
        }
    }

    public void removeChannel(String host, int port, long neid) {

        // 加锁
        synchronized (pool) {
            SBSConnection connection = getConnectionFromPool(host, port);
            if (null == connection) {
                return;
            }
            connection.removeChannel(neid);
            // 当此连接上不再有订阅者时，由SubscriborChangedEvent事件触发，调用subscriborChanged()函数
            // 释放连接资源。
        }
    }

    @Override
    public void subscriborChanged(SubscriborChangedEvent event) {
        // Takes no lock itself; on the removeChannel path it already runs inside the pool lock.
        // The event's cid matches the pool key.
        if (0 == event.getSubscriborSize()) {
            // 释放连接资源
            SBSConnection connection = pool.remove(event.getCid());
            if (null == connection) {
                logger.error("Unexpert Event: connection can't find");
            }
            else {
                connection.close();
            }
        }
    }
}
