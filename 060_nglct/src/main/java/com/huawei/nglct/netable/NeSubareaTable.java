package com.huawei.nglct.netable;

import com.huawei.communicate.asn1.AsnDevIDList;
import com.huawei.communicate.asn1.AsnDevIDListOfNEMgr;
import com.huawei.communicate.asn1.AsnFrameProcID;
import com.huawei.communicate.asn1.AsnGetDevOwnerReq;
import com.huawei.communicate.asn1.AsnGetDevOwnerRsp;
import com.huawei.communicate.core.AppAidedMsgReceiver;
import com.huawei.communicate.core.ConnectManager;
import com.huawei.communicate.core.MSGHead;
import com.huawei.communicate.core.MSGPacketExt;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.communicate.proxy.IProxyService;
import com.huawei.communicate.proxy.MsgProxy;
import com.huawei.communicate.util.asn.AsnCoder;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.threadmanager.TEThreadPool;
import com.huawei.nglct.webtrans.asnrpcbean.AsnGetAllNEMgrInfoReq;
import com.huawei.nglct.webtrans.asnrpcbean.AsnGetAllNEMgrInfoRsp;
import com.huawei.nglct.webtrans.asnrpcbean.AsnNEMgrInfoEx;
import com.huawei.trans.basemoadapter.hibernate.TEAllNeUtil;

import gnu.trove.list.array.TIntArrayList;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NeSubareaTable {
    private int revicePkgCount = 0;

    private Logger logger = LoggerFactory.getLogger(NeSubareaTable.class);

    private Map<Integer, List<ProcessInfo>> neOwner = new HashMap<>();

    private Map<Integer, List<ProcessInfo>> incrementNeOwner = new HashMap<>();

    private ReentrantReadWriteLock neAddrTableLock = new ReentrantReadWriteLock();

    private ReentrantReadWriteLock incrementNeAddrTableLock = new ReentrantReadWriteLock();

    final static int INIT = 0;

    final static int LOADING = 1;

    final static int COMPLETE = 2;

    final static int SVC_Running = 2;

    private final static int MAX_TRY_COUNT = 3;

    private final static long DELAY_TIMES = 1000 * 60 * 2;

    private volatile int loadStatus = 0;

    private ProcessInfo info;

    private NeSubareaTable() {
        this.info = ConnectManager.getDefaultProcessInfo();
    }

    public void init() {

        TEThreadPool.getInstance().executeRunner(new Thread() {
            public void run() {
                // try to start load
                try {
                    Thread.sleep(1000 * 20);
                    TELogFactory.getNormalLogger().info("NeSubareaTable  startLoad.");
                    if (NeSubareaTable.this.loadStatus != NeSubareaTable.COMPLETE) {
                        startLoad();
                    }
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("NeSubareaTable startLoad failed!", e);
                }

                for (int i = 0; i < MAX_TRY_COUNT; i++) {
                    try {
                        // load failed, is try again
                        if (NeSubareaTable.this.loadStatus == NeSubareaTable.INIT) {
                            TELogFactory.getNormalLogger().info("NeSubareaTable try startLoad count->" + i);
                            startLoad();
                            // loading time out , try to reload
                        } else if (NeSubareaTable.this.loadStatus == NeSubareaTable.LOADING) {
                            Thread.sleep(DELAY_TIMES);
                            if (NeSubareaTable.this.loadStatus == NeSubareaTable.LOADING) {
                                NeSubareaTable.this.loadStatus = NeSubareaTable.INIT;
                                TELogFactory.getNormalLogger().info("NeSubareaTable try startLoad count->" + i);
                                startLoad();
                            }
                            // loading success or load complete , no need to load
                        } else {
                            break;
                        }
                    } catch (Exception e) {
                        TELogFactory.getNormalLogger().error("NeSubareaTable startLoad failed!", e);
                    }
                }
                TELogFactory.getNormalLogger().info("NeSubareaTable loadStatus->" + NeSubareaTable.this.loadStatus);

            }
        });
    }

    private static NeSubareaTable instance = new NeSubareaTable();

    public synchronized static NeSubareaTable getInstance() {
        if (instance == null) {
            instance = new NeSubareaTable();
        }
        return instance;
    }

    private void startLoad() {
        refreshOwnerProcess();
    }

    private int refreshOwnerProcess() {
        if (LOADING == loadStatus) {
            return 0;
        }

        this.loadStatus = LOADING;

        try {
            neAddrTableLock.writeLock().lock();
            int result = doLoad();
            logger.info("refreshOwnerProcess() complete");
            return result;
        } finally {
            neAddrTableLock.writeLock().unlock();
        }

    }

    private int doLoad() {
        AsnGetDevOwnerReq req = createGetDevOwnerReq();
        int result = fullLoad(req);

        if (0 != result) {
            logger.info("refreshOwnerProcess() failed result = " + result);
            this.loadStatus = INIT;
        }
        return result;
    }

    private void parseNeAddressTable(AsnGetDevOwnerRsp rsp, boolean clearOld) {
        try {
            neAddrTableLock.writeLock().lock();
            if (clearOld) {
                this.neOwner.clear();
            }

            int n = rsp.devOwnerList.size();
            for (int i = 0; i < n; i++) {
                AsnDevIDListOfNEMgr neMgr = (AsnDevIDListOfNEMgr) rsp.devOwnerList.get(i);
                addAddress(neMgr, neMgr.srcProcID);
            }
        } finally {
            neAddrTableLock.writeLock().unlock();
        }
    }

    private void addAddress(AsnDevIDListOfNEMgr neMgr, AsnFrameProcID procID) {
        try {
            neAddrTableLock.writeLock().lock();
            doAddAddress(neMgr, procID, this.neOwner);
        } finally {
            neAddrTableLock.writeLock().unlock();
        }
    }

    private ProcessInfo createProcessInfo(AsnFrameProcID procID) {
        if ((procID.procType == 0) && (procID.procHandle == 0)) {
            logger.error("getNeOwner from MC failed");
            return null;
        }

        // only NEs owned by a manager process are accepted
        if (!isMgrProcId(procID.procType)) {
            logger.error("getNeOwner from MC failed, ne not from nemgr_trans");
            return null;
        }

        return new ProcessInfo(Character.valueOf((char) procID.procType), Character.valueOf((char) procID.procHandle));
    }

    private boolean isMgrProcId(int procType) {
        if (procType == 0x00BD) {
            return true;
        } else if (procType == 0x0FB9) {
            return true;
        } 
        return false;
    }

    private AsnGetDevOwnerReq createGetDevOwnerReq() {
        AsnGetDevOwnerReq req = new AsnGetDevOwnerReq();

        req.userID = 100;
        return req;
    }

    private int incrementLoad(AsnGetDevOwnerReq req, AsnGetDevOwnerRsp rsp) {
        MSGHead head = MCProxyMSGHeadBuilder.buildMSGHead(2256898);

        int result = MsgProxy.getProxyService(this.info).sendMessage(head, req, rsp, 60);
        if (0 == result) {
            result = rsp.result;
        }

        if (0 != result) {
            logger.error("incrementLoad() failed, result = " + result);
        }
        return result;
    }

    private int fullLoad(AsnGetDevOwnerReq req) {
        revicePkgCount = 0;

        MSGHead head = MCProxyMSGHeadBuilder.buildMSGHead(2256902);

        AppAidedMsgReceiver asyncMultiRec = new AppAidedMsgReceiver() {

            @Override
            protected boolean processMessage(MSGPacketExt msg) {
                boolean rst = false;
                try {
                    rst = updataNeOwner(msg);
                } catch (Exception e) {
                    logger.error("fullLoad() failed, result = " + e);
                }
                return rst;
            }

            protected int handleTimeout() {
                return 0;
            }

            protected boolean isDispatchInvalidPacket() {
                return true;
            }
        };

        IProxyService iProxyService = MsgProxy.getProxyService(this.info);

        int result = 0;
        if (iProxyService != null) {
            result = iProxyService.sendAsyncMessage(head, req, asyncMultiRec, 60);
        } else {
            result = -2;
        }

        if (0 != result) {
            logger.error("fullLoad() failed, result = " + result);
        }
        return result;
    }

    private boolean updataNeOwner(MSGPacketExt msg) {
        revicePkgCount++;
        logger.info("processMessage(), packet = " + msg);
        try {
            neAddrTableLock.writeLock().lock();

            if (('\u0000') != msg.mheader.errCode) {
                logger.error("msg.mheader.errCode = " + msg.mheader.errCode);
                this.loadStatus = INIT;
                return true;
            }

            AsnGetDevOwnerRsp rsp = new AsnGetDevOwnerRsp();
            AsnCoder.deserialize(msg, rsp);

            if (-1 == rsp.totalPkgCnt) {
                logger.error("rsp.totalPkgCnt = " + rsp.totalPkgCnt);
                this.loadStatus = INIT;
                return true;
            }

            parseNeAddressTable(rsp, false);

            boolean isFinished = revicePkgCount == rsp.totalPkgCnt;
            if (isFinished) {
                logger.info("getNeOwnerProcessFromMC finished, neOwner.size->" + neOwner.size());
                this.loadStatus = COMPLETE;
            }
            return isFinished;
        } finally {
            neAddrTableLock.writeLock().unlock();
        }
    }

    public int queryNeOwnerProcess(int neID, ProcessInfo owner) {
        ProcessInfo ownerProc = null;

        List<ProcessInfo> owners = new LinkedList<>();

        if (neID == -1) {
            owners = getOneNeOwnerProcess();
            ownerProc = getProcInfoFromOwners(owners);
        } else {
            int result = queryAllNeOwnerProcess(neID, owners);
            if (0 != result) {
                logger.error("queryNeOwnerProcess() failed, result = " + result);
                return result;
            }

            ownerProc = getProcInfoFromOwners(owners);
            if (ownerProc == null) {
                result = getNeOwnerProcessFromMC(neID);
                if (result != 0) {
                    return result;
                }

                owners = getNeOwnerProcess(neID);
                ownerProc = getProcInfoFromOwners(owners);
            }

        }

        if (ownerProc != null) {
            owner.resetProcessInfo(ownerProc);
            return 0;
        } else {
            return 1107296274;
        }
    }

    private int getNeOwnerProcessFromMC(int neID) {
        AsnGetDevOwnerReq req = createGetDevOwnerReq();
        AsnDevIDList devlst = new AsnDevIDList();

        devlst.add(BigInteger.valueOf(neID));
        req.devIDList = devlst;

        AsnGetDevOwnerRsp rsp = new AsnGetDevOwnerRsp();
        int result = incrementLoad(req, rsp);

        if (0 == result) {
            result = rsp.result;
        }

        if (0 != result) {
            logger.error("getNeOwnerProcessFromMC() failed, result = " + result);
            return result;
        }

        parseNeOwnerTable(neID, rsp);
        return result;
    }

    private void parseNeOwnerTable(int neID, AsnGetDevOwnerRsp rsp) {
        try {
            neAddrTableLock.writeLock().lock();
            this.neOwner.remove(neID);

            int n = rsp.devOwnerList.size();
            for (int i = 0; i < n; i++) {
                AsnDevIDListOfNEMgr neMgr = (AsnDevIDListOfNEMgr) rsp.devOwnerList.get(i);
                doAddAddress(neMgr, neMgr.srcProcID, this.neOwner);
            }
        } finally {
            neAddrTableLock.writeLock().unlock();
        }
    }

    private ProcessInfo getProcInfoFromOwners(List<ProcessInfo> owners) {
        if (owners == null) {
            logger.error("queryNeOwnerProcess() owners is null");
            return null;
        }

        if (owners.size() == 1) {
            ProcessInfo ownerProc = new ProcessInfo();
            ownerProc.resetProcessInfo(owners.get(0));
            return ownerProc;
        }

        logger.error("queryNeOwnerProcess() owners.size() = " + owners.size() + " : " + owners);
        return null;
    }

    int queryAllNeOwnerProcess(int neID, List<ProcessInfo> owners) {
        int result = 1107296274;

        if (LOADING == loadStatus) {
            result = loadingStatusQuery(neID, owners);
        } else if (COMPLETE == loadStatus) {
            result = endLoadingStatusQuery(neID, owners);
        } else if (INIT == loadStatus) {
            result = refreshOwnerProcess();
            if (0 != result) {
                logger.error("queryAllNeOwnerProcess()-->refreshOwnerProcess() failed");
            } else {
                if (0 != loadStatus) {
                    result = queryAllNeOwnerProcess(neID, owners);
                }
            }
        }
        return result;
    }

    // owners is out parameter
    private int loadingStatusQuery(int neID, Collection<ProcessInfo> owners) {
        // get neOwner
        Collection<ProcessInfo> tmp = null;
        if (neAddrTableLock.readLock().tryLock()) {
            try {
                tmp = getNeOwnerProcess(neID);
            } finally {
                neAddrTableLock.readLock().unlock();
            }
        } else {
            tmp = getNeOwnerProcessFromIncrementTable(neID);
        }

        if ((null == tmp) || (tmp.isEmpty())) {
            return getNeOwnerProcessFromSocketByIncrement(neID, true, owners);
        }
        owners.addAll(tmp);
        return 0;
    }

    // full table is loaded: look up the NE, otherwise query it from the manager
    private int endLoadingStatusQuery(int neID, List<ProcessInfo> owners) {
        List<ProcessInfo> tmp = getNeOwnerProcess(neID);
        if ((null == tmp) || (tmp.isEmpty())) {
            try {
                incrementNeAddrTableLock.writeLock().lock();
                this.incrementNeOwner.clear();
            } finally {
                incrementNeAddrTableLock.writeLock().unlock();
            }

            return getNeOwnerProcessFromSocketByIncrement(neID, false, owners);
        }
        owners.addAll(tmp);
        return 0;
    }

    private int getNeOwnerProcessFromSocketByIncrement(int neID, boolean isIncrement,
            Collection<ProcessInfo> owners) {
        Collection<ProcessInfo> tmp;
        int result = getIncrementTableFromSocket(neID, isIncrement);

        if (0 != result) {
            logger.error("getAddTableFromSocket() failed, result = " + result);
            return result;
        }

        tmp = null;

        if (isIncrement) {
            tmp = getNeOwnerProcessFromIncrementTable(neID);
        } else {
            tmp = getNeOwnerProcess(neID);
        }

        if ((null == tmp) || (tmp.isEmpty())) {
            logger.error("getAddTableFromSocket() failed, beause getNeOwnerProcessFromIncrementTable() failed");
            return 1107296274;
        }

        owners.addAll(tmp);
        return 0;

    }

    private int getIncrementTableFromSocket(int neID, boolean isIncrement) {
        AsnGetDevOwnerReq req = createGetDevOwnerReq();
        AsnDevIDList devlst = new AsnDevIDList();

        devlst.add(BigInteger.valueOf(neID));
        req.devIDList = devlst;

        AsnGetDevOwnerRsp rsp = new AsnGetDevOwnerRsp();
        int result = incrementLoad(req, rsp);

        if (0 == result) {
            result = rsp.result;
        }

        if (0 != result) {
            logger.error("getAddTableFromSocket() failed, result = " + result);
            return result;
        }

        if (!isIncrement) {
            parseNeAddressTable(rsp, false);
        } else {
            parseIncrementNeOwnerTable(rsp);
        }

        return result;
    }

    private void parseIncrementNeOwnerTable(AsnGetDevOwnerRsp rsp) {
        try {
            incrementNeAddrTableLock.writeLock().lock();
            int n = rsp.devOwnerList.size();
            for (int i = 0; i < n; i++) {
                AsnDevIDListOfNEMgr neMgr = (AsnDevIDListOfNEMgr) rsp.devOwnerList.get(i);
                addIncrementAddress(neMgr, neMgr.srcProcID);
            }
        } finally {
            incrementNeAddrTableLock.writeLock().unlock();
        }
    }

    private void doAddAddress(AsnDevIDListOfNEMgr neMgr, AsnFrameProcID procID, Map<Integer, List<ProcessInfo>> willBeAdded) {
        ProcessInfo processInfo = createProcessInfo(procID);
        if (null == processInfo) {
            return;
        }

        int n = neMgr.devIDList.size();

        for (int i = 0; i < n; i++) {
            int devID = ((BigInteger) neMgr.devIDList.get(i)).intValue();
            List<ProcessInfo> owners;
            if (willBeAdded.containsKey(devID)) {
                owners = willBeAdded.get(devID);
            } else {
                owners = new LinkedList<>();
                willBeAdded.put(devID, owners);
            }

            if (! (owners.contains(processInfo))) {
                owners.add(processInfo);
            }
        }
    }

    private void addIncrementAddress(AsnDevIDListOfNEMgr neMgr, AsnFrameProcID procID) {
        try {
            incrementNeAddrTableLock.writeLock().lock();
            doAddAddress(neMgr, procID, incrementNeOwner);
        } finally {
            incrementNeAddrTableLock.writeLock().unlock();
        }
    }

    // NE id ----> owner processes
    private List<ProcessInfo> getNeOwnerProcess(int neID) {
        List<ProcessInfo> processes = null;
        try {
            // read one ne processhandl
            neAddrTableLock.readLock().lock();
            processes = neOwner.get(neID);
        } finally {
            neAddrTableLock.readLock().unlock();
        }
        return processes;
    }

    private List<ProcessInfo> getOneNeOwnerProcess() {
        List<ProcessInfo> processes = null;

        ProcessInfo processInfo = null;
        AsnGetAllNEMgrInfoReq req = new AsnGetAllNEMgrInfoReq();
        req.userID = BigInteger.valueOf(100L);

        AsnGetAllNEMgrInfoRsp rsp = new AsnGetAllNEMgrInfoRsp();
        MSGHead head = MCProxyMSGHeadBuilder.buildMSGHead(1134597);

        int result = MsgProxy.getProxyService(this.info).sendMessage(head, req, rsp);
        // on success take a connected manager process, otherwise fall back to the local table
        if (0 == result) {
            AsnNEMgrInfoEx neMgrInfo = null;
            for (int i = 0; i < rsp.allNEMgrInfo.size(); i++) {
                neMgrInfo = (AsnNEMgrInfoEx) rsp.allNEMgrInfo.get(i);
                if (neMgrInfo.status.intValue() == 2) {
                    if (neMgrInfo.procID.procType == 4025) {
                        processInfo = createProcessInfo(neMgrInfo.procID);
                        break;
                    } else if (neMgrInfo.procID.procType == 189) {
                        processInfo = createProcessInfo(neMgrInfo.procID);
                    }
                }
            }
            if (processInfo == null) {
                return null;
            }
            processes = new ArrayList<>();
            processes.add(processInfo);
            return processes;
        }

        try {
            neAddrTableLock.readLock().lock();
            // read one ne processhandl
            if (neOwner.isEmpty()) {
                return processes;
            }
            Iterator<Map.Entry<Integer, List<ProcessInfo>>> iterator = neOwner.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry<Integer, List<ProcessInfo>> entry = iterator.next();
                processes = entry.getValue();
            }
        } finally {
            neAddrTableLock.readLock().unlock();
        }
        return processes;
    }

    private Collection<ProcessInfo> getNeOwnerProcessFromIncrementTable(int neID) {
        Collection<ProcessInfo> processes = null;
        try {
            incrementNeAddrTableLock.readLock().lock();
            processes = incrementNeOwner.get(neID);
        } finally {
            incrementNeAddrTableLock.readLock().unlock();
        }
        return processes;
    }

    public List<ProcessInfo> queryAllOwnerProcess() {
        List<ProcessInfo> processes = new ArrayList<>();
        ProcessInfo processInfo = null;
        AsnGetAllNEMgrInfoReq req = new AsnGetAllNEMgrInfoReq();
        req.userID = BigInteger.valueOf(100L);

        AsnGetAllNEMgrInfoRsp rsp = new AsnGetAllNEMgrInfoRsp();
        MSGHead head = MCProxyMSGHeadBuilder.buildMSGHead(1134597);

        int result = MsgProxy.getProxyService(this.info).sendMessage(head, req, rsp);
        // on success collect the connected manager processes, otherwise fall back to the local table
        if (0 == result) {
            AsnNEMgrInfoEx neMgrInfo = null;
            for (int i = 0; i < rsp.allNEMgrInfo.size(); i++) {
                neMgrInfo = (AsnNEMgrInfoEx) rsp.allNEMgrInfo.get(i);
                if (neMgrInfo.status.intValue() == 2) {
                    if (neMgrInfo.procID.procType == 4025) {
                        processInfo = createProcessInfo(neMgrInfo.procID);
                        if (!isProcessAdded(processes, processInfo)) {
                            processes.add(processInfo);
                        }
                    }
                }
            }
        } else {
            try {
                neAddrTableLock.readLock().lock();
                if (neOwner.isEmpty()) {
                    return processes;
                }

                Iterator<Map.Entry<Integer, List<ProcessInfo>>> iterator;
                Map.Entry<Integer, List<ProcessInfo>> entry;
                for (iterator = neOwner.entrySet().iterator(); iterator.hasNext();) {
                    entry = iterator.next();
                    if (isProcessAdded(processes, entry.getValue())) {
                        continue;
                    }
                    if (1 == entry.getValue().size()) {
                        ProcessInfo pi = new ProcessInfo();
                        ProcessInfo[] infos = entry.getValue().toArray(new ProcessInfo[1]);
                        pi.resetProcessInfo(infos[0]);
                        processes.add(pi);
                    }
                }
            } finally {
                neAddrTableLock.readLock().unlock();
            }
        }

        return processes;
    }

    private boolean isProcessAdded(List<ProcessInfo> processes, ProcessInfo process) {
        boolean result = false;
        for (ProcessInfo processInfo : processes) {
            if (processInfo.getProcID().equals(process.getProcID())
                    && processInfo.getProcHandle().equals(process.getProcHandle())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean isProcessAdded(List<ProcessInfo> processes, List<ProcessInfo> value) {
        if (value.size() != 1) {
            return true;
        }
        boolean result = false;
        ProcessInfo pi = value.get(0);
        for (ProcessInfo processInfo : processes) {
            if (processInfo.getProcID().equals(pi.getProcID())
                    && processInfo.getProcHandle().equals(pi.getProcHandle())) {
                result = true;
                break;
            }
        }
        return result;
    }

    public void addNe(int neId, ProcessInfo prodInfo) {
        try {
            neAddrTableLock.writeLock().lock();
            List<ProcessInfo> addNePro = new LinkedList<>();
            if (neOwner.containsKey(neId)) {
                logger.error("neOwner mapping already contain + " + neId + " mapping to " + neOwner.get(neId) + "!!!");
            }
            addNePro.add(prodInfo);
            neOwner.put(neId, addNePro);
        } finally {
            neAddrTableLock.writeLock().unlock();
        }
    }

    public void delNe(int neId) {
        try {
            neAddrTableLock.writeLock().lock();
            if (neOwner.containsKey(neId)) {
                neOwner.remove(neId);
            }
        } finally {
            neAddrTableLock.writeLock().unlock();
        }
    }

    public TIntArrayList getMarineNEIDList() {
        TIntArrayList marineNEIDList = new TIntArrayList();
        List<Integer> resList = TEAllNeUtil.getMarineNEIDListFromIS();
        resList.forEach(marineNEIDList::add);
        return marineNEIDList;
    }

    public TIntArrayList getMarineNEIDListFromOwner() {
        TIntArrayList marineNEIDList = new TIntArrayList();
        try {
            neAddrTableLock.readLock().lock();
            if (neOwner.isEmpty()) {
                return marineNEIDList;
            }

            for (Map.Entry<Integer, List<ProcessInfo>> entry : neOwner.entrySet()) {
                if (1 == entry.getValue().size()) {
                    ProcessInfo[] infos = entry.getValue().toArray(new ProcessInfo[1]);
                    if (infos[0].getProcID().equals('\u00bd')) {
                        marineNEIDList.add(entry.getKey());
                    }
                }
            }
        } finally {
            neAddrTableLock.readLock().unlock();
        }
        return marineNEIDList;
    }

    public TIntArrayList getTransNEIDList() {
        TIntArrayList transNEIDList = new TIntArrayList();
        try {
            neAddrTableLock.readLock().lock();
            if (neOwner.isEmpty()) {
                return transNEIDList;
            }

            for (Map.Entry<Integer, List<ProcessInfo>> entry : neOwner.entrySet()) {
                if (1 == entry.getValue().size()) {
                    ProcessInfo[] infos = entry.getValue().toArray(new ProcessInfo[1]);
                    if (infos[0].getProcID().equals('\u0fb9')) {
                        transNEIDList.add(entry.getKey());
                    }
                }
            }
        } finally {
            neAddrTableLock.readLock().unlock();
        }
        return transNEIDList;
    }

    public List<Integer> getTransMarineNEIDList() {
        List<Integer> marineNEIDListFromIS = TEAllNeUtil.getMarineNEIDListFromIS();
        List<Integer> transNEIDListFromIS = TEAllNeUtil.getTransNEIDListFromIS();
        marineNEIDListFromIS.addAll(transNEIDListFromIS);

        return marineNEIDListFromIS;
    }

}
