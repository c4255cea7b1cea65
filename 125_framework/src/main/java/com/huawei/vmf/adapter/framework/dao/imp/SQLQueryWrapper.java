/*
 * Wraps a Hibernate Query in a JDK dynamic proxy that forwards every call to the real query. When
 * list() with no arguments returns a non-empty collection whose first element is a VmfMO, the
 * result is passed through MOInvalidPropertyReviser so that stored invalid markers come back as
 * null.
 */
package com.huawei.vmf.adapter.framework.dao.imp;

import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Iterator;

import org.hibernate.query.Query;
import org.springframework.util.CollectionUtils;

/**
 * 实现对Query进行对象代理
 */
public class SQLQueryWrapper {
    private static final SQLQueryWrapper INSTANCE = new SQLQueryWrapper();

    private static final String LIST_METHOD_NAME = "list";

    private SQLQueryWrapper() {
    }

    public static SQLQueryWrapper getInstance() {
        return INSTANCE;
    }

    public Query<?> getSqlQueryWrapper(final Query<?> imp, final MOPropertyGetterIf propertyGetter) {
        return (Query<?>) Proxy.newProxyInstance(SQLQueryWrapper.class.getClassLoader(),
                imp.getClass().getInterfaces(), (proxy, method, args) -> {
            // 代理Query接口的list方法
            Object ret = method.invoke(imp, args);
            // Builder methods return the query itself; keep chained calls on the proxy.
            if (ret == imp) {
                return proxy;
            }
            // Only the no-argument list call is post-processed; other methods, including list with
            // parameters, return the raw result.
            if (method.getName().equals(LIST_METHOD_NAME) && (args == null || args.length == 0) && (ret != null)
                    && Collection.class.isAssignableFrom(ret.getClass())) {
                @SuppressWarnings("unchecked")
                Collection<Object> mos = (Collection<Object>) ret;
                if (CollectionUtils.isEmpty(mos)) {
                    return mos;
                }
                Iterator<Object> iterator = mos.iterator();
                Object firstMO = iterator.next();
                // Only the first element's type is checked; the reviser also works from that
                // element's class.
                if (!(firstMO instanceof VmfMO)) {
                    return ret;
                }
                MOInvalidPropertyReviser moInvalidPropertyReviser = new MOInvalidPropertyReviser();
                // The collection is changed in place, and the same instance is returned.
                moInvalidPropertyReviser.reviseInvalidValues(mos, propertyGetter);
                return mos;
            }
            return ret;
        });
    }

}
