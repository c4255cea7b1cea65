/*
 * Answers a suppressed-alarm request for a list of network elements, either by reading suppression
 * records already stored in the database or by polling each board of an element and then replacing
 * its stored records with the result. executeTask picks the path per element from the request's
 * query type and splits a 0 to 100 progress range across the elements; querySuppress splits each
 * element's share across its boards. On the polling path, sendCommand, expandObjInstance,
 * prePrepare and encode run in that order for each board, and encode appends into the retList
 * field, which querySuppress drains into the response and clears once per element. Both paths
 * group neighbouring events of the same object into one function-block entry keyed by an AsnfbKey.
 */
package com.huawei.trans.alarm.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.overqx.content.ObjInstanceContent;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.asnconvert.AsnfbKeyConvert;
import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlmSuppressObj;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;
import com.huawei.trans.alarm.service.TEServiceCenter;
import com.huawei.trans.alarm.util.TransAlarmDataParser;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.common.progressmgr.TETaskProgressMgr;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnAEID;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnEventSuppressStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnFBSuppressSeqOf;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnFBSuppressStru;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmReq;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnGetSuppressedAlmRsp;
import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnNEAttrSetRet;
import com.huawei.trans.fasn.asn_common.ems_common.AsnfbKey;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The progress counters and retList are instance fields written by every per-element step, so the
 * elements of one request share them in sequence.
 */
public class GetAlarmSuppressTask extends AbstractQTask<AsnGetSuppressedAlmReq, AsnGetSuppressedAlmRsp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(GetAlarmSuppressTask.class);
    /**
     * Created in initProgressBar from the mission ID; every progress update in the class goes
     * through it.
     */
    private TETaskProgressMgr progressBar = null;
    /**
     * curProcess and maxProcess bound the progress window of the element being handled:
     * executeTask sets maxProcess before each element and querySuppress steps curProcess toward it
     * board by board.
     */
    private int curProcess;
    private int maxProcess;
    /**
     * Collects the function-block entries that encode appends for every board of one element;
     * querySuppress copies them to the response or discards them, then clears the list before the
     * next element.
     */
    private AsnFBSuppressSeqOf retList = new AsnFBSuppressSeqOf();

    @Override
    protected void executeTask(AsnGetSuppressedAlmReq req, AsnGetSuppressedAlmRsp rsp, Task task) {
        try
        {
            // Registering the mission also registers cancel handling for the task before any
            // element is processed.
            initProgressBar(req.progress.missionId.intValue(), task);
            // Each element gets an equal integer share of 100; with 3 elements proUnit is 33, so
            // the loop ends at 99 and the last point comes from the final update.
            int proUnit = 100 / req.neList.size();
            curProcess = 0;
            maxProcess = 100;
            BigInteger objID;
            int neID;
            for (Object objID_ : req.neList)
            {
                objID = (BigInteger)objID_;
                // Sets the end of this element's window, for example 33 to 66 for the second of
                // three elements.
                maxProcess = curProcess + proUnit;
                neID = objID.intValue();
                // Query type 1 reads stored suppression rows; any other value polls the device and
                // refreshes the stored rows.
                if (req.qryType.value == 1)
                {
                    getSuppress(neID, rsp);
                }
                else
                {
                    querySuppress(neID, rsp);
                }
                // Snapping to maxProcess discards the rounding shortfall left when querySuppress
                // divides the window by the board count.
                curProcess = maxProcess;
                progressBar.sendProgress(null, curProcess, 0, 0);
            }
        } catch (Exception ex) {
            // An exception stops the remaining elements but still falls through to the final
            // update.
            LOGGER.error(ex.toString());
        }
        // Reports completion whether the loop finished or was cut short.
        progressBar.sendProgress(null, 100, 0, 0);
    }
    private void initProgressBar(int missionID, Task task) {
        progressBar = TETaskProgressMgr.getTaskProgressMgr(missionID, task);
        progressBar.registerProgressCancel(task, missionID);
    }
    // A failed lookup returns null, so it is not mistaken for an element with no boards.
    public static List<TETransBoard> getBoardByNe(int neID) {
        Result<List<TETransBoard>> result = TEServiceCenter.getTEMOService().getBoardByNeWithoutFilter(neID);
        if (result == null)
        {                
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("ALM | get board failed. neID = " + neID);
            }
            return null;
        }
        if (result.isFailed())
        {
            if (LOGGER.isErrorEnabled())
            {
                LOGGER.error("ALM | get board failed. neID = " + neID);
            }
            return null;
        }
        return (List<TETransBoard>)result.getResultObj();        
    }  
    /**
     * Polls the device once for all given object instances and returns the alarm configurations
     * read back. The element ID comes from the first instance, or 0 for an empty list, so the
     * instances are expected to belong to one element. Each instance asks only for its objInstance
     * and objMonState attributes under its feature name. A poll failure is logged and rethrown so
     * the caller can mark the element failed, while per-object errors are merged into
     * moOperResults instead of being thrown.
     */
    private Collection<AlarmCfg> sendCommand(List<AlarmObjInstance> alarmObjInstances, Map<VmfMO, ErrorInfo> moOperResults) throws VMFException
    {
        int neID = 0;
        if(alarmObjInstances.size() > 0)
        {
            neID = alarmObjInstances.get(0).getDevID();   
        }
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
        for(AlarmObjInstance objIntance : alarmObjInstances)
        {
            queryContext.addQueryAttributes(objIntance.getFeatureName(), objIntance,Arrays.asList("objInstance", "objMonState"));
        }
        pollService.addQueryJob(queryContext);
        try
        {
            pollService.poll();
        }
        catch(VMFException e)
        {
            LOGGER.error(e.toString());
            throw e;
        }
        moOperResults.putAll(pollService.getAllErrorInfos());
        Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
        return retStructs;
    }
    /**
     * Polls every board of one element, builds its suppression entries in retList and, only if no
     * poll failed, replaces the element's stored rows and adds the entries to the response. Each
     * completed call adds one success or failure result for the element to rsp.neresult.
     */
    private void querySuppress(int neID, AsnGetSuppressedAlmRsp rsp)
    {
        List<AlarmObjInstance> rst = new ArrayList<AlarmObjInstance>();
        Map<VmfMO, ErrorInfo> moOperResults = new HashMap<VmfMO, ErrorInfo>();
        List<TETransBoard> boards = getBoardByNe(neID);
        // A failed board lookup is reported like a failed poll, so the stored records are kept.
        boolean pollFailed = (null == boards);
        if (pollFailed)
        {
            boards = new ArrayList<TETransBoard>();
        }
        // Splits the element's window evenly across boards; with a 33-point window and 4 boards
        // each board advances 8, and executeTask makes up the remaining 1.
        int proUnit = boards.isEmpty() ? 0 : (maxProcess - curProcess)/boards.size();
        progressBar.sendProgress(null, curProcess, 0, 0);
        for (TETransBoard board : boards)
        {
            try
            {
                // rst is reassigned to the expanded list further down, so clearing here empties
                // whatever the previous board left in it.
                rst.clear();
                // Maps each object type on this board to its instance names; the keys drive the
                // poll and the values drive the later expansion.
                HashMap<Integer, List<String>> objTypeMap = new TransAlarmUtil().GetAllBoardInstance(
                        board.getDevID(), board.getSlotid());
                Set<Integer> objTypes = objTypeMap.keySet();                
                for (Integer objType : objTypes)
                {
                    // One query per object type with the instance left empty; expandObjInstance
                    // later turns empty-instance results into one entry per instance name from
                    // objTypeMap.
                    AlarmObjInstance objIns = new AlarmObjInstance();
                    objIns.setBoard(board.getSlotid());
                    objIns.setChassis(0);
                    objIns.setObjInstance("");
                    objIns.setDevID(neID);
                    objIns.setObjType(objType);
                    objIns.setAlarmName("");
                    rst.add(objIns);
                }
                try
                {
                    Collection<AlarmCfg> retStru = sendCommand(rst, moOperResults);     
                    rst = expandObjInstance(retStru, objTypeMap);
                    List<ObjInstanceContent> contents = prePrepare(rst);
                    // encode merges only neighbouring entries, so the sort has to come first.
                    Collections.sort(contents);                    
                    encode(contents, moOperResults, retList);
                }
                catch(VMFException e)
                {
                    LOGGER.error(e.toString());
                    // The remaining boards are still polled, but the flag later discards
                    // everything gathered for this element.
                    pollFailed = true;
                }            
            }
            catch(Exception ex)
            {
                // Any other failure skips just this board and does not mark the element failed.
                LOGGER.error(ex.toString());
            }
            curProcess += proUnit;
            progressBar.sendProgress(null, curProcess, 0, 0);
        }
        if (pollFailed)
        {
            AsnNEAttrSetRet failRet = new AsnNEAttrSetRet();
            failRet.neID = BigInteger.valueOf(neID);
            failRet.retStru.isSuccess = false;
            rsp.neresult.add(failRet);
            // Clearing keeps this element's partial entries out of the next element's output; the
            // stored rows stay untouched.
            retList.clear();
            return;
        }
        // Old rows are deleted only after every board polled without a poll failure, and are then
        // replaced by the rows built below.
        TEAlmMoSvr.getInstance().delSuppressObjListToDBByNe(neID);
        List<TEAlmSuppressObj> supList = new ArrayList<TEAlmSuppressObj>();  
        AsnFBSuppressStru stru;
        AsnfbKey key;
        // Each event of each entry becomes one stored row keyed by the entry's AsnfbKey fields,
        // with fbID1 stored as the path ID and equipment type fixed at 1, matching the eqType
        // every encoded event carries.
        for (Object obj : retList)
        {
            stru = (AsnFBSuppressStru)obj;
            key = stru.fbOID;
            for (Object evt : stru.suppressList)
            {
                AsnEventSuppressStru event = (AsnEventSuppressStru)evt;
                TEAlmSuppressObj sObj = new TEAlmSuppressObj();
                sObj.setDevID(key.neID.intValue());
                sObj.setSlotID(key.slotID.intValue());
                sObj.setPortID(key.portID.intValue());
                sObj.setPathID(key.fbID1.intValue());
                sObj.setFbType(key.fbType.intValue());
                sObj.setEventID(event.almEventID.eventID.intValue());
                sObj.setEqType(1);
                sObj.setcSuppress(event.suppress.intValue());
                supList.add(sObj);
            }
        }
        TEAlmMoSvr.getInstance().addSuppressObjListToDB(supList);
        AsnNEAttrSetRet ret = new AsnNEAttrSetRet();
        ret.neID = BigInteger.valueOf(neID);
        ret.retStru.isSuccess = true;
        rsp.neresult.add(ret);
        // The response receives the same entries that were stored; clearing afterwards readies
        // retList for the next element.
        rsp.fbList.addAll(retList);
        retList.clear();
    }
    /**
     * Wraps each instance in an ObjInstanceContent for sorting and encoding; an instance whose
     * wrapping throws is logged and left out, so the result can be shorter than the input.
     */
    private List<ObjInstanceContent> prePrepare(List<AlarmObjInstance> result)
    {
        List<ObjInstanceContent> rst = new ArrayList<ObjInstanceContent>(result.size());
        ObjInstanceContent content;
        for (AlarmObjInstance data : result)
        {
            try
            {
                content = new ObjInstanceContent(data);
                rst.add(content);
            }
            catch (Exception ex)
            {
                LOGGER.error("ALM | prePrepare " + data.toString());
            }
        }
        return rst;
    }

    /**
     * Flattens the polled configurations into one entry per object instance tagged with its alarm
     * name, then resolves entries with no instance. Such an entry, with an instance that is empty
     * or "NULL" in any case, is dropped when its monitored state equals the suppress state
     * TransAlarmDataParser gives for that alarm, and otherwise copied once per instance name
     * listed for its type in objTypeMap; entries with a real instance pass through unchanged.
     */
    private List<AlarmObjInstance> expandObjInstance(
            Collection<AlarmCfg> alarmCfgs, HashMap<Integer, List<String>> objTypeMap)
    {
        List<AlarmObjInstance> rst = new ArrayList<AlarmObjInstance>();
        List<AlarmObjInstance> rst1 = new ArrayList<AlarmObjInstance>();
        for (AlarmCfg alarmcfg : alarmCfgs)
        {
            for (AlarmObjInstance objInstance : alarmcfg.getAlarmObjInstances())
            {
                AlarmObjInstance tmpIns = new AlarmObjInstance(objInstance);
                tmpIns.setAlarmName(alarmcfg.getAlarmName());
                rst.add(tmpIns);
            }
        }
        for (AlarmObjInstance objIns : rst)
        {
            try
            {
                if (objIns.getObjInstance().isEmpty()
                        || objIns.getObjInstance().equalsIgnoreCase("NULL"))
                {
                    if (objIns.getObjMonState().equals(TransAlarmDataParser.getAlarmData(1,
                            AlarmStaticInfo.getAlarmIDByName(objIns.getAlarmName()))
                            .getSuppressState()))
                    {
                        continue;
                    }
                    Integer objType = objIns.getObjType();
                    // For example, type 7 mapped to ["1", "2"] yields two entries that differ only
                    // in instance names 1 and 2; a type missing from the map is logged and
                    // dropped.
                    if (objTypeMap.containsKey(objType))
                    {
                        for (String instance : objTypeMap.get(objType))
                        {
                            AlarmObjInstance tmp = new AlarmObjInstance(objIns);
                            tmp.setObjInstance(instance);
                            rst1.add(tmp);
                        }
                    }
                    else
                    {
                        LOGGER.error("ALM | expandObjInstance failed." + objIns.toString());
                    }
                }
                else
                {
                    rst1.add(objIns);
                }
                
            }catch(Exception ex)
            {
                // A failure on one entry drops only that entry and the loop continues.
                LOGGER.error(ex.toString());
            }
        }
        return rst1;
    }

    /**
     * Turns sorted contents into function-block entries appended to retObjList. A first pass
     * reduces each run of neighbouring entries with equal object and alarm ID to one. A second
     * pass drops entries whose state equals the alarm's suppress state or whose function-block
     * type is not positive, and groups neighbouring entries with equal objects into one
     * AsnFBSuppressStru.
     */
    private void encode(List<ObjInstanceContent> alarmObjInstances, Map<VmfMO, ErrorInfo> moOperResults, AsnFBSuppressSeqOf retObjList)
            throws VMFException
    {
        // keep only the last entry of each run with the same object and alarm
        List<ObjInstanceContent> tmpList = new ArrayList<ObjInstanceContent>();
        // For contents (A, alarm 5, state 1), (A, 5, state 2), (B, 5, state 1), tmpList becomes
        // (A, 5, 2), (B, 5, 1).
        ObjInstanceContent preInstance = null;
        for (ObjInstanceContent alarmObjInstance : alarmObjInstances)
        {
            if (preInstance == null)
            {
                preInstance = alarmObjInstance;
                continue;
            }
            if (preInstance.obj.equals(alarmObjInstance.obj)
                    && preInstance.alarmID == alarmObjInstance.alarmID)
            {
                preInstance = alarmObjInstance;
                continue;
            }
            tmpList.add(preInstance);
            preInstance = alarmObjInstance;
        }
        // The final run is never followed by a different entry, so it is added here.
        if (preInstance != null)
        {
            tmpList.add(preInstance);
        }
        InstancePara lastPara = null;
        AsnEventSuppressStru estru;
        AsnAEID aeID;
        AsnfbKey key;
        AsnFBSuppressStru stru;
        
        List<AsnEventSuppressStru> eStrus = new ArrayList<AsnEventSuppressStru>();
        for (ObjInstanceContent alarmObjInstance : tmpList)
        {
            TEVrpAlarmData teVrpAlarmData = TransAlarmDataParser.getAlarmData(1,
                    alarmObjInstance.alarmID);
            // When the alarm has no data record the suppress-state check is bypassed and the entry
            // is kept.
            if (!Objects.isNull(teVrpAlarmData)
                    && alarmObjInstance.objMonState.equals(teVrpAlarmData.getSuppressState()))
            {
                continue;
            }
            // Entries without a positive function-block type are skipped, so they neither start
            // nor split a group.
            if (alarmObjInstance.obj.fbtype <= 0)
            {
                continue;
            }
            // lastPara is the object of the group being built and eStrus its events; each event
            // carries the alarm ID, equipment type 1 and the monitored state as its suppress
            // value.
            if (lastPara == null)
            {
                lastPara = alarmObjInstance.obj;
                estru = new AsnEventSuppressStru();
                aeID = new AsnAEID();
                aeID.eventID = BigInteger.valueOf(alarmObjInstance.alarmID);
                aeID.eqType = BigInteger.ONE;
                estru.almEventID = aeID;
                estru.suppress = BigInteger.valueOf(alarmObjInstance.objMonState.intValue());
                eStrus.add(estru);
                continue;
            }
            if (alarmObjInstance.obj.equals(lastPara))
            {
                estru = new AsnEventSuppressStru();
                aeID = new AsnAEID();
                aeID.eventID = BigInteger.valueOf(alarmObjInstance.alarmID);
                aeID.eqType = BigInteger.ONE;
                estru.almEventID = aeID;
                estru.suppress = BigInteger.valueOf(alarmObjInstance.objMonState.intValue());
                eStrus.add(estru);
                continue;
            }
            // A new object closes the current group: (A, 1), (A, 2), (B, 3) gives an entry for A
            // with events 1 and 2, then starts B with event 3.
            key = AsnfbKeyConvert.decode(lastPara);
            stru = new AsnFBSuppressStru();
            stru.fbOID = key;
            // Events are added one by one into the entry's own list because eStrus is cleared and
            // reused for the next group.
            for (AsnEventSuppressStru estruTmp : eStrus)
            {
                stru.suppressList.add(estruTmp);
            }
            retObjList.add(stru);
            lastPara = null;
            eStrus.clear();
            
            lastPara = alarmObjInstance.obj;
            estru = new AsnEventSuppressStru();
            aeID = new AsnAEID();
            aeID.eventID = BigInteger.valueOf(alarmObjInstance.alarmID);
            aeID.eqType = BigInteger.ONE;
            estru.almEventID = aeID;
            estru.suppress = BigInteger.valueOf(alarmObjInstance.objMonState.intValue());
            eStrus.add(estru);
        }
        // Flushes the last open group.
        if (lastPara != null)
        {
            key = AsnfbKeyConvert.decode(lastPara);
            stru = new AsnFBSuppressStru();
            stru.fbOID = key;
            for (AsnEventSuppressStru estruTmp : eStrus)
            {
                stru.suppressList.add(estruTmp);
            }
            retObjList.add(stru);
        }
    }
    /**
     * Orders stored suppression rows by element, slot, port, path, equipment type, event ID and
     * suppress value, with nulls placed last in both directions. The no-argument constructor gives
     * descending order, which getSuppress uses, and rows sharing a position end up adjacent, which
     * the grouping there relies on.
     */
    private class SuppressObjSorter implements Comparator<TEAlmSuppressObj>
    {
        private boolean ascending = false;
        public SuppressObjSorter()
        {
            
        }
        public SuppressObjSorter(boolean ascending)
        {
            this.ascending = ascending;
        }
        
        @Override
        public int compare(TEAlmSuppressObj a, TEAlmSuppressObj b) {
            try
            {
                if (a == null && b == null)
                {
                    return 0;
                }
                
                if (a == null)
                {
                    return 1;
                }
                if (b == null)
                {
                    return -1;
                }
                if (ascending)
                {
                    if (a.getDevID() != b.getDevID())
                    {
                        return a.getDevID() - b.getDevID();
                    }
                    if (a.getSlotID() != b.getSlotID())
                    {
                        return a.getSlotID() - b.getSlotID();
                    }
                    if (a.getPortID() != b.getPortID())
                    {
                        return a.getPortID() - b.getPortID();
                    }
                    if (a.getPathID() != b.getPathID())
                    {
                        return a.getPathID() - b.getPathID();
                    }
                    if (a.getEqType() != b.getEqType())
                    {
                        return a.getEqType() - b.getEqType();
                    }
                    if (a.getEventID() != b.getEventID())
                    {
                        return a.getEventID() - b.getEventID();
                    }
                    return a.getcSuppress() - b.getcSuppress();
                }
                else
                {
                    if (b.getDevID() != a.getDevID())
                    {
                        return b.getDevID() - a.getDevID();
                    }
                    if (b.getSlotID() != a.getSlotID())
                    {
                        return b.getSlotID() - a.getSlotID();
                    }
                    if (b.getPortID() != a.getPortID())
                    {
                        return b.getPortID() - a.getPortID();
                    }
                    if (b.getPathID() != a.getPathID())
                    {
                        return b.getPathID() - a.getPathID();
                    }
                    if (b.getEqType() != a.getEqType())
                    {
                        return b.getEqType() - a.getEqType();
                    }
                    if (b.getEventID() != a.getEventID())
                    {
                        return b.getEventID() - a.getEventID();
                    }
                    return b.getcSuppress() - a.getcSuppress();
                }                
            }catch(Exception ex)
            {
                // A failure while comparing is logged and treated as a sorting after b.
                LOGGER.error(ex.toString());
                return 1;
            }
        }
    }
    /**
     * Reads the element's stored suppression rows and rebuilds function-block entries from them,
     * adding each directly to rsp.fbList. Rows are selected by devID only; when the read fails
     * nothing is added, not even an element result.
     */
    private void getSuppress(int neID, AsnGetSuppressedAlmRsp rsp)
    {
        TEAlmSuppressObj suppressObj = new TEAlmSuppressObj();
        suppressObj.setDevID(neID);
        List<String> params = new ArrayList<String>();
        params.add("devID");
        Result<List<TEAlmSuppressObj>> dbRst = TEAlmMoSvr.getInstance().getSuppressObjByFields(suppressObj, params);
        if (dbRst.isSucess())
        {            
            List<TEAlmSuppressObj> supObjs = dbRst.getResultObj();
            Collections.sort(supObjs, new SuppressObjSorter());
            InstancePara lastPara = null;
            List<AsnEventSuppressStru> eStrus = new ArrayList<AsnEventSuppressStru>();
            for  (TEAlmSuppressObj supObj : supObjs)
            {
                try
                {
                    // Rebuilds the position key from the columns querySuppress writes, with
                    // subrack fixed at 0.
                    InstancePara tmpPara = new InstancePara();                
                    tmpPara.neID = supObj.getDevID();
                    tmpPara.subrackID = 0;
                    tmpPara.slotID = supObj.getSlotID();
                    tmpPara.portID = supObj.getPortID();
                    tmpPara.nmPathID = supObj.getPathID();
                    tmpPara.fbtype = supObj.getFbType();
                    if (lastPara == null)
                    {
                        lastPara = tmpPara;
                        AsnEventSuppressStru estru = new AsnEventSuppressStru();
                        AsnAEID aeID = new AsnAEID();
                        aeID.eventID = BigInteger.valueOf(supObj.getEventID());
                        aeID.eqType = BigInteger.ONE;
                        estru.almEventID = aeID;
                        estru.suppress = BigInteger.valueOf(supObj.getcSuppress());
                        eStrus.add(estru);
                        continue;
                    }
                    // A row with an equal key joins the current group; otherwise the group is
                    // closed and a new one begins with this row, as in encode.
                    if (tmpPara.equals(lastPara))
                    {
                        AsnEventSuppressStru estru = new AsnEventSuppressStru();
                        AsnAEID aeID = new AsnAEID();
                        aeID.eventID = BigInteger.valueOf(supObj.getEventID());
                        aeID.eqType = BigInteger.ONE;
                        estru.almEventID = aeID;
                        estru.suppress = BigInteger.valueOf(supObj.getcSuppress());
                        eStrus.add(estru);
                        continue;
                    }
                    AsnfbKey key = AsnfbKeyConvert.comDecode(lastPara);
                    AsnFBSuppressStru stru = new AsnFBSuppressStru();
                    stru.fbOID = key;
                    for (AsnEventSuppressStru estru : eStrus)
                    {
                        stru.suppressList.add(estru);
                    }
                    rsp.fbList.add(stru);
                    lastPara = null;
                    eStrus.clear();                
                    lastPara = tmpPara;
                    AsnEventSuppressStru estru = new AsnEventSuppressStru();
                    AsnAEID aeID = new AsnAEID();
                    aeID.eventID = BigInteger.valueOf(supObj.getEventID());
                    aeID.eqType = BigInteger.ONE;
                    estru.almEventID = aeID;
                    estru.suppress = BigInteger.valueOf(supObj.getcSuppress());
                    eStrus.add(estru);
                }catch(Exception ex)
                {
                    // A failing row is logged and skipped; the group being built carries on with
                    // the following rows.
                    LOGGER.error("ALM | " + supObj.toString() + ex.toString());
                }
            }
            // Flushes the final group; a failure here loses only that entry.
            if (lastPara != null)
            {
                try
                {
                    AsnfbKey key = AsnfbKeyConvert.comDecode(lastPara);
                    AsnFBSuppressStru stru = new AsnFBSuppressStru();
                    stru.fbOID = key;
                    for (AsnEventSuppressStru estru : eStrus)
                    {
                        stru.suppressList.add(estru);
                    }
                    rsp.fbList.add(stru);
                }catch(Exception ex)
                {
                    LOGGER.error(ex.toString());
                }
            }
        }
    }
}
