/*
 * Reads and writes performance records in the TransPerfDB database through the VMF DAO layer:
 * threshold-crossing logs, service threshold-crossing logs, and threshold, monitoring and RMON
 * monitoring templates. One instance is shared through getInstance and holds no per-call state,
 * and every method that touches the database builds its own Context and DAO. Readers use the
 * no-argument Context and either query every record of a type or query with a list of field names
 * and condition objects, returning the matches in a Result. Writers open a Context with true,
 * record creates or modifies, merge and commit, and on failure roll back and return the error
 * code. Single-object overloads wrap the object in a one-element list and delegate to the list
 * version.
 */
package com.huawei.trans.ptn.vmtperformance.thrcrs;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEPfmMonTemplate;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEPfmThresholdTemplate;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TERmonMonTemplate;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEServiceThrCrsLog;
import com.huawei.trans.ptn.vmtperformance.thrcrs.po.TEThrCrsLog;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEPfmMoSvr {
    /**
     * This field is volatile so that the double-checked locking in getInstance publishes a fully
     * constructed instance to threads that skip the lock.
     */
    private static volatile TEPfmMoSvr uniqueInstance = null;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPfmMoSvr.class);
    
    /**
     * This database name is passed to every DAO lookup in the class.
     */
    private static final String DBNAME = "TransPerfDB";
    
   
    /**
     * 构造函数
     */
    private TEPfmMoSvr() {
    }

    /**
     * 获取TEPfmMoSvr实例
     * 
     * @return TEPfmMoSvr
     */
    public static TEPfmMoSvr getInstance() {
        // The first check avoids taking the class lock once the instance exists. The second check
        // inside the lock stops two threads that both saw null from each creating an instance.
        if (null == uniqueInstance) {
            synchronized (TEPfmMoSvr.class) {
                if (null == uniqueInstance) {
                    uniqueInstance = new TEPfmMoSvr();
                }
            }
        }

        return uniqueInstance;
    }
    
    /**
     * 根据field 字段获取性能门限跨越日志
     */
    public Result<List<TEThrCrsLog>> getThrCrsLogsByFields(List<TEThrCrsLog> thrCrses,List<String> queryParam){
        // The result starts as success. On a DAO error only the error code is set and the result
        // object is never filled, so callers should check the code before reading the list.
        Result<List<TEThrCrsLog>> result = Result.SUCESS();
        List<TEThrCrsLog> exclist = new ArrayList<TEThrCrsLog>();
        // Read paths use the no-argument Context and, unlike the writers, never commit, roll back
        // or end a transaction.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        Collection<TEThrCrsLog> fieldCond = new ArrayList<TEThrCrsLog>();
        // The condition objects are copied into a new collection, so a null list would throw here
        // before any query runs.
        fieldCond.addAll(thrCrses);
        // The field names become an array sized to queryParam, and an empty list gives a
        // zero-length array. The array is passed with the conditions to queryByFields.
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname); 
        
        try {
            // The DAO result is cast to a List and appended to the fresh list that the caller
            // receives.
            exclist.addAll((List<TEThrCrsLog>) dao.queryByFields(TEThrCrsLog.class, fieldname, fieldCond, true));
        } catch (VMFException e) {
            LOGGER.error("can't get TEThrCrsLog", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * 根据field 字段获取性能门限跨越日志
     */
    public Result<List<TEThrCrsLog>> getThrCrsLogsByFields(TEThrCrsLog thrCrs,List<String> queryParam){
        // One condition object is wrapped in a list so that both overloads share a single query
        // and error path.
        List<TEThrCrsLog> thrCrsLogs = new ArrayList<TEThrCrsLog>();
        thrCrsLogs.add(thrCrs);
        return getThrCrsLogsByFields(thrCrsLogs,queryParam);
    }
    
    /**
     * 根据field 字段获取性能门限模板
     */
    public Result<List<TEPfmThresholdTemplate>> getPfmThrThresholdTemplateByFields(List<TEPfmThresholdTemplate> thrCrses,List<String> queryParam){
        // This mirrors getThrCrsLogsByFields for threshold templates: copy the conditions, turn
        // the names into an array, query, and on a DAO error return with only the error code.
        Result<List<TEPfmThresholdTemplate>> result = Result.SUCESS();
        List<TEPfmThresholdTemplate> exclist = new ArrayList<TEPfmThresholdTemplate>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        Collection<TEPfmThresholdTemplate> fieldCond = new ArrayList<TEPfmThresholdTemplate>();
        fieldCond.addAll(thrCrses);
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname); 
        
        try {
            exclist.addAll((List<TEPfmThresholdTemplate>) dao.queryByFields(TEPfmThresholdTemplate.class, fieldname, fieldCond, true));
        } catch (VMFException e) {
            LOGGER.error("can't get TEPfmThresholdTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * 根据field 字段获取性能监视模板
     */
    public Result<List<TEPfmMonTemplate>> getPfmThrTemplateByFields(List<TEPfmMonTemplate> thrCrses,List<String> queryParam){
        // This reads TEPfmMonTemplate records with the same copy, array and query steps as the
        // other field queries. Its error log names the type TEPfmThrTemplate.
        Result<List<TEPfmMonTemplate>> result = Result.SUCESS();
        List<TEPfmMonTemplate> exclist = new ArrayList<TEPfmMonTemplate>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        Collection<TEPfmMonTemplate> fieldCond = new ArrayList<TEPfmMonTemplate>();
        fieldCond.addAll(thrCrses);
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname); 
        
        try {
            exclist.addAll((List<TEPfmMonTemplate>) dao.queryByFields(TEPfmMonTemplate.class, fieldname, fieldCond, true));
        } catch (VMFException e) {
            LOGGER.error("can't get TEPfmThrTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * 获取全部性能门限模板
     */
    public Result<List<TEPfmThresholdTemplate>> getAllPfmThrThresholdTemplate(){
        Result<List<TEPfmThresholdTemplate>> result = Result.SUCESS();
        List<TEPfmThresholdTemplate> exclist = new ArrayList<TEPfmThresholdTemplate>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        try {
            // queryAll takes no conditions, so every stored threshold template is appended to the
            // returned list.
            exclist.addAll(dao.queryAll(TEPfmThresholdTemplate.class));
        } catch (VMFException e) {
            LOGGER.error("can't get TEPfmThresholdTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * 获取全部性能监视模板
     */
    public Result<List<TEPfmMonTemplate>> getAllPfmThrTemplate(){
        Result<List<TEPfmMonTemplate>> result = Result.SUCESS();
        List<TEPfmMonTemplate> exclist = new ArrayList<TEPfmMonTemplate>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        try {
            // This is the same unfiltered read, applied to monitoring templates.
            exclist.addAll(dao.queryAll(TEPfmMonTemplate.class));
        } catch (VMFException e) {
            LOGGER.error("can't get TEPfmMonTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * 根据field 字段获取性能监视模板
     */
    public Result<List<TEPfmMonTemplate>> getPfmThrTemplateByFields(TEPfmMonTemplate thrCrs,List<String> queryParam){
        List<TEPfmMonTemplate> thrCrsLogs = new ArrayList<TEPfmMonTemplate>();
        // This delegates to the list overload with a one-element list.
        thrCrsLogs.add(thrCrs);
        return getPfmThrTemplateByFields(thrCrsLogs,queryParam);
    }
    
    /**
     * 根据field 字段获取RMON监视模板
     */
    public Result<List<TERmonMonTemplate>> getRmonMonTemplateByFields(List<TERmonMonTemplate> rmonMons,List<String> queryParam){
        // RMON templates follow the same field query. Matches collect in rmonMonReds, which is set
        // on the Result only when the query succeeds.
        Result<List<TERmonMonTemplate>> result = Result.SUCESS();
        List<TERmonMonTemplate> rmonMonReds = new ArrayList<TERmonMonTemplate>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        Collection<TERmonMonTemplate> fieldCond = new ArrayList<TERmonMonTemplate>();
        fieldCond.addAll(rmonMons);
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname); 
        
        try {
            rmonMonReds.addAll((List<TERmonMonTemplate>) dao.queryByFields(TERmonMonTemplate.class, fieldname, fieldCond, true));
        } catch (VMFException e) {
            LOGGER.error("can't get TERmonMonTemplate", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(rmonMonReds);
        return result;
    }
    
    /**
     * 根据field 字段获取RMON监视模板
     */
    public Result<List<TERmonMonTemplate>> getRmonMonTemplateByFields(TERmonMonTemplate thrCrs,List<String> queryParam){
        List<TERmonMonTemplate> thrCrsLogs = new ArrayList<TERmonMonTemplate>();
        thrCrsLogs.add(thrCrs);
        return getRmonMonTemplateByFields(thrCrsLogs,queryParam);
    }
    
    /**
     * 修改性能门限跨越信息(单个)
     * @param thrCrsLog     待修改的性能门限跨越日志
     * @param modifyParam 需要修改的字段名称列表
     */
    public Result<?> modifyThrCrsMo(TEThrCrsLog thrCrsLog, List<String> modifyParam){
        List<TEThrCrsLog> thrCrsLogs = new ArrayList<TEThrCrsLog>();
        thrCrsLogs.add(thrCrsLog);
        return modifyThrCrsMos(thrCrsLogs, modifyParam);
    }
    
    
    /**
     * 修改性能门限跨越信息(列表)
     * @param thrCrsLogs     待修改的性能门限跨越日志
     * @param modifyParam 需要修改的字段名称列表
     */
    public Result<?> modifyThrCrsMos(List<TEThrCrsLog> thrCrsLogs, List<String> modifyParam){
        // The Context is created with true, and all modifications below are recorded on it. They
        // are then applied by one merge and commit, so the whole list is committed or rolled back
        // together.
        Context ctx = new Context(true);
        for (TEThrCrsLog thrCrsLog : thrCrsLogs) {
            // Each log gets a modify record limited to the field names in modifyParam, and the
            // same field list applies to every log. An empty log list records nothing, yet merge
            // and commit still run.
            ctx.addChangeRecord(TEThrCrsLog.class).addModify(thrCrsLog, modifyParam);
        }
        // The DAO is obtained after the change records are added, and it is bound to the same
        // Context.
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            // merge applies the recorded TEThrCrsLog changes. commit runs only if merge does not
            // throw.
            dao.merge(TEThrCrsLog.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("Modify TEThrCrsLog fail.", e);
            // After the rollback, the failure returns a new Result built from the error code, and
            // the finally block still ends the transaction.
            return new Result(e.getErrorCode());
        } finally {
            // This runs on both success and failure, so the transaction is ended once per call.
            ctx.endTransaction();
        }
        // This line is reached only after a commit, and it logs the whole list through toString.
        LOGGER.info("Modify TEThrCrsLog = " + thrCrsLogs.toString());
        return Result.SUCESS();
    }
    
    
    /**
     * 新增性能门限跨越日志
     * @param thrCrs 待新增的性能门限跨越日志
     */
    public Result<?> addThrCrsListToDB(TEThrCrsLog thrCrs){
        List<TEThrCrsLog> thrCrsLogs = new ArrayList<TEThrCrsLog>();
        thrCrsLogs.add(thrCrs);
        return addThrCrsListToDB(thrCrsLogs);
    }

    /**
     * 新增性能门限跨越日志
     * @param thrCrss 待新增的性能门限跨越日志列表
     */
    public Result<?> addThrCrsListToDB(List<TEThrCrsLog> thrCrss){
        Context ctx = new Context(true);
        // All logs go into one create record, so the list is inserted by a single merge and
        // commit.
        ctx.addChangeRecord(TEThrCrsLog.class).addCreate(thrCrss);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            dao.merge(TEThrCrsLog.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("Add TEThrCrsLog list fail.", e);
            return new Result(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        LOGGER.info("Add TEThrCrsLog list = " + thrCrss.toString());
        return Result.SUCESS();
    }
    
    /**
     * Inserts one service threshold-crossing log by wrapping it in a list for addCreate. The
     * merge, commit, rollback and end-transaction steps match addThrCrsListToDB.
     */
    public Result<?> addServiceThrCrsListToDB(TEServiceThrCrsLog thrCrss){
        Context ctx = new Context(true);
        List<TEServiceThrCrsLog> thrCrsLogs = new ArrayList<TEServiceThrCrsLog>();
        thrCrsLogs.add(thrCrss);
        ctx.addChangeRecord(TEServiceThrCrsLog.class).addCreate(thrCrsLogs);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            dao.merge(TEServiceThrCrsLog.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("Add TEServiceThrCrsLog list fail.", e);
            return new Result(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        LOGGER.info("Add TEServiceThrCrsLog list = " + thrCrss.toString());
        return Result.SUCESS();
    }
    
    /**
     * Takes one condition object rather than a list and adds it directly to the condition
     * collection. Otherwise it is the same field query as the others.
     */
    public Result<List<TEServiceThrCrsLog>> getServiceThrCrsLogsByFields(TEServiceThrCrsLog thrCrses,List<String> queryParam){
        Result<List<TEServiceThrCrsLog>> result = Result.SUCESS();
        List<TEServiceThrCrsLog> exclist = new ArrayList<TEServiceThrCrsLog>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        Collection<TEServiceThrCrsLog> fieldCond = new ArrayList<TEServiceThrCrsLog>();
        fieldCond.add(thrCrses);
        String[] fieldname = new String[queryParam.size()];
        queryParam.toArray(fieldname); 
        
        try {
            exclist.addAll((List<TEServiceThrCrsLog>) dao.queryByFields(TEServiceThrCrsLog.class, fieldname, fieldCond, true));
        } catch (VMFException e) {
            LOGGER.error("can't get TEServiceThrCrsLog", e);
            result.setErrcode(e.getErrorCode());
            return result;
        }
        result.setResultObj(exclist);
        return result;
    }
    
    /**
     * Modifies one service log, limited to the fields in modifyParam, with the same transaction,
     * rollback and end-transaction steps as modifyThrCrsMos.
     */
    public Result<?> modifyServiceThrCrsMos(TEServiceThrCrsLog thrCrsLog, List<String> modifyParam){
        Context ctx = new Context(true);
        ctx.addChangeRecord(TEServiceThrCrsLog.class).addModify(thrCrsLog, modifyParam);
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        try {
            dao.merge(TEServiceThrCrsLog.class, true);
            ctx.commit();
        } catch (VMFException e) {
            ctx.rollback();
            LOGGER.error("Modify TEServiceThrCrsLog fail.", e);
            return new Result(e.getErrorCode());
        } finally {
            ctx.endTransaction();
        }
        LOGGER.info("Modify TEServiceThrCrsLog = " + thrCrsLog.toString());
        return Result.SUCESS();
    }
}
