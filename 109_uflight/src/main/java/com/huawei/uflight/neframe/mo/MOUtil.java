/*
 * Resolves the class name an object should be treated as, looking through proxies. An IProxy
 * supplies its real type, and otherwise a generated subclass name is cut at its first "$$".
 */
package com.huawei.uflight.neframe.mo;

import com.huawei.uflight.neframe.aop.IProxy;

public final class MOUtil
{

    private MOUtil()
    {
    }

    /**
     * 获取真实类型名称（当mo对象为代理对象时，它的运行时类型为代理类型，而非配置的类型，这时特殊处理）
     *
     * @param mo 待获取的对象
     * @return 对象的真实类型的名称
     */
    public static String getRealType(Object mo)
    {
        // 如果mo对象为null，返回null.
        if (mo == null)
        {
            return null;
        }

        // 如果mo实例实现了接口IProxy，则认为mo是代理类型.
        if (mo instanceof IProxy)
        {
            Class<?> realType = ((IProxy)mo).getRealType();
            if (realType != null)
            {
                return realType.getName();
            }
        }

        // cglib代理发生时
        String className = mo.getClass().getName();
        // For example "a.Foo$$EnhancerByCGLIB$$1" becomes "a.Foo"; a name without "$$" is returned
        // whole.
        int proxySymbolIndex = className.indexOf("$$");
        if (proxySymbolIndex != -1)
        {
            className = className.substring(0, proxySymbolIndex);
        }

        return className;
    }
}
