/*
 * Decides which related objects follow a batch of parent entities into cascaded writes by reading
 * one mapped property of each parent through the Hibernate entity persister. The first detect
 * variant puts every child found by getChildren into the update bucket. The second variant handles
 * many-to-many links, grouping each parent's non-empty collection for insertion and queuing a
 * delete group for every parent.
 */
package com.huawei.uflight.hibernate.template.impl;

import com.huawei.uflight.hibernate.template.IRelationLifeCycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;

import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.persister.entity.EntityPersister;

/**
 * 默认的一对多, 多对多级联操作发生器，也可以作为自定义级联操作发生器的基类。
 */
public class DefaultRelationLifeCycle implements IRelationLifeCycle
{
    /**
     * {@inheritDoc}
     */
    @Override
    public <P, I, U, D> void detect(Collection<P> parents, EntityPersister persister, int propertIndex, Collection<I> inserts, Collection<U> updates, Collection<D> deletes)
    {
        // Only updates receives children; inserts and deletes are left exactly as they were passed
        // in.
        Collection<U> children = getChildren(parents, propertIndex, persister, persister.getFactory());
        updates.addAll(children);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <P, I, D> void detect(Collection<P> parents, EntityPersister persister, int propertIndex, Collection<Collection<I>> inserts, Collection<Collection<D>> deletes)
    {
        for (Object parent : parents)
        {
            Collection<I> col = (Collection<I>) persister.getPropertyValue(parent, propertIndex);
            if (col != null && !col.isEmpty())
            {
                // insert 必须是非空集合
                inserts.add(col);
            }
            // 先删除关系中间表关联行
            Collection<D> deleted = new ArrayList<>();
            // A list holding one null is added for every parent, even one whose collection was
            // null or empty, so deletes can end up with more groups than inserts.
            deleted.add(null);
            deletes.add(deleted);
        }
    }
    
    /**
     * 
     * 获取所有附属对象
     * 
     * @param parents 主对象集合
     * @param propertIndex 关系对象下标
     * @param persister 持久化入口
     * @param factory 会话工厂
     * @return 附属对象集合
     */
    protected <P, C, R> Collection<R> getChildren(Collection<P> parents, int propertIndex, EntityPersister persister, SessionFactoryImplementor factory)
    {
        Collection<R> rs = new LinkedList<>();
        // Example: parents whose property holds [c1, c2], null and c3 give the result [c1, c2,
        // c3], so collection values are flattened and single values kept as they are.
        for (P parent : parents)
        {
            R child = (R) persister.getPropertyValue(parent, propertIndex);
            if (child == null)
            {
                // null 直接忽略
                continue;
            }
            if (child instanceof Collection)
            {
                // 一对多
                rs.addAll((Collection<R>) child);
            }
            else
            {
                // 一对一
                rs.add(child);
            }
        }
        return rs;
    }
}
