/*
 * Lazily builds and caches one DefaultRelationMeta per class over a shared session factory.
 * getRelationMeta is synchronized, so concurrent first requests for a class end up with a single
 * cached instance.
 */
package com.huawei.vmf.adapter.framework.dao;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.SessionFactory;

/**
 * 对象关联关系管理类
 *
 */
public class RelationMetaMgr
{
    private SessionFactory sf;

    private Map<Class<?>, IRelationMeta> relations;

    public RelationMetaMgr(SessionFactory pSf)
    {
        sf = pSf;
        relations = new HashMap<Class<?>, IRelationMeta>();
    }

    public synchronized IRelationMeta getRelationMeta(Class<?> type)
    {
        IRelationMeta relation = relations.get(type);
        if (null == relation)
        {
            relation = new DefaultRelationMeta(sf, type);
            relations.put(type, relation);
        }

        return relation;
    }
}
