/*
 * Base class for cache implementations. It holds the per-MO settings map and the scope that
 * subclasses query, plus shared helpers. Subclasses supply the backing TimeCacheMap through
 * getCache, which removeAllCache clears. compareAndRtn filters cached records by reflection
 * against the non-null properties of a probe object. cloneAndReturn swaps a result list for
 * serialized deep copies when the MO is configured with clone on. The lookup helpers read mos
 * directly, so it must be assigned before any of them is called.
 */
package com.huawei.vmf.adapter.framework.dao.cache.impl;

import com.huawei.vmf.adapter.framework.dao.DbConfigData;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.cache.ICache;
import com.huawei.vmf.adapter.framework.dao.cache.cfg.MoCfgModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.KeyModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.RtnModel;
import com.huawei.vmf.adapter.framework.dao.cache.model.TimeCacheMap;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ACache implements ICache
{
    
    protected static final String CACHE_PRINT_STATUS = "_Cache_Print_Status";
    
    protected static final String CACHE_AUTO_OVERDUE = "_Cache_Auto_Overdue";
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ACache.class);
    
    public static final String DEV_ID = "devID";
    
    /**
     * These fully qualified names are compared with a value's runtime class in compareAndRtn to
     * choose how the value is compared.
     */
    protected static final String JAVA_LANG_INTEGER = "java.lang.Integer";
    
    protected static final String JAVA_LANG_STRING = "java.lang.String";
    
    protected static final String JAVA_LANG_LONG = "java.lang.Long";
    
    /** The configuration parameters cached by MO */
    protected Map<String, MoCfgModel> mos = null;
    
    /** Range of cache classes */
    private String scope;
    
    /**
     * Thread synchronization
     */
    protected boolean needSynchronized()
    {
        // Returns true here; subclasses can override it to return false.
        return Boolean.TRUE;
    }
    
    /**
     * Is upper MO
     */
    protected boolean isSuperFromVmfMO(Class<?> clazz)
    {
        // The class must have an entry in mos; otherwise get returns null and this call throws
        // NullPointerException.
        return mos.get(clazz.getName()).isSuperFromVmfMO();
    }
    
    /**
     * Compare and return the object data
     * 
     * @param fieldNames Query criteria, Note: Currently supported fields of type Integer, Long, and String
     * @param obj filtering rules
     * @param recordes need retrieved object list
     */
    protected <T, E> Collection<E> compareAndRtn(String[] fieldNames, T obj, Collection<E> recordes)
    {
        // Always returns a new list, never the input. Null or empty records give an empty list.
        Collection<E> rtn = new ArrayList<E>();
        if (null == recordes || recordes.isEmpty())
        {
            return rtn;
        }
        // Only non-null properties of obj become conditions, kept in fieldNames order. For
        // example, fieldNames {devID, name} with devID 5 and name null gives the single condition
        // devID=5, so records match on devID whatever their name. If every property is null, there
        // are no conditions and each non-null record matches.
        Map<String, Object> conditions = new LinkedHashMap<String, Object>();
        for (String temp : fieldNames)
        {
            Object tempObject = ReflectHelper.getInstance().getPropertyValue(obj, temp);
            if (null == tempObject)
            {
                continue;
            }
            conditions.put(temp, tempObject);
        }
        for (E objTemp : recordes)
        {
            // Null records are dropped from the result.
            if (null == objTemp)
            {
                continue;
            }
            // Starts true and is ANDed with each condition's result, so a single miss excludes the
            // record.
            boolean isSame = Boolean.TRUE;
            for (Map.Entry<String, Object> entry : conditions.entrySet())
            {
                Object value = ReflectHelper.getInstance().getPropertyValue(objTemp, entry.getKey());
                if (null != value)
                {
                    // Branches on the record value's runtime class name; the condition value is
                    // then cast to that same type.
                    String type = value.getClass().getName();
                    if (type.equals(JAVA_LANG_INTEGER))
                    {
                        isSame &= ((Integer) value).intValue() == ((Integer) entry.getValue()).intValue();
                    }
                    else if (type.equals(JAVA_LANG_STRING))
                    {
                        isSame &= value.equals(entry.getValue());
                    }
                    else if (type.equals(JAVA_LANG_LONG))
                    {
                        isSame &= ((Long) value).longValue() == ((Long) entry.getValue()).longValue();
                    }
                    else
                    {
                        // A value of any other type cannot match, so the record is excluded.
                        LOGGER.info("Field type not support, Class={}  Name={} Value={} Type={}",
                            value.getClass().getName(), entry.getKey(), value, value.getClass().getName());
                        isSame = false;
                    }
                }
                else
                {
                    // A record whose property is null fails any condition that has a value.
                    isSame = false;
                }
            }
            if (isSame)
            {
                rtn.add(objTemp);
            }
        }
        return rtn;
    }
    
    protected abstract TimeCacheMap<?, ?> getCache();
    
    /**
     * Reports whether fileName is one of fieldNames; a null fileName gives false.
     */
    protected boolean isIncludeSpecialFiled(String[] fieldNames, String fileName)
    {
        if (fileName == null)
        {
            return false;
        }
        for (String filed : fieldNames)
        {
            if (fileName.equals(filed))
            {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Copies only when the class is configured with clone on and the list is non-empty; otherwise
     * the model is returned unchanged.
     */
    protected <T> RtnModel<T> cloneAndReturn(String clazzName, RtnModel<T> rtnModel)
    {
        if (getCloneSign(clazzName) && null != rtnModel.getRtnList() && !rtnModel.getRtnList().isEmpty())
        {
            long begin = System.currentTimeMillis();
            Collection<T> rtn = rtnModel.getRtnList();
            Collection<T> newList = new ArrayList<T>(rtn.size());
            // newList is swapped in only after every element has been copied. If deepClone throws,
            // the exception is logged and the original list stays in the model.
            try
            {
                for (T t : rtnModel.getRtnList())
                {
                    newList.add(deepClone(t));
                }
                rtnModel.getRtnList().clear();
                rtnModel.setRtnList(newList);
            }
            catch (Exception e)
            {
                LOGGER.error(e.getMessage(), e);
            }
            long end = System.currentTimeMillis();
            // Logs the copy only when it takes more than 500 ms.
            if ((end - begin) > 500L && LOGGER.isInfoEnabled())
            {
                LOGGER.info("Clone cost time: {}  records: {}", (end - begin), rtnModel.getRtnList().size());
            }
        }
        return rtnModel;
    }
    
    /**
     * Copies by Java serialization, so T and everything it references must be Serializable; on
     * failure it logs and throws IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private <T> T deepClone(T src)
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        ByteArrayInputStream inStream = null;
        ObjectInputStream in = null;
        T ret = null;
        try
        {
            out = new ObjectOutputStream(outStream);
            out.writeObject(src);
            // The bytes just written are read straight back to build a copy independent of src.
            inStream = new ByteArrayInputStream(outStream.toByteArray());
            in = new ObjectInputStream(inStream);
            ret = (T) in.readObject();
        }
        catch (IOException | ClassNotFoundException e)
        {
            LOGGER.error("Failed to deepclone", e);
            throw new IllegalStateException("Failed to deepclone", e);
        }
        finally
        {
            // Each stream is closed in its own try, so a failure closing one does not stop the
            // others from closing.
            if (null != in)
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(e.getMessage(), e);
                }
            }
            if (null != inStream)
            {
                try
                {
                    inStream.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(e.getMessage(), e);
                }
            }
            if (null != out)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    LOGGER.error(e.getMessage(), e);
                }
            }
            try
            {
                outStream.close();
            }
            catch (IOException e)
            {
                LOGGER.error(e.getMessage(), e);
            }
        }
        return ret;
    }
    
    protected boolean getCloneSign(String clazzName)
    {
        // Classes with no entry are treated as clone off.
        if (null == mos.get(clazzName))
        {
            return Boolean.FALSE;
        }
        return mos.get(clazzName).isClone();
    }
    
    protected int getHitTimes(String clazzName)
    {
        // clazzName must have an entry in mos; a missing entry throws NullPointerException.
        return mos.get(clazzName).getThreshold();
    }
    
    protected KeyModel getKey(String id, Class<?> clazz, String threadName, String[] fieldNames, boolean cascade)
    {
        // Builds a new key from the query parameters on every call.
        return new KeyModel(id, clazz, threadName, fieldNames, cascade);
    }
    
    protected <T> boolean checkConditionNotNull(String[] fieldNames, T obj)
    {
        // Returns true only when every named property of obj is non-null; an empty fieldNames
        // array gives true.
        for (String temp : fieldNames)
        {
            Object tempObject = ReflectHelper.getInstance().getPropertyValue(obj, temp);
            if (tempObject == null)
            {
                return Boolean.FALSE;
            }
        }
        return Boolean.TRUE;
    }
    
    @Override
    public <T> void removeCache(DefaultDao oriDao, DbConfigData getMergeData, Class<T> clazz)
    {
        
    }
    
    @Override
    public void removeCacheByDevID(String neID)
    {
        
    }
    
    @Override
    public void removeAllCache()
    {
        // Clears whatever map the subclass returns from getCache.
        getCache().clear();
    }
    
    public String getScope()
    {
        return scope;
    }
    
    public void setScope(String scope)
    {
        this.scope = scope;
    }
}
