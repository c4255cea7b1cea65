/*
 * Writes converted history performance rows to the TransPerfDB database through the VMF DAO
 * framework, using one lazily created shared instance. Each call builds its own transaction
 * Context and DAO, queues rows as create change records, then merges and commits them; a
 * VMFException from merge or commit becomes Result.FAILED after rollback. Device rows (15m and
 * 24h) are committed in batches of BATCH_SIZE, so a failure loses only that batch. Service rows
 * are committed in one transaction after rows with event ID 65535 or more are skipped.
 */
package com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.database;

import com.huawei.core.util.errorcode.Result;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog15m;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEPfmLog24h;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEServicePfmLog15m;
import com.huawei.trans.ptn.vmtperformance.impl.task.hissdhper.po.TEServicePfmLog24h;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  历史性能数据的数据库操作接口
 *  封装了数据库操作的细节
 */
public class HisDataDBOpr {
	
    /**
     * Name of the database passed to DaoFactory when each call gets its DAO.
     */
    private static final String DBNAME = "TransPerfDB";

    private static final Logger LOGGER = LoggerFactory.getLogger(HisDataDBOpr.class);
	
	// 单例对象
    private volatile static HisDataDBOpr uniqueInstance = null;

    // 插入数据库时的分批时的每批记录数
    private static  final int BATCH_SIZE = 100;

    /**
     * 私有构造函数
     */
    private HisDataDBOpr(){
    	
    }
    /**
     * 获取单例对象
     * @return 单例对象
     */
    public static HisDataDBOpr getInstance() {
        // The instance is created on first use and reused after that.
        if (null == uniqueInstance) {
        	uniqueInstance = new HisDataDBOpr();
        }
        return uniqueInstance;
    }
    
	/**
	 *  将历史数据列表中的内容添加到数据库中
	 * @param hisDatas 需要添加的历史数据
	 * @return result消息返回
	 */
	public Result<?> addHisDataListToDB(List<TEPfmLog15m> hisDatas)
	{
		 //  构造数据库环境
		Context ctx = new Context(true);

        //  获取Dao对象
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        // A null list throws here; an empty list gives zero batches and returns success without
        // any commit.
        int totalCount = hisDatas.size();
        // Ceiling division: 250 rows give (250 + 99) / 100 = 3 batches, covering 0-100, 100-200
        // and 200-250.
        int pageCount = (totalCount + BATCH_SIZE - 1) / BATCH_SIZE;
        boolean isFailed = false;
        // 分批次执行写入操作
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {   
        	// 计算本批的起始索引和终止索引
        	int fromIndex = pageIndex * BATCH_SIZE;
        	// Math.min keeps the last batch inside the list, so batch 2 of 250 ends at 250, not
        	// 300.
        	int toIndex  = Math.min(totalCount, (pageIndex+1)*BATCH_SIZE);
        	// 添加本批的修改
        	ctx.addChangeRecord(TEPfmLog15m.class).addCreate(hisDatas.subList(fromIndex, toIndex));
        	
            try {
                // Only the change records queued in ctx for this batch are merged, so records must
                // be cleared after every commit or rollback to avoid writing them again.
                dao.merge(TEPfmLog15m.class, false);
                // Each batch commits on its own, so batches committed earlier stay stored even if
                // a later one fails.
                ctx.commit();
                // 清空本批的修改记录
                ctx.cleanChangeRecords();
            } catch (VMFException e) {
            	// A failed batch is logged, rolled back and dropped; later batches still
            	// run and the method reports failure.
            	LOGGER.error("Failed to store 15m history data batch " + pageIndex, e);
            	isFailed = true;
            	// Rollback reaches only the current uncommitted batch.
            	ctx.rollback();
                // 清空本批的修改记录
                ctx.cleanChangeRecords();
            }
            
        }
        
        // Failure is returned if any batch was rolled back.
        return isFailed ? Result.FAILED() : Result.SUCESS();
	}
	
	/**
	 *  将历史数据列表中的内容添加到数据库中(24H)
	 * @param hisDatas 需要添加的历史数据
	 * @return result消息返回
	 */
	public Result<?> addHisDataListToDB24h(List<TEPfmLog24h> hisDatas)
	{
		 //  构造数据库环境
		Context ctx = new Context(true);

        //  获取Dao对象
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);
        
        int totalCount = hisDatas.size();
        // Same batch count rule as the 15m method: 250 rows give 3 batches.
        int pageCount = (totalCount + BATCH_SIZE - 1) / BATCH_SIZE;
        boolean isFailed = false;
        // 分批次执行写入操作
        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {   
        	// 计算本批的起始索引和终止索引
        	int fromIndex = pageIndex * BATCH_SIZE;
        	// Clamps the last batch to the list size.
        	int toIndex  = Math.min(totalCount, (pageIndex+1)*BATCH_SIZE);
        	// 添加本批的修改
        	ctx.addChangeRecord(TEPfmLog24h.class).addCreate(hisDatas.subList(fromIndex, toIndex));
        	
            try {
                dao.merge(TEPfmLog24h.class, false);
                // Per-batch commit keeps earlier batches stored if a later one fails.
                ctx.commit();
                // 清空本批的修改记录
                ctx.cleanChangeRecords();
            } catch (VMFException e) {
            	LOGGER.error("Failed to store 24h history data batch " + pageIndex, e);
            	isFailed = true;
            	// Only the failing batch is undone; the loop then continues with the next batch.
            	ctx.rollback();
                // 清空本批的修改记录
                ctx.cleanChangeRecords();
            }
            
        }
        
        // Returns failure if any batch was rolled back.
        return isFailed ? Result.FAILED() : Result.SUCESS();
	}
	
    /**
     * Store 15 minutes period service PFM history data to the database.
     * 存储15分钟周期的业务历史数据
     * 
     * 
     * @param asonhis15mDatasLst 获取到的业务历史数据内容
     * @return 结果值
     */
    public Result<?> addASONHisDataListToDB(List<TEServicePfmLog15m> asonhis15mDatasLst)
    {
    	// An empty list returns success before any Context or DAO is created.
    	if (asonhis15mDatasLst.isEmpty()) {
    		return Result.SUCESS();
    	}

		 //  构造数据库环境
		Context ctx = new Context(true);

        //  获取Dao对象
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);

    	// All rows go into one Context, so the whole list is stored or rolled back together.
    	for (TEServicePfmLog15m hisdata : asonhis15mDatasLst) {
    		// 跳过事件ID不小于65535的记录
		    if (hisdata.getEventID() >= 65535){
			    // Skipped rows are dropped silently and do not affect the result.
			    continue;
			}
    		ctx.addChangeRecord(TEServicePfmLog15m.class).addCreate(hisdata);
    	}

        try {
            // If every row was skipped, merge and commit still run with nothing queued.
            dao.merge(TEServicePfmLog15m.class, false);
            ctx.commit();
        } catch (VMFException e) {
        	LOGGER.error("Failed to store 15m service history data", e);
        	// Rollback discards the whole list, not just part of it.
        	ctx.rollback();
            // 清空修改记录
            ctx.cleanChangeRecords();
            return Result.FAILED();
        }

        // Success also covers rows skipped by the event-ID filter.
        return Result.SUCESS();
    }
    
    /**
     * Store 24H period service PFM history data to the database.
     * 存储24小时周期的业务历史数据
     * 
     * @param asonhis24hDatasLst 获取到的业务历史数据内容
     * @return 结果值
     */
    public Result<?> addAsonHisDataListToDB24h(List<TEServicePfmLog24h> asonhis24hDatasLst)
    {
    	// An empty list returns success without touching the database.
    	if (asonhis24hDatasLst.isEmpty()) {
    		return Result.SUCESS();
    	}

		 //  构造数据库环境
		Context ctx = new Context(true);

        //  获取Dao对象
        IDao dao = DaoFactory.getInstance().getDefaultDao(DBNAME, ctx);

    	for (TEServicePfmLog24h hisdata : asonhis24hDatasLst) {
    		// 跳过事件ID不小于65535的记录
		    if (hisdata.getEventID() >= 65535){
			    // Rows with event ID 65535 or more are skipped without logging, as in the 15m
			    // method.
			    continue;
			}
            ctx.addChangeRecord(TEServicePfmLog24h.class).addCreate(hisdata);
    	}

        try {
            // One merge and commit covers every queued row of the list.
            dao.merge(TEServicePfmLog24h.class, false);
            ctx.commit();
        } catch (VMFException e) {
        	LOGGER.error("Failed to store 24h service history data", e);
        	// Any failure rolls back the entire list.
        	ctx.rollback();
            // 清空修改记录
            ctx.cleanChangeRecords();
            return Result.FAILED();
        }

        return Result.SUCESS();
    }
}
