/*
 * Reads resource pool definitions, ranges and values from the database and finds which values are
 * already in use for a network element. It also sorts reported pools into create, modify and
 * delete sets by comparing them with the stored rows. The static queries split a device type
 * string of the form name_typeId_verId into three key fields. The comparison first fills null
 * fields on matched pools with default values, so stored and reported objects can be compared by
 * their string form.
 */
package com.huawei.vmf.adapter.respool.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.CompareOperator;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.DefaultDao;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.dao.RelationMetaMgr;
import com.huawei.vmf.adapter.framework.dao.SQLHelper;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.respool.model.AbstractResourcePoolKey;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolValue;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.hibernate.SessionFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 基于sql的dao层<br>
 * </p>
 */
public final class ResPoolDao extends DefaultDao
{
    private static final Logger logger = LoggerFactory.getLogger(ResPoolDao.class);
    
    /**
     * Separator between the parts of a device type name, such as "ABC_12_3".
     */
    private static final String underline = "_";
    
    /**
     * 构造方法
     * 
     * @param sf
     *            DB连接信息
     * @param relationMgr
     *            关联关系管理
     */
    public ResPoolDao(SessionFactory sf, RelationMetaMgr relationMgr)
    {
        super(sf, relationMgr);
    }
    
    /**
     * 获取ResPoolDao实例
     * 
     * @return ResPoolDao 返回连接对象 
     */
    public static ResPoolDao newInstance()
    {
        return DaoFactory.getInstance().getExtendDao(DaoFactory.VMF_DB, new Context(), ResPoolDao.class);
    }
    
    /**
     * 查询资源池特征表找到相应资源池的信息
     * 
     * @param devTypeName
     *            产品类型
     * @param type
     *            资源池类型
     * @param devVersion
     *            版本号
     * @return Collection<ResourcePoolInfo> 符合条件的资源池信息
     * @throws VMFException
     *             VMFException
     */
    public static Collection<ResourcePoolInfo> queryResPool(final String devTypeName, final String type,
        final String devVersion)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        ResourcePoolInfo info = new ResourcePoolInfo();
        info.setResType(type);
        // Only a three-part name sets the name and the two numeric ids, so "ABC_12_3" gives name
        // ABC, type id 12 and version id 3. Any other shape leaves those three fields unset. A
        // non-numeric id part throws NumberFormatException, and a null devTypeName throws
        // NullPointerException.
        String[] string = devTypeName.split(underline);
        if (3 == string.length)
        {
            info.setDevTypeName(string[0]);
            info.setDevTypeId(Integer.valueOf(string[1]));
            info.setDevVerId(Integer.valueOf(string[2]));
        }
        info.setVersion(devVersion);
        // The probe object is matched on these five properties, so the key fields that were left
        // unset are part of the query as well.
        final String[] staFieldName = {"resType", "devTypeName", "devTypeId", "devVerId", "version"};
        return dao.queryByFields(ResourcePoolInfo.class, staFieldName, Arrays.asList(info), false);
    }
    
    /**
     * 查询资源池特征表找到相应资源池的范围信息
     * 
     * @param devTypeName
     *            产品类型
     * @param type
     *            资源池类型
     * @param devVersion
     *            版本号
     * @return Collection<ResourcePoolRange> 符合条件的资源池范围信息
     * @throws VMFException
     *             VMFException
     */
    public static Collection<ResourcePoolRange> queryResPoolRange(final String devTypeName, final String type,
        final String devVersion)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        ResourcePoolRange range = new ResourcePoolRange();
        range.setResType(type);
        // Parses devTypeName in the same way as queryResPool, so the two lookups use the same key.
        String[] string = devTypeName.split(underline);
        if (3 == string.length)
        {
            range.setDevTypeName(string[0]);
            range.setDevTypeId(Integer.valueOf(string[1]));
            range.setDevVerId(Integer.valueOf(string[2]));
        }
        range.setVersion(devVersion);
        final String[] staFieldName = {"resType", "devTypeName", "devTypeId", "devVerId", "version"};
        return dao.queryByFields(ResourcePoolRange.class, staFieldName, Arrays.asList(range), false);
    }
    
    /**
     * 根据传入的查询字段，在T_ResPoolValue中找到该字段对应的所有的值
     * @param type
     *            资源池类型
     * @param neID
     *            网元ID
     * @return Collection<ResourcePoolValue> 符合条件的结果集
     * @throws VMFException
     *             VMFException
     */
    public static Collection<ResourcePoolValue> queryResPoolValue(final String type, int neID)
        throws VMFException
    {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        ResourcePoolValue poolValue = new ResourcePoolValue();
        poolValue.setDevID(neID);
        poolValue.setResType(type);
        // Matches rows by network element id and pool type only.
        final String[] staFieldName = {"devID", "resType"};
        return dao.queryByFields(ResourcePoolValue.class, staFieldName, Arrays.asList(poolValue), false);
    }
    
    /**
     * 根据装入的查询字段，在相应的表模型中找到所有的值
     * @param neID
     *            网元ID
     * @param moNode
     *            节点
     * @param clazz
     *            表示查询的模型
     * @param strValue
     *            查找的值
     * @param type
     *            字段类型
     * @return Collection<Class<?>>
     * @throws VMFException
     *             VMFException
     */
    @SuppressWarnings("unchecked")
    public Collection<Class<?>> queryUsedValue(int neID, String moNode, Class<?> clazz,
        String strValue, String type)
        throws VMFException
    {
        Collection<?> ids = null;
        // A type starting with INT in any case, such as "int32" or "Integer", makes strValue be
        // parsed as an Integer, which throws NumberFormatException for text like "abc". Any other
        // type, including null, compares it as a string.
        if (null != type && type.toUpperCase(Locale.ENGLISH).startsWith("INT"))
        {
            // Selects devID and the moNode column where devID equals neID and moNode equals the
            // value, so a non-empty result means the value is already used on that element.
            SQLHelper sqlHelper = SQLHelper.query(clazz, getSf()).select(clazz, new String[] {"devID", moNode})
                .whereIn(clazz, "devID", Arrays.asList(neID)).where(CompareOperator.AND)
                .whereIn(clazz, moNode, Arrays.asList(Integer.valueOf(strValue)));
            ids = executeQuery(clazz, sqlHelper, true, false);
        }
        else
        {
            SQLHelper sqlHelper = SQLHelper.query(clazz, getSf()).select(clazz, new String[] {"devID", moNode})
                .whereIn(clazz, "devID", Arrays.asList(neID)).where(CompareOperator.AND)
                .whereIn(clazz, moNode, Arrays.asList(strValue));
            ids = executeQuery(clazz, sqlHelper, true, false);
        }
        // The rows returned by executeQuery are cast to the declared element type without being
        // checked.
        return (Collection<Class<?>>)ids;
    }
    
    /**
     * <p>
     * 比较资源池数据库中的数据
     * <p/>
     * 
     * @param resPools
     *            传入的资源池集合
     * @param createResourcePools
     *            要创建的资源池集合
     * @param modifyResourcePools
     *            要更新的资源池集合
     * @param deleteResourcePools
     *            要删除的资源池集合
     */
    public <T extends AbstractResourcePoolKey> void getResourcePoolFromDB(Collection<T> resPools, Collection<T> createResourcePools, Collection<T> modifyResourcePools, Collection<T> deleteResourcePools)
    {
        // Fills the three output collections, which the caller owns and must pass in as non-null.
        // An empty or null input only logs and leaves them untouched.
        if (CollectionUtils.isEmpty(resPools))
        {
            logger.error("resPoolInfos is empty");
            return;
        }
        
        Collection<T> infos = new ArrayList<T>();
        Collection<T> resPoolInfoBaks = new ArrayList<T>();
        // The runtime class of the first element is used to build every probe object and to run
        // the query, so all input elements are expected to share that class.
        Class<T> c = (Class<T>)resPools.iterator().next().getClass();
        T info;
        for (T resPool : resPools)
        {
            info = null;
            try
            {
                
                // Each probe copies only the five key fields, so the query matches stored rows by
                // key rather than by all their values. If an instance cannot be created, that
                // input is logged and left out of the probes and the backups.
                info = (T)c.newInstance();
                
            }
            catch (InstantiationException | IllegalAccessException e)
            {
                logger.error("getResourcePoolFromDB exception where devTypeName = {} and version = {} and resType = {}", resPool.getDevTypeName(),  resPool.getVersion(), resPool.getResType());
                continue;
            }
            info.setDevTypeName(resPool.getDevTypeName());
            info.setDevTypeId(resPool.getDevTypeId());
            info.setDevVerId(resPool.getDevVerId());
            info.setVersion(resPool.getVersion());
            info.setResType(resPool.getResType());
            infos.add(info);
            resPoolInfoBaks.add(resPool);
        }
        
        // 查询数据库相应数据
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        final String[] staFieldName = {"resType", "devTypeName", "devTypeId", "devVerId", "version"};
        Collection<T> infoDBs;
        try
        {
            // On a query failure the method returns at once, and the output collections stay as
            // they were.
            infoDBs = dao.queryByFields(c, staFieldName, infos, false);
        }
        catch (VMFException e)
        {
            logger.error("getResourcePoolFromDB queryByFields exception + ", e);
            return;
        }

        if (CollectionUtils.isEmpty(infoDBs))//如果数据库中没有该设备信息，则直接入库
        {
            // Nothing is stored for these keys, so every input pool, including any skipped above,
            // is marked for creation.
            createResourcePools.addAll(resPools);
            return;
        }
        
        // 将用来存放数据库中所有数据
        Collection<T> resPoolInfoBakDBs = new ArrayList<T>();
        
        // 将用来存放数据库和资源池对象都存在的对象
        Collection<T> resPoolInfoBakModifyDBs = new ArrayList<T>();
        
        // 比较数据库中的对象
        for (T infoDB : infoDBs)
        {
            resPoolInfoBakDBs.add(infoDB);
            for (T resPool : resPools)
            {
                // Stored and reported objects are paired by their equals method. For each pair,
                // the reported object has its null fields filled with defaults, and it is queued
                // for modification only if its string form then differs from the stored row.
                if(infoDB.equals(resPool))
                {
                    resPoolInfoBakModifyDBs.add(infoDB);
                    // Filling nulls first keeps a field that the device left empty, and the
                    // database holds as a default, from counting as a change.
                    setResPool(resPool);
                    if (!infoDB.toString().equals(resPool.toString()))
                    {
                        modifyResourcePools.add(resPool);
                    }
                }
            }
        }
        // 传进来的数据删去要修改的部分=要新建的
        resPoolInfoBaks.removeAll(resPoolInfoBakModifyDBs);
        // 要新建入库的部分
        createResourcePools.addAll(resPoolInfoBaks);
        // 删除没有设备上报的数据
        resPoolInfoBakDBs.removeAll(resPoolInfoBakModifyDBs);
        
        // 要删除的部分
        deleteResourcePools.addAll(resPoolInfoBakDBs);
    }
    
    /**
     * Looks at the fields declared on the object's own class, not inherited ones, and calls the
     * getter for each one. A null String becomes "--", a null Integer becomes -1, a null Boolean
     * becomes false and a null Date becomes the current time. For a field resName it calls
     * getResName and then setResName.
     */
    private <T extends AbstractResourcePoolKey> void setResPool(T resPool)
    {
        Field[] field = resPool.getClass().getDeclaredFields();
        try
        {
            for (int j = 0; j < field.length; j++)
            { // 遍历所有属性
                String name = field[j].getName(); // 获取属性的名字
                Boolean isAllUpperLetter = isAllUpperLetter(name); // 判断属性名字是否全为大写字母
                // Field names with no lowercase letter, such as constants like MAX_SIZE, are
                // skipped because they have no getter or setter to call.
                if (!isAllUpperLetter)
                {
                    name = name.substring(0, 1).toUpperCase(Locale.ENGLISH) + name.substring(1); // 将属性的首字符大写，方便构造get，set方法
                    String type = field[j].getGenericType().toString(); // 获取属性的类型
                    // Only these four wrapper types are handled, and fields of primitive or other
                    // types are left alone.
                    if (type.equals("class java.lang.String"))
                    { // 如果type是类类型，则前面包含"class
                        Method m = resPool.getClass().getMethod("get" + name);
                        String value = (String)m.invoke(resPool); // 调用getter方法获取属性值
                        if (value == null)
                        {
                            m = resPool.getClass().getMethod("set" + name, String.class);
                            m.invoke(resPool, "--");
                        }
                    }
                    if (type.equals("class java.lang.Integer"))
                    {
                        Method m = resPool.getClass().getMethod("get" + name);
                        Integer value = (Integer)m.invoke(resPool); // 调用getter方法获取属性值
                        if (value == null)
                        {
                            m = resPool.getClass().getMethod("set" + name, Integer.class);
                            m.invoke(resPool, -1);
                        }
                    }
                    if (type.equals("class java.lang.Boolean"))
                    { 
                        Method m = resPool.getClass().getMethod("get" + name);
                        Boolean value = (Boolean)m.invoke(resPool); // 调用getter方法获取属性值
                        if (value == null)
                        {
                            m = resPool.getClass().getMethod("set" + name, Boolean.class);
                            m.invoke(resPool, false);
                        }
                    }
                    if (type.equals("class java.util.Date"))
                    { 
                        Method m = resPool.getClass().getMethod("get" + name);
                        Date value = (Date)m.invoke(resPool); // 调用getter方法获取属性值
                        if (value == null)
                        {
                            m = resPool.getClass().getMethod("set" + name, Date.class);
                            m.invoke(resPool, new Date());
                        }
                    }
                }
            }
        }
        catch (NoSuchMethodException e)
        {
            logger.error("setResPool exception" , e);
        }
        catch (SecurityException e)
        {
            logger.error("setResPool exception" , e);
        }
        catch (IllegalAccessException e)
        {
            logger.error("setResPool exception" , e);
        }
        catch (IllegalArgumentException e)
        {
            logger.error("setResPool exception" , e);
        }
        catch (InvocationTargetException e)
        {
            logger.error("setResPool exception" , e);
        }
    }
    
    /**
     * Returns true when the name contains no lowercase character, so "" and "MAX_SIZE" give true
     * and "devID" gives false. Digits and underscores do not affect the result.
     */
    private Boolean isAllUpperLetter(String name)
    {
        Boolean isAllUpperLetter = true;
        for (int i = 0; i < name.length(); i++)
        {
            char c = name.charAt(i);
            if (Character.isLowerCase(c))// 如果有小写字母了就说明不是全大写字母了
            {
                isAllUpperLetter = false;
            }
        }
        return isAllUpperLetter;
    }
}
