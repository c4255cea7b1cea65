package com.huawei.uflight.necomm;

import com.huawei.uflight.qxprotocol.TENECommMgr;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Input/Output Handler<br/>
 * Queued outgoing messages are written by handleOutput, incoming packets are
 * read by handleInputData and dispatched per NE (Network Entity) to report or
 * request queue threads.<br/>
 * If there's a network problem, the handler disconnects and a timer task keeps
 * trying to reconnect.
 */
public class TEIOHandler
{
    
    private static Logger logger = LoggerFactory.getLogger(TEIOHandler.class);
                                                   
    private volatile boolean isInReading = false; // Is InputData running
                                                  
    private volatile boolean isInWriting = false; // Is OutputData running
                                                  
    private Object isInReadingMutex = new Object(); // Guards isInReading
                                                    
    private Object isInWritingMutex = new Object();
    
    // Can perform I/O operation
    private volatile boolean canIOMark = false;

    /** Marks offset from head of frame type */
    int frameTypeOffset = 17;

    // IO Handler's connecting state
    private volatile int connectState = -1;

    private final Object connectStateMutex = new Object();

    private byte[] messageBuffer = null;

    // Connector container
    private TEConnector connector = null;

    // Receiver that parses and validates the packets read
    private TEInputDataReceiver dataReceiver = null;

    // Messages waiting to be sent
    private TEMessageQueue messageQueue = null;

    // This counter is used to calculate re-connect times count if reach the
    // Max one connect will stop
    private int connectCounter = 0;

    // Set handler connect state task
    private ConnectStateTask connectStateTask = null;

    // IO Handler name, used in log output
    private String name = null;

    // Objects that use this I/O handler
    private List<TECommConnection> connectionObjList = null;

    private ConcurrentHashMap<Integer,Integer> requestThreadNames = new ConcurrentHashMap<Integer,Integer>();

    private ConcurrentHashMap<Integer, QueueThread> requestThreadList = new ConcurrentHashMap<Integer,QueueThread>();

    private ConcurrentHashMap<Integer,Integer> reportThreadNames = new ConcurrentHashMap<Integer,Integer>();

    private ConcurrentHashMap<Integer, QueueThread> reportThreadList = new ConcurrentHashMap<Integer,QueueThread>();

    private static final int REQUEST_SOCKET_MIN = 1;
    private static final int REPORT_SOCKET_MIN = 1;
    private static final int REQUEST_SOCKET_DEFAULT = 10;
    private static final int REPORT_SOCKET_DEFAULT = 10;
    private static final int REQUEST_SOCKET_MAX = 32;
    private static final int REPORT_SOCKET_MAX = 32;
    private static final int QUEUE_BUFFER_MIN = 10000;
    private static final int QUEUE_BUFFER_MAX = 50000;
    private static int queueBufferSize = QUEUE_BUFFER_MIN;

    private boolean isRequestThreadEnable = true;

    static {
        // init queueBufferSize from property
        queueBufferSize = TECommUtils.parseString2Int(
                TECommUtils.getSysProperty("queueBufferSize"), QUEUE_BUFFER_MIN);
        // The raw property value is parsed with QUEUE_BUFFER_MIN as its fallback and then bounded
        // to the range 10000..50000; this size is the capacity of every QueueThread's packet
        // queue.
        queueBufferSize = TECommUtils.getPropValue(queueBufferSize, QUEUE_BUFFER_MIN,
                QUEUE_BUFFER_MAX);
    }
    
    /**
     * Construct io handler, schedule the connect state task and start the
     * request and report queue threads.
     * 
     * @param connector
     *            Physical connection
     * @param dataReceiver
     */
    protected TEIOHandler(TEConnector connector, TEInputDataReceiver dataReceiver) {
        this.connector = connector;
        this.dataReceiver = dataReceiver;
        // The read buffer is sized to the largest packet the receiver accepts, so the frame length
        // check in handleInputData compares each frame against the buffer space left after the
        // head.
        this.messageBuffer = new byte[dataReceiver.getMaxPacketLength()];
        this.name = "IOHandler[" + connector + "]";
        this.connectionObjList = new ArrayList<TECommConnection>();
        // Init Queue
        messageQueue = new TEMessageQueue("queue[" + connector + "]", TECommunicationMgr.instance()
                .getTimer());
        connectStateTask = new ConnectStateTask();
        int checkConnStatePeriod = TECommUtils.parseString2Int(
                TECommUtils.getSysProperty("checkConnStatePeriod"), 5);
        // if checkConnStatePeriod <= 0, schedule throws IllegalArgumentException
        TECommunicationMgr.instance().getTimer()
                .schedule(connectStateTask, checkConnStatePeriod * 1000L,checkConnStatePeriod * 1000L);
        // State 1 means disconnected but eligible for reconnection; the timer task starts calling
        // connect only once canIOMark is false and the task is not suspended.
        connectState = 1;
        
        // Both thread pools are started here, which means a handler that is never closed with
        // clear=true keeps its queue threads alive.
        initRequestThread(true);
        initReportThread(true);
    }

    protected int put(TEMessageBlock mb) {
        return messageQueue.enqueue(mb);
    }

    protected int putHead(TEMessageBlock mb) {
        // putHead writes directly on the caller's thread, so it skips the message queue and any
        // messages that are still waiting in it.
        if (!canIOMark) {
            logger.error("{} can not send data, canIOMark is {} ", this.name, this.canIOMark);
            return -1;
        }
        byte[] data = (byte[]) mb.getObj();
        // A failed direct send is handled in the same way as a failed queued send: the handler
        // disconnects and falls back to the reconnect loop.
        if (connector.sendN(data, 0, data.length) < 0) {
            logger.error("{} send data error", this.name);
            // error occurs, suspend the io input and output threads
            handleException("write error");
            return -1;
        }
        return 0;
    }

    protected TEMessageBlock get() {
        return messageQueue.dequeue();
    }

    int getConnectState() {
        return connectState;
    }

    /**
     * connect
     * 
     * @param connectTimeout
     *            unit second
     * @return connect result, 0 if connected
     */
    int connect(int connectTimeout) {
        synchronized (this) {
            // First suspend connect state production
            this.connectStateTask.suspend();
            logger.info("{} connect(): old state is {}", this.name,
                    TECommUtils.getConState(this.connectState));
                    
            // A concurrent caller may already have connected, and in that case the handler reports
            // success without touching the socket again.
            if (this.canIOMark) {
                logger.info("{} another thread already connect", this.name);
                this.connectStateTask.resume();
                return 0;
            }
            
            // Set local variable
            int maxConnectCount = TECommunicationMgr.instance().getMaxConnectCount();
            logger.info("{} is trying to connect...", this.name);
            int connectResult = -1;
            
            // The timeout arrives in seconds and is converted to milliseconds for the connector;
            // for example, 5 becomes 5000.
            connectResult = connector.connect(connectTimeout * 1000);
            
            if (0 == connectResult) {
                this.canIOMark = true;
                this.connectCounter = 0;
                this.connectStateTask.resume();
                notifyConnectState(connectResult); // connected
            } else {
                this.connectStateTask.resume();
                // max count allocate by user and current counter equals to
                // MAX_CONNECT_COUNT then reset counter and continue try to
                // reconnect

                if(maxConnectCount != -1){
                    // When the counter had already reached the maximum, it is reset, which gives a
                    // caller-driven connect a new round of attempts after the timer has stopped.
                    if (this.connectCounter >= maxConnectCount) {
                        this.connectCounter = 0;
                        this.connectStateTask.resume();
                        logger.info("connect(): connectStateTask was resumed.");
                    } 
                }
                // Every failure counts one attempt. Once the counter reaches maxConnectCount, the
                // timer stops retrying until a later connect resumes it. A maxConnectCount of -1
                // means retries are unlimited.
                this.connectCounter++;
                if(maxConnectCount != -1){
                    if (this.connectCounter >= maxConnectCount) {
                        this.connectStateTask.suspend(); // pause re-connect state
                        logger.info("connect counter reached the max count, connectStateTask was suspended.");
                    }
                }
                
            }
            // The stored state is the raw connector result, so any value other than 0 is treated
            // as not connected.
            this.connectState = connectResult;
            return connectResult;
        } // end of sync
    }

    public void setConnectState(int state) {
        this.connectState = state;
    }

    private void clear() {
        connectStateTask.cancel();
        messageQueue.clear();
        connectionObjList.clear();
    }

    private void sendCloseMessage() {
        TEMessageBlock closeMsg = new TEMessageBlock(TEMessageBlock.CLOSE_MSG_TYPE, null, 0);
        put(closeMsg);
    }

    public int close(boolean closeImmediately) {
        return close(closeImmediately, true);
    }
    
    /**
     * close
     * 
     * @param closeImmediately
     *            if false and not closed, only a close message is queued
     * @param clear
     *            clear queues and stop the queue threads
     * @return int
     */
    public int close(boolean closeImmediately, boolean clear) {
        int result = -1;
        /* Judge Connect State */
        synchronized (connectStateMutex) {
            logger.info("{} close(): old state is {}", this.name,
                    TECommUtils.getConState(connectState));
            // A graceful close only queues a close message behind the pending messages;
            // handleOutput later performs the actual close after it has sent those messages.
            if (-1 != connectState && canIOMark && !closeImmediately) {
                connectStateTask.suspend();
                // Put close message
                sendCloseMessage();
                logger.info("send close message: {} ", this.messageQueue.toString());
                return 0;
            }

            result = connectState;
            // State -1 means the handler is already closed, so a repeated close does nothing and
            // returns 0.
            if (result == -1) {
                return 0;
            }
        }
        if (!closeImmediately) {
            // The link is down, so handleOutput never takes this handler out of polling; do it here.
            TECommunicationMgr.instance().removeIOHandler(this);
        }
        logger.info("{} close(): trying to close... closeImmediately = {} clear = {} ", this.name,
                closeImmediately, clear);
        // handle check connect state
        connectStateTask.suspend();
        // only disconnect when connected
        if (0 == connectState) {
            // The socket is closed only in state 0. Other states have no open connection, so those
            // closes report 0.
            result = disconnect();
        } else {
            result = 0;
        }
        // Setting state -1 here marks the handler as closed, and any further close call returns
        // early because of it.
        connectState = -1;
        notifyConnectState(-1);
        // When clear is false, the queues and threads are kept so that the handler can be reused.
        if (clear) {
            clear();
            stopRequestThreadList();
            stopReportThreadList();
        }
        return result;
    }

    /**
     * disconnect
     * 
     * @return int
     */
    private int disconnect() {
        logger.info("{} is disconnecting...", this.name);
        // The flag is cleared before the socket is closed so that the reader and writer loops stop
        // at their next check.
        this.canIOMark = false;
        int result = -1;
        if (null != connector) {
            result = connector.close();
        }
        return result;
    }

    /* --------- Read Method ---------- */

    /**
     * handleInputData<br>
     * Handle input data for each connection
     * 
     * @throws IOException
     * 
     */
    void handleInputData() throws IOException {
        // Only one reader at a time
        synchronized (isInReadingMutex) {
            // The flag is tested and set under the mutex so that at most one thread reads the
            // socket, which keeps the stream position consistent.
            if (!canIOMark || isInReading) {
                return;
            }
            isInReading = true;
        }

        // Set parameters
        int readPos = 0;
        int headLength = dataReceiver.getHeadLength();
        int actualLength = 0;
        int frameLength = 0;
        int packetLength = 0;
        int msgLength = 0;
        /*
         * Loop to read(receive) socket data from connector
         * 1.If current ohc packet not complete (fragment) let readPos move to
         * fragment's tail
         * 2.If a complete head just read out, check fragment content and judge
         * if has overflow to read(the residue bytes continue to read)
         * 3.check message's integrity
         */
        while (canIOMark) {
            // A short read moves readPos forward and reduces headLength, and the loop repeats
            // until the head is complete; for example, with a 20 byte head, reads of 12 and then 8
            // bytes complete it.
            int len = connector.recvN(messageBuffer, readPos, headLength);
            if (len < 0) {
                handleException("Read Error, packet head len=" + len);
                break;
            } else if (len < headLength) {
                // do not satisfy the OHC packet head length
                headLength -= len;
                readPos += len;
                continue;
            }
            // satisfy the OHC packet head length ,read the OHC packet head
            readPos = dataReceiver.getHeadLength();
            headLength = dataReceiver.getHeadLength();
            actualLength = dataReceiver.getFrameLength(messageBuffer);
            // Reading a negative length or one larger than the remaining buffer would overrun
            // messageBuffer, so the connection is dropped to resync the stream.
            if (actualLength < 0 || actualLength > messageBuffer.length - readPos) {
                logger.info("{} frame length {} exceeds buffer size {}, data will be discarded.",
                        this.name, actualLength, messageBuffer.length);
                handleException("read invalid data");
                // Read operation over
                synchronized (isInReadingMutex) {
                    isInReading = false;
                }
                return;
            }
            frameLength = actualLength;

            // Setting frameLength to -1 after a complete frame ends this loop. A frame length of 0
            // still passes through once, so a packet made only of a head is handled as well.
            while (frameLength >= 0) {
                len = connector.recvN(messageBuffer, readPos, frameLength);
                if (len < 0) {
                    handleException("Read Error, frame len=" + len);
                    break;
                } else if (len < frameLength) {
                    // do not satisfy the OHC packet frame length
                    frameLength -= len;
                    readPos += len;
                    continue;
                }
                // satisfy the OHC packet frame length ,read the OHC packet frame
                frameLength = -1;
                // For example, a 20 byte head plus a 100 byte body gives a packet length of 120.
                packetLength = dataReceiver.getHeadLength() + actualLength;

                int frameType = IOStreamConvertor.readUnsignedByte(messageBuffer[frameTypeOffset]);
                int offset = 4;
                // The source NE id is read as an unsigned 32-bit value starting at byte 4 of the
                // head, then converted to a logical id; -1 means the id is unknown.
                long srcNeId = IOStreamConvertor.readUnsignedInt(messageBuffer, offset);
                int neID = TENECommMgr.getInstance().getLogicNEID((int)srcNeId);

                logger.debug("{} read {} bytes. neID={} , frameType={}", this.name,
                        packetLength, neID, frameType);
                if (-1 != neID) {
                    // splitting ohc pack into queue for analyzing
                    byte[] dataByte = new byte[packetLength];
                    System.arraycopy(messageBuffer, 0, dataByte, 0, packetLength);
                    // Report input package queue obtain
                    if (frameType == 0x31) {
                        if (!getExecThread(this.reportThreadNames,
                                this.reportThreadList, neID).rpackageQueue
                                .offer(new PacketBuffer(neID, dataByte))) {
                            logger.warn(
                                    "packageQueue is full, throw ! msghead= {}",
                                    TECommUtils.byteArrayToHexString(dataByte, 0, headLength));
                        }
                        break;
                        // Request input package queue obtain
                    } else {
                        // Packets whose NE is unknown, and request packets when the request
                        // threads are disabled, are validated inline on the reader thread.
                        if (this.isRequestThreadEnable) {
                            if (!getExecThread(this.requestThreadNames,this.requestThreadList, neID).
                                    rpackageQueue.offer(new PacketBuffer(neID, dataByte))) {
                                logger.error("requestQueue is full, throw ! msghead= {}",
                                        TECommUtils.byteArrayToHexString(dataByte, 0, headLength));
                            }
                            break;
                        }
                    }
                }

                // optionally, check data integrity
                msgLength = dataReceiver.checkMessageValid(messageBuffer,0, packetLength,
                        this.getCommInfo());
               
                // -1 means the data cannot be parsed and the stream is out of sync, so the
                // connection is dropped; -2 stops handling this packet and a new head read starts.
                if (-1 == msgLength) {
                    logger.info(
                            "{} checkMessageValid()={} data cannot be recognized and will be discarded.",
                            this.name, msgLength);
                    // if read error, do as exception handled and return
                    handleException("read invalid data");
                    // Read operation over
                    synchronized (isInReadingMutex) {
                        isInReading = false;
                    }
                    return;
                } else if (-2 == msgLength) {
                    logger.info("{} checkMessageValid()={}, more data expected.", this.name,
                            msgLength);
                    // more data is expected
                    break;
                }
            }
            // read complete, set readPos to 0 and reset the readbuffer
            readPos = 0;
        }
        // Read operation over
        synchronized (isInReadingMutex) {
            isInReading = false;
        }
    }

    /**
     * handleInput <br/>
     * Handle input data for each connection
     * 
     * 
     */
    void handleInput() {
        try {
            // Any failure, including an Error, clears isInReading; without that, later calls would
            // return immediately and reading would never resume.
            handleInputData();
        } catch (Exception e) {
            logger.error("handleinput exception", e);
            handleException("read invalid data");
            synchronized (isInReadingMutex) {
                isInReading = false;
            } // end of isInReadingMutex
        } catch (Throwable e) {
            logger.error("handleinput error", e);
            handleException("read invalid data");
            synchronized (isInReadingMutex) {
                isInReading = false;
            } // end of isInReadingMutex
        }
    }

    /*------ Write Method ---------*/

    /**
     * handleOutput<br>
     * Handle out put job, sends the queued messages one by one until the
     * queue is empty, a close message is met or a write error occurs
     */
    void handleOutput() {
        /*
         * If this read/write operation still on going just left. Or if the
         * producer not produce messages, there's no needs to continue write
         * operation
         */
        TEMessageBlock mb = null;
        synchronized (isInWritingMutex) {
            // The empty-queue check is made under the mutex as well, so a call that finds nothing
            // to send never sets isInWriting.
            if (!canIOMark || isInWriting) {
                return;
            }
            // if no request load, leave thread suspended in order to reduce CPU
            // cost
            if (messageQueue.getSize() <= 0) {
                return;
            }
            // Write operation starts
            isInWriting = true;
            mb = null;
        } // write flag marker

        // Start write operation
        while (messageQueue.getSize() > 0) {

            // Get message need be send to net
            mb = get();
            if (null == mb) {
                // queue emptied meanwhile
                break;
            }
            // close message: remove this handler and close it
            if (mb.getType() == TEMessageBlock.CLOSE_MSG_TYPE) {
                logger.debug("{} got an close message, closing...", this.name);
                TECommunicationMgr mgr = TECommunicationMgr.instance();
                if (null != mgr) {
                    mgr.removeIOHandler(this);
                }
                // Messages queued after the close message are discarded when close clears the
                // queue.
                this.close(true);
                break;
            }

            byte[] data = (byte[]) mb.getObj();
            // Once the connection is lost, the remaining queued messages are consumed and dropped
            // rather than kept for the next connection.
            if (!this.canIOMark) {
                // if can't send data in other thread then discard it
                continue;
            }
            if (connector.sendN(data, 0, data.length) < 0) {
                logger.error("{} send data error", this.name);
                // suspend the io input and output threads
                handleException("write error");
                // if write error just break;
                break;
            }
            logger.info("{} send {} bytes.", this.name, data.length);
        }
        // Write operation over
        synchronized (isInWritingMutex) {
            isInWriting = false;
        }
    }

    private void notifyConnectState(int state) {
        logger.info("{} connect state changed to {}", this.name, TECommUtils.getConState(state));
        // The listeners are copied so that a callback which adds or removes a connection cannot
        // break the iteration.
        List<TECommConnection> tempObjList = new ArrayList<TECommConnection>(
                connectionObjList.size());
        tempObjList.addAll(connectionObjList);
        // Listeners are notified in reverse order of registration, and a failing listener does not
        // stop the others from being notified.
        for (int i = tempObjList.size() - 1; i >= 0; i--) {
            try {
                (tempObjList.get(i)).connectStateChanged(state);
            } catch (Exception e) {
                logger.info("handle connectstate change exception", e);
            }

        }
    }

    /**
     * handleException <br/>
     * If an I/O error occurs disconnect and set connect state to not connected
     * 
     * @param errorText
     *            Error describe
     */

    private void handleException(String errorText) {
        // suspend the io input and output threads
        // Set connect state to net disconnect, if not set this var
        // will do re-connect until reached the Max
        logger.error("{} handleException(): {}", this.name, errorText);
        // The task is suspended across disconnect so that no reconnect starts before the state is
        // set to 1; it is resumed afterwards so that reconnection begins.
        connectStateTask.suspend();
        disconnect();
        connectState = 1;
        notifyConnectState(1);
        connectStateTask.resume();
    }

    boolean addConnectionObj(TECommConnection obj) {
        if (null == obj) {
            return false;
        }
        if (connectionObjList.contains(obj)) {
            return false;
        }
        connectionObjList.add(obj);
        // A new listener immediately receives the current state, so it does not have to wait for
        // the next change.
        obj.connectStateChanged(this.connectState);
        return true;
    }

    boolean removeConnectionObj(TECommConnection obj) {
        if (null == obj) {
            return false;
        }
        return connectionObjList.remove(obj);
    }

    boolean noConnectionObj() {
        return connectionObjList.isEmpty();
    }

    @Override
    public String toString() {
        return this.name;
    }

    class ConnectStateTask extends TimerTask {

        private volatile boolean isSuspended = false;

        /**
         * run
         */
        public void run() {
            try {
                // If in some io threads operation just let it go on
                if (canIOMark || isSuspended) {
                    return;
                }
                logger.info(
                        "{} is trying to reConnect, connectState ={}, canIOMark ={}, isSuspended = {}",
                        name, connectState, canIOMark, isSuspended);
                (TECommunicationMgr.instance()).runTask(connectExecution);
            } catch (Throwable t) {
                logger.error("ConnectStateTask catch a throwable");
            }
        }

        void suspend() {
            isSuspended = true;
        }

        void resume() {
            isSuspended = false;
        }
    }

    private Runnable connectExecution = new Runnable() {
        public void run() {
            connect(TECommunicationMgr.instance().getConnectTimeout());
        }
    };
       
    private TECommInfo getCommInfo(){
        TECommInfo commInfo = TECommunicationMgr.instance().getCommInfoByHandler(this);
        return commInfo;              
    }

    /**
     * getExecThread
     * The policy:
     * If the current ne has allocated a thread, then you can use the allocated
     * thread.
     * Otherwise the ne is bound to the thread serving the fewest NEs.
     * @param threadNames
     * @param threadList
     * @param neid
     * @return
     */
    private QueueThread getExecThread(
            ConcurrentHashMap<Integer,Integer> threadNames,
            ConcurrentHashMap<Integer,QueueThread> threadList, int neid) {
        // Thread 0 is the fallback when the lookup fails; the pool always has at least one thread
        // because the minimum count is 1.
        QueueThread qt = threadList.get(0); // Default thread 0
        try {
            Integer threadID = threadNames.get(neid);
            if (null != threadID) {
                qt = threadList.get(threadID);
            } else { // Obtaining the minimum thread is added to the NE
                int minlength = Integer.MAX_VALUE;// Threads that perform the
                                                  // minimum number of NE task
                int n = threadList.size();
                // The ids are assumed to be contiguous from 0 to size-1, matching how
                // initRequestThread and initReportThread fill the maps.
                for (int i = 0; i < n; i++) {
                    QueueThread t = threadList.get(i);
                    // The first thread with the lowest neCount is chosen. For example, with counts
                    // [2,1,1], thread 1 is picked.
                    if (t.neCount < minlength) {
                        minlength = t.neCount;
                        qt = t;
                        threadID = i;
                    }
                }
                // Increase the number of NE threads
                if (null != threadID) {
                    // Make sure to add only once
                    threadNames.putIfAbsent(neid, threadID);
                    QueueThread threadTemp = threadList.get(threadID);
                    synchronized (threadTemp) {
                        threadTemp.neCount++;
                    }
                }
            }
        } catch (Exception e) {
            logger.error("Get Exec QueueThread error, ", e);
        }
        // When the current QueueThread is not alive, start a new QueueThread needs
        // to start the queue task
        if (!qt.isAlive()) {
            logger.warn("The [{}] is not alive, start a new Thread.", qt.getName());
            qt = new QueueThread(qt.getName());
            threadList.putIfAbsent(threadNames.get(neid), qt);
            qt.start();
        }
        return qt;
    }

    private void stopRequestThreadList() {
        if (!this.isRequestThreadEnable) {
            return;
        }
        clearRequestQueueList();
        for (Integer id : requestThreadList.keySet()) {
            QueueThread qt = requestThreadList.get(id);
            if (null != qt) {
                // The exit flag is set before the interrupt so that the thread leaves take() and
                // then sees the flag at its loop test.
                qt.exit = true;
                qt.interrupt();
                logger.debug("stop request {} set exit true", qt.getName());
            }
        }
        requestThreadList.clear();
    }
    
    private void clearRequestQueueList() {
        if (!this.isRequestThreadEnable) {
            return;
        }
        for (Integer id : requestThreadList.keySet()) {
            QueueThread qt = requestThreadList.get(id);
            if (null != qt) {
                if (null != qt.rpackageQueue) {
                    qt.rpackageQueue.clear();
                }
            }
        }
    }

    private void stopReportThreadList() {
        clearReportQueueList();
        for (Integer id : reportThreadList.keySet()) {
            QueueThread qt = reportThreadList.get(id);
            if (null != qt) {
                qt.exit = true;
                qt.interrupt();
                logger.debug("stop report {} set exit true", qt.getName());
            }
        }
        reportThreadList.clear();
    }
    
    private void clearReportQueueList() {
        for (Integer id : reportThreadList.keySet()) {
            QueueThread qt = reportThreadList.get(id);
            if (null != qt) {
                if (null != qt.rpackageQueue) {
                    qt.rpackageQueue.clear();
                }
            }
        }
    }
    
    class QueueThread extends Thread {
        public volatile boolean exit = false;
        public LinkedBlockingQueue<PacketBuffer> rpackageQueue;
        public String lable;
        public volatile int neCount = 0;

        public QueueThread(String lable) {
            super(lable);
            rpackageQueue = new LinkedBlockingQueue<PacketBuffer>(queueBufferSize);
            this.lable = lable;
            logger.debug("{} QueueThread init: {}", name, lable);
        }
        
        //run
        public void run() {
            // Exceptions and Errors are logged and the loop continues, so a single bad packet
            // never stops the thread; only the exit flag ends it.
            while (!exit) {
                try {
                    PacketBuffer packet = rpackageQueue.take();
                    // get the package buffer
                    byte[] buffer = packet.buffer;
                    // check message index and if it's correct
                    logger.info("{} QueueThread checkMessageValid() start  {}, neID= {}", name,
                            this.lable, packet.neID);
                    // Validation happens here, on the per-NE thread, rather than on the socket
                    // reader.
                    int msgLength = dataReceiver.checkMessageValid(buffer,0, buffer.length,
                            getCommInfo());
                    logger.info("{} QueueThread checkMessageValid() end  {}, neID={}, msgLength={}",
                            name, this.lable, packet.neID, msgLength);
                     if (-1 == msgLength) {
                         logger.error(
                             "{} RequestThread checkMessageValid(), {} data {} can't be recognized, discarded!",
                             name, msgLength,
                             new Object[] {IOStreamConvertor.getStringFromByteArray(buffer)});
                    }
                } catch (InterruptedException ie) {
                    // thread interrupt only occur when task complete or close.
                    // if task complete,otherend can not get response,if close
                    // do nothing.
                    logger.warn("{} QueueThread is interrupted, maybe user close the thread!",
                            name);
                } catch(Exception e){
                    logger.error("{} QueueThread exception:{}", name,
                            e);
                }catch(Throwable t){
                    logger.error("{} QueueThread error:{}", name,
                            t);
                }
            }
            logger.warn("{} QueueThread exit! exit is {} {} {}", name, exit, name, this.getName());
        }
    }

    static class PacketBuffer {
        public byte[] buffer;
        public int neID;
        public PacketBuffer(int neID, byte[] buffer) {
            this.buffer = buffer;
            this.neID = neID;
        }

    }

    private void initRequestThread(boolean isStart) {       
        int subRequestThreadNum = TECommUtils.parseString2Int(TECommUtils.getSysProperty("subRequestThreadNum"),REQUEST_SOCKET_DEFAULT);
        subRequestThreadNum = TECommUtils.getPropValue(subRequestThreadNum, REQUEST_SOCKET_MIN, REQUEST_SOCKET_MAX);
        logger.info("The RequestThread num is : {} ", subRequestThreadNum);
        if (this.isRequestThreadEnable) {
            for (int i = 0; i < subRequestThreadNum; i++) {
                QueueThread rq = new QueueThread(this.name + "-Request" + i);               
                requestThreadList.put(i,rq);
                if(isStart){
                    rq.start();
                }
            }
        }
    }

    private void initReportThread(boolean isStart) {       
        int subReportThreadNum = TECommUtils.parseString2Int(TECommUtils.getSysProperty("subReportThreadNum"),REPORT_SOCKET_DEFAULT);
        subReportThreadNum = TECommUtils.getPropValue(subReportThreadNum, REPORT_SOCKET_MIN, REPORT_SOCKET_MAX);
        logger.info("The ReportThread num is : {}" , subReportThreadNum);
        for (int i = 0; i < subReportThreadNum; i++) {
            QueueThread rp = new QueueThread(this.name +"-Report" + i);
            reportThreadList.put(i,rp);
            if(isStart){
                rp.start();
            }
        }
    }

    public TEConnector getConnector() {
        return connector;
    }

}
