/*
 * Opens a socket to the host and port in the parameters and keeps one reusable socket per
 * connection, identified by host followed by port. Callers must open before asking for channels;
 * getChannel builds a channel for an NE id and binds it to the socket, and removeChannel unbinds
 * it. close marks the connection closed and drops the socket, so the next open builds a fresh one.
 * The error start time is only stored here for callers to read back.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

import com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.exception.CommException;
import com.huawei.uflight.necomm.ssl.SSLIntializtionException;

import java.io.IOException;

/**
 * 
 * 封装socket，维护连接
 * 
 */
public class SBSConnection
{
    private boolean isOpen;

    private String cid;

    private boolean isRealse;

    private AsyncSBSSocket socket;

    /**
     * 记录连接异常时间
     */
    private long errorStartTime = 0L;

    public String open(OptixSBSParam optixSBSParam) throws IOException, CommException, SSLIntializtionException
    {
        int port = optixSBSParam.getPort();
        String host = optixSBSParam.getHost();
        if (null == host || port < 0)
        {
            throw new CommException(port, host);
        }
        cid = host + port;
        // The socket is reused across repeated opens unless close has cleared it.
        if (null == socket)
        {
            socket = new AsyncSBSSocket(cid);
        }
        socket.connect(optixSBSParam);
        isOpen = true;
        return cid;
    }

    public boolean isOpen()
    {
        return isOpen;
    }

    public boolean canRealse()
    {
        return isRealse;
    }

    public OptixSBSChannel getChannel(long neid)
    {
        if (socket == null)
        {
            return null;
        }
        else
        {
            // Each call builds a new channel object; the null branch covers use before open or
            // after close.
            OptixSBSChannel channel = new OptixSBSChannel(socket, neid);
            socket.bind(neid, channel);
            return channel;
        }
    }

    public void removeChannel(long neid)
    {
        if (null != socket)
        {
            socket.unbind(neid);
        }
    }

    public void close()
    {
        isOpen = false;
        if (socket != null)
        {
            socket.disconnect();
        }
        // Clearing the reference makes the next open create a new socket instead of reconnecting
        // the old one.
        socket = null;
    }

    public void setErrorStartTime(long time)
    {
        this.errorStartTime = time;
    }

    public long getErrorStartTime()
    {
        return errorStartTime;
    }
}
