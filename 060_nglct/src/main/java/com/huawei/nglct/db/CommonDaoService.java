package com.huawei.nglct.db;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.consts.TEErrorCode;
import com.huawei.uflight.hibernate.Dao;

import java.io.Serializable;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.PersistenceException;

import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Static access to the persistent objects (PO) of the program's database through the Hibernate
 * DAO TEDaoHolder holds.
 */
public final class CommonDaoService
{
    /**
     * Write kinds passed to write(); any value other than SAVE or UPDATE deletes.
     */
    private static final int SAVE = 0;

    private static final int UPDATE = 1;

    private static final int DELETE = 2;

    private CommonDaoService()
    {
    }

    private static Dao dao()
    {
        // Looked up on every call, not cached in this class.
        return TEDaoHolder.getInstance().getDao();
    }

    /**
     * The object of the given PO class with the given identifier (a number, or the PO itself for
     * composite keys); null when there is none.
     */
    public static <T> T getById(Class<T> po, Serializable id)
    {
        Dao dao = dao();
        // Each get() is paired with free() in the finally block, so the session is released even
        // when the read throws.
        Session session = dao.getService().get();
        try
        {
            // Hibernate returns null for an unknown id, and Class.cast(null) gives null.
            return po.cast(session.get(po, id));
        }
        finally
        {
            dao.getService().free();
        }
    }

    /**
     * Saves (or updates) the object; 0 on success, TE_ERR_DATABASE_ERROR when the write fails.
     */
    public static int save(Object obj)
    {
        return write(obj, SAVE);
    }

    public static int update(Object obj)
    {
        return write(obj, UPDATE);
    }

    public static int delete(Object obj)
    {
        return write(obj, DELETE);
    }

    /**
     * Deletes the object of the given PO class with the given identifier; 0 also when there is none.
     */
    public static int deleteById(Class<?> po, Serializable id)
    {
        Object obj = getById(po, id);
        if (null != obj)
        {
            return delete(obj);
        }
        // An object that is not there counts as deleted.
        return 0;
    }

    /**
     * Writes the object in a transaction of its own, rolled back and logged when it fails.
     */
    private static int write(Object obj, int kind)
    {
        Dao dao = dao();
        Session session = dao.getService().get();
        Transaction tx = session.beginTransaction();
        try
        {
            if (SAVE == kind)
            {
                // saveOrUpdate inserts a new object and updates one that already has an
                // identifier.
                session.saveOrUpdate(obj);
            }
            else if (UPDATE == kind)
            {
                session.update(obj);
            }
            else
            {
                session.delete(obj);
            }
            // Commit is inside try, so a failed commit is also rolled back and reported.
            tx.commit();
            return 0;
        }
        catch (PersistenceException e)
        {
            // Only PersistenceException is caught; other runtime exceptions still reach the caller
            // after free().
            tx.rollback();
            TELogFactory.getNormalLogger().error("Write " + obj.getClass().getName() + " to DB fail!", e);
            return TEErrorCode.TE_ERR_DATABASE_ERROR;
        }
        finally
        {
            dao.getService().free();
        }
    }

    public static List<?> findAll(Class<?> po)
    {
        // HQL on the full class name with an empty parameter map.
        return dao().getListByHql("from " + po.getName(), new HashMap<String, Object>());
    }

    public static List<?> getListByHql(String hql, Map<?, ?> params)
    {
        return dao().getListByHql(hql, params);
    }

    @SuppressWarnings("unchecked")
    public static int deleteByHql(String hql, Map<String, ?> params)
    {
        // The cast only widens the value type; the same map is passed on.
        return dao().deleteByHql(hql, (Map<String, Object>) params);
    }

    /**
     * Drops the objects the current session has cached, so later reads come from the database.
     */
    public static void clear()
    {
        Dao dao = dao();
        try
        {
            // Clears the session this thread gets from the service, then frees it.
            dao.getService().get().clear();
        }
        finally
        {
            dao.getService().free();
        }
    }

    /**
     * A new connection to the main database; the caller closes it.
     */
    public static Connection conntection()
    {
        return TECommonDaoService.getMCDBConn();
    }
}
