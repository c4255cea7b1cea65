/*
 * Applies an edit of a marine line to its source network element and, when one is given, to its
 * sink element, then copies each accepted change into the cached line records and saves them.
 * handleRequest first checks that the line is idle and loads the line records into fields. It then
 * runs the line-slot, wavelength, span, equipment and remark steps in that order. Each step builds
 * a parameter table, sends it through a bean using the sub-function looked up for that element,
 * and on success patches the cached record. Failures from every step collect in one shared error
 * list that decides the response code, and the cached records must be loaded before the steps and
 * saved after them because the steps only change them in memory.
 */
package com.huawei.nglct.nemgr.marine.slmnewlinemgr.linee2e;

import com.huawei.commextend.taskmgr.TaskMgr;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.core.taskmgr.TETaskInfo;
import com.huawei.nglct.db.TECommonDaoService;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.nelist.model.TopoUtility;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnEqptStructList;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnMarineLineStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyMarineLineReq;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnModifyMarineLineRsp;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStruct;
import com.huawei.nglct.nemgr.f_interface.marinelinemgr.AsnSpanStructList;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifyEqptBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifyLineBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifyRemarkBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifySpanBean;
import com.huawei.nglct.nemgr.marine.slmnewlinemgr.ModifyWaveLenBean;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineDevicePO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TELineSpanPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineBUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineRUPO;
import com.huawei.nglct.po.embeddednemgrmo.marine.TESLMLinePO;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * Holds state for one request: the loaded line records, the source and sink record lists and the
 * error list are filled during handleRequest, and nothing in the class clears them, so one
 * instance serves a single request.
 */
public class TEModifyMarineLineHandler {

    private static Logger normalLogger = TELogFactory.getNormalLogger();
    /**
     * Collects the failure details of every step; handleRequest sets retCode 1 and copies these
     * into detailRet when the list is non-empty, while isSuccess still stays true.
     */
    private List<TEMarineLineError> errorDetialList = new ArrayList<TEMarineLineError>();

    /**
     * Cached record for this line on the source element, found by line ID in getMarineLinePO; it
     * stays null when no record matches or the lookup throws, and then no step can change the
     * source side's stored record.
     */
    private TESLMLinePO srcMarineLinePO = null;
    private TESLMLinePO snkMarineLinePO = null;
    /**
     * Every line record of the source and sink element, kept so filtLinePOList can narrow them to
     * one LMU slot.
     */
    private List<TESLMLinePO> srcLinePOList = new ArrayList<TESLMLinePO>();
    private List<TESLMLinePO> snkLinePOList = new ArrayList<TESLMLinePO>();

    /**
     * Request context; its message head supplies the sender IP that is passed with userID to most
     * bean calls.
     */
    private TETaskInfo info = null;
    private String userID;
    /**
     * LMU slot of the side currently being modified, overwritten before each modifyMarineLine
     * call.
     */
    private int newLmuSlotID;

    public int handleRequest(FStruct req, FStruct rsp, TaskMgr tm, TETaskInfo info) {
        this.info = info;
        normalLogger.info(TEAsn1Util.getAsn1String(req));
        AsnModifyMarineLineReq cReq = (AsnModifyMarineLineReq)req;
        AsnModifyMarineLineRsp cRsp = (AsnModifyMarineLineRsp)rsp;
        this.userID = String.valueOf(cReq.userID);
        AsnMarineLineStruct asnSrcLine = cReq.srcLineStr;
        AsnMarineLineStruct asnSnkLine = cReq.snkLineStr;
        int srcNeID = asnSrcLine.neID.intValue();
        // A sink element ID of 0 is treated by the later steps as a line without a sink side.
        int snkNeID = asnSnkLine.neID.intValue();
        int lineID = asnSrcLine.lineID.intValue();
        String remark = new String(cReq.remark);
        String newRemark = new String(cReq.newRemark);
        // Idle check: 0 lets the edit proceed, -1 maps to a fixed return code, and any other value
        // is returned unchanged as the response code; no device call is made unless the status is
        // 0.
        int idleStatus = TEMarineLinePubFun.checkLineIsIdle(srcNeID, snkNeID, lineID);
        if (idleStatus == 0) {
            // Must run first: every later step patches srcMarineLinePO or snkMarineLinePO in
            // memory, and saveMarineLinePO writes them back only at the end.
            getMarineLinePO(srcNeID, snkNeID, lineID);
            // An LMU slot of -1 on a side means its slot layout is not being changed, so that
            // side's line-modify call is skipped; direction 1 marks the source and 0 the sink
            // throughout the class.
            if (-1 != cReq.srcLineStr.lmuSlotID.intValue()) {
                newLmuSlotID = cReq.srcLineStr.lmuSlotID.intValue();
                modifyMarineLine(asnSrcLine, 1);
            }
            if (-1 != cReq.snkLineStr.lmuSlotID.intValue()) {
                newLmuSlotID = cReq.snkLineStr.lmuSlotID.intValue();
                modifyMarineLine(asnSnkLine, 0);
            }
            // Each step runs even if an earlier one failed; a failure only adds an entry to
            // errorDetialList.
            modifyWaveLen(cReq.srcLineStr, 1);
            modifyWaveLen(cReq.snkLineStr, 0);
            modifySpanInfo(cReq);
            modifyEqptInfo(cReq);
            modifyRemark(srcNeID, lineID, remark, newRemark, 1);
            modifyRemark(snkNeID, lineID, remark, newRemark, 0);
            // Saving happens once, after all steps, so a record patched by several steps is
            // written in a single update per element.
            saveMarineLinePO(srcNeID, snkNeID);            
            normalLogger.info(TEAsn1Util.getAsn1String(rsp));
            // isSuccess is true whenever the line was idle, even if some steps failed; partial
            // failure is signalled by retCode 1 plus the per-element details in detailRet.
            cRsp.result.isSuccess = true;
            if (errorDetialList.isEmpty()) {
                cRsp.result.retCode = BigInteger.valueOf(0);
            } else {
                cRsp.detailRet = TEMarineLineError.getDetailErrInfo(errorDetialList);
                cRsp.result.retCode = BigInteger.valueOf(1);
            }
        } else if (-1 == idleStatus) {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(1090615104);
        } else {
            cRsp.result.isSuccess = false;
            cRsp.result.retCode = BigInteger.valueOf(idleStatus);
        }
        // The method's own return value is 0 on every path; the outcome travels only in the
        // response structure.
        return 0;
    }

    /**
     * Reads all line records of each element into srcLinePOList or snkLinePOList and keeps the one
     * whose LineID matches; if several match, the last one read wins.
     */
    private void getMarineLinePO(int srcNeID, int snkNeID, int lineID) {
        TEDaoOperationResult dbResult = null;
        TESLMLinePO tmpPO = null;
        try {
            dbResult = TECommonDaoService.findAll(new int[]{srcNeID}, TESLMLinePO.class);
            List<Object> data = dbResult.getData();
            for (Object obj : data) {
                tmpPO = (TESLMLinePO) obj;
                srcLinePOList.add(tmpPO);
                if (lineID == tmpPO.LineID) {
                    srcMarineLinePO = tmpPO;
                }
            }
            // A sink element ID of 0 means no sink records are read, so snkMarineLinePO stays
            // null.
            if (0 != snkNeID) {
                dbResult = TECommonDaoService.findAll(new int[]{snkNeID}, TESLMLinePO.class);
                data = dbResult.getData();
                for (Object obj : data){
                    tmpPO = (TESLMLinePO) obj;
                    snkLinePOList.add(tmpPO);
                    if (lineID == tmpPO.LineID) {
                        snkMarineLinePO = tmpPO;
                    }
                }
            }
        } catch (Exception e) {
            normalLogger.error(e.toString());
        }
    }
    
    private void saveMarineLinePO(int srcNeID, int snkNeID){
        TEDaoOperationResult dbResult = null;
        try {
            // Only records that were found are written, each to its own element; a non-zero update
            // result is logged but not added to errorDetialList, so a failed save does not change
            // the response code.
            if (null != srcMarineLinePO) {
                dbResult = TECommonDaoService.update(new int[]{srcNeID}, srcMarineLinePO);
                if (0 != dbResult.getResult()) {
                    normalLogger.error("Save LinePO failed!");
                }
            }
            if (null != snkMarineLinePO) {
                dbResult = TECommonDaoService.update(new int[]{snkNeID}, snkMarineLinePO);
                if (0 != dbResult.getResult()) {
                    normalLogger.error("Save LinePO failed!");
                }
            }
        } catch (Exception e) {
            normalLogger.error(e.toString());
        }
    }

    /**
     * Narrows the source list for direction 1, otherwise the sink list, to the records on the
     * given LMU slot.
     */
    private void filtLinePOList(int lmuSlotID, int direction) {
        TESLMLinePO linePO = null;
        List<TESLMLinePO> linePOList;
        if (1 == direction) {
            linePOList = srcLinePOList;
        } else {
            linePOList = snkLinePOList;
        }
        // Walks backwards so that removing an entry does not shift the entries still to be
        // visited; forward iteration would skip the element after each removal.
        for (int i = linePOList.size() - 1; i >= 0; i --){
            linePO = linePOList.get(i);
            if (linePO.getLMUSlot() != lmuSlotID) {
                linePOList.remove(linePO);
            }
        }
    }

    /**
     * Returns 0 when there is nothing to do or no sub-function is available, otherwise the device
     * error code; handleRequest does not use the return value.
     */
    private int modifyMarineLine(AsnMarineLineStruct asnLineStr, int direction) {
        if (null == asnLineStr) {
            return 0;
        }
        int neID = asnLineStr.neID.intValue();
        int lineID = asnLineStr.lineID.intValue();
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        Param p = null;
        RowParams rp = new RowParams();
        bus.addRowParams(rp);
        // One row carries the whole change: element, line, LMU slot, LAS slot and port, and for R3
        // lines also the PLU, LDU and RAU slots.
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("lmuSlot", String.valueOf(asnLineStr.lmuSlotID));
        rp.addParam(p);
        p = new Param("lasSlot", String.valueOf(asnLineStr.lasSlotID));
        rp.addParam(p);
        p = new Param("lasPort", String.valueOf(asnLineStr.lasPortID));
        rp.addParam(p);
        if (asnLineStr.isR3){
            p = new Param("pluSlot", String.valueOf(asnLineStr.pluSlotID));
            rp.addParam(p);
            p = new Param("lduSlot", String.valueOf(asnLineStr.lduSlotID));
            rp.addParam(p);
            p = new Param("rauSlot", String.valueOf(asnLineStr.rauSlotID));
            rp.addParam(p);
        }
        Datainterface allData = null;
        // Every modify step in this class uses this same sub-function ID; only the bean differs.
        int sfid = 2179383;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            normalLogger.error(e1.toString());
        }
        // When no sub-function can be created, the step is dropped silently: nothing is sent and
        // no error is recorded.
        if (null == subFunc) {
           return 0;
        }
        ModifyLineBean bean = new ModifyLineBean();
        allData = bean.performBussinessProcess(neID, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            TEMarineLineError errInfo = TEMarineLinePubFun.setErrorDetial(neID + "-" + lineID, err);
            errorDetialList.add(errInfo);
            return err;
        } else {
            // The cached record is patched only after the device accepted the change.
            updateMarineLine(asnLineStr, direction);
        }
        return 0;
    }

    private void updateMarineLine(AsnMarineLineStruct asnLineStr, int direction) {
        // Copies only the LMU slot, LAS slot and LAS port into the cached record; the R3 slot
        // values are sent to the device but not stored here.
        if (1 == direction && null != srcMarineLinePO) {
            srcMarineLinePO.setLMUSlot(asnLineStr.lmuSlotID.intValue());
            srcMarineLinePO.setLASSlot(asnLineStr.lasSlotID.intValue());
            srcMarineLinePO.setLASPort(asnLineStr.lasPortID.intValue());
        } else if (1 != direction && null != snkMarineLinePO) {
            snkMarineLinePO.setLMUSlot(asnLineStr.lmuSlotID.intValue());
            snkMarineLinePO.setLASSlot(asnLineStr.lasSlotID.intValue());
            snkMarineLinePO.setLASPort(asnLineStr.lasPortID.intValue());
        }
    }

    private void modifyWaveLen(AsnMarineLineStruct lineStr, int direction) {
        // A probe wave band of -1 means the wavelengths of this side are unchanged, so no call is
        // made.
        if (-1 == lineStr.probeWaveBand.intValue()) {
            return;
        }
        int neID = lineStr.neID.intValue();
        int lineID = lineStr.lineID.intValue();
        Datainterface datainterface = new Datainterface();
        BussinessParams bus = new BussinessParams();
        datainterface.setBussinessParams(bus);
        Param p = null;
        RowParams rp = null;
        rp = new RowParams();
        bus.addRowParams(rp);
        p = new Param("neid", String.valueOf(neID));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("probeWaveBand", String.valueOf(lineStr.probeWaveBand));
        rp.addParam(p);
        p = new Param("probeWaveIndex", String.valueOf(lineStr.probeWaveIndex));
        rp.addParam(p);
        p = new Param("loadingWaveBand", String.valueOf(lineStr.loadingWaveBand));
        rp.addParam(p);
        p = new Param("loadingWaveIndex", String.valueOf(lineStr.loadingWaveIndex));
        rp.addParam(p);
        // R3 lines send three extra loading wave indexes.
        if (lineStr.isR3) {
            p = new Param("loadingWaveIndex2", String.valueOf(lineStr.loadingWaveIndex2.intValue()));
            rp.addParam(p);           
            p = new Param("loadingWaveIndex3", String.valueOf(lineStr.loadingWaveIndex3.intValue()));
            rp.addParam(p);            
            p = new Param("loadingWaveIndex4", String.valueOf(lineStr.loadingWaveIndex4.intValue()));
            rp.addParam(p);            
        }
        Datainterface allData = null;
        int sfid = 2179383;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
        } catch (Exception e1) {
            normalLogger.error("TEModifyMarineLineHandler modifyWaveLen(), get subFunc fail.");
        }
        if (null == subFunc) {
            return;
        }
        ModifyWaveLenBean bean = new ModifyWaveLenBean();
        allData = bean.performBussinessProcess(neID, subFunc, datainterface, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            errorDetialList.add(TEMarineLinePubFun.setErrorDetial(neID + "-" + lineID, err));
        } else {
            updateWaveLen(lineStr, direction);
        }
    }

    private void updateWaveLen(AsnMarineLineStruct lineStr, int direction) {
        if (1 == direction && null != srcMarineLinePO) {
            // Stores the probe band and index, and the loading band and index as the compensatory
            // fields; the extra R3 loading indexes are not stored.
            srcMarineLinePO.setProbeWaveBand(lineStr.probeWaveBand.intValue());
            srcMarineLinePO.setProbeWaveLenth(lineStr.probeWaveIndex.intValue());
            srcMarineLinePO.setCompensatoryWaveBand(lineStr.loadingWaveBand.intValue());
            srcMarineLinePO.setCompensatoryWaveLenth(lineStr.loadingWaveIndex.intValue());
        } else if (null != snkMarineLinePO) {
            snkMarineLinePO.setProbeWaveBand(lineStr.probeWaveBand.intValue());
            snkMarineLinePO.setProbeWaveLenth(lineStr.probeWaveIndex.intValue());
            snkMarineLinePO.setCompensatoryWaveBand(lineStr.loadingWaveBand.intValue());
            snkMarineLinePO.setCompensatoryWaveLenth(lineStr.loadingWaveIndex.intValue());
        }
    }

    private void modifySpanInfo(AsnModifyMarineLineReq cReq) {
        AsnMarineLineStruct srcLine = cReq.srcLineStr;
        AsnMarineLineStruct snkLine = cReq.snkLineStr;
        if (null == srcLine) {
            return;
        }
        AsnSpanStructList asnSpanList = cReq.spanStrLst;
        int srcNeID = srcLine.neID.intValue();
        int snkNeID = snkLine.neID.intValue();
        int lineID = srcLine.lineID.intValue();
        int spanNum = cReq.spanNum.intValue();
        int newSpanNum = cReq.newSpanNum.intValue();
        // Nothing is sent when the span count is unchanged, even if individual span values in
        // spanStrLst differ.
        if (spanNum == newSpanNum) {
            return;
        }
        // Growing the line pads the span list with default spans first, for example spanNum 2 and
        // newSpanNum 5 add three; a shrinking count passes the list through unchanged.
        if (spanNum < newSpanNum) {
            addNewSpanList((newSpanNum - spanNum), asnSpanList);
        }
        // The source element is always sent, the sink only when its ID is non-zero.
        modifySrcSpanStr(srcNeID, lineID, newSpanNum, asnSpanList);
        if (0 != snkNeID) {
            modifySnkSpanStr(snkNeID, lineID, newSpanNum, asnSpanList);
        }
    }

    private void addNewSpanList(int num, AsnSpanStructList asnSpanList) {
        AsnSpanStruct spanStr = null;
        int asnSpanListSize = asnSpanList.size();
        for (int i = 0; i < num; i++){
            spanStr = new AsnSpanStruct();
            // New span IDs continue from the list's current size rather than from spanNum: with 2
            // entries and num 3, the added spans get IDs 3, 4 and 5.
            spanStr.spanID = BigInteger.valueOf(asnSpanListSize + i + 1);
            // Defaults for an added span: unset fiber type, attenuation 20, length 800, refractive
            // index 1460 and not consistent.
            spanStr.fiberType = "TYPE NOT SET".getBytes();
            spanStr.atteCoefficient = BigInteger.valueOf(20);
            spanStr.fiberLenth = BigInteger.valueOf(800);
            spanStr.refractiveIndex = BigInteger.valueOf(1460);
            spanStr.isConsistent = BigInteger.valueOf(0);
            asnSpanList.add(spanStr);
        }
    }

    private void modifySrcSpanStr(int neid, int lineID, int newSpanNum, AsnSpanStructList asnSpanList) {
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        Param param = null;
        RowParams rowParams = null;
        rowParams = new RowParams();
        bus.addRowParams(rowParams);
        param = new Param("neid", String.valueOf(neid));
        rowParams.addParam(param);
        param = new Param("lineID", String.valueOf(lineID));
        rowParams.addParam(param);
        // Only the new span count is sent to the source element; the per-span values reach the
        // cached source record through updataSpanPO.
        param = new Param("spanNum", String.valueOf(newSpanNum));
        rowParams.addParam(param);
        Datainterface allData = null;
        int sfid = 2179383;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception ex) {
            normalLogger.error(ex.toString());
        }
        if (null == subFunc) {
            return;
        }
        ModifySpanBean bean = new ModifySpanBean();
        allData = bean.performBussinessProcess(neid, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            errorDetialList.add(TEMarineLinePubFun.setErrorDetial(neid + "-" + lineID, err));
        } else {
            // On success the cached source spans are reconciled with the list by the shared
            // helper, which is also given errorDetialList.
            updataSpanPO(newSpanNum, asnSpanList, 1);
        }
    }

    private void modifySnkSpanStr(int neid, int lineID, int newSpanNum, AsnSpanStructList asnSpanList) {
        if (0 == neid) {
            return;
        }
        // errCode stays 0 unless getErrorDetial classifies a device error as a failure.
        int errCode = 0;
        Datainterface din = new Datainterface();
        BussinessParams bParams = new BussinessParams();
        din.setBussinessParams(bParams);
        Param p = null;
        RowParams rp = null;
        rp = new RowParams();
        bParams.addRowParams(rp);
        p = new Param("neid", String.valueOf(neid));
        rp.addParam(p);
        p = new Param("lineID", String.valueOf(lineID));
        rp.addParam(p);
        p = new Param("spanNum", String.valueOf(newSpanNum));
        rp.addParam(p);
        AsnSpanStruct asnSpan = null;
        int len = asnSpanList.size();
        for (int i = 0; i < len; i++) {
            asnSpan = (AsnSpanStruct)asnSpanList.get(i);
            // Sink span numbers come from each entry's position in the list, converted by
            // getNERelID for direction 0, not from the entry's own spanID.
            int spanID = TEMarineLinePubFun.getNERelID((i + 1), newSpanNum, 0);
            rp = new RowParams();
            bParams.addRowParams(rp);
            p = new Param("neid", String.valueOf(neid));
            rp.addParam(p);
            p = new Param("lineID", String.valueOf(lineID));
            rp.addParam(p);
            p = new Param("spanNo", String.valueOf(spanID));
            rp.addParam(p);
            // fiberType is held as bytes and decoded with the platform default charset.
            p = new Param("fiberType", new String(asnSpan.fiberType));
            rp.addParam(p);
            p = new Param("refraction", String.valueOf(asnSpan.refractiveIndex));
            rp.addParam(p);
            p = new Param("fiberLenth", String.valueOf(asnSpan.fiberLenth));
            rp.addParam(p);
            p = new Param("attenuation", String.valueOf(asnSpan.atteCoefficient));
            rp.addParam(p);
        }
        Datainterface allData = null;
        int sfid = 2179383;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e2) {
            normalLogger.error(e2.toString());
        }
        if (null == subFunc) {
            return;
        }
        ModifySpanBean bean = new ModifySpanBean();
        // Unlike the other bean calls, this one passes empty strings for the user ID and sender
        // address.
        allData = bean.performBussinessProcess(neid, subFunc, din, null, "", "");
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        if (0 != err) {
            // A device result of 1 still counts as success here, so the cached sink spans are
            // updated; any other non-zero result blocks the update.
            errCode = getErrorDetial(neid, allData, err);
        }
        if (0 == errCode) {
            updataSpanPO(newSpanNum, asnSpanList, 0);
        }
    }
    
    /**
       update source or sink SpanPO
     */
    private void updataSpanPO(int newSpanNum, AsnSpanStructList asnSpanList, int direction) {
        Set<TELineSpanPO> spanPOSet = null;
        // Picks the span set of the source record for direction 1 and of the sink record
        // otherwise.
        if (1 == direction && null != srcMarineLinePO) {
            spanPOSet = srcMarineLinePO.getSpanList();
        } else if (null != snkMarineLinePO) {
            spanPOSet = snkMarineLinePO.getSpanList();
        }
        // Nothing is reconciled unless both the span list and a span set were obtained.
        if (null != asnSpanList && null != spanPOSet) {
            TEMarineLinePubFun.updateSpanList(newSpanNum, asnSpanList, spanPOSet, direction, errorDetialList);
        }
    }

    private void modifyEqptInfo(AsnModifyMarineLineReq cReq) {
        AsnMarineLineStruct srcLine = cReq.srcLineStr;
        AsnMarineLineStruct snkLine = cReq.snkLineStr;
        if (null == srcLine) {
            return;
        }
        AsnEqptStructList asnEqptList = cReq.eqptStrLst; //处理过的原设备列表；
        AsnEqptStructList asnNewEqptList = cReq.newEqptStrLst; //模型维护后得到的新设备列表，用于查找BU/RU的绑定关系；
        int srcNeID = srcLine.neID.intValue();
        int snkNeID = snkLine.neID.intValue();
        int lineID = srcLine.lineID.intValue();
        int eqptNum = cReq.eqptNum.intValue();
        int newEqptNum = cReq.newEqptNum.intValue();
        // Span IDs of equipment are converted against the new span count, because the span step
        // has already run by this point.
        int spanNum = cReq.newSpanNum.intValue();
        // The step is skipped only when the equipment list is empty and the count is unchanged; a
        // non-empty list is resent even when the count is the same.
        if (asnEqptList.isEmpty() && eqptNum == newEqptNum) {
            return;
        }
        // Both calls share the same list, so the same equipment yields different rows per side
        // only through the direction argument.
        modifyEqptStr(srcNeID, lineID, newEqptNum, spanNum, asnEqptList, 1, asnNewEqptList);
        if (0 != snkNeID) {
            modifyEqptStr(snkNeID, lineID, newEqptNum, spanNum, asnEqptList, 0, asnNewEqptList);
        }
    }
    
    private void modifyEqptStr(int neid, int lineID, int newEqptNum, int spanNum,
                               AsnEqptStructList asnEqptList, int direction, AsnEqptStructList asnNewEqptList) {
        if (0 == neid) {
            return;
        }
        int errCode = 0;
        Datainterface din = new Datainterface();
        BussinessParams bus = new BussinessParams();
        din.setBussinessParams(bus);
        Param prm = null;
        RowParams rp = null;
        rp = new RowParams();
        bus.addRowParams(rp);
        prm = new Param("neid", String.valueOf(neid));
        rp.addParam(prm);
        prm = new Param("lineID", String.valueOf(lineID));
        rp.addParam(prm);
        prm = new Param("eqptNum", String.valueOf(newEqptNum));
        rp.addParam(prm);
        AsnEqptStruct asnEqpt = null;
        // Direction 1 walks the list from the first entry.
        boolean isForward = (1 == direction);
        int len = asnEqptList.size();
        // the sink direction walks the equipment list in reverse order
        for (int i = (isForward ? 0 : len - 1); (isForward ? i < len : i >= 0); i = (isForward ? i +1 : i -1)) {
            asnEqpt = (AsnEqptStruct)asnEqptList.get(i);
            // Equipment ID, span ID and the position along the fiber are converted to the
            // element's own numbering for the given direction by the shared helpers.
            int eqptID = TEMarineLinePubFun.getNERelID(asnEqpt.eqptID.intValue(), newEqptNum, direction);
            int spanID = TEMarineLinePubFun.getNERelID(asnEqpt.eqptSpan.intValue(), spanNum, direction);
            int eqptPos = TEMarineLinePubFun.getEqptRelPos(asnEqpt.eqptPos.intValue(),
                                                          asnEqpt.fiberLenth.intValue(),
                                                          direction);
            rp = new RowParams();
            bus.addRowParams(rp);
            prm = new Param("neid", String.valueOf(neid));
            rp.addParam(prm);
            prm = new Param("lineID", String.valueOf(lineID));
            rp.addParam(prm);
            prm = new Param("eqptId", String.valueOf(eqptID));
            rp.addParam(prm);
            prm = new Param("spanId", String.valueOf(spanID));
            rp.addParam(prm);
            prm = new Param("eqptType", String.valueOf(asnEqpt.eqptType));
            rp.addParam(prm);
            prm = new Param("eqptDistance", String.valueOf(eqptPos));
            rp.addParam(prm);
            prm = new Param("eqptName", new String(asnEqpt.eqptName));
            rp.addParam(prm);
        }
        Datainterface allData = null;
        int sfid = 2179383;
        SubFunc subFunc = null;
        try {
            subFunc = TECreateObjectFactory.getSubFunc(neid, sfid);
        } catch (Exception e3) {
            normalLogger.error(e3.toString());
        }
        if (null == subFunc) {
            return;
        }
        ModifyEqptBean bean = new ModifyEqptBean();
        allData = bean.performBussinessProcess(neid, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
        int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
        // As with the sink spans, a device result of 1 still lets the cached equipment be updated.
        if (0 != err) {
            errCode = getErrorDetial(neid, allData, err);
        }
        if (0 == errCode) {
            updataEqptPO(newEqptNum, asnEqptList, direction, asnNewEqptList);
        }
    }
    
    private void updataEqptPO(int newEqptNum, AsnEqptStructList asnEqptList, int direction,  AsnEqptStructList asnNewEqptList) {
        Set<TELineDevicePO> eqptPOSet = null;
        // Picks the device set of the source record for direction 1 and of the sink record
        // otherwise.
        if (1 == direction && null != srcMarineLinePO) {
            eqptPOSet = srcMarineLinePO.getDeviceList();
        } else if (null != snkMarineLinePO) {
            eqptPOSet = snkMarineLinePO.getDeviceList();
        }
        
        // BU and RU binding records are recomputed from both cached line records and the new
        // equipment list on every call, so with a sink element this runs twice per request.
        List<TEMarineBUPO> buBondList = TEMarineLinePubFun.modifyBUBondLinePO(srcMarineLinePO, snkMarineLinePO, asnNewEqptList);
        if (!buBondList.isEmpty()){
            for (TEMarineBUPO buPO : buBondList) {
                TEDaoOperationResult dbResult = null;
                try {
                    // Each bound record is written on its own; a failure is logged and the loop
                    // goes on with the next one, without adding to errorDetialList.
                    dbResult = TECommonDaoService.update(buPO);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("Marine----Update BU in DataBase fail!", e);
                }
            }
        }
        
        List<TEMarineRUPO> ruBondList = TEMarineLinePubFun.modifyRUBondLinePO(srcMarineLinePO, snkMarineLinePO, asnNewEqptList);
        if (!ruBondList.isEmpty()){            
            for (TEMarineRUPO ruPO : ruBondList) {
                TEDaoOperationResult dbResult = null;
                try {
                    dbResult = TECommonDaoService.update(ruPO);
                } catch (Exception e) {
                    TELogFactory.getNormalLogger().error("Marine----Update RU in DataBase fail!", e);
                }
            }
        }
        // Finally the cached device set of the chosen side is reconciled with the equipment list.
        if (null != asnEqptList && null != eqptPOSet) {
            TEMarineLinePubFun.updateEqptList(newEqptNum, asnEqptList, eqptPOSet, direction, errorDetialList);
        }
    }
    
    private void modifyRemark(int neID, int lineID,
           String remark, String newRemark, int direction) {
        // Element ID 0 stands for a missing sink side, so nothing is sent.
        if (0 == neID) {
            return;
        }
        // The remark is sent only when its text changes; equal strings skip the call for both
        // sides.
        if (!remark.equals(newRemark)) {
            Datainterface din = new Datainterface();
            BussinessParams bus = new BussinessParams();
            din.setBussinessParams(bus);
            RowParams rowParam1 = new RowParams();
            bus.addRowParams(rowParam1);
            Param p = null;
            p = new Param("neid", String.valueOf(neID));
            rowParam1.addParam(p);
            p = new Param("lineID", String.valueOf(lineID));
            rowParam1.addParam(p);
            p = new Param("lineRemark", String.valueOf(newRemark));
            rowParam1.addParam(p);
            Datainterface allData = null;
            int sfid = 2179383;
            SubFunc subFunc = null;
            try {
                subFunc = TECreateObjectFactory.getSubFunc(neID, sfid);
            } catch (Exception e4) {
                normalLogger.error(e4.toString());
            }
            if (null == subFunc) {
                return;
            }
            ModifyRemarkBean bean = new ModifyRemarkBean();
            allData = bean.performBussinessProcess(neID, subFunc, din, null, userID, TopoUtility.ipToString(info.getMsgHead().senderProcIP));
            int err = Integer.parseInt(allData.getErrorMessage().getErrorcode());
            if (0 != err) {
                errorDetialList.add(TEMarineLinePubFun.setErrorDetial(neID + "-" + lineID, err));
            } else {
                // On success the cached record of this side takes the new remark.
                updataLineRemark(newRemark, direction);
            }
        }
    }

    private void updataLineRemark(String newRemark, int direction) {
        if (1 == direction && null != srcMarineLinePO) {
            srcMarineLinePO.setRemark(newRemark);
        } else if (null != snkMarineLinePO) {
            snkMarineLinePO.setRemark(newRemark);
        }
    }

    /**
       收集网元操作的错误详情，返回错误码（1 视为成功，其他为 2）
     */
    private int getErrorDetial(int neid, Datainterface allData, int err) {
        int errCode = 0;
        if (1 == err) {
            errCode = 0;
        } else {
            errCode = 2;
        }
        // The details from setOPErrorCode are appended to errorDetialList even when err is 1 and
        // the step counts as success.
        List<TEMarineLineError> errorDetailList = TEMarineLinePubFun.setOPErrorCode(neid, allData, err, true);
        errorDetialList.addAll(errorDetailList);
        return errCode;
    }

}
