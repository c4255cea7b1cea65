/*
 * Deletes the OTN cross-connections listed in a QAsnDeleteOTNXCReq, NE by NE, and fills the
 * response with an overall result code and error entries per NE. decode first turns each request
 * pair into TEWDMEXC objects, stored per NE and per serial ID. executeTask then, for each NE,
 * finds the matching stored records, deletes them, adjusts path capacity and publishes
 * after-delete events. Serial IDs that succeeded and error codes per NE build up in instance
 * fields that encode reads at the end, so decode must run before the NE loop and the loop before
 * encode.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnDeleteOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TESncpAttrObj;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.common.util.TEAbstractTaskHandler;
import com.huawei.trans.util.convert.TEDomainMgr;
import com.huawei.uflight.event.client.MapEvent;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * < WDM 单站业务删除处理>
 */
public class TEDelExcServiceHandler extends TEAbstractTaskHandler<QAsnDeleteOTNXCReq, QAsnDeleteOTNXCRsp>
{
    private final Logger logger = LoggerFactory.getLogger(TEDelExcServiceHandler.class);
    
    private static final int OPXC_SERVICETYPE = 12292;
    
    /**
     * Maps NE ID to a map of request serial ID to decoded cross-connection. decode fills it, and
     * the NE loop, getFinalSerialIDs and getWdmXCSerialIDs read it. A repeated serial ID within
     * one NE replaces the earlier entry.
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap = new HashMap<>();
    
    /**
     * Maps NE ID to an error code, for NEs where deletion failed or matched only part of the
     * request. Its key set drives the error list built in getErrInfos.
     */
    private Map<Integer, Integer> operResultMap = new HashMap<>();
    
    /**
     * Request serial IDs counted as deleted; together with operResultMap they decide the global
     * error code. Nothing in this class clears these three maps, so their content lasts as long as
     * the handler instance.
     */
    private List<Integer> succesXCSerialIDs = new ArrayList<>();
    
    public TEDelExcServiceHandler(int cmdcode)
    {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnDeleteOTNXCReq req, QAsnDeleteOTNXCRsp rsp, Task task)
    {
        // The flag is decoded as UTF-8, and any value starting with "nbi" in any case marks a
        // northbound request, which makes getWdmXCs also match on level and type. taskflag stays
        // null when the flag is absent or cannot be decoded, and is then left out of the event.
        String taskflag = null;
        boolean isNBI = false;
        if (req.taskFlag != null)
        {
            try
            {
                if (req.taskFlag != null)
                {
                    taskflag = new String(req.taskFlag, "UTF-8");
                    isNBI = taskflag.toLowerCase().startsWith("nbi");
                }
            }
            catch (UnsupportedEncodingException e)
            {
                logger.error("TEDelExcServiceHandler: taskFlag fail!", e);
            }
        }
        
        // decode must fill wdmXCsMap before the loop below reads it.
        decode(req, rsp, task);
        if (!wdmXCsMap.isEmpty())
        {
            Iterator<Integer> iter = wdmXCsMap.keySet().iterator();
            while (iter.hasNext())
            {
                int neID = iter.next().intValue();
                List<TEWDMEXC> tempWdmXCs = new ArrayList<TEWDMEXC>();
                List<Integer> tempSerailIDs = new ArrayList<Integer>();
                tempWdmXCs.addAll(this.wdmXCsMap.get(Integer.valueOf(neID)).values());
                tempSerailIDs.addAll(this.wdmXCsMap.get(Integer.valueOf(neID)).keySet());
                // delWdmXCs holds the stored records that match the request and have active state
                // 0, not the decoded request objects, so the deletion, the capacity update and the
                // events below all work on database content, including each record's PGID.
                List<TEWDMEXC> delWdmXCs = getWdmXCs(tempWdmXCs, isNBI);
                
                Result<?> result = TEOTNExcMo.getInstance().delExcList(neID, delWdmXCs);
                // An empty match list also takes the failure branch, so an NE where nothing
                // matched gets error 1025 even if the delete call itself reports no failure.
                if ((!result.isFailed()) && (!delWdmXCs.isEmpty()))
                {
                    // Fewer matches than requested XCs means a partial deletion: the NE gets its
                    // own error code, and the success list is narrowed to the serial IDs whose
                    // locations match a deleted record. For example, 4 requested and 3 found
                    // records 1092091991 for the NE and adds only those 3 serial IDs.
                    if (delWdmXCs.size() != tempWdmXCs.size())
                    {
                        operResultMap.put(neID, 1092091991);
                        tempSerailIDs = getFinalSerialIDs(neID, delWdmXCs);
                    }
                    succesXCSerialIDs.addAll(tempSerailIDs);
                    
                    // The -1 argument is passed as the capacity change for every deleted XC.
                    TEOTNExcMo.getInstance().updateExcPathCapacity(delWdmXCs, -1);
                    
                    // Listeners receive the deleted records synchronously; the task flag is
                    // attached only when one was decoded.
                    MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                    event.setObject("deleteEXC", delWdmXCs);
                    if (taskflag != null)
                    {
                        event.setObject("taskFlag", taskflag);
                    }
                    TEOtnQLayerServiceCenter.getNemgrEventService().sendSyncEvent(event);
                    
                    // Deleted XCs that share a non-zero PGID are merged into one TESncpAttrObj:
                    // XCType 2 fills the work slot and 1 the protect slot, and other types add an
                    // empty holder. For example, PGID 7 with one type-2 and one type-1 record
                    // yields one object carrying both; records with PGID 0 are left out.
                    Map<Integer, TESncpAttrObj> toSendSncp = new HashMap<Integer, TESncpAttrObj>();
                    for (TEWDMEXC exc : delWdmXCs)
                    {
                        int pgid = exc.getPGID().intValue();
                        if (pgid != 0)
                        {
                            TESncpAttrObj sncp = toSendSncp.get(Integer.valueOf(pgid));
                            if (sncp == null)
                            {
                                sncp = new TESncpAttrObj();
                            }
                            if (exc.getXCType().intValue() == 2)
                            {
                                sncp.setWorkEXC(exc);
                            }
                            if (exc.getXCType().intValue() == 1)
                            {
                                sncp.setPctEXC(exc);
                            }
                            toSendSncp.put(Integer.valueOf(pgid), sncp);
                        }
                    }
                    // The protection-group event is sent only when at least one deleted XC had a
                    // PGID.
                    if (!toSendSncp.isEmpty())
                    {
                        MapEvent afterDeleteEvent = new MapEvent("com.huawei.weblct.otn_service.AFTER_DELETE_PG_EVENT");
                        afterDeleteEvent.setObject("pgObj", new ArrayList<TESncpAttrObj>(toSendSncp.values()));
                        TEOtnQLayerServiceCenter.getNemgrEventService().sendSyncEvent(afterDeleteEvent);
                    }
                }
                else
                {
                    getLogger().error("save to db failed! ");
                    // The NE's serial IDs are not added to the success list in this branch.
                    operResultMap.put(neID, 1025);
                }
            }
        }
        // encode and the returned Result both take their code from getGlobalErrorCode, so the
        // response and the task result agree.
        encode(rsp);
        return new Result(getGlobalErrorCode());
    }
    
    /**
     * A pair whose work XC maps to NE level 12292 is skipped entirely, protect XC included, and
     * never reaches wdmXCsMap. Each kept pair adds its work XC, and its related XC when present,
     * under the work XC's NE ID, each keyed by its own serialID.
     */
    private void decode(QAsnDeleteOTNXCReq req, QAsnDeleteOTNXCRsp rsp, Task task)
    {
        List<QAsnOTNXCPair> otnXCPairs = req.xcList;
        for (QAsnOTNXCPair otnXCPair : otnXCPairs)
        {
            QAsnOTNXC wOtnXC = otnXCPair.workXC;
            QAsnOTNXC pOtnXC = otnXCPair.relatedXC;
            int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(wOtnXC.level);
            if (serviceType == 12292) {
                continue;
            }
            int neID = wOtnXC.neID;
            // Both XCs of the pair carry the pair's SNCP PGID, which is 0 when the request leaves
            // it null.
            int sncpPGID = otnXCPair.sncpPGID == null ? 0 : otnXCPair.sncpPGID.intValue();
            Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(Integer.valueOf(neID));
            if (tempMap == null)
            {
                tempMap = new HashMap<Integer, TEWDMEXC>();
                wdmXCsMap.put(Integer.valueOf(neID), tempMap);
            }
            TEWDMEXC workXC = new TEWDMEXC(Integer.valueOf(neID));
            fillData(wOtnXC, workXC);
            try
            {
                // Unlike executeTask, this check needs the flag to equal "NBI" exactly, so
                // "nbi-task" marks a northbound request there but does not trigger the
                // location-path masking here.
                if (req.taskFlag != null)
                {
                    String taskFlagNbi = new String(req.taskFlag, "UTF-8");
                    if (taskFlagNbi.equals("NBI"))
                    {
                        replaceNBILocationPath(wOtnXC, workXC);
                    }
                }
            }
            catch (UnsupportedEncodingException e)
            {
                logger.error("TEDelExcServiceHandler: decode taskFlag fail!", e);
            }
            workXC.setPGID(Integer.valueOf(sncpPGID));
            tempMap.put(Integer.valueOf(wOtnXC.serialID), workXC);
            // With a related XC the pair is treated as protected: delay times come from the
            // wDelayTime and pDelayTime extended attributes, and types 2 and 1 replace the 0
            // default set by fillData. Without one, the work XC keeps type 0 and delay -1.
            if (pOtnXC != null)
            {
                TEWDMEXC protectXC = new TEWDMEXC(Integer.valueOf(neID));
                fillData(pOtnXC, protectXC);
                try
                {
                    if (req.taskFlag != null)
                    {
                        String taskFlagNbi = new String(req.taskFlag, "UTF-8");
                        if (taskFlagNbi.equals("NBI"))
                        {
                            replaceNBILocationPath(pOtnXC, protectXC);
                        }
                    }
                }
                catch (UnsupportedEncodingException e)
                {
                    logger.error("TEDelExcServiceHandler: decode taskFlag fail!", e);
                }
                protectXC.setPGID(Integer.valueOf(sncpPGID));
                tempMap.put(Integer.valueOf(pOtnXC.serialID), protectXC);
                // A missing attribute yields -1; Integer.valueOf throws NumberFormatException if
                // the attribute holds non-numeric text.
                workXC.setDelayTime(Integer.valueOf(getExtAttrValue(wOtnXC.exAttrList, "wDelayTime")));
                protectXC.setDelayTime(Integer.valueOf(getExtAttrValue(pOtnXC.exAttrList, "pDelayTime")));
                
                workXC.setXCType(Integer.valueOf(2));
                protectXC.setXCType(Integer.valueOf(1));
            }
        }
    }
    
    /**
     * Recomputes both path IDs for northbound requests. A path ID list still takes priority;
     * otherwise only the low 16 bits of location1 are kept, so 0x00030005 becomes 5 where fillData
     * would keep 196613.
     */
    private void replaceNBILocationPath(QAsnOTNXC wOtnXC, TEWDMEXC workXC)
    {
        QAsnOTNXCTP xcSrcTp = wOtnXC.srcTTP;
        workXC.setSrcPathID(Integer.valueOf(xcSrcTp.oPathIDList != null ? 
            TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) : xcSrcTp.location1 & 0xFFFF));
        
        QAsnOTNXCTP xcSinkTp = wOtnXC.snkTTP;
        workXC.setSnkPathID(Integer.valueOf(xcSinkTp.oPathIDList != null ? 
            TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) : xcSinkTp.location1 & 0xFFFF));
    }
    
    /**
     * Builds the error block from the state that executeTask leaves behind; called before the NE
     * loop, it would produce an empty error list.
     */
    protected void encode(QAsnDeleteOTNXCRsp rsp)
    {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = getGlobalErrorCode();
        rsp.errorInfo = err;
        err.errList = getErrInfos();
    }
    
    private int getGlobalErrorCode()
    {
        return TEQErrorInfoUtil.getExcGlobalErrorCode(succesXCSerialIDs, operResultMap);
    }
    
    /**
     * Builds one QAsnErrInfo per NE in operResultMap. objID holds every serial ID decoded for that
     * NE, including those counted as deleted in a partial result. The name comes from the NE list
     * and the description from the error-code resource; getBytes here uses the platform default
     * charset.
     */
    private QAsnErrInfoList getErrInfos()
    {
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        Iterator<Integer> neIDs = operResultMap.keySet().iterator();
       while (neIDs.hasNext())
       {
           int neID = neIDs.next().intValue();
           QAsnErrInfo errInfo = new QAsnErrInfo();
           errInfo.objID.addAll(getWdmXCSerialIDs(neID));
           errInfo.errCode = operResultMap.get(Integer.valueOf(neID)).intValue();
           errInfo.objName = TENEListMgr.getInstance().getNE(neID).getNEName().getBytes();
           errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(operResultMap.get(Integer.valueOf(neID)).intValue())
               .getErrorinfo().getBytes();
           errInfoList.add(errInfo);
       }
       return errInfoList;
    }
    
    /**
     * Copies one request XC into a TEWDMEXC with fixed mode 3 and OSN flag 0. For NE levels
     * outside the listed set, the client service level from clientXCAttr, when present, replaces
     * the XC's own level, and 261 or 263 then become 257; a level mapping to 263 with no client
     * attributes is stored as 257. XCType 0 and delay -1 are defaults that decode overrides for
     * protected pairs.
     */
    private void fillData(QAsnOTNXC asnXC, TEWDMEXC wdmXC)
    {
        wdmXC.setXCMode(Integer.valueOf(3));
        wdmXC.setIsOsnExc(Integer.valueOf(0));
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        if (serviceType != 534 && 
            serviceType != 257 && 
            serviceType != 513 && 
            serviceType != 528 && 
            serviceType != 529 && 
            serviceType != 530 && 
            serviceType != 531 && 
            serviceType != 532 && 
            serviceType != 533)
        {
            if (asnXC.clientXCAttr != null) {
                serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(Integer.valueOf(asnXC.clientXCAttr.clientService));
            }
            if ((serviceType == 261) || (serviceType == 263)) {
                serviceType = 257;
            }
        }
        wdmXC.setXCLevel(Integer.valueOf(serviceType));
        
        wdmXC.setPGType(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "PGType")));
        wdmXC.setOtnlevel(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "OtnLevel")));
        wdmXC.setRetMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "resumeMode")));
        wdmXC.setWTRTime(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "wtrTime")));
        wdmXC.setSDFlag(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "sdFlag")));
        wdmXC.setXCType(Integer.valueOf(0));
        wdmXC.setDelayTime(Integer.valueOf(-1));
        wdmXC.setSwitchMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "SwitchMode")));
        // Only level 534 takes its service type, time slots and rate from extended attributes;
        // every other level stores zeros and "0".
        if (serviceType == 534)
        {
            convertOduflexParamsToMo(wdmXC, asnXC);
        }
        else
        {
            wdmXC.setSvcType(Integer.valueOf(0));
            wdmXC.setTimeSlots(Integer.valueOf(0));
            wdmXC.setSvcRate("0");
        }
        QAsnOTNXCTP xcSrcTp = asnXC.srcTTP;
        wdmXC.setSrcSlotID(Integer.valueOf(xcSrcTp.slotID));
        // The subrack is set from the source point and then overwritten at the sink step, so the
        // sink's subSlotID is the one kept; null on either side means 0.
        wdmXC.setSubrackID(xcSrcTp.subSlotID == null ? Integer.valueOf(0) : xcSrcTp.subSlotID);
        wdmXC.setSrcPortID(Integer.valueOf(TEDomainMgr.getPortRelativeID(xcSrcTp.portID)));
        // A non-null path ID list is converted into the NE path ID; otherwise location1 is stored
        // unmasked.
        wdmXC.setSrcPathID(Integer.valueOf(xcSrcTp.oPathIDList != null ? 
            TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) : xcSrcTp.location1));
        
        QAsnOTNXCTP xcSinkTp = asnXC.snkTTP;
        wdmXC.setSnkSlotID(Integer.valueOf(xcSinkTp.slotID));
        wdmXC.setSubrackID(xcSinkTp.subSlotID == null ? Integer.valueOf(0) : xcSinkTp.subSlotID);
        wdmXC.setSnkPortID(Integer.valueOf(TEDomainMgr.getPortRelativeID(xcSinkTp.portID)));
        wdmXC.setSnkPathID(Integer.valueOf(xcSinkTp.oPathIDList != null ? 
            TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) : xcSinkTp.location1));
    }
    
    /**
     * Resolves ODUflex time slots and rate from the svcType, ratelevel and svcRate attributes; a
     * missing svcType or ratelevel parses as -1. When time slots are given but the rate is "-1" or
     * "00", the rate is derived from the slot count: for 33791 it is 1249245569 per slot, so 2
     * slots give "2498491138". For 33777 the product is offset by 0.5 and cut by longValue, which
     * rounds the positive result to the nearest whole number.
     */
    private void convertOduflexParamsToMo(final TEWDMEXC wdmXC, final QAsnOTNXC asnXC)
    {
        int svcType = Integer.parseInt(getExtAttrValue(asnXC.exAttrList, "svcType"));
        int timeSlot = Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "ratelevel")).intValue();
        String svcRate = getExtAttrValue(asnXC.exAttrList, "svcRate");
        if (timeSlot != 0)
        {
            if ((svcRate.equals(String.valueOf(-1))) || (svcRate.equals(String.valueOf("00"))))
            {
                if (33777 == svcType)
                {
                    double odtu2 = 1.249409620246862E9D;
                    Double rate = Double.valueOf(0.9998686974789915D * odtu2 * timeSlot + 0.5D);
                    svcRate = String.valueOf(rate.longValue());
                }
                if (33791 == svcType) {
                    svcRate = String.valueOf(1249245569L * timeSlot);
                }
            }
        }
        else if (33791 == svcType)
        {
            // With zero time slots, 33791 falls back to 8 slots and a fixed rate.
            timeSlot = 8;
            svcRate = "9993964557";
        }
        // An entry for svcType in ODUFLEX_TS_MAP overrides both the slots and the rate worked out
        // above.
        if (TEExcUtil.ODUFLEX_TS_MAP.containsKey(Integer.valueOf(svcType)))
        {
            timeSlot = TEExcUtil.ODUFLEX_TS_MAP.get(Integer.valueOf(svcType)).intValue();
            svcRate = TEExcUtil.ODUFLEX_RATE_MAP.get(Integer.valueOf(svcType));
        }
        // The stored service type is the NE level of svcType, and the rate string goes through the
        // NE rate conversion.
        wdmXC.setSvcType(Integer.valueOf(TEOAsnValueConvert.getNeLevelFromE2ELevel(svcType)));
        wdmXC.setTimeSlots(Integer.valueOf(timeSlot));
        wdmXC.setSvcRate(TEMoToQAsnObjConvertor.convertOduflexSvrRateToNe(svcRate));
    }
    
    /**
     * Returns the trimmed value of the first attribute whose name matches exactly. A null list, no
     * match or a blank value all give "-1", so " 5 " becomes "5" and "  " becomes "-1". Names and
     * values are decoded with the platform default charset.
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name)
    {
        String ret = "-1";
        if (attrs == null) {
            return ret;
        }
        for (Iterator<QAsnNameAndValueString> name_values = attrs.iterator(); name_values.hasNext();)
        {
            QAsnNameAndValueString name_value = name_values.next();
            if (new String(name_value.name).equals(name))
            {
                ret = new String(name_value.value);
                break;
            }
        }
        return ret.trim().isEmpty() ? "-1" : ret.trim();
    }
    
    /**
     * Looks up stored XCs matching the given samples on the device and the six source and sink
     * location fields, plus level and type for northbound requests, and keeps only those with
     * active state 0. A failed query returns an empty list, which executeTask treats as a failed
     * NE.
     */
    private List<TEWDMEXC> getWdmXCs(List<TEWDMEXC> datas, boolean isNBI)
    {
        List<TEWDMEXC> result = new ArrayList<TEWDMEXC>();
        List<String> condition = new ArrayList<String>();
        condition.add("devID");
        condition.add("srcSlotID");
        condition.add("srcPortID");
        condition.add("srcPathID");
        condition.add("snkSlotID");
        condition.add("snkPortID");
        condition.add("snkPathID");
        if (isNBI)
        {
            condition.add("XCLevel");
            condition.add("XCType");
        }
        Result<List<TEWDMEXC>> resP = TEOTNExcMo.getInstance().getAllBySample(datas, condition);
        if (resP.isSucess())
        {
            for (TEWDMEXC exc : (List<TEWDMEXC>)resP.getResultObj()) {
                if (exc.getActiveState().intValue() == 0) {
                    result.add(exc);
                }
            }
        }
        return result;
    }
    
    /**
     * Maps deleted records back to request serial IDs by comparing the seven location fields used
     * in the lookup, but not level or type. Each serial ID is added at most once, at its first
     * matching record, and the work grows with requested XCs times deleted records.
     */
    private List<Integer> getFinalSerialIDs(int neID, List<TEWDMEXC> datas)
    {
        List<Integer> result = new ArrayList<Integer>();
        Map<Integer, TEWDMEXC> tempMap = wdmXCsMap.get(Integer.valueOf(neID));
        Iterator<Integer> iter = tempMap.keySet().iterator();
        while (iter.hasNext())
        {
            Integer key = iter.next();
            TEWDMEXC srcObj = tempMap.get(key);
            for (TEWDMEXC snkObj : datas) {
                if ((srcObj.getDevID().equals(snkObj.getDevID())) && 
                    (srcObj.getSrcSlotID().equals(snkObj.getSrcSlotID())) && 
                    (srcObj.getSrcPortID().equals(snkObj.getSrcPortID())) && 
                    (srcObj.getSrcPathID().equals(snkObj.getSrcPathID())) && 
                    (srcObj.getSnkSlotID().equals(snkObj.getSnkSlotID())) && 
                    (srcObj.getSnkPortID().equals(snkObj.getSnkPortID())) && 
                    (srcObj.getSnkPathID().equals(snkObj.getSnkPathID())))
                {
                    result.add(key);
                    break;
                }
            }
        }
        return result;
    }
    
    /**
     * Returns the request serial IDs decoded for the NE, or an empty list when the NE has none;
     * the scan stops at the first matching key.
     */
    private List<Integer> getWdmXCSerialIDs(int neID)
    {
        Iterator<Integer> iter = this.wdmXCsMap.keySet().iterator();
        List<Integer> res = new ArrayList<Integer>();
        while (iter.hasNext())
        {
            int key = iter.next().intValue();
            if (key == neID)
            {
                res.addAll(this.wdmXCsMap.get(Integer.valueOf(key)).keySet());
                break;
            }
        }
        return res;
    }
}
