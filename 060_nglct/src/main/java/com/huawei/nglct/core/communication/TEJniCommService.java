/*
 * Connects native JNI messaging to Java listeners. Async packets from receiveAsyncMessageResponse
 * are put on a DataAccepter queue. A MsgDispatcher thread takes them off and routes each one by
 * msgType, either to notification listeners keyed by command code or to a response listener keyed
 * by command handle. An async send gets a handle from getCmdHandle, registers its listener with
 * the dispatcher and passes the request to TEJniCommUtil; a CommTimeoutChecker thread ticks about
 * once a second and calls timeout for handles whose limit has passed. Sync requests coming from
 * native code are answered on the calling thread through TEWNEMgrTaskDispatcher.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.AppAidedMsgSyncReceiver;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGListener;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.MSGSyncReceiver;
import com.huawei.communicate.proxy.ICommServiceAdapter;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.communicate.util.receive.ILiteReceiver;
import com.huawei.communicate.util.receive.IReceiverReference;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEMultiPkgMsgSyncReceiver;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.struct.TEJniDEObj;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 基于JNI的通信服务.
 * 
 * 
 */
public final class TEJniCommService implements ICommServiceAdapter {
    
    /*
     * 发送异步消息时需要保存当前消息的cmdHandle， 以便在消息处理超时后能及时清理这个超时的消息，确保消息资源不被消耗光.
     */
    
    private static TEJniCommService instance =  new TEJniCommService();
    
    /**
     * Handles are 16-bit chars that cycle through 1..65530, so a handle is reused after 65530
     * allocations.
     */
    private static final char MIN_CMDHANDLE = 1;
    private static final char MAX_CMDHANDLE = (char) 65530;
    private char cmdHandle = MIN_CMDHANDLE;
    
    private DataAccepter dataAccepter = null;
    private MsgDispatcher dispatcher = null;
    
    // 嵌入式WNEMgr日志
    private static Logger embededWnemgrLogger = TEWNEMgrJniLogFactory
            .getLogger(TEJniCommService.class.getName());
    /**
     * Worked example: the counter starts at 1, so the first call returns 2; when the counter is
     * 65530, subtracting 65530 sets it to 0 and the increment returns 1. Because the method is
     * synchronized, two concurrent senders cannot both read the same counter value.
     */
    public synchronized char getCmdHandle() {
        if (MAX_CMDHANDLE == cmdHandle) {
            cmdHandle -= MAX_CMDHANDLE;
        }
        ++cmdHandle;
        return cmdHandle;
    }
    
    /**
     * The dispatcher's constructor starts the timeout checker, and start() then runs the
     * dispatcher thread. Since instance is built in the static initializer, both threads start
     * when this class is first initialized.
     */
    private TEJniCommService() {
        this.dataAccepter = new DataAccepter();
        this.dispatcher = new MsgDispatcher(this, dataAccepter);
        this.dispatcher.start();
    }
    
    public static TEJniCommService getInstance() {
        return instance;
    }
    
    /**
     * 清消息通知监听.
     * 
     * @param cmdCode int
     * @param receiver ILiteReceiver
     */
    public void unregNtfReceiver(int cmdCode, ILiteReceiver receiver) {
        this.dispatcher.removeMessageListener(cmdCode, receiver);
    }
    
    /**
     * 清该命令码的全部消息通知监听.
     * 
     * @param cmdCode int
     */
    public void unregNtfReceiver(int cmdCode) {
        this.dispatcher.removeMessageListener(cmdCode);
    }
    
    /**
     * 注册消息通知监听.
     * 
     * @param cmdCode int
     * @param receiver ILiteReceiver
     */
    public void regNtfReceiver(int cmdCode, ILiteReceiver receiver) {
        this.dispatcher.addMessageListener(cmdCode, receiver);
    }
    
    /**
     * 接收异步消息，交给分发线程处理.
     * 
     * @param msg 消息对象.
     * @return int
     */
    public int receiveAsyncMessageResponse(TEJniDEObj msg) {
        // The packet is only queued, and 0 is returned at once; listeners are called later on the
        // dispatcher thread. msgType is copied here because the dispatcher routes on it.
        MSGHead mhead = newMsgHead(msg);
        mhead.msgType = (byte) msg.msgType;
        MSGPacketExt msgpacketext = new MSGPacketExt(mhead, msg.data);
        this.dataAccepter.sendToDispatch(msgpacketext);
        return 0;
    }
    
    /**
     * 根据JNI消息对象构造消息头.
     * 
     * @param msg 消息对象.
     * @return MSGHead 返回消息头.
     */
    private MSGHead newMsgHead(TEJniDEObj msg) {
        MSGHead mhead = new MSGHead();
        mhead.cmdCode = msg.cmdCode;
        // Narrowed to char so it matches the Character keys used in rspReceivers.
        mhead.cmdHandle = (char) msg.cmdHandle;
        mhead.senderProcIP = (int) msg.senderProcIP;
        mhead.setToken(msg.token);
        return mhead;
    }
    
    /**
     * 接收同步消息指令并填写应答.
     * 
     * @param req 请求消息对象.
     * @param rsp 应答消息对象.
     */
    public void receiveSyncMessageResponse(TEJniDEObj req, TEJniDEObj rsp) {
        MSGHead mh = newMsgHead(req);
        // A userID of -1 means no user; any other value is stored in TaskContext for handling on
        // this thread.
        if (-1 != req.userID) {
            TaskContext.setUserID(String.valueOf(req.userID));
        } else {
            TELogFactory.getNormalLogger().error("TEJniDEObj req.userID == 0");
        }
        MSGPacketExt msg = new MSGPacketExt(mh, req.data);
        // Handled on the caller's thread, so the native caller waits until the task dispatcher
        // returns.
        FStruct asnrsp = TEWNEMgrTaskDispatcher.getInstance().receiveMessage(msg);
        
        // rsp.result stays 1 when the dispatcher returns no response struct; otherwise the struct
        // is ASN.1-serialized into rsp.data.
        rsp.result = 1;
        if (null != asnrsp) {
            try {
                rsp.result = 0;
                rsp.data = AsnCoder.serialize(asnrsp);
            } catch (Exception e) {
                TELogFactory.getNormalLogger().error("TEJniCommService.receiveSyncMessageResponse() fail!", e);
                embededWnemgrLogger.info("", e);
            }
        }
    }
    
    public void ntfMsgRecieved(int cmdCode, byte[] hd, byte[] data) {
        
        // The packet gets a new default header; cmdCode and hd are not copied into it.
        MSGPacketExt msg = new MSGPacketExt(new MSGHead(), data);
        this.dataAccepter.sendToDispatch(msg);
    }
    
    public int sendMessage(MSGHead msgHead, FStruct request, MSGSyncReceiver recv, int timeOut) {
        return -1;
    }
    
    public IReceiverReference addMessageListener(int cmdCode, ILiteReceiver receiver) {
        return null;
    }
    
    public int getDefaultTimeOut() {
        return 0;
    }
    
    public int sendAsyncMessage(MSGHead head, FStruct data, MSGListener listener) {
        return 0;
    }
    
    public int sendMessage(MSGHead head, FStruct data, MSGSyncReceiver recv) {
        return 0;
    }
    
    public int sendMessage(MSGHead msgHead, FStruct request, AppAidedMsgSyncReceiver receiver, int timeOut) {
        return 0;
    }
    
    public int sendAsyncMessage(MSGHead msghead, FStruct req, MSGListener msglistener, int timeOut) {
        return -1;
    }
    
    /**
     * 消息接收缓冲区<DataAccepter>.
     * 
     */
    static final class DataAccepter {
        
        /**
         * FIFO queue guarded by its own monitor. Producers are JNI callback threads and the only
         * consumer is the dispatcher thread.
         */
        private List<MSGPacketExt> recvBuffer = new ArrayList<MSGPacketExt>();
        
        void sendToDispatch(MSGPacketExt packet) {
            synchronized (recvBuffer) {
                recvBuffer.add(packet);
                // Wakes a dispatcher blocked in getMessage.
                recvBuffer.notifyAll();
            }
        }
        
        public void close() {
            synchronized (recvBuffer) {
                // Drops every packet still queued.
                recvBuffer.clear();
                recvBuffer.notifyAll();
            }
        }
        
        /**
         * 取出一条消息，缓冲区为空时等待.
         * 
         * @return MSGPacketExt
         */
        MSGPacketExt getMessage() {
            MSGPacketExt result = null;
            if (null != recvBuffer) {
                try {
                    synchronized (recvBuffer) {
                        // Waits in 100 ms slices until a packet exists, then removes the oldest.
                        // On an exception the result is null, and run skips null results.
                        while (recvBuffer.isEmpty()) {
                            recvBuffer.wait(100L);
                        }
                        if (!recvBuffer.isEmpty()) {
                            result = recvBuffer.remove(0);
                        }
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("TEJniCommService.getMessage() fail!", e);
                    result = null;
                    embededWnemgrLogger.info("", e);
                }
            }
            return result;
        }
    }
    
    /**
     * 消息类<MSGDispatcher>.
     * 
     */
    static final class MsgDispatcher extends Thread {
        
        /**
         * volatile so that close() on another thread is seen by the run loop.
         */
        private volatile boolean running = true;
        private TEJniCommService m_Handle = null;
        private DataAccepter accepter = null;
        private CommTimeoutChecker checker = null;
        /**
         * Hashtable and Vector lock each call, so caller threads can register while the dispatcher
         * thread reads.
         */
        private Map<Integer, Vector<ILiteReceiver>> ntflistenTable 
        = new Hashtable<Integer, Vector<ILiteReceiver>>();
        /**
         * Response listeners keyed by the handle allocated in getCmdHandle.
         */
        private Map<Character, MSGListener> rspReceivers 
        = new Hashtable<Character, MSGListener>();
        
        MsgDispatcher(TEJniCommService handle, DataAccepter accepter) {
            m_Handle = handle;
            this.accepter = accepter;
            checker = new CommTimeoutChecker(this);
            checker.start();
        }
        
        /**
         * times is in seconds, and any value below 60 is replaced by 90. Example: 30 gives 90 s
         * and 120 stays 120 s. The receiver is stored before the checker item so a tick never
         * times out a handle that has no listener.
         */
        public void addMessageReceiver(Character handleChar, MSGListener listener,
                                       int cmdCode, int times) {
            rspReceivers.put(handleChar, listener);
            if (times >= 60) {
                checker.addItem(handleChar, cmdCode, times);
            } else {
                checker.addItem(handleChar, cmdCode, 90);
            }
        }
        
        /**
         * A listener already present (by equals) is not added again, so it is notified once per
         * packet.
         */
        public void addMessageListener(int cmdCode, ILiteReceiver listener) {
            Vector<ILiteReceiver> listeners = ntflistenTable.get(cmdCode);
            if (listeners == null) {
                listeners = new Vector<ILiteReceiver>();
                listeners.addElement(listener);
                ntflistenTable.put(cmdCode, listeners);
            } else {
                if (!listeners.contains(listener)) {
                    listeners.addElement(listener);
                }
            }
        }
        
        /**
         * Once the last listener goes, the key is removed, so dispatchNtfMsg sees null and skips
         * the code.
         */
        public void removeMessageListener(int cmdCode, ILiteReceiver listener) {
            Vector<ILiteReceiver> listeners = ntflistenTable.get(cmdCode);
            if (null != listeners) {
                listeners.removeElement(listener);
                if (listeners.isEmpty()) {
                    ntflistenTable.remove(cmdCode);
                }
            }
        }
        
        public void removeMessageListener(int cmdCode) {
            Vector<ILiteReceiver> listeners = ntflistenTable.get(cmdCode);
            
            if (listeners != null) {
                listeners.removeAllElements();
                ntflistenTable.remove(cmdCode);
            }
        }
        
        public void removeReceiver(Character ch) {
            rspReceivers.remove(ch);
        }
        
        /**
         * Scans every handle. Each entry whose listener equals the argument is removed, together
         * with its timeout item, so one listener registered under several handles is cleared in
         * one call.
         */
        void removeReceiver(MSGListener listener) {
            
            if (listener == null) {
                return;
            }
            
            Set<Map.Entry<Character, MSGListener>> eset = rspReceivers.entrySet();
            Iterator<Map.Entry<Character, MSGListener>> iter = eset.iterator();
            
            while (iter.hasNext()) {
                Map.Entry<Character, MSGListener> ent = iter.next();
                MSGListener tlis = ent.getValue();
                Character ch = ent.getKey();
                if (tlis.equals(listener)) {
                    iter.remove();
                    removeTimeoutItem(ch);
                }
            }
        }
        
        /**
         * Removes every pending response receiver; checker items are left in place.
         */
        public void cancelReceivers() {
            Set<Map.Entry<Character, MSGListener>> eset = rspReceivers.entrySet();
            Iterator<Map.Entry<Character, MSGListener>> iter = eset.iterator();
            while (iter.hasNext()) {
                iter.next();
                iter.remove();
            }
            
            if (null != m_Handle) {
                rspReceivers.clear();
            }
            
        }
        
        void removeTimeoutItem(Character cmdHandle) {
            checker.removeItem(cmdHandle);
        }
        
        void refreshTimeoutValue(int newValue, Character cmdHandle) {
            checker.refreshTimeoutValue(newValue, cmdHandle);
        }
        
        /**
         * Always true, so the checker times out every item that reaches its limit instead of
         * resetting its count.
         */
        boolean checkTimeout(Character cmdHandle) {
            return true;
        }
        
        @Override
        public void run() {
            while (running) {
                // Blocks until a packet is queued.
                MSGPacketExt msg = this.accepter.getMessage();
                if (msg == null) {
                    continue;
                }
                // Each msgType in the first group goes to notification listeners and each in the
                // second to the handle's response listener; any other type is dropped.
                switch (msg.mheader.msgType) {
                    case 1:
                    case 6:
                    case 9:
                    case 21:
                        dispatchNtfMsg(msg);
                        break;
                    case 2:
                    case 3:
                    case 7:
                    case 17:
                    case 27:
                    case 28:
                        dispatchRspMsg(msg);
                        break;
                    default:
                        break;
                }
            }
            
            // 清换成员变量
            this.m_Handle = null;
            // References are cleared only after running turns false and the loop ends.
            this.accepter = null;
            this.checker = null;
        }
        
        /**
         * 消息通知分发.
         * 
         * @param msg 消息内容.
         */
        private void dispatchNtfMsg(MSGPacketExt msg) {
            /*
             * 消息通知是无应答的消息，只要注册了该命令码就能收到该消息.
             */
            Integer code = msg.mheader.cmdCode;
            // Looked up by command code only; the handle does not matter for notifications.
            Vector<ILiteReceiver> listeners = (Vector<ILiteReceiver>) ntflistenTable
                    .get(code);
            
            if (listeners != null) {
                try {
                    // Copies the listeners first, so registrations or removals made during
                    // delivery do not affect this packet.
                    ILiteReceiver[] rcverArray = new ILiteReceiver[listeners
                            .size()];
                    listeners.toArray(rcverArray);
                    for (int i = 0; i < rcverArray.length; i++) {
                        // Each receiver is cast to MSGListener. Any exception, including a failed
                        // cast, stops delivery to the remaining listeners for this packet and is
                        // logged.
                        MSGListener listener = (MSGListener) rcverArray[i];
                        listener.receiveMessage(msg);
                    }
                } catch (Exception ex) {
                    embededWnemgrLogger.info("", ex);
                }
            }
        }
        
        /**
         * 消息响应分发.
         * 
         * @param packet 消息内容.
         */
        private void dispatchRspMsg(MSGPacketExt packet) {
            
            char handle = packet.mheader.cmdHandle;
            Character handleObj = Character.valueOf(handle);
            MSGListener recv = rspReceivers.get(handleObj);
            if (recv != null) {
                // The receiver stays registered until receiveMessage returns true, so a response
                // sent in several packets reaches the same listener. On true, both the map entry
                // and its timeout item are removed.
                if (recv.receiveMessage(packet)) {
                    this.removeReceiver(handleObj);
                    
                    this.checker.removeItem(handleObj);
                }
            }
        }
        
        /**
         * 消息超时处理.
         * 
         * @param cmdCode int
         * @param cmdHandle Character
         */
        void timeout(int cmdCode, Character cmdHandle) {
            
            MSGListener receiver = null;
            // The receiver is removed before it is notified, so a response that arrives later for
            // this handle finds no receiver and is dropped.
            receiver = (MSGListener) (this.rspReceivers.remove(cmdHandle));
            if (receiver != null) {
                receiver.timeout(cmdCode, cmdHandle);
            }
        }
        
        /**
         * 清空所有消息通知注册.
         */
        public void cancelListeners() {
            this.ntflistenTable.clear();
        }
        
        public void close() {
            // Stops the run loop, then interrupts the checker and clears all receivers and
            // listeners.
            running = false;
            
            if (this.checker != null) {
                this.checker.close();
            }
            
            this.cancelReceivers();
            this.cancelListeners();
        }
        
    }
    
    /**
     * 消息检查项<CheckItem>.
     * 
     */
    private static class CheckItem {
        /**
         * timeout is held in milliseconds; count is the number of one-second ticks seen since the
         * item was added or last reset.
         */
        Character cmdHandle;
        int cmdCode;
        int timeout;
        int count = 0;
    }
    
    /** 消息超时检查 **/
    static final class CommTimeoutChecker extends Thread {
        /**
         * addItem and refreshTimeoutValue both store the timeout in milliseconds, converting
         * from seconds. The elapsed-time comparison in run converts the count to milliseconds.
         */
        private static final int REMOVE_ITEM_FAILED = -1;
        /**
         * The wait interval and the tick unit are both 1000 ms, so each tick is counted as one
         * second.
         */
        private static final int CHECK_INTERVAL = 1000;
        private static final int ONE_SECOND = 1000;
        private MsgDispatcher dispatcher = null;
        private volatile boolean running = true;
        /**
         * Raw map from Character handle to CheckItem, guarded by synchronizing on the map itself.
         */
        private HashMap itemMap = new HashMap();
        
        CommTimeoutChecker(MsgDispatcher disp) {
            this.dispatcher = disp;
        }
        
        /**
         * Converts seconds to milliseconds. Adding the same handle again replaces the item and so
         * restarts its count at 0.
         */
        public void addItem(Character cmdHandle, int cmdCode, int timeout) {
            if (this.itemMap == null) return;
            
            CheckItem item = new CheckItem();
            item.cmdHandle = cmdHandle;
            item.cmdCode = cmdCode;
            item.timeout = timeout * ONE_SECOND;
            
            synchronized (this.itemMap) {
                this.itemMap.put(cmdHandle, item);
            }
        }
        
        /**
         * 移除检查项并返回其超时时间.
         * 
         * @param cmdHandle Character
         * @return int
         */
        public int removeItem(Character cmdHandle) {
            // Returns the stored timeout in milliseconds, or -1 when no item exists for the
            // handle.
            if (this.itemMap == null) return REMOVE_ITEM_FAILED;
            CheckItem item = null;
            synchronized (this.itemMap) {
                item = (CheckItem) this.itemMap.remove(cmdHandle);
            }
            if (item == null) return REMOVE_ITEM_FAILED;
            else return item.timeout;
        }
        
        /**
         * 刷新超时的值.
         * 
         * @param newValue int
         * @param cmdHandle Character
         */
        void refreshTimeoutValue(int newValue, Character cmdHandle) {
            // newValue is in seconds, and values of 0 or less are ignored. count is not reset, so
            // the new limit counts from registration. Example: with count 50, setting 30 gives
            // 30000 + 1000 <= 51000, so the item times out on the next tick.
            if (this.itemMap == null) return;
            CheckItem item = null;
            synchronized (this.itemMap) {
                item = (CheckItem) this.itemMap.get(cmdHandle);
            }
            if (item != null) {
                if (newValue > 0)// 如果newValue没有设置,不做任何修改
                item.timeout = newValue * ONE_SECOND;
                // 单位由秒调整为毫秒
            }
        }
        
        @Override
        public void run() {
            try {
                while (running) {
                    // Waits on its own monitor for up to 1000 ms. close() interrupts the thread,
                    // and the InterruptedException this raises ends the loop.
                    synchronized (this) {
                        this.wait(CHECK_INTERVAL);
                    }
                    // 等待时间过后被唤醒,有可能是超时，也可能是isRunning被置false.
                    synchronized (this.itemMap) {
                        if (!this.itemMap.isEmpty()) {
                            Iterator list = this.itemMap.values().iterator();
                            CheckItem item = null;
                            boolean isTimeout = false;
                            while (list.hasNext()) {
                                item = (CheckItem) list.next();
                                item.count++;
                                // 超时判断额外多等一个检查周期
                                if (item.count * ONE_SECOND >= item.timeout
                                        + ONE_SECOND) {
                                    isTimeout = this.dispatcher
                                            .checkTimeout(item.cmdHandle);
                                    if (isTimeout) {
                                        // Runs while holding the itemMap lock, so addItem and
                                        // removeItem calls on other threads block until this tick
                                        // finishes.
                                        this.dispatcher.timeout(item.cmdCode,
                                                item.cmdHandle);
                                        // Removed through the iterator so iteration can continue
                                        // safely.
                                        list.remove();
                                    } else {
                                        item.count = 0;// 如果没有超时,则重新计数.
                                    }
                                }
                            }
                        }
                    }
                    
                } // while
            } catch (InterruptedException ex) {
                TELogFactory.getNormalLogger().error("TEJniCommService.run() fail!", ex);
                embededWnemgrLogger.info("", ex);
            }
            // Runs after the loop ends, whether by running turning false or by interruption.
            this.dispatcher = null;
            this.itemMap.clear();
        }
        
        public void close() {
            this.running = false;
            this.interrupt();
        }
        
    }
    
    // JNI接口
    /**
     * SINGLE_NE同步消息.
     *
     * @param cmdCode int
     * @param neID int
     * @param request FStruct
     * @param response FStruct
     * @param timeOut int
     * @return int
     */
    public int sendSingleNEMessage_SYNC(int cmdCode, int neID,
            FStruct request, FStruct response, int timeOut) {
        // Synchronous sends are passed straight to TEJniCommUtil; no handle or dispatcher entry is
        // involved.
        return TEJniCommUtil.sendSingleNEMessage_SYNC(cmdCode, neID, request,
                response, timeOut);
    }
    
    /**
     * SINGLE_NE异步消息.
     * 
     * @param cmdCode int
     * @param neID int
     * @param request FStruct
     * @param listener MSGListener
     * @param timeOut int
     * @return int
     */
    public int sendSingleNEMessage_ASYNC(int cmdCode, int neID,
            FStruct request, MSGListener listener, int timeOut) {
        int result = 0;
        // The receiver is registered before the native send, so a response handled by the
        // dispatcher thread finds its listener. With a null listener a handle is still used and
        // the request is sent, but responses for it are dropped.
        char chandle = getCmdHandle();
        Character ch = Character.valueOf(chandle);
        if (null != listener) {
            this.dispatcher.addMessageReceiver(ch, listener, cmdCode, timeOut);
        }
        
        result = TEJniCommUtil.sendSingleNEMessage_ASYNC(chandle, cmdCode, neID,
                request, timeOut);

        return result;
    }
    
    // ************* AIDED, SYNC, MSGSyncReceiver *************//

    /**
     * 同步消息处理.
     * 
     * @param msgHead MSGHead
     * @param request FStruct
     * @param recv MSGSyncReceiver
     * @param timeOut int
     * @return int
     */
    public int sendMessage_SYNC(MSGHead msgHead, FStruct request,
            MSGSyncReceiver recv, int timeOut) {
        int result = TEJniCommUtil.sendMessage_SYNC(msgHead, request, recv,
                timeOut);
        return result;
    }
    
    public int sendMessageMultiRsp_SYNC(MSGHead msgHead, FStruct request,
            TEMultiPkgMsgSyncReceiver recv, int timeOut) {
        // Passes the multi-packet receiver through to TEJniCommUtil together with a fixed final
        // argument of 1.
        int result = TEJniCommUtil.sendMessageMultiRsp_SYNC(msgHead, request,
                recv, timeOut, 1);
        return result;
    }
    
    /**
     * 分包消息处理.
     * 
     * @param msgHead MSGHead
     * @param asn1Req FStruct
     * @param asyncMultiRec MSGListener
     * @param timeout int
     * @return int
     */
    public int sendMessage_SYNC(MSGHead msgHead, FStruct asn1Req,
            MSGListener asyncMultiRec, int timeout) {
        return TEJniCommUtil.sendMessage_SYNC(msgHead, asn1Req, asyncMultiRec,
                timeout);
    }
    
    // ************* AIDED, ASYNC, MSGListener *************//
    /**
     * 异步消息处理.
     * 
     * @param msgHead MSGHead
     * @param request FStruct
     * @param listener MSGListener
     * @param timeOut int
     * @return int
     */
    public int sendMessage_ASYNC(MSGHead msgHead, FStruct request,
            MSGListener listener, int timeOut) {
        int result = 0;
        char chandle = getCmdHandle();

        Character ch = Character.valueOf(chandle);
        // Puts the allocated handle into the request header so it travels with the request.
        msgHead.senderCmdHandle = chandle;
        
        if (null != listener) {
            this.dispatcher.addMessageReceiver(ch, listener, msgHead.cmdCode,
                    timeOut);
        }
        // timeOut goes to the native call as well; the dispatcher's timer above uses the adjusted
        // seconds value.
        result = TEJniCommUtil.sendMessage_ASYNC(chandle, msgHead, request,
                timeOut);
        return result;
    }
    
    /**
     * 同步消息处理.
     */
    public int sendMessage_SYNC(MSGHead msgHead, FStruct request,
            FStruct response, int timeOut) {
        return TEJniCommUtil.sendMessage_SYNC(msgHead, request, response,
                timeOut);
    }
    
    /**
     * 指定网元的同步消息处理.
     */
    public int sendMessage_SYNC(int neid, MSGHead msgHead, FStruct request,
            FStruct response, int timeOut) {
        // Same as the four-argument sync send, with the target NE ID added.
        return TEJniCommUtil.sendMessage_SYNC(neid, msgHead, request, response,
                timeOut);
    }
    
    /**
     * 单网元同步异步获取方法.
     * 
     * @param cmdCode int
     * @param neID int
     * @param asn1Req FStruct
     * @param asyncMultiRec MSGListener
     * @param timeout int
     * @return int
     */
    public int sendSingleNEMessage_SYNC(int cmdCode, int neID,
            FStruct asn1Req, MSGListener asyncMultiRec, int timeout) {
        
        return TEJniCommUtil.sendSingleNEMessage_SYNC(cmdCode, neID, asn1Req,
                asyncMultiRec, timeout);
    }
}
