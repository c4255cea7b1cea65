/*
 * Keeps one shared lookup from board type names to integer board type codes, reached through a
 * lazily created singleton. Callers register pairs with addNewCPTypeName and resolve names with
 * getCPTypeByName, so a name must be registered before it can be looked up. When a name is added
 * twice, the first code is kept. getAllBoardType exposes every registered pair.
 */
package com.huawei.trans.cpportmgr.model;

import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 
 * <每个板子的描述信息配置Mgr>
 * 
 */
public class TEBoardDescriptionStaticDataMgr
{
    
    /**
     * volatile makes a thread that reads a non-null reference also see the constructed instance,
     * which the double-checked locking in getInstance relies on.
     */
    private static volatile TEBoardDescriptionStaticDataMgr uniqueInstance = null;
    
    private TEBoardDescriptionStaticDataMgr()
    {
        
    }
    
    public static TEBoardDescriptionStaticDataMgr getInstance()
    {
        // The unsynchronized check skips locking once the instance exists; the second check inside
        // the lock stops two threads that both saw null from each building an instance.
        if (null == uniqueInstance)
        {
            synchronized (TEBoardDescriptionStaticDataMgr.class)
            {
                if (null == uniqueInstance)
                {
                    uniqueInstance = new TEBoardDescriptionStaticDataMgr();
                }
            }
        }
        return uniqueInstance;
    }
    
    private final Logger logger = LoggerFactory.getLogger(TEBoardDescriptionStaticDataMgr.class);
    
    /**
     * Hashtable rejects null keys, so a null typeName makes containsKey or put throw
     * NullPointerException.
     */
    private Map<String, Integer> cpTypeName2TypeMap = new Hashtable<String, Integer>();
    
    public void addNewCPTypeName(String typeName, int type)
    {
        // If the name is already present, the stored code is left unchanged and only an info log
        // is written.
        if (!cpTypeName2TypeMap.containsKey(typeName))
        {
            cpTypeName2TypeMap.put(typeName, type);
        }
        else
        {
            logger.info("Board type[" + typeName + "," + cpTypeName2TypeMap.get(typeName)
                + "] hash exit,failed to add new cp type.");
        }
    }
    
    public int getCPTypeByName(String typeName)
    {
        // An unregistered name gives -1 plus an error log rather than an exception, so callers
        // must test for -1.
        if (cpTypeName2TypeMap.containsKey(typeName))
        {
            return cpTypeName2TypeMap.get(typeName);
        }
        
        logger.error("Failed to get board type for " + typeName);
        return -1;
    }
    
    public Set<Map.Entry<String, Integer>> getAllBoardType()
    {
        // The entry set is a view backed by the map, so later registrations appear in it and
        // setValue writes through.
        return cpTypeName2TypeMap.entrySet();
    }
    
}
