/*
 * Creates cross-connections on one or more NEs, either as single XCs or as work/protect pairs, and
 * reports which were created. decode turns each request pair into TEWDMEXC objects, grouped in
 * wdmXCsMap by NE ID and keyed by serial ID. executeTask then rejects duplicates and unusable sink
 * paths, saves the rest, updates path capacity and sends create events. Error codes for each
 * serial gather in operResultMap, and saved serial IDs gather in succesXCSerialIDs; both feed the
 * global result and the error list. Saved XCs whose request asks for active state 1 go to the
 * activation handler, and any that fail activation are deleted again before the response is
 * filled.
 */
package com.huawei.nglct.nemgr.otn.handler.exc;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnNameAndValueString;
import com.huawei.network.qasn.m_q_otnxc.QAsnActivateOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnCreateOTNXCReq;
import com.huawei.network.qasn.m_q_otnxc.QAsnGetOTNXCRsp;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXC;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPair;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCPairList;
import com.huawei.network.qasn.m_q_otnxc.QAsnOTNXCTP;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.nemgr.otn.service.exc.impl.mo.TEOTNExcMo;
import com.huawei.nglct.nemgr.otn.util.TEMoToQAsnObjConvertor;
import com.huawei.nglct.nemgr.otn.util.TEOAsnValueConvert;
import com.huawei.nglct.nemgr.otn.util.TEQErrorInfoUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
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

public class TECreateExcNBIServiceHandler extends TEAbstractTaskHandler<QAsnCreateOTNXCReq, QAsnGetOTNXCRsp> {
    public static final int TE_ERR_OPERERROR_FAILED = 1107329312;

    public static final int TE_ERR_OPERERROR_PART_SUCCESS = 1107329313;

    private static final int UNACTIVED = 0;

    /**
     * Maps NE ID to a map of request serial ID to the XC built by decode. decode fills it once,
     * and executeTask and getWdmXCSerialID read it. Rejected XCs are not taken out of it, so it
     * still holds them.
     */
    private Map<Integer, Map<Integer, TEWDMEXC>> wdmXCsMap = new HashMap();

    /**
     * Maps NE ID to a map of serial ID to error code for each rejected serial. fillErrorCode
     * writes it, and getErrInfos and getGlobalErrorCode read it.
     */
    private Map<Integer, Map<Integer, Integer>> operResultMap = new HashMap();

    /**
     * Serial IDs whose XCs were saved to the store. A serial that fails activation is removed from
     * it again.
     */
    private List<Integer> succesXCSerialIDs = new ArrayList();

    private static final Logger LOGGER = TELogFactory.getNormalLogger();

    /**
     * Holds the XCs of the NE handled in the current loop pass. It is replaced with a new list for
     * each NE.
     */
    public List<TEWDMEXC> tempWdmXCs;

    public TECreateExcNBIServiceHandler(int cmdcode) {
        super(cmdcode);
    }

    /**
     * Runs decode first. Then, for each NE, it drops rejected XCs, saves the rest and sends create
     * events. After that it builds the error info and, when saved XCs must be active, runs
     * activation and rolls back the XCs that fail. Returns the activation result when activation
     * ran, and otherwise the code computed from the successes and the per-serial errors.
     */
    @Override
    protected Result<?> executeTask(QAsnCreateOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        // The task flag is read here with the platform default charset and passed on with every
        // event; decode reads the same bytes as UTF-8.
        String doSendAfterCreateEventTaskFlag = (String)null;
        if (null != req.taskFlag){
            doSendAfterCreateEventTaskFlag = new String(req.taskFlag);
        }
        Result<?> ret = decode(req, rsp, task);
        List<TEWDMEXC> allsuccessedXCs = new ArrayList();
        List<TEWDMEXC> needReturnExclist = new ArrayList();
        // decode always returns a Result with code 0, so whether anything is saved depends on the
        // map holding at least one NE.
        if (ret.isSucess() && !this.wdmXCsMap.isEmpty()) {
            List<Integer> tempSerailIDs = new ArrayList();
            Iterator iter = this.wdmXCsMap.keySet().iterator();
            while (iter.hasNext()) {
                // succPGIDs is built for each NE, so doSendAfterCreateEvent gets only the PG IDs
                // saved on that NE.
                List<Integer> succPGIDs = new ArrayList<>();
                int neID = ((Integer)iter.next()).intValue();
                this.tempWdmXCs = new ArrayList();
                // tempSerailIDs is shared across NEs and cleared on each pass.
                // removeWdmXCOfSnkPathUsed takes out rejected serials, so the list names only the
                // XCs still in tempWdmXCs.
                tempSerailIDs.clear();
                this.tempWdmXCs.addAll(((Map)this.wdmXCsMap.get(Integer.valueOf(neID))).values());
                tempSerailIDs.addAll(((Map)this.wdmXCsMap.get(Integer.valueOf(neID))).keySet());
                removeWdmXCOfSnkPathUsed(neID, this.tempWdmXCs, tempSerailIDs);
                // When every XC of this NE is rejected, nothing is saved and no event is sent for
                // that NE; the rejections are already in operResultMap.
                if (this.tempWdmXCs.isEmpty()) {
                    continue;
                }
                // XCs are added for matching below only after a successful save.
                Result<?> result = TEOTNExcMo.getInstance().addExcList(neID, this.tempWdmXCs);
                if (result.isFailed()) {
                    getLogger().error("save to db failed!");
                    // A failed save gives every remaining serial of this NE the store's error code
                    // and keeps those serials out of the success list.
                    for (Integer serialID : tempSerailIDs)
                        fillErrorCode(neID, serialID.intValue(), result.getErrcode());
                } else {
                    allsuccessedXCs.addAll(this.tempWdmXCs);
                    this.succesXCSerialIDs.addAll(tempSerailIDs);
                    // Adds 1 to the in-use capacity of the paths these XCs occupy. The rollback
                    // below passes -1 for XCs that fail activation.
                    TEOTNExcMo.getInstance().updateExcPathCapacity(this.tempWdmXCs, 1);
                    // The create event carries this NE's saved XCs under the key createEXC, plus
                    // the task flag when one was given.
                    MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                    if(null != doSendAfterCreateEventTaskFlag){
                        event.setObject("taskFlag", doSendAfterCreateEventTaskFlag);
                    }
                    event.setObject("createEXC", this.tempWdmXCs);
                    TEOtnQLayerServiceCenter.getNemgrEventService().sendSyncEvent(event);
                    // collect the distinct protection group IDs of the created XCs
                    for(Object xcObj : this.tempWdmXCs){
                        int pgID = ((TEWDMEXC)xcObj).getPGID();
                        if(0 != pgID && !succPGIDs.contains(pgID)){
                            succPGIDs.add(((TEWDMEXC)xcObj).getPGID());
                        }
                    }
                }
                // succPGIDs has entries only after a successful save, because a failed save leaves
                // the list empty.
                if (!succPGIDs.isEmpty()) {
                    TEExcMgrUtil.doSendAfterCreateEvent(neID, succPGIDs, LOGGER, doSendAfterCreateEventTaskFlag);
                }
            }
        }
        List<TEWDMEXC> toDelWdmXCs ;
        // Fills the error information from the per-serial results. The activation path may add to
        // it later.
        encode(rsp);
        // Activation runs only when at least one XC was saved.
        if (!allsuccessedXCs.isEmpty()) {
            StringBuilder sb = new StringBuilder("Add this succedxc to return list");
            QAsnOTNXCPairList res = new QAsnOTNXCPairList();
            // Each request pair is compared by its work XC only, against every saved XC of any NE.
            // A pair whose work XC asks for activeState 1 and matches is kept for activation, and
            // the matching saved XC joins needReturnExclist with that state.
            for (Object obj : req.xcList) {
                QAsnOTNXCPair otnXCPair = (QAsnOTNXCPair)obj;
                QAsnOTNXC wOtnXC = otnXCPair.workXC;
                for (TEWDMEXC succedxc : allsuccessedXCs) {
                    Result<?> result = compareDBMoToAsnMo(succedxc, wOtnXC);
                    if (result.isFailed() || wOtnXC.activeState != 1)
                        continue;
                    res.add(obj);
                    sb.append(succedxc.toString()).append(";");
                    succedxc.setActiveState(wOtnXC.activeState);
                    needReturnExclist.add(succedxc);
                }
            }
            LOGGER.info(sb.toString());
            if (!res.isEmpty()) {
                // req.xcList is replaced by the pairs to activate, so the activation handler sees
                // only those pairs.
                req.xcList = res;
                QAsnActivateOTNXCRsp activeXCRsp = new QAsnActivateOTNXCRsp();
                toDelWdmXCs = new ArrayList();
                (new TEActiveExcServiceHandler(2621512)).execute(req, activeXCRsp, task);
                // The save-phase error list is kept before rsp.errorInfo is replaced, so it can be
                // appended after the activation errors.
                QAsnErrInfoList prevErrList = rsp.errorInfo.errList;
                QAsnErrInfoReturn err = new QAsnErrInfoReturn();
                err.result = activeXCRsp.errorInfo.result;
                rsp.errorInfo = err;
                err.errList = activeXCRsp.errorInfo.errList;
                if (!err.errList.isEmpty()) {
                    QAsnErrInfoList errorList = err.errList;
                    int errSize = errorList.size();
                    for (int i = 0; i < errSize; i++) {
                        QAsnErrInfo error = (QAsnErrInfo)errorList.get(i);
                        // The first object ID of each activation error is taken as an XC serial
                        // ID. The scan below matches that serial in every NE's map, so the same
                        // serial on two NEs rolls back both.
                        Integer errorEXCSerialID = (Integer)error.objID.get(0);
                        this.succesXCSerialIDs.remove(errorEXCSerialID);
                        Iterator<Integer> iter = this.wdmXCsMap.keySet().iterator();
                        while (iter.hasNext()) {
                            int neID = ((Integer)iter.next()).intValue();
                            Map<Integer, TEWDMEXC> tempMap = this.wdmXCsMap.get(Integer.valueOf(neID));
                            Iterator<Integer> tempIter = tempMap.keySet().iterator();
                            while (tempIter.hasNext()) {
                                int tempKey = ((Integer)tempIter.next()).intValue();
                                if (tempKey == errorEXCSerialID.intValue()) {
                                    // Each delete and event here covers only the XC matched now.
                                    toDelWdmXCs = new ArrayList();
                                    toDelWdmXCs.add(tempMap.get(Integer.valueOf(tempKey)));
                                    // Mirrors the save step: the XC leaves the return list, is
                                    // deleted from the store, gives back its path capacity with
                                    // -1, and a deleteEXC event is sent.
                                    needReturnExclist.remove(tempMap.get(Integer.valueOf(tempKey)));
                                    TEOTNExcMo.getInstance().delExcList(neID, toDelWdmXCs);
                                    TEOTNExcMo.getInstance().updateExcPathCapacity(toDelWdmXCs, -1);
                                    MapEvent event = new MapEvent("com.huawei.weblct.otn_service.AFTER_EXC_EVENT");
                                    if(null != doSendAfterCreateEventTaskFlag){
                                        event.setObject("taskFlag", doSendAfterCreateEventTaskFlag);
                                    }
                                    event.setObject("deleteEXC", toDelWdmXCs);
                                    TEOtnQLayerServiceCenter.getNemgrEventService().sendSyncEvent(event);
                                }
                            }
                        }
                    }
                }
                // When the save phase had rejections, they are appended and the result is
                // recomputed from succesXCSerialIDs and operResultMap. Otherwise the activation
                // result stands.
                if (!prevErrList.isEmpty()) {
                    for (int i = 0; i < prevErrList.size(); i++) {
                        err.errList.add(prevErrList.get(i));
                    }
                    err.result = getGlobalErrorCode();
                }
                // The bound is fixed before the loop, so protect XCs appended below are not
                // scanned again.
                int excsize = needReturnExclist.size();
                for(int index =0;index < excsize;index ++){
                    TEWDMEXC wdmExc = needReturnExclist.get(index);
                    int pgid = wdmExc.getPGID();
                    // For a saved work XC (type 2) in a protection group, the group's type 1
                    // members are read from the store and added, so the response also lists the
                    // protect XC.
                    if(0 != pgid && wdmExc.getXCType() == 2){
                        Result<List<TEWDMEXC>>  resultExcList = TEOTNExcMo.getInstance().getByPGID(wdmExc.getDevID(), wdmExc.getSubrackID(), pgid);
                        if(resultExcList.isSucess()){
                            List<TEWDMEXC> excList = resultExcList.getResultObj();
                            int excListSize = excList.size();
                            for(int i = 0;i<excListSize;i++){
                                TEWDMEXC exc = excList.get(i);
                                if(exc.getXCType() == 1){
                                    LOGGER.info("Add this exc to return list!" + exc.toString());
                                    needReturnExclist.add(exc);
                                }
                            }
                        }
                    }
                }
                // rsp.xcList is filled only on this path; the final return below leaves it as it
                // was.
                TEOtnExcConvert.fillToAsn(rsp.xcList, needReturnExclist);
                return new Result(rsp.errorInfo.result);
            }
        }
        return new Result(getGlobalErrorCode());
    }

    /**
     * Checks whether a stored XC is the one a request XC describes. It compares NE, level, slots,
     * ports and paths, deriving each the same way fillData does; any difference returns FAILED.
     */
    private Result<Object> compareDBMoToAsnMo(TEWDMEXC dbXC, QAsnOTNXC asnXC) {
        if (dbXC.getDevID().intValue() != asnXC.neID)
            return Result.FAILED();
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        // A level outside this list falls back to the client service level, with 261 and 263 both
        // folded into 257, as in fillData.
        if (serviceType != 534 && serviceType != 257 && serviceType != 513 && serviceType != 528 && serviceType != 529 && serviceType != 530 && serviceType != 531 && serviceType != 532 && serviceType != 533) {
            serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(Integer.valueOf(asnXC.clientXCAttr.clientService));
            if (serviceType == 261 || serviceType == 263)
                serviceType = 257;
        }
        if (dbXC.getXCLevel().intValue() != serviceType)
            return Result.FAILED();
        if (dbXC.getSrcSlotID().intValue() != asnXC.srcTTP.slotID)
            return Result.FAILED();
        if (dbXC.getSnkSlotID().intValue() != asnXC.snkTTP.slotID)
            return Result.FAILED();
        // Ports are compared as relative IDs because fillData stores them that way.
        if (dbXC.getSrcPortID().intValue() != TEDomainMgr.getPortRelativeID(asnXC.srcTTP.portID))
            return Result.FAILED();
        if (dbXC.getSnkPortID().intValue() != TEDomainMgr.getPortRelativeID(asnXC.snkTTP.portID))
            return Result.FAILED();
        // A path ID from oPathIDList is used when present. Otherwise either the full location1 or
        // its low 16 bits matches, because fillData stores the full value and
        // replaceNBILocationPath the masked one. For example, location1 0x00030005 matches a
        // stored path ID of 0x00030005 or 5.
        if (dbXC.getSrcPathID().intValue() != ((asnXC.srcTTP.oPathIDList != null) ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(asnXC.srcTTP.oPathIDList) : asnXC.srcTTP.location1) && dbXC
                .getSrcPathID().intValue() != ((asnXC.srcTTP.oPathIDList != null) ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(asnXC.srcTTP.oPathIDList) : asnXC.srcTTP.location1 & 0xFFFF))
            return Result.FAILED();
        if (dbXC.getSnkPathID().intValue() != ((asnXC.snkTTP.oPathIDList != null) ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(asnXC.snkTTP.oPathIDList) : asnXC.snkTTP.location1) && dbXC
                .getSnkPathID().intValue() != ((asnXC.snkTTP.oPathIDList != null) ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(asnXC.snkTTP.oPathIDList) : asnXC.snkTTP.location1 & 0xFFFF))
            return Result.FAILED();
        return Result.SUCESS();
    }

    /**
     * Builds one TEWDMEXC per request XC, grouped by NE ID and keyed by serial ID. When a serial
     * ID repeats on one NE, only the last XC is kept.
     */
    private Result<?> decode(QAsnCreateOTNXCReq req, QAsnGetOTNXCRsp rsp, Task task) {
        List<QAsnOTNXCPair> otnXCPairs = req.xcList;
        for (QAsnOTNXCPair otnXCPair : otnXCPairs) {
            QAsnOTNXC pOtnXC ;
            QAsnOTNXC wOtnXC = otnXCPair.workXC;
            pOtnXC = otnXCPair.relatedXC;
            int neID = wOtnXC.neID;
            // A null sncpPGID becomes 0. A pair with a related XC gets a fresh PG ID from
            // getAvailSncpPGID instead, replacing any value in the request.
            int sncpPGID = (otnXCPair.sncpPGID == null) ? 0 : otnXCPair.sncpPGID.intValue();
            if (pOtnXC != null)
                sncpPGID = TEExcOperBaseUtil.getAvailSncpPGID(neID);
            // Both XCs of a pair go into the map of the work XC's NE, whatever neID the related XC
            // carries.
            Map<Integer, TEWDMEXC> tempMap = this.wdmXCsMap.get(Integer.valueOf(neID));
            if (tempMap == null) {
                tempMap = new HashMap<>();
                this.wdmXCsMap.put(Integer.valueOf(neID), tempMap);
            }
            TEWDMEXC workXC = new TEWDMEXC(Integer.valueOf(neID));
            fillData(wOtnXC, workXC);
            try{
                // Only a flag that reads exactly "NBI" switches the path IDs to their masked form.
                if(null != req.taskFlag){
                    String taskFlagNbi = new String(req.taskFlag,"UTF-8");
                    if(taskFlagNbi.equals("NBI")){
                        replaceNBILocationPath(wOtnXC, workXC);
                    }
                }
            }
            catch(UnsupportedEncodingException e){
                LOGGER.error(e.getMessage(),e);
            }
            workXC.setPGID(sncpPGID);
            tempMap.put(Integer.valueOf(wOtnXC.serialID), workXC);
            if (pOtnXC != null) {
                TEWDMEXC protectXC = new TEWDMEXC(Integer.valueOf(neID));
                fillData(pOtnXC, protectXC);
                try{
                    if(null != req.taskFlag){
                        String taskFlagNbi = new String(req.taskFlag,"UTF-8");
                        if(taskFlagNbi.equals("NBI")){
                            replaceNBILocationPath(pOtnXC, protectXC);
                        }
                    }
                }
                catch(UnsupportedEncodingException e){
                    LOGGER.error(e.getMessage(),e);
                }
                protectXC.setPGID(sncpPGID);
                tempMap.put(Integer.valueOf(pOtnXC.serialID), protectXC);
                // These delay times are set after fillData has already run translateWdmObj, so a
                // missing wDelayTime or pDelayTime stays -1 here instead of becoming 0.
                workXC.setDelayTime(Integer.valueOf(getExtAttrValue(wOtnXC.exAttrList, "wDelayTime")));
                protectXC.setDelayTime(Integer.valueOf(getExtAttrValue(pOtnXC.exAttrList, "pDelayTime")));
                // In a pair the work XC has type 2 and the protect XC type 1, while a single XC
                // keeps type 0 from fillData. executeTask relies on type 2 to find the protect
                // partner.
                workXC.setXCType(2);
                protectXC.setXCType(1);
            }
        }
        return new Result(0);
    }

    /**
     * Overwrites the path IDs that fillData set. A path from oPathIDList is kept as it is, but a
     * location1 value keeps only its low 16 bits, so 0x00030005 becomes 5.
     */
    private void replaceNBILocationPath(QAsnOTNXC xCData, TEWDMEXC xCMoData){
        QAsnOTNXCTP xcSrcTp = xCData.srcTTP;
        xCMoData.setSrcPathID((xcSrcTp.oPathIDList != null) ?
                TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) :
                xcSrcTp.location1 & 0xFFFF);
        QAsnOTNXCTP xcSinkTp = xCData.snkTTP;
        xCMoData.setSnkPathID((xcSinkTp.oPathIDList != null) ?
                TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) :
                xcSinkTp.location1 & 0xFFFF);
    }

    /**
     * Replaces rsp.errorInfo with the current global code and one entry per rejected serial.
     * executeTask calls it before activation, which may replace it again.
     */
    protected void encode(QAsnGetOTNXCRsp rsp) {
        QAsnErrInfoReturn err = new QAsnErrInfoReturn();
        err.result = getGlobalErrorCode();
        rsp.errorInfo = err;
        err.errList = getErrInfos();
    }

    /**
     * Derived by TEQErrorInfoUtil from the saved serials and the per-serial error map.
     */
    private int getGlobalErrorCode() {
        return TEQErrorInfoUtil.getExcGlobalErrorCode(this.succesXCSerialIDs, this.operResultMap);
    }

    /**
     * Builds one error entry per NE and serial in operResultMap. Each entry uses the serial as
     * object ID, the NE name as object name and the message looked up for the code. Entry order
     * follows HashMap iteration.
     */
    private QAsnErrInfoList getErrInfos() {
        QAsnErrInfoList errInfoList = new QAsnErrInfoList();
        for (Iterator<Integer> iterator = this.operResultMap.keySet().iterator(); iterator.hasNext(); ) {
            int neID = ((Integer)iterator.next()).intValue();
            Map<Integer, Integer> tempMap = this.operResultMap.get(Integer.valueOf(neID));
            for (Iterator<Integer> iterator1 = tempMap.keySet().iterator(); iterator1.hasNext(); ) {
                QAsnErrInfo errInfo = new QAsnErrInfo();
                int serialID = ((Integer)iterator1.next()).intValue();
                errInfo.objID.add(Integer.valueOf(serialID));
                errInfo.errCode = ((Integer)tempMap.get(Integer.valueOf(serialID))).intValue();
                errInfo.objName = TENEListMgr.getInstance().getNE(neID).getNEName().getBytes();
                errInfo.strOperDesc = TEErrorResourceUtil.getErrorMessage(errInfo.errCode).getErrorinfo().getBytes();
                errInfoList.add(errInfo);
            }
        }
        return errInfoList;
    }

    /**
     * Copies a request XC into a TEWDMEXC in this order: fixed defaults, level, extended
     * attributes, oduflex values and both termination points. translateWdmObj then turns the
     * placeholders into stored values.
     */
    private void fillData(QAsnOTNXC asnXC, TEWDMEXC wdmXC) {
        wdmXC.setXCMode(3);
        wdmXC.setActiveState(Integer.valueOf(0));
        wdmXC.setIsOsnExc(Integer.valueOf(0));
        int serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(asnXC.level);
        if (serviceType != 534 && serviceType != 257 && serviceType != 513 && serviceType != 528 && serviceType != 529 && serviceType != 530 && serviceType != 531 && serviceType != 532 && serviceType != 533) {
            serviceType = TEOAsnValueConvert.getNeLevelFromE2ELevel(Integer.valueOf(asnXC.clientXCAttr.clientService));
            if (serviceType == 261 || serviceType == 263)
                serviceType = 257;
        }
        wdmXC.setXCLevel(Integer.valueOf(serviceType));
        // getExtAttrValue returns "-1" for a missing attribute, so these fields hold -1 until
        // translateWdmObj runs.
        wdmXC.setPGType(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "PGType")));
        wdmXC.setOtnlevel(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "OtnLevel")));
        wdmXC.setRetMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "resumeMode")));
        wdmXC.setWTRTime(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "wtrTime")));
        wdmXC.setSDFlag(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "sdFlag")));
        // XCRemark is stored as the PG description with a leading "|" only when present; "-1"
        // marks it absent.
        if (!"-1".equals(getExtAttrValue(asnXC.exAttrList, "XCRemark")))
            wdmXC.setPGDescription("|" + getExtAttrValue(asnXC.exAttrList, "XCRemark"));
        wdmXC.setXCType(0);
        wdmXC.setDelayTime(Integer.valueOf(-1));
        wdmXC.setSwitchMode(Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "SwitchMode")));
        // Level 534 takes its service type, time slots and rate from the oduflex attributes. Every
        // other level stores zeros and the rate "0".
        if (serviceType == 534) {
            convertOduflexParamsToMo(wdmXC, asnXC);
        } else {
            wdmXC.setSvcType(Integer.valueOf(0));
            wdmXC.setTimeSlots(Integer.valueOf(0));
            wdmXC.setSvcRate("0");
        }
        QAsnOTNXCTP xcSrcTp = asnXC.srcTTP;
        wdmXC.setSrcSlotID(Integer.valueOf(xcSrcTp.slotID));
        // The sink line below sets the subrack again, so the value kept comes from the sink TP's
        // subSlotID, or 0 when that is null.
        wdmXC.setSubrackID(Integer.valueOf((xcSrcTp.subSlotID == null) ? 0 : xcSrcTp.subSlotID.intValue()));
        wdmXC.setSrcPortID(Integer.valueOf(TEDomainMgr.getPortRelativeID(xcSrcTp.portID)));
        // The path ID comes from oPathIDList when present, and otherwise from the raw location1.
        wdmXC.setSrcPathID(Integer.valueOf((xcSrcTp.oPathIDList != null) ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSrcTp.oPathIDList) : xcSrcTp.location1));
        QAsnOTNXCTP xcSinkTp = asnXC.snkTTP;
        wdmXC.setSnkSlotID(Integer.valueOf(xcSinkTp.slotID));
        wdmXC.setSubrackID(Integer.valueOf((xcSinkTp.subSlotID == null) ? 0 : xcSinkTp.subSlotID.intValue()));
        wdmXC.setSnkPortID(Integer.valueOf(TEDomainMgr.getPortRelativeID(xcSinkTp.portID)));
        wdmXC.setSnkPathID(Integer.valueOf((xcSinkTp.oPathIDList != null) ? TEMoToQAsnObjConvertor.conertE2EOtnPathIDListToNePath(xcSinkTp.oPathIDList) : xcSinkTp.location1));
        translateWdmObj(wdmXC);
    }

    private void convertOduflexParamsToMo(TEWDMEXC wdmXC, QAsnOTNXC asnXC) {
        int svcType = Integer.parseInt(getExtAttrValue(asnXC.exAttrList, "svcType"));
        int timeSlot = Integer.valueOf(getExtAttrValue(asnXC.exAttrList, "ratelevel")).intValue();
        String svcRate = getExtAttrValue(asnXC.exAttrList, "svcRate");
        boolean doneMark = false;
        // With a nonzero ratelevel and no rate given ("-1" or "00"), the rate is computed from the
        // time slots. For svcType 33791 with 2 slots this gives 1249245569 × 2 = 2498491138.
        if (timeSlot != 0) {
            if ((svcRate.equals(String.valueOf(-1)) || "00".equals(svcRate)) && 33777 == svcType) {
                double odtu2 = 1249409620.246862D;
                Double rate = Double.valueOf(odtu2 * 0.9998686974789915233288664304883D * timeSlot);
                svcRate = String.valueOf(rate.longValue());
                doneMark = true;
            }
            if ((svcRate.equals(String.valueOf(-1)) || "00".equals(svcRate)) && 33791 == svcType) {
                svcRate = String.valueOf(1249245569L * timeSlot);
                doneMark = true;
            }
        } else if (33791 == svcType) {
            timeSlot = 8;
            svcRate = "9993964557";
            doneMark = true;
        }
        // A svcType found in ODUFLEX_TS_MAP overrides everything above with its mapped slot count
        // and rate. doneMark is set only by the cases above, so any other combination, including
        // one with an explicit svcRate, ends with 1 slot and rate 1249245570.
        if (TEExcUtil.ODUFLEX_TS_MAP.containsKey(Integer.valueOf(svcType))) {
            timeSlot = ((Integer)TEExcUtil.ODUFLEX_TS_MAP.get(Integer.valueOf(svcType))).intValue();
            svcRate = (String)TEExcUtil.ODUFLEX_RATE_MAP.get(Integer.valueOf(svcType));
        } else if (!doneMark) {
            timeSlot = 1;
            svcRate = "1249245570";
        }
        // svcType is stored after level conversion, and the rate after conversion by
        // convertOduflexSvrRateToNe.
        wdmXC.setSvcType(Integer.valueOf(TEOAsnValueConvert.getNeLevelFromE2ELevel(svcType)));
        wdmXC.setTimeSlots(Integer.valueOf(timeSlot));
        wdmXC.setSvcRate(TEMoToQAsnObjConvertor.convertOduflexSvrRateToNe(svcRate));
    }

    /**
     * Normalises placeholders after fillData. -1 becomes 0 for WTR time, resume mode, delay, SD
     * flag, service type and time slots. The rates "00" and "-1" become "0", and OTN level 255
     * becomes -1.
     */
    private void translateWdmObj(TEWDMEXC wdmXC) {
        if (wdmXC.getWTRTime().intValue() == -1)
            wdmXC.setWTRTime(Integer.valueOf(0));
        if (wdmXC.getRetMode().intValue() == -1)
            wdmXC.setRetMode(Integer.valueOf(0));
        if (wdmXC.getDelayTime().intValue() == -1)
            wdmXC.setDelayTime(Integer.valueOf(0));
        if (wdmXC.getSDFlag().intValue() == -1)
            wdmXC.setSDFlag(Integer.valueOf(0));
        if (wdmXC.getOtnlevel().intValue() == 255)
            wdmXC.setOtnlevel(Integer.valueOf(-1));
        if (wdmXC.getSvcType().intValue() == -1)
            wdmXC.setSvcType(Integer.valueOf(0));
        if (wdmXC.getTimeSlots().intValue() == -1)
            wdmXC.setTimeSlots(Integer.valueOf(0));
        if (wdmXC.getSvcRate().equals("00") || wdmXC.getSvcRate().equals("-1"))
            wdmXC.setSvcRate("0");
    }

    /**
     * Returns the trimmed value of the first attribute with the given name. It returns "-1" when
     * the list is null, the name is absent or the value is blank, so " 5 " gives "5" and "  "
     * gives "-1". Names and values are read with the platform default charset.
     */
    private String getExtAttrValue(QAsnNVSList attrs, String name) {
        String ret = "-1";
        if (attrs == null)
            return ret;
        Iterator<QAsnNameAndValueString> name_values = attrs.iterator();
        while (name_values.hasNext()) {
            QAsnNameAndValueString name_value = name_values.next();
            if ((new String(name_value.name)).equals(name)) {
                ret = new String(name_value.value);
                break;
            }
        }
        return ret.trim().isEmpty() ? "-1" : ret.trim();
    }

    /**
     * Reports whether any stored XC has the same TTP as the given one, as judged by
     * TEWDMEXC.equalTTP.
     */
    private boolean isWdmXCExist(TEWDMEXC wdmXC, List<TEWDMEXC> wdcXCs_db) {
        for (Iterator<TEWDMEXC> iter = wdcXCs_db.iterator(); iter.hasNext(); ) {
            TEWDMEXC dbXC = iter.next();
            if (wdmXC.equalTTP(dbXC)) {
                LOGGER.error("this xc has existed in database! " + wdmXC.toString());
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every XC that cannot be created and records an error code for its serial, keeping
     * serialIDs in step with datas. The checks run in this order: duplicate TTP within the
     * request, TTP already stored, no path on the sink port, sink path in use, and no sink path
     * with a matching ID.
     */
    private void removeWdmXCOfSnkPathUsed(int neID, List<TEWDMEXC> datas, List<Integer> serialIDs) {
        List<String> condition = new ArrayList<>();
        condition.add("devID");
        condition.add("srcSlotID");
        condition.add("srcPortID");
        condition.add("srcPathID");
        condition.add("snkSlotID");
        condition.add("snkPortID");
        condition.add("snkPathID");
        condition.add("XCLevel");
        TEWDMEXC teWDMXCMain ;
        TEWDMEXC teWDNXC ;
        // Walks both indexes from the end so removals do not shift entries not yet visited. When a
        // later entry has the same TTP as an earlier one, the later entry is removed and its serial
        // ID is rejected. The inner loop stops after that removal.
        int xcMainIndex = datas.size();
        while(xcMainIndex >0){
            teWDMXCMain = datas.get(xcMainIndex-1);
            int xcIndex = xcMainIndex -1;
            while(xcIndex > 0){
                teWDNXC = datas.get(xcIndex-1);
                if (teWDMXCMain.equalTTP(teWDNXC)) {
                    datas.remove(xcMainIndex-1);
                    Integer dupSerialID = getWdmXCSerialID(neID, teWDMXCMain);
                    fillErrorCode(neID, dupSerialID.intValue(), 1092743473);
                    serialIDs.remove(dupSerialID);
                    break;
                }
                xcIndex = xcIndex - 1;
            }
            xcMainIndex = xcMainIndex -1;
        }
        List<TEWDMEXC> datas_db = new ArrayList();
        // The store is queried with the surviving XCs as samples, matched on the eight fields
        // listed above. If the query fails, datas_db stays empty and no XC is rejected as already
        // existing.
        Result<List<TEWDMEXC>> resP = TEOTNExcMo.getInstance().getAllBySample(datas, condition);
        if (resP.isSucess())
            datas_db.addAll(resP.getResultObj());
        for (Iterator<TEWDMEXC> iter = datas.iterator(); iter.hasNext(); ) {
            TEWDMEXC wdmXC = iter.next();
            Integer serialID = getWdmXCSerialID(neID, wdmXC);
            if (isWdmXCExist(wdmXC, datas_db)) {
                iter.remove();
                fillErrorCode(neID, serialID.intValue(), 1092743473);
                serialIDs.remove(serialID);
                // A rejected XC gives back its PG ID; a PG ID that is null or 0 is not released.
                // The later rejection branches do the same.
                if(wdmXC.getPGID() != null && wdmXC.getPGID().intValue() > 0){
                    TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                }
                continue;
            }
            // Paths are looked up on the sink board's slot and port, with 255 passed as the fourth
            // argument.
            Result<List<TEOTNPathObj>> ret = TEOTNPathIF.getPathObjByPortDirectly(wdmXC.getDevID().intValue(), wdmXC
                    .getSubrackID().intValue(), TEBoardUtil.getSlotIDFromSlot(neID, wdmXC.getSnkSlotID().intValue()), 255, wdmXC.getSnkPortID().intValue());
            if (ret.isFailed() || ((List)ret.getResultObj()).isEmpty()) {
                iter.remove();
                fillErrorCode(neID, serialID.intValue(), 1090646019);
                serialIDs.remove(serialID);
                LOGGER.error("no path obj be fund!");
                if(wdmXC.getPGID() != null && wdmXC.getPGID().intValue() > 0){
                    TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                }
                continue;
            }
            // ismatched becomes true on a path ID match even when that path is then rejected as
            // used, so the branch below does not remove the same XC a second time.
            boolean ismatched = false;
            for (TEOTNPathObj path : (List<TEOTNPathObj>)ret.getResultObj()) {
                if (path.getPathID().intValue() == wdmXC.getSnkPathID().intValue()) {
                    ismatched = true;
                    // A path counts as used only when its in-use capacity is above 0 and its type
                    // equals the type for the XC's level.
                    if (path.getInUseCapacity().intValue() > 0 && path
                            .getPathObjType().equalsIgnoreCase(TEOTNPathIF.getPathTypeBySevType(wdmXC.getXCLevel().intValue()))) {
                        LOGGER.error("this xc sink path has been used!" + wdmXC.toString());
                        iter.remove();
                        fillErrorCode(neID, serialID.intValue(), 1090592808);
                        serialIDs.remove(serialID);
                        if(wdmXC.getPGID() != null && wdmXC.getPGID().intValue() > 0){
                            TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                        }
                        break;
                    }
                }
            }
            if (!ismatched) {
                iter.remove();
                fillErrorCode(neID, serialID.intValue(), 38777);
                serialIDs.remove(serialID);
                LOGGER.error("no path matched!");
                if(wdmXC.getPGID() != null && wdmXC.getPGID().intValue() > 0){
                    TEExcOperBaseUtil.releaseSncpPGID(neID, wdmXC.getPGID());
                }
            }
        }
    }

    /**
     * Records the error code for one serial on one NE. A later failure for the same serial
     * replaces the earlier code.
     */
    protected void fillErrorCode(int neID, int serialID, int errorCode) {
        Map<Integer, Integer> tempMap = this.operResultMap.get(Integer.valueOf(neID));
        if (tempMap == null) {
            tempMap = new HashMap<>();
            this.operResultMap.put(Integer.valueOf(neID), tempMap);
        }
        tempMap.put(Integer.valueOf(serialID), Integer.valueOf(errorCode));
    }

    /**
     * Finds the serial ID of this very XC object within its NE's map. Returns -1 when it is not found.
     */
    private Integer getWdmXCSerialID(int neID, TEWDMEXC wdmXC) {
        int result = -1;
        Iterator<Integer> iter = this.wdmXCsMap.keySet().iterator();
        while (iter.hasNext()) {
            int key = ((Integer)iter.next()).intValue();
            if (key != neID)
                continue;
            Map<Integer, TEWDMEXC> tempMap = this.wdmXCsMap.get(Integer.valueOf(key));
            Iterator<Integer> tempIter = tempMap.keySet().iterator();
            while (tempIter.hasNext()) {
                int tempKey = ((Integer)tempIter.next()).intValue();
                // The match is by reference, so only the exact object decode stored is found; an
                // equal copy yields -1.
                if (tempMap.get(Integer.valueOf(tempKey)) == wdmXC)
                    return Integer.valueOf(tempKey);
            }
        }
        LOGGER.warn("no wdm xc was fund!");
        return Integer.valueOf(result);
    }
}
