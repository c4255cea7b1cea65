package com.huawei.uflight.necomm;

import java.io.IOException;

/**
 * A physical connection to an NE (TCP, TP4 or SSL over TCP), driven by one TEIOHandler.
 * open() only checks and keeps the address; connect() makes the link.
 */
public interface TEConnector {
    /**
     * Takes the address and port from info.
     *
     * @return 0 if the address is usable, -1 if not
     */
    int open(TECommInfo info);

    /**
     * @param timeout connect timeout in milliseconds
     * @return 0 if connected, otherwise not connected
     */
    int connect(int timeout);

    /**
     * @return 0 if closed, -1 if closing failed
     */
    int close();

    /**
     * @return the number of bytes sent, -1 on error
     */
    int sendN(byte[] b, int offset, int length);

    /**
     * @return the number of bytes read, 0 on read timeout, -1 on error or end of stream
     */
    int recvN(byte[] b, int offset, int length);

    /**
     * @return the number of bytes that can be read without blocking, -1 if closed
     */
    int available() throws IOException;
}
