/*
 * CGLIB callback filter that sends every method to callback index 0; equals and hashCode make all
 * instances interchangeable wherever filters are compared.
 */
package com.huawei.vmf.adapter.framework.util.imp.cglibhelper;

import java.lang.reflect.Method;

import net.sf.cglib.proxy.CallbackFilter;

public class SameCallbackFilter implements CallbackFilter {

    @Override
    public int accept(Method method) {
        return 0;
    }
    
    @Override
    public boolean equals(Object o)
    {
        return o instanceof SameCallbackFilter; 
    }
    
    @Override
    public int hashCode()
    {
        return SameCallbackFilter.class.getName().hashCode();
    }
}
