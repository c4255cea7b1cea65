/*
 * Owns one TCP link to a remote NE gateway that several per-NE channels share. connect opens the
 * socket and sends one handshake frame. It then asks the receiver for the gateway NE id, starts
 * the receiver on its own thread, and schedules this object as a timer task that resends the
 * handshake every ten seconds. Incoming frames go from the receiver to an SBSDispatcher, which
 * routes them to the channels registered through bind. Outgoing frames from channels and from the
 * timer both pass through the synchronized writeFrame. A handshake failure on the timer thread is
 * kept in thrException and reported to channels through ocurrError.
 */
package com.huawei.nglct.nemgr.necommon.nebatchconfig.net.mml;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;

public class AsyncSBSSocket extends TimerTask {
    private static final Logger logger = TELogFactory.getNormalLogger();
    private static final int SHAKEHAND_INTERVAL = 10 * 1000;
    private static final int BLOCK_TIMEOUT = 50;
    /**
     * connect rejects this port with an IOException before any socket is opened.
     */
    private static final int SSL_PORT = 5432;
    /**
     * Connection id in host+port form; it is handed to the dispatcher, which puts it in every
     * subscriber-change event.
     */
    private final String cid;
    private ISocket socket = null;
    private OutputStream os;
    private SBSReceiver receiver;
    private SBSDispatcher dispatcher;
    private Timer shakeHandTimer = null;

    private String remoteHost = "";

    /** 该定时器的调度间隔 */
    private static final int shakeHandInterval = 10 * 1000; // 10 seconds

    private long shakeHandNE = 0; // 用于发送握手帧使用的网元号。

    private long gatewayNE = -1; // 远端网关网元的Dest，也就是本机作为客户机看到的网关网元号。

    private Exception thrException = null; // 用于ShakeHand发送时如果出现异常，保存该异常，并抛给上级调用者。当对端断开连接的时候，需要保存并向上级调用传送保存的异常信息。

    public AsyncSBSSocket(String connectionid) {
        cid = connectionid;
    }

    public void connect(String host, int port) throws IOException, CommandLineException {
        remoteHost = host;
        if (SSL_PORT != port) {
            socket = new NetSocket(host, port);
        } else {
            throw new IOException(String.format("Port %d is not supported for %s.", port, host));
        }
        InputStream istream = socket.getInputStream();
        // os is assigned under the same monitor that writeFrame holds, so the timer thread and
        // channel senders see the stream once it is set.
        synchronized (this) {
            os = socket.getOutputStream();
        }
        socket.setKeepAlive(true);
        socket.setSoLinger(false, 0);
        socket.setTcpNoDelay(true);

        // Reads on this socket give up after 50 ms instead of blocking indefinitely.
        socket.setSoTimeout(BLOCK_TIMEOUT);

        dispatcher = new SBSDispatcher(cid);
        receiver = new SBSReceiver(dispatcher);
        receiver.setInput(istream);

        // The first handshake is sent synchronously, before the receiver thread exists;
        // shakeHandNE is still 0 here unless startShakeHand changed it earlier.
        shakeHand(shakeHandNE);

        gatewayNE = receiver.fetchGateway();
        // A negative id means no valid gateway reply was obtained; in that case neither the
        // receiver thread nor the heartbeat timer is started.
        if (gatewayNE < 0) {
            String info = String.format("Remote %s:%d is NOT OptiX NE, unable to communicate.", host, port);
            logger.error(info);

            throw new CommandLineException(info);
        }

        receiver.setConnectState(true);
        Thread thread = new Thread(receiver);
        thread.setName(getClass().getName());
        thread.start();
        // The heartbeat is scheduled last; its first periodic handshake fires ten seconds after
        // this call.
        startShakeHand(shakeHandNE);
    }

    /**
     * 构造函数不负责启动定时器，而是在建立连接的时候发送握手命令并且启动握手命令的守护线程。
     */
    public void startShakeHand(long ne) {
        shakeHandNE = ne;
        // A TimerTask can be scheduled only once, so while the timer exists repeated calls only
        // update shakeHandNE.
        if (shakeHandTimer == null) {
            shakeHandTimer = new Timer();
            shakeHandTimer.schedule(this, shakeHandInterval, shakeHandInterval);
        }
    }

    public void bind(long neid, OptixSBSChannel channel) {
        dispatcher.touch(neid, channel);
    }

    public void unbind(long neid) {
        dispatcher.distouch(neid);
    }

    public void disconnect() {
        try {
            // Stopping the timer first ends further heartbeats before the receiver and socket are
            // shut down.
            if (shakeHandTimer != null) {
                shakeHandTimer.cancel();
                shakeHandTimer = null;
            }
            if (receiver != null) {
                receiver.setConnectState(false);
                receiver = null;
            }

            if ((null != socket) && !socket.isClosed()) {
                socket.close();
                socket = null;
            }
        }
        catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
    }

    /** 获取当前socket出现的异常 */
    public Exception ocurrError() {
        // After disconnect has cleared the receiver this returns null even if thrException is set;
        // otherwise a stored heartbeat error takes precedence over the receiver's own.
        if (null != receiver) {
            if (null != thrException) {
                return thrException;
            }
            return receiver.ocurException();
        }
        return null;
    }

    public void shakeHand(long ne) throws IOException {
        // The handshake frame sets only the destination NE; all other fields keep the SBSFrame
        // defaults.
        SBSFrame frame = new SBSFrame();
        frame.setDest(ne);
        try {
            writeFrame(frame);
        }
        catch (IOException e) {
            logger.error("Send shake hand command failed!", e);
            throw e;
        }
        // 闭塞特征：在网络正常的情况下，对端不回复握手帧已经被约定
        // 所以目前设定的策略，写超时的情况下不超出异常。交由shakeHand的检测、上层业务。
        catch (Exception e) {
            logger.error("Unexpect exception during send shake hand command!", e);
        }
    }

    @Override
    public void run() {
        // Runs on the timer thread every ten seconds.
        try {
            if (null == socket) {
                throw new IOException("Socket is already closed.");
            }
            shakeHand(shakeHandNE);// 间隔十秒发一次s
        }
        catch (IOException e) {
            logger.error("Communication Errors ocurr at sending shake hands frame. the exception is :"
                    + e.getMessage() + "\nthe shake hands tasktimer will be canceled. \n " + "remote host:"
                    + remoteHost, e);
            // Stored before cancelling so that later ocurrError calls report why the heartbeat
            // stopped.
            thrException = e;
            cancel(); // 该线程中止了，TimerTask就不可以再使用了，需要cancel干掉。
        }
    }

    public long getGatewayId() {
        // Returns -1 before connect has created the receiver and after disconnect.
        if (null != receiver) {
            return receiver.getGatewayNE();
        }
        return -1;
    }

    /**
     * Synchronized on this so a heartbeat frame and a channel frame never interleave their bytes
     * on the stream.
     */
    public synchronized void writeFrame(SBSFrame frame) throws IOException {
        os.write(frame.getBytes());
        os.flush();
    }
}
