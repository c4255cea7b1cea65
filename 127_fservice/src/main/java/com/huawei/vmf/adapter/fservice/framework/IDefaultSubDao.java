/*
 * Declares what a sub-DAO offers over Hibernate: init receives a SessionFactory and a
 * StatelessSession, and queryAll and queryByKey return typed collections for a given class, two of
 * them taking a devFilter flag. Failures surface as VMFException.
 */
package com.huawei.vmf.adapter.fservice.framework;

import com.huawei.vmf.adapter.common.exception.VMFException;

import java.util.Collection;

import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;

/**
 * 默认的子DAO，继承自该接口
 **/
public interface IDefaultSubDao
{
    <T> Collection<T> queryAll(SessionFactory sessionFactory, Class<? extends T> clazz, boolean devFilter) throws VMFException;
    
    <T> Collection<T> queryAll(SessionFactory sessionFactory, Class<? extends T> clazz) throws VMFException;
    
    <T> Collection<T> queryByKey(SessionFactory sessionFactory, Class<? extends T> clazz, Collection<T> feature, boolean devFilter) throws VMFException;
    
    void init(SessionFactory session, StatelessSession statelessSession) throws VMFException;
}
