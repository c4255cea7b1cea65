/*
 * Keeps TERTU records in the DAO store and persists them through merge calls. The write methods
 * queue creates, deletes or modifies on a Context change record before calling dao.merge. Add,
 * delete and replace use a transactional Context: they commit on success, roll back on
 * VMFException and always end the transaction. The read methods query by sample fields or read
 * every record. The two clear methods first query the matching records by key and then delete
 * exactly what was found. The class is a lazy singleton with no state of its own.
 */
package com.huawei.nglct.nemgr.otn.service.rtu;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.rtu.model.TERTU;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TERTUMo {

    private static final Logger LOGGER = LoggerFactory.getLogger(TERTUMo.class);

    private static TERTUMo uniqueInstance;

    private TERTUMo() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    protected static synchronized TERTUMo getInstance() {
        if (null == uniqueInstance) {
            uniqueInstance = new TERTUMo();
        }
        return uniqueInstance;
    }

    /**
     * 添加rtu记录到vmf中，并持久化到数据库中，调用参数中不可以有记录已经存在,否则会回滚导致添加失败
     */
    protected Result<?> addRtuList(List<TERTU> rtuList) {
        LOGGER.debug("addRtuList:{}", rtuList.toString());
        // An empty list returns success before any Context is opened.
        if (rtuList.isEmpty()) {
            return Result.SUCESS();
        }
        Context ctx = new Context(true);
        // The records are only queued here, and nothing reaches the store until merge runs.
        ctx.addChangeRecord(TERTU.class).addCreate(rtuList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TERTU.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("Add rtu list failed.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            // Runs on success and on failure, so the transaction opened by new Context(true) is
            // always ended.
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }

    /**
     * 从vmf中删除数据，并持久化到数据库中，调用参数中内容必须已经存在，否则会回滚导致删除失败，全部失败
     */
    protected Result<?> delRtuList(List<TERTU> rtuList) {
        LOGGER.debug("delRtuList:{}", rtuList.toString());
        if (rtuList.isEmpty()) {
            return Result.SUCESS();
        }
        Context ctx = new Context(true);
        ctx.addChangeRecord(TERTU.class).addDelete(rtuList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TERTU.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("Del rtu list failed.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }

    /**
     * 替换数据库中的rtu信息，todel是删除nmsid将对应的rtu信息。toAdd是添加相应的rtu信息
     * 其中todel和toadd中rtu信息和删除加入操作一样，要求都在对应的情况下
     */
    protected Result<?> replaceRtuList(List<TERTU> todel, List<TERTU> toAdd) {
        if (todel.isEmpty() && toAdd.isEmpty()) {//都为空直接返回成功
            LOGGER.info("replaceRtuList but no records to replace.");
            return Result.SUCESS();
        }
        // Deletes and creates share one transactional Context, so one commit applies both sets and
        // a VMFException rolls both back together.
        Context ctx = new Context(true);
        if (!todel.isEmpty()) {
            LOGGER.debug("replaceRtuList toDel:{}", todel.toString());
            ctx.addChangeRecord(TERTU.class).addDelete(todel);
        }
        if (!toAdd.isEmpty()) {
            LOGGER.debug("replaceRtuList toAdd:{}", toAdd.toString());
            ctx.addChangeRecord(TERTU.class).addCreate(toAdd);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TERTU.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("rplace rtu list failed.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        return Result.SUCESS();
    }

    /**
     * 根据sample和需要关注的成员名，在vmf中查询需要的数据
     */
    protected Result<List<TERTU>> getRtuBySample(TERTU rtu, List<String> queryParam) {
        // Wraps the single sample in a one-element list and delegates to the list overload.
        List<TERTU> rtuList = new ArrayList<>(1);
        rtuList.add(rtu);
        return getRtuBySample(rtuList, queryParam);
    }

    /**
     * 根据sample和需要关注的成员名，在vmf中查询需要的数据
     */
    protected Result<List<TERTU>> getRtuBySample(List<TERTU> rtuList, List<String> queryParam) {
        // Each sample is a condition, and only the members named in queryParam are compared. For
        // example, queryParam ["phyID"] with a sample whose phyID is 5 selects the records whose
        // phyID is 5. Returns code 2 when no DAO is available, or the exception's error code when
        // the query fails.
        Result<List<TERTU>> result = new Result<>(0);
        List<TERTU> rtulist = new ArrayList<>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        if (dao == null) {
            return new Result<>(2);
        }
        Collection<TERTU> fieldCond = new ArrayList<>();
        fieldCond.addAll(rtuList);
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        try {
            rtulist = (List<TERTU>) dao.queryByFields(TERTU.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            LOGGER.error("can't get rtu by sample.", e);
            return new Result<>(e.getErrorCode());
        }
        result.setResultObj(rtulist);
        return result;
    }

    protected Result<List<TERTU>> getAll() {
        Result<List<TERTU>> result = new Result<>(0);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        List<TERTU> rtuList;
        try {
            rtuList = (List<TERTU>) dao.queryAll(TERTU.class);
        } catch (VMFException e) {
            LOGGER.error("can't get all rtu\u3002", e);
            return new Result<>(e.getErrorCode());
        }
        result.setResultObj(rtuList);
        return result;
    }

    /**
     * Queues a modify of the members named in queryParam for each record, then merges once with
     * false on a non-transactional Context, with no commit or rollback. A VMFException is reported
     * through the returned error code instead of being thrown.
     */
    protected Result<?> changeRTUMo(List<TERTU> newRtu, List<String> queryParam) {
        if (newRtu.isEmpty()) {
            return Result.SUCESS();
        }
        Result<?> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        for (TERTU rtu : newRtu) {
            ctx.addChangeRecord(TERTU.class).addModify(rtu, queryParam);
        }
        try {
            dao.merge(TERTU.class, false);
        } catch (VMFException e) {
            result.setErrcode(e.getErrorCode());
        }
        return result;
    }

    /**
     * A failed query is returned as is. Otherwise every record returned for this phyID is queued
     * for delete, and all of them are merged in one call.
     */
    protected Result<?> clearAllRTUByPhyID(int phyID) {
        LOGGER.debug("clearAllRTUByPhyID:{}", phyID);
        TERTU sample = new TERTU();
        sample.setPhyID(phyID);
        List<String> queryParam = new ArrayList<>(1);
        queryParam.add("phyID");
        Result<List<TERTU>> ret = getRtuBySample(sample, queryParam);
        if (!ret.isValid()) {
            return ret;
        }
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        ctx.addChangeRecord(TERTU.class).addDelete(ret.getResultObj());
        try {
            dao.merge(false, TERTU.class);
        } catch (VMFException e) {
            LOGGER.error("clearAllRTUByPhyID failed, phyID:{}", phyID, e);
            return new Result<>(e.getErrorCode());
        }
        return Result.SUCESS();
    }

    /**
     * Works like clearAllRTUByPhyID, but the sample matches on phyID, slotID, portID and rtuType
     * together, so only records equal in all four are deleted.
     */
    protected Result<?> clearRTUInfoByKey(int phyID, int slotID, int portID, int rtuType) {
        LOGGER.debug("clearRTUInfoByKey:slotID = {} rtuType = {}", slotID, rtuType);
        TERTU sample = new TERTU();
        sample.setPhyID(phyID);
        sample.setSlotID(slotID);
        sample.setPortID(portID);
        sample.setRtuType(rtuType);
        List<String> queryParam = new ArrayList<>(1);
        queryParam.add("phyID");
        queryParam.add("slotID");
        queryParam.add("portID");
        queryParam.add("rtuType");
        Result<List<TERTU>> ret = getRtuBySample(sample, queryParam);
        if (!ret.isValid()) {
            return ret;
        }
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        ctx.addChangeRecord(TERTU.class).addDelete(ret.getResultObj());
        try {
            dao.merge(false, TERTU.class);
        } catch (VMFException e) {
            LOGGER.error("clearAllRTUByPhyID", e);
            return new Result<>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
}
