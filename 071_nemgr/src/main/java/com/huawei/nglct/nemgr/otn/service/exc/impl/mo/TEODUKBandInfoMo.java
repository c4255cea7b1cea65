/*
 * Stores and reads ODUKVIFBandInfo records through the default DAO, via one lazily created shared
 * instance. Writes use a transactional Context: the change record is added, merge writes it,
 * commit follows on success and rollback on VMFException. endTransaction runs in finally either
 * way, and only success is logged at info level. Reads use a plain Context and queryByFields with
 * sample objects and field names. The two bulk deletes first query the rows to remove, either all
 * rows of a device or those matching a bound type, and then delete that list in one transaction.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.ODUKVIFBandInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEODUKBandInfoMo
{
    private static final Logger logger = LoggerFactory.getLogger(TEODUKBandInfoMo.class);
    
    private static TEODUKBandInfoMo uniqueInstance;
    
    private TEODUKBandInfoMo()
    {
    }
    
    public static synchronized TEODUKBandInfoMo getInstance()
    {
        // Lazy creation inside a synchronized method, so concurrent first callers share one
        // instance.
        if (null == uniqueInstance)
        {
            uniqueInstance = new TEODUKBandInfoMo();
        }
        return uniqueInstance;
    }
    
    /**
     * 新增OduKbandInfo
     */
    public Result<Object> addODUKBandInfo(List<ODUKVIFBandInfo> mos)
    {
        // The true argument requests a transactional context, which is why commit, rollback and
        // endTransaction all appear below.
        Context ctx = new Context(true);
        ctx.addChangeRecord(ODUKVIFBandInfo.class).addCreate(mos);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(ODUKVIFBandInfo.class, true);
            // Commit runs only when merge succeeds. If merge throws, commit is skipped and the
            // catch block rolls back.
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("add odukbandInfo list fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            // Runs on both paths, including after the return inside the catch block.
            ctx.endTransaction();
        }
        // Reached only on success, because the failure path has already returned.
        logger.info("add odukbandInfo list = " + StringUtil.getLogStr(mos));
        return Result.SUCESS();
    }
    
    /**
     * 修改OduKbandInfo
     */
    public Result<Object> modifyODUKBandInfo(ODUKVIFBandInfo mo, List<String> modifyParam)
    {
        Context ctx = new Context(true);
        // modifyParam lists the properties of mo that are handed to addModify.
        ctx.addChangeRecord(ODUKVIFBandInfo.class).addModify(mo, modifyParam);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(ODUKVIFBandInfo.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("modify odukbandInfo list fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        logger.info("modify odukbandInfo = " + mo.toString());
        return Result.SUCESS();
    }
    
    /**
     * 修改OduKbandInfo
     */
    public Result<Object> modifyODUKBandInfo(List<ODUKVIFBandInfo> mos, List<String> modifyParam)
    {
        Context ctx = new Context(true);
        for (ODUKVIFBandInfo mo : mos)
        {
            // Adds one modify record per element, all sharing modifyParam. They are merged and
            // committed in one transaction, and the whole transaction is rolled back on a
            // VMFException.
            ctx.addChangeRecord(ODUKVIFBandInfo.class).addModify(mo, modifyParam);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(ODUKVIFBandInfo.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("modify odukbandInfo list  fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        logger.info("Modify odukbandInfo list = " + StringUtil.getLogStr(mos));
        return Result.SUCESS();
    }
    
    /**
     * 删除OduKbandInfo
     */
    public Result<Object> deleteODUKBandInfo(List<ODUKVIFBandInfo> mos)
    {
        Context ctx = new Context(true);
        // The whole list is registered as one delete record.
        ctx.addChangeRecord(ODUKVIFBandInfo.class).addDelete(mos);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(ODUKVIFBandInfo.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("Del odukbandInfo list fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        logger.info("Del odukbandInfo list = " + StringUtil.getLogStr(mos));
        return Result.SUCESS();
    }
    
    /**
     * 删除OduKbandInfo
     */
    public Result<Object> deleteODUKBandInfo(int devID)
    {
        Context ctx = new Context(true);
        // Deletes every row that getAll finds for devID. That query runs in its own plain context,
        // before this transaction's merge.
        ctx.addChangeRecord(ODUKVIFBandInfo.class).addDelete(getAll(devID).getResultObj());
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(ODUKVIFBandInfo.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("Del odukbandInfo list fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        // getAll runs again here, after the commit, so the log shows the rows still held for devID
        // at that point, not the rows that were removed.
        logger.info("Del odukbandInfo list = " + StringUtil.getLogStr(getAll(devID).getResultObj()));
        return Result.SUCESS();
    }
    
    /**
     * 删除OduKbandInfo
     */
    public Result<Object> deleteODUKBandInfoByBoundType(int devID, int boundType)
    {
        Context ctx = new Context(true);
        // The sample carries devID and boundType. getAllBySample matches on the names held in the
        // sample's modProperties.
        ODUKVIFBandInfo sample = new ODUKVIFBandInfo(devID);
        sample.setBoundType(boundType);
        ctx.addChangeRecord(ODUKVIFBandInfo.class).addDelete(getAllBySample(sample).getResultObj());
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(ODUKVIFBandInfo.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            logger.error("Del odukbandInfo list fail.", e);
            return new Result<Object>(e.getErrorCode());
        }
        finally
        {
            ctx.endTransaction();
        }
        // Re-queries after the commit, just as deleteODUKBandInfo(int) does.
        logger.info("Del odukbandInfo list = " + StringUtil.getLogStr(getAllBySample(sample).getResultObj()));
        return Result.SUCESS();
    }
    
    /**
     * 获取所有OduKbandInfo
     */
    public Result<List<ODUKVIFBandInfo>> getAll(int neID)
    {
        List<ODUKVIFBandInfo> list;
        Result<List<ODUKVIFBandInfo>> result = Result.SUCESS();
        Collection<ODUKVIFBandInfo> fieldCond = new ArrayList<ODUKVIFBandInfo>();
        // The sample holds only the NE id and is matched on the devID field, so all rows of that
        // NE are returned.
        ODUKVIFBandInfo odukBandInfo = new ODUKVIFBandInfo(neID);
        fieldCond.add(odukBandInfo);
        String[] fieldname = {"devID"};
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            // Unchecked raw cast of the DAO result to the record list type.
            list = (List)dao.queryByFields(ODUKVIFBandInfo.class, fieldname, fieldCond, true);
        }
        catch (VMFException e)
        {
            logger.error("can't get odukbandInfo, neid=" + neID, e);
            return new Result<List<ODUKVIFBandInfo>>(e.getErrorCode());
        }
        result.setResultObj(list);
        return result;
    }
    
    /**
     * 获取所有OduKbandInfo
     */
    public Result<List<ODUKVIFBandInfo>> getAllBySample(List<ODUKVIFBandInfo> mos, List<String> queryParam)
    {
        List<ODUKVIFBandInfo> list;
        Result<List<ODUKVIFBandInfo>> result = Result.SUCESS();
        Collection<ODUKVIFBandInfo> fieldCond = new ArrayList<ODUKVIFBandInfo>();
        // An empty mos leaves fieldCond empty. What queryByFields does with no conditions is
        // decided by the DAO.
        if (!mos.isEmpty())
        {
            fieldCond.addAll(mos);
        }
        // The array is sized to queryParam, so toArray fills this array rather than allocating a
        // new one.
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            list = (List)dao.queryByFields(ODUKVIFBandInfo.class, fieldname, fieldCond, true);
        }
        catch (VMFException e)
        {
            logger.error("can't get odukbandInfo", e);
            return new Result<List<ODUKVIFBandInfo>>(e.getErrorCode());
        }
        result.setResultObj(list);
        return result;
    }
    
    /**
     * 获取所有OduKbandInfo
     */
    public Result<List<ODUKVIFBandInfo>> getAllBySample(ODUKVIFBandInfo mo)
    {
        List<ODUKVIFBandInfo> list;
        Result<List<ODUKVIFBandInfo>> result = Result.SUCESS();
        Collection<ODUKVIFBandInfo> fieldCond = new ArrayList<ODUKVIFBandInfo>();
        
        fieldCond.add(mo);
        
        // Field names come from the model's modProperties collection. mo must not be null.
        String[] fieldname = new String[mo.modProperties.size()];
        mo.modProperties.toArray(fieldname);
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            // The single sample is matched on exactly those fields.
            list = (List)dao.queryByFields(ODUKVIFBandInfo.class, fieldname, fieldCond, true);
        }
        catch (VMFException e)
        {
            logger.error("can't get odukbandInfo", e);
            return new Result<List<ODUKVIFBandInfo>>(e.getErrorCode());
        }
        result.setResultObj(list);
        return result;
    }
    
}
