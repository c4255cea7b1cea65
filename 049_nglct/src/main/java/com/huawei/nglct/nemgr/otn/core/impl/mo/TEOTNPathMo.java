/*
 * Provides a single shared access object for TEOTNPathObj records in the database, built on the
 * VMF DAO layer. It can add a batch of paths, query paths by port (optionally only enabled ones,
 * either as plain objects or wrapped for caching), fetch one path by key, and delete one path by
 * key. Each method creates its own Context and gets a default DAO bound to it. Write methods
 * register creations or deletions on that Context before calling dao.merge. Failures from the VMF
 * layer are logged and returned as a Result carrying the exception's error code rather than
 * thrown. After an add, the method clears the path cache itself; after a delete, it publishes the
 * Context's changes through MOChangePublisher instead.
 */
package com.huawei.nglct.nemgr.otn.core.impl.mo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.string.StringUtil;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObjForCache;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.transaction.Context;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
* 数据访问管理： 提供TEOTNPathMo的添加、查询、删除等操作.
*/
public class TEOTNPathMo
{
    private final Logger logger = LoggerFactory.getLogger(TEOTNPathMo.class);

    /**
     * Declared volatile so that the double-checked locking in getInstance never lets another
     * thread see a reference to a half-built instance.
     */
    private static volatile TEOTNPathMo uniqueInstance = null;

    private TEOTNPathMo()
    {
    }
    
    /**
     * @return 返回实例对象
     */
    public static TEOTNPathMo getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEOTNPathMo.class)
            {
                // The null check is repeated inside the lock because two threads can both pass the
                // outer check; only the first one to enter the lock creates the instance.
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEOTNPathMo();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * @param pathList 入参
     * @return 返回结果
     */
    public Result<?> addPathList(List<TEOTNPathObj> pathList)
    {
        // 定义返回结果
        Result<Object> result = Result.SUCESS();
        // 增加事务控制块
        Context ctx = new Context(false);
        // Registers every element of pathList as a creation on this Context, and the later merge
        // writes these recorded changes to the database.
        ctx.addChangeRecord(TEOTNPathObj.class)
                .addCreate(pathList);
        // 通过DAO到DB中修改数据
        IDao dao = DaoFactory.getInstance()
                .getDefaultDao(ctx);
        try
        {
            dao.merge(TEOTNPathObj.class, false);
        }
        catch (VMFException e)
        {
            // 打印错误日志
            this.logger.error("add path fail", e);
            result.setErrcode(e.getErrorCode());
            // The method returns here, before the cache clearing below, so the cache is left
            // untouched when the database write fails.
            return result;
        }
        // This point is reached only after a successful merge, and the cache entries for the added
        // paths are removed next.
        this.logger.debug("Add path port=" + StringUtil.getLogStr(pathList));

        // 清除缓存
        TEOTNPathCacheMgr.getInstance()
                .removeBufferData(pathList);
        // 返回成功
        return result;
    }

    /**
     * @param path 入参
     * @param isOnlyEnable 是否只携带激活态
     * @return 返回path key下面的所有path
     */
    public Result<List<TEOTNPathObj>> getAllPathByPort(TEOTNPathObj path, boolean isOnlyEnable)
    {
        // 定义返回结果
        Result<List<TEOTNPathObj>> result = Result.SUCESS();
        List<TEOTNPathObj> allmoList = new ArrayList<TEOTNPathObj>();
        // 端口ID只取低8位
        path.setPortID(path.getPortID() & 0xFF);
        // The portID mask above changes the caller's object in place, so a port ID of 0x1234 is
        // both queried and left on path as 0x34.
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance()
                .getDefaultDao(ctx);
        Collection<TEOTNPathObj> fieldCond = new ArrayList<TEOTNPathObj>();
        fieldCond.add(path);
        try
        {
            // A stored path matches only if all five of these fields equal those in path; any
            // other field set on path, such as pathID, is ignored by this query.
            String[] fieldname =
            { "devID", "subrackID", "slotID", "subSlotID", "portID" };
            Collection<TEOTNPathObj> paths = dao.queryByFields(TEOTNPathObj.class, fieldname, fieldCond, false);
            TEOTNPathObj pathMO;
            Iterator<TEOTNPathObj> it = paths.iterator();
            while (it.hasNext())
            {
                pathMO = it.next();

                // When isOnlyEnable is true, only records whose enableState is exactly 1 are kept;
                // when it is false, every match is returned, and an empty query result gives a
                // successful empty list.
                if (true == isOnlyEnable)
                {
                    int enableState = pathMO.getEnableState();
                    if (1 == enableState)
                    {
                        allmoList.add(pathMO);
                    }
                }
                else
                {
                    allmoList.add(pathMO);
                }
            }
        }
        catch (VMFException e)
        {
            // 打印错误日志
            this.logger.error("cann't get path for neid=" + path.getDevID() + " slotid=" + path.getSubrackID() + "-"
                    + path.getSlotID() + ".", e);
            // VMF failures carry their own error code, while any other exception below falls back
            // to the generic FAILED result.
            return new Result(e.getErrorCode());
        }
        catch (Exception ex)
        {
            this.logger.error("cann't get path for neid=" + path.getDevID() + " slotid=" + path.getSubrackID() + "-"
                    + path.getSlotID() + ".", ex);
            return Result.FAILED();
        }
        // 设置结果集合
        result.setResultObj(allmoList);
        // 返回成功
        return result;
    }

    /**
     * @param path 入参
     * @param isOnlyEnable 是否只携带激活态
     * @return 返回path key下面的所有path
     */
    public Result<List<TEOTNPathObjForCache>> getAllCachePathByPort(TEOTNPathObj path, boolean isOnlyEnable)
    {
        // 定义返回结果
        Result<List<TEOTNPathObjForCache>> result = Result.SUCESS();
        // Unlike getAllPathByPort, this method does not mask the port ID, so path's portID is
        // matched exactly as given, and each kept record is wrapped in a new TEOTNPathObjForCache.
        List<TEOTNPathObjForCache> allmoList = new ArrayList<TEOTNPathObjForCache>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance()
                .getDefaultDao(ctx);
        Collection<TEOTNPathObj> fieldCond = new ArrayList<TEOTNPathObj>();
        fieldCond.add(path);
        try
        {
            String[] fieldname =
            { "devID", "subrackID", "slotID", "subSlotID", "portID" };
            Collection<TEOTNPathObj> paths = dao.queryByFields(TEOTNPathObj.class, fieldname, fieldCond, false);
            TEOTNPathObj pathMO;
            Iterator<TEOTNPathObj> it = paths.iterator();
            while (it.hasNext())
            {
                pathMO = it.next();

                if (true == isOnlyEnable)
                {
                    int enableState = pathMO.getEnableState();
                    if (1 == enableState)
                    {
                        allmoList.add(new TEOTNPathObjForCache(pathMO));
                    }
                }
                else
                {
                    allmoList.add(new TEOTNPathObjForCache(pathMO));
                }
            }
        }
        catch (VMFException e)
        {
            // 打印错误日志
            this.logger.error("cann't get path for neid=" + path.getDevID() + " slotid=" + path.getSubrackID() + "-"
                    + path.getSlotID() + ".", e);
            return new Result(e.getErrorCode());
        }
        catch (Exception ex)
        {
            this.logger.error("cann't get path for neid=" + path.getDevID() + " slotid=" + path.getSubrackID() + "-"
                    + path.getSlotID() + ".", ex);
            return Result.FAILED();
        }
        // 设置结果集合
        result.setResultObj(allmoList);
        // 返回成功
        return result;
    }
    
    /**
     * @param pathKey 入参
     * @return 返回path key对应的path
     */
    public Result<TEOTNPathObj> getPathByKey(TEOTNPathObj pathKey)
    {
        // 定义返回结果
        List<TEOTNPathObj> allmoList = new ArrayList<TEOTNPathObj>();
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance()
                .getDefaultDao(ctx);
        Collection<TEOTNPathObj> fieldCond = new ArrayList<TEOTNPathObj>();
        fieldCond.add(pathKey);
        try
        {
            // The lookup matches on the key fields of TEOTNPathObj, taken from pathKey.
            Collection<TEOTNPathObj> paths = dao.queryByKey(TEOTNPathObj.class, fieldCond, false);
            TEOTNPathObj pathMO;
            Iterator<TEOTNPathObj> it = paths.iterator();
            while (it.hasNext())
            {
                pathMO = it.next();
                allmoList.add(pathMO);
            }
        }
        catch (VMFException e)
        {
            this.logger.error("cann't get path for slotID=" + pathKey.getSubrackID() + "-" + pathKey.getSlotID()
                    + " portID=" + pathKey.getPortID() + " pathID=" + pathKey.getPathID() + ".", e);
            return new Result(e.getErrorCode());
        }

        // 根据path key查询到的pathMO个数必须为1
        if (allmoList.size() != 1)
        {
            // Zero matches and more than one match are both reported with the same fixed error
            // code, so callers cannot tell the two cases apart from the code alone.
            this.logger.error("getPathByKey return size is " + allmoList.size() + ", portID=" + pathKey.getPortID()
                    + ", pathID=" + pathKey.getPathID() + "-" + pathKey.getPathObjType());
            return new Result(1090592809);
        }
        // This point is reached only when exactly one record matched.
        return Result.SUCESS(allmoList.get(0));
    }

    /**
     * @param pathKey 入参
     * @return 返回结果
     */
    public Result<?> clearByKey(TEOTNPathObj pathKey)
    {
        // 未携带设备ID时不允许删除
        if (null == pathKey.getDevID())
        {
            // With no device ID, the method fails before creating a Context or touching the
            // database.
            return Result.FAILED();
        }
        Context ctx = new Context();
        IDao dao = DaoFactory.getInstance()
                .getDefaultDao(ctx);
        ctx.addChangeRecord(TEOTNPathObj.class)
                .addDelete(pathKey);
        try
        {
            dao.merge(false, new Class[] {TEOTNPathObj.class});
        }
        catch (VMFException e)
        {
            this.logger.error("Clear TEOTNPathObj fail, port = " + pathKey.getDevID() + "-" + pathKey.getSubrackID()
                    + "-" + pathKey.getSlotID() + "-" + pathKey.getPortID(), e);
            return new Result(e.getErrorCode());
        }
        this.logger.info("Delte path port=" + pathKey.toString());
        // The delete record held on ctx is published only after a successful merge. That record is
        // the kind TEPathChangeListener handles in doDelete by clearing the matching cache
        // entries, which is why this method does not clear the cache directly as addPathList does.
        MOChangePublisher.getInstance()
                .notifyChanges(ctx);
        // 返回成功
        return Result.SUCESS();
    }
}
