package com.huawei.uflight.necomm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * TP4Connector for OSI (TP4 over CLNP) connections. This build has no OSI transport stack, so
 * open() refuses every address and connect() reports a failure; NEs must be reached over TCP or
 * SSL.
 */
class TETP4Connector implements TEConnector {
    private static Logger logger = LoggerFactory.getLogger(TETP4Connector.class);

    private String name = null;

    @Override
    public int open(TECommInfo info) {
        name = "TP4Conn[" + info.getAddress() + "]";
        logger.error("{}: no OSI transport stack is available, TP4Connector open failed.", name);
        return -1;
    }

    @Override
    public int connect(int timeout) {
        logger.error("{}: no OSI transport stack is available, connect failed.", name);
        return 1;
    }

    @Override
    public int close() {
        return 0;
    }

    @Override
    public int sendN(byte[] b, int offset, int length) {
        logger.error("{} is not connected, sendN() failed.", name);
        return -1;
    }

    @Override
    public int recvN(byte[] b, int offset, int length) {
        logger.error("{} is not connected, recvN() failed.", name);
        return -1;
    }

    @Override
    public int available() {
        return -1;
    }

    @Override
    public String toString() {
        return name;
    }
}
