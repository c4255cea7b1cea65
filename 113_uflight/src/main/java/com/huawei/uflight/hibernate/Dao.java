/*
 * Wraps Hibernate persistence work (saving, updating, deleting, counting and querying) around a
 * session service handed in at construction. Every method takes a session with service.get(), does
 * its work, and calls service.free() in a finally block, so no session outlives a call. Each write
 * runs in its own transaction, committed on success and rolled back on failure. Only saveAll
 * rethrows; the other methods log and return normally, so reads yield null, zero or an empty list.
 * The HQL helpers bind named parameters from a map by key.
 */
package com.huawei.uflight.hibernate;

import com.huawei.uflight.hibernate.impl.SessionService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.query.Query;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provide the DAO operation interface
 */
public class Dao {
    private static final Logger LOGGER = LoggerFactory.getLogger(Dao.class);

    /**
     * Source of sessions; Dao holds no session itself and relies on get() and free() being paired
     * within each method.
     */
    private SessionService service;

    public Dao(SessionService sessionCache) {
        this.service = sessionCache;
    }

    /**
     * save or update persistent object
     * @param obj
     *            - persistent object
     */
    public void save(Object obj) {
        // Wrapping the single object lets save share saveAll's single-transaction commit, rollback
        // and rethrow path.
        List<Object> objLst = new ArrayList<>();
        objLst.add(obj);
        saveAll(objLst);
    }

    /**
     * save or update persistent object collection
     * @param lstObj
     *            - persistent object collection
     */
    public void saveAll(List<Object> lstObj) {
        Session session = service.get();
        // One transaction covers the whole list, so a failure on any element rolls back every
        // saveOrUpdate made before it.
        Transaction tx = session.beginTransaction();
        try {
            for (Object obj : lstObj) {
                session.saveOrUpdate(obj);
            }
            tx.commit();
        } catch (HibernateException e) {
            // Failures are rolled back, logged and rethrown, so callers see a failed save.
            tx.rollback();
            LOGGER.error("saveAll() error.", e);
            throw e;
        } finally {
            // Runs after commit or rollback, releasing the session even when the exception is
            // rethrown.
            service.free();
        }
    }

    /**
     * update by object
     * @param obj
     *            - persistent object
     */
    public void update(Object obj) {
        Session session = service.get();
        Transaction tx = session.beginTransaction();
        try {
            session.update(obj);
            tx.commit();
        } catch (HibernateException e) {
            // Unlike saveAll, the exception is not rethrown, so a failed update is only visible in
            // the log.
            tx.rollback();
            LOGGER.error("update() error.", e);
        } finally {
            service.free();
        }
    }

    /**
     * update by HQL
     * @param hql
     *            - hql
     * @param params
     *            - hql parameters
     */
    public void updateByHql(String hql, Map<String, Object> params) {
        Session session = service.get();
        Transaction tx = session.beginTransaction();
        try {
            // The caller passes the HQL without its leading keyword, e.g. "Foo set name = :n where
            // id = :id" becomes "update Foo set name = :n where id = :id".
            Query<?> query = session.createQuery("update " + hql);
            // A null map means the statement has no named parameters; each entry's key must match
            // a :name in the HQL.
            if (params != null) {
                Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    query.setParameter(entry.getKey(), entry.getValue());
                }
            }
            // The affected row count is discarded; because Exception is caught here, any failure
            // in building, binding or executing is rolled back.
            query.executeUpdate();
            tx.commit();
        } catch (Exception e) {
            tx.rollback();
            LOGGER.error("updateByHql() error", e);
        } finally {
            service.free();
        }
    }

    /**
     * delete by Object
     * @param obj
     *            - persistent object
     */
    public void delete(Object obj) {
        // Routes through deleteObjLst so that one object and a list share the same transaction
        // handling.
        List<Object> objLst = new ArrayList<>();
        objLst.add(obj);
        deleteObjLst(objLst);
    }

    /**
     * delete by Id
     * @param po
     *            - po object
     * @param id
     *            - id
     */
    public void deleteById(Class<?> po, int id) {
        // Loads the entity in its own session first, then deletes it in a second session and
        // transaction opened by delete.
        Object obj = getById(po, id);
        delete(obj);
    }

    /**
     * delete All
     * @param po
     *            - po object
     */
    public void deleteAll(Class<?> po) {
        Session session = service.get();
        Transaction tx = session.beginTransaction();
        try {
            // Bulk HQL delete by the entity's fully qualified class name, e.g. com.example.Foo
            // gives "delete from com.example.Foo"; it runs as one statement without loading the
            // objects.
            session.createQuery("delete from " + po.getName()).executeUpdate();
            tx.commit();
        } catch (HibernateException e) {
            tx.rollback();
            LOGGER.error("deleteAll(" + po.getName() + ") error.", e);
        } finally {
            service.free();
        }
    }

    /**
     * delete Objects
     * @param objLst
     *            - the persistent object collection
     */
    public void deleteObjLst(List<Object> objLst) {
        Session session = service.get();
        Transaction tx = session.beginTransaction();
        try {
            // All deletes share one transaction, so either every object in the list is removed or
            // none are.
            for (Object obj : objLst) {
                session.delete(obj);
            }
            tx.commit();
        } catch (HibernateException e) {
            tx.rollback();
            LOGGER.error("deleteObjLst() error.", e);
        } finally {
            service.free();
        }
    }

    /**
     * delete by Hql
     * @param hql
     *            - hql
     * @param params
     *            - hql params
     */
    public int deleteByHql(String hql, Map<String, Object> params) {
        Session session = service.get();
        // Stays 0 if the statement or commit fails, which is the same value returned when no rows
        // match.
        int count = 0;
        Transaction tx = session.beginTransaction();
        try {
            // As in updateByHql, the caller omits the keyword: "Foo where id = :id" becomes
            // "delete from Foo where id = :id".
            Query<?> query = session.createQuery("delete from " + hql);
            if (params != null) {
                Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Object> entry = it.next();
                    query.setParameter(entry.getKey(), entry.getValue());
                }
            }
            // executeUpdate gives the number of rows deleted, and that count is returned after the
            // commit.
            count = query.executeUpdate();
            tx.commit();
        } catch (Exception e) {
            tx.rollback();
            LOGGER.error("deleteByHql() error", e);
        } finally {
            service.free();
        }
        return count;
    }

    /**
     * get Obj by Id
     * @param po
     *            - po
     * @param id
     *            - id
     */
    public Object getById(Class<?> po, int id) {
        Session session = service.get();
        Object obj = null;
        try {
            // session.get returns null when no row has this id, and that null is returned as is,
            // like the null left after a logged failure.
            obj = session.get(po, Integer.valueOf(id));
        } catch (Exception e) {
            LOGGER.error("getById() error, po=" + po.getName() + ",id=" + id, e);
        } finally {
            service.free();
        }
        return obj;
    }

    /**
     * get Count by Hql
     * @param hql
     *            - hql
     */
    public int getCount(String hql) {
        return getCount(hql, null);
    }

    /**
     * get Count by Hql and parameters
     * @param hql
     *            - hql
     * @param params
     *            - params
     */
    public int getCount(String hql, Map<?, ?> params) {
        Session session = service.get();
        // The lower-cased copy is used only to find the keywords; the rewritten query keeps the
        // caller's original casing because the substring is taken from hql.
        String tmpHql = hql.toLowerCase(Locale.ENGLISH);
        String sql;
        // A query starting with "from" just gets the prefix, e.g. "from Foo where x = :x" becomes
        // "select count(*) from Foo where x = :x". A select query has its projection replaced,
        // e.g. "select f.name from Foo f" becomes "select count(*) from Foo f".
        if (tmpHql.startsWith("select") == false) {
            sql = "select count(*) " + hql;
        } else {
            tmpHql = hql.substring(tmpHql.indexOf("from"));
            sql = "select count(*) " + tmpHql;
        }
        // Returned as 0 when the query fails or yields no row.
        int i = 0;
        try {
            Query<?> query = session.createQuery(sql);
            if (params != null) {
                Iterator<?> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                    query.setParameter((String) entry.getKey(), entry.getValue());
                }
            }
            if (query.iterate().hasNext()) {
                // HQL count(*) yields a Long, narrowed to int here.
                i = ((Long) query.iterate().next()).intValue();
            }
        } catch (Exception e) {
            LOGGER.error("getCount() error", e);
        } finally {
            service.free();
        }
        return i;
    }

    /**
     * get Values List by hql and parameters
     * @param hql
     *            - hql
     * @param params
     *            - parameters
     */
    public List<?> getListByHql(String hql, Map<?, ?> params) {
        Session session = service.get();
        // This empty list is what callers receive if the query throws.
        List<?> list = new ArrayList<Object>();
        try {
            Query<?> query = session.createQuery(hql);
            if (params != null) {
                Iterator<?> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                    query.setParameter((String) entry.getKey(), entry.getValue());
                }
            }
            // Marks the query cacheable, so results may come from Hibernate's query cache when
            // that cache is enabled in the configuration.
            list = query.setCacheable(true).list();
        } catch (Exception e) {
            LOGGER.error("getListByHql() error", e);
        } finally {
            service.free();
        }
        return list;
    }

    /**
     * get the values with page
     * @param hql
     *            - hql
     * @param params
     *            - parameters
     * @param currentPage
     *            - currentPage
     * @param pageSize
     *            - pageSize
     */
    public List<?> getListByHqlAndPage(String hql, Map<?, ?> params, int currentPage, int pageSize) {
        int curPage = currentPage;
        Session session = service.get();
        List<?> list = new ArrayList<Object>();
        try {
            Query<?> query = session.createQuery(hql);
            if (null != params) {
                Iterator<?> it = params.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> entry = (Map.Entry<?, ?>) it.next();
                    query.setParameter((String) entry.getKey(), entry.getValue());
                }
            }
            // Pages are 1-based; zero or negative page numbers are treated as the first page.
            if (curPage < 1) {
                curPage = 1;
            }
            // The offset is (page - 1) * size, e.g. page 3 with size 20 skips 40 rows and returns
            // rows 41 to 60.
            query.setFirstResult((curPage - 1) * pageSize);
            query.setMaxResults(pageSize);
            list = query.setCacheable(true).list();
        } catch (Exception e) {
            LOGGER.error("getListByHqlAndPage() error", e);
        } finally {
            service.free();
        }
        return list;
    }

    /**
     * get the sessionService
     */
    public SessionService getService() {
        // Exposes the session service, e.g. so the factory can close the service's session
        // factory.
        return service;
    }
}
