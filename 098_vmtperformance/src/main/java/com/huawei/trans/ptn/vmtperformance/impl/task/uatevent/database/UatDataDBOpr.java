/*
 * Reads and writes TEUATLog records in the TransPerfDB database through the framework DAO, exposed
 * as one lazily created shared instance. Each operation builds its own Context, records creates or
 * modifies on it, merges them through a DAO bound to that context and then commits or rolls back,
 * so no transaction state is kept between calls. The single-record variants wrap the record in a
 * list and delegate to the list methods. Queries and updates take field names, which callers
 * supply from the column constants declared on TEUATLog.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.database;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.ptn.vmtperformance.impl.task.uatevent.po.TEUATLog;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UatDataDBOpr
{
    /**
     * 数据库名
     */
    private static final String DBNAME = "TransPerfDB";
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to an instance whose construction is not yet visible.
     */
    private static volatile UatDataDBOpr uniqueInstance = null;
    private static final Logger LOGGER = LoggerFactory.getLogger(UatDataDBOpr.class);
    
    private UatDataDBOpr()
    {
    }
    
    /**
     * 该静态方法用于获取单例对象
     * <p>
     * @return UatDataDBOpr
     */
    public static UatDataDBOpr getInstance()
    {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (null == uniqueInstance)
        {
            synchronized (UatDataDBOpr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new UatDataDBOpr();
                }
            }
        }
        
        return uniqueInstance;
    }
    
    /**
     * Inserts each record in its own commit. A record whose merge or commit throws is rolled back
     * and skipped, and the loop goes on. SUCESS is returned in every case, including an empty
     * list, where only endTransaction runs.
     */
    public Result<?> addUatDataListToDB(List<TEUATLog> uatDatas)
    {
        
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        for (TEUATLog uatdata : uatDatas)
        {
            ctx.addChangeRecord(TEUATLog.class).addCreate(uatdata);
            try
            {
                dao.merge(TEUATLog.class, false);
                ctx.commit();
                // Clearing the change records after each commit or rollback keeps the next merge
                // to the one record added in that pass.
                ctx.cleanChangeRecords();
            }
            catch (VMFException e)
            {
                ctx.rollback();
                ctx.cleanChangeRecords();
            }
        }
        // Ends the transaction once after the loop, whether or not any record failed.
        ctx.endTransaction();
        return Result.SUCESS();
    }
    
    /**
     * <br>
     * [功能简述]<br>
     * getUatLogByFields(按指定字段查询匹配的记录)<br>
     * @param uatEvents
     * @param queryParam
     * @return <br>
     */
    @SuppressWarnings("unchecked")
    public Result<List<TEUATLog>> getUatLogByFields(List<TEUATLog> uatEvents,
                        List<String> queryParam)
    {
        // The result starts as success. On a DAO error only its error code is set and no list is
        // attached, so callers must check isSucess before reading getResultObj.
        Result<List<TEUATLog>> result = Result.SUCESS();
        
        List<TEUATLog> exclist = new ArrayList<TEUATLog>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        Collection<TEUATLog> fieldCond = new ArrayList<TEUATLog>();
        fieldCond.addAll(uatEvents);
        
        // The DAO takes the field names as an array; for example, the seven names built in
        // TEUatEventHandler become a seven-element array. Each record passed in supplies the
        // values those fields are matched against.
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        
        try
        {
            exclist.addAll((List<TEUATLog>) dao.queryByFields(TEUATLog.class,
                fieldname, fieldCond, true));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEThrCrsLog", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * <br>
     * [功能简述]<br>
     * getUatLogByField(按指定字段查询与单条记录匹配的记录)<br>
     * @param thrCrs
     * @param queryParam
     * @return <br>
     */
    public Result<List<TEUATLog>> getUatLogByField(TEUATLog thrCrs,
                        List<String> queryParam)
    {
        // Wraps the single record as a one-element condition list, so both query forms share one
        // path.
        List<TEUATLog> thrCrsLogs = new ArrayList<TEUATLog>();
        thrCrsLogs.add(thrCrs);
        return getUatLogByFields(thrCrsLogs, queryParam);
    }
    
    public Result<?> modifyUatEventMo(TEUATLog uatLog, List<String> modifyParam)
    {
        List<TEUATLog> uatLogs = new ArrayList<TEUATLog>();
        
        uatLogs.add(uatLog);
        
        return modifyUatEventMos(uatLogs, modifyParam);
    }
    
    /**
     * Unlike addUatDataListToDB, all records go into one change set and one merge, so the batch
     * commits or rolls back together. Only the fields named in modifyParam are written.
     */
    public Result<?> modifyUatEventMos(List<TEUATLog> uatEvents,
                        List<String> modifyParam)
    {
        Context ctx = new Context(true);
        
        for (TEUATLog thrCrsLog : uatEvents)
        {
            ctx.addChangeRecord(TEUATLog.class).addModify(thrCrsLog,
                modifyParam);
        }
        
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        try
        {
            dao.merge(TEUATLog.class, true);
            ctx.commit();
        }
        catch (VMFException e)
        {
            ctx.rollback();
            LOGGER.error("Modify TEUATLog fail.", e);
            return new Result<TEUATLog>(e.getErrorCode());
        }
        finally
        {
            // Runs on both the success path and the error return, so the transaction is ended
            // either way.
            ctx.endTransaction();
        }
        
        // TEUATLog.toString prints only the event id, so this line logs event ids and nothing
        // else.
        LOGGER.info("Modify TEUATLog = " + uatEvents.toString());
        return Result.SUCESS();
    }
    
}
