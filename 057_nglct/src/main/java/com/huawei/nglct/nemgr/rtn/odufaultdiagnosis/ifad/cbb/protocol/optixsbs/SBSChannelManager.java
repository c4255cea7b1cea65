/*
 * Process-wide singleton that keeps one SBSConnection per host and port and hands out per-NE
 * channels from it. getChannel adds a pool entry under the pool lock, then opens the connection
 * under that connection's own lock if it is not yet open. A failed open is recorded so that
 * retries within TIME_OUT fail at once with CommException code 11 rather than reconnecting.
 * subscriborChanged closes and removes a connection once its subscriber count drops to zero.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.uflight.necomm.ssl.SSLIntializtionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SBSChannelManager implements SubscriborChangedListener {

    private static final Logger logger =
        LoggerFactory.getLogger(SBSChannelManager.class.getName());

    private static final int TIME_OUT = 1000;

    private static SBSChannelManager sbsPool = new SBSChannelManager();

    private Map<String, SBSConnection> pool;

    /**
     * One list shared by all pooled connections, holding those whose last open failed.
     */
    private List<SBSConnection> errorConnections = null;

    /**
     * default construction, create connection pool
     */
    private SBSChannelManager() {
        pool = new HashMap<String, SBSConnection>();
        errorConnections = new ArrayList<SBSConnection>();
    }

    public static SBSChannelManager getInstance() {
        return sbsPool;
    }

    private SBSConnection getConnectionFromPool(String host, int port) {
        String conId = host + port;
        SBSConnection connection = pool.get(conId);
        return connection;
    }

    /**
     * get channel for send or recv frame
     *
     * @param optixSBSParam param
     * @return OptixSBSChannel
     * @throws CommException exception
     * @throws SSLIntializtionException ssl exception
     * @throws IOException IOException
     */
    public OptixSBSChannel getChannel(OptixSBSParam optixSBSParam)
        throws CommException, SSLIntializtionException, IOException {

        String host = optixSBSParam.getHost();
        int port = optixSBSParam.getPort();
        int neid = optixSBSParam.getNe();

        SBSConnection connection = null;

        String id = host + port;
        synchronized (pool) {
            if (!pool.containsKey(id)) {
                connection = new SBSConnection();
                pool.put(id, connection);
            }
        }

        connection = pool.get(id);

        synchronized (connection) {
            if (connection.isOpen()) {
                return connection.getChannel(neid);
            }

            try {
                long endTime = System.currentTimeMillis();
                // A connection with no recorded failure has error time 0, so time is large and the
                // check passes. Clearing empties the list for every connection, not just this one.
                long time = endTime - connection.getErrorStartTime();
                // forget recorded failures once the last one is older than TIME_OUT
                if (time > TIME_OUT) {
                    errorConnections.clear();
                    connection.setErrorStartTime(0);
                }
                if (errorConnections.contains(connection)) {
                    // This throw is caught below and recorded again, which restarts the window.
                    // For example, after a failure at T, a retry at T+500 ms fails at once and
                    // resets the time, so a retry at T+1200 ms fails too.
                    throw new CommException(11, "FAILED_TO_CONNECT");
                }
                connection.open(optixSBSParam);
            } catch (CommException e) {
                logger.error("mml connect failure", e);
                recordErrorConnection(connection);
                throw e;
            } catch (IOException e) {
                logger.error("mml connect failure");
                recordErrorConnection(connection);
                throw e;
            } catch (SSLIntializtionException e) {
                logger.error("mml connect failure", e);
                recordErrorConnection(connection);
                throw e;
            }
        }

        return connection.getChannel(neid);
    }

    /**
     * Also stamps the failure time that getChannel compares against TIME_OUT.
     */
    private void recordErrorConnection(SBSConnection connection) {
        errorConnections.add(connection);
        connection.setErrorStartTime(System.currentTimeMillis());
    }

    /**
     * remove channel
     *
     * @param host host
     * @param port port
     * @param neid ne id
     */
    public void removeChannel(String host, int port, long neid) {
        synchronized (pool) {
            SBSConnection connection = getConnectionFromPool(host, port);
            if (null == connection) {
                return;
            }

            connection.removeChannel(neid);
        }
    }

    @Override
    public void subscriborChanged(SubscriborChangedEvent event) {
        // The event's cid is used as the pool key.
        if (event.getSubscriborSize() == 0) {
            SBSConnection c = pool.remove(event.getCid());
            if (c == null) {
                logger.error("Unexpert Event: " + "connection can't find");
            } else {
                c.close();
            }
        }
    }
}
