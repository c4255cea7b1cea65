package com.huawei.uflight.hibernate.template;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.hibernate.Criteria;
import org.hibernate.SessionFactory;

/**
 * <p>
 * Persistence operation template: cascade insert, update and delete of entities, and HQL queries
 * and updates, each in its own transaction. Created by {@link HibernateTemplateFactory}.
 * </p>
 */
public interface IHibernateTemplate {
    /**
     * Insert an object and its cascading associations.
     *
     * @param object the object, null is ignored
     * @throws HibernateTemplateException database failure
     */
    <T> void insert(T object) throws HibernateTemplateException;

    /**
     * Insert objects of one entity class and their cascading associations.
     *
     * @param objects the objects, null or empty is ignored
     * @throws HibernateTemplateException database failure
     */
    <T> void batchInsert(Collection<T> objects) throws HibernateTemplateException;

    /**
     * Update an object and its cascading associations.
     *
     * @param object the object, null is ignored
     * @throws HibernateTemplateException database failure
     */
    <T> void update(T object) throws HibernateTemplateException;

    /**
     * Update objects of one entity class and their cascading associations.
     *
     * @param objects the objects, null or empty is ignored
     * @throws HibernateTemplateException database failure
     */
    <T> void batchUpdate(Collection<T> objects) throws HibernateTemplateException;

    /**
     * Delete an object and its cascading associations.
     *
     * @param object the object, null is ignored
     * @throws HibernateTemplateException database failure
     */
    <T> void delete(T object) throws HibernateTemplateException;

    /**
     * Delete objects of one entity class and their cascading associations.
     *
     * @param objects the objects, null or empty is ignored
     * @throws HibernateTemplateException database failure
     */
    <T> void batchDelete(Collection<T> objects) throws HibernateTemplateException;

    /**
     * Execute an HQL delete.
     *
     * @param hql the delete statement, null is ignored
     * @param filter named parameters, null for none
     * @throws HibernateTemplateException database failure
     */
    void deleteByHql(String hql, Map<String, Object> filter) throws HibernateTemplateException;

    /**
     * Execute an HQL update.
     *
     * @param hql the update statement, null is ignored
     * @param filter named parameters, null for none
     * @throws HibernateTemplateException database failure
     */
    void updateByHql(String hql, Map<String, Object> filter) throws HibernateTemplateException;

    /**
     * Execute an HQL count query.
     *
     * @param hql the count query, null gives 0
     * @param filter named parameters, null for none
     * @return the count
     * @throws HibernateTemplateException database failure
     */
    long getCount(String hql, Map<String, Object> filter) throws HibernateTemplateException;

    /**
     * Query one page of an HQL query.
     *
     * @param hql the query
     * @param filter named parameters, null for none
     * @param page page number, from 1
     * @param max page size
     * @return the page's rows
     * @throws HibernateTemplateException database failure
     */
    <T> List<T> paginateQueryByHql(String hql, Map<String, Object> filter, int page, int max)
            throws HibernateTemplateException;

    /**
     * Query the rows of an HQL query.
     *
     * @param hql the query
     * @param filter named parameters, null for none
     * @return the rows
     * @throws HibernateTemplateException database failure
     */
    <T> List<T> queryListByHql(String hql, Map<String, Object> filter) throws HibernateTemplateException;

    /**
     * Query the single result of an HQL query.
     *
     * @param hql the query
     * @param filter named parameters, null for none
     * @return the result, null if there is none
     * @throws HibernateTemplateException database failure
     */
    <T> T queryByHql(String hql, Map<String, Object> filter) throws HibernateTemplateException;

    /**
     * Create a criteria query for an entity class in a new transaction of the current session.
     *
     * @param clazz the entity class
     * @return the criteria
     */
    Criteria createCriteria(Class<?> clazz);

    /**
     * @return the template's session factory
     */
    SessionFactory getSessionFactory();

    /**
     * Close the session factory and release the template.
     */
    void release();
}
