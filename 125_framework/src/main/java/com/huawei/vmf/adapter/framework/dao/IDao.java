package com.huawei.vmf.adapter.framework.dao;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.transaction.IDataSource;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.SessionFactory;

/**
 * 数据访问接口
 *
 */
public interface IDao extends IDataSource {
    /**
     * 判断给定对象是否有持久化对象，包含父类, 父类的父类
     *
     * @param type: 要检查的对象类型
     */
    boolean hasPersistent(Class<?> type);

    /**
     * 查询数据库中对应表的所有对象信息
     *
     * @param clazz： 需要查询的对象
     * @return：该类型所有对象
     * @throws VMFException
     */
    <T> Collection<T> queryAll(Class<? extends T> clazz) throws VMFException;

    /**
     * 查询数据库中对应表的所有对象信息
     *
     * @param clazz： 需要查询的对象
     * @return：该类型所有对象
     * @throws VMFException
     */
    <T> Collection<T> queryAll(Class<? extends T> clazz, boolean lockMode) throws VMFException;

    /**
     * 获取持久化对象对应的表字段名列表
     *
     * @param clazz: 需要查询的对象 return: 该类型持久化属性列表
     */
    Collection<String> getPersistentProperties(Class<?> clazz);

    <T> Object[] getPropertyValues(T obj);

    /**
     * 查询表内所有满足等于指定属性和属性值的对象列表
     *
     * @param clazz:需要查询的对象
     * @param fields:查询对象的属性列表
     * @param propertyValues:对象的属性值列表
     * @return: 满足等于属性和值的对象数组
     * @throws VMFException
     */
    <T> Collection<T> queryByFields(Class<? extends T> clazz, String[] fields,
        Collection<T> propertyValues, boolean lockMode) throws VMFException;

    /**
     * 根据传过来的字段和属性列表进行指定索引查询
     *
     * @param clazz:需要查询的对象
     * @param fields:查询对象的属性列表
     * @param propertyValues:对象的属性值列表
     * @param fytIDs:所属FYT对象IDs
     * @param indexName:指定索引
     * @return: 指定索引内满足等于属性和值的对象数组
     * @throws VMFException
     */
    <T> Collection<T> queryIndexByFields(Class<? extends T> clazz, String[] fields,
        Collection<T> propertyValues, List<String> fytIDs, String indexName) throws VMFException;

    <C, P> void queryByParentKey(Class <? extends C> cClazz, Class <? extends P> pClazz, Collection<P> parents)
        throws VMFException;

    /**
     * 查询指定持久化对象的对应的表字段信息
     *
     * @param table:持久化表名
     * @param fieldInfos:返回的字段信息
     * @throws VMFException
     */
    void getTableMetaData(String table, Map<String, TableColumnInfo> fieldInfos)
            throws VMFException;

    /**
     * 将指定对象持久化入数据库
     * @param merge: 是否merge
     * @param subObjects:准备存入的对象信息
     * @throws VMFException
     */
    void merge(boolean merge, Class<?> ... subObjects) throws VMFException;

    /**
     * 将指定对象持久化入数据库
     *
     * @param obj:准备存入的对象信息，含子对象信息
     * @param autoAdd: true 子对象未知，自动利用对象关联关系拆分成addAll
     * @throws VMFException
     */
    void merge(Class<?> obj, boolean autoAdd) throws VMFException;

    /**
     * 将指定对象持久化入数据库
     *
     * @param obj:准备存入的对象信息，含子对象信息
     * @throws VMFException
     */
    void mergeByMoRelation(Class<?> obj, boolean doMerge) throws VMFException;

    /**
     * 将指定对象持久化入数据库
     * @param oldMo：需要merge的vmf对象，
     * @param newMo:oldMo更新后的对象，主键属性值可能更新
     */
    <T extends VmfMO> void mergeMo(T oldMo, T newMo, boolean autoAdd);

    /**
     * 查询获取某个网元下的某个表所有的记录
     * @param clazz:需要查询的对象
     * @param neIDs:网元ID集合
     * @return: 指定网元下指定表内的满足条件的对象
     * @throws VMFException
     */
    <T> Collection<T> queryByNeID(Class<? extends T> clazz, Collection<Integer> neIDs,
        boolean lockMode) throws VMFException;

    /**
     * 根据传过来的字段和属性列表进行指定索引查询
     *
     * @param clazz:需要查询的对象
     * @param neIDs:网元ID集合
     * @param fields:查询对象的属性列表
     * @param propertyValues:对象的属性值列表 
     * @return: 指定网元下指定索引内满足等于属性和值的对象数组
     * @throws VMFException
     */
    <T> Collection<T> queryByNeID(Class<? extends T> clazz, Collection<Integer> neIDs,
        String[] fields, Collection<T> propertyValues, boolean lockMode) throws VMFException;
    
    /**
     * 根据传过来的主键字段和主键属性列表进行查询
     *
     * @param clazz:需要查询的对象
     * @param propertyValues:对象的属性值列表 
     * @return: 等于主键属性和值的对象数组
     * @throws VMFException
     */
    <T> Collection<T> queryByKey(Class<? extends T> clazz, Collection<T> propertyValues, 
        boolean lockMode) throws VMFException;
    
    /**
     * 根据传过来的主键字段和主键属性列表进行查询,
     * 区别于queryByKey查询一个对象及其所有级联对象,
     * 此处只对特定对象进行查询。
     *
     * @param clazz:需要查询的对象
     * @param propertyValues:对象的属性值列表，必须是入参clazz的实例对象
     * @param subCascade:是否级联读取子对象标记
     * @return: 等于主键属性和值的对象数组
     * @throws VMFException
     */
    <T> Collection<T> queryByKeyNoCheck(Class<? extends T> clazz, Collection<T> propertyValues, 
        boolean subCascade) throws VMFException;
    
    /**
     * 查询特定字段 ，根据键值，不查询子对象。
     *
     * @param clazz:需要查询的对象
     * @param propertyValues:对象的属性值列表，必须是入参clazz的实例对象
     * @param subCascade:是否级联读取子对象标记
     * @param specFields:需要读取的字段
     * @return: 等于主键属性和值的对象数组
     * @throws VMFException
     */
    <T> Collection<T> querySpecFieldsByKeyNoCheck(Class<? extends T> clazz, Collection<T> propertyValues,
            boolean subCascade, Collection<?> specFields) throws VMFException;

    <T> Collection<T> querySpecFieldsByConditionFileds(Class<? extends T> clazz,
        String[] conditionFileds, Collection<T> conditionFilesValues, String[] needFields,
        boolean isOrConnectFiledName) throws VMFException;
    
    /**
     * 根据特定网元ID查询相关对象
     * @param clazz 查询对象Class
     * @param neIds 网元ID
     * @param subCascade 是否级联读取子对象
     * @return 数据库对应的数据记录
     */
    <T> Collection<T> queryKeyValuesByNeID(Class<? extends T> clazz, Collection<Integer> neIds,
        boolean subCascade) throws VMFException;
    

    <T> Collection<T> querySpecFieldsByKey(Class<? extends T> clazz, Collection<T> keyValueClasses, 
        String[] specFields, boolean lockMode) throws VMFException;

    /**
     * This returns the parent–child relation metadata for the given persistent type.
     */
    IRelationMeta getRelationMeta(Class<?> type);

    /**
     * This manager caches one relation metadata object per type.
     */
    RelationMetaMgr getRelationMgr();

    SessionFactory getSf();

    /**
     * 批量检查持久化对象是否存在,入参必须是同一个类的列表
     *
     * @param vmfClass:对象类
     * @param needCheckIDs:需要检查的持久化对象集合
     * @return 需要检查的持久化对象中存在的
     */
    <T> Collection<T> exists(Class<? extends T> vmfClass, Collection<T> needCheckIDs)
        throws VMFException;

    /**
     * This builds the data for a merge without writing it. autoAdd has the same meaning as in
     * merge(Class, boolean).
     */
    DbConfigData getMergeData(boolean autoAdd, Class<?>... objs);

    /**
     * This builds the merge data by following the object relations. The rebuild flag is forwarded
     * to the build step.
     */
    DbConfigData getMergeDataByMoRelation(Class<?> obj, boolean rebuild);

    /**
     * Rebuilds the DAO's internal state. Failures are reported as VMFException.
     */
    void rebuild() throws VMFException;

    /**
     * 通过对象类获取其持久化信息
     * 其中包括表名和列名信息信息
     * @param indexClassNames 通过索引来标识属性名称
     * @param classObject 对象类
     */
    String getEntityPersistentInfo(Map<String, String> indexClassNames, Class<?> classObject);

    /**
     * This returns the transaction context this DAO works in.
     */
    Context getCtx();
}
