/*
 * Reads and writes ODUk protection group records through the VMF DAO layer, behind one lazily
 * created shared instance. Each batch writer wraps its change in a transactional Context: it
 * records creates, deletes or field modifications, merges them, commits, rolls back on
 * VMFException and ends the transaction in finally, returning a Result with the exception's error
 * code on failure. Readers query by example, passing a sample record plus the names of the fields
 * that must match. replacepgListToDB combines getAll with a delete of the old records and a create
 * of the new ones in one transaction.
 */
package com.huawei.nglct.nemgr.otn.service.odukpg.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOdukProtectionGroup;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEODUkPGMo {
    private static TEODUkPGMo instance;

    private TEODUkPGMo() {

    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static TEODUkPGMo getInstance() {
        if (null == instance) {
            instance = new TEODUkPGMo();
        }
        return instance;
    }

    private final Logger logger = LoggerFactory.getLogger(TEODUkPGMo.class);

    public Result<?> addPgList(List<TEOdukProtectionGroup> pgList) {
        // An empty list returns success without opening a transaction; delPgList does the same.
        if (pgList.isEmpty()) {
            return Result.SUCESS();
        }
        return addPgListToDB(pgList);
    }

    // 获取数据库中旧列表，全部替换为新列表
    public Result<?> replacepgListToDB(int neid, List<TEOdukProtectionGroup> pgList) {
        // A failed read returns a plain FAILED result, so the read's own error code is not passed
        // up.
        Result<List<TEOdukProtectionGroup>> res = this.getAll(neid);

        if (res.isFailed()) {
            return Result.FAILED();
        }

        return replacepgListToDB(res.getResultObj(), pgList);
    }

    public Result<?> replacepgListToDB(List<TEOdukProtectionGroup> oldList, List<TEOdukProtectionGroup> pgList) {
        Context ctx = new Context(true);

        // Deletes and creates go into the same Context, so one commit applies both, or the
        // rollback undoes both.
        if (!oldList.isEmpty()) {
            ctx.addChangeRecord(TEOdukProtectionGroup.class).addDelete(oldList);

        }

        if (!pgList.isEmpty()) {
            ctx.addChangeRecord(TEOdukProtectionGroup.class).addCreate(pgList);
        }

        // With both lists empty, nothing is merged and success is returned.
        if (pgList.isEmpty() && oldList.isEmpty()) {
            return Result.SUCESS();
        }

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEOdukProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Replace OdukPG list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            // Runs on success and on VMFException alike, so each transactional writer closes its
            // transaction before returning.
            ctx.endTransaction();
        }

        return Result.SUCESS();
    }

    private Result<?> addPgListToDB(List<TEOdukProtectionGroup> pgList) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEOdukProtectionGroup.class).addCreate(pgList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEOdukProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Add OdukPG list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        // The list is logged only after a successful commit.
        logger.info("Add OdukPG list = " + pgList.toString());
        return Result.SUCESS();
    }

    public Result<?> delPgList(List<TEOdukProtectionGroup> pgList) {
        if (pgList.isEmpty()) {
            return Result.SUCESS();
        }

        Result<?> result = delPgListToDB(pgList);

        return result;
    }

    private Result<?> delPgListToDB(List<TEOdukProtectionGroup> pgList) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEOdukProtectionGroup.class).addDelete(pgList);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEOdukProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Delete OdukPG list fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Delete OdukPG list = " + pgList.toString());
        return Result.SUCESS();
    }

    /**
     * Deletes every record of the NE by matching a sample with only devID set. Unlike the other
     * writers, it uses a Context created without the true argument, calls the merge overload that
     * takes false first, and makes no commit, rollback or endTransaction call. The method is
     * synchronized on the shared instance.
     */
    public synchronized Result<?> clear(int neID) {
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        TEOdukProtectionGroup pg = new TEOdukProtectionGroup();
        pg.setDevID(neID);
        ctx.addChangeRecord(TEOdukProtectionGroup.class).addDelete(pg);
        try {
            dao.merge(false, TEOdukProtectionGroup.class);
        } catch (VMFException e) {
            logger.error("Clear all pg fail, neID = " + neID, e);
            return new Result<>(e.getErrorCode());
        }
        return Result.SUCESS();
    }

    /**
     * Despite its name, pgList is one record; modifyParam names the fields whose values from it
     * are written.
     */
    public Result<?> modifyRecords(TEOdukProtectionGroup pgList, List<String> modifyParam) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEOdukProtectionGroup.class).addModify(pgList, modifyParam);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try {
            dao.merge(TEOdukProtectionGroup.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Modify OdukPG fail.", e);
            return new Result<>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Modify OdukPG = " + pgList.toString());
        return Result.SUCESS();
    }

    public Result<List<TEOdukProtectionGroup>> getAll(int neID) {
        Result<List<TEOdukProtectionGroup>> result = new Result<>(0);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Collection<TEOdukProtectionGroup> fieldCond = new ArrayList<>();
        // The sample carries only the NE ID, and fieldname limits matching to devID, so all groups
        // of that NE are returned.
        TEOdukProtectionGroup pg = new TEOdukProtectionGroup(neID);

        String[] fieldname = {"devID"};
        fieldCond.add(pg);

        List<TEOdukProtectionGroup> pgList;
        try {
            pgList = (List<TEOdukProtectionGroup>) dao.queryByFields(TEOdukProtectionGroup.class, fieldname, fieldCond, true);

        } catch (VMFException e) {
            logger.error("cann't get pg, neid=" + neID, e);
            return new Result<>(e.getErrorCode());
        }

        result.setResultObj(pgList);

        return result;
    }

    /**
     * Example: getByPGID(5, 3) builds a sample with devID 5 and indexPGID 3 and returns the
     * records matching both fields.
     */
    public Result<List<TEOdukProtectionGroup>> getByPGID(int neID, Integer pgid) {
        Result<List<TEOdukProtectionGroup>> result = new Result<>(0);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Collection<TEOdukProtectionGroup> fieldCond = new ArrayList<>();
        TEOdukProtectionGroup pg = new TEOdukProtectionGroup(neID);
        pg.setIndexPGID(pgid);
        fieldCond.add(pg);

        String[] fieldName = {"devID", "indexPGID"};

        List<TEOdukProtectionGroup> pgList;
        try {
            pgList = (List<TEOdukProtectionGroup>) dao.queryByFields(TEOdukProtectionGroup.class, fieldName, fieldCond, true);
        } catch (VMFException e) {
            logger.error("cann't get pg, neid=" + neID, e);
            return new Result<>(e.getErrorCode());
        }

        result.setResultObj(pgList);

        return result;
    }

    public Result<List<TEOdukProtectionGroup>> getAllBySample(TEOdukProtectionGroup pg, List<String> queryParam) {
        Result<List<TEOdukProtectionGroup>> result = new Result<>(0);

        List<TEOdukProtectionGroup> pglist = new ArrayList<>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Collection<TEOdukProtectionGroup> fieldCond = new ArrayList<>();

        fieldCond.add(pg);

        // queryParam lists the fields of the sample that must match, copied into the array the DAO
        // expects.
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);

        try {
            pglist = (List<TEOdukProtectionGroup>) dao.queryByFields(TEOdukProtectionGroup.class, fieldname, fieldCond, true);
        } catch (VMFException e) {
            logger.error("TEODUkPGMo getAllBySample() Db error!", e);
            // On a DB error the fixed error code is set and pglist stays the empty list created
            // above, so callers get an empty list together with the error.
            result.setErrcode(1090584577);
        }
        result.setResultObj(pglist);

        return result;
    }

}
