package com.huawei.nglct.db;

import com.huawei.uflight.hibernate.Dao;

import java.io.Serializable;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;

/**
 * Static access to the persistent objects (PO) of the program's database through the Hibernate
 * DAO TEDaoHolder holds.
 */
public final class CommonDaoService
{
    private CommonDaoService()
    {
    }

    private static Dao dao()
    {
        return TEDaoHolder.getInstance().getDao();
    }

    /**
     * The object of the given PO class with the given identifier (a number, or the PO itself for
     * composite keys); null when there is none.
     */
    public static <T> T getById(Class<T> po, Serializable id)
    {
        Dao dao = dao();
        Session session = dao.getService().get();
        try
        {
            return po.cast(session.get(po, id));
        }
        finally
        {
            dao.getService().free();
        }
    }

    public static void save(Object obj)
    {
        dao().save(obj);
    }

    public static void update(Object obj)
    {
        dao().update(obj);
    }

    public static void delete(Object obj)
    {
        dao().delete(obj);
    }

    public static void deleteById(Class<?> po, Serializable id)
    {
        Object obj = getById(po, id);
        if (null != obj)
        {
            delete(obj);
        }
    }

    public static List<?> findAll(Class<?> po)
    {
        return dao().getListByHql("from " + po.getName(), new HashMap<String, Object>());
    }

    public static List<?> getListByHql(String hql, Map<?, ?> params)
    {
        return dao().getListByHql(hql, params);
    }

    @SuppressWarnings("unchecked")
    public static int deleteByHql(String hql, Map<String, ?> params)
    {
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
