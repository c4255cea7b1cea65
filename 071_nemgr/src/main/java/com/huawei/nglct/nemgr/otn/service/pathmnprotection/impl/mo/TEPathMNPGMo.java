/*
 * Reads and writes TEOTNPathMNPG records and the TEOTNPathMNPU records tied to them through the
 * default DAO, with one shared object handed out by getInstance. Each query fills a template
 * object with key fields, names those fields in fieldName, and passes both to queryByFields. It
 * returns a Result whose list is empty, not null, when nothing matches. Each write stages a
 * create, modify or delete on a new Context built with true, merges it through the DAO and
 * commits. On VMFException it rolls back and returns the error code, and endTransaction runs
 * either way. The cascading deletes query and delete the units before deleting their groups.
 */
package com.huawei.nglct.nemgr.otn.service.pathmnprotection.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPG;
import com.huawei.nglct.nemgr.otn.service.pathmnprotection.model.TEOTNPathMNPU;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPathMNPGMo {

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private TEPathMNPGMo() {

    }

    /**
     * Created on the first getInstance call and reused after that; the only other field is the
     * final logger, so callers share no mutable state.
     */
    private static TEPathMNPGMo instance;

    /**
     * Synchronized so two threads calling at once cannot both see null and each build a separate
     * object.
     */
    public static synchronized TEPathMNPGMo getInstance() {
        if (null == instance) {
            instance = new TEPathMNPGMo();
        }
        return instance;
    }

    private final Logger logger = LoggerFactory.getLogger(TEPathMNPGMo.class);

    /**
     * 设置保护组的检验码并更新到数据库
     * @param checkcode
     * @param pg
     */
    public Result<?> setPGCheckCode(int checkcode, TEOTNPathMNPG pg) {
        // checkCode is the single field name handed to addModify in modifyRecords for this update.
        List<String> modifyParam = new ArrayList<String>();

        modifyParam.add("checkCode");

        // A null group is not treated as an error: the call reports success without touching the
        // database.
        if (pg != null) {
            // The code is set on the caller's object before the write, so it stays changed there
            // even if modifyRecords then returns a failure.
            pg.setCheckCode(checkcode);
            Result<?> rtn = modifyRecords(pg, modifyParam);
            return rtn;
        }
        return Result.SUCESS();
    }

    /**
     * 根据网元ID和保护组ID获取保护组
     * @param neid
     * @param pgid
     */
    public Result<ArrayList<TEOTNPathMNPG>> getPGByID(int neid, int pgid) {
        Result<ArrayList<TEOTNPathMNPG>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        ArrayList<TEOTNPathMNPG> pglist = new ArrayList<TEOTNPathMNPG>();

        // Template row with only devID and indexPGID set, and fieldName names exactly those two
        // fields as the match condition; e.g. neid 5 and pgid 2 selects rows with devID 5 and
        // indexPGID 2.
        TEOTNPathMNPG pg = new TEOTNPathMNPG();
        pg.setIndexPGID(pgid);
        pg.setDevID(neid);
        Collection<TEOTNPathMNPG> fieldCond = new ArrayList<TEOTNPathMNPG>();
        fieldCond.add(pg);

        String[] fieldName = { "devID", "indexPGID" };
        try {
            Collection<TEOTNPathMNPG> resultList = dao.queryByFields(TEOTNPathMNPG.class, fieldName, fieldCond, true);
            Iterator<TEOTNPathMNPG> it = resultList.iterator();
            // The list is filled only when the query returned rows, so with no match the caller
            // gets success and an empty list.
            if (it.hasNext()) {
                pglist.addAll(resultList);
            }
        } catch (VMFException e) {
            logger.error("cann't get pg, according to :" + neid + " " + pgid, e);
            // On query failure the Result carries the VMF error code and no list is set.
            return new Result<ArrayList<TEOTNPathMNPG>>(e.getErrorCode());
        }

        result.setResultObj(pglist);
        return result;
    }

    /**
     * 根据neid获取该设备上的所有保护组列表
     * @param neid
     */
    public Result<List<TEOTNPathMNPG>> getPGByID(int neid) {
        Result<List<TEOTNPathMNPG>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        List<TEOTNPathMNPG> pglist = new ArrayList<TEOTNPathMNPG>();

        // Only devID is set and named, so every group on this device matches whatever its
        // indexPGID is.
        TEOTNPathMNPG pg = new TEOTNPathMNPG();
        pg.setDevID(neid);
        Collection<TEOTNPathMNPG> fieldCond = new ArrayList<TEOTNPathMNPG>();
        fieldCond.add(pg);

        String[] fieldName = { "devID" };
        try {
            Collection<TEOTNPathMNPG> resultList = dao.queryByFields(TEOTNPathMNPG.class, fieldName, fieldCond, true);
            Iterator<TEOTNPathMNPG> it = resultList.iterator();
            if (it.hasNext()) {
                pglist.addAll(resultList);
            }
        } catch (VMFException e) {
            logger.error("cann't get pg, according to neid:" + neid, e);
            return new Result<List<TEOTNPathMNPG>>(e.getErrorCode());
        }

        result.setResultObj(pglist);
        return result;
    }

    /**
     * 更新数据库中的保护组
     * @param pg
     * @param modifyParam
     */
    public Result<Object> modifyRecords(TEOTNPathMNPG pg, List<String> modifyParam) {
        // Unlike the reads, which use a plain Context, writes build the Context with true and then
        // commit or roll it back, so the staged change counts only once merge succeeds.
        Context ctx = new Context(true);
        // modifyParam names the fields of pg given to the modify record; setPGCheckCode passes
        // just checkCode.
        ctx.addChangeRecord(TEOTNPathMNPG.class).addModify(pg, modifyParam);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPG.class, true);
            ctx.commit();
        } catch (VMFException e) {
            // Rollback discards the staged change before the error code is returned, and the
            // finally block still ends the transaction.
            ctx.rollback();
            logger.error("Modify TEOTNPathMNPG fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {

            // Runs after both commit and rollback, so every Context opened in this method is ended
            // whichever path was taken.
            ctx.endTransaction();
        }
        logger.debug("Modify TEOTNPathMNPG = " + pg.toString());
        return Result.SUCESS();
    }

    /**
     * 更新数据库中的保护单元
     * @param pu
     * @param modifyParam
     */
    public Result<Object> modifyRecords(TEOTNPathMNPU pu, List<String> modifyParam) {
        Context ctx = new Context(true);
        // Same sequence as the group variant, but the change record is registered for
        // TEOTNPathMNPU and merged for that class, so the two class arguments must agree.
        ctx.addChangeRecord(TEOTNPathMNPU.class).addModify(pu, modifyParam);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPU.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Modify TEOTNPathMNPU fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Modify TEOTNPathMNPU = " + pu.toString());
        return Result.SUCESS();
    }

    /**
     * 保存保护单元列表
     */
    public Result<Object> addMNPUListToDB(List<TEOTNPathMNPU> puList) {
        // An empty list returns success at once, so no Context is opened when there is nothing to
        // create.
        if (puList.isEmpty()) {
            return Result.SUCESS();
        }

        Context ctx = new Context(true);
        // All units are staged in one create record and merged together, so a VMFException rolls
        // back the whole batch rather than part of it.
        ctx.addChangeRecord(TEOTNPathMNPU.class).addCreate(puList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPU.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Add pu list fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {

            ctx.endTransaction();
        }
        logger.debug("Add pu list = " + puList.toString());
        return Result.SUCESS();
    }

    /***
     * 保存保护组列表
     */
    public Result<Object> addMNPGListToDB(List<TEOTNPathMNPG> pgList) {
        // As with the unit list, an empty group list returns success without opening a Context.
        if (pgList.isEmpty()) {
            return Result.SUCESS();
        }

        Context ctx = new Context(true);
        ctx.addChangeRecord(TEOTNPathMNPG.class).addCreate(pgList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPG.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Add pgList fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {

            ctx.endTransaction();
        }
        logger.debug("Add pgList = " + pgList.toString());
        return Result.SUCESS();
    }

    /**
     * 保存新增的保护组到数据库中
     */
    public Result<Object> addMNPGToDB(TEOTNPathMNPG pg) {
        // A null group counts as nothing to add and reports success.
        if (pg == null) {
            return Result.SUCESS();
        }

        Context ctx = new Context(true);
        ctx.addChangeRecord(TEOTNPathMNPG.class).addCreate(pg);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPG.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Add pg fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {

            ctx.endTransaction();
        }
        logger.debug("Add pg = " + pg.toString());
        return Result.SUCESS();
    }

    /**
     * 删除保护组
     */
    public Result<Object> delMNPGToDB(List<TEOTNPathMNPG> pgList) {
        Context ctx = new Context(true);
        // Only the listed groups are deleted here; delMNPGPUToDB is the variant that also removes
        // their units.
        ctx.addChangeRecord(TEOTNPathMNPG.class).addDelete(pgList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPG.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Del protectgroup list fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Del protectgroup list = " + pgList.toString());
        return Result.SUCESS();
    }

    /**
     * 删除保护组及关联的保护单元
     */
    public Result<Object> delMNPGPUToDB(List<TEOTNPathMNPG> pgList) {
        // Units are fetched first by each group's devID and indexPGID, so they can be removed
        // before the groups they belong to.
        Result<ArrayList<TEOTNPathMNPU>> dbResult = getPUListByPGID(pgList);
        ArrayList<TEOTNPathMNPU> puList = dbResult.getResultObj();
        // If the unit query fails, a bare FAILED is returned without the query's error code, and
        // nothing is deleted.
        if (dbResult.isSucess()) {
            // The unit delete commits in its own Context, and the group delete below opens a
            // second one, so the two are separate transactions: if the group delete fails, the
            // units are already gone.
            Result<Object> result = delMNPUToDB(puList);
            if (result.isSucess()) {
                Context ctx = new Context(true);
                ctx.addChangeRecord(TEOTNPathMNPG.class).addDelete(pgList);

                IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

                try {
                    dao.merge(TEOTNPathMNPG.class, true);
                    ctx.commit();
                } catch (VMFException e) {
                    ctx.rollback();
                    logger.error("Del protectgroup list fail.", e);
                    return new Result<Object>(e.getErrorCode());
                } finally {
                    ctx.endTransaction();
                }
                logger.info("Del protectgroup list = " + pgList.toString());
                return Result.SUCESS();
            } else {
                // A failed unit delete is passed back unchanged, with its error code, and the
                // groups are not deleted.
                return result;
            }
        } else {
            return Result.FAILED();
        }

    }

    /**
     * 根据保护组列表获取对应的保护单元列表
     */
    public Result<ArrayList<TEOTNPathMNPU>> getPUListByPGID(List<TEOTNPathMNPG> pgList) {
        Result<ArrayList<TEOTNPathMNPU>> result = Result.SUCESS();
        ArrayList<TEOTNPathMNPU> pulist = new ArrayList<TEOTNPathMNPU>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        // One template unit per group, each holding that group's devID and indexPGID; e.g. groups
        // (5,1) and (5,2) give two conditions, both passed in a single query call whose rows are
        // gathered into one list.
        Collection<TEOTNPathMNPU> fieldCond = new ArrayList<TEOTNPathMNPU>(pgList.size());
        for (TEOTNPathMNPG pg : pgList) {
            TEOTNPathMNPU pu = new TEOTNPathMNPU();
            pu.setIndexPGID(pg.getIndexPGID());
            pu.setDevID(pg.getDevID());

            fieldCond.add(pu);
        }

        String[] fieldName = { "devID", "indexPGID" };
        try {
            Collection<TEOTNPathMNPU> resultList = dao.queryByFields(TEOTNPathMNPU.class, fieldName, fieldCond, true);
            Iterator<TEOTNPathMNPU> it = resultList.iterator();
            if (it.hasNext()) {
                pulist.addAll(resultList);
            }
        } catch (VMFException e) {
            logger.error("cann't get pu, according to pglist:" + pgList.toString(), e);
            return new Result<ArrayList<TEOTNPathMNPU>>(e.getErrorCode());
        }

        result.setResultObj(pulist);
        return result;
    }

    /**
     * 根据保护组id获取对应的保护单元
     */
    public Result<List<TEOTNPathMNPU>> getPUListByPGID(int neid, int pgid) {
        Result<List<TEOTNPathMNPU>> result = Result.SUCESS();
        // Single-group form of the list variant: one template with neid and pgid, matched on the
        // same two field names.
        List<TEOTNPathMNPU> pulist = new ArrayList<TEOTNPathMNPU>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Collection<TEOTNPathMNPU> fieldCond = new ArrayList<TEOTNPathMNPU>();
        TEOTNPathMNPU pu = new TEOTNPathMNPU();
        pu.setIndexPGID(pgid);
        pu.setDevID(neid);
        fieldCond.add(pu);

        String[] fieldName = { "devID", "indexPGID" };
        try {
            Collection<TEOTNPathMNPU> resultList = dao.queryByFields(TEOTNPathMNPU.class, fieldName, fieldCond, true);
            Iterator<TEOTNPathMNPU> it = resultList.iterator();
            if (it.hasNext()) {
                pulist.addAll(resultList);
            }
        } catch (VMFException e) {
            logger.error("cann't get pu, according to neid, pgid:" + neid + "," + pgid, e);
            return new Result<List<TEOTNPathMNPU>>(e.getErrorCode());
        }

        result.setResultObj(pulist);
        return result;
    }

    /**
     * 删除保护单元
     */
    public Result<Object> delMNPUToDB(List<TEOTNPathMNPU> puList) {
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEOTNPathMNPU.class).addDelete(puList);

        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        try {
            dao.merge(TEOTNPathMNPU.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            logger.error("Del protectunit list fail.", e);
            return new Result<Object>(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        logger.info("Del protectunit list = " + puList.toString());
        return Result.SUCESS();
    }

    /**
     * 根据网元ID删除该网元下所有的保护组及其保护单元
     * @param neID
     */
    public Result<ArrayList<TEOTNPathMNPG>> delMNPGandPuDBbyNEID(int neID) {
        // Uses the device-wide group query, so every group whose devID equals neID is passed on to
        // the cascading delete.
        Result<List<TEOTNPathMNPG>> dbResult = getPGByID(neID);
        // A query failure or null list becomes a bare FAILED without the VMF error code; on
        // success getPGByID always sets a list, empty if the device has no groups.
        if (!dbResult.isSucess() || dbResult.getResultObj() == null) {
            return Result.FAILED();
        }
        List<TEOTNPathMNPG> pglist = dbResult.getResultObj();

        // A failed cascade delete is reported as FAILED, so success means the groups and units
        // were deleted.
        Result<Object> delResult = delMNPGPUToDB(pglist);
        if (!delResult.isSucess()) {
            return Result.FAILED();
        }

        return Result.SUCESS();
    }

    /**
     * 根据设备ID、保护组ID和保护单元ID获取保护单元
     * @param devID
     * @param indexPGID
     * @param puID
     */
    public Result<ArrayList<TEOTNPathMNPU>> getPUByID(int devID, int indexPGID, int puID) {
        Result<ArrayList<TEOTNPathMNPU>> result = Result.SUCESS();
        ArrayList<TEOTNPathMNPU> pulist = new ArrayList<TEOTNPathMNPU>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);

        Collection<TEOTNPathMNPU> fieldCond = new ArrayList<TEOTNPathMNPU>();
        // All three key fields are set and named; e.g. (5, 2, 1) matches only units with devID 5,
        // indexPGID 2 and puID 1, yet the result is still returned as a list.
        TEOTNPathMNPU pu = new TEOTNPathMNPU();
        pu.setIndexPGID(indexPGID);
        pu.setDevID(devID);
        pu.setPuID(puID);
        fieldCond.add(pu);
        String[] fieldName = { "devID", "indexPGID", "puID" };
        try {
            Collection<TEOTNPathMNPU> resultList = dao.queryByFields(TEOTNPathMNPU.class, fieldName, fieldCond, true);
            Iterator<TEOTNPathMNPU> it = resultList.iterator();
            // As in the other queries, a miss yields success with an empty list, so callers must
            // check its size rather than the Result status.
            if (it.hasNext()) {
                pulist.addAll(resultList);
            }
        } catch (VMFException e) {
            logger.error("cann't get pu, according to devid,pgid,puid:" + devID + "," + indexPGID + "," + puID + ",",
                    e);
            return new Result<ArrayList<TEOTNPathMNPU>>(e.getErrorCode());
        }
        result.setResultObj(pulist);
        return result;
    }

}
