/*
 * Keeps a per-NE, per-slot store of Ethernet service OAM records (maintenance points, domains and
 * associations) in line with device command results, and sends create and delete reports for
 * maintenance points. Each public handler takes the request (inputData) and the device reply
 * (outputData), reads the slot from the first input row, loads that slot's container through
 * TEEthServiceOAMUtil, edits its MP, MD or MA set, and writes the whole container back. Query
 * handlers rebuild sets wholesale and create a container when none exists. Add, delete and set
 * handlers act only after the util's success check or delete-success list, and return without
 * saving when no container is stored.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.oam;

import com.huawei.network.qasn.m_q_ipoam.QAsnMPCreateRpt;
import com.huawei.network.qasn.m_q_ipoam.QAsnMPDeleteRpt;
import com.huawei.network.qasn.m_q_ipoam.QFAsnMPInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEthOAMMPContainer;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherOAMMAMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherOAMMDMOPO;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherOAMMPMOPO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;

/**
 * 
 *业务：以太服务OAM
 *
 */

public final class TEEthServiceOAMDBHandler{
    private static final Logger E2ELOGGER = TELogFactory.getE2ELogger();
    /**
     * Defaults that addOAMMPTODBAndNotice writes into a newly added MP whose MD index is non-zero;
     * the period is widened to long when stored.
     */
    private static final int DEFAULT_AISLEVEL = 7;
    private static final int DEFAULT_AISPERIOD = 60000;
    private static final int DEFAULT_AISSTATUS = 0;
    private static final String DEFAULT_CCMAC = "01-80-c2-00-00-30";
    
    /**
     * Only static handlers are offered, so the class is never instantiated.
     */
    private TEEthServiceOAMDBHandler(){
        
    }

    /**
     * Rebuilds the slot's MP set from a query reply: every error-free reply row becomes an MP
     * record, then the records are added either to a new container or to the existing one after
     * cleanContainer(…, 1) has run on it, and the container is saved.
     */
    public static void saveEthServiceOAMMPToDB(int neID, Datainterface inputData, Datainterface outputData) {
        List<TEEtherOAMMPMOPO> ethOAMMPist = constructEthServiceOAMMP(neID, outputData);
        // Parsed before the null check so the slot can appear in the log message below.
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        // Null only when the reply has no business params; an empty list, for example when every
        // row carries errors, still goes on to clear and save the container.
        if(null == ethOAMMPist) {
            String tipStr = "The ethOAMMPist is empty! ";
            tipStr = tipStr + String.format("[neID:%d, slotID:%d]", neID, slotID);
            E2ELOGGER.info(tipStr);
            return;
        }
        // A null container means nothing is stored yet for this NE and slot, so a fresh one is
        // created and saved.
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            oamContainer = new TEEthOAMMPContainer();
        } else {
            TEEthServiceOAMUtil.cleanContainer(oamContainer, 1);
        }
        oamContainer.getOAMMPList().addAll(ethOAMMPist);
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
    }

    /**
     * After a successful "AddEthOAMMP" reply, builds the MP from the first input row rather than
     * from the reply, adds it to the stored container, saves, and then sends a one-entry create
     * report built from the same row.
     */
    public static void addOAMMPTODBAndNotice (int neID,  Datainterface inputData, Datainterface outputData) {
        if(!TEEthServiceOAMUtil.checkOutputSuccess(neID, inputData, outputData, "AddEthOAMMP")) {
            return;
        }
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        TEEtherOAMMPMOPO mpMOPO = getEthServiceOAMMPMOPO(inputData.getBussinessParams().getRowParams(0));
        // The MD-index test also passes for -1, which getEthServiceOAMMPMOPO stores when mdid is
        // absent or empty, so such an MP gets the AIS and CC defaults too; only index 0 keeps the
        // row's own values.
        if (null != mpMOPO && 0 != mpMOPO.getMDIndex()) {
            mpMOPO.setAisLevel(DEFAULT_AISLEVEL);
            mpMOPO.setAisPeriod((long) DEFAULT_AISPERIOD);
            mpMOPO.setAisStatus(DEFAULT_AISSTATUS);
            mpMOPO.setCCDMac(DEFAULT_CCMAC);
        }
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        // With no stored container neither the save nor the create report happens.
        if(null == oamContainer) {
            return;
        }
        oamContainer.getOAMMPList().add(mpMOPO);
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
        //send rpt 
        QFAsnMPInfo mpInfo = convertRowParams2AsnMP(neID, slotID, inputData.getBussinessParams().getRowParams(0));
        QAsnMPCreateRpt rpt = new QAsnMPCreateRpt();
        rpt.mpInfoList.add(mpInfo);
        TEE2EOAMNoticeMgr.sendMPCreateRpt(rpt);
    }
    
    public static void deleteOAMMPFromDBAndNotice(int neID,  Datainterface inputData, Datainterface outputData) {
        
        // The mpid values the device confirmed as deleted; an empty list means nothing to remove
        // and no report.
        List<String> deleteSuccessID = TEEthServiceOAMUtil.getDeleteSuccessID("mpid", inputData, outputData);
        if(deleteSuccessID.isEmpty()) {
            return;
        }
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            return;
        }
        Set<TEEtherOAMMPMOPO> mpList = oamContainer.getOAMMPList();
        Iterator<TEEtherOAMMPMOPO> mpIterator = mpList.iterator();
        TEEtherOAMMPMOPO mpMOPO = null;
        QAsnMPDeleteRpt rpt = new QAsnMPDeleteRpt();
        while(mpIterator.hasNext()) {
            mpMOPO = mpIterator.next();
            // Stored IDs are in DB form, so each one is turned back into NE form before it is
            // compared with the confirmed input strings.
            if(deleteSuccessID.contains(TEEthServiceOAMUtil.convertMpIDDB2Ne(mpMOPO.getMPID()))) {
                // The report entry is taken from the stored record before it is removed.
                rpt.mpInfoList.add(convertOAMMPMO2Asn(neID, slotID, mpMOPO));
                // Removal goes through the iterator because removing from the set while iterating
                // over it would throw ConcurrentModificationException.
                mpIterator.remove();
            }
        }
        // The container is saved and the report sent even when no stored MP matched; the report's
        // list is then empty.
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
        TEE2EOAMNoticeMgr.sendMPDeleteRpt(rpt);
    }
    
    /**
     * After a successful "SetEthOAMMPCCStatus" reply, reads slot, mpid and ccstatus from the first
     * input row, finds the stored MP by its ID converted to DB form, and saves only when that MP
     * exists.
     */
    public static void setEthServiceOAMMPCCStatusToDB(int neID, Datainterface inputData, Datainterface outputData) {
        
        if(!TEEthServiceOAMUtil.checkOutputSuccess(neID, inputData, outputData, "SetEthOAMMPCCStatus")) {
            return;
        }
        
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        String mpID = inputData.getBussinessParams().getRowParams(0).getParam("mpid").getValue();
        int cCStatus = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("ccstatus").getValue());
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            return;
        }
        TEEtherOAMMPMOPO mpMOPO = TEEthServiceOAMUtil.getEtherOAMMP(oamContainer, TEEthServiceOAMUtil.convertMpIDNe2DB(mpID));
        if(mpMOPO != null) {
            // The status is narrowed to short, matching how getEthServiceOAMMPMOPO stores it.
            mpMOPO.setCCStatus((short)cCStatus);
            TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);  
        }
    } 
    
    /**
     * After a successful "SetEthOAMMPParams" reply, collects each input row's modified params
     * grouped by mpid, drops those the reply reports as failed for that MP, then applies the
     * recognised names to the stored MPs and saves once.
     */
    public static void setEthServiceOAMMPParamsToDB(int neID, Datainterface inputData, Datainterface outputData) {
        if(!TEEthServiceOAMUtil.checkOutputSuccess(neID, inputData, outputData, "SetEthOAMMPParams")) {
            return;
        }
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        // When the reply carries no business params the whole update, including the save, is
        // skipped.
        if(null != outputData.getBussinessParams()) {
            // Maps an NE-form mpid to the names of params that failed for it.
            Map<String, List<String>> errorMPIDToOBJMap = TEEthServiceOAMUtil.getModifyOAMMPErrorParamNames(outputData);
            Map<String, List<Param>> mpIDToObjMap = new HashMap<String, List<Param>>();
            BussinessParams inBusinessparams = inputData.getBussinessParams();
            int rowlen = inBusinessparams.getRowParamsCount();
            for(int row = 0; row < rowlen; row++) {
                RowParams rowParams = inBusinessparams.getRowParams(row);
                String mpID = rowParams.getParam("mpid").getValue();
                // Rows sharing an mpid are merged into one list, so later rows add to it rather
                // than replacing it.
                List<Param> list  = mpIDToObjMap.get(mpID);
                if(list == null) {
                    list = new ArrayList<Param>();
                    mpIDToObjMap.put(mpID, list);
                }
                List<String> errorlist = errorMPIDToOBJMap.get(mpID);
                int size = rowParams.getParamCount();
                for(int i = 0; i < size; i++) {
                    Param rowParam = rowParams.getParam(i);
                    // Only params flagged as modified count; for example a modified "ccperiod" is
                    // dropped when the error list for its mpid holds "ccperiod", and kept when
                    // that mpid has no error list.
                    if(rowParam.getModifyFlag()) {
                        if(errorlist == null || !errorlist.contains(rowParam.getName())) {
                            list.add(rowParam);
                        }
                    }
                }
            }
            TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
            if(null == oamContainer) {
                return;
            }
            TEEtherOAMMPMOPO mpMOPO = null;
            Iterator<Map.Entry<String, List<Param>>> iter = mpIDToObjMap.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, List<Param>> entry = iter.next();
                // Keys are NE-form IDs, converted to DB form for lookup; MPs not in the container
                // are skipped.
                mpMOPO = TEEthServiceOAMUtil.getEtherOAMMP(oamContainer, TEEthServiceOAMUtil.convertMpIDNe2DB(entry.getKey()));
                if(null == mpMOPO) {
                    continue;
                }
                for(Param param : entry.getValue()) {
                    String name = param.getName();
                    String value = param.getValue();
                    // Each name is tested on its own and names not listed here are ignored; values
                    // are parsed as int except aisPeriod (long) and ccMac (kept as text), so a
                    // non-numeric value throws NumberFormatException before anything is saved.
                    if("lbtesttime".equals(name)) {
                        mpMOPO.setLBTime(Integer.parseInt(value));
                    }
                    if("lttesttime".equals(name)) {
                        mpMOPO.setLTTime(Integer.parseInt(value));
                    }
                    if("ccperiod".equals(name)) {
                        mpMOPO.setCCTime(Integer.parseInt(value));
                    }
                    if("aisStatus".equals(name)) {
                        mpMOPO.setAisStatus(Integer.parseInt(value));
                    }
                    if("clientLevel".equals(name)) {
                        mpMOPO.setAisLevel(Integer.parseInt(value));
                    }
                    if("aisPeriod".equals(name)) {
                        mpMOPO.setAisPeriod(Long.valueOf(value));
                    }
                    if("ccMac".equals(name)) {
                        mpMOPO.setCCDMac(value);
                    }
                }
            }
            // Saved once after all MPs are updated, even when no stored MP matched.
            TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
        }
    }
    
    /**
     * After a successful "AddEthOAMMD" reply, builds the MD from the first input row and adds it
     * to the stored container; a missing container is logged and nothing is saved.
     */
    public static void addEthServciceOAMMDTODB(int neID,  Datainterface inputData, Datainterface outputData) {
        if(!TEEthServiceOAMUtil.checkOutputSuccess(neID, inputData, outputData, "AddEthOAMMD")) {
            return;
        }
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        TEEtherOAMMDMOPO mdMOPO = getEthServiceOAMMDMOPO(inputData.getBussinessParams().getRowParams(0));
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            String tipStr = "The container is null! ";
            tipStr = tipStr + String.format("[neID:%d, slotID:%d]", neID, slotID);
            E2ELOGGER.info(tipStr);
            return;
        }
        oamContainer.getOAMMDList().add(mdMOPO);
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
    }
    
    public static void deleteEthServiceOAMMDFromDB(int neID,  Datainterface inputData, Datainterface outputData) {
        // Confirmed mdid values; when empty, nothing is loaded or saved.
        List<String> deleteSuccessID = TEEthServiceOAMUtil.getDeleteSuccessID("mdid", inputData, outputData);
        if(deleteSuccessID.isEmpty()) {
            return;
        }
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            return;
        }
        Set<TEEtherOAMMDMOPO> mdList = oamContainer.getOAMMDList();
        Iterator<TEEtherOAMMDMOPO> mdIterator = mdList.iterator();
        TEEtherOAMMDMOPO mdMOPO = null;
        // Indexes are compared as text, so MD index 5 matches the confirmed string "5".
        while(mdIterator.hasNext()) {
            mdMOPO = mdIterator.next();
            if(deleteSuccessID.contains(String.valueOf(mdMOPO.getMDIndex()))) {
                mdIterator.remove();
            }
        }
        // Every MA whose MD index was deleted is removed too, so no MA remains under a removed
        // domain.
        Set<TEEtherOAMMAMOPO> maList = oamContainer.getOAMMAList();
        Iterator<TEEtherOAMMAMOPO> maIterator = maList.iterator();
        TEEtherOAMMAMOPO maMOPO = null;
        while(maIterator.hasNext()) {
            maMOPO = maIterator.next();
            if(deleteSuccessID.contains(String.valueOf(maMOPO.getMDIndex()))) {
                maIterator.remove();
            }
        }
        
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
    }
    
    /**
     * After a successful "AddEthOAMMA" reply, builds the MA from the first input row and adds it
     * to the stored container; nothing is saved when no container exists.
     */
    public static void addEthServciceOAMMATODB(int neID,  Datainterface inputData, Datainterface outputData) {
        if(!TEEthServiceOAMUtil.checkOutputSuccess(neID, inputData, outputData, "AddEthOAMMA")) {
            return;
        }
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        TEEtherOAMMAMOPO maMOPO = getEthServiceOAMMAMOPO(inputData.getBussinessParams().getRowParams(0));
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            return;
        }
        oamContainer.getOAMMAList().add(maMOPO);
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
    }
    
    /**
     * MA indexes are matched together with the MD, so removal needs both the first input row's
     * mdid and an MA index in the confirmed list.
     */
    public static void deleteEthServiceOAMMAFromDB(int neID,  Datainterface inputData, Datainterface outputData) {
        List<String> deleteSuccessID = TEEthServiceOAMUtil.getDeleteSuccessID("maid", inputData, outputData);
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        if(deleteSuccessID.isEmpty()) {
            return;
        }
        String mDID = inputData.getBussinessParams().getRowParams(0).getParam("mdid").getValue();
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            return;
        }
        Set<TEEtherOAMMAMOPO> mpList = oamContainer.getOAMMAList();
        Iterator<TEEtherOAMMAMOPO> mpIterator = mpList.iterator();
        TEEtherOAMMAMOPO maMOPO = null;
        while(mpIterator.hasNext()) {
            maMOPO = mpIterator.next();
            // Example: mdid "2" with confirmed ["1","3"] removes MAs (2,1) and (2,3) but keeps
            // (4,1).
            if(mDID.equals(String.valueOf(maMOPO.getMDIndex())) && deleteSuccessID.contains(String.valueOf(maMOPO.getMAIndex()))) {
                mpIterator.remove();
            }
        }
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
    }
    
    /** 解析以太PTN的以太服务OAM查询结果  */
    public static void saveEthServiceOAMMDMAToDB(int neID,  Datainterface inputData, Datainterface outputData) {
        // Rebuilds the MD and MA sets from a query reply; a reply without business params is
        // logged as an error and nothing changes.
        BussinessParams bussiness = outputData.getBussinessParams();
        if(null == bussiness) {
            String tipStr = "The bussiness is null! ";
            E2ELOGGER.error(tipStr);
            return;
        }
        
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        List<TEEtherOAMMDMOPO> oamMDList = new ArrayList<TEEtherOAMMDMOPO>();
        List<TEEtherOAMMAMOPO> oamMAList = new ArrayList<TEEtherOAMMAMOPO>();
        
        RowParams rowparams = null;
        TEEtherOAMMDMOPO oamMDMOPO = null;
        int len = bussiness.getRowParamsCount();
        for(int i = 0 ; i < len; i++) {
            rowparams = bussiness.getRowParams(i);
            oamMDMOPO = getEthServiceOAMMDMOPO(rowparams);
            // MAs are taken only from rows that produced an MD, i.e. rows without errors, and are
            // parsed from that row's maList options.
            if(null != oamMDMOPO) {
                oamMDList.add(oamMDMOPO);
                oamMAList.addAll(getEthServiceOAMMAMOPOList(rowparams));
            }
        }
        TEEthOAMMPContainer oamContainer = TEEthServiceOAMUtil.getContainer(neID, slotID);
        if(null == oamContainer) {
            oamContainer = new TEEthOAMMPContainer();
        } else {
            // An existing container is passed through cleanContainer with 2 and then 3 before the
            // new MD and MA records are added; a new container starts empty.
            TEEthServiceOAMUtil.cleanContainer(oamContainer, 2);
            TEEthServiceOAMUtil.cleanContainer(oamContainer, 3);
        }
        oamContainer.getOAMMDList().addAll(oamMDList);
        oamContainer.getOAMMAList().addAll(oamMAList);
        TEEthServiceOAMUtil.saveContainerToDB(neID, slotID, oamContainer);
    }
    
    /**
     * Returns null for a row with errors; otherwise mdid, mdNameType and mdName must be present
     * and numeric where parsed, while the level is optional.
     */
    public static TEEtherOAMMDMOPO getEthServiceOAMMDMOPO(RowParams row) {
        TEEtherOAMMDMOPO oamMDMOPO = null;
        if(row.getRowErrorsCount() == 0) {
                oamMDMOPO = new TEEtherOAMMDMOPO();
                int mDIndex = Integer.parseInt(row.getParam("mdid").getValue());
                int mDType = Integer.parseInt(row.getParam("mdNameType").getValue());
                String mDName = row.getParam("mdName").getValue();
                oamMDMOPO.setMDIndex(mDIndex);
                Param levelParams = row.getParam("mdLevel");
                // The level is read from "mdLevel" and, failing that, from "level"; with neither
                // present the MD's level is left unset.
                if(null == levelParams) { 
                    levelParams = row.getParam("level");
                }
                if(null != levelParams) {
                    oamMDMOPO.setMDLevel(Integer.parseInt(levelParams.getValue()));
                }
                oamMDMOPO.setMDType(mDType);
                oamMDMOPO.setMDName(mDName);
            }
        return oamMDMOPO;
    }

    /**
     * Returns null for a row with errors; otherwise builds one MA from the row's mdid, maid and
     * maName params.
     */
    public static TEEtherOAMMAMOPO getEthServiceOAMMAMOPO(RowParams rowparam){
        TEEtherOAMMAMOPO oamMAMOPO = null;
        if(rowparam.getRowErrorsCount() == 0) {
            oamMAMOPO = new TEEtherOAMMAMOPO();
            int mDID = Integer.parseInt(rowparam.getParam("mdid").getValue());
            int mAID = Integer.parseInt(rowparam.getParam("maid").getValue());
            String mAName = rowparam.getParam("maName").getValue();
            oamMAMOPO.setMDIndex(mDID);
            oamMAMOPO.setMAIndex(mAID);
            oamMAMOPO.setMAName(mAName);
        }
        return oamMAMOPO;
    }
    
    /**
     * Returns every MA listed in the row's maList options, all under the row's mdid; the list is
     * empty, never null, for a row with errors or no usable options.
     */
    public static List<TEEtherOAMMAMOPO> getEthServiceOAMMAMOPOList(RowParams row) {
        List<TEEtherOAMMAMOPO> oamMAMOPOList = new ArrayList<TEEtherOAMMAMOPO>();
        if(row.getRowErrorsCount() == 0) {
            int mDIndex = Integer.parseInt(row.getParam("mdid").getValue());
            Param malist = row.getParam("maList");
            TEEtherOAMMAMOPO oamMAMOPO = null;
            String maStr = "";
            int len = 0;
            int index = 0;
            len = malist.getOptionCount();
            for(int i = 0; i < len; i++) {
                maStr = malist.getOption(i).getValue();
                // Null or empty option values are skipped rather than parsed.
                if(null != maStr && !maStr.equals("")) {
                    oamMAMOPO = new TEEtherOAMMAMOPO();
                    oamMAMOPO.setMDIndex(mDIndex);
                    // option value is "<maIndex>,<maName>"
                    index = maStr.indexOf(',');
                    // Splitting at the first comma keeps later commas in the name: "3,a,b" gives
                    // index 3 and name "a,b".
                    oamMAMOPO.setMAIndex(Integer.parseInt(maStr.substring(0, index)));                  
                    oamMAMOPO.setMAName(maStr.substring(index + 1));
                    oamMAMOPOList.add(oamMAMOPO);
                }
            }
        }
        return oamMAMOPOList;
    }
    
    /**
     * Returns null only when the reply has no business params; otherwise a list, possibly empty,
     * holding one MP per error-free row.
     */
    public static List<TEEtherOAMMPMOPO> constructEthServiceOAMMP(int neID, Datainterface outputData) {
        List<TEEtherOAMMPMOPO> ethoamList = null;
        BussinessParams bussiness = outputData.getBussinessParams();
        if(null == bussiness) {
            String tipStr = "The bussiness is null! ";
            E2ELOGGER.error(tipStr);
            return ethoamList;
        }
        ethoamList = new ArrayList<TEEtherOAMMPMOPO>();
        RowParams rowparams = null;
        TEEtherOAMMPMOPO oamMOPO = null;
        int len = bussiness.getRowParamsCount();
        for(int i = 0 ; i < len; i++) {
            rowparams = bussiness.getRowParams(i);
            oamMOPO = getEthServiceOAMMPMOPO(rowparams);
            if(null != oamMOPO) {
                ethoamList.add(oamMOPO);
            }
        }
        return ethoamList;
    }
    
    /**
     * Returns null for a row with errors; the eight params read unconditionally below must be
     * present and numeric where parsed, while optional numeric fields fall back to -1 when absent
     * or empty.
     */
    public static TEEtherOAMMPMOPO getEthServiceOAMMPMOPO(RowParams row) {
        TEEtherOAMMPMOPO oammopo = null;
        if(row.getRowErrorsCount() == 0) {
            int servicetype             = Integer.parseInt(row.getParam("servicetype").getValue());
            int serviceid               = Integer.parseInt(row.getParam("serviceid").getValue());
            int portid                  = Integer.parseInt(row.getParam("port").getValue());
            // Port type is derived from the port ID as the NE sent it, before conversion for
            // storage below.
            int porttype                = TEEthServiceOAMUtil.getPortType(portid);
            int vlanid                  = Integer.parseInt(row.getParam("vlanid").getValue());
            int mptype                  = Integer.parseInt(row.getParam("type").getValue());
            int mplevel                 = Integer.parseInt(row.getParam("level").getValue());
            int mpdir                   = Integer.parseInt(row.getParam("direction").getValue());
            String mpid                 = row.getParam("mpid").getValue();
            int ccstatus                = -1;
            if(isValid(row.getParam("ccstatus"))) {
                ccstatus                = Integer.parseInt(row.getParam("ccstatus").getValue());
            }
            int lbtime                  = -1;
            if(isValid(row.getParam("lbtesttime"))) {
                lbtime                  = Integer.parseInt(row.getParam("lbtesttime").getValue());
            }
            int lttime                  = -1;
            if(isValid(row.getParam("lttesttime"))) {
                lttime                  = Integer.parseInt(row.getParam("lttesttime").getValue());
            }
            int cctime                  = -1;
            if(isValid(row.getParam("ccperiod"))) {
                cctime                  = Integer.parseInt(row.getParam("ccperiod").getValue());
            }
            
            oammopo = new TEEtherOAMMPMOPO();
            
            oammopo.setServiceID(serviceid);
            oammopo.setServiceType(servicetype);
            oammopo.setPortID(TEEthServiceOAMUtil.convertPortIDNE2E2E(portid));
            oammopo.setPortType(porttype);
            oammopo.setVlanID(vlanid);
            oammopo.setMPType(mptype);
            oammopo.setMPLevel((short)mplevel);
            // Every '-' is stripped before the ID is converted to DB form, so "a-b" and "ab" give
            // the same stored ID.
            oammopo.setMPID(TEEthServiceOAMUtil.convertMpIDNe2DB(mpid.replaceAll("-", "")));
            oammopo.setMPDir(mpdir);
            // The -1 fallback is kept as short -1.
            oammopo.setCCStatus((short)ccstatus);
            oammopo.setLBTime(lbtime);
            oammopo.setLTTime(lttime);
            oammopo.setCCTime(cctime);
            // MD and MA indexes default to -1; because -1 is non-zero, addOAMMPTODBAndNotice still
            // applies its AIS and CC defaults to such an MP.
            if(isValid(row.getParam("mdid"))) {
                oammopo.setMDIndex(Integer.parseInt(row.getParam("mdid").getValue()));
            } else {
                oammopo.setMDIndex(-1);
            }
            if(isValid(row.getParam("maid"))) {
                oammopo.setMAIndex(Integer.parseInt(row.getParam("maid").getValue()));
            } else {
                oammopo.setMAIndex(-1);
            }
            if(isValid(row.getParam("aisStatus"))) {
                oammopo.setAisStatus(Integer.parseInt(row.getParam("aisStatus").getValue()));
            } else {
                oammopo.setAisStatus(-1);
            }
            if(isValid(row.getParam("aisPeriod"))) {
                oammopo.setAisPeriod(Long.parseLong(row.getParam("aisPeriod").getValue()));
            } else {
                oammopo.setAisPeriod(-1L);
            }
            
            if(isValid(row.getParam("clientLevel"))) {
                oammopo.setAisLevel(Integer.parseInt(row.getParam("clientLevel").getValue()));
            } else {
                oammopo.setAisLevel(-1);
            }
            // Unlike the other optional fields, ccMac gets no fallback and is left unset when
            // absent.
            if(isValid(row.getParam("ccMac"))) {
                oammopo.setCCDMac(row.getParam("ccMac").getValue());
            }
        }
        return oammopo;
    }

    /**
     * Builds a create-report entry from a request row, or null for a row with errors; numeric
     * params go through convertParam2BigInt and intValue, and the pair ID and capability flags are
     * fixed.
     */
    public static QFAsnMPInfo convertRowParams2AsnMP(int neid, int slotid, RowParams row) {
        QFAsnMPInfo asnMpInfo = null;
        if (row.getRowErrorsCount() == 0) {
            asnMpInfo = new QFAsnMPInfo();

            asnMpInfo.pairID = 0;

            asnMpInfo.neID = neid;
            asnMpInfo.slotID = slotid;
            asnMpInfo.serviceID = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("serviceid")).intValue();
            asnMpInfo.servicetype = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("servicetype")).intValue();
            asnMpInfo.portID = TEEthServiceOAMUtil.convertPortIDNE2E2E(TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("port")).intValue());
            // Here the port type is taken from the already converted port ID.
            asnMpInfo.portType = TEEthServiceOAMUtil.getPortType(asnMpInfo.portID);
            asnMpInfo.vlanID = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("vlanid")).intValue();
            asnMpInfo.mptype = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("type")).intValue();
            asnMpInfo.mplevel = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("level")).intValue();
            asnMpInfo.mpdir = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("direction")).intValue();

            asnMpInfo.issuportLT = 1;
            asnMpInfo.issuportPFMtest = 1;
            asnMpInfo.issuportPing = 1;
            asnMpInfo.issuportTboard = 0;

            // The MP ID is converted from the NE-form string; the sink MP ID is always the DB-form
            // "0,0,0" converted.
            asnMpInfo.mpID = TEEthServiceOAMUtil.convertMpIDNe2E2E(row.getParam("mpid").getValue());
            asnMpInfo.snkmpID = TEEthServiceOAMUtil.convertMpIDDB2E2E("0,0,0");

            // Absent or empty CC, LB and LT values leave those fields at whatever QFAsnMPInfo
            // starts with.
            if(isValid(row.getParam("ccstatus"))) {
                asnMpInfo.ccStatus = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("ccstatus")).intValue();
            }

            if(isValid(row.getParam("lbtesttime"))) {
                asnMpInfo.lbTime = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("lbtesttime")).intValue();
            }
            if(isValid(row.getParam("lttesttime"))) {
                asnMpInfo.ltTime = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("lttesttime")).intValue();
            }
            if(isValid(row.getParam("ccperiod"))) {
                asnMpInfo.ccTime = TEEthServiceOAMUtil.convertParam2BigInt(row.getParam("ccperiod")).intValue();
            }
        }

        return asnMpInfo;
    }

    /**
     * Builds a delete-report entry from a stored record with the same fixed pair ID and capability
     * flags as convertRowParams2AsnMP; stored -1 fallbacks pass through unchanged.
     */
    private static QFAsnMPInfo convertOAMMPMO2Asn(int neid, int slotid, TEEtherOAMMPMOPO mpMOPO) {
        QFAsnMPInfo asnMpInfo = new QFAsnMPInfo();

        asnMpInfo.pairID = 0;

        asnMpInfo.neID = neid;
        asnMpInfo.slotID = slotid;
        asnMpInfo.serviceID = mpMOPO.getServiceID();
        asnMpInfo.servicetype = mpMOPO.getServiceType();
        asnMpInfo.portID = (int)mpMOPO.getPortID();
        asnMpInfo.portType = mpMOPO.getPortType();
        asnMpInfo.vlanID = mpMOPO.getVlanID();
        asnMpInfo.mptype = mpMOPO.getMPType();
        asnMpInfo.mplevel = mpMOPO.getMPLevel();
        asnMpInfo.mpdir = mpMOPO.getMPDir();

        // The stored ID is already in DB form, so it uses the DB-to-E2E conversion.
        asnMpInfo.mpID = TEEthServiceOAMUtil.convertMpIDDB2E2E(mpMOPO.getMPID());
        asnMpInfo.snkmpID = TEEthServiceOAMUtil.convertMpIDDB2E2E("0,0,0");
        asnMpInfo.ccStatus = (int)mpMOPO.getCCStatus();
        asnMpInfo.lbTime = mpMOPO.getLBTime();
        asnMpInfo.ltTime = mpMOPO.getLTTime();
        asnMpInfo.ccTime = mpMOPO.getCCTime();
        asnMpInfo.issuportLT = 1;
        asnMpInfo.issuportPFMtest = 1;
        asnMpInfo.issuportPing = 1;
        asnMpInfo.issuportTboard = 0;

        return asnMpInfo;
    }

    /**
     * True only for a param that exists and has a non-null, non-empty value, so a param set to ""
     * is handled as if absent.
     */
    private static boolean isValid(Param param) {
        return (param != null) && ((param.getValue() != null) && (!"".equals(param.getValue())));
    }
}
