/*
 * Static facade that forwards create, delete, find and update calls, plus reads and saves of
 * general attribute values, to a DAO service object that is set up lazily on first use. The public
 * overloads fill in a lock type and a lock duration. The neID overloads first look up the NE and
 * then pick the locking or the non-locking route from the NE's own flag. The general value methods
 * rewrite the path element of object ids between an NE form and an NM form, but only for attribute
 * ids found in a static table. They then hand the lists either to the DAO service or to a
 * registered general config implementation. The service, the registered implementation and the
 * attribute table are static and shared by every caller, and the table is filled by the same
 * initializer that sets the service.
 */
package com.huawei.nglct.db;

import com.huawei.commextend.dbpool.DBPool;
import com.huawei.commextend.dbpool.DBPoolByName;
import com.huawei.nglct.cbb.log.t2kinterface.TEDBConnMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.db.gencfg.TEGeneralKeyValueObj;
import com.huawei.nglct.db.gencfg.TEGeneralValueObj;
import com.huawei.nglct.db.gencfg.TEGnlValueElementObj;
import com.huawei.nglct.db.jni.dbservice.TEEmbededWNEMgrDaoServiceAdapter;
import com.huawei.nglct.db.jni.dbservice.bean.TEDaoNameValuePair;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralKeyValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.db.jni.dbservice.bean.TEGnlValueElement;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.service.ICommonDaoServiceRegister;
import com.huawei.nglct.service.IGnlCfgDaoService;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton holder whose one instance method stores a static implementation; every other member is
 * static, so the instance itself carries no state of its own.
 */
public final class TECommonDaoService implements ICommonDaoServiceRegister
{

    /**
     * Set only inside intialIDaoService. Each private forwarding method and each general value
     * method checks it for null and runs the initializer first, so it gets set on first use when
     * the system manager reports integrated status, and stays null otherwise.
     */
    private static IDaoService service = null;
    
    /**
     * Set through registerGnlCfgDaoServiceImpl. While it is null, the general value methods go to
     * service; once it is set, it takes those calls over for every caller of this class.
     */
    private static IGnlCfgDaoService gnlimpl = null;
    
    /**
     * Assigns service only when a system manager instance exists and reports integrated status,
     * then fills the attribute table whatever the status. Running it again leaves the table
     * unchanged, since each put writes the same id to the same name. Nothing here guards it, so
     * concurrent first callers may each run it.
     */
    public static void intialIDaoService(){
        if (null != TESysManagerBean.getInstance() && TESysManagerBean.getInstance().isIntegratedStatus())
        {
            service = TEEmbededWNEMgrDaoServiceAdapter.getInstance();
        }
        
        // 在intialIDaoService函数中初始化一下属性ID与属性名
        ATTR_ID_TO_NAME.put(10001012, "W32PORT_ATTR_LINE_CAPACITY");
        // This id and the one above map to the same name, so the path lookups below treat both
        // attributes alike. Because the table is filled only here, an attribute id that is missing
        // from it never gets its path converted.
        ATTR_ID_TO_NAME.put(271567, "W32PORT_ATTR_LINE_CAPACITY");
        ATTR_ID_TO_NAME.put(272275, "W32PORT_ATTR_FECTYPE");
        ATTR_ID_TO_NAME.put(270376, "W32PORT_ATTR_FECENABLE");
    }
    
    /**
     * Volatile so that the unsynchronized first read in getInstance sees either null or a fully
     * constructed object.
     */
    private static volatile TECommonDaoService uniqueInstance = null;
    
    // MIT服务默认锁时长
    private static final short DEFAULT_LOCK_TIME = 60;
    
    // 获取MO对象需要锁的时长
    private static final short DEFAULT_GETMO_LOCK_TIME = 30;
    
    // 加锁方式，加锁
    public static final byte NEED_LOCK_TYPE = 1;
    
    // 加锁方式，不加锁
    public static final byte NON_LOCK_TYPE = 0;
    
    // 4号位
    private static final int PATH_ID_POS = 4;
    
    /**
     * Private, so getInstance is the only way to obtain the object that callers register
     * implementations on.
     */
    private TECommonDaoService()
    {
        // There is no logic
    }
    
    public static TECommonDaoService getInstance()
    {
        
        // The first check skips the lock once the instance exists, so later calls cost only a
        // volatile read.
        if (null == uniqueInstance)
        {
            
            synchronized (TECommonDaoService.class)
            {
                
                // The second check, made under the class lock, stops two threads that both saw
                // null from each creating an instance.
                if (null == uniqueInstance)
                {
                    
                    uniqueInstance = new TECommonDaoService();
                }
            }
        }
        
        return uniqueInstance;
    }
    
    // 在intialIDaoService函数中初始化一下属性ID与属性名
    private static final Map<Integer, String> ATTR_ID_TO_NAME = new Hashtable<Integer, String>();
    
    /**
     * 获取本地数据库通路
     */
    public static final Connection getDBConn(String name)
    {
        
        // Asks the pool obtained for this name for a connection on each call; this class keeps no
        // connection of its own.
        return DBPoolByName.getInstance(name).getConnection();
    }
    
    public static final Connection getMCDBConn()
    {
        
        // Same as getDBConn but uses the default pool, with no name.
        return DBPool.getInstance().getConnection();
    }
    
    public static final Connection getSecurityConn()
    {
        
        // Security connections come from the log connection manager, not from either pool used
        // above.
        return TEDBConnMgr.getInstance().getSecurityConn();
    }
    
    // Second: Default parameter encapsulation
    public static final TEDaoOperationResult create(final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // Writing calls (create, delete, deleteByID, update) pass DEFAULT_LOCK_TIME, which is 60,
        // while the find calls pass DEFAULT_GETMO_LOCK_TIME, which is 30.
        return create(solutionType, nelist, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult create_NonLock(final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // The _NonLock variants still pass a duration; they differ from the locking ones only by
        // sending lockType 0 instead of 1, and how the duration is used then is up to the service.
        return create(solutionType, nelist, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult create(final int neID, final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // The neID overloads resolve the NE only to decide the lock mode; the id itself is not
        // passed on to the DAO call.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult daoResult = null;
        if (null == ne)
        {
            daoResult = new TEDaoOperationResult();
            // When no NE has this id, no DAO call is made and the caller gets a result carrying
            // code 1090613273 instead of an exception. Every neID overload in this class returns
            // this same code.
            daoResult.setResult(1090613273);
            return daoResult;
        }
        // The NE's flag chooses the route: true goes to the locking overload (lockType 1), false
        // to the _NonLock one (lockType 0), and both use the same duration. For example, an NE
        // whose flag is false makes create(neID, st, list) end in service.create(st, list, 0, 60).
        if (ne.isDataCfgStausNeedLock())
        {
            return create(solutionType, nelist);
        }
        else
        {
            return create_NonLock(solutionType, nelist);
        }
    }
    
    public static final TEDaoOperationResult create(final java.lang.Object nelist) throws Exception
    {
        
        // The overloads without solutionType reach the three-argument service methods, so no
        // solution type is sent at all.
        return create(nelist, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult create_NonLock(final java.lang.Object nelist)
            throws Exception
    {
        
        return create(nelist, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult delete(final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // Same pattern as create: lockType 1 with duration 60, forwarded through the private
        // four-argument delete.
        return delete(solutionType, nelist, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult delete_NonLock(final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        return delete(solutionType, nelist, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult delete(final int neID, final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // Same lookup and lock choice as the neID create; only the DAO operation differs.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult daoResult = null;
        if (null == ne)
        {
            daoResult = new TEDaoOperationResult();
            daoResult.setResult(1090613273);
            return daoResult;
        }
        if (ne.isDataCfgStausNeedLock())
        {
            return delete(solutionType, nelist);
        }
        else
        {
            return delete_NonLock(solutionType, nelist);
        }
    }
    
    /**
     * Deletes using only the object passed in, with no solution type.
     */
    public static final TEDaoOperationResult delete(final java.lang.Object nelist) throws Exception
    {
        
        return delete(nelist, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult delete_NonLock(final java.lang.Object nelist)
            throws Exception
    {
        
        return delete(nelist, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    /**
     * deleteByID picks what to remove from a class plus a list of name and value pairs, instead of
     * from the objects themselves; the list is passed on unchanged.
     */
    public static final TEDaoOperationResult deleteByID(final java.lang.Class nefClass,
            final java.util.List<TEDaoNameValuePair> deleteCriterion) throws Exception
    {
        
        return deleteByID(nefClass, deleteCriterion, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult deleteByID_NonLock(final java.lang.Class nefClass,
            final java.util.List<TEDaoNameValuePair> deleteCriterion) throws Exception
    {
        
        return deleteByID(nefClass, deleteCriterion, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult deleteByID(final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> deleteCriterion)
            throws Exception
    {
        
        return deleteByID(solutionType, nefClass, deleteCriterion, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult deleteByID_NonLock(final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> deleteCriterion)
            throws Exception
    {
        
        return deleteByID(solutionType, nefClass, deleteCriterion, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult deleteByID(final int neID, final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> deleteCriterion)
            throws Exception
    {
        
        // Mirrors the neID create, routing to the deleteByID overloads that take solutionType.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult daoResult = null;
        if (null == ne)
        {
            daoResult = new TEDaoOperationResult();
            daoResult.setResult(1090613273);
            return daoResult;
        }
        if (ne.isDataCfgStausNeedLock())
        {
            return deleteByID(solutionType, nefClass, deleteCriterion);
        }
        else
        {
            return deleteByID_NonLock(solutionType, nefClass, deleteCriterion);
        }
    }
    
    public static final TEDaoOperationResult findAll(final java.lang.Class nefClass)
            throws Exception
    {
        
        // The find calls default to locking with duration 30. The private method reached here is
        // the one path in this class that also handles a service that is still null after
        // initialization.
        return findAll(nefClass, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findAll_NonLock(final java.lang.Class nefClass)
            throws Exception
    {
        
        return findAll(nefClass, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findAll(final int[] solutionType,
            final java.lang.Class nefClass) throws Exception
    {
        
        return findAll(solutionType, nefClass, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findAll_NonLock(final int[] solutionType,
            final java.lang.Class nefClass) throws Exception
    {
        
        return findAll(solutionType, nefClass, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findAll(final int neID, final int[] solutionType,
            final java.lang.Class nefClass) throws Exception
    {
        
        // Same NE lookup as the other neID overloads; a missing NE yields code 1090613273 without
        // reading anything.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult daoResult = null;
        if (null == ne)
        {
            daoResult = new TEDaoOperationResult();
            daoResult.setResult(1090613273);
            return daoResult;
        }
        if (ne.isDataCfgStausNeedLock())
        {
            return findAll(solutionType, nefClass);
        }
        else
        {
            return findAll_NonLock(solutionType, nefClass);
        }
    }
    
    public static final TEDaoOperationResult findAllNE() throws Exception
    {
        
        // Reads every NE, so no id or class argument is passed; only the lock settings change
        // between the two variants.
        return findAllNE(NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findAllNE_NonLock() throws Exception
    {
        
        return findAllNE(NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findBoards(final int neId, final int[] slotIds)
            throws Exception
    {
        
        // Restricts the board read to the given slot ids; the neId-only overload below passes no
        // slot list at all.
        return findBoards(neId, slotIds, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findBoards_NonLock(final int neId, final int[] slotIds)
            throws Exception
    {
        
        return findBoards(neId, slotIds, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findBoards(final int neId) throws Exception
    {
        
        return findBoards(neId, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findBoards_NonLock(final int neId) throws Exception
    {
        
        return findBoards(neId, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    /**
     * These findByID overloads and the private ones they reach declare no checked exception,
     * unlike most forwarding methods here.
     */
    public static final TEDaoOperationResult findByID(final java.lang.Class nefClass,
            final java.util.List<TEDaoNameValuePair> criteria)
    {
        
        return findByID(nefClass, criteria, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findByID_NonLock(final java.lang.Class nefClass,
            final java.util.List<TEDaoNameValuePair> criteria)
    {
        
        return findByID(nefClass, criteria, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findByID(final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> criteria)
    {
        
        return findByID(solutionType, nefClass, criteria, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findByID_NonLock(final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> criteria)
    {
        
        return findByID(solutionType, nefClass, criteria, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findByID(final int neID, final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> criteria)
            throws Exception
    {
        
        // Same NE lookup and lock choice as the other neID overloads, forwarding to the findByID
        // overloads that take solutionType.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult daoResult = null;
        if (null == ne)
        {
            daoResult = new TEDaoOperationResult();
            daoResult.setResult(1090613273);
            return daoResult;
        }
        if (ne.isDataCfgStausNeedLock())
        {
            return findByID(solutionType, nefClass, criteria);
        }
        else
        {
            return findByID_NonLock(solutionType, nefClass, criteria);
        }
    }
    
    public static final TEDaoOperationResult findNE(final int[] id) throws Exception
    {
        
        // Passes an array of NE ids in a single call rather than making one call per NE.
        return findNE(id, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findNE_NonLock(final int[] id) throws Exception
    {
        
        return findNE(id, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findPorts(final int neId, final int slotId,
            final int[] portIds) throws Exception
    {
        
        // Narrows the port read to portIds on one slot; the overload without portIds below sends
        // only neId and slotId.
        return findPorts(neId, slotId, portIds, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findPorts_NonLock(final int neId, final int slotId,
            final int[] portIds) throws Exception
    {
        
        return findPorts(neId, slotId, portIds, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findPorts(final int neId, final int slotId)
            throws Exception
    {
        
        return findPorts(neId, slotId, NEED_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult findPorts_NonLock(final int neId, final int slotId)
            throws Exception
    {
        
        return findPorts(neId, slotId, NON_LOCK_TYPE, DEFAULT_GETMO_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult update(final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // Update uses the write duration of 60, like create and delete.
        return update(solutionType, nelist, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult update_NonLock(final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        return update(solutionType, nelist, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult update(final int neID, final int[] solutionType,
            final java.lang.Object nelist) throws Exception
    {
        
        // Same NE lookup and lock choice as the neID create, applied to update.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEDaoOperationResult daoResult = null;
        if (null == ne)
        {
            daoResult = new TEDaoOperationResult();
            daoResult.setResult(1090613273);
            return daoResult;
        }
        if (ne.isDataCfgStausNeedLock())
        {
            return update(solutionType, nelist);
        }
        else
        {
            return update_NonLock(solutionType, nelist);
        }
    }
    
    public static final TEDaoOperationResult update(final java.lang.Object nelist) throws Exception
    {
        
        return update(nelist, NEED_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    public static final TEDaoOperationResult update_NonLock(final java.lang.Object nelist)
            throws Exception
    {
        
        return update(nelist, NON_LOCK_TYPE, DEFAULT_LOCK_TIME);
    }
    
    // Third: function interface that needs to expand parameters
    
    /**
     * 创建数据
     * 
     * @param solutionType int[]
     * @param nelist Object
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult create(final int[] solutionType,
            final java.lang.Object nelist, final byte lockType, final short lockDuration)
            throws Exception
    {
        
        // The initializer runs only while service is null, so after the first successful
        // assignment this check is skipped on every later call.
        if (null == service)
        {
            intialIDaoService();
        }
        // All four arguments go to the service unchanged; its result and any exception it throws
        // reach the caller directly.
        return service.create(solutionType,nelist,lockType,lockDuration);
    }
    
    /**
     * 创建数据
     * 
     * @param nelist Object
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult create(final java.lang.Object nelist,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Three-argument form, with no solution type, forwarded unchanged.
        return service.create(nelist,lockType,lockDuration);
    }
    
    /**
     * 删除指定数据
     * 
     * @param solutionType int[]
     * @param nelist Object
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult delete(final int[] solutionType,
            final java.lang.Object nelist, final byte lockType, final short lockDuration)
            throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Forwards to service.delete with the given lock settings.
        return service.delete(solutionType,nelist,lockType,lockDuration);
    }
    
    /**
     * 删除指定数据
     * 
     * @param nelist Object
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult delete(final java.lang.Object nelist,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Delete without a solution type.
        return service.delete(nelist,lockType,lockDuration);
    }
    
    /**
     * 删除指定数据
     * 
     * @param nefClass Class
     * @param deleteCriterion List<TEDaoNameValuePair>
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult deleteByID(final java.lang.Class nefClass,
            final java.util.List<TEDaoNameValuePair> deleteCriterion, final byte lockType,
            final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // The criteria list and class are passed through without being checked here.
        return service.deleteByID(nefClass,deleteCriterion,lockType,lockDuration);
    }
    
    /**
     * 删除指定数据
     * 
     * @param solutionType int[]
     * @param nefClass Class
     * @param deleteCriterion List<TEDaoNameValuePair>
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult deleteByID(final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> deleteCriterion,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Five-argument form carrying the solution type.
        return service.deleteByID(solutionType,nefClass,deleteCriterion,lockType,lockDuration);
    }
    
    /**
     * 查询所有该类型数据
     * 
     * @param nefClass Class
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findAll(final java.lang.Class nefClass,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // The only forwarding method here that checks service again after initializing. When it is
        // still null, the caller gets a result with code 1091043399 instead of a call on service.
        if (null == service)
        {
            TEDaoOperationResult daoResult = new TEDaoOperationResult();
            daoResult.setResult(1091043399);
            return daoResult;
        }
        return service.findAll(nefClass,lockType,lockDuration);
    }
    
    /**
     * 查询所有该类型数据
     * 
     * @param solutionType int[]
     * @param nefClass Class
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findAll(final int[] solutionType,
            final java.lang.Class nefClass, final byte lockType, final short lockDuration)
            throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // The solutionType variant of findAll, with no second null check.
        return service.findAll(solutionType,nefClass,lockType,lockDuration);
    }
    
    /**
     * 查询所有NE
     * 
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findAllNE(final byte lockType, final short lockDuration)
            throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Forwards the read of all NEs with the chosen lock settings.
        return service.findAllNE(lockType,lockDuration);
    }
    
    /**
     * 查询单板信息
     * 
     * @param neId int
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findBoards(final int neId, final byte lockType,
            final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // No slot list is passed on this overload.
        return service.findBoards(neId,lockType,lockDuration);
    }
    
    /**
     * 查询指定槽位的单板信息
     * 
     * @param neId int
     * @param slotIds int[]
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findBoards(final int neId, final int[] slotIds,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // The slot list goes to the service as given.
        return service.findBoards(neId,slotIds,lockType,lockDuration);
    }
    
    /**
     * 查询指定对象
     * 
     * @param nefClass Class
     * @param criteria List<TEDaoNameValuePair>
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findByID(final java.lang.Class nefClass,
            final java.util.List<TEDaoNameValuePair> criteria, final byte lockType,
            final short lockDuration)
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Forwards the criteria list to the service's findByID.
        return service.findByID(nefClass,criteria,lockType,lockDuration);
    }
    
    /**
     * 查询指定对象
     * 
     * @param solutionType int[]
     * @param nefClass Class
     * @param criteria List<TEDaoNameValuePair>
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findByID(final int[] solutionType,
            final java.lang.Class nefClass, final java.util.List<TEDaoNameValuePair> criteria,
            final byte lockType, final short lockDuration)
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Solution-type form of findByID.
        return service.findByID(solutionType,nefClass,criteria,lockType,lockDuration);
    }
    
    /**
     * 查询多个NE
     * 
     * @param id int[]
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findNE(final int[] id, final byte lockType,
            final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // The id array is passed as given.
        return service.findNE(id,lockType,lockDuration);
    }
    
    /**
     * 查询指定端口信息
     * 
     * @param neId int
     * @param slotId int
     * @param portIds int[]
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findPorts(final int neId, final int slotId,
            final int[] portIds, final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Port read narrowed by portIds.
        return service.findPorts(neId,slotId,portIds,lockType,lockDuration);
    }
    
    /**
     * 查询端口信息
     * 
     * @param neId int
     * @param slotId int
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult findPorts(final int neId, final int slotId,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Port read for one slot, with no port list.
        return service.findPorts(neId,slotId,lockType,lockDuration);
    }
    
    /**
     * 更新数据
     * 
     * @param solutionType int[]
     * @param nelist Object
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult update(final int[] solutionType,
            final java.lang.Object nelist, final byte lockType, final short lockDuration)
            throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Forwards the update along with the solution type.
        return service.update(solutionType,nelist,lockType,lockDuration);
    }
    
    /**
     * 更新数据
     * 
     * @param nelist Object
     * @param lockType byte
     * @param lockDuration short
     */
    private static final TEDaoOperationResult update(final java.lang.Object nelist,
            final byte lockType, final short lockDuration) throws Exception
    {
        
        if (null == service)
        {
            intialIDaoService();
        }
        // Update without a solution type.
        return service.update(nelist,lockType,lockDuration);
    }
    
    /**
     * The caller's list is never modified on this route. A clone is converted to NM paths and sent
     * to the service, and the returned elements are converted back to NE paths before they are
     * returned. When gnlimpl is registered, it receives the same converted clone.
     */
    public static TEDaoOperationResult findGnlValue(List<TEGnlValueElement> elementList)
    {
        // Running the initializer here also fills the attribute table that convertToNmPath reads;
        // with an empty table no element would match and no path would be rewritten.
        if (null == service)
        {
            intialIDaoService();
        }
        List<TEGnlValueElement> cloneList = cloneTEGnlValueElement(elementList);
        // Paths are switched to the NM form before either backend sees the list, so both backends
        // receive NM paths.
        convertToNmPath(cloneList);
        TEDaoOperationResult res = null;
        // A registered gnlimpl takes precedence over service for this read.
        if (null == gnlimpl)
        {
            res = service.findGnlValue(cloneList);
        }
        // 表现层
        else
        {
            res = gnlimpl.findGnlValue(cloneList);
        }
        // Rewrites the paths of the returned elements in place back to the NE form. res.getData()
        // must hold only TEGnlValueElement objects, because convertToNePath casts each one.
        convertToNePath(res.getData());
        return res;
    }
    
    /**
     * Same steps as findGnlValue. When gnlimpl is registered, it makes the same
     * gnlimpl.findGnlValue call as the locking method, so the two methods differ only on the
     * service route.
     */
    public static TEDaoOperationResult findGnlValue_NoLock(List<TEGnlValueElement> elementList)
    {
        if (null == service)
        {
            intialIDaoService();
        }
        List<TEGnlValueElement> cloneList = cloneTEGnlValueElement(elementList);
        convertToNmPath(cloneList);
        TEDaoOperationResult res = null;
        if (null == gnlimpl)
        {
            res = service.findGnlValue_NoLock(cloneList);
        }
        // 表现层
        else
        {
            res = gnlimpl.findGnlValue(cloneList);
        }
        convertToNePath(res.getData());
        return res;
    }
    
    public static TEDaoOperationResult saveGnlValue(List<TEGnlValueElementObj> gnlValueElementObjList)
    {
        if (null == service)
        {
            intialIDaoService();
        }
        // 规格协议
        convertObjToNmPath(gnlValueElementObjList);
        TEDaoOperationResult res = null;
        if (null == gnlimpl)
        {
            res = service.saveGnlValue(gnlValueElementObjList);
        }
        // 内部表现层
        else
        {
            // The translation runs after the NM conversion, so the registered implementation
            // receives element lists whose paths are already in NM form.
            res = gnlimpl.saveGnlValueDB(translatorTEGnlValueElementObj(gnlValueElementObjList));
        }
        // Converts the caller's objects back to NE paths; the save result is returned unchanged.
        convertObjToNePath(gnlValueElementObjList);
        return res;
    }
    
    /**
     * 保存通用配置值到数据库
     * 
     * @param gnlValueElementList List<TEGnlValueElement>
     * @return TEDaoOperationResult
     */
    public static TEDaoOperationResult saveGnlValueToDB(List<TEGnlValueElement> gnlValueElementList)
    {
        if (null == service)
        {
            intialIDaoService();
        }
        // 传入的值是规格协议 先转、
        convertToNmPath(gnlValueElementList);
        TEDaoOperationResult res = null;
        if (null == gnlimpl)
        {
            res = service.saveGnlValueToDB(gnlValueElementList);
        }
        // 内部表现层
        else
        {
            res = gnlimpl.saveGnlValueDB(gnlValueElementList);
        }
        // Restores NE paths on the same list the caller passed in, after the save has returned.
        convertElmToNePath(gnlValueElementList);
        return res;
    }
    
    /**
     * 将包含配置层对象的list转化成jni层对象的list
     * 
     * @param gnlValueElementObjList List<TEGnlValueElementObj>
     * @return List<TEGnlValueElement>
     */
    public static List<TEGnlValueElement> translatorTEGnlValueElementObj(
            List<TEGnlValueElementObj> gnlValueElementObjList)
    {
        // Presized to the input size, so the input list must not be null. Each element's key and
        // value objects must be non-null, since both are read for every element.
        List<TEGnlValueElement> gneleList = new ArrayList<TEGnlValueElement>(
                gnlValueElementObjList.size());
        for (TEGnlValueElementObj obj : gnlValueElementObjList)
        {
            TEGeneralKeyValue keyvalue = new TEGeneralKeyValue();
            // The key carries the attribute id and the object id array, and the value carries
            // access, string and int values, error code and error info. No other field is copied.
            keyvalue.setAttrID(obj.getGnlKeyValue().getAttrID());
            keyvalue.setTeObjectID(obj.getGnlKeyValue().getTEOBJECTID());
            TEGeneralValue gnlValue = new TEGeneralValue();
            gnlValue.setAccess(obj.getGnlValue().getAccess());
            gnlValue.setsValue(obj.getGnlValue().getsValue());
            gnlValue.setiValue(obj.getGnlValue().getiValue());
            gnlValue.setErrCode(obj.getGnlValue().getErrCode());
            gnlValue.setErrorInfo(obj.getGnlValue().getErrorInfo());
            gneleList.add(new TEGnlValueElement(keyvalue, gnlValue));
        }
        return gneleList;
    }
    
    /**
     * 将包含JNI层对象转化为包含配置层对象的LIST
     * 
     * @param gnlValueElementList
     *            List<TEGnlValueElement>
     * @return List<TEGnlValueElementObj>
     */
    public static List<TEGnlValueElementObj> translatorTEGnlValueElement(
            List<TEGnlValueElement> gnlValueElementList)
    {
        // Reverse of translatorTEGnlValueElementObj, copying the same seven fields into the
        // configuration-layer classes.
        List<TEGnlValueElementObj> gneleList = new ArrayList<TEGnlValueElementObj>(
                gnlValueElementList.size());
        for (TEGnlValueElement obj : gnlValueElementList)
        {
            TEGeneralKeyValueObj keyvalue = new TEGeneralKeyValueObj();
            keyvalue.setAttrID(obj.getGnlKeyValue().getAttrID());
            keyvalue.setTEOBJECTID(obj.getGnlKeyValue().getTEOBJECTID());
            TEGeneralValueObj gnlValue = new TEGeneralValueObj();
            gnlValue.setAccess(obj.getGnlValue().getAccess());
            gnlValue.setsValue(obj.getGnlValue().getsValue());
            gnlValue.setiValue(obj.getGnlValue().getiValue());
            gnlValue.setErrCode(obj.getGnlValue().getErrCode());
            gnlValue.setErrorInfo(obj.getGnlValue().getErrorInfo());
            gneleList.add(new TEGnlValueElementObj(keyvalue, gnlValue));
        }
        return gneleList;
    }
    
    /**
     * 将jni返回给view的nm_path转回ne_path
     * 
     * @param gnlValueElementList List<TEGnlValueElementObj>
     */
    private static void convertObjToNePath(List<TEGnlValueElementObj> gnlValueElementList)
    {
        // A new map for each list, so whatever the lookups below store in it lasts only for this
        // one conversion.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        for (TEGnlValueElementObj element : gnlValueElementList)
        {
            TEGeneralKeyValueObj gnlKeyValue = element.getGnlKeyValue();
            // Elements whose attribute id is not in ATTR_ID_TO_NAME are left untouched. For
            // example, an element with attribute id 272275 is converted, while any id outside the
            // table is skipped.
            if (ATTR_ID_TO_NAME.containsKey(gnlKeyValue.getAttrID()))
                resetObjPathID(gnlKeyValue, false, dataCacheMap);
        }
    }
    
    /**
     * 将私有协议下的ne_Path转换为nm_path
     * 
     * @param gnlValueElementList List<TEGnlValueElementObj>
     */
    private static void convertObjToNmPath(List<TEGnlValueElementObj> gnlValueElementList)
    {
        // Same loop as convertObjToNePath but in the NE to NM direction, passing true as toNmFlag.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        for (TEGnlValueElementObj element : gnlValueElementList)
        {
            TEGeneralKeyValueObj gnlKeyValue = element.getGnlKeyValue();
            if (ATTR_ID_TO_NAME.containsKey(gnlKeyValue.getAttrID()))
                resetObjPathID(gnlKeyValue, true, dataCacheMap);
        }
    }
    
    /**
     * 将jni返回给view的nm_path转回ne_path
     * 
     * @param gnlValueElementList List<TEGnlValueElement>
     */
    private static void convertElmToNePath(List<TEGnlValueElement> gnlValueElementList)
    {
        // Same as convertToNePath but typed for element lists, which saveGnlValueToDB uses on the
        // caller's own list.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        for (TEGnlValueElement element : gnlValueElementList)
        {
            TEGeneralKeyValue gnlKeyValue = element.getGnlKeyValue();
            if (ATTR_ID_TO_NAME.containsKey(gnlKeyValue.getAttrID()))
                resetElnPathID(gnlKeyValue, false, dataCacheMap);
        }
    }
    
    /**
     * Takes List<Object> because it is fed the data of a DAO result; every entry must be a
     * TEGnlValueElement.
     */
    private static void convertToNePath(List<Object> gnlValueElementList)
    {
        TEGnlValueElement element = null;
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        for (Object obj : gnlValueElementList)
        {
            // A ClassCastException here would leave the earlier entries in the list already
            // converted.
            element = (TEGnlValueElement) obj;
            TEGeneralKeyValue gnlKeyValue = element.getGnlKeyValue();
            if (ATTR_ID_TO_NAME.containsKey(gnlKeyValue.getAttrID()))
                resetElnPathID(gnlKeyValue, false, dataCacheMap);
        }
    }
    
    /**
     * 将私有协议下的ne_Path转换为nm_path
     *
     * @param gnlValueElementList List<TEGnlValueElement>
     */
    private static void convertToNmPath(List<TEGnlValueElement> gnlValueElementList)
    {
        // Used on clones by the find methods and on the caller's list by saveGnlValueToDB; it
        // passes true as toNmFlag.
        Map<String, Object> dataCacheMap = new ConcurrentHashMap<String, Object>();
        for (TEGnlValueElement element : gnlValueElementList)
        {
            TEGeneralKeyValue gnlKeyValue = element.getGnlKeyValue();
            if (ATTR_ID_TO_NAME.containsKey(gnlKeyValue.getAttrID()))
                resetElnPathID(gnlKeyValue, true, dataCacheMap);
        }
    }
    
    /**
     * 在NE PATH与NM PATH之间转换，重新设置TEGeneralKeyValueObj中的 PathID
     * 
     * @param gnlKeyValue TEGeneralKeyValueObj
     * @param toNmFlag boolean
     */
    private static void resetObjPathID(TEGeneralKeyValueObj gnlKeyValue, boolean toNmFlag,
            Map<String, Object> dataCacheMap)
    {
        // Expected layout: index 1 holds the NE id, index 2 the slot id, index 3 the port id, and
        // index PATH_ID_POS holds the path.
        int[] objectID = gnlKeyValue.getTEOBJECTID();
        // Only arrays of five or more ints are rewritten; an id of length 4 or less has no path
        // slot and is left as is.
        if (objectID.length > PATH_ID_POS)
        {
            // 通过属性名字获取属性类型PATH与ID的映射
            String attrName = ATTR_ID_TO_NAME.get(gnlKeyValue.getAttrID());
            int neID = objectID[1];
            int slotID = objectID[2];
            // The port id is turned into a relative id before the lookup; NE and slot ids are used
            // as stored.
            int portID = TEConfigurationDataMgr.getPortRelativeID(objectID[3]);
            int path = objectID[PATH_ID_POS];
            int tempPath = -1;
            // The result is cast to Integer and unboxed, so a null from the lookup throws
            // NullPointerException. The board type is looked up through the shared per-call map,
            // keyed by NE and slot.
            int boardType = (Integer) TEDataConverter.getCacheData("getBoardType", dataCacheMap, neID, slotID);
            // 配合属性的PATH与ID的映射将心得PATH存入到objectID中
            if (toNmFlag)
            {
                // NM direction: the new path comes from the port, old path, board type and
                // attribute name.
                tempPath = TEOTNModelDataMgr.getInstance().getAttrNmPathCache(portID, path,
                        boardType, attrName, dataCacheMap);
            }
            else
            {
                tempPath = TEOTNModelDataMgr.getInstance().getAttrNePathCache(portID, path,
                        boardType, attrName, dataCacheMap);
            }
            // Only the path slot changes. For example, with {0, 12, 3, 7, 1} and toNmFlag true,
            // neID is 12, slotID is 3, the port is getPortRelativeID(7) and the old path is 1.
            // Index 4 then receives what getAttrNmPathCache returns, and indices 0 to 3 stay the
            // same.
            objectID[PATH_ID_POS] = tempPath;
            // Stores the array back so the new path takes effect even if the getter handed out a
            // separate array.
            gnlKeyValue.setTEOBJECTID(objectID);
        }
    }
    
    /**
     * 在NE PATH与NM PATH之间转换，重新设置TEGeneralKeyValue中的 PathID
     * 
     * @param gnlKeyValue TEGeneralKeyValue
     * @param toNmFlag boolean
     */
    private static void resetElnPathID(TEGeneralKeyValue gnlKeyValue, boolean toNmFlag,
            Map<String, Object> dataCacheMap)
    {
        int[] objectID = gnlKeyValue.getTEOBJECTID();
        // Elements without an object id are skipped here, before any lookup is made.
        if (null == objectID)
        {
            return;
        }
        if (objectID.length > PATH_ID_POS)
        {
            // 通过属性名字获取属性类型PATH与ID的映射
            String attrName = ATTR_ID_TO_NAME.get(gnlKeyValue.getAttrID());
            int neID = objectID[1];
            int slotID = objectID[2];
            int portID = TEConfigurationDataMgr.getPortRelativeID(objectID[3]);
            int path = objectID[PATH_ID_POS];
            int tempPath = -1;
            // Same board type lookup as in resetObjPathID, with the same unboxing rule.
            int boardType = (Integer) TEDataConverter.getCacheData("getBoardType", dataCacheMap, neID, slotID);
            // 配合属性的PATH与ID的映射将心得PATH存入到objectID中
            if (toNmFlag)
            {
                tempPath = TEOTNModelDataMgr.getInstance().getAttrNmPathCache(portID, path,
                        boardType, attrName, dataCacheMap);
            }
            else
            {
                // NE direction, the reverse of the NM lookup above, with the same four inputs.
                tempPath = TEOTNModelDataMgr.getInstance().getAttrNePathCache(portID, path,
                        boardType, attrName, dataCacheMap);
            }
            objectID[PATH_ID_POS] = tempPath;
            // Written back for the same reason as in resetObjPathID.
            gnlKeyValue.setTeObjectID(objectID);
        }
    }
    
    private static List<TEGnlValueElement> cloneTEGnlValueElement(final List<TEGnlValueElement> elementList)
    {
        // Presized to the input size; the input list must not be null.
        List<TEGnlValueElement> clonelist = new ArrayList<TEGnlValueElement>(elementList.size());
        for (TEGnlValueElement elem : elementList)
        {
            // Each element's own clone() supplies the copy, and the later path rewrite operates on
            // whatever that copy holds.
            clonelist.add((TEGnlValueElement) elem.clone());
        }
        return clonelist;
    }
    
    @Override
    public void registerGnlCfgDaoServiceImpl(IGnlCfgDaoService gnlImpl)
    {
        // Writes the static field, so every later general value call from any caller uses this
        // implementation; passing null sends those calls back to service.
        gnlimpl = gnlImpl;
    }
}
