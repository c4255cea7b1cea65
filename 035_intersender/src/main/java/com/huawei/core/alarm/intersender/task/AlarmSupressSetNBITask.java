/*
 * Applies alarm suppression (monitor-state) settings from a northbound set-suppress request to
 * network elements, then reports per-element results. executeTask turns each requested TTP into an
 * instance descriptor with decodeObj, removes duplicates, and classifies each one as a board, port
 * or path target. The matching doForBoard, doForPort or doForPath then polls the element for the
 * current monitor state of its alarm object instances. The returned instances are grouped by alarm
 * ID, or by alarm name when the name has no known ID, stamped with the requested suppress flag,
 * and packed by decodeForTask into a modify transaction on Fm, AlarmCfg and AlarmObjInstance
 * objects. After the service runs that transaction, encodeForTask writes error entries into the
 * response, and executeTask restores any failure from a skipped instance at the end.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.overqx.common.AlarmStaticInfo;
import com.huawei.core.alarm.overqx.common.AlarmVBParser;
import com.huawei.vmf.adapter.alarm.common.VBFormatKey;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;
import com.huawei.core.alarm.overqx.mo.Fm;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceConvert;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceExpand;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressSeqOf;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnSetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.alarm.ISetAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.task.AbstractConfigQTask;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AlarmSupressSetNBITask extends
        AbstractConfigQTask<QAsnSetAlmSuppressReq, QAsnSetAlmSuppressRsp> implements
        ISetAlarmNBIFor98VRPExtPoint
{

    /**
     * Extension-point entry for the set-suppress request; it only forwards to executeTask with its
     * arguments reordered, so all validation and result handling happen there.
     */
    public void setAlarmSupressNBI(com.huawei.commextend.taskmgr.Task task,
            QAsnSetAlmSuppressReq req,
            QAsnSetAlmSuppressRsp rsp)
    {

        executeTask(req,
                rsp,
                task);

    }

    public AlarmSupressSetNBITask(
            EOperationType operType)
    {
        // Registers AlarmSupressServiceNBI for Fm objects, which are the root of every change
        // record that decodeForTask builds.
        super(operType);
        addMoCompositeService(Fm.class,
                new AlarmSupressServiceNBI());
    }

    /**
     * Alarm name put on every query template in doForBoard, doForPort and doForPath; the real
     * names come back on the AlarmCfg results of the poll.
     */
    public final static String UNKNOWN_ALARMNAME = "";

    /**
     * Board-level object types; doForPort leaves these out of the port query when both a slot and
     * a port above zero are given.
     */
    public static final int ALARM_BOARD = 58;
    public static final int ALARM_NEW_BOARD = 101;

    public static final int ALARM_SDH_PATH = 151;
    public static final int UNKNOWN_ALARMID = -1;
    /**
     * Fiber type codes compared against the request's fbTpye in decodeObj to choose how OCH, OTU4
     * and ODU4 paths map to element and management path IDs.
     */
    private static final Integer FBTYPE_OCH = 12;
    private static final Integer FBTYPE_OCH_OTU4 = 813;
    private static final Integer FBTYPE_OCH_ODU4 = 838;
    /**
     * Path IDs used by decodeObj: DEFAULT_PATHID is the element-side path forced for OCH, and for
     * OTU4/ODU4 paths with a specific ID, while INVALID_PATHID marks a path ID that is not
     * remapped.
     */
    private static final Integer DEFAULT_PATHID = 1;
    private static final Integer INVALID_PATHID = 0;
    /**
     * Object type always added to the filter set in executeTask, so port queries keep laser-group
     * objects even when no requested alarm maps to that type.
     */
    private static final Integer LASER_GROUP=104;

    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmSupressSetNBITask.class);

    @Override
    protected void executeTask(
            QAsnSetAlmSuppressReq req,
            QAsnSetAlmSuppressRsp rsp,
            Task task)
    {
        // A null request leaves rsp untouched, and no result code is set.
        if (null == req)
        {
            LOGGER.error("AlarmSupressSetNBITask.executeTask failed,req=null !");
            return;
        }

        LOGGER.info("AlarmSupressSetNBITask executeTask");
        QAsnEventSuppressSeqOf almSuppList = req.almSuppList;

        // The VB format table relates alarm IDs to object types; when it is null, only LASER_GROUP
        // stays in the filter.
        Map<VBFormatKey, AlarmVBParser.VBFormat> vbFormatKeyVBFormatMap = AlarmVBParser.getvBFormats();
        HashSet<Integer> objType = new HashSet<Integer>();
        objType.add(LASER_GROUP);
        // Collects every object type that can raise any requested alarm. Example: request events
        // 10 and 20 with formats (10, type 7), (20, type 9) and (30, type 5) give the set {104, 7,
        // 9}. The set is used only to filter port queries.
        int j = almSuppList.size();
        for (int i = 0; i < j; i++)
        {
            QAsnEventSuppressStru almSupp = (QAsnEventSuppressStru) almSuppList.get(i);
            if (null != vbFormatKeyVBFormatMap)
            {
                Set<VBFormatKey> vbFormatKeys = vbFormatKeyVBFormatMap.keySet();
                for (VBFormatKey vb : vbFormatKeys)
                {
                    if (vb.getiAlarmID() == almSupp.almEventID.eventID)
                    {
                        objType.add(vb.getiObjectType());
                    }
                }
            }
        }
        Collection<InstancePara> insObjs = decodeObj(req);
        // drop duplicate instances, keeping the original order
        Collection<InstancePara> insObjFlesh = new ArrayList<InstancePara>();
        // Duplicates are found with contains, so two descriptors merge only when
        // InstancePara.equals treats them as equal; the check is quadratic in the number of TTPs.
        for (InstancePara insObj : insObjs)
        {
            if (insObjFlesh.contains(insObj))
            {
                continue;
            }
            insObjFlesh.add(insObj);
        }
        insObjs = insObjFlesh;
        // encodeForTask resets rsp.result.result to 0 for every processed instance, which would
        // overwrite the failure of a skipped instance. skipResult holds the last skip code and is
        // written back after the loop.
        int skipResult = 0;
        for (InstancePara insObj : insObjs)
        {
            // All these containers are rebuilt for each instance, so results of one TTP never leak
            // into the transaction of the next. mapIDToSupp maps an alarm ID to the object
            // instances the element reported; mapNameToSupp holds reported alarms whose name has
            // no known ID.
            Collection<AlarmCfg> mapObjInstance = new ArrayList<AlarmCfg>();
            Collection<AlarmCfg> singleInstanceForAlarm = new ArrayList<AlarmCfg>();
            HashMap<Integer, List<String>> objTypeBoardMap = new HashMap<Integer, List<String>>();
            HashMap<Integer, List<String>> objTypePortMap = new HashMap<Integer, List<String>>();
            HashMap<Integer, List<String>> objTypePathMap = new HashMap<Integer, List<String>>();
            Map<Integer, Collection<AlarmObjInstance>> mapIDToSupp = new HashMap<Integer, Collection<AlarmObjInstance>>();
            Map<String, Collection<AlarmObjInstance>> mapNameToSupp = new HashMap<String, Collection<AlarmObjInstance>>();

            // Exactly one query kind is chosen per instance, in this order: whole board, then port
            // without a management path, then any path. A descriptor matching none of them leaves
            // all three maps empty, so no element query is made and only the NE-level branch below
            // can produce settings.
            if (insObj.isBoardQuery())
            {
                objTypeBoardMap = new TransAlarmUtil().GetAllBoardInstance(insObj.neID,
                        insObj.slotID);
            }
            else if (insObj.isPortQuery() && insObj.nmPathID < 0)
            {
                // The port query expands with both path IDs set to 0. It then keeps only object
                // types that can raise a requested alarm or are laser groups.
                objTypePortMap = GetPortInstance(insObj.neID,
                        insObj.slotID,
                        insObj.portID,
                        0,
                        0);
                objTypePortMap = filterByObjType(objType,
                        objTypePortMap);
            }
            else if (insObj.nePathID >= 0 || insObj.nmPathID >= 0)
            {
                // The path query keeps every object type the expansion yields; no filter is
                // applied here.
                objTypePathMap = GetPortInstance(insObj.neID,
                        insObj.slotID,
                        insObj.portID,
                        insObj.nePathID,
                        insObj.nmPathID);
            }

            // Only the first non-empty map is used, and the maps are checked in the same order in
            // which they were filled.
            if (!objTypeBoardMap.isEmpty())
            {
                doForBoard(insObj,
                        rsp,
                        objTypeBoardMap,
                        mapIDToSupp,
                        mapNameToSupp);
                // This skips only this instance. Later instances are still processed, no
                // transaction is sent for the skipped one, and its failure stays in the result.
                if (null == mapIDToSupp || mapIDToSupp.isEmpty())
                {
                    LOGGER.error("AlarmSupressSetNBITask. query board from ne null !");
                    // A non-zero code already in rsp.result.result is kept, such as the poll error
                    // set by doForBoard. A poll that succeeded but returned nothing gives -1.
                    skipResult = rsp.result.result != 0 ? rsp.result.result : -1;
                    continue;
                }
            }
            else if (!objTypePortMap.isEmpty())
            {
                doForPort(insObj,
                        rsp,
                        objTypePortMap,
                        mapIDToSupp,
                        mapNameToSupp);
                if (null == mapIDToSupp || mapIDToSupp.isEmpty())
                {
                    LOGGER.error("AlarmSupressSetNBITask. query port from ne null !");
                    skipResult = rsp.result.result != 0 ? rsp.result.result : -1;
                    continue;
                }
            }
            else if (!objTypePathMap.isEmpty())
            {
                doForPath(insObj,
                        rsp,
                        objTypePathMap,
                        mapIDToSupp,
                        mapNameToSupp);
                if (null == mapIDToSupp || mapIDToSupp.isEmpty())
                {
                    LOGGER.error("AlarmSupressSetNBITask. query path from ne null !");
                    skipResult = rsp.result.result != 0 ? rsp.result.result : -1;
                    continue;
                }
            }

            // Builds one AlarmCfg per requested event that the static alarm table knows. Events
            // with no name are logged and skipped, and so are events for which the element
            // reported no instances.
            int j1 = almSuppList.size();
            for (int i = 0; i < j1; i++)
            {
                QAsnEventSuppressStru almSupp = (QAsnEventSuppressStru) almSuppList.get(i);
                int iEventID = almSupp.almEventID.eventID;
                String strAlarmName = AlarmStaticInfo.getAlarmNameByID(iEventID);
                if ("".equals(strAlarmName))
                {
                    LOGGER.error("[AlarmSupressSetNBITask] invalid iEventID" + iEventID);
                    continue;
                }

                // For an NE-level target the suppress flag goes on the alarm itself (monState)
                // with no object instances; these settings are collected in
                // singleInstanceForAlarm.
                if (insObj.isNeQuery())
                {
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    almCfg.setMonState(almSupp.suppress);
                    singleInstanceForAlarm.add(almCfg);
                }
                else if (null != mapIDToSupp && (!mapIDToSupp.isEmpty())
                        && mapIDToSupp.get(iEventID) != null
                        && (!mapIDToSupp.get(iEventID).isEmpty()))
                {
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(strAlarmName);
                    Collection<AlarmObjInstance> alarmObjInstances = mapIDToSupp.get(iEventID);
                    // The AlarmCfg gets the reported instances with repeats removed by equals,
                    // keeping first-occurrence order. The state is then set on every element of
                    // the original collection, which covers the repeats as well.
                    Collection<AlarmObjInstance> tempAlarmObjInstances = new ArrayList<AlarmObjInstance>();
                    for (AlarmObjInstance alarmObjInstance : alarmObjInstances)
                    {
                        if (!tempAlarmObjInstances.contains(alarmObjInstance))
                        {
                            tempAlarmObjInstances.add(alarmObjInstance);
                        }
                    }
                    almCfg.addAlarmObjInstances(tempAlarmObjInstances);
                    for (AlarmObjInstance o : mapIDToSupp.get(iEventID))
                    {
                        o.setObjMonState(almSupp.suppress);
                    }
                    mapObjInstance.add(almCfg);
                }
                else
                {
                    LOGGER.error("[AlarmSupressSetNBITask] invalid iEventID" + iEventID);
                }
            }

            // Alarms the element reported under a name with no known ID are configured too. They
            // cannot be matched to a requested event, so each takes the suppress flag of the first
            // entry in the request list.
            if (null != mapNameToSupp && !mapNameToSupp.isEmpty())
            {
                Set<String> alarmName = mapNameToSupp.keySet();
                for (String name : alarmName)
                {
                    if (mapNameToSupp.get(name) == null
                            || mapNameToSupp.get(name).isEmpty())
                    {
                        continue;
                    }
                    AlarmCfg almCfg = new AlarmCfg();
                    almCfg.setAlarmName(name);
                    almCfg.addAlarmObjInstances(mapNameToSupp.get(name));
                    for (AlarmObjInstance o : mapNameToSupp.get(name))
                    {
                        o.setObjMonState(((QAsnEventSuppressStru) almSuppList.get(0)).suppress);
                    }
                    mapObjInstance.add(almCfg);
                }

            }
            // Each instance is sent as its own transaction: decodeForTask builds it, service runs
            // it, and encodeForTask rewrites rsp from its result. rsp therefore reflects the last
            // processed instance, plus the error entries accumulated across all instances.
            IAsnTranslationContext asnTranslatorContext = decodeForTask(insObj.neID,
                    mapObjInstance,
                    singleInstanceForAlarm);
            service(asnTranslatorContext);
            encodeForTask(asnTranslatorContext,
                    rsp);
        }
        // Restores the last skip code after the loop; with no skips, the value left by the last
        // encodeForTask stands.
        if (skipResult != 0)
        {
            rsp.result.result = skipResult;
        }
    }

    /**
     * Returns a new map holding only the entries whose key is in objTypeSet and whose list is not
     * null; the input map is not changed. Example: set {104, 7} and map {7:[a], 9:[b]} give
     * {7:[a]}.
     */
    private HashMap<Integer, List<String>> filterByObjType(HashSet<Integer> objTypeSet,
            HashMap<Integer, List<String>> objTypePortMap)
    {
        HashMap<Integer, List<String>> objTypePortMapBak = new HashMap<Integer, List<String>>();
        for (Integer objType : objTypeSet)
        {
            if (objTypePortMap.get(objType) == null)
            {
                continue;
            }
            else
            {
                objTypePortMapBak.put(objType,
                        objTypePortMap.get(objType));
            }
        }
        return objTypePortMapBak;
    }

    /**
     * Expands one port or path address into its object instances, grouped by object type. The
     * address is fixed to subrack 0, TTP 0 and SDH mode, and InstanceExpand adds the concrete
     * descriptors. Each descriptor is converted to alarm MOs, whose instance strings are appended
     * under their type. Example: MOs (type 7, "x") and (type 7, "y") give {7:["x","y"]}; repeated
     * strings are kept.
     */
    public static HashMap<Integer, List<String>> GetPortInstance(int neID,
            int slotID,
            int portID,
            int nePathID,
            int nmPathID)
    {
        HashMap<Integer, List<String>> objTypeMap = new HashMap<Integer, List<String>>();
        InstancePara para = new InstancePara();
        para.neID = neID;
        para.slotID = slotID;
        para.subrackID = 0;
        para.portID = portID;
        para.nePathID = nePathID;
        para.nmPathID = nmPathID;
        para.ttpId = 0;
        para.mode = "SDH";
        List<InstancePara> objs = new ArrayList<InstancePara>();
        InstanceExpand.expandInsPara(para,
                objs);
        for (InstancePara obj : objs)
        {
            List<AlarmBaseMO> tmpList = InstanceConvert.encode(obj);
            for (AlarmBaseMO mo : tmpList)
            {
                // A failure on one MO is logged and that MO is dropped; the rest of the expansion
                // still goes into the map.
                try
                {
                    if (objTypeMap.containsKey(mo.getObjType()))
                    {
                        objTypeMap.get(mo.getObjType()).add(mo.getObjInstance());
                    }
                    else
                    {
                        List<String> valueList = new ArrayList<String>();
                        valueList.add(mo.getObjInstance());
                        objTypeMap.put(mo.getObjType(),
                                valueList);
                    }
                }
                catch (Exception ex)
                {
                    LOGGER.error("[AlarmSupressNBITask] query exce:",
                            ex);
                    continue;
                }

            }
        }
        return objTypeMap;
    }

    /**
     * Queries the current monitor state of every path object and fills both maps from the reply.
     * On a poll failure, the error code goes into rsp.result.result and the maps stay empty, which
     * makes executeTask skip that instance.
     */
    public void doForPath(InstancePara insObj,
            QAsnSetAlmSuppressRsp rsp,
            HashMap<Integer, List<String>> objTypePathMap,
            Map<Integer, Collection<AlarmObjInstance>> mapIDToSupp,
            Map<String, Collection<AlarmObjInstance>> mapNameToSupp)
    {
        Set<Integer> objTypes = objTypePathMap.keySet();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(insObj.neID);
        // Adds one query template per instance string, asking the element only for that object's
        // objMonState.
        for (Integer objType : objTypes)
        {
            for (String obj : objTypePathMap.get(objType))
            {
                AlarmObjInstance objIns = new AlarmObjInstance();
                objIns.setObjInstance(obj);
                objIns.setDevID(insObj.neID);
                objIns.setObjType(objType);
                objIns.setAlarmName(UNKNOWN_ALARMNAME);
                queryContext.addQueryAttributes(objIns.getFeatureName(),
                        objIns,
                        Arrays.asList("objMonState"));
            }
        }
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try
        {
            pollService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("[AlarmSupressSetNBITask] query from ne error");
            rsp.result.result = e.getErrorCode();
            return;
        }
        String strAlarmName = "";
        // Each result AlarmCfg names one alarm and lists its object instances. A name the static
        // table cannot map gets ID -1 and goes into mapNameToSupp; it is also put into mapIDToSupp
        // under -1. A later result with the same ID replaces the earlier collection.
        Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
        for (AlarmCfg mo : retStructs)
        {
            strAlarmName = mo.getAlarmName();
            int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
            Collection<AlarmObjInstance> AlarmObjInstances = mo.getAlarmObjInstances();
            if (-1 == iAlarmID)
            {
                LOGGER.error("[AlarmSupressSetNBITask] invalid alarmName ->" + strAlarmName);
                mapNameToSupp.put(strAlarmName,
                        AlarmObjInstances);
            }
            mapIDToSupp.put(iAlarmID,
                    AlarmObjInstances);
        }
    }

    /**
     * Polls the element for the monitor state of each port object in objTypePortMap. It fills
     * mapIDToSupp and mapNameToSupp from the reply exactly as doForPath does.
     */
    public void doForPort(InstancePara insObj,
            QAsnSetAlmSuppressRsp rsp,
            HashMap<Integer, List<String>> objTypePortMap,
            Map<Integer, Collection<AlarmObjInstance>> mapIDToSupp,
            Map<String, Collection<AlarmObjInstance>> mapNameToSupp)
    {
        Set<Integer> objTypes = objTypePortMap.keySet();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(insObj.neID);
        for (Integer objType : objTypes)
        {
            // board-level object types are skipped when a specific port is addressed
            if (insObj.slotID > 0 && insObj.portID > 0)
            {
                // Example: slot 3, port 2 and types {58, 7} query only type 7, while slot 3 with
                // port 0 queries both types.
                if (objType == ALARM_BOARD || objType == ALARM_NEW_BOARD)
                {
                    continue;
                }
            }
            for (String obj : objTypePortMap.get(objType))
            {
                AlarmObjInstance objIns = new AlarmObjInstance();
                objIns.setObjInstance(obj);
                objIns.setDevID(insObj.neID);
                objIns.setObjType(objType);
                objIns.setAlarmName(UNKNOWN_ALARMNAME);
                queryContext.addQueryAttributes(objIns.getFeatureName(),
                        objIns,
                        Arrays.asList("objMonState"));
            }
        }
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try
        {
            // On a poll failure the error code is stored in rsp and both maps stay empty, which
            // executeTask treats as a skip.
            pollService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("[AlarmSupressSetNBITask] query from ne error");
            rsp.result.result = e.getErrorCode();
            return;
        }
        String strAlarmName = "";
        Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
        for (AlarmCfg mo : retStructs)
        {
            strAlarmName = mo.getAlarmName();
            // Unmapped names get ID -1: they land in mapNameToSupp and also under key -1 in
            // mapIDToSupp.
            int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
            Collection<AlarmObjInstance> AlarmObjInstances = mo.getAlarmObjInstances();
            if (-1 == iAlarmID)
            {
                LOGGER.error("[AlarmSupressSetNBITask] invalid alarmName ->" + strAlarmName);
                mapNameToSupp.put(strAlarmName,
                        AlarmObjInstances);
            }
            mapIDToSupp.put(iAlarmID,
                    AlarmObjInstances);
        }
    }

    /**
     * Unlike the port and path queries, the board query does not know instance strings in advance.
     * It sends one template per object type, addressed only by board slot and chassis 0 with a
     * blank instance. It asks for objInstance as well as objMonState, so the reply lists the
     * instances.
     */
    public void doForBoard(InstancePara insObj,
            QAsnSetAlmSuppressRsp rsp,
            HashMap<Integer, List<String>> objTypeBoardMap,
            Map<Integer, Collection<AlarmObjInstance>> mapIDToSupp,
            Map<String, Collection<AlarmObjInstance>> mapNameToSupp)
    {
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(insObj.neID);
        Set<Integer> objTypes = objTypeBoardMap.keySet();
        for (Integer objType : objTypes)
        {
            AlarmObjInstance objIns = new AlarmObjInstance();
            objIns.setBoard(insObj.slotID);
            objIns.setChassis(0);
            objIns.setObjInstance("");
            objIns.setDevID(insObj.neID);
            objIns.setObjType(objType);
            objIns.setAlarmName(UNKNOWN_ALARMNAME);
            queryContext.addQueryAttributes(objIns.getFeatureName(),
                    objIns,
                    Arrays.asList("objInstance",
                            "objMonState"));
        }
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        try
        {
            // A poll error leaves the maps empty and puts the code into rsp, as in doForPort.
            pollService.poll();
        }
        catch (VMFException e)
        {
            LOGGER.error("[AlarmSupressSetNBITask] query from ne error");
            rsp.result.result = e.getErrorCode();
            return;
        }
        String strAlarmName = "";
        Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
        // Uses the same grouping as the other two queries: known names by ID, unknown names by
        // name and under -1.
        for (AlarmCfg mo : retStructs)
        {
            strAlarmName = mo.getAlarmName();
            int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
            Collection<AlarmObjInstance> AlarmObjInstances = mo.getAlarmObjInstances();
            if (-1 == iAlarmID)
            {
                LOGGER.error("[AlarmSupressSetNBITask] invalid alarmName ->" + strAlarmName);
                mapNameToSupp.put(strAlarmName,
                        AlarmObjInstances);
            }
            mapIDToSupp.put(iAlarmID,
                    AlarmObjInstances);
        }
    }

    /**
     * Left empty; the request is translated per instance by decodeForTask, which executeTask
     * calls, rather than through this hook.
     */
    @Override
    protected void decode(
            QAsnSetAlmSuppressReq req,
            Task task,
            IAsnTranslationContext asnTranslatorContext)
    {

    }

    /**
     * Builds a fresh MODIFY transaction for one element. Instance-level settings become an Fm
     * change on its AlarmCfg list, an AlarmCfg change on its object instances, and an objMonState
     * change per instance. NE-level settings become an Fm change plus a monState change on each
     * AlarmCfg. Either part is skipped when its collection is empty, so two empty inputs give a
     * context with no change records.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected IAsnTranslationContext decodeForTask(int iDevID,
            Collection<AlarmCfg> mapObjInstance,
            Collection<AlarmCfg> singleInstanceForAlarm)
    {
        IAsnTranslationContext asnTranslatorContext = new AsnTranslationContext();
        Context context = new Context();
        asnTranslatorContext.setTransactionContext(context);
        asnTranslatorContext.setOperType(EOperationType.MODIFY);
        if (!mapObjInstance.isEmpty())
        {
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(mapObjInstance);
            IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext().addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);
            IMOChangeRecord<AlarmObjInstance> instanceRecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmObjInstance.class);
            record.addModify(mo,
                    new PropertyChangeItem(AlarmCfg.class.getName()));
            for (Object obj : mapObjInstance)
            {
                AlarmCfg almCfg = (AlarmCfg) obj;
                almCfgrecord.addModify(almCfg,
                        new PropertyChangeItem(AlarmObjInstance.class.getName()));
                Collection<AlarmObjInstance> alarmObjInstances = almCfg.getAlarmObjInstances();
                for (Object objInst : alarmObjInstances)
                {
                    AlarmObjInstance almObjInst = (AlarmObjInstance) objInst;
                    // Board and chassis are marked changed only when both are set; instances
                    // lacking either one change objMonState alone.
                    if (almObjInst.getBoard() != null && almObjInst.getChassis() != null)
                    {
                        instanceRecord.addModify(almObjInst,
                                new PropertyChangeItem("board"));
                        instanceRecord.addModify(almObjInst,
                                new PropertyChangeItem("chassis"));
                    }
                    instanceRecord.addModify(almObjInst,
                            new PropertyChangeItem("objMonState"));
                }

            }
        }
        // NE-level settings carry no object instances, so only the alarm's own monState is marked
        // changed.
        if (!singleInstanceForAlarm.isEmpty())
        {
            Fm mo = new Fm();
            mo.setDevID(iDevID);
            mo.addAlarmCfgs(singleInstanceForAlarm);
            IMOChangeRecord<Fm> record = asnTranslatorContext.getTransactionContext().addChangeRecord(Fm.class);
            IMOChangeRecord<AlarmCfg> almCfgrecord = asnTranslatorContext.getTransactionContext()
                    .addChangeRecord(AlarmCfg.class);
            record.addModify(mo,
                    new PropertyChangeItem(AlarmCfg.class.getName()));
            for (Object obj : singleInstanceForAlarm)
            {
                AlarmCfg almCfg = (AlarmCfg) obj;
                almCfgrecord.addModify(almCfg,
                        new PropertyChangeItem("monState"));
            }
        }
        return asnTranslatorContext;
    }

    /**
     * Left empty; the response is filled per instance by encodeForTask.
     */
    @Override
    protected void encode(
            QAsnSetAlmSuppressRsp rsp,
            IAsnTranslationContext asnTranslatorContext)
    {

    }

    /**
     * Turns each TTP index of the request into an InstancePara. Null entries are logged and
     * skipped, so the result can be shorter than ttpIDs. Duplicates are kept here and removed
     * later by executeTask.
     */
    public Collection<InstancePara> decodeObj(
            QAsnSetAlmSuppressReq req)
    {
        List<InstancePara> insObjs = new ArrayList<InstancePara>();
        QAsnTTPIndex singleTTP = null;
        for (Object obj : req.ttpIDs)
        {
            singleTTP = (QAsnTTPIndex) obj;
            if (null == singleTTP)
            {
                LOGGER.error("AlarmSupressSetNBITask.executeTask error.singleTTP is null");
                continue;
            }
            InstancePara insPara = new InstancePara();
            insPara.neID = singleTTP.neID;
            // A missing shelf ID becomes -1.
            insPara.subcardID = singleTTP.shelfID != null ? singleTTP.shelfID.intValue() : -1;
            insPara.slotID = singleTTP.slotID;
            // Only the low 16 bits of the port are kept; example: 0x00010003 gives port 3.
            insPara.portID = singleTTP.portID & 0xFFFF;
            insPara.fbtype = singleTTP.fbTpye;
            if (((singleTTP.oPathIDList) != null) && ((singleTTP.oPathIDList.size()) > 0))
            {
                // Both path IDs start as the ID decoded from the path level list; without a list,
                // they keep InstancePara's own values.
                int pathID = QAsnInvCommonUtil
                        .GetQAsnOtnLevelListPathID(singleTTP.oPathIDList);
                insPara.nmPathID = pathID;
                insPara.nePathID = pathID;
                // Example: pathID 5 with fiber type 813 gives nmPathID 5 and nePathID 1, so the
                // element is addressed on path 1 while the management path stays 5. Fiber type 12
                // forces both to 1, whatever pathID was decoded. Path IDs 0 and 1 on OTU4/ODU4 are
                // left as decoded.
                if (pathID != INVALID_PATHID && pathID != DEFAULT_PATHID
                        && (singleTTP.fbTpye == FBTYPE_OCH_ODU4
                        || singleTTP.fbTpye == FBTYPE_OCH_OTU4))
                {
                    insPara.nePathID = DEFAULT_PATHID;
                }
                else if (singleTTP.fbTpye == FBTYPE_OCH)
                {
                    insPara.nePathID = DEFAULT_PATHID;
                    insPara.nmPathID = DEFAULT_PATHID;
                }
            }
            insObjs.add(insPara);
        }
        return insObjs;
    }

    /**
     * The best-effort value does not depend on the request.
     */
    @Override
    protected Integer getAsnBestEffort(
            QAsnSetAlmSuppressReq req)
    {
        return 0;
    }

    @Override
    protected byte[] getAsnTaskFlag(
            QAsnSetAlmSuppressReq req)
    {
        return "".getBytes();
    }

    /**
     * Rewrites the response from one transaction's result. rsp.result.result is reset to 0 and
     * then set to the error code of the last Fm that failed. Every Fm change adds an entry to
     * errList, which is created on first use, with code 0 for success, so entries from earlier
     * instances stay in the list.
     */
    private void encodeForTask(
            IAsnTranslationContext asnTranslatorContext,
            QAsnSetAlmSuppressRsp rsp)
    {
        Context context = asnTranslatorContext.getTransactionContext();
        IMOChangeRecord<Fm> RspRecord = context.getChangeRecord(Fm.class);
        Set<Fm> mos = RspRecord.getAllChanges();
        OperResult result = asnTranslatorContext.getTransactionContext().getOperResult();
        rsp.result.result = 0;
        for (Fm sinlgemo : mos)
        {
            if (null == rsp.result.errList)
            {
                rsp.result.errList = new QAsnErrInfoList();
            }
            QAsnErrInfo asnErrInfo = new QAsnErrInfo();
            ErrorInfo err = result.getMoOperResult(sinlgemo);
            if (null != err)
            {
                // One element error code is reported under a different northbound code; all other
                // codes pass through unchanged.
                if (err.getErrorCode() == 0x6240)
                {
                    asnErrInfo.errCode = 0xD660;

                }
                else
                {
                    asnErrInfo.errCode = err.getErrorCode();
                }
                if (null != err.getErrorMessage())
                {
                    // The description keeps the message up to the first occurrence of the decimal
                    // error code, then appends the code. Example: code 25 and message "set failed
                    // 25 at step" give "set failed 25". A message without the code gets the code
                    // appended at its end.
                    String tmp[] = err.getErrorMessage()
                            .split(Integer.toString(err.getErrorCode()));
                    if (null != tmp)
                    {
                        asnErrInfo.strOperDesc = (tmp[0] + err.getErrorCode()).getBytes();
                    }
                    else
                    {
                        asnErrInfo.strOperDesc = err.getErrorMessage().getBytes();
                    }
                }
                rsp.result.result = asnErrInfo.errCode;
            }
            else
            {
                asnErrInfo.errCode = 0;
            }
            rsp.result.errList.add(asnErrInfo);
        }
    }
}
