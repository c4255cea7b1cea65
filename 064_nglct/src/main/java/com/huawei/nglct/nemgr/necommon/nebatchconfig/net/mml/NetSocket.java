/*
 * Plain TCP socket that meets ISocket entirely through inherited java.net.Socket methods; the
 * constructor connects immediately.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;

public class NetSocket extends Socket implements ISocket {

    public NetSocket(String host, int port) throws UnknownHostException, IOException {
        super(host, port);
    }
}
