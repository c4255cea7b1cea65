/*
 * Looks up the channel manager registered for one network-element id and opens sessions on it. The
 * constructor resolves the manager once through the TEQxCommuMgr singleton and writes this id into
 * it. Each getSession overload then builds a Session on that cached manager, and each returns null
 * when the lookup failed. close shuts down that same manager, not a single session.
 */
package com.huawei.uflight.qxprotocol.eqx;

import com.huawei.uflight.qxprotocol.TENEInfo;
import com.huawei.uflight.qxprotocol.eqx.channel.ChannelManager;
import com.huawei.uflight.qxprotocol.eqx.channel.IEQXSessionHandler;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Connection {

    final private long                  iNEID;

    /**
     * Cached at construction and never refreshed; it stays null if no communication info existed
     * for the id at that moment, and then every getSession returns null.
     */
    ChannelManager                      cm;

    private static Logger               logger   = LoggerFactory.getLogger(Connection.class);

    public Connection(long NEID) {
        iNEID = NEID;
        cm = getChannelManagerSelf(iNEID);
        if (cm != null) {
            // Stamps the shared manager with this connection's id, so it carries the id it was
            // registered under.
            cm.iNEID = iNEID;
        }
    }

    /**
     * Does a fresh lookup for any id on each call and ignores the cached cm, so it can return a
     * manager created after this Connection was built.
     */
    public ChannelManager getChannelManager(long NEID) {
        return getChannelManagerSelf(NEID);
    }

    private ChannelManager getChannelManagerSelf(long NEID) {
        TENEInfo neInfo = TEQxCommuMgr.instance().getNECommuInfo(NEID);
        // Null means the connection for that id was never created. It is logged and passed back as
        // null instead of throwing.
        if (null == neInfo) {
            logger.error("please check if qx connection is created, neid is : " + NEID);
            return null;
        }
        return neInfo.cm;
    }

    /**
     * please use getSession(short protocolType, int timeout) to get Session,
     * 
     * @param protocolType
     * @return Session
     * @throws IOException
     */
    public Session getSession(short protocolType) throws IOException {
        // Callers must check for null here, because a failed lookup is only logged and no
        // exception is raised.
        if (cm == null) {
            logger.error("ChannelManager is null, please check if qx connection is created");
            return null;
        }
        return new Session(cm, protocolType);
    }

    /**
     * 
     * @param protocolType
     * @param timeout
     *            : when timeout < 0 the driver's default timeout is used
     * @return Session
     * @throws IOException
     */
    public Session getSession(short protocolType, int timeout) throws IOException {
        logger.info("Connection, getSession protocolType is {}; timeout is {}", protocolType, timeout);
        if (cm == null) {
            logger.error("ChannelManager is null, please check if qx connection is created");
            return null;
        }
        return new Session(cm, protocolType, timeout);
    }

    /**
     * 
     * @param protocolType
     * @param timeout
     *            : when timeout < 0 the driver's default timeout is used
     * @param handler
     * @return Session
     * @throws IOException
     */
    public Session getSession(short protocolType, int timeout, IEQXSessionHandler handler) throws IOException {
        logger.info("Connection, getSession protocolType is {}; timeout is {}", protocolType, timeout);
        if (cm == null) {
            logger.error("ChannelManager is null, please check if qx connection is created");
            return null;
        }
        return new Session(cm, protocolType, timeout, handler);
    }

    /**
     * Closes the whole manager that every session on this id shares. It does nothing when the
     * lookup had failed.
     */
    public void close() throws IOException {
        if (cm != null) {
            cm.close();
        }
    }
}
