/*
 * Provides one shared object that reads and writes alarm-related records through the framework DAO
 * layer. Customized attribute objects, templates and the two alarm data tables are read from
 * DBNAME, while suppression objects are read, created and deleted in V8TRANS_DB. Every method
 * builds its own Context and DAO, so calls share nothing but the singleton itself. Query methods
 * return a Result that holds the fetched list on success or the framework error code on
 * VMFException; single-object overloads wrap their argument in a one-element list and delegate to
 * the list form. Write methods queue creates or deletes on a Context, merge, then commit or roll
 * back.
 */
package com.huawei.trans.alarm.db;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.alarm.db.po.TEAlarmData;
import com.huawei.trans.alarm.db.po.TEAlmSuppressObj;
import com.huawei.trans.alarm.db.po.TEAlmTemplateAttr;
import com.huawei.trans.alarm.db.po.TECustomizeAttrObject;
import com.huawei.trans.alarm.db.po.TEVrpAlarmData;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEAlmMoSvr
{
    /**
     * Holds the single instance; volatile so a thread that passes the unlocked null check in
     * getInstance sees a fully constructed object.
     */
    private static volatile TEAlmMoSvr uniqueInstance = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEAlmMoSvr.class);
    
    /**
     * Data source passed to getDefaultDao for template, customized attribute and alarm data reads.
     */
    private static final String DBNAME = "TransCommonDB";
    
    /**
     * Data source used by every suppression object read, create and delete in this class.
     */
    private static final String V8TRANS_DB = "nemgr_v8transDB";
    
    /**
     * Private so that instances come only from getInstance.
     */
    private TEAlmMoSvr()
    {
        
    }
    
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an instance.
     */
    public static TEAlmMoSvr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEAlmMoSvr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEAlmMoSvr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * Puts the single condition object into a one-element list and delegates, so both overloads
     * share one query path.
     */
    public Result<List<TECustomizeAttrObject>> getCusAlmTemplateByFields(
            TECustomizeAttrObject thrCrs, List<String> queryParam)
    {
        List<TECustomizeAttrObject> thrCrsLogs = new ArrayList<TECustomizeAttrObject>();
        thrCrsLogs.add(thrCrs);
        return getCusAlmTemplateByFields(thrCrsLogs, queryParam);
    }
    
    /**
     * Queries TECustomizeAttrObject rows using the given condition objects and field names; on
     * VMFException the Result carries the exception's error code and no list is set.
     */
    public Result<List<TECustomizeAttrObject>> getCusAlmTemplateByFields(
            List<TECustomizeAttrObject> thrCrses, List<String> queryParam)
    {
        Result<List<TECustomizeAttrObject>> result = Result.SUCESS();
        List<TECustomizeAttrObject> exclist = new ArrayList<TECustomizeAttrObject>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        Collection<TECustomizeAttrObject> fieldCond = new ArrayList<TECustomizeAttrObject>();
        // The condition objects are copied into a new collection, so the caller's list is not
        // handed to the DAO.
        fieldCond.addAll(thrCrses);
        
        // Converts the names to the String[] the DAO takes, keeping their order; for example
        // ["eqType", "eventID"] becomes a two-element array.
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        
        try
        {
            exclist.addAll(dao.queryByFields(TECustomizeAttrObject.class,
                    fieldname,
                    fieldCond,
                    true));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmThrTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        catch(Exception e)
        {
            LOGGER.error(e.toString());
            return result;
        }
        
        // The list is attached only after the query succeeds; an empty match gives an empty list,
        // not null.
        result.setResultObj(exclist);
        
        return result;
    }
    
    /**
     * Delegates through a one-element list, as in the customized attribute overload.
     */
    public Result<List<TEAlmTemplateAttr>> getAlmTemplateByFields(
            TEAlmTemplateAttr thrCrs, List<String> queryParam)
    {
        List<TEAlmTemplateAttr> thrCrsLogs = new ArrayList<TEAlmTemplateAttr>();
        thrCrsLogs.add(thrCrs);
        return getAlmTemplateByFields(thrCrsLogs, queryParam);
    }
    
    /**
     * Same query shape as getCusAlmTemplateByFields but for TEAlmTemplateAttr; only VMFException
     * is caught here, so other exceptions reach the caller.
     */
    public Result<List<TEAlmTemplateAttr>> getAlmTemplateByFields(
            List<TEAlmTemplateAttr> thrCrses, List<String> queryParam)
    {
        Result<List<TEAlmTemplateAttr>> result = Result.SUCESS();
        List<TEAlmTemplateAttr> exclist = new ArrayList<TEAlmTemplateAttr>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        Collection<TEAlmTemplateAttr> fieldCond = new ArrayList<TEAlmTemplateAttr>();
        fieldCond.addAll(thrCrses);
        
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        
        try
        {
            exclist.addAll(dao.queryByFields(TEAlmTemplateAttr.class,
                    fieldname,
                    fieldCond,
                    true));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmThrTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        
        result.setResultObj(exclist);
        
        return result;
    }
    
    /**
     * Reads every template row with no filter, using the same success and error handling as the
     * field queries.
     */
    public Result<List<TEAlmTemplateAttr>> getAllAlmTemplate()
    {
        Result<List<TEAlmTemplateAttr>> result = Result.SUCESS();
        List<TEAlmTemplateAttr> exclist = new ArrayList<TEAlmTemplateAttr>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        try
        {
            exclist.addAll(dao.queryAll(TEAlmTemplateAttr.class));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmMonTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * Reads every TEAlarmData row; unlike getVrpAlarmsDatas it also catches other exceptions,
     * logging them and returning without a list.
     */
    public Result<List<TEAlarmData>> getAlarmsDatas()
    {
        Result<List<TEAlarmData>> result = Result.SUCESS();
        List<TEAlarmData> exclist = new ArrayList<TEAlarmData>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        try
        {
            exclist.addAll(dao.queryAll(TEAlarmData.class));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmMonTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        catch(Exception e)
        {
            LOGGER.error(e.toString());
            return result;
        }
        
        result.setResultObj(exclist);
        
        return result;
    }
    
    /**
     * Reads every TEVrpAlarmData row from DBNAME; only VMFException is caught.
     */
    public Result<List<TEVrpAlarmData>> getVrpAlarmsDatas()
    {
        Result<List<TEVrpAlarmData>> result = Result.SUCESS();
        List<TEVrpAlarmData> exclist = new ArrayList<TEVrpAlarmData>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        try
        {
            exclist.addAll(dao.queryAll(TEVrpAlarmData.class));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmMonTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        
        result.setResultObj(exclist);
        
        return result;
    }
    
    /**
     * Delegates through a one-element list to the list form below.
     */
    public Result<List<TEAlmSuppressObj>> getSuppressObjByFields(
            TEAlmSuppressObj suppressObj, List<String> queryParam)
    {
        List<TEAlmSuppressObj> thrCrsLogs = new ArrayList<TEAlmSuppressObj>();
        thrCrsLogs.add(suppressObj);
        return getSuppressObjByFields(thrCrsLogs, queryParam);
    }
    
    /**
     * Same query shape as the template queries, but the DAO is opened on V8TRANS_DB.
     */
    public Result<List<TEAlmSuppressObj>> getSuppressObjByFields(
            List<TEAlmSuppressObj> thrCrses, List<String> queryParam)
    {
        Result<List<TEAlmSuppressObj>> result = Result.SUCESS();
        List<TEAlmSuppressObj> exclist = new ArrayList<TEAlmSuppressObj>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(V8TRANS_DB, ctx);
        
        Collection<TEAlmSuppressObj> fieldCond = new ArrayList<TEAlmSuppressObj>();
        fieldCond.addAll(thrCrses);
        
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname);
        
        try
        {
            exclist.addAll(dao.queryByFields(TEAlmSuppressObj.class,
                    fieldname,
                    fieldCond,
                    true));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmThrTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        
        result.setResultObj(exclist);
        
        return result;
    }
    
    /**
     * Reads every suppression row from V8TRANS_DB with no filter.
     */
    public Result<List<TEAlmSuppressObj>> getAllSuppressObj()
    {
        Result<List<TEAlmSuppressObj>> result = Result.SUCESS();
        List<TEAlmSuppressObj> exclist = new ArrayList<TEAlmSuppressObj>();
        
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(V8TRANS_DB, ctx);
        
        try
        {
            exclist.addAll(dao.queryAll(TEAlmSuppressObj.class));
        }
        catch (VMFException e)
        {
            LOGGER.error("can't get TEPfmMonTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * Deletes the suppression rows of one device in two steps: a query naming only devID, then a
     * delete of the rows found; for neID 12 the condition object has devID 12 and the field list
     * is ["devID"].
     */
    public Result<?> delSuppressObjListToDBByNe(int neID)
    {
        TEAlmSuppressObj obj = new TEAlmSuppressObj();
        
        obj.setDevID(neID);
        
        List<String> queryParam = new ArrayList<String>();
        queryParam.add(TEAlmSuppressObj.OBJ_DEVID);
        
        @SuppressWarnings("unchecked")
        List<TEAlmSuppressObj> allObj = (List<TEAlmSuppressObj>)getSuppressObjByFields(obj,
                queryParam).getResultObj();
        
        // A separate Context, built with true, collects the change records for this write; the
        // query above used its own Context.
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultDao(V8TRANS_DB, ctx);
        
        // The deletions must be queued on ctx before merge is called, since merge is given only
        // the class and a flag.
        ctx.addChangeRecord(TEAlmSuppressObj.class).addDelete(allObj);
        try
        {
            dao.merge(TEAlmSuppressObj.class,
                    true);
            // Commit follows a successful merge; the change records are cleared on both the
            // success and the failure path, so ctx holds none afterwards.
            ctx.commit();
            ctx.cleanChangeRecords();
            
        }
        catch (VMFException e)
        {
            // On VMFException the work on ctx is rolled back before the records are cleared.
            ctx.rollback();
            ctx.cleanChangeRecords();
        }
        
        return Result.SUCESS();
    }
    
    /**
     * Queues one delete per given object and applies them in one merge and commit; an empty list
     * still runs merge and commit with nothing queued.
     */
    public Result<?> delSuppressObjListToDB(List<TEAlmSuppressObj> supDatas)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultDao(V8TRANS_DB, ctx);
        
        for (TEAlmSuppressObj supData : supDatas)
        {
            ctx.addChangeRecord(TEAlmSuppressObj.class).addDelete(supData);
        }
        try
        {
            dao.merge(TEAlmSuppressObj.class,
                    true);
            ctx.commit();
            ctx.cleanChangeRecords();
            
        }
        catch (VMFException e)
        {
            ctx.rollback();
            ctx.cleanChangeRecords();
        }
        
        return Result.SUCESS();
    }
    
    /**
     * Queues one create per given object; the merge flag is false here, where the delete methods
     * pass true.
     */
    public Result<?> addSuppressObjListToDB(List<TEAlmSuppressObj> supDatas)
    {
        Context ctx = new Context(true);
        IDao dao = DaoFactory.getInstance().getDefaultDao(V8TRANS_DB, ctx);
        
        for (TEAlmSuppressObj supData : supDatas)
        {
            ctx.addChangeRecord(TEAlmSuppressObj.class).addCreate(supData);
        }
        try
        {
            dao.merge(TEAlmSuppressObj.class,
                    false);
            ctx.commit();
            ctx.cleanChangeRecords();
            
        }
        catch (VMFException e)
        {
            ctx.rollback();
            ctx.cleanChangeRecords();
        }
        
        return Result.SUCESS();
    }
    
}
