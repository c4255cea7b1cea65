/*
 * Runs one adjustment command (start, finish, cancel or reserve, picked by the command code given
 * at construction) across network elements in parallel and folds the results into one response.
 * Each command turns the request's cross-connection pairs into one Job per distinct network
 * element and queues it in submitJobs. The jobs run on a four-thread pool with a 30-second limit,
 * and each element's return code is collected in finalResult. Before queuing, the reserve command
 * groups OSUflex work cross-connections by element, loads each group's stored records and sets
 * their bandwidth to the target. executeAndGetResult then turns the collected codes into an error
 * list, an overall code and the adjustment ID.
 */
package com.huawei.nglct.nemgr.ngwdm.excotnp.impl.adj;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPathList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.nglct.nemgr.ngwdm.excotnp.fservice.model.TEWDMEXCP;
import com.huawei.nglct.nemgr.ngwdm.excotnp.impl.mo.TEOTNPExcMo;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPExcAdjustServiceHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPExcAdjustServiceHandler.class);

    /**
     * Maps a level code to the level name used when a multi-level path list is rendered as a text
     * path such as "ODU2:1-ODU0:3"; a code missing from this map is appended as "null".
     */
    private static final Map<Integer, String> PATH_TO_LEVEL = new HashMap<>();

    static {
        PATH_TO_LEVEL.put(12288, "Free");
        PATH_TO_LEVEL.put(12290, "OTS");
        PATH_TO_LEVEL.put(12291, "OMS");
        PATH_TO_LEVEL.put(12292, "OCh");
        PATH_TO_LEVEL.put(12294, "OSC");


        PATH_TO_LEVEL.put(12309, "OTU4");
        PATH_TO_LEVEL.put(12310, "OTU3");
        PATH_TO_LEVEL.put(12311, "OTU2");
        PATH_TO_LEVEL.put(12312, "OTU5G");
        PATH_TO_LEVEL.put(12313, "OTU1");

        PATH_TO_LEVEL.put(12325, "ODU4");
        PATH_TO_LEVEL.put(12326, "ODU3");
        PATH_TO_LEVEL.put(12327, "ODU2");
        PATH_TO_LEVEL.put(12328, "ODU5G");
        PATH_TO_LEVEL.put(12329, "ODU1");
        PATH_TO_LEVEL.put(12332, "ODU0");
        PATH_TO_LEVEL.put(12336, "ODUflex");

        PATH_TO_LEVEL.put(12340, "OSUflex");
        PATH_TO_LEVEL.put(12342, "Client");


        // cn
        PATH_TO_LEVEL.put(12308, "OTUCn");
        PATH_TO_LEVEL.put(12324, "ODUCn");

        PATH_TO_LEVEL.put(35008, "OChM");
    }

    /**
     * Upper bound on one adjustment step; getAdjustStepLength uses the band difference only when
     * it is positive and below this value.
     */
    private static final long MIN_ONE_STEP_ADJUST_LENGTH = 431L;
    /**
     * Poll interval of sleep() while it waits for the executor field to be cleared.
     */
    private static final int NOTICE_CHECK_TIME = 500; // 500毫秒
    /**
     * Seconds invokeAll waits for all jobs; jobs still running then are cancelled and get the
     * failure code from executeAndGetResult.
     */
    private static final int MAIN_TIME_OUT = 30;
    private static final int THRAD_NUM = 4;
    /**
     * Keeps the low 16 bits of location1 as the path ID when no path list is given, e.g.
     * 0x00020005 gives 5.
     */
    private static final int PATH_OFFSET = 0xFFFF;
    private static final int MAX_ADJ_ID = 0xFF;
    private static final int START_ADJ_ID = 1;
    /**
     * Static, so all handler instances share it and IDs keep advancing across requests.
     */
    private static AtomicInteger adjID = new AtomicInteger();
    private final int cmdCode;
    /**
     * Jobs queued by the command method; executeAndGetResult also walks it to find elements that
     * stored no result.
     */
    private final Collection<Job> submitJobs = new ConcurrentLinkedQueue<>();
    /**
     * Created per executeTask call; execute shuts it down and sets it to null, which is the signal
     * sleep() waits for.
     */
    private ExecutorService executor;
    /**
     * Return code per network element ID, written concurrently by Job.call, hence a
     * ConcurrentHashMap.
     */
    private Map<Long, Integer> finalResult;

    public TEPExcAdjustServiceHandler(int cmdcode) {
        this.cmdCode = cmdcode;
    }


    /**
     * The counter starts at 0, so the first ID is 0. After that the IDs cycle 1..254: instead of
     * reaching 255, the counter is reset to 1, so 255 is never returned.
     */
    private int getAdjustUniqueID() {
        // wraps back to START_ADJ_ID once MAX_ADJ_ID is reached
        return adjID.getAndUpdate(v -> v + 1 >= MAX_ADJ_ID ? START_ADJ_ID : v + 1);
    }

    /**
     * Each call gets a fresh result map and pool; the finally block shuts the pool down on paths
     * that never reach execute, such as a failed reserve dispatch. An unrecognised command code
     * does nothing and leaves rsp untouched.
     */
    public void executeTask(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp) {
        try {
            finalResult = new ConcurrentHashMap<>();
            executor = Executors.newFixedThreadPool(THRAD_NUM);

            switch (cmdCode) {
                case 2888898: {
                    LOGGER.info("TEPExcAdjustTask TECMDCODE_WDM_OTNP_EXC_START");
                    doStartOrFinish(req, rsp, true);
                    return;
                }
                case 2888899: {
                    LOGGER.info("TEPExcAdjustTask TECMDCODE_WDM_OTNP_EXC_FINISH");
                    doStartOrFinish(req, rsp, false);
                    return;
                }
                case 2888900: {
                    LOGGER.info("TEPExcAdjustTask TECMDCODE_WDM_OTNP_EXC_CANCEL");
                    cancelCmd(req, rsp);
                    return;
                }
                case 11546241: {
                    LOGGER.info("TEPExcAdjustTask TECMDCODE_WDM_OTNP_EXC_RESERVE");
                    int currentAdjID = getAdjustUniqueID();
                    // For reserve, the request's isActived field carries the target bandwidth; for
                    // start, finish and cancel it carries the adjustment ID.
                    long targetBand = req.isActived;
                    Result<?> ret = dispatchRecvJobs(req,currentAdjID, targetBand);
                    // On dispatch failure no job is run; the response carries only the error code
                    // and the newly drawn adjustment ID.
                    if (ret.isFailed()) {
                        rsp.errorInfo = new QAsnErrInfoReturn();
                        rsp.errorInfo.result = ret.getErrcode();
                        rsp.objID = new QAsnTinyIntList();
                        rsp.objID.add(currentAdjID);
                        break;
                    }
                    executeAndGetResult(currentAdjID, rsp);
                }
                return;
                default: {
                    return;
                }

            }
        } finally {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
    }

    private static String getLevelStrByPath(int path) {
        return PATH_TO_LEVEL.get(path);
    }

    /**
     * Returns the first lookup failure code unchanged, or 1090646019 when an element has no stored
     * records; either stops dispatch, and jobs already added for earlier elements stay in
     * submitJobs. The step length is computed once, from the first record of the first element
     * iterated, and shared by all jobs.
     */
    private Result<?> dispatchRecvJobs(QAsnCreateOTNXCReq req,int currentAdjID, long targetBand) {
        Map<Long, List<TEWDMEXCP>> dataMap = convertXcPairToMo(req.xcList);
        long stepLong = 0L;
        for (Map.Entry<Long, List<TEWDMEXCP>> entry : dataMap.entrySet()) {
            // fetch db info
            Result<List<TEWDMEXCP>> dbRet = TEOTNPExcMo.getInstance().getXcByPrivateKey(entry.getKey(), entry.getValue());
            if (dbRet.isFailed()) {
                return new Result<>(dbRet.getErrcode());
            }

            if (dbRet.getResultObj().isEmpty()) {
                return new Result<>(1090646019);
            }

            if (stepLong == 0L) {
                stepLong = getAdjustStepLength(targetBand, dbRet.getResultObj().get(0));
                if (stepLong < 1L) {
                    return new Result<>(0);
                }
            }

            for (TEWDMEXCP xcEntry : dbRet.getResultObj()) {
                // The records get the target band so the job sends the requested bandwidth;
                // stepLong was already taken from the old band above.
                xcEntry.setXcBand(targetBand);
            }

            submitJobs.add(new Job(entry.getKey(), currentAdjID, stepLong, dbRet.getResultObj()));
        }

        return new Result<>(0);
    }

    /**
     * E.g. current band 800 and target 1000 give 200; current 100 and target 1000 give 900, capped
     * to 431; equal bands give 0 and also fall back to 431, so the result is always at least 1.
     */
    private long getAdjustStepLength(long targetBand, TEWDMEXCP exc) {
        long diff = Math.abs(targetBand - exc.getXcBand());
        if (diff > 0 && diff < MIN_ONE_STEP_ADJUST_LENGTH) {
            return diff;
        } else {
            return MIN_ONE_STEP_ADJUST_LENGTH;
        }
    }



    /**
     * Uses isActived as the adjustment ID and atteSetType as the direction; the direction must
     * differ from -1, since Job treats -1 as no direction and would call finish instead.
     */
    private void cancelCmd(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp) {
        int currentAdjID = req.isActived;
        int direction = req.atteSetType;
        Set<Long> neids = collectNeIDs(req.xcList);
        for (long neID : neids) {
            submitJobs.add(new Job(neID, currentAdjID, direction));
        }
        executeAndGetResult(currentAdjID, rsp);
    }


    /**
     * Queues one job per distinct element; the flag selects pexcAdjStart when true and
     * pexcAdjFinish when false.
     */
    private void doStartOrFinish(QAsnCreateOTNXCReq req, QAsnCreateOTNXCRsp rsp, boolean startOrFin) {
        int currentAdjID = req.isActived;
        Set<Long> neids = collectNeIDs(req.xcList);
        for (long neID : neids) {
            submitJobs.add(new Job(neID, currentAdjID, startOrFin));
        }
        executeAndGetResult(currentAdjID, rsp);
    }

    /**
     * Only the work cross-connection's NE ID is read from each pair.
     */
    private Set<Long> collectNeIDs(QAsnOTNXCPairList xcList) {
        Set<Long> neids = new HashSet<>();
        for (Object object : xcList) {
            QAsnOTNXCPair pair = (QAsnOTNXCPair) object;
            long neID = pair.workXC.neID;
            if (neids.contains(neID)) {
                continue;
            }
            neids.add(neID);
        }
        return neids;
    }

    /**
     * An NE appears in the response error list only if its job stored a nonzero code. If any NE
     * failed, the aggregate code replaces the execution code. An NE whose job did not finish is
     * given a failure code in finalResult and so is reported.
     */
    private void executeAndGetResult(int currentAdjID, QAsnCreateOTNXCRsp rsp) {
        // 0, or 1090646019 when the waiting thread was interrupted.
        int execCode = execute();
        sleep();
        // An element with no stored code, because its job timed out, was cancelled or threw, is
        // recorded as failed so it still appears in the error list.
        for (Job job : submitJobs) {
            finalResult.putIfAbsent(job.neID, 1090646019);
        }
        int errCode = execCode;
        rsp.errorInfo = new QAsnErrInfoReturn();
        rsp.errorInfo.errList = new QAsnErrInfoList();

        boolean hasSuc = false;
        for (Map.Entry<Long, Integer> entry : finalResult.entrySet()) {
            if (entry.getValue() != 0) {
                QAsnErrInfo err = new QAsnErrInfo();
                err.objID = new QAsnTinyIntList();
                // The element ID is narrowed to int for the object ID list.
                err.objID.add(entry.getKey().intValue());
                err.errCode = entry.getValue();
                rsp.errorInfo.errList.add(err);
            } else {
                hasSuc = true;
            }
        }
        
        finalResult.clear();

        // The execution code is kept only when every element returned 0; e.g. codes 0, 0 and 5
        // give 1090650121, and all nonzero codes give 1090650122.
        if (!rsp.errorInfo.errList.isEmpty()) {
            if (hasSuc) {
                // some NEs succeeded, some failed
                errCode = 1090650121;
            } else {
                // all NEs failed
                errCode = 1090650122;
            }
        }
        rsp.errorInfo.result = errCode;
        rsp.objID = new QAsnTinyIntList();
        rsp.objID.add(currentAdjID);
    }

    private void sleep() {

        // execute always clears executor before returning, so this loop ends at once after it; an
        // interrupt is logged and the wait continues.
        while (executor != null) {
            try {
                Thread.sleep(NOTICE_CHECK_TIME);
            } catch (InterruptedException e) {
                LOGGER.error("thread sleep fail", e);
            }
        }

    }

    /**
     * Groups work cross-connections by NE ID; pairs at other levels are dropped, so a request with
     * none yields an empty map and no jobs.
     */
    private Map<Long, List<TEWDMEXCP>> convertXcPairToMo(QAsnOTNXCPairList asnxcList) {
        Map<Long, List<TEWDMEXCP>> dataMap = new HashMap<>();
        for (Object object : asnxcList) {
            QAsnOTNXCPair pair = (QAsnOTNXCPair) object;
            // only OSUflex cross-connections are adjusted
            if (12340 != pair.workXC.level) {
                continue;
            }
            TEWDMEXCP workXc = convertXcToMo(pair.workXC);
            dataMap.computeIfAbsent(workXc.getCNEID(), neId -> new ArrayList<>()).add(workXc);
        }
        return dataMap;
    }

    /**
     * Endpoint fields are filled only when the source slot ID is positive; otherwise the record
     * carries just the NE ID. Extension attributes are parsed as int, so a missing one becomes -1
     * and a non-numeric one throws NumberFormatException.
     */
    private TEWDMEXCP convertXcToMo(QAsnOTNXC asnxc) {
        TEWDMEXCP xc = new TEWDMEXCP();
        xc.setCNEID(asnxc.neID);
        if (asnxc.srcTTP.slotID > 0) {
            xc.setSrcSlotID(TEBoardUtil.neToSlotIDNM(asnxc.srcTTP.shelfID, asnxc.srcTTP.slotID));
            xc.setSrcPortID(asnxc.srcTTP.portID);
            xc.setSrcODUkPathID(asnxc.srcTTP.oPathIDList != null ? conertE2EOtnPathIDListToNePath(asnxc.srcTTP.oPathIDList) : (asnxc.srcTTP.location1 & PATH_OFFSET));
            xc.setSrcOTNPNum(Integer.parseInt(getExtAttrValue(asnxc.exAttrList, "SrcProPathID")));
            xc.setSrcLevel(Integer.parseInt(getExtAttrValue(asnxc.exAttrList, "SrcProXcLevel")));
            xc.setSnkSlotID(TEBoardUtil.neToSlotIDNM(asnxc.snkTTP.shelfID, asnxc.snkTTP.slotID));
            xc.setSnkPortID(asnxc.snkTTP.portID);
            xc.setSnkODUkPathID(asnxc.snkTTP.oPathIDList != null ? conertE2EOtnPathIDListToNePath(asnxc.snkTTP.oPathIDList) : (asnxc.snkTTP.location1 & PATH_OFFSET));
            xc.setSnkOTNPNum(Integer.parseInt(getExtAttrValue(asnxc.exAttrList, "SnkProPathID")));
            xc.setSnkLevel(Integer.parseInt(getExtAttrValue(asnxc.exAttrList, "SnkProXcLevel")));
        }
        return xc;
    }

    /**
     * A single entry gives its path number directly. Longer lists become a text path of level-name
     * and number pairs joined by '-', e.g. levels 12327 and 12332 with paths 1 and 3 give
     * "ODU2:1-ODU0:3", which the show-path manager turns into an element path ID. The list must
     * not be empty, since the substring end would then be -1 and throw.
     */
    public static int conertE2EOtnPathIDListToNePath(QAsnOTNLevelPathList pathList) {
        int path = 0;
        if (pathList.size() == 1) {
            QAsnOTNLevelPath pathUnit = (QAsnOTNLevelPath) pathList.get(0);
            path = pathUnit.path.intValue();
            return path;
        }
        StringBuilder simplePathStr = new StringBuilder();
        Iterator<QAsnOTNLevelPath> iter = pathList.iterator();
        while (iter.hasNext()) {
            QAsnOTNLevelPath pathUnit = iter.next();
            simplePathStr.append(getLevelStrByPath(pathUnit.level)).append(':').append(pathUnit.path.intValue()).append('-');
        }
        // Drops the '-' appended after the last pair.
        String pathStr = simplePathStr.substring(0, simplePathStr.length() - 1);
        path = TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(pathStr);
        return path;
    }

    /**
     * Returns the trimmed value of the first attribute whose name matches exactly, or "-1" when
     * the list is null, the name is absent or the value is blank.
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name) {
        String ret = "-1";
        if (attrs == null) {
            return ret;
        }

        Iterator<QAsnNameAndValueString> nameValues = attrs.iterator();
        while (nameValues.hasNext()) {
            QAsnNameAndValueString nameValue = nameValues.next();
            if (new String(nameValue.name).equals(name)) {
                ret = new String(nameValue.value).trim();
                break;
            }
        }
        return ret.isEmpty() ? "-1" : ret.trim();
    }
    
    /**
     * Blocks until every job finishes or the 30-second limit passes. Exceptions thrown by jobs
     * stay inside the unused futures, so they show up only as missing entries in finalResult.
     * Returns 1090646019 only when the calling thread is interrupted.
     */
    public int execute() {
        if (submitJobs.isEmpty()) {
            // release the pool so that sleep() does not wait forever
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
            return 0;
        }
        try {
            /**
             * 返回值就是Callable方法的值，如果没有返回值则没有  如果在规定时间内未执行完，直接返回，并且终止任务
             */
            executor.invokeAll(submitJobs, MAIN_TIME_OUT, TimeUnit.SECONDS);
        } catch (final InterruptedException e) {
            LOGGER.error("AbstractParallelProcessor execute jobs fail", e);
            return 1090646019;
        } finally {
            if (executor != null) {
                executor.shutdown();
                executor = null;
            }
        }
        return 0;
    }

    /**
     * Worker for one network element, whose mode is set by the constructor used: a non-null xcList
     * means reserve, a direction other than -1 means cancel, and otherwise startOrFin chooses
     * start or finish.
     */
    final class Job implements Callable<Void> {
        private final long neID;
        private final int adjID;
        private long stepLong;
        private List<TEWDMEXCP> xcList;
        private boolean startOrFin;
        private int direction = -1;

        private Job(long neID, int adjID, long stepLong, List<TEWDMEXCP> xcList) {
            this.neID = neID;
            this.adjID = adjID;
            this.stepLong = stepLong;
            this.xcList = xcList;
        }

        private Job(long neID, int adjID, boolean startOrFin) {
            this.neID = neID;
            this.adjID = adjID;
            this.startOrFin = startOrFin;
        }

        private Job(long neID, int adjID, int direction) {
            this.neID = neID;
            this.adjID = adjID;
            this.direction = direction;
        }

        @Override
        public Void call() {
            int ret = 0;
            if (xcList != null) {
                // The NE ID is narrowed to int for the service calls; each branch stores its
                // return code under the element's ID.
                ret = TEPExcAdjustService.getInstance().pexcAdjResv((int) neID, adjID, stepLong, xcList);
                finalResult.put(neID, ret);
                return null;
            }

            if (direction != -1) {
                ret = TEPExcAdjustService.getInstance().pexcAdjCancel((int) neID, adjID, direction);
                finalResult.put(neID, ret);
                return null;
            }

            if (startOrFin) {
                ret = TEPExcAdjustService.getInstance().pexcAdjStart((int) neID, adjID);
            } else {
                ret = TEPExcAdjustService.getInstance().pexcAdjFinish((int) neID, adjID);
            }
            finalResult.put(neID, ret);

            return null;
        }
    }
}
