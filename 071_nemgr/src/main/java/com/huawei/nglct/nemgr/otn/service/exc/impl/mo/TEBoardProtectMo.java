/*
 * Wraps the default DAO for TEBoardProtect records and provides add, delete, modify and query
 * calls for single objects or lists through one lazily created shared instance. Every write builds
 * a fresh Context, adds a change record to it, gets the default DAO bound to that context and
 * calls merge. A VMFException is logged and turned into a Result carrying its error code;
 * otherwise a success Result is returned. Queries pass sample objects and field names to
 * queryByFields and put the returned list into the Result. deleteTEBoard1p1DataByNeId first
 * queries by devID, then deletes what that query returned.
 */
package com.huawei.nglct.nemgr.otn.service.exc.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.otn.service.exc.fservice.model.TEBoardProtect;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 保护组Mo类
 */
public class TEBoardProtectMo
{
    
    private static TEBoardProtectMo instance;
    
    private TEBoardProtectMo()
    {
    }
    
    /**
     * 单例
     */
    public static synchronized TEBoardProtectMo getInstance()
    {
        // Creation runs inside a synchronized method, so concurrent first callers still get the
        // same single instance.
        if (instance == null)
        {
            instance = new TEBoardProtectMo();
        }
        return instance;
    }
    
    private final Logger logger = LoggerFactory.getLogger(TEBoardProtectMo.class);
    
    /**
     * merge gets only the class, not the object, so the create record added to ctx is what gets
     * written. That record must be in place before getDefaultDao(ctx) and merge are called.
     */
    public Result<Object> addTEBoard1p1Data(TEBoardProtect mo)
    {
        Context ctx = new Context();
        ctx.addChangeRecord(TEBoardProtect.class).addCreate(mo);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("add TEBoard1p1Data failed", e);
            return new Result<Object>(e.getErrorCode());
        }
        // Logged only after a successful merge. mo must not be null, because toString is called on
        // it here.
        logger.debug("add TEBoard1p1Data " + mo.toString());
        return Result.SUCESS();
    }
    
    public Result<Object> addTEBoard1p1DataList(List<TEBoardProtect> list)
    {
        Context ctx = new Context();
        // The whole list goes in as one create record and is written by a single merge.
        ctx.addChangeRecord(TEBoardProtect.class).addCreate(list);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("add List<TEBoard1p1Data> failed:" + StringUtil.getLogStr(list), e);
            return new Result<Object>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
    
    public Result<Object> deleteTEBoard1p1Data(TEBoardProtect mo)
    {
        Context ctx = new Context();
        // Same flow as the add methods, but mo is registered as a delete record.
        ctx.addChangeRecord(TEBoardProtect.class).addDelete(mo);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("delete TEBoard1p1Data failed", e);
            return new Result<Object>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
    
    public Result<Object> deleteTEBoard1p1DataList(List<TEBoardProtect> list)
    {
        Context ctx = new Context();
        ctx.addChangeRecord(TEBoardProtect.class).addDelete(list);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("delete List TEBoard1p1Data failed:" + StringUtil.getLogStr(list), e);
            return new Result<Object>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
    
    public Result<Object> deleteTEBoard1p1DataByNeId(int neid)
    {
        TEBoardProtect mo = new TEBoardProtect(neid);
        Context ctx = new Context();
        // The sample carries only the NE id and is matched on the devID field, so every record of
        // that NE is queued for deletion in one merge.
        ctx.addChangeRecord(TEBoardProtect.class).addDelete(queryBySample(mo, new String[] {"devID"}).getResultObj());
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("delete List TEBoard1p1Data from " + neid + "failed:", e);
            return new Result<Object>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
    
    public Result<?> modifyTEBoard1p1Data(TEBoardProtect mo, List<String> modifyParam)
    {
        Context ctx = new Context();
        // modifyParam names the fields handed to addModify together with mo.
        ctx.addChangeRecord(TEBoardProtect.class).addModify(mo, modifyParam);
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("modify TEBoard1p1Data failed:", e);
            return new Result<Object>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
    
    public Result<Object> modifyTEBoard1p1DataList(List<TEBoardProtect> list, List<String> modifyParam)
    {
        Context ctx = new Context();
        // Adds one modify record per element, each with the same modifyParam list, and then runs a
        // single merge for all of them.
        for (TEBoardProtect mo : list)
        {
            ctx.addChangeRecord(TEBoardProtect.class).addModify(mo, modifyParam);
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        
        try
        {
            dao.merge(TEBoardProtect.class, true);
        }
        catch (VMFException e)
        {
            logger.error("modify list TEBoard1p1Data failed:" + StringUtil.getLogStr(list), e);
            return new Result<Object>(e.getErrorCode());
        }
        return Result.SUCESS();
    }
    
    /**
     * Wraps the single sample in a one-element list so it can use the list-based queryByFields
     * call.
     */
    public Result<List<TEBoardProtect>> queryBySample(TEBoardProtect mo, String[] queryParam)
    {
        Result<List<TEBoardProtect>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        List<TEBoardProtect> res;
        List<TEBoardProtect> list = new ArrayList<TEBoardProtect>();
        list.add(mo);
        try
        {
            // Unchecked raw cast of the DAO result to the record list type.
            res = (List)dao.queryByFields(TEBoardProtect.class, queryParam, list, true);
        }
        catch (VMFException e)
        {
            logger.error("query TEBoard1p1Data faield", e);
            return new Result<List<TEBoardProtect>>(e.getErrorCode());
        }
        result.setResultObj(res);
        return result;
    }
    
    public Result<List<TEBoardProtect>> queryBySample(List<TEBoardProtect> mos, String[] queryParam)
    {
        Result<List<TEBoardProtect>> result = Result.SUCESS();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(ctx);
        List<TEBoardProtect> res;
        
        try
        {
            // Passes the caller's samples directly as the query conditions, with queryParam as the
            // field names.
            res = (List)dao.queryByFields(TEBoardProtect.class, queryParam, mos, true);
        }
        catch (VMFException e)
        {
            logger.error("query TEBoard1p1Data faield", e);
            return new Result<List<TEBoardProtect>>(e.getErrorCode());
        }
        result.setResultObj(res);
        return result;
    }
}
