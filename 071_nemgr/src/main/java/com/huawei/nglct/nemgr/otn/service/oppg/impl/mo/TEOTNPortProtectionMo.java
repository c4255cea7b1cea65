/*
 * Stores port protection groups and their SD/SF switch conditions through the VMF DAO layer. On
 * write, getSDSFFromOPPG flattens each group's spec arrays into one condition row per event id. On
 * read, fillsdsfToOPPG rebuilds those arrays from the rows. Adding and deleting write groups and
 * conditions in two separate transactions, groups first. The list-replace method deletes the old
 * set and creates the new set in one transaction. The NE-level replace methods first read the
 * current groups with getAll and copy their name and description onto the incoming ones.
 */
package com.huawei.nglct.nemgr.otn.service.oppg.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEAttrsSpec;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TESDSFCondition;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEWDMPortProtectionGroup;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEOTNPortProtectionMo {
    /**
     * Lazily created by getInstance; the constructor is private, so getInstance is the only source
     * of an instance.
     */
    private static TEOTNPortProtectionMo instance;
    
    /**
     * getSDSFFromOPPG writes these four values into condition rows, and fillsdsfToOPPG packs them
     * as (type << 1) | flag. That packing gives four distinct slots only while each value is 0 or
     * 1.
     */
    public static Integer TYPE_SD = 0;
    
    public static Integer TYPE_SF = 1;
    
    public static Integer STATUS_ENABLE = 0; 
    
    public static Integer STATUS_DISABLE = 1;
    
    private TEOTNPortProtectionMo() {
    }
    
    // Singleton pattern.
    public static synchronized TEOTNPortProtectionMo getInstance() {
        if (null == instance) {
            instance = new TEOTNPortProtectionMo();
        }
        return instance;
    }
    
    private final Logger logger = LoggerFactory.getLogger(TEOTNPortProtectionMo.class);
    
    /**
     * An empty list returns success with no database access. The condition write runs only if the
     * group write succeeded. Because the two use separate contexts, a failure in the second
     * returns its error after the group rows have already been committed.
     */
    public Result<Object> addOppgList(List<TEWDMPortProtectionGroup> oppgList) {
        if (oppgList.isEmpty()) {
            return Result.SUCESS();
        }
        
        Result<Object> result = addOppgListToDB(oppgList);

        if (result.isSucess()) {
            result = addOppgConditionListToDB(getSDSFFromOPPG(oppgList));
        }
        
        return result;
    }

    /**
     * Copies the non-empty pg names of the old data onto the new entries that have the same identify key.
     * @param oldData data whose pg names are kept
     * @param newData data that receives the pg names
     */
    public void replacePgNames(List<TEWDMPortProtectionGroup> oldData, List<TEWDMPortProtectionGroup> newData) {
        // If two old entries share a key, the later one's name wins, because put overwrites.
        Map<String, String> pgNames = new HashMap<>();
        for (TEWDMPortProtectionGroup oppg : oldData) {
            String pgName = oppg.getPgName();
            if (pgName == null || "".equals(pgName)) {
                continue;
            }
            String identifyKey = buildOppgIdentifyKey(oppg);
            pgNames.put(identifyKey, pgName);
        }
        
        // Nothing to copy, so the second pass over newData is skipped.
        if (pgNames.isEmpty()) {
            return;
        }
        
        for (TEWDMPortProtectionGroup oppg : newData) {
            String identifyKey = buildOppgIdentifyKey(oppg);
            String pgName = pgNames.get(identifyKey);
            // New entries with no matching old key keep whatever name they already have.
            if (pgName == null) {
                continue;
            }
            oppg.setPgName(pgName);
        }
    }

    /**
     * Joins the PG id, the PG type and the NE, slot, port and board type of the work, protection
     * and control units with "-". For example, PG id 5, type 1 and the work unit at NE 3, slot 2
     * give a key starting "5-1-3-2-". A null field appears as the text "null", so two entries with
     * the same null fields still produce equal keys.
     */
    private String buildOppgIdentifyKey(TEWDMPortProtectionGroup oppg) {
        StringBuilder sb = new StringBuilder();
        sb.append(oppg.getIndexPGID());
        sb.append("-");
        sb.append(oppg.getPgType());
        sb.append("-");
        sb.append(oppg.getWorkUnitNEID());
        sb.append("-");
        sb.append(oppg.getWorkUnitSlotID());
        sb.append("-");
        sb.append(oppg.getWorkUnitPortID());
        sb.append("-");
        sb.append(oppg.getWorkUnitBDType());
        sb.append("-");
        sb.append(oppg.getPctUnitNEID());
        sb.append("-");
        sb.append(oppg.getPctUnitSlotID());
        sb.append("-");
        sb.append(oppg.getPctUnitPortID());
        sb.append("-");
        sb.append(oppg.getPctUnitBDType());
        sb.append("-");
        sb.append(oppg.getCtrlUnitNEID());
        sb.append("-");
        sb.append(oppg.getCtrlUnitSlotID());
        sb.append("-");
        sb.append(oppg.getCtrlUnitPortID());
        sb.append("-");
        sb.append(oppg.getCtrlUnitBDType());
        return sb.toString();
    }


    /**
     * Replaces every group stored for the NE with the given list. The whole stored list becomes
     * the delete set, so stored groups whose PG id is absent from the new list are removed.
     */
    public Result<Object> replaceOppgListToDB(int neid, List<TEWDMPortProtectionGroup> oppgList) {
        Result<List<TEWDMPortProtectionGroup>> res = getInstance().getAll(neid);
        
        if (res.isFailed()) {
            return Result.FAILED();
        }

        // Index the new PGs by PG id.
        Map<Integer, TEWDMPortProtectionGroup> pgMap = new HashMap<>();
        for (TEWDMPortProtectionGroup oppg : oppgList) {
            pgMap.put(oppg.getIndexPGID(), oppg);
        }
        
        List<TEWDMPortProtectionGroup> resultOppgList = res.getResultObj();
        Iterator<TEWDMPortProtectionGroup> it = resultOppgList.iterator();
        while (it.hasNext()) {
            TEWDMPortProtectionGroup oppg = it.next();
            // The stored name and description are copied even when they are null, so they replace
            // any name or description supplied in the new entry.
            if (pgMap.containsKey(oppg.getIndexPGID())) {
                pgMap.get(oppg.getIndexPGID()).setPgName(oppg.getPgName());
                pgMap.get(oppg.getIndexPGID()).setPgDescription(oppg.getPgDescription());
            }
        }
        
        return replaceOppgListToDB(resultOppgList, new ArrayList<>(pgMap.values()));
    }
    
    /**
     * Differs from the method above only in the delete set. Stored groups whose PG id is not in
     * the new list are dropped from it, so those groups stay in the database untouched. New PG ids
     * that are not yet stored are still created.
     */
    public Result<Object> replaceOppgListToDBPartial(int neid, List<TEWDMPortProtectionGroup> oppgList) {
        Result<List<TEWDMPortProtectionGroup>> res = getInstance().getAll(neid);
        
        if (res.isFailed()) {
            return Result.FAILED();
        }

        // Index the new PGs by PG id.
        Map<Integer, TEWDMPortProtectionGroup> pgMap = new HashMap<>();
        for (TEWDMPortProtectionGroup oppg : oppgList) {
            pgMap.put(oppg.getIndexPGID(), oppg);
        }
        
        List<TEWDMPortProtectionGroup> resultOppgList = res.getResultObj();
        Iterator<TEWDMPortProtectionGroup> it = resultOppgList.iterator();
        while (it.hasNext()) {
            TEWDMPortProtectionGroup oppg = it.next();
            // Iterator.remove is used so the stored list can be trimmed while it is being
            // iterated.
            if (!pgMap.containsKey(oppg.getIndexPGID())) {
                it.remove();
                continue;
            }
            
            pgMap.get(oppg.getIndexPGID()).setPgName(oppg.getPgName());
            pgMap.get(oppg.getIndexPGID()).setPgDescription(oppg.getPgDescription());
        }
        
        return replaceOppgListToDB(resultOppgList, new ArrayList<>(pgMap.values()));
    }
    
    /**
     * The conditions to delete are rebuilt from oldList's spec arrays, not read from the database.
     * Rows that are not reflected in those arrays are therefore not deleted. The add step runs
     * only if the delete succeeded.
     */
    public Result<Object> replaceOppgCondToDB(List<TEWDMPortProtectionGroup> oldList, 
        List<TEWDMPortProtectionGroup> oppgList) {
        Result<Object> result = delOppgConListToDB(oldList); 
        if (result.isSucess()) {
            result = addOppgConditionListToDB(getSDSFFromOPPG(oppgList));
        }
        return result;
    }

    /**
     * Deletions of the old groups and their conditions and creations of the new ones are queued on
     * one Context. A single commit then applies all of them, and a VMFException rolls all of them
     * back.
     */
    public Result<Object> replaceOppgListToDB(List<TEWDMPortProtectionGroup> oldList, 
        List<TEWDMPortProtectionGroup> oppgList) {
        // Save to database.
        Context ctx = new Context(true);
        
        if (!oldList.isEmpty()) {
            ctx.addChangeRecord(TEWDMPortProtectionGroup.class).addDelete(oldList);
            ctx.addChangeRecord(TESDSFCondition.class).addDelete(getSDSFFromOPPG(oldList)); 
        }
        
        // An entry with a null work or protection NE id is logged here and not merged with its
        // stored values.
        for (TEWDMPortProtectionGroup oppg : oppgList) {
            if (oppg.getWorkUnitNEID() == null || oppg.getPctUnitNEID() == null) {
                logger.error("wrong oppg:get neid null, pgid:{}", oppg.getIndexPGID());
                continue;
            }
            // Each null field of a new entry is filled from the old entry with the same PG id, so
            // callers can send partial groups without erasing stored attributes. The PG ids are
            // compared with intValue, so both ids must be non-null.
            for (TEWDMPortProtectionGroup oldoppg : oldList) {
                if (oppg.getIndexPGID().intValue() == oldoppg.getIndexPGID().intValue()) {
                    oppg.setApsUnitBDType(oppg.getApsUnitBDType() == null 
                            ? oldoppg.getApsUnitBDType() : oppg.getApsUnitBDType());
                    oppg.setApsUnitNEID(oppg.getApsUnitNEID() == null
                            ? oldoppg.getApsUnitNEID() : oppg.getApsUnitNEID());
                    oppg.setApsUnitPathID(oppg.getApsUnitPathID() == null 
                            ? oldoppg.getApsUnitPathID() : oppg.getApsUnitPathID());
                    oppg.setApsUnitPortID(oppg.getApsUnitPortID() == null 
                            ? oldoppg.getApsUnitPortID() : oppg.getApsUnitPortID());
                    oppg.setApsUnitSlotID(oppg.getApsUnitSlotID() == null 
                            ? oldoppg.getApsUnitSlotID() : oppg.getApsUnitSlotID());
                    oppg.setCtrlUnitDelayTime(oppg.getCtrlUnitDelayTime() == null 
                            ? oldoppg.getCtrlUnitDelayTime() : oppg.getCtrlUnitDelayTime());
                    oppg.setIsMdsPlanning(oppg.getIsMdsPlanning() == null 
                            ? oldoppg.getIsMdsPlanning() : oppg.getIsMdsPlanning());
                    oppg.setIsosnflag(oppg.getIsosnflag() == null ? oldoppg.getIsosnflag() : oppg.getIsosnflag());
                    oppg.setPgName(oppg.getPgName() == null ? oldoppg.getPgName() : oppg.getPgName());
                    oppg.setRestoreMode(oppg.getRestoreMode() == null 
                            ? oldoppg.getRestoreMode() : oppg.getRestoreMode());
                    oppg.setSdFlag(oppg.getSdFlag() == null ? oldoppg.getSdFlag() : oppg.getSdFlag());
                    oppg.setSwitchAttr(oppg.getSwitchAttr() == null 
                            ? oldoppg.getSwitchAttr() : oppg.getSwitchAttr());
                    oppg.setSwitchMode(oppg.getSwitchMode() == null 
                            ? oldoppg.getSwitchMode() : oppg.getSwitchMode());
                    oppg.setWtrTime(oppg.getWtrTime() == null ? oldoppg.getWtrTime() : oppg.getWtrTime());
                    oppg.setSwitchDetectTime(oppg.getSwitchDetectTime() == null 
                            ? oldoppg.getSwitchDetectTime() : oppg.getSwitchDetectTime());
                }
            }
        }
        
        if (!oppgList.isEmpty()) {
            ctx.addChangeRecord(TEWDMPortProtectionGroup.class).addCreate(oppgList);
            ctx.addChangeRecord(TESDSFCondition.class).addCreate(getSDSFFromOPPG(oppgList));        
        }
        
        // With both lists empty nothing was queued, so the method returns before opening the DAO.
        if (oppgList.isEmpty() && oldList.isEmpty()) {
            return Result.SUCESS();
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMPortProtectionGroup.class, true);
            dao.merge(TESDSFCondition.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Replace oppg list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            // endTransaction runs on both the success path and the failure path.
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }
    
    private Result<Object> addOppgListToDB(List<TEWDMPortProtectionGroup> oppgList) {
        // Save to database.
        Context ctx = new Context(true);
        // Creates only the group rows; addOppgList writes their conditions afterwards with
        // addOppgConditionListToDB.
        ctx.addChangeRecord(TEWDMPortProtectionGroup.class).addCreate(oppgList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMPortProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Add oppg list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        
        logger.info("Add oppg list = " + oppgList.toString());
        return Result.SUCESS();
    }
    
    /**
     * Each string in a spec's four arrays becomes one row carrying the group's devID and PG id.
     * For example, enableSdCond {"12","13"} and disableSfCond {"7"} give three rows: event 12 and
     * event 13 as type SD with flag enable, and event 7 as type SF with flag disable.
     * Integer.valueOf throws NumberFormatException on a non-numeric string.
     */
    private List<TESDSFCondition> getSDSFFromOPPG(List<TEWDMPortProtectionGroup> oppgList) {
        List<TESDSFCondition> sdsfList = new ArrayList<TESDSFCondition>();
        for (TEWDMPortProtectionGroup oppg : oppgList) {
            TEAttrsSpec att = oppg.getSpec();
            // A group without a spec contributes no rows.
            if (null == att) {
                continue;
            }
            
            if (null != att.getEnableSdCond()) {
                for (String sdEnable : att.getEnableSdCond()) {
                    TESDSFCondition sdsfEvent = new TESDSFCondition();
                    sdsfEvent.setDevID(oppg.getDevID());
                    sdsfEvent.setIndexPGID(oppg.getIndexPGID());
                    sdsfEvent.setEventID(Integer.valueOf(sdEnable));
                    sdsfEvent.setConditionType(TYPE_SD);
                    sdsfEvent.setFlag(STATUS_ENABLE);
                    sdsfList.add(sdsfEvent);
                }
            }
            
            if (null != att.getDisableSdCond()) {
                for (String sdDiable : att.getDisableSdCond()) {
                    TESDSFCondition sdsfEvent = new TESDSFCondition();
                    sdsfEvent.setDevID(oppg.getDevID());
                    sdsfEvent.setIndexPGID(oppg.getIndexPGID());
                    sdsfEvent.setEventID(Integer.valueOf(sdDiable));
                    sdsfEvent.setConditionType(TYPE_SD);
                    sdsfEvent.setFlag(STATUS_DISABLE);
                    sdsfList.add(sdsfEvent);
                }
            }
            
            if (null != att.getEnableSfCond()) {
                for (String sfEnable : att.getEnableSfCond()) {
                    TESDSFCondition sdsfEvent = new TESDSFCondition();
                    sdsfEvent.setDevID(oppg.getDevID());
                    sdsfEvent.setIndexPGID(oppg.getIndexPGID());
                    sdsfEvent.setEventID(Integer.valueOf(sfEnable));
                    sdsfEvent.setConditionType(TYPE_SF);
                    sdsfEvent.setFlag(STATUS_ENABLE);
                    sdsfList.add(sdsfEvent);
                }
            }
            
            if (null != att.getDisableSfCond()) {
                for (String sfDisable : att.getDisableSfCond()) {
                    TESDSFCondition sdsfEvent = new TESDSFCondition();
                    sdsfEvent.setDevID(oppg.getDevID());
                    sdsfEvent.setIndexPGID(oppg.getIndexPGID());
                    sdsfEvent.setEventID(Integer.valueOf(sfDisable));
                    sdsfEvent.setConditionType(TYPE_SF);
                    sdsfEvent.setFlag(STATUS_DISABLE);
                    sdsfList.add(sdsfEvent);
                }
                
            }
        }
        return sdsfList;
    }
    
    /**
     * An empty list is still sent through merge and commit.
     */
    private Result<Object> addOppgConditionListToDB(List<TESDSFCondition> contitionList) {
        // Save to database.
        Context ctx = new Context(true);
        ctx.addChangeRecord(TESDSFCondition.class).addCreate(contitionList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TESDSFCondition.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Add switch condition list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        
        logger.info("Add condition list = " + contitionList.toString());
        return Result.SUCESS();
    }

    /**
     * An empty list returns success without database access. Condition rows are removed only after
     * the group rows were deleted successfully, each in its own transaction.
     */
    public Result<Object> delOppgList(List<TEWDMPortProtectionGroup> oppgList) {
        if (oppgList.isEmpty()) {
            return Result.SUCESS();
        }
        
        Result<Object> result = delOppgListToDB(oppgList);
        if (result.isSucess()) {
            result = delOppgConListToDB(oppgList);
        }
        
        return result;
    }

    private Result<Object> delOppgConListToDB(List<TEWDMPortProtectionGroup> oppgList) {
        // Save to database.
        Context ctx = new Context(true);
        // The rows to delete are derived from the groups' spec arrays, so groups without a spec
        // remove no conditions.
        List<TESDSFCondition> conList = getSDSFFromOPPG(oppgList);
        ctx.addChangeRecord(TESDSFCondition.class).addDelete(conList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TESDSFCondition.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Del oppg condition list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        
        logger.info("Del oppg condition list = " + oppgList.toString());
        return Result.SUCESS();
    }

    private Result<Object> delOppgListToDB(List<TEWDMPortProtectionGroup> oppgList) {
        // Save to database.
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEWDMPortProtectionGroup.class).addDelete(oppgList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMPortProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Del oppg list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        
        logger.info("Del oppg list = " + oppgList.toString());
        return Result.SUCESS();
    }
    
    /**
     * Only the NE id is set on the example object passed to addDelete. Unlike the other writes,
     * this one uses Context() and merge(false, ...) with no commit, rollback or endTransaction
     * calls, and it does not touch TESDSFCondition rows.
     */
    synchronized public Result<Object> clear(int neID) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
    
        // Delete the oppg records matching the NE id.
        TEWDMPortProtectionGroup oppg = new TEWDMPortProtectionGroup();
        oppg.setDevID(neID);
        ctx.addChangeRecord(TEWDMPortProtectionGroup.class).addDelete(oppg);
        try {
            dao.merge(false, new Class[]{TEWDMPortProtectionGroup.class});
        } catch (VMFException e) {
            logger.error("Clear all oppg fail, neID = " + neID, e);
            return new Result<>(e.getErrorCode());
        }
        
        return Result.SUCESS();
    }
    
    /**
     * Updates a single group. modifyParam is handed to addModify together with that group.
     */
    public Result<Object> modifyRecords(TEWDMPortProtectionGroup oppgList, List<String> modifyParam) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEWDMPortProtectionGroup.class).addModify(oppgList, modifyParam);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMPortProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Modify oppg fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        
        logger.info("Modify oppg = " + oppgList.toString());
        return Result.SUCESS();
    }
    
    /**
     * When sdsfList is empty the input list is returned as given. Otherwise the result is built
     * from a map keyed by PG id, so duplicate PG ids collapse to the last group and the order is
     * the map's order.
     */
    public Result<List<TEWDMPortProtectionGroup>> fillsdsfToOPPG(List<TEWDMPortProtectionGroup> oppgList, List<TESDSFCondition> sdsfList) {
        Result<List<TEWDMPortProtectionGroup>> result = Result.SUCESS();
        if(sdsfList.isEmpty()) {
            result.setResultObj(oppgList);
        } else {
            Map<Integer, TEWDMPortProtectionGroup> oppgMap = new HashMap<Integer, TEWDMPortProtectionGroup>();
            Map<Integer, Map<Integer, List<String>>> oppgConMap = new HashMap<Integer, Map<Integer, List<String>>>();        
            // With SD=0, SF=1, enable=0 and disable=1, these slots evaluate to 0 (SD enable), 1
            // (SD disable), 2 (SF enable) and 3 (SF disable).
            int indexsdEnable = (TYPE_SD << 1) | STATUS_ENABLE;
            int indexsdDisable = (TYPE_SD << 1) | STATUS_DISABLE;
            int indexsfEnable = (TYPE_SF << 1) | STATUS_ENABLE;
            int indexsfDisable = (TYPE_SF << 1) | STATUS_DISABLE;
            for (TEWDMPortProtectionGroup oppg : oppgList) {
                oppgMap.put(oppg.getIndexPGID(), oppg);
            }
            
            // Groups event ids by PG id and then by slot. For example, a row with PG id 4, type
            // SF, flag disable and event 7 appends "7" to slot 3 of PG 4.
            for (TESDSFCondition sdsfEvent : sdsfList) {
                Map<Integer, List<String>> oppgCon;
                if (oppgConMap.containsKey(sdsfEvent.getIndexPGID())) {
                    oppgCon = oppgConMap.get(sdsfEvent.getIndexPGID());
                } else {
                    oppgCon = new HashMap<Integer, List<String>>();
                    oppgConMap.put(sdsfEvent.getIndexPGID(), oppgCon);
                }
                int index = (sdsfEvent.getConditionType() << 1) | sdsfEvent.getFlag();
                if (oppgCon.containsKey(index)) {
                    oppgCon.get(index).add(String.valueOf(sdsfEvent.getEventID()));
                } else {
                    List<String> value = new ArrayList<String>();
                    value.add(String.valueOf(sdsfEvent.getEventID()));
                    oppgCon.put(index, value);
                }
            }

            // Conditions whose PG id has no group in oppgList are ignored. Groups without any
            // conditions keep their spec unchanged.
            for (int pgID : oppgMap.keySet()) {
                if (oppgConMap.containsKey(pgID)) {
                    TEWDMPortProtectionGroup oppg = oppgMap.get(pgID);
                    if (null == oppg.getSpec()) {
                        oppg.setSpec(new TEAttrsSpec());
                    }
                    // Every matched group gets all four arrays set, using an empty array for a
                    // slot with no events, so any earlier values in its spec are replaced.
                    oppg.getSpec().setEnableSdCond(oppgConMap.get(pgID).get(indexsdEnable) != null 
                        ? oppgConMap.get(pgID).get(indexsdEnable).toArray(new String[0]) : new String[0]);
                    oppg.getSpec().setDisableSdCond(oppgConMap.get(pgID).get(indexsdDisable) != null 
                        ? oppgConMap.get(pgID).get(indexsdDisable).toArray(new String[0]) : new String[0]);
                    oppg.getSpec().setEnableSfCond(oppgConMap.get(pgID).get(indexsfEnable) != null 
                        ? oppgConMap.get(pgID).get(indexsfEnable).toArray(new String[0]) : new String[0]); 
                    oppg.getSpec().setDisableSfCond(oppgConMap.get(pgID).get(indexsfDisable) != null 
                        ? oppgConMap.get(pgID).get(indexsfDisable).toArray(new String[0]) : new String[0]);
                }
            }
            result.setResultObj(oppgMap.values().stream().collect(Collectors.toList()));
        }
        
        return result;

    }
    
    /**
     * Runs two reads keyed on devID: the groups of the NE and then its condition rows. The
     * conditions are then merged into the groups' spec arrays. If either query fails, its VMF
     * error code is returned.
     */
    public Result<List<TEWDMPortProtectionGroup>> getAll(int neID) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMPortProtectionGroup> fieldCond = new ArrayList<>();
        TEWDMPortProtectionGroup oppg = new TEWDMPortProtectionGroup(neID);
        String[] fieldname = {"devID"};
        fieldCond.add(oppg);

        List<TEWDMPortProtectionGroup> oppgList;
        try {
            oppgList = (List) dao.queryByFields(TEWDMPortProtectionGroup.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get oppg, neid=" + neID, e);
            return new Result<>(e.getErrorCode());
        }
        
        Collection<TESDSFCondition> tmpfieldCond = new ArrayList<>();
        TESDSFCondition sdsfEvent = new TESDSFCondition(neID);
        tmpfieldCond.add(sdsfEvent);
        List<TESDSFCondition> sdsfList;
        try {
            sdsfList = (List) dao.queryByFields(TESDSFCondition.class, fieldname, tmpfieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get oppg sd sf condition, neid=" + neID, e);
            return new Result<>(e.getErrorCode());
        }
        
        return fillsdsfToOPPG(oppgList, sdsfList);
    }
    
    /**
     * Works like getAll, but both queries filter on devID and indexPGID, so only that PG's group
     * and conditions are loaded.
     */
    public Result<List<TEWDMPortProtectionGroup>> getByPGID(int neID, Integer pgid) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMPortProtectionGroup> fieldCond = new ArrayList<>();
        TEWDMPortProtectionGroup oppg = new TEWDMPortProtectionGroup(neID);
        oppg.setIndexPGID(pgid);
        fieldCond.add(oppg);
        String[] fieldName = {"devID", "indexPGID"};

        List<TEWDMPortProtectionGroup> oppgList;
        try {
            oppgList = (List) dao.queryByFields(TEWDMPortProtectionGroup.class, fieldName, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get oppg, neid=" + neID, e);
            return new Result<>(e.getErrorCode());
        }
        
        Collection<TESDSFCondition> tmpfieldCond = new ArrayList<>();
        TESDSFCondition sdsfEvent = new TESDSFCondition(neID);
        // The PG id is taken from the example group so the condition query matches the same PG.
        sdsfEvent.setIndexPGID(oppg.getIndexPGID());
        tmpfieldCond.add(sdsfEvent);
        List<TESDSFCondition> sdsfList;
        try {
            sdsfList = (List) dao.queryByFields(TESDSFCondition.class, fieldName, tmpfieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get oppg sd sf condition, neid=" + neID, e);
            return new Result<>(e.getErrorCode());
        }
        
        return fillsdsfToOPPG(oppgList, sdsfList);
    }
}
