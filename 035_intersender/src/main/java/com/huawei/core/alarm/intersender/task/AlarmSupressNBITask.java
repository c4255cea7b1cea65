/*
 * Answers a northbound query for the alarm suppression (monitoring) state of a list of termination
 * points, using the request and response types bound to AbstractNbiGetAlarmQTask. decode turns
 * each requested TTP into an InstancePara, and the overridden hooks then run either an HFTP file
 * pipeline (NE and board level) or a netconf query (port and other instances). The netconf path
 * polls one query context per instance, merges per-alarm states into a map keyed by alarm ID, and
 * genRsp turns that map into response entries, looking up each alarm's eqType from the TEAlmMoSvr
 * alarm data. The HFTP path generates an FM_MON file on the NE, fetches it, transforms it into the
 * response and deletes it.
 */
package com.huawei.core.alarm.intersender.task;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.alarm.intersender.service.TEServiceCenter;
import com.huawei.core.alarm.intersender.task.nbi.AbstractNbiGetAlarmQTask;
import com.huawei.core.alarm.intersender.task.nbi.FmMonFileState;
import com.huawei.core.alarm.intersender.task.nbi.FmMonFileTransformer;
import com.huawei.core.alarm.intersender.task.nbi.GenerateFMCfgFile;
import com.huawei.core.alarm.overqx.buffer.almbuffer.MultiShelfSlotUtil;
import com.huawei.core.alarm.overqx.mo.AlarmBaseMO;
import com.huawei.core.alarm.overqx.mo.AlarmCfg;
import com.huawei.core.alarm.overqx.mo.AlarmObjInstance;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceConvert;
import com.huawei.core.alarm.overqx.parser.hwitut.convert.InstanceExpand;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressReq;
import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.trans.alarm.db.TEAlmMoSvr;
import com.huawei.trans.alarm.db.po.TEAlarmData;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;
import com.huawei.trans.alarm.util.TransAlarmUtil;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.common.task.GenerateCfgFile;
import com.huawei.trans.common.task.IDeletor;
import com.huawei.trans.common.task.IExtractor;
import com.huawei.trans.common.task.ITransformer;
import com.huawei.trans.common.task.NeFile;
import com.huawei.trans.common.task.NeFileDeletor;
import com.huawei.trans.common.task.NeFileGenerator;
import com.huawei.trans.common.task.NeFileHftpExtractor;
import com.huawei.trans.common.util.InstancePara;
import com.huawei.trans.inv_qlayer.common.QAsnInvCommonUtil;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.vmf.adapter.alarm.common.AlarmStaticInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.alarm.IGetAlarmNBIFor98VRPExtPoint;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功能描述：用于处理北向QAlarmSuppress
 */
public class AlarmSupressNBITask
        extends AbstractNbiGetAlarmQTask<QAsnGetAlmSuppressReq, QAsnGetAlmSuppressRsp>
        implements IGetAlarmNBIFor98VRPExtPoint {
    private static final Logger LOGGER = LoggerFactory.getLogger(AlarmSupressNBITask.class);

    /**
     * Fallback eqType that genRsp writes when the alarm ID has no entry in the map built by
     * getEqTypeMap.
     */
    public static final int EQTYPE = 1;
    /**
     * Value of AlarmStaticInfo.getAlarmIDByName that getSingleAlmSupress treats as an unknown
     * name; such alarms are skipped.
     */
    public static final int UNKNOWN_ALARMID = -1;

    /**
     * Marks "no sub-instance state seen yet" while getSingleAlmSupress merges states; an object
     * that reports -1 is indistinguishable from that unset marker.
     */
    private static final Integer INVALID_STATE = -1;
    // FBType constants
    private static final Integer FBTYPE_OCH = 12;
    /**
     * With FBTYPE_OCH_ODU4, this fbTpye makes decode redirect a non-default path to path 1 on the
     * NE side while keeping the NM path.
     */
    private static final Integer FBTYPE_OCH_OTU4 = 813;
    private static final Integer FBTYPE_OCH_ODU4 = 838;
    // PathID constants
    private static final Integer DEFAULT_PATHID = 1; // 默认业务
    /**
     * A path ID of 0 is excluded from the redirect in decode, just like the default path.
     */
    private static final Integer INVALID_PATHID = 0;

    /**
     * Casts the generic structures to the suppress request and response types, so any other
     * FStruct type fails with ClassCastException before execute runs.
     */
    public void qAlarmSuppressForNBI(FStruct req, FStruct rsp, Task task) {
        QAsnGetAlmSuppressReq request = (QAsnGetAlmSuppressReq) req;
        QAsnGetAlmSuppressRsp response = (QAsnGetAlmSuppressRsp) rsp;
        this.execute(request, response, task);
    }

    /**
     * Builds one InstancePara per non-null TTP in request order, and null TTPs are logged and
     * skipped. Example: fbTpye 813 with path 3 gives nmPathID 3 and nePathID 1, while fbTpye 12
     * with path 3 gives 1 for both. Without a path list, both path fields keep the InstancePara
     * defaults.
     */
    @Override
    protected Collection<InstancePara> decode(QAsnGetAlmSuppressReq req) {
        List<InstancePara> insObjs = new ArrayList<InstancePara>();
        QAsnTTPIndex singleTTP = null;

        Iterator it = req.ttpIDs.iterator();
        while (it.hasNext()) {
            singleTTP = (QAsnTTPIndex) it.next();
            if (null == singleTTP) {
                LOGGER.error("QAsnGetAlmSuppressReq.executeTask error.singleTTP is null");
                continue;
            }
            InstancePara insPara = new InstancePara();
            insPara.neID = singleTTP.neID;
            // A missing shelf ID is stored as -1 in subcardID.
            insPara.subcardID = singleTTP.shelfID != null?singleTTP.shelfID:-1;
            insPara.slotID = singleTTP.slotID;
            // The port is stored as a relative ID computed by TEDomainMgr, not as the raw request
            // value.
            insPara.portID = TEDomainMgr.getPortRelativeID(singleTTP.portID);
            insPara.fbtype = singleTTP.fbTpye;
            if (singleTTP.oPathIDList != null && singleTTP.oPathIDList.size() > 0) {
                // Both path fields start from the path derived from the OTN level list; the
                // branches below may override them.
                int pathID = QAsnInvCommonUtil.GetQAsnOtnLevelListPathID(singleTTP.oPathIDList);
                insPara.nmPathID = pathID;
                insPara.nePathID = pathID;
                // fb type below och
                if (pathID != INVALID_PATHID && pathID != DEFAULT_PATHID
                    && (singleTTP.fbTpye == FBTYPE_OCH_ODU4 || singleTTP.fbTpye == FBTYPE_OCH_OTU4)) {
                    // fb type below och, 网元只能查默认业务上的报警
                    insPara.nePathID = DEFAULT_PATHID;
                }
                // fb type == och
                else if (singleTTP.fbTpye == FBTYPE_OCH) {
                    // och，只有路径1的的报警
                    insPara.nePathID = DEFAULT_PATHID;
                    insPara.nmPathID = DEFAULT_PATHID;
                }
            }
            // Entries are added even when no path list was given, so every non-null TTP yields
            // exactly one InstancePara.
            insObjs.add(insPara);
        }
        return insObjs;
    }

    /**
     * NE-level query: a single FM_MON START file request at NE instance level, with no board name.
     */
    @Override
    protected void processNeQueryViaHFTP(InstancePara neObj, QAsnGetAlmSuppressRsp rsp) {
        int neId = neObj.neID;
        GenerateFMCfgFile actionMo = new GenerateFMCfgFile();
        actionMo.setInstanceLevel(GenerateCfgFile.InstanceLevel.NE.val());
        actionMo.setInstanceAttribute(GenerateFMCfgFile.InstanceAttribute.FM_MON.val());
        actionMo.setFileOperationType(GenerateCfgFile.FileOperationType.START.val());

        executeHftpPipeline(neId, actionMo, rsp);
    }

    /**
     * Assumes a non-empty list, since an empty one throws on get(0); the NE ID comes from the
     * first entry only. Slot IDs are joined with commas, so slots 3 and 5 give "3,5".
     */
    @Override
    protected void processBoardQueryViaHFTP(List<InstancePara> boardObjs, QAsnGetAlmSuppressRsp rsp) {
        int neId = boardObjs.get(0).neID;

        String boardInstanceName = boardObjs.stream().map(ins -> String.valueOf(ins.slotID)).collect(Collectors.joining(","));

        GenerateFMCfgFile actionMo = new GenerateFMCfgFile();
        actionMo.setFileOperationType(GenerateCfgFile.FileOperationType.START.val());
        actionMo.setInstanceLevel(GenerateCfgFile.InstanceLevel.BOARD.val());
        actionMo.setBoardInstanceName(boardInstanceName);
        actionMo.setInstanceAttribute(GenerateFMCfgFile.InstanceAttribute.FM_MON.val());

        executeHftpPipeline(neId, actionMo, rsp);
    }

    @Override
    protected void processPortQueryViaNetconf(List<InstancePara> portObjs, QAsnGetAlmSuppressRsp rsp) {
        // Port queries are handled exactly like generic instance queries.
        processInsQueryViaNetconf(portObjs, rsp);
    }

    /**
     * Each instance gets its own query context and poll, and results from all instances go into
     * one map, so a later instance overwrites an earlier one's state for the same alarm ID. A poll
     * failure sets the error code and returns before genRsp, so no suppression entries are added
     * at all.
     */
    @Override
    protected void processInsQueryViaNetconf(List<InstancePara> insObjs, QAsnGetAlmSuppressRsp rsp) {
        Map<Integer, Integer> mapIDToSupp = new HashMap<Integer, Integer>();

        for (InstancePara insObj : insObjs) {
            int iDevID = insObj.neID;
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(iDevID);

            if (insObj.isNeQuery()) {
                // NE query: asks for monState of an AlarmCfg for the device with an empty alarm
                // name.
                AlarmCfg almCfg = new AlarmCfg();
                almCfg.setDevID(iDevID);
                almCfg.setAlarmName("");
                queryContext.addQueryAttributes(almCfg.getFeatureName(), almCfg,
                        Arrays.asList("monState"));

                queryContext.setDevID(iDevID);
            } else if (insObj.isBoardQuery()) {

                // Board query: one AlarmObjInstance query per object type found on the board, with
                // chassis fixed at 0 and an empty instance string.
                HashMap<Integer, List<String>> objTypeMap = new TransAlarmUtil().GetAllBoardInstance(insObj.neID, insObj.slotID);

                Set<Integer> objTypes = objTypeMap.keySet();
                for (Integer objType : objTypes) {
                    AlarmObjInstance objIns = new AlarmObjInstance();
                    objIns.setBoard(insObj.slotID);
                    objIns.setChassis(0);
                    objIns.setObjInstance("");
                    objIns.setDevID(insObj.neID);
                    objIns.setObjType(objType);
                    objIns.setAlarmName("");
                    queryContext.addQueryAttributes(objIns.getFeatureName(), objIns,
                            Arrays.asList("objInstance", "objMonState"));
                }

            } else if (insObj.isPortQuery() && insObj.nmPathID < 0) {
                // subslot=0,slot,port
                Set<Integer> objTypes = new HashSet<Integer>();
                // 仅当subcard=0时查询Port
                TETransPort portIdx = new TETransPort(iDevID, MultiShelfSlotUtil.getShelfID(insObj.slotID), MultiShelfSlotUtil.getSlotID(insObj.slotID), 0, insObj.portID);
                Result<TETransPort> result = TEServiceCenter.getTEMOService().getPortByNO(portIdx);
                // For Ethernet ports, ETHPORT and LASER are queried even if GetPortInstance
                // returns no instance for them; types without instances are logged and skipped
                // below.
                if (result.isSucess() && TransAlarmUtil.isEthPort(result.getResultObj())) {
                    objTypes.add(AlarmObjInstance.OBJ_TYPE_ENUM.ETHPORT);
                    objTypes.add(AlarmObjInstance.OBJ_TYPE_ENUM.LASER);
                }
                HashMap<Integer, List<String>> objTypeMap = GetPortInstance(insObj.neID, insObj.slotID, insObj.portID, 0, 0);
                objTypes.addAll(objTypeMap.keySet());
                for (Integer objType : objTypes) {
                    List<String> instances = objTypeMap.get(objType);
                    if (instances == null || instances.isEmpty()) {
                        LOGGER.error("GetPortInstance has no instance for objType " + objType);
                        continue;
                    }
                    AlarmObjInstance objIns = new AlarmObjInstance();
                    // Only the first instance of each object type is queried.
                    objIns.setObjInstance(instances.get(0));
                    objIns.setDevID(insObj.neID);
                    objIns.setObjType(objType);
                    objIns.setAlarmName("");
                    queryContext.addQueryAttributes(objIns.getFeatureName(), objIns,
                            Arrays.asList("objMonState"));
                }
            } else {
                // Path-specific query: types come from the map's own keys, so get(objType) is
                // non-null here, and again only the first instance is used.
                Set<Integer> objTypes = new HashSet<Integer>();
                HashMap<Integer, List<String>> objTypeMap = GetPortInstance(insObj.neID, insObj.slotID, insObj.portID, insObj.nePathID, insObj.nmPathID);
                objTypes.addAll(objTypeMap.keySet());
                for (Integer objType : objTypes) {
                    AlarmObjInstance objIns = new AlarmObjInstance();
                    objIns.setObjInstance(objTypeMap.get(objType).get(0));
                    objIns.setDevID(insObj.neID);
                    objIns.setObjType(objType);
                    objIns.setAlarmName("");
                    queryContext.addQueryAttributes(objIns.getFeatureName(), objIns,
                            Arrays.asList("objMonState"));
                }
            }

            // A fresh service per instance means each poll carries only this instance's query job.
            IMOService pollService = new DefaultMOService();
            pollService.addQueryJob(queryContext);

            try {
                pollService.poll();
            } catch (VMFException e) {
                LOGGER.error(e.getErrorMessage());
                rsp.result.result = e.getErrorCode();
                return;
            }

            // Results are read as AlarmCfg for every branch, including the object-instance
            // queries.
            Collection<AlarmCfg> retStructs = queryContext.getQueryResult(AlarmCfg.class);
            getSingleAlmSupress(retStructs, mapIDToSupp);
        }
        genRsp(mapIDToSupp, rsp);
    }
    /**
     * Expands a port with fixed subrack 0, ttpId 0 and mode "SDH" into sub-instances, encodes each
     * into AlarmBaseMOs and groups their instance strings by object type in encode order, keeping
     * duplicates. An exception on one MO is logged and that MO is skipped.
     */
    public  HashMap<Integer, List<String>> GetPortInstance(int neID, int slotID, int portID,int nePathID, int nmPathID){
        HashMap<Integer, List<String>> objTypeMap = new HashMap<Integer, List<String>>();
        InstancePara para = new InstancePara();
        para.neID = neID ;
        para.slotID = slotID;
        para.subrackID = 0;
        para.portID = portID;
        para.nePathID = nePathID;
        para.nmPathID = nmPathID;
        para.ttpId = 0;
        para.mode ="SDH";
        List<InstancePara> objs = new ArrayList<InstancePara>();
        InstanceExpand.expandInsPara(para, objs);
        for (InstancePara obj : objs)
        {
            List<AlarmBaseMO> tmpList = InstanceConvert.encode(obj);
            for (AlarmBaseMO mo : tmpList)
            {
                try
                {
                    if(objTypeMap.containsKey(mo.getObjType())){
                        objTypeMap.get(mo.getObjType()).add( mo.getObjInstance());
                    }
                    else{
                        List<String> valueList = new ArrayList<String>() ;
                        valueList.add(mo.getObjInstance());
                        objTypeMap.put(mo.getObjType(),valueList);
                    }
                }
                catch (Exception ex){
                    LOGGER.error(ex.toString());
                }
            }
        }
        return objTypeMap;
    }

    /**
     * Maps each AlarmCfg name to an alarm ID and records one state per ID, with later entries
     * overwriting earlier ones. Without sub-instances, the NE's monState is used. Otherwise equal
     * sub-instance states pass through and differing ones give INCONSISTENT. Example: states 1,1
     * give 1, while states 1,2 give INCONSISTENT.
     */
    private void getSingleAlmSupress(Collection<AlarmCfg> retStructs, Map<Integer, Integer> mapIDToSupp) {
        if (retStructs == null || retStructs.isEmpty()) {
            LOGGER.error("getSingleAlmSupress failed,retStructs is empty");
            return;
        }

        for (AlarmCfg mo : retStructs) {
            String strAlarmName = mo.getAlarmName();
            int iAlarmID = AlarmStaticInfo.getAlarmIDByName(strAlarmName);
            if (UNKNOWN_ALARMID == iAlarmID) {
                LOGGER.error("invalid alarmName");
                continue;
            }
            // 子实例上报的屏蔽状态
            Collection<AlarmObjInstance> AlarmObjInstances=  mo.getAlarmObjInstances();
            if (AlarmObjInstances == null || AlarmObjInstances.isEmpty()) {
                Integer moStateValue = mo.getMonState();
                mapIDToSupp.put(iAlarmID, moStateValue);
            } else {
                // 规则：
						/*
						没有子实例时，网元上报的 传给NBI
						子实例上报的不一致 ->传给NBI INCONSISTENT
						子实例上报的完全一样 ->传给NBI
						*/
                Integer moStateValue = INVALID_STATE;
                for (Object obj : AlarmObjInstances) {
                    AlarmObjInstance almOjbInst = (AlarmObjInstance)obj;
                    Integer tmpState = almOjbInst.getObjMonState();
                    // The first sub-instance state seeds the result; every later state is compared
                    // against the current result.
                    if (INVALID_STATE.equals(moStateValue)) {
                        moStateValue = tmpState;
                    }
                    else if (!tmpState.equals(moStateValue)) {
                        // Once INCONSISTENT, any later state differing from INCONSISTENT keeps it
                        // there.
                        moStateValue = AlarmCfg.MON_STATE_ENUM.INCONSISTENT;
                    }
                }
                mapIDToSupp.put(iAlarmID, moStateValue);
            }
        }
    }

    /**
     * Emits one suppression entry per map entry and a parallel errList entry with errCode 0, so
     * both lists grow in step. An empty or null map still reports success with no entries.
     * Example: alarm ID 100 with state 1 and no eqType in the data gives eqType 1, eventID 100,
     * suppress 1.
     */
    private void genRsp(Map<Integer, Integer> mapIDToSupp,
            QAsnGetAlmSuppressRsp rsp) {
        if (null == mapIDToSupp || mapIDToSupp.isEmpty()) {
            rsp.result.result = 0;
            return;
        }
        HashMap<Integer, Integer> eqtypeMap = getEqTypeMap();

        Iterator<Map.Entry<Integer, Integer>> it = mapIDToSupp.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Integer, Integer> entry = it.next();

            QAsnEventSuppressStru suppressItem = new QAsnEventSuppressStru();
            Integer eqtypeDb = eqtypeMap.get(entry.getKey());
            suppressItem.almEventID.eqType = eqtypeDb == null ? EQTYPE : eqtypeDb;
            suppressItem.almEventID.eventID = entry.getKey();
            suppressItem.suppress = entry.getValue();
            rsp.almSuppList.add(suppressItem);

            QAsnErrInfo asnErrInfo = new QAsnErrInfo();
            asnErrInfo.errCode = 0;
            // The error list is created lazily so that a response with no entries keeps its
            // original errList.
            if(null == rsp.result.errList) {
                rsp.result.errList = new QAsnErrInfoList();
            }
            rsp.result.errList.add(asnErrInfo);
        }
        rsp.result.result = 0;
    }

    /**
     * Generates the operation file on the NE, extracts it via HFTP, transforms it into rsp and
     * deletes it, in that order. If generate or extract returns null, the Optional becomes empty
     * and both transformer and deletor receive null.
     */
    protected void executeHftpPipeline(int neId, GenerateFMCfgFile mo, QAsnGetAlmSuppressRsp rsp) {

        // 1.下发操作文件到网元
        NeFileGenerator<GenerateFMCfgFile, FmMonFileState> generator = NeFileGenerator
                .create(neId, mo, new FmMonFileState());
        IExtractor<NeFile<FmMonFileState>, NeFile<FmMonFileState>> extractor = new NeFileHftpExtractor();

        ITransformer<NeFile<FmMonFileState>, QAsnGetAlmSuppressRsp> transformer = new FmMonFileTransformer(neId, rsp);

        // The deletor is built from the same action MO as the generator.
        IDeletor<NeFile<FmMonFileState>> deletor = NeFileDeletor.create(neId, mo);

        NeFile<FmMonFileState> finalNeFile = Optional.of(generator).map(gen -> gen.generate())
                .map(neFile -> extractor.extract(neFile)).orElse(null);

        transformer.transform(finalNeFile, rsp);

        deletor.delete(finalNeFile);
    }

    /**
     * Builds a map from alarm ID to eqType. USP alarm data is read first, and an ID seen more than
     * once there is forced to 1. VRP data is applied afterwards with put, so for an ID in both
     * lists the VRP value wins. A null store or null result lists contribute nothing, so genRsp
     * then falls back to EQTYPE.
     */
    private HashMap<Integer, Integer> getEqTypeMap() {
        HashMap<Integer, Integer> eqtypeMap = new HashMap<Integer, Integer>();
        TEAlmMoSvr almMoSvr = TEAlmMoSvr.getInstance();
        if(almMoSvr == null){
            LOGGER.error("TEAlmMoSvr.getInstance is  NULL");
            return eqtypeMap;
        }
        List<TEAlarmData> exclistUsp = almMoSvr.getAlarmsDatas().getResultObj();
        List<TEVrpAlarmData> exclistVrp = almMoSvr.getVrpAlarmsDatas().getResultObj();
        if (null != exclistUsp && !exclistUsp.isEmpty()) {
            Iterator<TEAlarmData> itusp = exclistUsp.iterator();
            while (itusp.hasNext()) {
                TEAlarmData data = itusp.next();
                if(!eqtypeMap.containsKey(data.getAeID())){
                    eqtypeMap.put(data.getAeID(), data.getEqType());
                }
                else{
                  //如果相同报警，存在不同板卡主框或子框，不支持。这里处理方式，直接做成主框
                  eqtypeMap.replace(data.getAeID(), 1);
                }
            }
        }
        if (null != exclistVrp && !exclistVrp.isEmpty()) {
            Iterator<TEVrpAlarmData> itvrp = exclistVrp.iterator();
            while (itvrp.hasNext()) {
                TEVrpAlarmData data = itvrp.next();
                eqtypeMap.put(data.getAeID(), data.getEqType());
            }
        }
        return eqtypeMap;
    }
}
