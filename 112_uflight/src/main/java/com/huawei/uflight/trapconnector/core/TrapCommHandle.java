package com.huawei.uflight.trapconnector.core;

import com.huawei.uflight.necomm.ssl.Configurator;
import com.huawei.uflight.necomm.ssl.Context;
import com.huawei.communicate.util.CommonUtil;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.uflight.trapconnector.TrapReceiverInfo;
import com.huawei.uflight.trapconnector.asn.AsnFaultTrapReceiverReload;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.Timer;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import net.quarania.fstru.FStruException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消息通道句柄<br>
 *     
 *@descr 网管通信层连接句柄
 */
public class TrapCommHandle
{
    private static Logger logger = LoggerFactory.getLogger(TrapCommHandle.class);
    
    private static final int CONNECTER_INTERVAL = 10 * 1000;
    
    private static final int HAND_INTERVAL = 30 * 1000;
    
    // the minimum interval the two handshake
    private static final int MIN_HANDSHAKE_INTERVAL = 20 * 1000;
    
    // the register timeout in ms 40s
    private static final int REGISTER_TIMEOUT = 40*1000;
    
    // minimum timeout
    static final int MIN_TIMEOUT = 1 * 1000;
    
    private static final int DEFAULT_TIMEOUT = 45 * 1000;
    
    private static final int DEFAULT_HANDSHAKE_TIMEOUT = 60 * 1000;
    
    private static final int ONE_SECOND = 1000;
    
    private static final int REGISTER_DATA_LEN = 1;
    
    /** the timeout for handshake in millisecond */
    private static int shakeHandTimeOut = DEFAULT_HANDSHAKE_TIMEOUT;
    
    private Reconnector reconnetor = new Reconnector(new Properties());
    
    /** 连接的server信息 */
    private TrapReceiverInfo trapSvrInfo = null;
    
    /** inner socket object */
    private Socket socket = null;
    
    /** InputStream of socket */
    private BufferedInputStream in = null;
    
    /** OutputStream of socket */
    private BufferedOutputStream out = null;
    
    /** storage of receivers */
    private DataAccepter dataAccepter = null;
    
    /** object receiving the data from socket */
    private CommReader reader = null;
    
    /** dispatcher for messages from socket */
    private TrapMsgDispatcher dispatcher = null;
    
    /** the timeout of sync message */
    private int timeout = DEFAULT_TIMEOUT;
    
    /** the timer object of handshake task */
    private Timer shakeTimer = null;
    
    /** the task of sending handshake command */
    private HandShakeTask shakeTask = null;
    
    /**
     * the timer object of connect task<br>
     * the task retries connecting to the server until it succeeds<br>
     */
    private Timer connectTimer = null;
    
    /** the task of reconnecting */
    private ConnectTask connectTask = null;
    
    /** the system process ID, same as sendProcID in MSG head */
    private char procID = 0;
    
    /** the ID of system process */
    private char procHandle = 0;
    
    /** state of this communication handle */
    private byte state = -3;
    
    /** prebuilt handshake message */
    private TrapMSGPacket handShakeMsg = null;
    
    /** the latest echo time of server , in ms*/
    private long lastEchoTime = 0;
    
    /** listener for the communication state events */
    private CommStateListener stateListener = null;
    
    /** flag of whether shutdown */
    private boolean closed = false;
    
    /**SSL mode flag. if it is true, use ssl mode */
    public static final String SSL_MODE_FLAG = "SSLMode";
    
    /** internal ssl path */
    public static final String INTERNAL_SSL_PATH = "internal_ssl_path";
    
    /** local ip */
    private static final String LOCAL_IP = "127.0.0.1";
    
    private static class ReconnectCloseLock
    {
    }
    
    private volatile boolean handleErrorStarted = false;
    
    private ReconnectCloseLock closeReconnectLock = new ReconnectCloseLock();
    
    
    /**
     * 连接方法<br>
     * 
     *@param connTrapSvrInfo TRAP服务端连接信息
     *@param curProcID 注册通道的进程ID
     */
    public void connect(TrapReceiverInfo connTrapSvrInfo, char curProcID)
    throws IOException
    {
        this.trapSvrInfo = connTrapSvrInfo;
        this.procID = curProcID;
        
        // schedule the connect task
        startConnect();
    }
    
    private void startConnect()
    {
        // 创建连接线程
        this.connectTimer = new Timer();
        
        // 设置任务为立即启动且间隔10秒重连
        this.connectTask = new ConnectTask(this);
        // The first attempt runs at once and then every 10 s (CONNECTER_INTERVAL) until
        // connectServer succeeds and cancels this timer.
        this.connectTimer.schedule(
                this.connectTask, 0, CONNECTER_INTERVAL);
    }
    
    /**
     * <br>
     * connect to server
     */
    final void connectServer()
    {
        // open socket
        if (!openSocket(
                this.trapSvrInfo.getCServerIP(),
                this.trapSvrInfo.getIServerLstPort()))
        {
            // A failed open leaves the timer running, so the next tick retries; nothing is
            // reported to the caller of connect.
            return;
        }
        
        // stop the connect task when connect successfully
        stopConnectTask();
        
        // openSocket has already started the reader with a null accepter on first connect, so the
        // accepter is attached afterwards here; data read before this point has no accepter.
        this.dataAccepter = new DataAccepter();
        this.reader.setAccepter(this.dataAccepter);
        
        // 启动接收消息线程
        this.dispatcher = new TrapMsgDispatcher(this, this.dataAccepter);
        // The dispatcher must exist before registerConn and the handshake send, because
        // sendAsyncMessage registers listeners on it.
        this.dispatcher.start();
        
        // set the communication state to connected
        this.state = 1;
        
        // 启动握手线程
        startHandShake();
        
        // register connection
        registerConn();
    }
    
    /**
     * create socket and streams of it
     */
    private boolean openSocket(String hostName, int hostPort)
    {
        try
        {
            StringBuilder buf = new StringBuilder();
            buf.append("Open socket with ");
            buf.append(hostName).append(':');
            buf.append(hostPort);
            logger.info(buf.toString());
            
            // With SSL on, the socket factory is built from the internal certificate path and
            // "option.xml" on every open, including each reconnect.
            if (CommonUtil.isMDPUseSSL())
            {
                String certPath = CommonUtil.getInternalSslPath();
                logger.info("SSL connect(): " + certPath);
                Context context = new Context();
                Configurator config =
                        new Configurator(certPath, "option.xml");
                context.init(config);
                SSLSocketFactory  sf =
                        (SSLSocketFactory) context.createSocketFactory();
                this.socket = sf.createSocket(hostName, hostPort);
                if (this.socket instanceof SSLSocket)
                {
                    // Re-applies the socket's own enabled suites, so the set in use is whatever
                    // the context enabled.
                    String[] supported =
                            ((SSLSocket) this.socket).getEnabledCipherSuites();
                    ((SSLSocket) this.socket).setEnabledCipherSuites(supported);
                }
            }
            else
            {
                this.socket = new Socket(hostName, hostPort);
            }
            // Nagle is turned off so small handshake and register packets leave at once instead of
            // being held back for coalescing.
            this.socket.setTcpNoDelay(true);
        }
        catch (Exception ioe)
        {
            // Any failure here, including the SSL setup, counts as a failed connect, and the
            // caller retries later.
            logException(ioe);
            return false;
        }
        
        // get the input/output streams
        try
        {
            this.out = new BufferedOutputStream(this.socket.getOutputStream());
            this.in = new BufferedInputStream(this.socket.getInputStream());
        }
        catch (Exception e)
        {
            logException(e);
            
            // close output stream
            try
            {
                // The input stream is the step that can fail after out was set, so only out and
                // the socket need releasing; in is left as it was.
                if (null != this.out)
                {
                    this.out.close();
                    this.out = null;
                }
            }
            catch (Exception e1)
            {
                logException(e1);
            }
            
            // close socket
            try
            {
                this.socket.close();
                this.socket = null;
            }
            catch (Exception e2)
            {
                logException(e2);
            }
            return false;
        }
        
        // 关闭接收Comm消息线程
        if (null != this.reader)
        {
            // Any reader from a previous socket is stopped before a new one is bound to the new
            // input stream, so two readers never share a connection.
            this.reader.close();
        }
        
        // 创建接收消息线程
        this.reader = new CommReader(
                this,
                this.in,
                this.dataAccepter);
        this.reader.start();
        return true;
    }

    /**
     * regist trapconnector to node.
     */
    private void registerConn()
    {
        // create MSG head
        TrapMSGHead head = new TrapMSGHead();
        
        // initialize the head
        head.setContentLen(REGISTER_DATA_LEN);
        // The register packet carries a one-byte zero body (REGISTER_DATA_LEN) and addresses
        // receiver process 10000 with command code 4.
        head.setSendProcID((int) this.procID);
        head.setRecvProcID(10000);
        head.setPriority(1);
        head.setCmdCode(4);
        head.setMsgType(5);
        head.setTrapRecvID(1);
        head.setSendIP(0);
        head.setMsgID(MsgIDGenerator.generate());
        
        // 创建消息
        byte[] data = new byte[REGISTER_DATA_LEN];
        TrapMSGPacket msg = new TrapMSGPacket(head, data);
        
        // Registration is fire-and-forget with no listener, so REGISTER_TIMEOUT is never applied
        // and a failure is only logged.
        try
        {
            // send the register message to server
            this.sendAsyncMessage(msg, null, REGISTER_TIMEOUT);
        }
        catch (IOException e)
        {
            logger.error("regist trap connector fail.");
        }
    }

    /**
     * schedule the task of health monitor.
     *
     */
    private void startHandShake()
    {
        // set the time parameters
        this.shakeTimer = new Timer();
        
        // 设置任务为间隔30秒启动
        this.shakeTask = new HandShakeTask(this);
        // The first handshake fires one interval (30 s) after connect, not at once, so
        // registration goes out first.
        this.shakeTimer.schedule(
                this.shakeTask, HAND_INTERVAL, HAND_INTERVAL);
    }
    
    /**
     * 通知后台重载NBC
     * @param condition conditon
     * @return 成功：0
     */
    public int notifyReloadNBC(String condition)
    {
        // create request
        TrapMSGHead head = new TrapMSGHead();
        
        // 业务参数
        head.setSendProcID(this.procID);
        head.setRecvProcID(10000);
        head.setPriority(1);
        head.setCmdCode(20);
        head.setMsgType(1);
        head.setTrapRecvID(1);
        head.setSendIP(0);
        head.setMsgID(MsgIDGenerator.generate());
        
        // create request and reply
        final AsnFaultTrapReceiverReload req = new AsnFaultTrapReceiverReload();
        // Throws NullPointerException if condition is null; that happens before the try block, so
        // it reaches the caller.
        req.condition = condition.getBytes(StandardCharsets.UTF_8);
        AsnFaultTrapReceiverReload rsp = new AsnFaultTrapReceiverReload();
        int ret = 0;
        
        // 发送消息
        try
        {
            byte[] data = AsnCoder.serialize(req);
            head.setContentLen(data.length);
            TrapMSGPacket msgReq = new TrapMSGPacket(head, data);
            
            // 创建同步对象
            MSGSyncReceiver recv = new MSGSyncReceiver();
            
            // Sends and blocks until the dispatcher notifies recv; a non-zero flag is returned as
            // the error code.
            ret = this.sendSyncMessage(msgReq, recv, DEFAULT_TIMEOUT);
            
            if (0 != ret)
            {
                logger.error("[notifyReloadBC] sendSyncMessage failure, ret = " + ret);
                return ret;
            }
            
            TrapMSGPacket msgRsp = recv.getResult();
            
            // 解析应答
            if (null != msgRsp)
            {
                if (AsnCoder.deserialize(msgRsp.toByte(), rsp))
                {
                    // The reply's error code becomes the return value, so 0 means the server
                    // accepted the reload.
                    ret = rsp.errorCode.lError.intValue();
                }
                else
                {
                    // -3 is the same code used for a lost connection and for a wait failure in
                    // sendSyncMessage.
                    ret = -3;
                    logger.error("[notifyReloadBC] rsp is null, ret = " + ret);
                }
            }
            else
            {
                ret = -3;
                logger.error("[notifyReloadBC] msgRsp is null, ret = " + ret);
            }
        }
        catch (FStruException e1)
        {
            // On an exception, ret keeps its last value, which is still 0 if the failure was in
            // serialising, so the caller sees success.
            logger.error("[notifyReloadBC] catch a FStruException.", e1);
        }
        catch (Exception e2)
        {
            logger.error("[notifyReloadBC] catch a exception.", e2);
        }
        
        return ret;
    }
    
    /**
     * send asynchronous message<br>
     *
     *@param packetExt the packet of MSG
     *@param listener the listener of the return message
     *@param times the timeout of the asynchronous message
     *@throws IOException will be throw while the socket has exception 
     */
    private synchronized void
    sendAsyncMessage(TrapMSGPacket packetExt, MSGListener listener, int times)
    throws IOException
    {
        // the state of this communication handle have to been connected
        if (state != 1)
        {
            // Rejects any send unless connected (state 1), including the states -3 (error or
            // initial) and 2 (closed).
            logger.error("CommState is abnormal, state=" + state);
            throw new IOException();
        }
        
        // check parameters
        if (null == packetExt)
        {
            throw new IllegalArgumentException("MSGPacketExt is null.");
        }
        
        // Get message ID if response message is needed
        int msgID = packetExt.getMheader().getMsgID();
        
        // 将当前消息加入监听队列
        if (listener != null)
        {
            // The listener is registered before the bytes are written so a fast reply cannot
            // arrive ahead of its receiver.
            dispatcher.addMessageReceiver(
                    msgID,
                    listener,
                    packetExt.getCmdCode(),
                    times);
        }
        
        // 在Socket中发送消息
        logTrace("To socket：", packetExt.getMheader());
        // Runs under the handle's monitor, so packets from different threads are never interleaved
        // on the stream.
        out.write(packetExt.toByte());
        out.flush();
    }
    
    /**
     * 同步消息发送<br>
     *@param msg 待发送的消息内容
     *@param recv 监听接口
     *@param times 发送超时时间
     *@return 0:尝试发送成功 <br>
     *其他:尝试发送失败<br>
     */
    private int sendSyncMessage(
           TrapMSGPacket msg, MSGSyncReceiver recv, int times)
    throws IllegalArgumentException
    {
        // check parameters
        if (null == recv)
        {
            // recv is required because the caller blocks on its monitor until the dispatcher
            // notifies it.
            throw new IllegalArgumentException("MSGSyncReceiver is null.");
        }
        
        // 同步等待返回消息
        synchronized (recv)
        {
            try
            {
                // 异步发送
                this.sendAsyncMessage(msg, recv, times);
                
                // 设置初始的消息等待状态
                recv.setFlag(2);
                
                // 等待一次通知
                boolean result = true;
                while (result)
                {
                    // Waits without a timeout; the wake-up is expected from the dispatcher, either
                    // when the reply arrives or when the message times out. The loop ends after
                    // the first wake-up, so a spurious wake-up returns whatever flag is current.
                    recv.wait();
                    result= false;
                }
            }
            catch (Exception ex)
            {
                logException(ex);
                // The receiver is always removed by msgID, on success and on error, so a late
                // reply finds no listener.
                this.dispatcher.removeReceiver(msg.getMheader().getMsgID());
                return -3;
            }
            
            this.dispatcher.removeReceiver(msg.getMheader().getMsgID());
        }
        return recv.getFlag();
    }

    /**
     * send the handshake messages to server
     */
    final void handshake()
    {
        // The handshake packet is built once and reused, so every handshake carries the same
        // msgID.
        if (null == this.handShakeMsg)
        {
            // create MSG head
            TrapMSGHead head = new TrapMSGHead();
            
            // initialize the head
            head.setContentLen(REGISTER_DATA_LEN);
            head.setSendProcID((int) this.procID);
            head.setRecvProcID(10000);
            head.setPriority(1);
            head.setCmdCode(3);
            head.setMsgType(4);
            head.setTrapRecvID(this.trapSvrInfo.getIServerID());
            head.setSendIP(0);
            head.setMsgID(MsgIDGenerator.generate());
            
            // 创建消息
            byte[] data = new byte[REGISTER_DATA_LEN];
            this.handShakeMsg = new TrapMSGPacket(head, data);
        }
        
        long curTime = System.currentTimeMillis();
        long subTime = curTime - this.lastEchoTime;
        
        // if not first time and in valid interval, not to send again.
        if (0 != this.lastEchoTime
                && (subTime <= MIN_HANDSHAKE_INTERVAL
                    || subTime > shakeHandTimeOut))
        {
            if (subTime > shakeHandTimeOut)
            {
                logger.error("send shakehand command to server timeout! subTime = {}",
                        subTime);
                handleError();
            }
            return;
        }
        else if (0 == this.lastEchoTime)
        {
            // The first call only starts the clock, so the timeout is measured from the first
            // handshake and not from the epoch.
            this.lastEchoTime = System.currentTimeMillis();
        }
        
        // send the handshake message to server
        try
        {
            sendAsyncMessage(this.handShakeMsg, null, timeout);
        }
        catch (IOException e)
        {
            logger.error("Failed to send shakehand command to server!");
            handleError();
        }
    }
    
    final void refresh()
    {
        // This is called when the server echoes, and after a reconnect, to reset the handshake
        // timeout window.
        this.lastEchoTime = System.currentTimeMillis();
    }
    
    /**
     * deal with the socket error<br>
     * 1.the data sent failed/data received failed.
     * 2.the communication failed
     */
    protected void handleError()
    {
        // The volatile flag is checked and then set without a lock, so two threads can both pass;
        // it only filters out most repeat calls.
        if (this.handleErrorStarted)
        {
            logger.info("come in handleError, but another thread already start a handleError, here just return.");
            return;
        }
        else
        {
            this.handleErrorStarted = true;
        }
        
        logger.info("come in handleError, procID = " + ((int) this.procID));
        // Marks the handle as not connected, so sends fail fast while reconnecting.
        this.state = -3;
        
        // notify the dispatcher cancel all asynchronous messages
        if (null != this.dispatcher)
        {
            // Releases pending waiters first, so blocked sync callers are not left waiting on the
            // dead socket.
            this.dispatcher.cancelReceivers();
        }
        
        // reconnect, if failed, close current connection
        if (!this.reconnetor.reconnect(this))
        {
            logger.error("Recconnect failed in handleError.");
            close();
        }
        else
        {
            logger.info("Reconnect success!");
        }
        
        // Cleared even after close(), so a later error will run this again.
        this.handleErrorStarted = false;
    }
    
    /**
     * reconnect with server<br>
     *@return true:重连成功 false:重连失败
     */
    protected boolean reconnect()
    {
        // if this handle has been closed , it will not to reconnect
        synchronized (this.closeReconnectLock)
        {
            // Checked under the lock so that a close racing with reconnect stops the reconnect
            // before the socket is touched.
            if (this.closed)
            {
                return false;
            }
        }
        
        // stop handshake
        stopHandShake();
        
        // close socket info
        closeSocket();
        
        // Open and state change happen under the same lock as close(), so close cannot run between
        // them and leave a live socket on a closed handle.
        synchronized (this.closeReconnectLock)
        {
            // Here isClosed reads state == 2, not the closed flag.
            if (this.isClosed())
            {
                return false;
            }
            
            // open socket
            boolean succ = openSocket(
                    this.trapSvrInfo.getCServerIP(),
                    this.trapSvrInfo.getIServerLstPort());
            
            if (!succ)
            {
                return false;
            }
            
            // set connected state
            this.state = 1;
        }
        
        // 启动握手线程
        startHandShake();
        
        // register connection
        registerConn();
        
        // refresh the connect time
        refresh();
        return true;
    }
    
    /**
     * close current communication handle.
     */
    public void close()
    {
        synchronized (this.closeReconnectLock)
        {
            // mark this commhandle has been closed
            this.closed = true;
            
            // socket has been closed
            if (this.state == 2)
            {
                logger.info("CommHandle had been closed");
                return;
            }
            
            // mark the state as closed
            this.state = 2;
            
            // stop reconnect task
            stopConnectTask();
            
            // stop handshake task
            stopHandShake();
            
            // close socket
            closeSocket();
            
            // stop dispatcher
            if (null != this.dispatcher)
            {
                this.dispatcher.close();
            }
            
            // close accepter
            if (null != this.dataAccepter)
            {
                this.dataAccepter.close();
            }
            
            // reset MsgIDGenerator
            MsgIDGenerator.reset();
        }
    }
    
    /**
     * 消息通道句柄是否被关闭
     *@return true:被关闭 false:未被关闭
     */
    public boolean isClosed()
    {
        return this.state == 2;
    }
    
    private void stopConnectTask()
    {
        // Both task and timer are cleared together, so either being null means already stopped.
        if (this.connectTask == null
                || this.connectTimer == null)
        {
            return;
        }
        this.connectTask.cancel();
        this.connectTimer.cancel();

        // 主动的断开循环引用，避免内存泄漏
        this.connectTask.comm = null;
        this.connectTask = null;
        this.connectTimer = null;
    }
    
    private void stopHandShake()
    {
        if (this.shakeTask == null
                || this.shakeTimer == null)
        {
            return;
        }
        
        // stop handshake timertask
        this.shakeTask.cancel();
        this.shakeTimer.cancel();
        
        // 主动的断开循环引用，避免内存泄漏
        this.shakeTask.comm = null;
        this.shakeTask = null;
        this.shakeTimer = null;
    }
    
    /**
     * close socket object<br>
     */
    private void closeSocket()
    {
        // The reader is stopped before the socket is closed; closing the socket unblocks any read
        // still in progress.
        if (this.reader != null)
        {
            this.reader.close();
            this.reader = null;
        }
        
        if (this.socket != null)
        {
            try
            {
                // Shuts down each half separately so one failure does not stop the other, or the
                // close below.
                this.socket.shutdownInput();
            }
            catch (IOException | UnsupportedOperationException ex)
            {
                logger.error(ex.getMessage());
            }
            
            try
            {
                this.socket.shutdownOutput();
            }
            catch (IOException | UnsupportedOperationException ex)
            {
                logger.error(ex.getMessage());
            }
        }
        
        // close socket
        if (this.socket != null)
        {
            try
            {
                this.socket.close();
            }
            catch (IOException ex)
            {
                logger.error(ex.getMessage());
            }
            this.socket = null;
        }
    }
    
    /**
     * cancel asynchronous message receiver by ID
     *@param msgID the ID of message
     */
    protected void cancelAsyncMessage(int msgID)
    {
        // remove the listener in dispatcher
        this.dispatcher.removeReceiver(msgID);
        
        // remove the message item in timeout queue of dispatcher
        this.dispatcher.removeTimeoutItem(msgID);
    }
    
    /**
     * cancel asynchronous message receiver by listener
     *@param listener 异步消息监听接口
     */
    protected void cancelAsyncMessage(MSGListener listener)
    {
        if (null == listener)
        {
            throw new IllegalArgumentException("listener is null.");
        }
        
        this.dispatcher.removeReceiver(listener);
        logger.info("CommHandle cancelAsyncMessage, listener:" + listener);
    }
    
    /**
     * set the timeout of message receiving
     *@param time 消息满足通信超时时间, 单位毫秒
     *@return true:设置成功 false:设置失败 <br>
     */
    public boolean setTimeout(int time)
    {
        // Values below MIN_TIMEOUT (1000 ms) are rejected and the old timeout is kept.
        if(time >= MIN_TIMEOUT)
        {
            this.timeout = time;
        }
        else
        {
            logger.info("Set timeout failed(time<"+MIN_TIMEOUT+"): time="+time);
            return false;
        }
        return true;
    }
    
    /**
     * set timeout for handshake in seconds.
     *@param timeout in seconds
     */
    public static void setShakeHandTimeout(int timeout)
    {
        // Seconds are converted to milliseconds; this is static, so it applies to all handles. For
        // example, setShakeHandTimeout(60) gives 60000 ms. There is no lower bound, so 0 or a
        // negative value makes every handshake after the first one time out.
        shakeHandTimeOut = timeout * ONE_SECOND;
    }
    
    /**
     * 通道状态变化时，所有监听器都会接收到通知
     *@param event 通道状态事件
     */
    public void stateChanged(CommStateEvent event)
    {
        if (stateListener != null)
        {
            stateListener.stateChanged(event);
        }
    }
    
    // 内部方法（以下）
    
    /**
     * @return TrapMsgDispatcher
     */
    final TrapMsgDispatcher getMsgDispatcher()
    {
        return this.dispatcher;
    }
    
    /**
     * @param msg String
     * @param mHead TrapMSGHead
     */
    static void logTrace(String msg, TrapMSGHead mHead)
    {
        StringBuilder buf = new StringBuilder();
        buf.append(msg).append(mHead.toString());
        logger.info(buf.toString());
    }
    
    private static void logException(Exception ex)
    {
        logger.warn("exception", ex);
    }
    
    /**
     * @param msg  String
     * @param packetExt  TrapMSGPacket
     */
    static void logTrace(String msg, TrapMSGPacket packetExt)
    {
        StringBuilder buf = new StringBuilder();
        buf.append(msg).append(packetExt.toString());
        logger.info(buf.toString());
    }
    
    /**
     * @param msg String
     * @param cmdCode int
     * @param msgID  int
     */
    static void logTrace(String msg, int cmdCode, int msgID)
    {
        StringBuilder buf = new StringBuilder();
        buf.append(msg);
        buf.append(" cmdCode=").append(cmdCode);
        buf.append(", cmdHandle=").append(msgID);
        logger.info(buf.toString());
    }
    
    /**
     * @param msg String
     * @param packet TrapMSGPacket
     */
    static void logErrCode(String msg, TrapMSGPacket packet)
    {
        StringBuilder buf = new StringBuilder();
        buf.append(msg).append(packet.toString());
        logger.info(buf.toString());
    }
    
    // get/set methods
    public int getTimeout()
    {
        return this.timeout;
    }
    
    public char getProcID()
    {
        return this.procID;
    }

    public char getProcHandle()
    {
        return this.procHandle;
    }
    
    public void setStateListener(CommStateListener stateListener)
    {
        this.stateListener = stateListener;
    }
}
