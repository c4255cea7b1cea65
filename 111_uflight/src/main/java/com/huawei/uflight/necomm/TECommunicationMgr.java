package com.huawei.uflight.necomm;

import com.huawei.uflight.necomm.ssl.IInventoryCertificateList;
import com.huawei.uflight.necomm.util.NECommAdapter;
import com.huawei.uflight.qxprotocol.qx5adapter.TEQxCommuMgr;

import com.fazecast.jSerialComm.SerialPort;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * Communication Module manager: keeps the IO handlers of TCP, TP4, SSL and UDP
 * connections and drives them with input and output threads.
 * 
 */
public final class TECommunicationMgr {
    static final Logger LOGGER = LoggerFactory.getLogger(TECommunicationMgr.class);
    
    // singleton instance for this class
    private static volatile TECommunicationMgr instanceObj;
    
    // number of short sleeps of Input or Output threads before a long one
    private final static int RETRY_HANDLER = 3;
    
    // minimum of InputThread number
    private final static int INPUT_THREAD_MIN = 1;
    
    // minimum of OutputThread number
    private final static int OUTPUT_THREAD_MIN = 1;
    
    // maximum of InputThread number
    private final static int INPUT_THREAD_MAX = 300;
    
    // maximum of OutputThread number
    private final static int OUTPUT_THREAD_MAX = 32;
    
    /**
     * The short poll sleep, in milliseconds.
     */
    private final static long SLEEP_TIME1 = 10L;
    
    /**
     * The long poll sleep, in milliseconds, used after RETRY_HANDLER short ones.
     */
    private final static long SLEEP_TIME2 = 50L;

    // IOHandlers of all connections, keyed by communication info
    private Map<TECommInfo, TEIOHandler> ioHandlerMap;

    /**
     * The polling order for the IO threads. With a non-forced close, a handler can stay in this
     * list after it has been removed from ioHandlerMap.
     */
    private List<TEIOHandler> ioHandlerList;

    // guards ioHandlerMap and ioHandlerList
    private final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    private final Lock readLock = readWriteLock.readLock();

    private final Lock writeLock = readWriteLock.writeLock();

    /**
     * Signalled when the handler list becomes non-empty; input threads wait on it while no
     * handlers exist.
     */
    private final Condition emptyCondition = writeLock.newCondition();

    /**
     * The round-robin cursors for input and output polling; each is reset to 0 when it passes the
     * end of the list.
     */
    private int inputNextIOHandler;

    private int outputNextIOHandler;

    // true until initialization completes and again once close() starts
    private volatile boolean closedFlag = true;

    private String certPath;

    private String optionFileName = "option.xml";

    private IInventoryCertificateList inventoryCertificateList;

    // number of InputThread
    private int inputThreadNum = TECommUtils.parseString2Int(TECommUtils.getSysProperty("inputThreadNum"), 32);

    // number of OutputThread
    private int outputThreadNum = TECommUtils.parseString2Int(TECommUtils.getSysProperty("outputThreadNum"), 2);

    // default timeout used by connect()
    private final int connectTimeout;

    /**
     * The limit on connections read from the maxConnectCount property.
     */
    private final int maxConnectCount;

    // receiving threads, each one polls the IOHandlers in turn
    private final InputThread[] inputThreads;

    // sending threads
    private final OutputThread[] outputThreads;

    // thread pool running connect tasks asynchronously
    private final TEThreadPool connectThreadPool;

    private final Timer timer;

    // UDPHandler map
    private final Map<TEUDPCommInfo, TEUDPHandler> udpHandlerMap;

    // singleton interface construct method,cannot be invoked externally
    private TECommunicationMgr() {
        
        // The configured input thread count is passed with its bounds of 1 and 300. The output
        // count on the next line uses bounds of 1 and 32.
        inputThreadNum = TECommUtils.getPropValue(inputThreadNum, INPUT_THREAD_MIN, INPUT_THREAD_MAX);
        outputThreadNum = TECommUtils.getPropValue(outputThreadNum, OUTPUT_THREAD_MIN, OUTPUT_THREAD_MAX);
        
        // In integrated mode there is always exactly one output thread, whatever was configured.
        if (NECommAdapter.isIntegratedMode()) {
            outputThreadNum = 1;
        }
        
        connectTimeout = TECommUtils.parseString2Int(TECommUtils.getSysProperty("connectTimeout"), 10);

        // With no system property set, the default is -1.
        maxConnectCount = TECommUtils.parseString2Int(TECommUtils.getSysProperty("maxConnectCount"), -1);

        ioHandlerMap = new HashMap<TECommInfo, TEIOHandler>();

        ioHandlerList = new ArrayList<TEIOHandler>();

        inputThreads = new InputThread[inputThreadNum];

        outputThreads = new OutputThread[outputThreadNum];

        timer = new Timer();
        
        connectThreadPool = new TEThreadPool("connectThreadPool", TECommUtils.parseString2Int(TECommUtils.getSysProperty("connectThreadNum"), 3));
        udpHandlerMap = new HashMap<TEUDPCommInfo, TEUDPHandler>();

        // The flag is cleared before the threads start, so their first poll can return a handler.
        closedFlag = false;
        extraInit();
        LOGGER.info("TECommunicationMgr initialized with {} input threads and {} output threads.", inputThreadNum, outputThreadNum);
    }
    
    private void extraInit() {
        for (int i = 0; i < inputThreadNum; i++) {
            inputThreads[i] = new InputThread();
            inputThreads[i].setName("inputThread" + i);
            inputThreads[i].start();
        }

        for (int i = 0; i < outputThreadNum; i++) {
            outputThreads[i] = new OutputThread();
            outputThreads[i].setName("outputThread" + i);
            outputThreads[i].start();
        }
    }

    /**
     * create singleton instance
     * 
     * @Title: instance
     * @return TECommunicationMgr
     */
    public static TECommunicationMgr instance() {
        // check instanceObj before locking to improve singleton efficiency
        if (instanceObj == null) {
            synchronized (TECommunicationMgr.class) {
                // check instanceObj once an again to avoid repeate creation
                if (instanceObj == null) {
                    // instanceObj is volatile, so other threads that pass the unlocked first check
                    // see a fully constructed object.
                    instanceObj = new TECommunicationMgr();
                }
            }
        }
        return instanceObj;
    }

    Timer getTimer() {
        return timer;
    }

    int getConnectTimeout() {
        return connectTimeout;
    }

    int getMaxConnectCount() {
        return maxConnectCount;
    }

    void runTask(final Runnable task) {
        connectThreadPool.runTask(task);
    }

    /**
     * close and clean up all resources
     * 
     * @Title: close
     * @return void
     */
    public void close() {
        LOGGER.debug("closing TECommunicationMgr...");
        // The flag is set first, so inputNextHandler and outputNextHandler return null from this
        // point on and the IO threads stop picking up handlers that are about to be closed.
        closedFlag = true;

        connectThreadPool.clear();

        for (int i = 0; i < inputThreadNum; i++) {
            inputThreads[i].stopRequest();
        }

        for (int i = 0; i < outputThreadNum; i++) {
            outputThreads[i].stopRequest();
        }

        // protect the map and list
        writeLock.lock();
        try {
            int size = ioHandlerList.size();

            for (int i = 0; i < size; i++) {
                TEIOHandler handler = ioHandlerList.get(i);
                // Handlers are force-closed while the write lock is held, so no connect or close
                // can touch the map or list until both are cleared.
                handler.close(true);
            }

            ioHandlerMap.clear();
            ioHandlerList.clear();
            emptyCondition.signalAll();
        } finally {
            writeLock.unlock();
        }

        synchronized (udpHandlerMap) {
            for (TEUDPHandler handler : udpHandlerMap.values()) {
                handler.close();
            }

            udpHandlerMap.clear();
        }

        timer.cancel();

        // The instance is cleared under the same class lock used by instance(), so a later call to
        // instance() builds a fresh manager with new threads.
        synchronized (TECommunicationMgr.class) {
            setInstanceObj(null);
        }

        LOGGER.debug("TECommunicationMgr closed.");
    }
  
    /**
     * close the connection specified by commInfo
     * 
     * @Title: close
     * @param commInfo
     *            commInfo is a pojo which describe comminfo infomation
     * @return void
     */
    public void close(final TEUDPCommInfo commInfo) {
        TEUDPHandler handler = null;

        synchronized (udpHandlerMap) {
            handler = udpHandlerMap.remove(commInfo);
        }

        if (null != handler) {
            handler.close();
        } else {
            LOGGER.error("close {} failed: handler not found", commInfo);
        }
    }

    /**
     * close the connection specified by commInfo
     * 
     * @Title: close
     * @param commInfo
     *            commInfo is a pojo which describe comminfo infomation
     * @param forceClose
     *            whether to close immediately
     * @return 1 if other connection objects still use the connection;
     *         -1 if the connection is not found; otherwise the result of
     *         closing the handler
     */
    public int close(final TECommInfo commInfo, final TECommConnection conObj, final boolean forceClose) {

        TEIOHandler handler = null;

        writeLock.lock();

        try {
            handler = ioHandlerMap.get(commInfo);

            if (null == handler) {
                LOGGER.error("close {} failed, handler not found", commInfo);
                return -1;
            }

            // Connection objects are reference counted. While any remain, the handler stays open
            // and 1 is returned.
            handler.removeConnectionObj(conObj);

            if (!handler.noConnectionObj()) {
                LOGGER.info("close {} : not closed, noConnectionObj is false", commInfo);
                return 1;
            }

            ioHandlerMap.remove(commInfo);
            // The entry is also dropped from the Qx port map while the write lock is held, so both
            // maps stay consistent for other callers.
            TEQxCommuMgr.instance().getCommPortMaps().remove(commInfo);

            // If the close is not forced, the handler stays in the list so the IO threads keep
            // servicing it. It is no longer reachable by commInfo, and removeIOHandler can take it
            // out of the list later.
            if (forceClose) {
                // remove the handler from the list so that InputThread and
                // OutputThread no longer pick it up
                ioHandlerList.remove(handler);
            }
        } finally {
            writeLock.unlock();
        }

        // the handler has been removed from ioHandlerMap, close it outside the lock
        return handler.close(forceClose);
    }

    /**
     * Removes a handler from polling only; its map entry is not touched here.
     */
    void removeIOHandler(TEIOHandler handler) {
        writeLock.lock();
        try {
            ioHandlerList.remove(handler);
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * initiating connect operation,and binding CommConnection to send/receive
     * message, whether connect succeeds depends on the return value
     * 
     * @param: commInfo
     *             communication info
     * @param: conObj
     *             Bind the connection object
     * @param: receiver
     *             Set the recevier
     */
    public int connect(final TECommInfo commInfo, final TECommConnection conObj, final TEInputDataReceiver receiver) {
        return connect(commInfo, conObj, receiver, connectTimeout);
    }

    /**
     * initiating connect operation,and binding CommConnection to send/receive
     * message
     * 
     * @param timeout
     *            connect timeout
     */
    public int connect(final TECommInfo commInfo, final TECommConnection conObj,
            final TEInputDataReceiver receiver, final int timeout) {
        if ((commInfo == null) || (conObj == null) || (receiver == null)) {
            LOGGER.error("connect() failed: the param info or obj or receiver is null.");
            return -2;
        }
        TEIOHandler handler;
        writeLock.lock();

        try {
            handler = ioHandlerMap.get(commInfo);
            int commType = commInfo.getCommType();
            LOGGER.warn("begin to create connect,found handler for {} = {}", commInfo, handler);

            if (null == handler) {
                // connection not exists, try to create it
                TEConnector connector;

                // commType 0 selects TCP, 1 selects TP4 and 4 selects SSL over TCP; any other
                // value returns -2 without creating a handler.
                if (0 == commType) {
                    // compatible TCP for old comm module
                    connector = new TETCPConnector();
                } else if (1 == commType) {
                    // compatible TP4 for old comm module
                    connector = new TETP4Connector();
                } else if (4 == commType) {
                    connector = new TESSLTCPConnector();
                }else {
                    LOGGER.info("connect {} failed, commType: {} is not valid", commInfo, commType);
                    return -2;
                }

                // initiate connection
                if (connector.open(commInfo) < 0) {
                    return -2;
                }

                handler = new TEIOHandler(connector, receiver);

                // store a copy of the TECommInfo as the map key
                ioHandlerMap.put(new TECommInfo(commInfo), handler);

                // Input threads wait only while the list is empty, so a signal is needed only when
                // the first handler is added.
                if (ioHandlerList.isEmpty()) {
                    emptyCondition.signalAll();
                }

                ioHandlerList.add(handler);

                LOGGER.info("{} successfully created!", handler);
            }
        } finally {
            writeLock.unlock();
        }

        // maintain a table of connectionObjects for each IOHandler
        handler.addConnectionObj(conObj);

        // Connecting happens outside the lock so a slow connect does not block other threads. The
        // handler is already in the map and list, so a second caller with the same commInfo reuses
        // it.
        return handler.connect(timeout);
    }

    public int connect(final TEUDPCommInfo commInfo) {
        TEUDPHandler handler = null;
        int result = -2;

        synchronized (udpHandlerMap) {
            handler = udpHandlerMap.get(commInfo);

            if (null == handler) {
                // connection not exists, try to create it
                handler = new TEUDPHandler();

                result = handler.open(commInfo);

                // Only -1 from open() is treated as failure, and the caller then receives -2.
                if (-1 == result) {
                    // initiate connection failed
                    return -2;
                }

                // The UDP map also stores a copy of commInfo as its key.
                udpHandlerMap.put(new TEUDPCommInfo(commInfo), handler);
            } else {
                // reopen the handler if it is not connected
                result = handler.getConnectState();

                // A state other than 0 triggers a reopen of the existing handler, and the result
                // of that open is returned.
                if (0 != result) {
                    result = handler.open(commInfo);
                }
            }
        }

        return result;
    }

    /**
     * send message
     * 
     * @param: commInfo
     *             communication info
     * @param: b
     *             send data
     * @param: timeout
     *             timeout
     */
    public int send(final TECommInfo commInfo, final byte[] b, final int timeout) {
        // a TEMessageBlock will be appended to message queue of IOHandler, and waits to be sent.
        TEMessageBlock mb = new TEMessageBlock(b, Math.max(timeout, 0));
        TEIOHandler handler;

        readLock.lock();
        try {
            handler = ioHandlerMap.get(commInfo);
        } finally {
            readLock.unlock();
        }

        if (null == handler) {
            LOGGER.error("send a message to {}  failed, handler not found {}", commInfo, timeout);
            return -1;
        }

        LOGGER.debug("send a message to {} handler: {} timeout: {} ", commInfo, handler, timeout);
        return handler.put(mb);
    }

    /**
     * send UDP message
     * 
     * @return -1 if the handler is not found, otherwise the send result
     */
    public int send(final TEUDPCommInfo commInfo, final TECommData data) {
        TEUDPHandler handler = null;

        synchronized (udpHandlerMap) {
            handler = udpHandlerMap.get(commInfo);
        }

        if (handler == null) {
            LOGGER.error("send a message to {} failed, handler not found: {}", commInfo, data);
            return -1;
        }

        LOGGER.debug("send a message to {}", handler);

        return handler.send(data);
    }

    public int sendUrgent(final TECommInfo commInfo, final byte[] b, final int timeout) {
        TEMessageBlock mb = new TEMessageBlock(b, Math.max(timeout, 0));
        TEIOHandler handler;

        readLock.lock();

        try {
            handler = ioHandlerMap.get(commInfo);
        } finally {
            readLock.unlock();
        }

        if (null == handler) {
            LOGGER.error("send a message to {} failed, handler not found: {}", commInfo, timeout);
            return -1;
        }

        LOGGER.debug("send a message to {} handler: {} timeout:{}", commInfo, handler, timeout);

        // Unlike send(), the block is placed at the head of the handler's queue, so it goes out
        // ahead of messages already queued.
        return handler.putHead(mb);
    }

    public int getConnectState(final TECommInfo commInfo) {
        TEIOHandler handler;

        readLock.lock();

        try {
            handler = ioHandlerMap.get(commInfo);
        } finally {
            readLock.unlock();
        }

        // -2 means no handler exists for commInfo; any other value comes from the handler itself.
        return (null != handler) ? handler.getConnectState() : -2;
    }

    public int getConnectState(final TEUDPCommInfo commInfo) {
        TEUDPHandler handler = null;

        synchronized (udpHandlerMap) {
            handler = udpHandlerMap.get(commInfo);
        }

        return (null != handler) ? handler.getConnectState() : -2;
    }

    public TECommData recv(final TEUDPCommInfo commInfo) {
        TEUDPHandler handler = null;

        synchronized (udpHandlerMap) {
            handler = udpHandlerMap.get(commInfo);
        }

        if (null == handler) {
            LOGGER.error("recv a message from {} failed, handler not found", commInfo);
            return null;
        }

        return handler.recv();
    }

    private TEIOHandler inputNextHandler() {
        if (closedFlag) {
            return null;
        }

        readLock.lock();
        try {
            if (ioHandlerList.isEmpty()) {
                // A ReentrantReadWriteLock cannot upgrade a read lock to a write lock, so the read
                // lock is released first; emptyCondition belongs to the write lock, so awaiting it
                // requires holding that lock.
                readLock.unlock();
                writeLock.lock();
                try {
                    // The emptiness check is repeated in a loop because another thread may change
                    // the list between releasing the read lock and taking the write lock, and
                    // because await can return without a signal.
                    while (ioHandlerList.isEmpty() && !closedFlag) {
                        LOGGER.info("ioHandlerList is empty, {} wait for a new connect.", Thread.currentThread().getName());
                        emptyCondition.await();
                    }

                    LOGGER.info("{} is notified.", Thread.currentThread().getName());
                    // The read lock is taken again while the write lock is still held (a lock
                    // downgrade), so the finally block below always has a read lock to release and
                    // the list cannot empty in between.
                    readLock.lock();
                } finally {
                    writeLock.unlock();
                }
            }

            return getInputHandler();

        } catch (InterruptedException e) {
            LOGGER.error("{} has been interrupted", Thread.currentThread().getName(), e);
            return null;
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Several input threads can hold the read lock together, so the shared round-robin cursor is
     * advanced under this object's monitor.
     */
    private synchronized TEIOHandler getInputHandler() {
        TEIOHandler handler = null;

        if (!ioHandlerList.isEmpty()) {
            // The cursor may point past the end after handlers are removed; for example, with a
            // cursor of 3 and a list of size 3, polling restarts at index 0.
            if (inputNextIOHandler >= ioHandlerList.size()) {
                inputNextIOHandler = 0;
            }

            handler = ioHandlerList.get(inputNextIOHandler);
            inputNextIOHandler++;

            LOGGER.debug("found inputthread for {} = {}", handler, Thread.currentThread().getName());
        }

        return handler;
    }

    private TEIOHandler outputNextHandler() {
        if (closedFlag) {
            return null;
        }

        TEIOHandler handler = null;

        readLock.lock();
        try {
            synchronized (this) {
                if (!ioHandlerList.isEmpty()) {
                    // The output cursor wraps the same way; it is changed under this object's
                    // monitor while holding the read lock.
                    if (outputNextIOHandler >= ioHandlerList.size()) {
                        outputNextIOHandler = 0;
                    }

                    handler = ioHandlerList.get(outputNextIOHandler);
                    outputNextIOHandler++;
                }
            }
        } finally {
            readLock.unlock();
        }

        return handler;
    }
    
    public static List<String> getLocalAddrList() {
        return TECommUtils.getLocalAddrList();
    }

    /**
     * Names of the serial ports of this machine (e.g. COM1, ttyS0).
     */
    public static List<String> getSerialPortList() {
        List<String> portList = new ArrayList<String>();
        for (SerialPort port : SerialPort.getCommPorts()) {
            portList.add(port.getSystemPortName());
        }
        return portList;
    }

    /**
     * @param instanceObj the instanceObj to set
     */
    public static void setInstanceObj(TECommunicationMgr instanceObj) {
        TECommunicationMgr.instanceObj = instanceObj;
    }

    TECommInfo getCommInfoByHandler(TEIOHandler handler) {
        readLock.lock();

        try {
            Iterator<Map.Entry<TECommInfo, TEIOHandler>> ioHandlerMapItr = ioHandlerMap.entrySet().iterator();
            Map.Entry<TECommInfo, TEIOHandler> ioHandlerEntry;

            while (ioHandlerMapItr.hasNext()) {
                ioHandlerEntry = ioHandlerMapItr.next();

                // Handlers are compared by identity. The lookup scans the whole map, so its cost
                // grows with the number of connections.
                if (ioHandlerEntry.getValue() == handler) {
                    return ioHandlerEntry.getKey();
                }
            }
        } finally {
            readLock.unlock();
        }

        return null;
    }

    public String getCertPath() {
        return certPath;
    }

    public void setCertPath(String certPath) {
        this.certPath = certPath;
    }

    public String getOptionFileName() {
        return optionFileName;
    }

    public void setOptionFileName(String optionFileName) {
        this.optionFileName = optionFileName;
    }

    public IInventoryCertificateList getInventoryCertificateList() {
        return inventoryCertificateList;
    }

    public void setInventoryCertificateList(IInventoryCertificateList inventoryCertificateList) {
        this.inventoryCertificateList = inventoryCertificateList;
    }

    /**
     * InputThread, polls the IOHandlers in turn and handles their input
     */
    class InputThread extends Thread {
        private boolean stopRequested;

        void stopRequest() {
            this.stopRequested = true;
        }

        @Override
        public void run() {
            int i = 0;
            while (true) {
                TEIOHandler handler = inputNextHandler();
                if (null != handler) {
                    i = 0;
                    try {
                        handler.handleInput();
                    } catch (Throwable t) {
                        LOGGER.error("{} caught an error while handling input, thread will continue.", getName(), t);
                    }
                } else {
                    // no handler available, wait for 10ms before trying again
                    try {
                        sleep(SLEEP_TIME1);
                    } catch (InterruptedException ie) {
                        LOGGER.error("{} has been interrupted.", getName());
                    }
                }

                // The stop flag is checked after each poll, so a thread finishes the handler it is
                // currently handling before it exits.
                if (stopRequested) {
                    return;
                }

                //if  inputThreadNum = 1
                if (1 ==inputThreadNum)
                {
                    continue;
                }

                try {                  
                    // The counter resets whenever a handler was handled. The backoff then sleeps
                    // 10 ms three times followed by one 50 ms sleep: 10, 10, 10, 50, and the
                    // pattern repeats.
                    if(i<RETRY_HANDLER)
                    {
                        i++;
                        sleep(SLEEP_TIME1);
                    }
                    else 
                    {
                        i=0;
                        sleep(SLEEP_TIME2);
                    }                    
                } catch (InterruptedException ie) {
                    LOGGER.error("{} has been interrupted.", getName());
                }
            }
        }
    }

    /**
     * OutputThread, polls the IOHandlers in turn and handles their output
     */
    class OutputThread extends Thread {
        private boolean stopRequested;

        void stopRequest() {
            this.stopRequested = true;
        }

        @Override
        public void run() {
            int i = 0;
            while (true) {
                TEIOHandler handler = outputNextHandler();
                if (null != handler) {
                    i = 0;
                    try {
                        handler.handleOutput();
                    } catch (Exception e) {
                        LOGGER.error("{} caught an exception while handling output,thread will continue", getName(), e);
                    }
                }

                if (stopRequested) {
                    return;
                }

                try {
                    // Output threads use the same backoff of 10, 10, 10 and 50 ms. They also sleep
                    // after handling a handler, which limits each thread to one handler per sleep.
                    if(i<RETRY_HANDLER)
                    {
                        i++;
                        sleep(SLEEP_TIME1);
                    }
                    else 
                    {
                        i=0;
                        sleep(SLEEP_TIME2);
                    }                    
                } catch (InterruptedException ie) {
                    LOGGER.error("{} has been interrupted.", getName());
                }
            }
        }
    }
}
