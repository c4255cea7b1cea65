/*
 * Singleton data-access object that reads and writes static cross-connection records (TEStaticXC)
 * through the default VMF DAO. Queries and deletes pick rows by building sample objects and naming
 * which of their fields to match. List adds and deletes run inside an explicit transaction:
 * changes are queued on a Context, applied with merge, then committed or rolled back, and the
 * transaction is always ended. Slot and device deletes use a plain Context and merge(false, ...)
 * with no commit step. Each method reports a DAO failure as a Result carrying the VMFException
 * error code.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEStaticXC;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.trans.common.util.TEBoardUtil;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * Mo for TEStaticXC.
 */
public class TEStaticXcMo {
    private final Logger logger = LoggerFactory.getLogger(TEStaticXcMo.class);

    private TEStaticXcMo() {

    }

    private static TEStaticXcMo uniqueInstance;

    /**
     * Synchronized lazy creation, so concurrent first callers all receive the same single
     * instance.
     */
    public static synchronized TEStaticXcMo getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TEStaticXcMo();
        }
        return uniqueInstance;
    }

    /**
     * Passing null slots makes the overload fall into its single-sample branch and match on devID
     * alone.
     */
    public Result<List<TEStaticXC>> getAll(int neID) {
        return getAll(neID, null);
    }

    /**
     * The fieldname array decides which sample fields act as filters. With no slots there is one
     * sample matched on devID only; with slots there is one sample per slot, matched on devID,
     * subrackID and snkSlotID. srcSlotID is also set on each sample but is not among the matched
     * field names.
     */
    public Result<List<TEStaticXC>> getAll(int neID, List<Integer> bigSlots) {
        Result<List<TEStaticXC>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEStaticXC> fieldCond = new ArrayList<>();
        String[] fieldname = {"devID"};

        if (!CollectionUtils.isEmpty(bigSlots)) {
            fieldname = new String[] {"devID", "subrackID", "snkSlotID"};
            for (int bigslot : bigSlots) {
                TEStaticXC exc = new TEStaticXC(neID);
                // Each combined slot number is split into its subrack and slot parts through
                // TEBoardUtil.
                exc.setSubrackID(TEBoardUtil.getSubRackID(bigslot));
                exc.setSnkSlotID(TEBoardUtil.getSlotNo(bigslot));
                exc.setSrcSlotID(TEBoardUtil.getSlotNo(bigslot));
                fieldCond.add(exc);
            }
        } else {
            TEStaticXC exc = new TEStaticXC(neID);
            fieldCond.add(exc);
        }

        List<TEStaticXC> exclist;
        try {
            exclist = (List) dao.queryByFields(TEStaticXC.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            logger.error("can't get staticXC, neID = " + neID, e);
            return new Result(e.getErrorCode());
        }
        result.setResultObj(exclist);
        return result;
    }

    public Result<Object> addXcList(int devID, List<TEStaticXC> xcList) {
        // Context(true) opens a transaction, so the creates queued on the change record are
        // applied by merge and then made durable by commit.
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEStaticXC.class).addCreate(xcList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEStaticXC.class, true);
            ctx.commit();
        } catch (VMFException e) {
            // Rollback discards the queued creates; the finally block ends the transaction on both
            // the success and the failure path.
            ctx.rollback();
            logger.error("Add staticXc list fail.", e);
            return new Result(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        // Logged only after the commit succeeds.
        logger.info("Add staticXC list = " + StringUtil.getLogStr(xcList));
        return Result.SUCESS();
    }

    /**
     * Mirrors addXcList with queued deletes. A null list fails at the latest when size() is read
     * for the log.
     */
    public Result<Object> delXcList(List<TEStaticXC> xcList) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEStaticXC.class).addDelete(xcList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEStaticXC.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Del staticXC list fail.", e);
            return new Result(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.warn("Del staticXC list size = " + xcList.size());
        return Result.SUCESS();
    }

    /**
     * Synchronized on the singleton together with delByNe, so the two bulk deletes never overlap.
     * A null or empty slot list returns success without touching the DAO.
     */
    public synchronized Result<Object> delBySlot(int neID, List<Integer> bigSlots) {
        if (CollectionUtils.isEmpty(bigSlots)) {
            return Result.SUCESS();
        }
        // Context is built without the transaction flag, and merge(false, ...) applies the queued
        // deletes with no commit or rollback here.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        Collection<TEStaticXC> fieldCond = new ArrayList<>();
        for (int bigslot : bigSlots) {
            TEStaticXC exc = new TEStaticXC(neID);
            exc.setSubrackID(TEBoardUtil.getSubRackID(bigslot));
            exc.setSnkSlotID(TEBoardUtil.getSlotNo(bigslot));
            exc.setSrcSlotID(TEBoardUtil.getSlotNo(bigslot));
            fieldCond.add(exc);
        }
        try {
            ctx.addChangeRecord(TEStaticXC.class).addDelete(fieldCond);
            dao.merge(false, TEStaticXC.class);
        } catch (VMFException e) {
            logger.error("Del staticXC fail, neID = " + neID, e);
            return new Result(e.getErrorCode());
        }
        logger.warn("Del staticXC neID " + neID + ", slot = " + TEStringUtils.joinListAsComma(bigSlots));
        return Result.SUCESS();
    }

    public synchronized Result<Object> delByNe(int neID) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        // A sample with only the device ID set is queued for deletion.
        TEStaticXC xc = new TEStaticXC(neID);
        ctx.addChangeRecord(TEStaticXC.class).addDelete(xc);
        try {
            dao.merge(false, TEStaticXC.class);
        } catch (VMFException e) {
            logger.error("Del staticXC fail, neID = " + neID, e);
            return new Result(e.getErrorCode());
        }
        logger.warn("Del staticXC neID = " + neID);
        return Result.SUCESS();
    }
}
