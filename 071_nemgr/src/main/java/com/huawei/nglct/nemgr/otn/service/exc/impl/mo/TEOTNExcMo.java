/*
 * Stores cross-connection records (TEWDMEXC) of a network element through a transactional DAO and
 * keeps their XC and PG identifiers in step with TEExcIDMgr. addExcList gives each record an XCID,
 * writes all of them in one transaction, and releases the identifiers if the write fails.
 * delExcList sorts the records, deletes them in one transaction and releases identifiers only
 * after success, while clear removes every record of an element and decommissions its identifier
 * data. The query methods build sample records plus a list of field names for queryByFields.
 * updateExcPathCapacity adjusts the used capacity of each record's source and sink paths through
 * TEV8PathMgr.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEWDMEXC;
import com.huawei.nglct.nemgr.otn.service.exc.impl.TEExcMgrUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared through getInstance; all persistent state lives in the database and in TEExcIDMgr, so the
 * only per-instance field is the logger.
 */
public class TEOTNExcMo {
    private final Logger logger = LoggerFactory.getLogger(TEOTNExcMo.class);
    
    /**
     * Created on the first getInstance call; getInstance is synchronized, so concurrent first
     * callers still end up with a single instance.
     */
    private static TEOTNExcMo uniqueInstance;
    private TEOTNExcMo() {
    }
    
    /**
     * When one of these is passed as operType to updateExcPathCapacity, it is used directly as the
     * capacity delta: -1 lowers the stored value by one, 1 raises it, and 0 is handed on as is
     * rather than added.
     */
    public static final int OPER_DELXC = -1;
    public static final int OPER_CLEARXC = 0;
    public static final int OPER_ADDXC = 1;
    
    public synchronized static TEOTNExcMo getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TEOTNExcMo();
        }
        return uniqueInstance;
    }
    
    /**
     * <br>add exc.
     * <br>1. Set XCID/PGID.
     * <br>2. DB operate.
     * <br>3. If fail, set XCID/PGID free.
     * @param neID
     * @param excList
     * @return SUCSS/FAIL
     */
    public Result<Object> addExcList(int neID, List<TEWDMEXC> excList) {
        // An empty list succeeds at once, with no identifier taken and no transaction opened.
        if (excList.isEmpty()) {
            return Result.SUCESS(); //sucess
        }
        // Every record must arrive without an XCID; the first one that already has one makes the
        // whole call fail before anything is written.
        for (TEWDMEXC exc : excList) {
            if (null == exc.getXCID()) {
                exc.setXCID(TEExcIDMgr.getInstance().getUsableXCID(neID));
                // Only XCType 1 and 2 must already carry a PGID; records of any other type skip
                // the PGID check. This method never allocates PGIDs itself, it only releases them
                // when the write fails.
                if ((1 != exc.getXCType().intValue()) && (2 != exc.getXCType().intValue())) {
                    continue;
                }
                if (null == exc.getPGID()) {
                    return Result.FAILED();
                }
            } else {
                return Result.FAILED();
            }
        }
        
        // All records go into the database in a single transaction, so either all are created or
        // none are.
        Result<Object> ret = addExcListToDB(neID, excList);
        if (ret.isFailed()) {
            // On failure every XCID assigned above goes back to TEExcIDMgr, and so does each PGID
            // greater than zero; a null or non-positive PGID means there is no group identifier to
            // release.
            for (TEWDMEXC exc : excList) {
                TEExcIDMgr.getInstance().setSpecXCIDFree(neID, exc.getXCID());
                if (exc.getPGID() != null && exc.getPGID().intValue() > 0) {
                    TEExcIDMgr.getInstance().setSpecPGIDFree(neID, exc.getPGID());
                }
            }
        }
        return ret;
    }
    
    private Result<Object> addExcListToDB(int devID, List<TEWDMEXC> excList) {
        // Passing true gives a context with a transaction, which merge needs before commit and
        // rollback can apply.
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEWDMEXC.class).addCreate(excList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMEXC.class, true);
            ctx.commit();
        } catch (VMFException e) {
            // Rollback undoes the partial merge, and the VMFException error code becomes the
            // failed Result that addExcList checks.
            ctx.rollback();
            logger.error("Add exc list fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            // endTransaction runs on both the success and the failure path, so the transaction is
            // always closed before returning.
            ctx.endTransaction();
        }
        logger.info("Add exc list = " + StringUtil.getLogStr(excList));
        return Result.SUCESS();
    }
    
    /**
     * <br>del exc.
     * <br>1. DB operate.
     * <br>2. If success, set free XCID and PGID.
     * @param neID
     * @param excList
     * @return SUCESS/FAIL
     */
    public Result<Object> delExcList(int neID, List<TEWDMEXC> excList) {
        if (excList.isEmpty()) {
            return Result.SUCESS(); //sucess
        }
        
        // Orders records by devID, then by XCID, and needs both to be non-null on every element;
        // for example (3,9), (2,5), (3,1) become (2,5), (3,1), (3,9).
        Collections.sort(excList, (o1, o2) -> {
            if (o1.getDevID().compareTo(o2.getDevID()) < 0) {
                return -1;
            } else if (o1.getDevID().compareTo(o2.getDevID()) > 0) {
                return 1;
            } else {
                return o1.getXCID().compareTo(o2.getXCID());
            }
        });
        
        Result<Object> result = delExcListToDB(neID, excList);
        // Identifiers are released only after the delete commits, so a failed delete leaves XCIDs
        // and PGIDs reserved for records that still exist.
        if (result.isSucess()) {
            logger.info("Del exc list = " + StringUtil.getLogStr(excList));
            for (TEWDMEXC exc : excList) {
                if (null != exc && null != exc.getXCID()) {
                    TEExcIDMgr.getInstance().setSpecXCIDFree(neID, exc.getXCID());
                } else {
                    logger.warn("Invalid EXC to free XCID: {}.", exc);
                }
                if (exc != null && exc.getPGID() != null && exc.getPGID().intValue() > 0) {
                    TEExcIDMgr.getInstance().setSpecPGIDFree(neID, exc.getPGID());
                }
            }
        }
        return result;
    }
    
    private Result<Object> delExcListToDB(int devID, List<TEWDMEXC> excList) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEWDMEXC.class).addDelete(excList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMEXC.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Del exc list fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }
    
    /**
     * Deletes with a sample that holds only the element ID, and calls allDataDecommission only
     * after the merge succeeds; on a VMFException the identifier data is left as it was. The
     * method is synchronized on the shared instance, so two clears cannot overlap.
     */
    public synchronized Result<?> clear(int neID) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
        ctx.addChangeRecord(TEWDMEXC.class).addDelete(exc);
        try {
            dao.merge(false, new Class[]{TEWDMEXC.class});
        } catch (VMFException e) {
            logger.error("Clear all exc fail, neID = " + neID, e);
            return new Result<Object>(e.getErrorCode());
        }
        TEExcIDMgr.getInstance().allDataDecommission(neID);
        return Result.SUCESS();
    }
    
    /**
     * Entries are updated one at a time, each in its own transaction. The first failure stops the
     * loop and its result is returned, and entries already changed stay changed.
     */
    public Result<Object> setExcActiveState(List<TEWDMEXC> excList, int activeState) {
        // Only the activeState field is written. The new state is set on each object in memory
        // just before its write: if the third of five entries fails, the first two are stored, the
        // third is changed in memory only, and the last two are untouched.
        List<String> modifyParam = new ArrayList<String>();
        modifyParam.add("activeState");
        for (TEWDMEXC xc:excList) {
            xc.setActiveState(activeState);
            Result<Object> rtn = this.modifyRecords(xc, modifyParam);
            if (rtn.isFailed()) {
                return rtn;
            }
        }
        return Result.SUCESS();
    }
    
    /**
     * Writes only the fields named in modifyParam for one record, in its own transaction, with the
     * same commit, rollback and end order as the insert and delete helpers.
     */
    public Result<Object> modifyRecords(TEWDMEXC excList, List<String> modifyParam) {
        Context ctx = new Context(true); //must contain tx, since need to DB merge.
        ctx.addChangeRecord(TEWDMEXC.class).addModify(excList, modifyParam);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMEXC.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Modify exc fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Modify exc = " + excList.toString());
        return Result.SUCESS();
    }
    /**
     * Registers every record in one context, so the whole list is committed or rolled back
     * together, unlike setExcActiveState, which commits entry by entry.
     */
    public Result<Object> modifyRecords(List<TEWDMEXC> excList, List<String> modifyParam) {
        Context ctx = new Context(true); //must contain tx, since need to DB merge.
        for (TEWDMEXC exc : excList) {
            ctx.addChangeRecord(TEWDMEXC.class).addModify(exc, modifyParam);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEWDMEXC.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Modify exc fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Modify exc = " + excList.toString());
        return Result.SUCESS();
    }

    
    /**
     * With a null subrack, the query matches on devID alone.
     */
    public Result<List<TEWDMEXC>> getAll(int neID) {
        return getAll(neID, null);
    }
    
    /**
     * get all Exc by fields 
     * @param exc sample with field values
     * @param queryParam query fields
     * @return 
     */
    public Result<List<TEWDMEXC>> getAllBySample(TEWDMEXC exc, List<String> queryParam) {
        // The Result starts as success and receives the list at the end; a null DAO returns error
        // code 2 before any query runs.
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        List<TEWDMEXC> exclist = new ArrayList<TEWDMEXC>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        if (dao == null) {
            return new Result<List<TEWDMEXC>>(2);
        }
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>();
        fieldCond.add(exc);
        // Only the fields named in queryParam are compared against the sample; other values set on
        // the sample have no effect on the match.
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            logger.error("can't get exc", e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    /**
     * Each sample in the list is passed to queryByFields as a separate condition, all compared on
     * the same field names.
     */
    public Result<List<TEWDMEXC>> getAllBySample(List<TEWDMEXC> exc, List<String> queryParam) {
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>();
        if (!exc.isEmpty()) {
            fieldCond.addAll(exc);
        }
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        List<TEWDMEXC> exclist;
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            logger.error("can't get exc", e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    
    public Result<List<TEWDMEXC>> getAll(int neID, Integer subrackID) {
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>();
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
        String[] fieldname = {"devID"};
        // With a subrack given, the sample carries it and subrackID joins devID as a match field;
        // otherwise devID alone selects the records.
        if (subrackID != null) {
            exc.setSubrackID(subrackID);
            fieldname = new String[]{"devID", "subrackID"};
        }
        fieldCond.add(exc);
        List<TEWDMEXC> exclist;
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            logger.error("can't get exc, neid=" + neID, e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * Get exc by XCID list.
     * @param neID
     * @param subrackID
     * @param xcidList
     * @return
     */
    public Result<List<TEWDMEXC>> getByXCID(int neID, Integer subrackID, List<Integer> xcidList) {
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>(xcidList.size());
        // One sample per XCID. For example, neID 5, xcidList [7, 8] and no subrack give two
        // samples matched on devID and XCID. A null entry in xcidList throws NullPointerException
        // when it is unboxed to int.
        for (int xcid : xcidList) {
            TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
            // subrackID is set on every sample even when it is null, but it is only compared when
            // it is added to fieldName below.
            exc.setSubrackID(subrackID);
            exc.setXCID(xcid);
            fieldCond.add(exc);
        }
        String[] fieldName = {"devID", "XCID"};
        if (subrackID != null) {
            fieldName = new String[]{"devID", "XCID", "subrackID"};
        }
        List<TEWDMEXC> exclist;
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldName, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get exc, neid=" + neID, e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    
    public Result<List<TEWDMEXC>> getByPGID(int neID, Integer subrackID, Integer pgid) {
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>();
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
        exc.setSubrackID(subrackID);
        // Matches records of one protection group; subrackID narrows the match only when it is
        // non-null.
        exc.setPGID(pgid);
        fieldCond.add(exc);
        String[] fieldName = {"devID", "PGID"};
        if (subrackID != null) {
            fieldName = new String[]{"devID", "PGID", "subrackID"};
        }
        List<TEWDMEXC> exclist;
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldName, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get exc, neid=" + neID, e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    
    public Result<List<TEWDMEXC>> getByPGIDs(int neID, Integer subrackID, List<Integer> pgids) {
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>(pgids.size());
        // Like getByXCID, this builds one sample per PGID, and a null entry throws
        // NullPointerException on unboxing.
        for (int pgid : pgids) {
            TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
            exc.setSubrackID(subrackID);
            exc.setPGID(pgid);
            fieldCond.add(exc);
        }
        String[] fieldName = {"devID", "PGID"};
        if (subrackID != null) {
            fieldName = new String[]{"devID", "PGID", "subrackID"};
        }
        List<TEWDMEXC> exclist;
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldName, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get exc, neid=" + neID, e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    
    public Result<List<TEWDMEXC>> getAllActivedSNCP(int neID, Integer subrackID) {
        Result<List<TEWDMEXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEWDMEXC> fieldCond = new ArrayList<TEWDMEXC>();
        TEWDMEXC exc = new TEWDMEXC(Integer.valueOf(neID));
        exc.setSubrackID(subrackID);
        // Two samples differ only in XCType (1 and 2); both require activeState 1 on the element,
        // and subrackID is compared only when it is given.
        exc.setXCType(1);
        exc.setActiveState(1);
        fieldCond.add(exc);
        // The second sample is made by cloning the first and changing XCType, so the other match
        // fields are taken from the first sample.
        TEWDMEXC wexc = (TEWDMEXC) exc.clone();
        wexc.setXCType(2);
        fieldCond.add(wexc);
        String[] fieldName = {"devID", "XCType", "activeState"};
        if (subrackID != null) {
            fieldName = new String[]{"devID", "XCType", "activeState", "subrackID"};
        }
        List<TEWDMEXC> exclist;
        try {
            exclist = (List<TEWDMEXC>) dao.queryByFields(TEWDMEXC.class, fieldName, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get exc, neid=" + neID, e);
            return new Result<List<TEWDMEXC>>(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }
    
    public Result<TEWDMEXC> getByTTP(TEWDMEXC ttp) {
        // The sample is compared on the fields listed in TEExcMgrUtil.queryParamForExcTTP, and
        // exactly one match is needed.
        Result<List<TEWDMEXC>> ret = getAllBySample(ttp, TEExcMgrUtil.queryParamForExcTTP);
        if (ret.isFailed()) {
            return new Result<TEWDMEXC>(ret.getErrcode());
        }
    
        // One match returns that record with the query's code; no match and several matches each
        // give their own fixed error code.
        if (ret.getResultObj().size() == 1) {
            return new Result<TEWDMEXC>(ret.getErrcode(), ret.getResultObj().get(0));
        } else if (ret.getResultObj().isEmpty()) {
            return new Result<TEWDMEXC>(1090592806);
        } else {
            return new Result<TEWDMEXC>(1090646019);
        }
    }

    /**
     * For each record, operType is added to the out-use capacity of the source path and to the
     * in-use capacity of the sink path. The loop stops at the first failure, and paths already
     * updated for earlier records keep their new values. An empty list returns success.
     */
    public Result<?> updateExcPathCapacity(List<TEWDMEXC> excList, int operType) {
        int neID;
        int cap = operType;
        Result<?> ret = null;
        for (TEWDMEXC exc : excList) {
            neID = exc.getDevID();
            //src
            TEOTNPathObj pathSrc = new TEOTNPathObj();
            pathSrc.setDevID(neID);
            pathSrc.setSubrackID(exc.getSubrackID());
            // The record's slot value is converted with TEBoardUtil.getSlotIDFromSlot before the
            // path lookup, and the sub-slot is fixed at 255 for both ends.
            pathSrc.setSlotID(TEBoardUtil.getSlotIDFromSlot(neID, exc.getSrcSlotID().intValue()));
            pathSrc.setSubSlotID(255);
            pathSrc.setPortID(exc.getSrcPortID());
            pathSrc.setPathID(exc.getSrcPathID());
            // The path type comes from the record's XCLevel and is used for both source and sink.
            String sev = TEOTNPathIF.getPathTypeBySevType(exc.getXCLevel());
            pathSrc.setPathObjType(sev);
            ret = this.appendTTPCapacity(pathSrc, null, cap);
            if (ret.isFailed()) {
                logger.error("appendTTPCapacity return " + ret.getErrcode()
                    + ", port = " + pathSrc.getSubrackID() + "-" + pathSrc.getSlotID() + "-" + pathSrc.getPortID()
                    + ", path = " + sev + ":" + pathSrc.getPathID());
                return ret;
            }
            //snk
            TEOTNPathObj pathSnk = new TEOTNPathObj();
            pathSnk.setDevID(neID);
            pathSnk.setSubrackID(exc.getSubrackID());
            pathSnk.setSlotID(TEBoardUtil.getSlotIDFromSlot(neID, exc.getSnkSlotID().intValue()));
            pathSnk.setSubSlotID(255);
            pathSnk.setPortID(exc.getSnkPortID());
            pathSnk.setPathID(exc.getSnkPathID());
            pathSnk.setPathObjType(sev);
            ret = this.appendTTPCapacity(pathSnk, cap, null);
            if (ret.isFailed()) {
                logger.error("appendTTPCapacity return " + ret.getErrcode()
                + ", port = " + pathSnk.getSubrackID() + "-" + pathSnk.getSlotID() + "-" + pathSnk.getPortID()
                + ", path = " + sev + ":" + pathSnk.getPathID());
                return ret;
        }
        }
        return Result.SUCESS();
    }
    
    private Result<?> appendTTPCapacity(TEOTNPathObj path, Integer inUseCap, Integer outUseCap) {
        // Reads every path on the port, then looks for the one with the same pathID and, ignoring
        // case, the same path type.
        Result<List<TEOTNPathObj>> ret = TEV8PathMgr.getInstance().getAllPathByPortDirectly(path, true);
        if (ret.isFailed()) {
            return ret;
        }
        List<TEOTNPathObj> pathlist = ret.getResultObj();
        for (TEOTNPathObj obj : pathlist) {
            if (path.getPathID().equals(obj.getPathID()) && path.getPathObjType().equalsIgnoreCase(obj.getPathObjType())) {
                //Add the delta to the capacity already in use, never going below zero.
                int in;
                int out; 
                // A null delta is passed on as null, and a zero delta is passed on as 0 without
                // reading the stored value.
                if (inUseCap != null && inUseCap != 0) {
                    in = (obj.getInUseCapacity() != null)? obj.getInUseCapacity().intValue(): 0;
                    inUseCap = inUseCap + in;
                    if (inUseCap < 0) {
                        inUseCap = 0;
                    }
                }
                if (outUseCap != null && outUseCap != 0) {
                    out = (obj.getOutUseCapacity() != null)? obj.getOutUseCapacity(): 0;
                    outUseCap = outUseCap + out;
                    if (outUseCap < 0) {
                        outUseCap = 0;
                    }
                }
                return TEV8PathMgr.getInstance().setPathUseCapacity(path, inUseCap, outUseCap);
            }
        }
        // When no path on the port matches, the successful lookup result is returned, so the
        // caller sees success although no capacity was changed.
        return ret;
    }

}
