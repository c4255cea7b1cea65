/*
 * Base class for data-access objects: each subclass supplies a database name at construction, and
 * getMapper asks MapperMgr for a mapper of the given interface bound to that name.
 */
package com.huawei.commextend.frameutil.mybatis.src.dao;

import com.huawei.commextend.impl.frameutil.mybatis.src.MapperMgr;

public abstract class AbstractDao
{   
    protected String dbName;
    
    public <T> T getMapper(Class<T> mapperInftClass)
    {
        return MapperMgr.createMapper(mapperInftClass, dbName);
    }
    
    public AbstractDao(String dbName)
    {
        this.dbName = dbName;
    }
}
