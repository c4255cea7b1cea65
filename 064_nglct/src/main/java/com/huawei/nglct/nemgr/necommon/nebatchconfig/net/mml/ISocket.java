/*
 * Socket operations that AsyncSBSSocket needs, declared as an interface; the signatures match
 * java.net.Socket, so a Socket subclass satisfies the interface through the methods it inherits.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.SocketException;

public interface ISocket {
    InputStream getInputStream() throws IOException;

    OutputStream getOutputStream() throws IOException;

    void setKeepAlive(boolean on) throws IOException;

    void setSoLinger(boolean on, int linger) throws SocketException;

    void setTcpNoDelay(boolean on) throws SocketException;

    void setSoTimeout(int timeout) throws SocketException;

    boolean isClosed() throws SocketException;

    void close() throws IOException;
}
