/*
 * Gathers, for each network element, the board resources still available for a new or modified
 * marine line, and packs them into the ASN response. handleRequest picks the element IDs.
 * getAvaliableBoard then scans each element's boards on a thread pool into the shared synchronized
 * marineLineResMap. filtAvaliableRes subtracts what stored TESLMLinePO line records already occupy
 * and then has fillWaveLen query wave bands and indexes from the devices. handleRequest finally
 * converts each entry and sets the result code. The steps must run in this order, because
 * filtering and wave queries only see entries the scan put into the map.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndex;
import com.huawei.nglct.nemgr.f_interface.asncommon.AsnPortIndexList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnDetailErr;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnGetAvaMarineLineResourceReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnGetAvaMarineLineResourceRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnLduRes;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnLduResList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnLmuRes;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnLmuResList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineRes;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineResList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnPluRes;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnPluResList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnprobeWaveList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnprobeWaveStruct;
import com.huawei.nglct.nemgr.marine.bumanagement.util.TEMarineBUE2EUtil;
import com.huawei.nglct.nemgr.marine.e2e.linemonitor.TESLMTestUtil;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import gnu.trove.list.array.TIntArrayList;

import java.io.File;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

public class TEGetAvaMarineLineResourceHandler {

    /**
     * An LMU entry is dropped from the offer once this many stored line records use its slot; see
     * filtLmuResource.
     */
    private static final int SLM_LMU2_USED_NUM = 32;

    /**
     * Capacity of the bounded task queue used by getAvaliableBoard.
     */
    private static final int CAPACITY_NUM = 20;

    /**
     * Core thread count of the pool in getAvaliableBoard; MAX_IMUM_POOL_SIZE and KEEP_ALIVE_TIME
     * (seconds) below configure the same pool.
     */
    private static final int CORE_POOL_SIZE = 5;

    private static final int MAX_IMUM_POOL_SIZE = 10;

    private static final long KEEP_ALIVE_TIME = 60;

    /**
     * Path value sent in every wave query row. getRowsData treats rows on this path as the loading
     * wave and rows on any other path as probe waves.
     */
    private static final int PATH_ID = 1;

    private static final Logger normalLogger = TELogFactory.getNormalLogger();

    /**
     * Keyed by NE ID. It is synchronized because fillNEResMap tasks put into it from pool threads.
     * Only elements whose scan found LMU, LMI or LAS resources get an entry. Nothing shown removes
     * entries, so a further handleRequest on the same instance starts from what earlier calls
     * left.
     */
    private Map<Integer,MarineLineResource> marineLineResMap = Collections.synchronizedMap(new HashMap<Integer,MarineLineResource>());

    /**
     * Written only on the calling thread, by setOPErrorCode during fillWaveLen. handleRequest
     * turns it into the response's detailErr list and clears it in modify mode.
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>(); // 存放各网元执行过程中的错误码

    /**
     * Always returns 0; the outcome travels in cRsp.result and cRsp.detailErr. req and rsp must be
     * the get-available-resource request and response types, or the casts below throw
     * ClassCastException. tm is not used.
     */
    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm)
    {
        AsnGetAvaMarineLineResourceRsp cRsp = (AsnGetAvaMarineLineResourceRsp)rsp;
        AsnGetAvaMarineLineResourceReq cReq = (AsnGetAvaMarineLineResourceReq)req;
        
        // A lineID other than 0 or -1 means an existing line is being modified. In that case only
        // its source and sink elements are scanned, and a source or sink ID of 0 or -1 is left
        // out, so the list holds zero, one or two IDs.
        boolean isModify = isNotInvalidID(cReq.lineID.intValue());
        TIntArrayList neList = null;
        if (isModify)
        {
            neList = new TIntArrayList();
            if (isNotInvalidID(cReq.srcNeID.intValue()))
            {
                neList.add(cReq.srcNeID.intValue());
            }
            if (isNotInvalidID(cReq.snkNeID.intValue()))
            {
                neList.add(cReq.snkNeID.intValue());
            }

        }
        else
        {
            // With no line given, every element returned by TEMarineLinePubFun.getNeList is
            // scanned.
            neList = TEMarineLinePubFun.getNeList();
        }

        // Order matters: the scan fills marineLineResMap, then filtAvaliableRes removes used
        // resources and fills wave data for the entries found.
        getAvaliableBoard(neList);
        filtAvaliableRes(neList);
        // Converted entries are appended to the response's existing lineResource list.
        AsnMarineLineResList asnLineResList = cRsp.lineResource;
        // Entries come out in the map's iteration order, not in the order of neList.
        Iterator<Map.Entry<Integer,MarineLineResource>> itMap = marineLineResMap.entrySet().iterator();
        boolean isAllFail = true;
        while (itMap.hasNext())
        {
            AsnMarineLineRes asnLineRes = new AsnMarineLineRes();
            Map.Entry<Integer,MarineLineResource> entry = itMap.next();
            asnLineRes.neID = BigInteger.valueOf(entry.getKey());
            MarineLineResource marineLineRes = entry.getValue();
            asnLineRes.isR3 = marineLineRes.isR3();

            asnLineRes.lmuResLst = getAsnLmuRes(marineLineRes.getLmuResLst());
            asnLineRes.lasResLst = getAsnPortRes(marineLineRes.lasResLst);
            asnLineRes.lmiResLst = getAsnPortRes(marineLineRes.lmiResLst);

            // PLU, LDU and RAU lists are converted only for R3 elements; for other elements this
            // loop leaves those response fields unset.
            if (marineLineRes.isR3())
            {
                asnLineRes.pluResLst = getAsnPluRes(marineLineRes.getPluResLst());
                asnLineRes.lduResLst = getAsnLduRes(marineLineRes.getLduResLst());
                asnLineRes.rauResLst = getAsnPortRes(marineLineRes.getRauResLst());
            }

            // 非修改场景下，跳过资源不完整的网元
            if (!isModify
                    && (asnLineRes.isR3 || asnLineRes.lmuResLst.isEmpty() || asnLineRes.lasResLst.isEmpty()
                            || asnLineRes.lmiResLst.isEmpty())
                    && (!asnLineRes.isR3 || asnLineRes.lmuResLst.isEmpty() || asnLineRes.lasResLst.isEmpty()
                            || asnLineRes.lmiResLst.isEmpty() || asnLineRes.pluResLst.isEmpty()
                            || asnLineRes.lduResLst.isEmpty()))
            {
                // Reached only in non-modify mode. For a non-R3 element, the first group is true
                // when its LMU, LAS or LMI list is empty, and the second group is true through
                // !isR3; so one empty list out of those three skips the element. For an R3
                // element, the first group is true through isR3, and the second needs one of LMU,
                // LAS, LMI, PLU or LDU empty. The !isR3 operand short-circuits before the PLU and
                // LDU lists, unset for non-R3 elements, are read. In modify mode every entry is
                // returned, even an empty one.
                continue;
            }
            isAllFail = false;
            asnLineResList.add(asnLineRes);
        }
        // The BU and type list comes from a shared utility instance and does not depend on the
        // scanned elements.
        cRsp.buAndTypeList = TEMarineBUE2EUtil.getBUE2EUtilInstance().getAsnBUAndTypeList();
        
        if(isModify)
        {
            // In modify mode the element wave-query errors are discarded. The result code below
            // then depends only on whether any entry was returned.
            errorDetialList.clear();
        }
        // TEMarineLineError.getDetailErrInfo converts the collected element errors to the ASN
        // detail list; the status and code below depend on whether that list is empty.
        cRsp.detailErr = TEMarineLineError.getDetailErrInfo(errorDetialList); // 获取错误信息

        // At least one entry was returned. isSuccess stays true even when detailErr is not empty;
        // only retCode tells the two cases apart.
        if (false == isAllFail)
        {
            cRsp.result.isSuccess = true;
            // 部分网元上报不到线路资源时，返回部分上报失败的错误码
            cRsp.result.retCode =  cRsp.detailErr.isEmpty() ?  BigInteger.valueOf(0): BigInteger.valueOf(1090650126L);
        }
        else
        {
            // No entry was returned, either because the map was empty or because the completeness
            // check skipped every entry. retCode depends on whether element errors were collected.
            cRsp.result.isSuccess = false;
            if (cRsp.detailErr.isEmpty()) // 该种场景中，上报所有盘中都无线路资源数据
            {
                cRsp.result.retCode = BigInteger.valueOf(1090594251L); 
            }
            else // 部分盘中，无线路资源数据，或盘中所有端口都无线路资源数据
            {
                // 界面补充一条错误信息：上报不到资源
                cRsp.result.retCode = BigInteger.valueOf(1090650122L);
                // The appended detail carries the same code as the no-error branch above, so the
                // client sees both the element errors and a separate no-resource entry.
                cRsp.detailErr.add(getNoResErrDetail());
            }

        }
        return 0;
    }

    /** 构造“上报不到线路资源”的错误详情，错误码为1090594251，描述文字从资源文件中读取 */
    private AsnDetailErr getNoResErrDetail()
    {
        AsnDetailErr asnErr = null;
        asnErr = new AsnDetailErr();
        // cmdID is 0 here, while setErrorCode gives per-element errors the fixed command ID 30440.
        asnErr.cmdID = BigInteger.valueOf(0);
        StringBuffer filePath = new StringBuffer();
        // The path is "marine", a separator, TEPathManager.RESOURCE_PROFILE_PATH, "slmnewlinemgr",
        // a separator, then "slmlinemgr_" plus the current system language plus ".ini". No
        // separator is added after RESOURCE_PROFILE_PATH.
        filePath.append("marine").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("slmnewlinemgr").append(File.separator)
                .append("slmlinemgr_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini"); 
        
        TEResourceUtil res = TEGetFilePath.getResource(0, filePath);
        // getBytes with no charset argument encodes the text in the platform default charset.
        asnErr.object = res.getString("get_line_res").getBytes();
        asnErr.result.retCode = BigInteger.valueOf(1090594251L);
        asnErr.result.isSuccess = false;

        return asnErr;
    }

    /**
     * Copies each LMU entry into its ASN form: the port index, the LAS slot taken from the first
     * line record that used it (0 if none), the loading wave band and index, and every probe wave.
     */
    private AsnLmuResList getAsnLmuRes(List<LmuResource> lmuResList)
    {
        AsnLmuResList asnlmuResList = new AsnLmuResList();
        AsnLmuRes asnlmuRes = null;
        AsnprobeWaveStruct asnProbeWaveStr = null;
        for (LmuResource lmuRes : lmuResList)
        {
            asnlmuRes = new AsnLmuRes();
            asnlmuRes.lmuPortIndex.neID = lmuRes.getLmuPort().getNEID();
            asnlmuRes.lmuPortIndex.slotID = lmuRes.getLmuPort().getSlotID();
            asnlmuRes.lmuPortIndex.portID = lmuRes.getLmuPort().getPortNo();
            asnlmuRes.lasSlotID = BigInteger.valueOf(lmuRes.getLasSlotID());
            asnlmuRes.loadingWaveBand = BigInteger.valueOf(lmuRes.getLoadingWaveType()); // 业务波带
            asnlmuRes.loadingWaveIndex = BigInteger.valueOf(lmuRes.getLoadingWaveNo()); // 业务波长
            for (probeWaveRes probRes : lmuRes.getProbeWaveLst())
            {
                asnProbeWaveStr = new AsnprobeWaveStruct();
                asnProbeWaveStr.probeWaveBand = BigInteger.valueOf(probRes.getProbeWaveType());
                asnProbeWaveStr.probeWaveIndex = BigInteger.valueOf(probRes.getProbeWaveNo());
                // probeWaveLst is created only when the first probe wave is added, so an LMU
                // without probe waves keeps whatever AsnLmuRes starts with.
                if (null == asnlmuRes.probeWaveLst)
                {
                    asnlmuRes.probeWaveLst = new AsnprobeWaveList();
                }
                asnlmuRes.probeWaveLst.add(asnProbeWaveStr);
            }
            asnlmuResList.add(asnlmuRes);
        }
        return asnlmuResList;

    }

    /**
     * Copies NE, slot and port of each TEPort; used for the LAS, LMI and RAU lists. An empty input
     * gives an empty list, not null.
     */
    private AsnPortIndexList getAsnPortRes(List<TEPort> portResList)
    {
        AsnPortIndexList asnPortList = new AsnPortIndexList();
        AsnPortIndex asnPort = null;
        for (TEPort portObj : portResList)
        {
            asnPort = new AsnPortIndex();
            asnPort.neID = portObj.getNEID();
            asnPort.slotID = portObj.getSlotID();
            asnPort.portID = portObj.getPortNo();
            asnPortList.add(asnPort);
        }
        return asnPortList;

    }

    /**
     * Converts PLU entries. Band and index stay at the PluResource defaults 1 and 88 unless a
     * device query replaced them.
     */
    private AsnPluResList getAsnPluRes(List<PluResource> pluResList)
    {
        AsnPluResList asnpluResList = new AsnPluResList();
        for (PluResource pluRes : pluResList)
        {
            AsnPluRes asnpluRes = new AsnPluRes();
            asnpluRes.pluPortIndex.neID = pluRes.getPluPort().getNEID();
            asnpluRes.pluPortIndex.slotID = pluRes.getPluPort().getSlotID();
            asnpluRes.pluPortIndex.portID = pluRes.getPluPort().getPortNo();
            asnpluRes.probeWaveBand = BigInteger.valueOf(pluRes.getProbeWaveBand()); // 检测波长 波带
            asnpluRes.probeWaveIndex = BigInteger.valueOf(pluRes.getProbeWaveIndex());//检测波长 编号
            asnpluResList.add(asnpluRes);
        }
        return asnpluResList;

    }

    /**
     * Converts LDU entries with their band and four loading wave indexes. Any index the device did
     * not report stays at its LduResource default.
     */
    private AsnLduResList getAsnLduRes(List<LduResource> lduResList)
    {
        AsnLduResList asnlduResList = new AsnLduResList();
        AsnLduRes asnlduRes = null;
        for (LduResource lduRes : lduResList)
        {
            asnlduRes = new AsnLduRes();
            asnlduRes.lduPortIndex.neID = lduRes.getLduPort().getNEID();
            asnlduRes.lduPortIndex.slotID = lduRes.getLduPort().getSlotID();
            asnlduRes.lduPortIndex.portID = lduRes.getLduPort().getPortNo();

            asnlduRes.loadingWaveBand = BigInteger.valueOf(lduRes.getLoadingWaveBand());
            asnlduRes.loadingWaveIndex = BigInteger.valueOf(lduRes.getLoadingWaveIndex());
            asnlduRes.loadingWave2Index = BigInteger.valueOf(lduRes.getLoadingWave2Index());
            asnlduRes.loadingWave3Index = BigInteger.valueOf(lduRes.getLoadingWave3Index());
            asnlduRes.loadingWave4Index = BigInteger.valueOf(lduRes.getLoadingWave4Index());

            asnlduResList.add(asnlduRes);
        }
        return asnlduResList;

    }

    /**
     * Runs fillNEResMap for every element in neList on a new pool, then waits on each task in
     * submission order. The method therefore returns only after every task has finished or failed.
     * A task that throws is only logged, and its element has no entry in marineLineResMap.
     */
    private void getAvaliableBoard(TIntArrayList neList)
    {
        // The pool holds at most 10 threads plus 20 queued tasks. Beyond those 30 pending tasks,
        // the submitting thread runs the task itself.
        final LinkedBlockingQueue<Runnable> blockingQueue = new LinkedBlockingQueue<Runnable>(CAPACITY_NUM); // 缓存队列的最大容量20
        List<FutureTask<Integer>> list = new ArrayList<FutureTask<Integer>>();
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_IMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS, blockingQueue, new ThreadPoolExecutor.CallerRunsPolicy()); // 创建线程池
        final int size = neList.size();
        for (int i = 0; i < size; i++)
        {
            final int neID = neList.get(i);
            // The loop value is copied to the final neID so the anonymous Callable can capture it.
            FutureTask<Integer> futureTask = new FutureTask<Integer>(new Callable<Integer>()
            {

                @Override
                public Integer call() throws Exception
                {
                    return fillNEResMap(neID);
                }

            });
            // submit wraps the FutureTask in another future; get on the original still works
            // because running the wrapper runs it. Under CallerRunsPolicy, a saturated pool makes
            // this thread run the task inline before it submits the next one.
            threadPool.submit(futureTask);
            list.add(futureTask);
        }

        // An interrupt while waiting on one task is logged, and waiting moves on to the next task.
        for (FutureTask<Integer> task : list)
        {
            try
            {
                // 获取每个任务的结果
                task.get();
            }
            catch (InterruptedException e)
            {
                normalLogger.error("task get InterruptedException");
            }
            catch (ExecutionException e)
            {
                normalLogger.error("task get ExecutionException");
            }
        }
        // Every task has completed by this point, so shutdown only releases the pool's threads.
        threadPool.shutdown();
    }

    /**
     * Builds one element's MarineLineResource from its board list and stores it only if it holds
     * an LMU, LMI or LAS resource. It runs on pool threads, so its only shared write is the put
     * into the synchronized map. Returns 2 for an unknown element and 0 otherwise; the caller
     * ignores the value.
     */
    private int fillNEResMap(final int neID)
    {
        TEBoard board = null;
        MarineLineResource marineLineRes = new MarineLineResource();
        TENE neStr = TENEListMgr.getInstance().getNE(neID);
        if (null == neStr)
        {
            normalLogger.error("the neStr is null!");
            // An element missing from TENEListMgr gets no entry and drops out of the response
            // without an error detail.
            return 2;
        }
        
        // setR3 must come before the board loop, because addAvailablePLUInfor reads isR3 to decide
        // whether to query the PLU probe wave.
        marineLineRes.setR3(TESLMTestUtil.isR3C10(neID));
        Vector boardList = neStr.getClonedBoardList();
        int size_b = boardList.size();
        for (int j = 0; j < size_b; j++)
        {
            board = (TEBoard)(boardList.get(j));
            // 按单板类型收集可用资源
            int boardType = board.getBoardType();
            int slotId = board.getSlotID();
            // Board types not listed here add nothing. The port-board types are split further into
            // LMI, RAU or LAS lists by addAvailablePort. A PLU board on a non-R3 element is added
            // without a device query.
            switch (boardType)
            {
                case 1628: // LMU盘
                case 4140:
                    marineLineRes.addAvailableLMUInfor(neID, boardType, slotId);
                    break;
                case 1629: // 提供端口资源的单板
                case 1630:
                case 1636:
                case 4137:
                case 4141:
                case 4408:
                case 4409:
                    marineLineRes.addAvailablePort(neID, boardType, slotId);
                    break;
                case 4138: // ldu盘
                    marineLineRes.addAvailableLDUInfor(neID, boardType, slotId);
                    break;
                case 4139: // plu盘
                    marineLineRes.addAvailablePLUInfor(neID, boardType, slotId);
                    break;
                default:
                    break;
            }
        }
        
        // isEmpty ignores the PLU, LDU and RAU lists, so an element with only those boards is not
        // stored and never appears in the response.
        if (!marineLineRes.isEmpty())
        {
            marineLineResMap.put(neID, marineLineRes);
        }
        // Also returned when no resources were found and nothing was stored.
        return 0;
    }

    /**
     * For each element, reads the stored line records and removes the resources they occupy from
     * that element's entry, then fills wave data for all entries. A query exception or a null
     * result returns at once, skipping both the remaining elements and fillWaveLen. A nonzero
     * result code skips only that element.
     */
    private void filtAvaliableRes(TIntArrayList neList)
    {
        int size = neList.size();
        for (int i = 0; i < size; i++)
        {
            // The query key is an array holding only the element ID.
            int[] metadata = {neList.get(i)};
            TEDaoOperationResult dbResult = null;
            try
            {
                dbResult = TECommonDaoService.findAll(metadata, TESLMLinePO.class);
            }
            catch (Exception e)
            {
                normalLogger.error(e.toString());
                return;
            }
            if (null == dbResult)
            {
                normalLogger.error("The dbResult is null!");
                return;
            }
            int retCode = dbResult.getResult();
            // Records are read only when the query result code is 0.
            if (0 == retCode)
            {
                List<Object> data = dbResult.getData();
                for (Object obj : data)
                {
                    TESLMLinePO tmpPO = (TESLMLinePO)obj;
                    // A record whose element has no entry is ignored. NeID and the slot fields are
                    // narrowed with int casts.
                    MarineLineResource marineLineRes = marineLineResMap.get((int)tmpPO.NeID);
                    if (null == marineLineRes)
                    {
                        continue;
                    }
                    // Each record counts once against its LMU slot, takes its exact LAS port, and
                    // removes every LMI port in its LMI slot. Example: a record with LMUSlot 3,
                    // LASSlot 5, LASPort 2 and LMISlot 7 raises the use count of the LMU in slot
                    // 3, removes LAS port 2 of slot 5 and removes all LMI ports of slot 7.
                    filtLmuResource(marineLineRes, (int)tmpPO.LMUSlot, (int)tmpPO.LASSlot);
                    filtLasResource(marineLineRes, (int)tmpPO.LASSlot, (int)tmpPO.LASPort);
                    filtPortResource(marineLineRes.getLmiResLst(), (int)tmpPO.LMISlot);
                }
            }

        }
        // Runs after filtering, so the LMU wave queries cover only LMUs still offered.
        fillWaveLen();

    }

    /**
     * IDs 0 and -1 both count as not set.
     */
    private boolean isNotInvalidID(int id)
    {
        return 0 != id && -1 != id;
    }

    /**
     * Walks backwards so that removing index i does not shift entries still to be visited. Each
     * matching LMU takes the LAS slot of the first record that names it and counts one more use;
     * when the count reaches SLM_LMU2_USED_NUM the LMU is removed. Example: the 32nd record with
     * LMU slot 4 raises usedNum from 31 to 32 and drops the slot-4 LMU.
     */
    private void filtLmuResource(MarineLineResource marineLineRes, int lmuSlot, int lasSlot)
    {
        List<LmuResource> lmuResList = marineLineRes.getLmuResLst();
        int size = lmuResList.size();
        for (int i = size - 1; i >= 0; i--)
        {
            LmuResource lmuRes = lmuResList.get(i);
            TEPort lmuPort = lmuRes.getLmuPort();
            if (lmuPort.getSlotID() == lmuSlot)
            {
                // 0 means no LAS slot has been assigned yet, so later records never overwrite the
                // first one.
                if (0 == lmuRes.getLasSlotID())
                {
                    lmuRes.setLasSlotID(lasSlot);
                }
                
                int num = lmuRes.getUsedNum();
                num++;
                lmuRes.setUsedNum(num);
                // The test is equality. Counts grow by exactly one per record, so 32 is reached
                // once and the entry is removed at that moment.
                if (SLM_LMU2_USED_NUM == num)
                {
                    lmuResList.remove(i);
                }
            }
        }
    }

    /**
     * Removes every LAS port that matches both the slot and the port number, walking backwards for
     * the same index reason as filtLmuResource. A record naming a port that is not offered changes
     * nothing.
     */
    private void filtLasResource(MarineLineResource marineLineRes, int lasSlot, long lasPort)
    {
        List<TEPort> lasPortList = marineLineRes.getLasResLst();
        int size = lasPortList.size();
        for (int i = size - 1; i >= 0; i--)
        {
            TEPort lasPortRes = lasPortList.get(i);
            if (lasPortRes.getSlotID() == lasSlot && lasPortRes.getPortNo() == lasPort)
            {
                lasPortList.remove(i);
            }
        }
    }

    /**
     * Removes every port in the given slot through the iterator, the form of removal an ArrayList
     * accepts during iteration without ConcurrentModificationException.
     */
    private void filtPortResource(List<TEPort> ports, int slot)
    {
        Iterator<TEPort> it = ports.iterator();
        TEPort port;
        while (it.hasNext())
        {
            port = it.next();
            if (port.getSlotID() == slot)
            {
                it.remove();
            }
        }
    }
    
    /**
     * For every entry, asks the device for wave data of its boards. R3 elements get one query for
     * all PLU slots and one for all LDU slots; other elements get one query for all LMU slots. A
     * null query result returns from the whole method, so later entries in iteration order get no
     * wave data. The map is iterated without its lock because the pool tasks that wrote it have
     * finished.
     */
    private void fillWaveLen()
    {
        Iterator<Map.Entry<Integer,MarineLineResource>> it = marineLineResMap.entrySet().iterator(); 
        while (it.hasNext()) 
        { 
            Map.Entry<Integer,MarineLineResource> entry = it.next();
            int neID = entry.getKey();
            MarineLineResource marineLineRes = entry.getValue();

            // For R3 elements, only PLU and LDU boards are queried; their LMU list gets no wave
            // query.
            if (marineLineRes.isR3())
            {
                List<PluResource> pluResList = marineLineRes.getPluResLst();
                List<Integer> slotIDList = new ArrayList<Integer>();
                for (PluResource pluRes: pluResList)
                {
                    int pluSlot = pluRes.getPluPort().getSlotID();
                    slotIDList.add(pluSlot);
                }

                // PATH_ID is also passed as the port argument, so every row asks for port 1 on
                // path 1.
                Datainterface allData = getWaveLen(neID, slotIDList, PATH_ID);
                if (null == allData)
                {
                    return;
                }
                
                // The error code text must parse as an integer, or NumberFormatException ends the
                // call. For R3 elements an error only skips filling; it adds no error detail and
                // removes nothing.
                int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                if (0 == err)
                {
                    getPluRowsData(allData, pluResList);
                }

                // slotIDList is rebuilt so the LDU query carries only LDU slots.
                List<LduResource> lduResList = marineLineRes.getLduResLst();
                slotIDList = new ArrayList<Integer>();
                for (LduResource lduRes: lduResList)
                {
                    int lduSlot = lduRes.getLduPort().getSlotID();
                    slotIDList.add(lduSlot);
                }

                allData = getWaveLen(neID, slotIDList, PATH_ID);
                if (null == allData)
                {
                    return;
                }
                err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                if (0 == err)
                {
                    getLduRowsData(allData, lduResList);
                }
            }
            else
            {
                // Non-R3 elements query only their LMU boards.
                List<LmuResource> lmuResList = marineLineRes.getLmuResLst();
                List<Integer> slotIDList = new ArrayList<Integer>();
                for (LmuResource lmuRes: lmuResList)
                {
                    int lmuSlot = lmuRes.getLmuPort().getSlotID();
                    slotIDList.add(lmuSlot);
                }
                
                Datainterface allData = getWaveLen(neID, slotIDList, PATH_ID);
                if (null == allData)
                {
                    return;
                }
                
                int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
                // A nonzero code removes failed LMUs or records an element error. This happens
                // before getRowsData runs, so removed LMUs receive no wave data.
                if (0 != err)
                {
                    setOPErrorCode(neID, allData, err);
                }
                // Called even after an error; getRowsData skips rows that carry errors.
                getRowsData(allData, lmuResList);
            }
        }

    }
    
    /**
     * 功能简述：获取业务波长
     * <p>功能详细描述：直接调用底层接口，获取盘中的业务波长
     * @param neID
     * @param slotIDList 槽位号列表
     * @param portID
     * @return 查询结果，失败时为null
     */
    private Datainterface getWaveLen(int neID, List<Integer> slotIDList, int portID)
    {
        // Builds one request row per slot, so response rows can be matched back through their
        // "slotid" parameter; an empty slot list sends a request with no rows. Returns null, after
        // logging, when the subfunction or the handler bean cannot be obtained.
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);

        for (Integer slotID: slotIDList)
        {
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
    
            Param p = null;
            p = new Param("isLogFlag", String.valueOf(0));
            rp.addParam(p);

            p = new Param("neid", String.valueOf(neID));
            rp.addParam(p);
            
            p = new Param("slotid", String.valueOf(slotID));
            rp.addParam(p);

            // port takes the portID argument, while path always takes PATH_ID.
            p = new Param("port", String.valueOf(portID));
            rp.addParam(p);

            p = new Param("path", String.valueOf(PATH_ID));
            rp.addParam(p);
        }

        // The subfunction is looked up per element, and its class mapping chooses which
        // TENEMgrInterface implementation performs the request.
        int sfid = 2179380;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e1);
        }

        if (null == subFunc)
        {
            return null;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {

            // Without a class mapping, a fixed default explorer bean class is used. Each call
            // creates a new instance by reflection, and newInstance needs a public no-argument
            // constructor.
            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface)(TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface)(TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        }
        if (null == neMgrBean)
        {
            return null;
        }
        // The result can still report failure; callers check its error code and per-row errors.
        Datainterface allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
        return allData;

    }

        /**
         * 功能简述：获取PLU盘的探测波长
         * <p>功能详细描述：直接调用底层接口查询
         * @param neID
         * @param slotId
         * @return 查询结果，失败时为null
         */
        private Datainterface getPluWaveLen(int neID, int slotId)
        {
            // Same lookup and reflective dispatch as getWaveLen, but with a different subfunction
            // ID and a single row keyed by "slotId", "subSlotId", "portId" and "pathId". The
            // element ID is used only for the lookup and the call, not in the row. Called from
            // addAvailablePLUInfor, so it runs on a pool thread.
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
	
            RowParams rp = new RowParams();
            bus.addRowParams(rp);
    
            Param p = null;
            p = new Param("isLogFlag", String.valueOf(0));
            rp.addParam(p);

            p = new Param("slotId", String.valueOf(slotId));
            rp.addParam(p);

            p = new Param("subSlotId", String.valueOf(0));
            rp.addParam(p);

            p = new Param("portId", String.valueOf(1));
            rp.addParam(p);

            p = new Param("pathId", String.valueOf(PATH_ID));
            rp.addParam(p);

        // Fixed subfunction ID for this query; it is resolved the same way as in getWaveLen.
        int sfid = 2182171;
        SubFunc subFunc = null;
        try
        {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        }
        catch (Exception e1)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e1);
        }

        if (null == subFunc)
        {
            return null;
        }
        String classMapping = subFunc.getClassMapping();
        TENEMgrInterface neMgrBean = null;
        try
        {

            if (classMapping == null)
            {
                neMgrBean = (TENEMgrInterface)(TENEMgrInterface) Class.forName("com.huawei.nglct.explorer.TENEExplorerBean").newInstance();
            }
            else
            {
                neMgrBean = (TENEMgrInterface)(TENEMgrInterface) Class.forName(classMapping).newInstance();
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
        }
        if (null == neMgrBean)
        {
            return null;
        }
        // A null return makes addAvailablePLUInfor leave that PLU board out.
        Datainterface allData = neMgrBean.performBussinessProcess(neID, subFunc, din, null, "", "");
        return allData;

    }


    /**
     * Handles a nonzero LMU wave-query code for element neid. Codes 1 and 2 are read row by row:
     * each row error with a nonzero code removes the LMU whose slot is in that row's "slotid"
     * parameter, and no detail is recorded. Any other code records one error detail for the
     * element and removes all of its LMUs.
     */
    private void setOPErrorCode(int neid,Datainterface allData,int err)
    {
        if (1 == err || 2 == err)
        {
            int resErr = 0;
            RowParams[] rowParamList = allData.getBussinessParams().getRowParams();
            int len = rowParamList.length;
            for (int i = 0; i < len; i++)
            {
                RowParams rowParam = rowParamList[i];
                int size = rowParam.getRowErrorsCount();
                for (int j = 0; j < size; j++)
                {
                    RowErrors rowError = rowParam.getRowErrors(j);
                    resErr = Integer.parseInt(rowError.getErrorMessage().getErrorcode());

                    if (0 != resErr)
                    {
                        // The slot comes from the row's own "slotid" parameter, the value
                        // getWaveLen put there.
                        int lmuSlotID = Integer.valueOf(rowError.getParam("slotid").getValue());
                        removeLMURes(neid, lmuSlotID);
                    }
                }
            }
        }
        else
        {
            TEMarineLineError lineErr = null; 
            lineErr = setErrorCode(neid, err);
            errorDetialList.add(lineErr);
            // Slot 0 tells removeLMURes to clear every LMU of the element.
            removeLMURes(neid, 0);
        }
        
    }
    
    
    /**
     * 功能简述：设置错误码信息
     */
    private static TEMarineLineError setErrorCode(int neID, int err)
    {
        // The element must still be known to TENEListMgr, since its name becomes the error object.
        // The command ID is fixed at 30440 and the error value is the query code.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        String neName = ne.getNEName();

        TEMarineLineError errInfo = new TEMarineLineError();
        errInfo.setCmdID(30440);
        errInfo.setErrObject(neName);
        errInfo.setErrValue(err);

        return errInfo;
    }

    /**
     * Applies LMU wave rows. Rows with errors, and rows whose slot has no LMU entry, are skipped.
     * A row on PATH_ID sets the LMU's loading wave band and index; a row on any other path appends
     * a probe wave. Example: a row with slotid 6, path 2, W32BRD_ATTR_WDMTYPE 1 and
     * W32PORT_ATTR_WAVELENTYPE 40 adds probe wave (1, 40) to the slot-6 LMU.
     */
    private void getRowsData(Datainterface allData, List<LmuResource> lmuResList)
    {
        BussinessParams bus = allData.getBussinessParams();
        if (bus == null)
        {
          return;
        }
        RowParams[] rows = bus.getRowParams();
    
          // Each row is matched to an LMU by its slotid. When two rows on PATH_ID share a slot,
          // the later row wins.
          for(RowParams row:rows)
          {
              if (0 != row.getRowErrorsCount())
              {
                  continue;
              }
              
              int slotID = Integer.parseInt(row.getParam("slotid").getValue());
              LmuResource lmuRes = null;
              for (LmuResource obj: lmuResList)
              {
                  if (slotID == obj.getLmuPort().getSlotID())
                  {
                      lmuRes = obj;
                      break;
                  }
              }
              if (null == lmuRes)
              {
                  continue;
              }
              int lmuPath = Integer.parseInt(row.getParam("path").getValue());
              int waveType = Integer.parseInt(row.getParam("W32BRD_ATTR_WDMTYPE").getValue());
              int waveNo = Integer.parseInt(row.getParam("W32PORT_ATTR_WAVELENTYPE").getValue());
              if (PATH_ID == lmuPath)
              {
                  lmuRes.setLoadingWaveType(waveType);
                  lmuRes.setLoadingWaveNo(waveNo);
              }
              else
              {
                  probeWaveRes probeWave = new probeWaveRes();
                  probeWave.setProbeWaveType(waveType);
                  probeWave.setprobeWaveNo(waveNo);
                  lmuRes.setProbeWaveLst(probeWave);
              }
    
          }
    
    }

    /**
     * Applies a PLU wave response only when it has exactly one error-free row; any other row
     * count, or a row error, leaves every PLU unchanged. A response with two rows therefore
     * changes nothing. The row's slotid picks which PLU gets the band and index.
     */
    private void getPluRowsData(Datainterface allData, List<PluResource> pluResList)
    {
        BussinessParams bus = allData.getBussinessParams();
        if (bus == null)
        {
          return;
        }
        RowParams[] rows = bus.getRowParams();
        if (1 != rows.length)
        {
            return;
        }

        RowParams row = rows[0];
        if (0 != row.getRowErrorsCount())
        {
            return;
        }
              
        int slotID = Integer.parseInt(row.getParam("slotid").getValue());
        PluResource pluRes = null;
        for (PluResource obj: pluResList)
        {
            if (slotID == obj.getPluPort().getSlotID())
            {
                pluRes = obj;
                break;
            }
        }
        if (null == pluRes)
        {
            return;
        }

        int waveType = Integer.parseInt(row.getParam("W32BRD_ATTR_WDMTYPE").getValue());
        int waveNo = Integer.parseInt(row.getParam("W32PORT_ATTR_WAVELENTYPE").getValue());

        // Overwrites any values set from getPluWaveLen during the scan.
        pluRes.setProbeWaveBand(waveType);
        pluRes.setProbeWaveIndex(waveNo);   
    }

    
    /**
     * Applies LDU wave rows in order. The first row with errors stops the method, so later rows
     * are not applied, while getRowsData only skips such rows. Rows whose slot has no LDU entry
     * are skipped.
     */
    private void getLduRowsData(Datainterface allData, List<LduResource> lduResList)
    {
        BussinessParams bus = allData.getBussinessParams();
        if (bus == null)
        {
          return;
        }
        RowParams[] rows = bus.getRowParams();
    
        for (int i = 0; i < rows.length; i++)
        {
              RowParams row = rows[i];
			if (0 != row.getRowErrorsCount())
              {
                return;
              }
            
              LduResource lduRes = null;
              int slotID = Integer.parseInt(row.getParam("slotid").getValue());
              for (LduResource obj: lduResList)
              {
                  if (slotID == obj.getLduPort().getSlotID())
                  {
                      lduRes = obj;
                      break;
                  }
              }

              if (null == lduRes)
              {
                  continue;
              }

			// The band is set from every matched row, so with several rows for one LDU the last
			// row's band wins.
			int waveType = Integer.parseInt(row.getParam("W32BRD_ATTR_WDMTYPE").getValue());
			lduRes.setLoadingWaveBand(waveType);

			int waveNo = Integer.parseInt(row.getParam("W32PORT_ATTR_WAVELENTYPE").getValue());

			int pathID = Integer.parseInt(row.getParam("path").getValue());

			// Path selects which of the four loading wave indexes gets the value. Example: path 3
			// with W32PORT_ATTR_WAVELENTYPE 12 sets loadingWave3Index to 12, while path 5 changes
			// only the band.
			switch(pathID)
			{
			   case 1: lduRes.setLoadingWaveIndex(waveNo); break;
			   case 2: lduRes.setLoadingWave2Index(waveNo); break;
			   case 3: lduRes.setLoadingWave3Index(waveNo); break;
			   case 4: lduRes.setLoadingWave4Index(waveNo); break;
			   default: break;
			}
    
          }
    
    }

    /**
     * Removes LMU entries of element neID: slot 0 clears them all, and any other slot removes the
     * first LMU in that slot. The element must have an entry in marineLineResMap; this holds here
     * because the only caller path starts in fillWaveLen, which iterates those entries.
     */
    private void removeLMURes(int neID, int slotID)
    {
        MarineLineResource marineLineRes = null;
        marineLineRes = marineLineResMap.get(neID);
        List<LmuResource> lmuResList = marineLineRes.getLmuResLst();
        if (0 == slotID)
        {
            lmuResList.clear();
            return;
        }
        
        for (LmuResource lmuResObj : lmuResList)
        {
            if (lmuResObj.getLmuPort().getSlotID() == slotID)
            {
               // The break right after the removal ends the for-each loop before its iterator
               // advances over the changed list, which would throw
               // ConcurrentModificationException.
               lmuResList.remove(lmuResObj);
               break; 
            }
        }
    }
     
    /**
     * Per-element resource holder. fillNEResMap fills it, the filt methods and removeLMURes trim
     * it, and handleRequest reads it. Each instance is written by one pool task, and then by the
     * calling thread only after that task has finished.
     */
    class MarineLineResource
    {

        /**
         * Set from TESLMTestUtil.isR3C10 before boards are added. It decides whether PLU probe
         * waves are queried during the scan and which lists are checked and converted later.
         */
        private boolean isR3 = false;
        
        /**
         * One entry per LMU board, each with port number 1.
         */
        private List<LmuResource> lmuResLst = new ArrayList<LmuResource>();

        /**
         * Logical ports of the port boards not handled as LMI or RAU, after the per-type port
         * limits.
         */
        private List<TEPort> lasResLst = new ArrayList<TEPort>();

        /**
         * One port numbered 2 per board of type 1630 or 1636.
         */
        private List<TEPort> lmiResLst = new ArrayList<TEPort>();

        /**
         * One entry per PLU board. On R3 elements a PLU is added only if its probe query
         * succeeded.
         */
        private List<PluResource> pluResLst = new ArrayList<PluResource>();
        /**
         * One entry per LDU board, each with port number 1 and default wave values.
         */
        private List<LduResource> lduResLst = new ArrayList<LduResource>();
        
        /**
         * One port numbered 2 per board of type 4137.
         */
        private List<TEPort> rauResLst = new ArrayList<TEPort>();

        public boolean isR3()
        {
            return isR3;
        }

        public void setR3(boolean isR3)
        {
            this.isR3 = isR3;
        }

        public List<LmuResource> getLmuResLst()
        {
            return lmuResLst;
        }

        public void setLmuResLst(List<LmuResource> lmuResLst)
        {
            this.lmuResLst = lmuResLst;
        }

        public List<TEPort> getLasResLst()
        {
            return lasResLst;
        }

        public void setLasResLst(List<TEPort> lasResLst)
        {
            this.lasResLst = lasResLst;
        }

        public List<TEPort> getLmiResLst()
        {
            return lmiResLst;
        }

        public void setLmiResLst(List<TEPort> lmiResLst)
        {
            this.lmiResLst = lmiResLst;
        }

        public List<PluResource> getPluResLst()
        {
            return pluResLst;
        }

        public void setPluResLst(List<PluResource> pluResLst)
        {
            this.pluResLst = pluResLst;
        }

        public List<LduResource> getLduResLst()
        {
            return lduResLst;
        }

        public void setLduResLst(List<LduResource> lduResLst)
        {
            this.lduResLst = lduResLst;
        }

        public List<TEPort> getRauResLst()
        {
            return rauResLst;
        }

        public void setRauResLst(List<TEPort> rauResLst)
        {
            this.rauResLst = rauResLst;
        }

        
        /**
         * isR3 is not included in the text.
         */
        @Override
        public String toString()
        {
            return "MarineLineResource [lmuResLst=" + lmuResLst + ", lasResLst=" + lasResLst + ", lmiResLst=" + lmiResLst
                    + ", pluResLst=" + pluResLst + ", lduResLst=" + lduResLst + ", rauResLst=" + rauResLst + "]";
        }
        

        /**
         * The hash covers the outer handler instance and the six lists but not isR3, matching the
         * fields equals below compares.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((lasResLst == null) ? 0 : lasResLst.hashCode());
            result = prime * result + ((lduResLst == null) ? 0 : lduResLst.hashCode());
            result = prime * result + ((lmiResLst == null) ? 0 : lmiResLst.hashCode());
            result = prime * result + ((lmuResLst == null) ? 0 : lmuResLst.hashCode());
            result = prime * result + ((pluResLst == null) ? 0 : pluResLst.hashCode());
            result = prime * result + ((rauResLst == null) ? 0 : rauResLst.hashCode());
            return result;
        }

        /**
         * The class check and the outer-instance check mean only entries of the same handler can
         * compare equal.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            MarineLineResource other = (MarineLineResource)obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (lasResLst == null)
            {
                if (other.lasResLst != null)
                    return false;
            }
            else if (!lasResLst.equals(other.lasResLst))
                return false;
            if (lduResLst == null)
            {
                if (other.lduResLst != null)
                    return false;
            }
            else if (!lduResLst.equals(other.lduResLst))
                return false;
            if (lmiResLst == null)
            {
                if (other.lmiResLst != null)
                    return false;
            }
            else if (!lmiResLst.equals(other.lmiResLst))
                return false;
            if (lmuResLst == null)
            {
                if (other.lmuResLst != null)
                    return false;
            }
            else if (!lmuResLst.equals(other.lmuResLst))
                return false;
            if (pluResLst == null)
            {
                if (other.pluResLst != null)
                    return false;
            }
            else if (!pluResLst.equals(other.pluResLst))
                return false;
            if (rauResLst == null)
            {
                if (other.rauResLst != null)
                    return false;
            }
            else if (!rauResLst.equals(other.rauResLst))
                return false;
            return true;
        }

        /**
         * Sorts a port board into one list by type. Types 1630 and 1636 give one LMI port numbered
         * 2, type 4137 gives one RAU port numbered 2, and every other type adds its logical ports
         * as LAS ports. For LAS, types 1629 and 4141 skip ports 9 and 10, type 4408 keeps ports up
         * to 16, and type 4409 keeps ports up to 32. Example: a 4408 board whose logical ports are
         * 1 to 20 adds LAS ports 1 to 16.
         */
        private void addAvailablePort(int neID, int boardType, int slotId)
        {
            
            int portId = 0;
            TEPort portIndex = null;
            if (1630 == boardType || 1636 == boardType)
            {
                portIndex = new TEPort(neID, slotId, boardType, 0);
                portIndex.setPortNo(2);
                lmiResLst.add(portIndex);
            }
            else if (4137 == boardType)
            {
                portIndex = new TEPort(neID, slotId, boardType, 0);
                portIndex.setPortNo(2);
                rauResLst.add(portIndex);
            }
            else
            {
                // The raw list's elements are unboxed with an int cast below, so they must be
                // Integer; sorting puts the LAS ports in ascending order.
                ArrayList portList = TEQueryLogicPort.getLogicPortList(neID, slotId, boardType); //  获取盘中逻辑端口
                Collections.sort(portList);
                int portLen = portList.size();
                for (int lasIndex = 0; lasIndex < portLen; lasIndex++)
                {
                    portId = (int)(portList.get(lasIndex));

                    // 判断端口是否可用
                    if ((1629 == boardType || 4141 == boardType) && (9 == portId || 10 == portId))
                    {
                        // 这两类盘跳过9、10号端口
                        continue;
                    }
                    else if (boardType == 4408 && portId > 16)
                    {
                        continue;
                    }
                    else if (boardType == 4409 && portId > 32)
                    {
                        continue;
                    }

                    portIndex = new TEPort(neID, slotId, boardType, 0);
                    portIndex.setPortNo(portId);
                    lasResLst.add(portIndex);
                    
                }
            }

        }

        /**
         * Adds one LMU entry with port number 1. usedNum and lasSlotID start at 0 and are updated
         * later from stored line records.
         */
        private void addAvailableLMUInfor(int neID, int boardType, int slotId)
        {

            TEPort portIndex = null;
            portIndex = new TEPort(neID, slotId, boardType, 0, 0, 0);
            LmuResource lmuRes = new LmuResource();
            lmuRes.setLmuPort(portIndex);
            // The port is numbered after being attached to the LmuResource; it is the same object,
            // so the entry sees number 1.
            portIndex.setPortNo(1);
            lmuResLst.add(lmuRes);

        }

        private void addAvailableLDUInfor(int neID, int boardType, int slotId)
        {

            TEPort portIndex = null;
            portIndex = new TEPort(neID, slotId, boardType, 0, 0, 0);
            LduResource lduRes = new LduResource();
            lduRes.setLduPort(portIndex);
            portIndex.setPortNo(1);
            lduResLst.add(lduRes);

        }


        /**
         * Adds a PLU entry with port number 1. On R3 elements it first queries the board's probe
         * wave. If that query returns null, has no business params, or does not return exactly one
         * row, the method returns without adding the PLU at all.
         */
        private void addAvailablePLUInfor(int neID, int boardType, int slotId)
        {

            TEPort portIndex = null;
            portIndex = new TEPort(neID, slotId, boardType, 0, 0, 0);
            PluResource pluRes = new PluResource();
           
            if (isR3)
            {
                Datainterface pluAllData = getPluWaveLen(neID, slotId);
                if (null == pluAllData)
                {
                    return;
                }
                BussinessParams bus = pluAllData.getBussinessParams();
                if (bus == null)
                {
                  return;
                }
                RowParams[] rows = bus.getRowParams();
                if (1 != rows.length)
                {
                    return;
                }
        
                RowParams row = rows[0];
                // probeWaveBand and probeWaveIndex are read only when the row has params; a row
                // with none keeps the defaults 1 and 88.
                int paramcount = row.getParamCount();
                if (0 != paramcount)
                {
                   int waveType = Integer.parseInt(row.getParam("probeWaveBand").getValue());
                   int waveNo = Integer.parseInt(row.getParam("probeWaveIndex").getValue());

                   pluRes.setProbeWaveBand(waveType);
                   pluRes.setProbeWaveIndex(waveNo);
                }
            }

            // The port is attached only after the query, so an R3 PLU whose query failed is never
            // attached or listed.
            pluRes.setPluPort(portIndex);
            portIndex.setPortNo(1);
            pluResLst.add(pluRes);

        }
        /**
         * Lets equals compare outer instances, so entries belonging to different handlers never
         * compare equal.
         */
        private TEGetAvaMarineLineResourceHandler getOuterType()
        {
            return TEGetAvaMarineLineResourceHandler.this;
        }

        /**
         * Only the LMU, LMI and LAS lists count, and a null list counts as empty. An entry holding
         * only PLU, LDU or RAU data is therefore empty here.
         */
        boolean isEmpty()
        {
            if (((null == lmuResLst) || lmuResLst.isEmpty()) && ((null == lmiResLst) || lmiResLst.isEmpty())
                    && ((null == lasResLst) || lasResLst.isEmpty()))
            {
                return true;
            }
            return false;
        }

    }

    /**
     * One LMU board offered for a line: its port, how many stored line records use its slot, the
     * LAS slot of the first such record, its loading wave, and the probe waves reported for it.
     */
    class LmuResource
    {
        private TEPort lmuPort;

        /**
         * Incremented once per stored line record naming this LMU's slot; at SLM_LMU2_USED_NUM the
         * entry is removed.
         */
        private int usedNum = 0;

        /**
         * Stays 0 until the first line record sets it; filtLmuResource never overwrites a nonzero
         * value.
         */
        private int lasSlotID = 0;

        /** 加载监控波带 波段 */
        private int loadingWaveType;

        /** 加载监控波长编号*/
        private int loadingWaveNo;

        /** 探测波带，波长数组 */
        private List<probeWaveRes> probeWaveLst = new ArrayList<probeWaveRes>();


        /**
         * Hash and equals use only the outer instance, lmuPort and lasSlotID; usage count and wave
         * data are ignored.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + lasSlotID;
            result = prime * result + ((lmuPort == null) ? 0 : lmuPort.hashCode());
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            LmuResource other = (LmuResource)obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (lasSlotID != other.lasSlotID)
                return false;
            if (lmuPort == null)
            {
                if (other.lmuPort != null)
                    return false;
            }
            else if (!lmuPort.equals(other.lmuPort))
                return false;
            return true;
        }

        @Override
        public String toString()
        {
            return "LmuResource [lasSlotID=" + lasSlotID + ", lmuPort=" + lmuPort + ", loadingWaveNo=" + loadingWaveNo
                    + ", loadingWaveType=" + loadingWaveType + ", probeWaveLst=" + probeWaveLst + ", usedNum="
                    + usedNum + "]";
        }

        public TEPort getLmuPort()
        {
            return lmuPort;
        }

        public void setLmuPort(TEPort lmuPort)
        {
            this.lmuPort = lmuPort;
        }

        public int getUsedNum()
        {
            return usedNum;
        }

        public void setUsedNum(int usedNum)
        {
            this.usedNum = usedNum;
        }

        public int getLasSlotID()
        {
            return lasSlotID;
        }

        public void setLasSlotID(int lasSlotID)
        {
            this.lasSlotID = lasSlotID;
        }

        public int getLoadingWaveType()
        {
            return loadingWaveType;
        }

        public void setLoadingWaveType(int loadingWaveType)
        {
            this.loadingWaveType = loadingWaveType;
        }

        public int getLoadingWaveNo()
        {
            return loadingWaveNo;
        }

        public void setLoadingWaveNo(int loadingWaveNo)
        {
            this.loadingWaveNo = loadingWaveNo;
        }

        public List<probeWaveRes> getProbeWaveLst()
        {
            return probeWaveLst;
        }

        /**
         * Appends to the list instead of replacing it; getRowsData calls it once per row on a path
         * other than PATH_ID.
         */
        public void setProbeWaveLst(probeWaveRes probeWave)
        {
            this.probeWaveLst.add(probeWave);
        }

        private TEGetAvaMarineLineResourceHandler getOuterType()
        {
            return TEGetAvaMarineLineResourceHandler.this;
        }

    }

    /**
     * One probe wave as a band and index pair, built by getRowsData and sent in
     * AsnLmuRes.probeWaveLst.
     */
    class probeWaveRes
    {
        /** 探测波带 波段 */
        private int probeWaveType;

        /** 探测波带 波长号 */
        private int probeWaveNo;

        public int getProbeWaveType()
        {
            return probeWaveType;
        }

        @Override
        public String toString()
        {
            return "probeWaveRes [probeWaveNo=" + probeWaveNo + ", probeWaveType=" + probeWaveType + "]";
        }

        /**
         * Both fields and the outer instance take part in hash and equals.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + probeWaveNo;
            result = prime * result + probeWaveType;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            probeWaveRes other = (probeWaveRes)obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (probeWaveNo != other.probeWaveNo)
                return false;
            if (probeWaveType != other.probeWaveType)
                return false;
            return true;
        }

        public void setProbeWaveType(int probeWaveType)
        {
            this.probeWaveType = probeWaveType;
        }

        public int getProbeWaveNo()
        {
            return probeWaveNo;
        }

        public void setprobeWaveNo(int probeWaveNo)
        {
            this.probeWaveNo = probeWaveNo;
        }

        private TEGetAvaMarineLineResourceHandler getOuterType()
        {
            return TEGetAvaMarineLineResourceHandler.this;
        }

    }

    /**
     * One PLU board and its probe wave. The band and index defaults apply until getPluWaveLen or
     * getPluRowsData supplies values.
     */
    class PluResource
    {
        private TEPort pluPort;

        /**
         * Defaults sent when no query replaced them.
         */
        private int probeWaveBand = 1;
        private int probeWaveIndex = 88;

        public TEPort getPluPort()
        {
            return pluPort;
        }

        public void setPluPort(TEPort pluPort)
        {
            this.pluPort = pluPort;
        }


        public int getProbeWaveBand()
        {
            return probeWaveBand;
        }

        public void setProbeWaveBand(int probeWaveBand)
        {
            this.probeWaveBand = probeWaveBand;
        }


        public int getProbeWaveIndex()
        {
            return probeWaveIndex;
        }

        public void setProbeWaveIndex(int probeWaveIndex)
        {
            this.probeWaveIndex = probeWaveIndex;
        }

        @Override
        public String toString()
        {
            return "PluResource [pluPort=" + pluPort + ", probeWaveBand=" + probeWaveBand + ", probeWaveIndex="
                    + probeWaveIndex + "]";
        }

        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((pluPort == null) ? 0 : pluPort.hashCode());
            result = prime * result + probeWaveBand;
            result = prime * result + probeWaveIndex;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            PluResource other = (PluResource)obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (pluPort == null)
            {
                if (other.pluPort != null)
                    return false;
            }
            else if (!pluPort.equals(other.pluPort))
                return false;
            if (probeWaveBand != other.probeWaveBand)
                return false;
            if (probeWaveIndex != other.probeWaveIndex)
                return false;
            return true;
        }

        private TEGetAvaMarineLineResourceHandler getOuterType()
        {
            return TEGetAvaMarineLineResourceHandler.this;
        }

    }

    /**
     * One LDU board with a loading wave band and one index for each of paths 1 to 4, filled by
     * getLduRowsData.
     */
    class LduResource
    {
        private TEPort lduPort;

        /**
         * Defaults kept for any path the device response did not cover.
         */
        private int loadingWaveBand = 1;
        private int loadingWaveIndex = 50;
        private int loadingWave2Index = 60;
        private int loadingWave3Index = 70;
        private int loadingWave4Index = 80;

        public TEPort getLduPort()
        {
            return lduPort;
        }

        public void setLduPort(TEPort lduPort)
        {
            this.lduPort = lduPort;
        }


        public int getLoadingWaveBand()
        {
            return loadingWaveBand;
        }

        public void setLoadingWaveBand(int loadingWaveBand)
        {
            this.loadingWaveBand = loadingWaveBand;
        }

        public int getLoadingWaveIndex()
        {
            return loadingWaveIndex;
        }

        public void setLoadingWaveIndex(int loadingWaveIndex)
        {
            this.loadingWaveIndex = loadingWaveIndex;
        }

        public int getLoadingWave2Index()
        {
            return loadingWave2Index;
        }

        public void setLoadingWave2Index(int loadingWave2Index)
        {
            this.loadingWave2Index = loadingWave2Index;
        }

        public int getLoadingWave3Index()
        {
            return loadingWave3Index;
        }

        public void setLoadingWave3Index(int loadingWave3Index)
        {
            this.loadingWave3Index = loadingWave3Index;
        }

        public int getLoadingWave4Index()
        {
            return loadingWave4Index;
        }

        public void setLoadingWave4Index(int loadingWave4Index)
        {
            this.loadingWave4Index = loadingWave4Index;
        }

        @Override
        public String toString()
        {
            return "LduResource [lduPort=" + lduPort + ", loadingWaveBand=" + loadingWaveBand + ", loadingWaveIndex="
                    + loadingWaveIndex + ", loadingWave2Index=" + loadingWave2Index + ", loadingWave3Index="
                    + loadingWave3Index + ", loadingWave4Index=" + loadingWave4Index + "]";
        }

        /**
         * Hash and equals cover the outer instance, the port and all five wave fields.
         */
        @Override
        public int hashCode()
        {
            final int prime = 31;
            int result = 1;
            result = prime * result + getOuterType().hashCode();
            result = prime * result + ((lduPort == null) ? 0 : lduPort.hashCode());
            result = prime * result + loadingWave2Index;
            result = prime * result + loadingWave3Index;
            result = prime * result + loadingWave4Index;
            result = prime * result + loadingWaveBand;
            result = prime * result + loadingWaveIndex;
            return result;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (obj == null)
                return false;
            if (getClass() != obj.getClass())
                return false;
            LduResource other = (LduResource)obj;
            if (!getOuterType().equals(other.getOuterType()))
                return false;
            if (lduPort == null)
            {
                if (other.lduPort != null)
                    return false;
            }
            else if (!lduPort.equals(other.lduPort))
                return false;
            if (loadingWave2Index != other.loadingWave2Index)
                return false;
            if (loadingWave3Index != other.loadingWave3Index)
                return false;
            if (loadingWave4Index != other.loadingWave4Index)
                return false;
            if (loadingWaveBand != other.loadingWaveBand)
                return false;
            if (loadingWaveIndex != other.loadingWaveIndex)
                return false;
            return true;
        }

        private TEGetAvaMarineLineResourceHandler getOuterType()
        {
            return TEGetAvaMarineLineResourceHandler.this;
        }

    }

}
