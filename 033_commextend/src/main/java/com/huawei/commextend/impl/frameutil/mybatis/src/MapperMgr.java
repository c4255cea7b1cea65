/*
 * Creates dynamic proxies for MyBatis mapper interfaces so that each mapper call runs in its own
 * session. On every call the handler looks up the SqlSessionFactory for the named database, opens
 * a session and invokes the method on that session's mapper. It commits when the method returns,
 * rolls back when it throws, and closes the session either way. No transaction spans two calls,
 * and a database with no factory fails with IllegalStateException.
 */
package com.huawei.commextend.impl.frameutil.mybatis.src;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

/**
 * 功能描述: 创建mapper实例。每次调用mapper方法时从对应数据库的SqlSessionFactory打开一个会话，
 * 执行后提交并关闭；执行失败时回滚，异常抛给调用者
 **/
public final class MapperMgr {
    private MapperMgr() {
    }

    /**
     * @param mapperClass mapper接口
     * @param dbName 数据库名
     * @return mapper实例
     */
    public static <T> T createMapper(Class<T> mapperClass, String dbName) {
        InvocationHandler handler = new MapperHandler(mapperClass, dbName);
        return mapperClass.cast(Proxy.newProxyInstance(mapperClass.getClassLoader(), new Class<?>[] {mapperClass},
            handler));
    }

    private static final class MapperHandler implements InvocationHandler {
        private final Class<?> mapperClass;

        private final String dbName;

        MapperHandler(Class<?> mapperClass, String dbName) {
            this.mapperClass = mapperClass;
            this.dbName = dbName;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // Object methods such as equals, hashCode and toString run on the handler itself, so
            // they need no database.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            SqlSessionFactory factory = SqlSessionFactoryUtil.getSqlSessionFactory(dbName, mapperClass);
            if (factory == null) {
                throw new IllegalStateException("no database session for " + dbName);
            }
            try (SqlSession session = factory.openSession()) {
                try {
                    Object result = method.invoke(session.getMapper(mapperClass), args);
                    session.commit();
                    return result;
                } catch (InvocationTargetException e) {
                    session.rollback();
                    // Rethrows the mapper's own exception instead of the reflection wrapper, after
                    // the rollback and before the session closes.
                    throw e.getCause();
                }
            }
        }
    }
}
