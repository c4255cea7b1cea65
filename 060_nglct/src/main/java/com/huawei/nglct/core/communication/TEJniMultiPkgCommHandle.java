/*
 * Coordinates one request split into sub-requests, one per target process. send hands transmission
 * to the subclass's sendRequest. Outcomes arriving through handleToApplication are queued in rsps,
 * and a consumer drains them in arrival order via getCurrRsp. A sub-request is finished once the
 * receiver's checkDataIntegrity returns true, and finishedReqCount against subReqCount tells
 * whether more responses can come. When nothing remains, callMessageReceived runs the receiver's
 * messageReceived on a thread pool and wakes threads blocked in syncWait on the counters monitor.
 * Per-process counters and the "current" fields describe the response last taken, for the receiver
 * to read.
 */
package com.huawei.nglct.core.communication;

import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle;
import com.huawei.communicate.multipkg.AbstractMultiPkgReceiver;
import com.huawei.communicate.multipkg.MultiPkgRequest;
import com.huawei.communicate.proxy.ICommServiceAdapter;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.mdp.TEAbstractMultiPkgReceiver;
import com.huawei.uflight.threadpool.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.quarania.fstru.FStruct;

/**
 * 处理类的超类,负责消息的收发和组包的具体处理
 * 
 */
abstract class TEJniMultiPkgCommHandle extends AbstractMultiPkgCommHandle {
    /**
     * 通信服务类
     */
    protected TEJniCommService commService = null;
    
    /**
     * Values for sendType and waitStrategy. SYNCHRONIZED leaves msgHead.msgType untouched and
     * makes send block in syncWait; any other send type is copied into msgType as a byte.
     */
    public static final int SYNCHRONIZED = 0;
    public static final int ASYNCHRONIZED = 1;
    /**
     * 子请求列表
     */
    protected List<MultiPkgRequest> subReqList = null;
    
    /**
     * 子请求数
     */
    protected int subReqCount = 0;
    /**
     * Count of sub-requests marked finished by setRequestFinish. It rises at most once per
     * sub-request because entries that are already finished are skipped.
     */
    private int finishedReqCount = 0;
    /**
     * 应答数据包列表
     */
    protected List<TEJniMultiPkgDataPacket> rsps = null;
    
    /**
     *内部计数器
     */
    private Vector<Counter> counters = null;
    
    /**
     * 当前处理进程信息 
     */
    private ProcessInfo currProcessInfo = null;
    
    /**
     * Header of the response last taken by getCurrRsp; null when that entry carried no packet.
     */
    private MSGHead currMSGHead = null;
    
    /**
     * 消息头
     */
    protected MSGHead msgHead = null;
    
    /**
     * 多包回复结果处理类
     */
    protected TEAbstractMultiPkgReceiver receiver = null;
    
    /**
     * NE ID list of the sub-request whose process matches the response last taken by getCurrRsp.
     */
    private List<Integer> currOperIDList = null;
    
    /**
     * 命令
     */
    private int currCmd = -1;
    
    /**
     * Number of responses taken so far from the process of the last taken response; -1 until a
     * counter first matches.
     */
    private int currDealCount = -1;
    
    /**
     * 等待策略
     */
    private int waitStrategy = -1;
    
    /**
     * 回复策略
     */
    private int rspStrategy = -1;
    /**
     * 发送类型
     */
    protected int sendType = SYNCHRONIZED;
    
    /**
     * Whole-task timeout in seconds used by send(); it stays 9 unless setTimeout changes it.
     */
    private int timeout = 9;
    
    private char cmdHandle = '\0';
    
    protected static final long ONE_SECOND = 1000L;
    
    /**
     * csa and recver are cast to TEJniCommService and TEAbstractMultiPkgReceiver, so other types
     * throw ClassCastException; subReqs must be non-null because its size is read.
     */
    public TEJniMultiPkgCommHandle(ICommServiceAdapter csa, MSGHead mHead, List subReqs,
            AbstractMultiPkgReceiver recver, int waitStrategy) {
        super(csa, mHead, subReqs, recver, waitStrategy);
        commService = (TEJniCommService) csa;
        this.subReqList = subReqs;
        this.subReqCount = subReqs.size();
        this.receiver = (TEAbstractMultiPkgReceiver) recver;
        // Registers this handle with the receiver so the receiver can read the current process,
        // operation IDs and header while it handles data.
        this.receiver.setCommHandle(this);
        rsps = new ArrayList<TEJniMultiPkgDataPacket>();
        // currCmd starts as the request's command code and is replaced by each incoming packet's
        // command code in handleToApplication.
        this.currCmd = mHead.cmdCode;
        setWaitStrategy(waitStrategy);
        setRspStrategy(rspStrategy);
        this.msgHead = mHead;
        // Runs last because initCounter reads subReqList and subReqCount.
        initCounter();
    }

    
    /**
     * Builds one Counter per sub-request in list order. count searches them in the same order, so
     * when two sub-requests share a process, only the first matching counter is incremented.
     */
    private void initCounter() {
        counters = new Vector<Counter>(subReqCount);
        for (int i = 0; i < subReqCount; i++) {
            MultiPkgRequest subReq = subReqList.get(i);
            Counter counter = new Counter(subReq.getProcessInfo());
            counters.add(counter);
        }
    }
    
    /* (non-Javadoc)
     * @see com.huawei.communicate.multipkg.AbstractMultiPkgCommHandle#setSendType(int)
     */
    @Override
    public void setSendType(int sendType) {
        this.sendType = sendType;
    }
    
    /**
     * use the configured timeout.
     */
    @Override
    public void send() {
        send(timeout);
    }
    
    /**
     * @param timeout
     *          timeout in second.
     */
    @Override
    public void send(int timeout) {
        int commTimeout = timeout;
        // With no sub-requests nothing is sent, and the receiver is notified at once on the pool,
        // so the caller still gets its completion callback.
        if (0 >= subReqCount) {
            callMessageReceived();
            return;
        }
        
        // A handle set through setCmdHandle overrides the header's cmdHandle; '\0' means the
        // header keeps the caller's value.
        char newHandle = getCmdHandle();
        if (('\0') != newHandle) {
            msgHead.cmdHandle = newHandle;
        }
        // For example, sendType 1 writes msgType = 1, while 0 leaves the header's existing type.
        if (SYNCHRONIZED != sendType) {
            msgHead.msgType = (byte)sendType;
        }
        
        // The order handle's sendRequest only queues work on a thread pool and returns, so the
        // wait below is what makes a synchronous call block.
        sendRequest(commTimeout);
        
        // Blocks only for wait strategy 0, until callMessageReceived's task calls notifyAll on
        // counters or the timeout passes.
        if (SYNCHRONIZED == getWaitStrategy()) {
            syncWait(timeout);
        }
    }
    
    /**
     * wait multipkg response.
     * @param timeout
     *          the timeout in second.
     */
    private void syncWait(int timeout) {
        // No wait happens if every sub-request has already finished. Otherwise the wait lasts at
        // most timeout seconds; for example, timeout 9 gives wait(9000).
        synchronized (counters) {
            if (finishedReqCount != subReqCount) {
                
                try {
                    counters.wait(timeout * ONE_SECOND);
                } catch (InterruptedException e) {
                    ;
                }
            }
        }
    }
    
    /**
     * Stays true while a sub-request is unfinished or a queued response has not been taken;
     * handleToApplication uses it to decide when to fire completion.
     */
    public synchronized boolean hasNextRsp() {
        
        return hasReqUnfinished() || (!rsps.isEmpty());
    }
    
    /**
     * 获取ne（key是process的信息，value是该进程的ne的列表）
     * @return ne map
     */
    public HashMap<Integer, List<Integer>> getNEIDListMap() {
        // The key holds the process ID in the upper 16 bits and the handle in the lower 16. For
        // example, ID 2 and handle 5 give (2 << 16) + 5 = 131077. Sub-requests with the same pair
        // overwrite each other, and the later one wins.
        HashMap<Integer, List<Integer>> neIDListMap = new HashMap<Integer, List<Integer>>(subReqCount);
        for (int i = 0; i < subReqCount; i++) {
            MultiPkgRequest subReq = subReqList.get(i);
            if (null != subReq) {
                ProcessInfo processInfo = subReq.getProcessInfo();
                int key = ((processInfo.getProcID().charValue()) << 16) + processInfo.getProcHandle().charValue();
                neIDListMap.put(key, subReq.getNEIDList());
            }
        }
        return neIDListMap;
    }
    
    /**
     * 获取weight（key是processInfo skill 的信息封装的MSGHead，valueweight值）
     * @return weight map
     */
    public HashMap<MSGHead, Float> getSubTaskWeightMap() {
        // Weights come from NE counts when the first sub-request has NE IDs, otherwise they are
        // equal shares. For example, NE lists of sizes 1 and 3 give 0.25 and 0.75, and three
        // sub-requests without NEs give 1/3 each.
        HashMap<MSGHead, Float> weightMap = new HashMap<MSGHead, Float>(subReqCount);
        // isNullNEReq reads element 0, so subReqList must be non-empty here.
        boolean isNullNEReq = isNullNEReq();
        int totalNECount = isNullNEReq ? 0 : getTotalNECount();
        for (int i = 0; i < subReqCount; i++) {
            MultiPkgRequest subReq = subReqList.get(i);
            if (null != subReq) {
                ProcessInfo processInfo = subReq.getProcessInfo();
                // The key is a fresh header holding only the receiver process ID, the handle, and
                // the ProcessInfo's reserved value as the module.
                MSGHead msgHead = new MSGHead();
                msgHead.receiverProcID = processInfo.getProcID();
                msgHead.receiverProcHandle =  processInfo.getProcHandle();
                msgHead.receiverModule = processInfo.getReserved();
                float weight = isNullNEReq ? 
                        (1.0F / subReqCount) : ((float)(subReq.getNEIDList().size()) / totalNECount);
                weightMap.put(msgHead, weight);
            }
        }
        return weightMap;
    }
    
    public int getCurrCount() {
        return currDealCount;
    }
    
    /**
     * Synchronized because handleToApplication, also synchronized, rewrites currCmd for each
     * packet.
     */
    public synchronized int getCurrCmdCode() {
        return currCmd;
    }
    
    public MSGHead getCurrMSGHead() {
        return currMSGHead;
    }
    
    public char getCmdHandle() {
        return cmdHandle;
    }
    
    public void setCmdHandle(char cmdHandle) {
        this.cmdHandle = cmdHandle;
    }
    
    public List<Integer> getCurrOpIDList() {
        return currOperIDList;
    }
    
    public ProcessInfo getCurrProcessInfo() {
        return currProcessInfo;
    }
    
    
    public int getCurrProcID() {
        // Uses the same key as getNEIDListMap, so the result can look up that map. currProcessInfo
        // is null until getCurrRsp has taken a response, so calling this earlier throws
        // NullPointerException.
        return ((currProcessInfo.getProcID().charValue()) << 16) + currProcessInfo.getProcHandle().charValue();
    }
    
    /**
     * Takes the oldest queued response, blocking while the queue is empty and sub-requests remain,
     * and decodes it into asnData. It returns 0 on success, the stored nonzero result for error
     * entries, or -2 if decoding fails.
     */
    public int getCurrRsp(FStruct asnData) {
        synchronized (rsps) {
            
            // The loop re-checks after each wakeup, because notifyAll wakes every consumer and
            // another may already have taken the entry.
            while (rsps.isEmpty()) {
                waitForReceiveResponse();
            }
            
            TEJniMultiPkgDataPacket multiPkgData = rsps.remove(0); //get strict order of the sub tasks 
            
            ProcessInfo processInfo = multiPkgData.getProcessInfo();
            
            // The current process, operation IDs and header are set before decoding, so the
            // receiver sees the entry just removed.
            count(processInfo);
            recordCurrOperIDList(processInfo);
            currMSGHead = multiPkgData.getMSGHead();
            
            // Completion must also fire here: handleToApplication fires it only when the queue is
            // empty, so if entries were still queued when the last sub-request finished, taking
            // the final one triggers it.
            if (rsps.isEmpty() && (!hasReqUnfinished())) {
                callMessageReceived();
            }
            
            return getASNData(multiPkgData, asnData);
        }
    }
    
   
    
    /**
     * Waits on rsps with no timeout and is released by receiveRsp's notifyAll; it skips the wait
     * once everything is finished. The caller must hold the rsps monitor, as getCurrRsp does.
     */
    private void waitForReceiveResponse() {
        if (hasReqUnfinished()) {
            try {
                rsps.wait();
            } catch (InterruptedException e) {
                ;
            }
        }
    }
    
    /**
     * Increments the first counter whose ProcessInfo equals the response's process and stores the
     * new total. For example, the third entry taken from one process leaves currDealCount 3.
     * currProcessInfo is updated even when no counter matches.
     */
    private void count(ProcessInfo processInfo) {
        if (null != counters) {
            this.currProcessInfo = processInfo;
            for (int i = 0; i < subReqCount; i++) {
                    Counter counter = counters.get(i);
                    if (currProcessInfo.equals(counter.getProcessInfo())) {
                        counter.addDealCounter();
                        this.currDealCount = counter.getDealCounter();
                        return;
                    }
                }
        }
    }
    
    /**
     * When no sub-request matches, currOperIDList keeps its previous value.
     */
    private void recordCurrOperIDList(ProcessInfo processInfo) {
        for (int i = 0; i < subReqCount; i++) {
            MultiPkgRequest subReq = subReqList.get(i);
            if (processInfo.equals(subReq.getProcessInfo())) {
                this.currOperIDList = subReq.getNEIDList();
                break;
            }
        }
    }
    
    /**
     * 
     * @param waitStrategy
     *          0为同步,1位异步.
     */
    @Override
    public void setWaitStrategy(int waitStrategy) {
        this.waitStrategy = waitStrategy;
    }
    
    public int getWaitStrategy() {
        return waitStrategy;
    }
    
    /**
     * 
     * @param rspStrategy
     *          0为实时回复，1位最后回复.
     */
    public void setRspStrategy(int rspStrategy) {
        this.rspStrategy= rspStrategy;
    }
    
    public int getRspStrategy() {
        return rspStrategy;
    }
    
    /**
     * 
     * @param timeout
     *         整体任务的超时时间，以秒为单位;
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }
    
    public int getTimeout() {
        return timeout;
    }
    
    private boolean isNullNEReq() {
        MultiPkgRequest teReq = subReqList.get(0);
        if (teReq.getNEIDList().isEmpty()) {
            return true;
        }
        return false;
    }
    
    /**
     * Sums the NE list sizes of non-null sub-requests; the total is the denominator in
     * getSubTaskWeightMap.
     */
    private int getTotalNECount() {
        int totalNECount = 0;
        for (int i = 0; i < subReqCount; i++) {
            MultiPkgRequest subReq = subReqList.get(i);
            if (null != subReq) {
                totalNECount += subReq.getNEIDList().size();
            }
        }
        return totalNECount;
    }
    
    
    public boolean hasReqUnfinished() {
        return (finishedReqCount < subReqCount);
    }
    
    /**
     * Finishes only the first still-open sub-request for this process, so sub-requests sharing one
     * process finish one per call. Repeated calls for an already finished process change nothing.
     */
    protected void setRequestFinish(ProcessInfo processInfo) {
        for (int i = 0; i < subReqCount; i++) {
            MultiPkgRequest subReq = subReqList.get(i);
            if (processInfo.equals(subReq.getProcessInfo()) && !subReq.isFinish()) {
                subReq.setFinish(true);
                finishedReqCount++;
                break;
            }
        }
    }
    
    
    /**
     * Queues the outcome in arrival order and wakes every thread blocked in getCurrRsp. Failure
     * entries are queued too, with null data and the failure code as the result.
     */
    protected void receiveRsp(ProcessInfo processInfo, MSGPacketExt data, int result) {
        synchronized (rsps) {
            TEJniMultiPkgDataPacket multiPkgData = new TEJniMultiPkgDataPacket();
            multiPkgData.setProcessInfo(processInfo);
            multiPkgData.setResult(result);
            multiPkgData.setData(data);
            rsps.add(multiPkgData);
            
            rsps.notifyAll();
        }
    }
    
    /**
     * Every sub-request outcome ends here: data with result 0, or null data with a failure code
     * (the order handle passes -1 on timeout and 3 for an invalid process). A true return finishes
     * that sub-request; false leaves it open for more packets.
     */
    protected synchronized boolean handleToApplication(
            final ProcessInfo processInfo, MSGPacketExt data, int result) {
        if (null != data) {
            // Data is null for failure entries, and the command code then stays unchanged.
            currCmd = data.mheader.cmdCode;
        }
        
        receiveRsp(processInfo, data, result);
        
        // If checkDataIntegrity throws, the exception is logged and the default true finishes the
        // sub-request rather than leaving it open.
        boolean hasFinishRec = true;
        try {
            hasFinishRec = receiver.checkDataIntegrity();
        } catch (Exception ex) {
            TELogFactory.getE2ELogger().error(ex.getMessage());
        }
        
        if (hasFinishRec) {
            setRequestFinish(processInfo);
            // Fires only when nothing is queued; otherwise getCurrRsp fires completion after the
            // last entry is taken.
            if (!hasNextRsp()) {
                callMessageReceived();
            }
            return true;
        } else {
            return false;
        }
            
    }
    
    /**
     * messageReceived runs on the shared pool, off the calling thread. Its exceptions are caught
     * and logged first, so the notifyAll for syncWait waiters still runs.
     */
    public void callMessageReceived() {
        ThreadPool threadPool = ThreadPool.getInstance();
        threadPool.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    if (null != receiver) {
                        receiver.messageReceived();
                    }
                } catch (Exception ex) {
                    TELogFactory.getE2ELogger().error(ex.getMessage());
                }
                
                synchronized (counters) {
                    counters.notifyAll();
                }
            }
            
        });
        
    }
    
    /*
     * if no response.
     */
    protected void exceptionHandleToApplication(final ProcessInfo processInfo, final int reason) {
        // Reports a sub-request without a response from a pool thread, as a null-data entry whose
        // result is the given reason.
        ThreadPool threadPool = ThreadPool.getInstance();
        threadPool.execute(new Runnable() {

            @Override
            public void run() {
                handleToApplication(processInfo, null, reason);
                
            }
            
        });
    }
    
    /**
     * A nonzero stored result is returned without decoding; for example, a timeout entry returns
     * -1. With result 0 the payload is deserialized into asnData, and on failure the result
     * becomes -2.
     */
    public static final int getASNData(TEJniMultiPkgDataPacket dataPackage, FStruct asnData) {
        
        if (0 != dataPackage.getResult()) {//if result of the sub num is nonzero;
            return dataPackage.getResult();
        }
        
         boolean result = AsnCoder.deserialize(dataPackage.getData(), asnData);
         if (!result) {
             dataPackage.setResult(-2);
         }
         return dataPackage.getResult();
    
    }
    
    /**
     * the send special to the child class.
     * @param timeout
     *          timeout in second.
     */
    public abstract void sendRequest(int timeout);

    /**
     * Tally of responses taken per process; the field named procID holds the whole ProcessInfo
     * that is used for matching.
     */
    private static class Counter {
        private ProcessInfo procID = null;
        private int dealCount = 0;
        
        Counter(ProcessInfo procID) {
            this.procID = procID;
            
        }
        
        void addDealCounter() {
            this.dealCount++;
        }
        
        int getDealCounter() {
            return dealCount;
        }
        
        ProcessInfo getProcessInfo() {
            return procID;
        }
        
       
    };
    
}
