/*
 * Caches the OTN paths of each port in a time buffer keyed by TEPathMatcher. A port missing from
 * the buffer is loaded through TEOTNPathMo, and callers receive TEOTNPathObj values converted from
 * the cached TEOTNPathObjForCache entries. Lookups only use the buffer for subslot 255; other
 * subslots get a shared empty success result without touching the buffer. Removal works at NE,
 * subrack, slot, subslot or single-port scope, chosen by the first null field of the given path. A
 * full clear is also offered for the periodic cache task, and a lazily created double-checked
 * singleton holds the one buffer.
 */
package com.huawei.nglct.nemgr.otn.core.impl.cache;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObjForCache;
import com.huawei.nglct.nemgr.otn.core.impl.mo.TEOTNPathMo;
import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN路径缓存
 * 
 */
public class TEOTNPathCacheMgr
{
    /**
     * The key is one port plus the isOnlyEnable flag; the value is the Result returned by the
     * refresh callback set up in the constructor.
     */
    private TETimeBuffer<TEPathMatcher, Result<List<TEOTNPathObjForCache>>> pathBuffer = new TETimeBuffer<TEPathMatcher, Result<List<TEOTNPathObjForCache>>>();
    
    private static volatile TEOTNPathCacheMgr uniqueInstance = null;
    
    /**
     * Shared by every caller asking for a subslot other than 255. Its list is
     * Collections.emptyList(), which rejects additions, so callers must not add to it.
     */
    private static Result<List<TEOTNPathObj>> EMPTY_RESULT = new Result<List<TEOTNPathObj>>();
    
    static
    {
        EMPTY_RESULT.setErrcode(0);
        EMPTY_RESULT.setResultObj(Collections.<TEOTNPathObj> emptyList());
    }
    /*
     * 设置日志打印
     */
    private final Logger logger = LoggerFactory.getLogger(TEOTNPathCacheMgr.class);
    
    private TEOTNPathCacheMgr()
    {
        // 300000毫秒
        pathBuffer.setBufferLimit(300000);
        pathBuffer.setPeriodTime(Long.MAX_VALUE); // 不启用定期刷新
        // 创建回调函数
        pathBuffer.setRefreshTimeBuffer(new RefreshTimeBufferIF()
        {
            @Override
            public Object refreshTimeBuffer(Object Key) throws TEUnknowmKeyTypeException
            {
                // The callback receives the key of a lookup that missed. It rebuilds the port from
                // the key's five IDs and loads its paths, passing on the key's isOnlyEnable flag.
                if (Key instanceof TEPathMatcher)
                {
                    TEPathMatcher pathIndex = (TEPathMatcher)Key;
                    TETransPort port =
                            new TETransPort(pathIndex.neid.intValue(),
                                    pathIndex.subrackid.intValue(),
                                    pathIndex.slotid.intValue(),
                                    pathIndex.subCardId.intValue(),
                                    pathIndex.portid.intValue());
                    
                    TEOTNPathObj path = new TEOTNPathObj(port);
                    return TEOTNPathMo.getInstance().getAllCachePathByPort(path, pathIndex.isOnlyEnable);
                }
                // Any other key type is rejected; the lookup methods catch
                // TEUnknowmKeyTypeException, log it and return FAILED.
                throw new TEUnknowmKeyTypeException("Unkown type for " + Key.toString());
            }
        });
    }
    
    public static TEOTNPathCacheMgr getInstance()
    {
        if (null == uniqueInstance)
        {
            synchronized (TEOTNPathCacheMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEOTNPathCacheMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    /**
     * 通过端口获取路径（仅从缓存中）
     * 
     * @param neID 网元ID
     * @param shelfID 框ID
     * @param slotID 槽ID
     * @param subSlotID 子槽ID
     * @param portID 端口ID
     * @return 路径模型
     */
    @SuppressWarnings("unchecked")
    public Result<List<TEOTNPathObj>> getPathObjByPort(int neID, int shelfID, int slotID, int subSlotID, int portID)
    {
        // Only subslot 255 goes through the buffer. For example, subSlotID 1 returns EMPTY_RESULT,
        // a success with no paths, and the buffer is not consulted.
        if (subSlotID != 255)
        {
            return EMPTY_RESULT;
        }
        try
        {
            // The five-argument key sets isOnlyEnable to true, so a miss loads only enabled paths.
            // TEPathMatcher equality ignores the flag, so an entry already loaded under false is
            // returned as it is.
            Result<List<TEOTNPathObjForCache>> result =
                    pathBuffer.get(new TEPathMatcher(Integer.valueOf(neID), Integer.valueOf(shelfID), Integer
                            .valueOf(slotID), Integer.valueOf(subSlotID), Integer.valueOf(portID)));
            if (result.isFailed())
            {
                return Result.FAILED();
            }
            
            Result<List<TEOTNPathObj>> resultpathobj = Result.SUCESS();
            List<TEOTNPathObjForCache> allpathobjcacheList = result.getResultObj();
            // Each cached entry goes through ConvertToObj, and the results are returned in a new
            // list, so the buffer's own list is not handed out.
            List<TEOTNPathObj> allpathobjList = new ArrayList<TEOTNPathObj>(allpathobjcacheList.size());
            for (TEOTNPathObjForCache pathMO : allpathobjcacheList)
            {
                TEOTNPathObj obj = pathMO.ConvertToObj();
                allpathobjList.add(obj);
            }
            resultpathobj.setResultObj(allpathobjList);
            return resultpathobj;
        }
        catch (TEUnknowmKeyTypeException e)
        {
            logger.error("", e);
        }
        catch (UnkownRefresherException e)
        {
            logger.error("", e);
        }
        // Reached only after one of the two buffer exceptions has been logged.
        return Result.FAILED();
    }
    
    /**
     * 获取port下的路径
     * 
     * @param port TETransPort
     * @param isOnlyEnable true查询激活状态路径，false查询所有路径
     * @return List<TEOTNPathObj>
     */
    @SuppressWarnings("unchecked")
    public Result<List<TEOTNPathObj>> getAllPathByPort(TETransPort port, boolean isOnlyEnable)
    {
        // Same subslot-255 rule as getPathObjByPort.
        if (port.getSubSlotid() != 255)
        {
            return EMPTY_RESULT;
        }
        try
        {
            // The caller's flag goes into the key, so a miss loads either enabled or all paths. A
            // key already cached under the other flag value still matches and is returned
            // unchanged.
            Result<List<TEOTNPathObjForCache>> result =
                    pathBuffer.get(new TEPathMatcher(Integer.valueOf(port.getDevID()), Integer.valueOf(port.getSubrackid()),
                            Integer.valueOf(port.getSlotid()),
                            Integer.valueOf(port.getSubSlotid()),
                            Integer.valueOf(port.getPortid()),
                            isOnlyEnable));
            if (result.isFailed())
            {
                return Result.FAILED();
            }
            
            Result<List<TEOTNPathObj>> resultpathobj = Result.SUCESS();
            List<TEOTNPathObjForCache> allpathobjcacheList = result.getResultObj();
            List<TEOTNPathObj> allpathobjList = new ArrayList<TEOTNPathObj>(allpathobjcacheList.size());
            for (TEOTNPathObjForCache pathMO : allpathobjcacheList)
            {
                allpathobjList.add(pathMO.ConvertToObj());
            }
            resultpathobj.setResultObj(allpathobjList);
            return resultpathobj;
            
        }
        catch (TEUnknowmKeyTypeException e)
        {
            logger.error("", e);
        }
        catch (UnkownRefresherException e)
        {
            logger.error("", e);
        }
        return Result.FAILED();
    }
    
    /**
     * 获取路径所在port下的路径
     * 
     * @param path TEOTNPathObj
     * @param isOnlyEnable 未使用
     * @return List<TEOTNPathObj>
     */
    public Result<List<TEOTNPathObj>> getAllPathByPort(TEOTNPathObj path, boolean isOnlyEnable)
    {
        // The isOnlyEnable argument is not passed on. The lookup goes through getPathObjByPort,
        // whose key always asks for enabled paths on a miss.
        return getPathObjByPort(path.getDevID(),
                path.getSubrackID(),
                path.getSlotID(),
                path.getSubSlotID(),
                path.getPortID());
    }
    
    /**
     * 删除所有路径缓存数据
     */
    public void removeAllBufferDatas()
    {
        // Drops every port's entry, so the next lookup of any port reloads through the refresh
        // callback.
        pathBuffer.clear();
        logger.error("TEOTNPathCacheMgr removeAllBufferData !!!");
    }
    
    /**
     * 清除单条缓存记录
     * 
     * @param path path
     */
    public void removeBufferData(TEOTNPathObj path)
    {
        List<TEOTNPathObj> delPathList = new ArrayList<TEOTNPathObj>();
        delPathList.add(path);
        // Goes through the collection overload so that removing one entry follows the same scope
        // rules.
        getInstance().removeBufferData(delPathList);
    }
    
    /**
     * 按网元、子架、槽位、子槽、端口逐级清除路径缓存
     * 
     * @param deleteMos
     */
    public void removeBufferData(Collection<TEOTNPathObj> deleteMos)
    {
        logger.debug("TEOTNPathCacheMgr removeBufferData, num=" + deleteMos.size());
        // Scope is chosen by the first null ID, in the order NE, subrack, slot, subslot, port.
        // Example: devID 7 with subrack 2 and a null slot removes every key with neid 7 and
        // subrackid 2, whatever its slot, subslot or port.
        for (TEOTNPathObj path : deleteMos)
        {
            if (path.getDevID() == null)
            {
                logger.error("Unkown ne for remove buffer.");
                continue;
            }
            
            // 未指定子架时，清除该网元下的所有路径缓存
            if (path.getSubrackID() == null)
            {
                // Matching keys are collected into a separate set first and removed afterwards, so
                // the buffer is never changed while its key set is being iterated.
                Set<TEPathMatcher> allKeySet = pathBuffer.keySet();
                Set<TEPathMatcher> deletKetSet = new HashSet<TEPathMatcher>();
                for (TEPathMatcher pathMatch : allKeySet)
                {
                    if (pathMatch.neid.equals(path.getDevID()))
                    {
                        deletKetSet.add(pathMatch);
                    }
                }
                
                for (TEPathMatcher pathMatch : deletKetSet)
                {
                    pathBuffer.remove(pathMatch);
                }
                continue;
            }
            
            // 未指定槽位时，清除该子架下的所有路径缓存
            if (path.getSlotID() == null)
            {
                Set<TEPathMatcher> allKeySet = pathBuffer.keySet();
                Set<TEPathMatcher> deletKetSet = new HashSet<TEPathMatcher>();
                for (TEPathMatcher pathMatch : allKeySet)
                {
                    if (pathMatch.neid.equals(path.getDevID())
                            && pathMatch.subrackid.equals(path.getSubrackID()))
                    {
                        deletKetSet.add(pathMatch);
                    }
                }
                
                for (TEPathMatcher portMatch : deletKetSet)
                {
                    pathBuffer.remove(portMatch);
                }
                continue;
            }
            
            if (path.getSubSlotID() == null)
            {
                Set<TEPathMatcher> allKeySet = pathBuffer.keySet();
                Set<TEPathMatcher> deletKetSet = new HashSet<TEPathMatcher>();
                for (TEPathMatcher pathMatch : allKeySet)
                {
                    if (pathMatch.neid.equals(path.getDevID())
                            && pathMatch.subrackid.equals(path.getSubrackID())
                            && pathMatch.slotid.equals(path.getSlotID()))
                    {
                        deletKetSet.add(pathMatch);
                    }
                }
                
                for (TEPathMatcher portMatch : deletKetSet)
                {
                    pathBuffer.remove(portMatch);
                }
                continue;
            }
            
            // With NE through subslot set and a null port, every cached port of that subslot is
            // removed.
            if (path.getPortID() == null)
            {
                Set<TEPathMatcher> allKeySet = pathBuffer.keySet();
                Set<TEPathMatcher> deletKetSet = new HashSet<TEPathMatcher>();
                for (TEPathMatcher pathMatch : allKeySet)
                {
                    if (pathMatch.neid.equals(path.getDevID())
                            && pathMatch.subrackid.equals(path.getSubrackID())
                            && pathMatch.slotid.equals(path.getSlotID())
                            && pathMatch.subCardId.equals(path.getSubSlotID()))
                    {
                        deletKetSet.add(pathMatch);
                    }
                }
                
                for (TEPathMatcher portMatch : deletKetSet)
                {
                    pathBuffer.remove(portMatch);
                }
                continue;
            }
            
            // 清除该端口的路径缓存
            pathBuffer.remove(new TEPathMatcher(path.getDevID(),
                    path.getSubrackID(),
                    path.getSlotID(),
                    path.getSubSlotID(),
                    path.getPortID()));
        }
        
    }
}
