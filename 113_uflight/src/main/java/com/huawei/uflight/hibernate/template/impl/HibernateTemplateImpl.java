/*
 * Runs Hibernate persistence operations against one configured session factory, each in its own
 * transaction. Batch insert, update and delete open a stateless session and hand the whole
 * collection to a cascade operation looked up by the class of its first element; the single-object
 * methods wrap their argument in a one-element list and reuse those batch methods. The HQL updates
 * and queries instead use the factory's current session, wrap PersistenceException in
 * HibernateTemplateException and close the session if it is still open. Each operation commits on
 * success and rolls back in a finally block when anything escapes; release closes the factory and
 * then notifies the registered listeners.
 */
package com.huawei.uflight.hibernate.template.impl;

import com.huawei.uflight.hibernate.ISessionFactoryConfigurator;
import com.huawei.uflight.hibernate.template.CascadeOperationFactory;
import com.huawei.uflight.hibernate.template.HibernateTemplateException;
import com.huawei.uflight.hibernate.template.ICascadeDelete;
import com.huawei.uflight.hibernate.template.ICascadeInsert;
import com.huawei.uflight.hibernate.template.ICascadeUpdate;
import com.huawei.uflight.hibernate.template.IHibernateTemplate;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.persistence.PersistenceException;

import org.hibernate.Criteria;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.StatelessSession;
import org.hibernate.engine.spi.SessionFactoryImplementor;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.proxy.HibernateProxyHelper;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 持久化操作模板
 */
public class HibernateTemplateImpl implements IHibernateTemplate
{
    private static final Logger LOGGER = LoggerFactory.getLogger(HibernateTemplateImpl.class);
    
    /**
     * Source of the session factory; operations fetch the factory from it on every call and
     * nothing is cached in this class.
     */
    private ISessionFactoryConfigurator configurator;
    
    /**
     * Notified in registration order by release; a listener added twice is called twice.
     */
    private List<IStateChangeListener> listeners = new ArrayList<>();
    
    /**
     * 持久化操作模板
     * 
     * @param configurator 会话工厂生成器
     */
    public HibernateTemplateImpl(ISessionFactoryConfigurator configurator)
    {
        this.configurator = configurator;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void batchDelete(Collection<T> objects)
        throws HibernateTemplateException
    {
        // Null and empty input both return before any session is opened, so no transaction is
        // started.
        if (objects == null || objects.isEmpty())
        {
            // null 直接忽略
            LOGGER.debug("delete collection is empty.");
            return;
        }
        // 加载会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 开启无状态会话
        StatelessSession session = factory.openStatelessSession();
        session.beginTransaction();
        // The first element's class picks the deleter for the whole batch;
        // getClassWithoutInitializingProxy resolves a lazy proxy to its entity class without
        // loading it, unlike the plain getClass used by insert and update.
        Class<?> persistClass = HibernateProxyHelper.getClassWithoutInitializingProxy(objects.iterator().next());
        ICascadeDelete deleter = CascadeOperationFactory.getInstance().find(persistClass, ICascadeDelete.class);
        // The flag becomes true only after commit succeeds, so the finally block rolls back on any
        // exception, checked or unchecked, from the delete or the commit, and that exception still
        // propagates unchanged.
        boolean sucess = false;
        try
        {
            // 执行级联删除
            deleter.delete(objects, (SharedSessionContractImplementor) session, (SessionFactoryImplementor) factory);
            session.getTransaction().commit();
            sucess = true;
        }
        finally
        {
            if (!sucess)
            {
                session.getTransaction().rollback();
            }
            // 关闭会话
            session.close();
        }
        
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void batchInsert(Collection<T> objects)
        throws HibernateTemplateException
    {
        if (objects == null || objects.isEmpty())
        {
            // null 直接忽略
            LOGGER.debug("insert collection is empty.");
            return;
        }
        // 加载会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 开启无状态会话
        StatelessSession session = factory.openStatelessSession();
        session.beginTransaction();
        // 获取持久化对象类型
        Class<?> persistClass = objects.iterator().next().getClass();
        ICascadeInsert inserter = CascadeOperationFactory.getInstance().find(persistClass, ICascadeInsert.class);
        boolean sucess = false;
        try
        {
            // The session and factory are cast to Hibernate's implementor interfaces, so both must
            // be Hibernate's own implementations.
            inserter.insert(objects, (SharedSessionContractImplementor) session, (SessionFactoryImplementor) factory);
            session.getTransaction().commit();
            sucess = true;
        }
        finally
        {
            if (!sucess)
            {
                session.getTransaction().rollback();
            }
            // 关闭会话
            session.close();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void batchUpdate(Collection<T> objects)
        throws HibernateTemplateException
    {
        if (objects == null || objects.isEmpty())
        {
            // null 直接忽略
            LOGGER.debug("update collection is empty.");
            return;
        }
        // 加载会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 开启无状态会话
        StatelessSession session = factory.openStatelessSession();
        session.beginTransaction();
        // 获取持久化对象类型
        Class<?> persistClass = objects.iterator().next().getClass();
        // Update follows the same lookup, run and commit sequence as batchInsert, keyed on the
        // first element's getClass.
        ICascadeUpdate updater = CascadeOperationFactory.getInstance().find(persistClass, ICascadeUpdate.class);
        boolean sucess = false;
        try
        {
            updater.update(objects, (SharedSessionContractImplementor) session, (SessionFactoryImplementor) factory);
            session.getTransaction().commit();
            sucess = true;
        }
        finally
        {
            if (!sucess)
            {
                session.getTransaction().rollback();
            }
            // 关闭会话
            session.close();
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void delete(T object)
        throws HibernateTemplateException
    {
        if (object == null)
        {
            // null 直接忽略
            LOGGER.debug("delete object is null.");
            return;
        }
        // A one-element list sends a single delete through the same cascade lookup and transaction
        // handling as a batch.
        Collection<T> deletes = new ArrayList<>(1);
        deletes.add(object);
        batchDelete(deletes);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void insert(T object)
        throws HibernateTemplateException
    {
        if (object == null)
        {
            // null 直接忽略
            LOGGER.debug("insert object is null.");
            return;
        }
        Collection<T> inserts = new ArrayList<>(1);
        inserts.add(object);
        batchInsert(inserts);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> void update(T object)
        throws HibernateTemplateException
    {
        if (object == null)
        {
            // null 直接忽略
            LOGGER.debug("update object is null.");
            return;
        }
        Collection<T> updates = new ArrayList<>(1);
        updates.add(object);
        batchUpdate(updates);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void deleteByHql(String hql, Map<String, Object> filter)
        throws HibernateTemplateException
    {
        if (hql == null)
        {
            // null 直接忽略
            LOGGER.debug("delete hql is null.");
            return;
        }
        // The null check is the only difference from updateByHql; both run the statement through
        // executeUpdate.
        executeUpdate(hql, filter);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void updateByHql(String hql, Map<String, Object> filter)
        throws HibernateTemplateException
    {
        if (hql == null)
        {
            // null 直接忽略
            LOGGER.debug("update hql is null.");
            return;
        }
        executeUpdate(hql, filter);
    }
    
    /**
     * Unlike the batch methods this uses getCurrentSession, the session bound to the factory's
     * configured context, and closes it only when it is still open, since that context may already
     * have closed it on commit.
     */
    private void executeUpdate(String hql, Map<String, Object> filter)
        throws HibernateTemplateException
    {
        // 加载H会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 获取当前会话
        Session session = factory.getCurrentSession();
        // 开启事务
        session.beginTransaction();
        boolean sucess = false;
        try
        {
            Query<?> query = session.createQuery(hql);
            if (filter != null)
            {
                // null 表示无参数
                query.setProperties(filter);
            }
            // 执行修改
            query.executeUpdate();
            session.getTransaction().commit();
            sucess = true;
        }
        catch(PersistenceException e)
        {
            // The message carries the HQL and the filter's text, which is empty when filter is
            // null; the finally block still rolls back before the wrapped exception leaves.
            throw new HibernateTemplateException("execute by hql:" + hql + " parameters:" + (filter == null ? "" : filter.toString()), e);
        }
        finally
        {
            if (!sucess)
            {
                // 回滚事务
                session.getTransaction().rollback();
            }
            if (session.isOpen())
            {
                // 关闭会话
                session.close();
            }
        }
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public long getCount(String hql, Map<String, Object> filter)
        throws HibernateTemplateException
    {
        if (hql == null)
        {
            // null 直接忽略
            LOGGER.debug("hql is null.");
            // A null query counts as zero without touching the database.
            return 0L;
        }
        // 加载H会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 开启无状态会话
        StatelessSession session = factory.openStatelessSession();
        // 开启事务
        session.beginTransaction();
        boolean sucess = false;
        long count = 0L;
        try
        {
            Query<?> query = session.createQuery(hql);
            if (filter != null)
            {
                query.setProperties(filter);
            }
            // 获取查询结果
            count = (Long) query.list().iterator().next();
            session.getTransaction().commit();
            sucess = true;
        }
        catch(PersistenceException e)
        {
            throw new HibernateTemplateException("getCount by hql:" + hql + " parameters:" + (filter == null ? "" : filter.toString()), e);
        }
        finally
        {
            if (!sucess)
            {
                // 回滚事务
                session.getTransaction().rollback();
            }
            // 关闭会话
            session.close();
        }
        return count;
        
    }
    
    @Override
    public <T> List<T> paginateQueryByHql(String hql, Map<String, Object> filter, int page, int max)
        throws HibernateTemplateException
    {
        SessionFactory factory = configurator.getSessionFactory();
        Session session = factory.getCurrentSession();
        session.beginTransaction();
        boolean sucess = false;
        List<T> list;
        try
        {
            Query<?> query = session.createQuery(hql);
            if (filter != null)
            {
                // null 表示无参数
                query.setProperties(filter);
            }
            // 页码小于 2 时从第一条开始
            query.setFirstResult((page < 2 ? 0 : page - 1) * max);
            // Example: page 3 with max 20 skips (3 - 1) * 20 = 40 rows and returns rows 41 to 60,
            // while page 0 or 1 starts at row 0; max caps the page size.
            query.setMaxResults(max);
            // setCacheable(true) lets the query cache serve repeated calls with the same HQL and
            // parameters when that cache is enabled for the factory.
            list = (List<T>) query.setCacheable(true).list();
            session.getTransaction().commit();
            sucess = true;
        }
        catch(PersistenceException e)
        {
            throw new HibernateTemplateException("paginateQueryByHql by hql:" + hql + " parameters:" + (filter == null ? "" : filter.toString()), e);
        }
        finally
        {
            if (!sucess)
            {
                // 回滚事务
                session.getTransaction().rollback();
            }
            if (session.isOpen())
            {
                // 关闭会话
                session.close();
            }
        }
        return list;
    }

    @Override
    public <T> List<T> queryListByHql(String hql, Map<String, Object> filter)
        throws HibernateTemplateException
    {
        // 加载H会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 获取当前会话
        Session session = factory.getCurrentSession();
        // 开启事务
        session.beginTransaction();
        boolean sucess = false;
        List<T> list;
        try
        {
            // Same flow as paginateQueryByHql without the row window, so every matching row is
            // loaded into one list.
            Query<?> query = session.createQuery(hql);
            if (filter != null)
            {
                // null 表示无参数
                query.setProperties(filter);
            }
            // 执行查询
            list = (List<T>) query.setCacheable(true).list();
            session.getTransaction().commit();
            sucess = true;
        }
        catch(PersistenceException e)
        {
            throw new HibernateTemplateException("queryListByHql by hql:" + hql + " parameters:" + (filter == null ? "" : filter.toString()), e);
        }
        finally
        {
            if (!sucess)
            {
                // 回滚事务
                session.getTransaction().rollback();
            }
            if (session.isOpen())
            {
                // 关闭会话
                session.close();
            }
        }
        return list;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public <T> T queryByHql(String hql, Map<String, Object> filter)
        throws HibernateTemplateException
    {
        // 加载H会话工厂
        SessionFactory factory = configurator.getSessionFactory();
        // 获取当前会话
        Session session = factory.getCurrentSession();
        // 开启事务
        session.beginTransaction();
        boolean sucess = false;
        T result;
        try
        {
            Query<?> query = session.createQuery(hql);
            if (filter != null)
            {                
                query.setProperties(filter);
            }
            // 获取查询结果
            result = (T) query.uniqueResult();
            session.getTransaction().commit();
            sucess = true;
        }
        catch(PersistenceException e)
        {
            throw new HibernateTemplateException("queryByHql by hql:" + hql + " parameters:" + (filter == null ? "" : filter.toString()), e);
        }
        finally
        {
            if (!sucess)
            {
                // 回滚事务
                session.getTransaction().rollback();
            }
            if (session.isOpen())
            {
                // 关闭会话
                session.close();
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release()
    {
        // The factory is closed before the listeners run, so each listener receives the
        // configurator's URL after its factory has already been shut.
        configurator.closeSessionFactory();
        for (IStateChangeListener listener : listeners)
        {
            listener.release(configurator.getURL());
        }
    }
    
    /**
     * 加入释放状态改变监听器
     * 
     * @param listener 监听器
     */
    public void addStateChangeListener(IStateChangeListener listener)
    {
        listeners.add(listener);
    }
    
    /**
     * 移除释放状态改变监听器
     * 
     * @param listener 监听器
     */
    public void removeStateChangeListener(IStateChangeListener listener)
    {
        // remove drops only the first entry equal to listener, so a listener added twice needs two
        // removals.
        listeners.remove(listener);
    }
    
    /**
    *
    * 释放状态改变监听器
    * 
    */
    public static interface IStateChangeListener
    {
        /**
         * 监听器实体关闭
         * 
         * @param url 会话工厂生成器的地址
         */
        void release(URL url);
    }
    
    @Override
    public SessionFactory getSessionFactory()
    {
        return configurator.getSessionFactory();
    }

    @Override
    public Criteria createCriteria(Class<?> clazz)
    {        
        final SessionFactory factory = getConfigurator().getSessionFactory();
        Session session = factory.getCurrentSession();
        session.beginTransaction();
        // The transaction begun here is neither committed nor closed, so the caller running the
        // criteria must finish it on the current session.
        return session.createCriteria(clazz);
    }

    /**
     * @return Returns the configurator.
     */
    public ISessionFactoryConfigurator getConfigurator()
    {
        return configurator;
    }
}
