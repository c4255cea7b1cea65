/*
 * Builds a CGLIB subclass proxy for an MO class and forwards calls to a swappable delegate. Setter
 * calls that change a property are recorded as modify entries in the transaction Context. Other
 * calls pass straight through, and the ISchemaTranslationProxy method returns the delegate itself.
 * One proxy object is built per instance and serves whichever delegate was set last, so
 * setDelegateObject must be called before the proxy is used.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.model.MOAdditionalInfoMgr;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.beans.Introspector;
import java.lang.reflect.Method;
import java.util.Objects;

import net.sf.cglib.proxy.Enhancer;
import net.sf.cglib.proxy.MethodInterceptor;
import net.sf.cglib.proxy.MethodProxy;

public class CGLIBProxy implements MethodInterceptor
{
    
    private static final int SET_METHOD_PARA_INDEX = 0;
    
    private static final String SET_METHOD_PREFIX = "set";
    
    private static final int SET_METHOD_PREFIX_SIZE = SET_METHOD_PREFIX.length();
    
    private Object delegateObject;
    
    private Context syncContext;
  
    private final Object proxyObject;
    
    /**
     * The MO class must be subclassable and have an accessible no-argument constructor, because
     * Enhancer.create() without arguments invokes it.
     */
    public CGLIBProxy(Context syncContext, Class<?> moClass)
    {
        this.syncContext = syncContext;
        
        final Enhancer enhancer = new Enhancer();
        enhancer.setSuperclass(moClass);
        
        enhancer.setInterfaces(new Class[] {ISchemaTranslationProxy.class});      
        enhancer.setCallback(this);
        enhancer.setClassLoader(getClass().getClassLoader());
        
        this.proxyObject =  enhancer.create();
    }
    
    @Override
    public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy)
        throws Throwable
    {
        
        // Any method declared by ISchemaTranslationProxy, such as getDelegate, returns the wrapped
        // object instead of calling through.
        if (ISchemaTranslationProxy.class.equals(method.getDeclaringClass()))
        {
            return delegateObject;
        }
        
        String setMethodName = method.getName();
        if (!setMethodName.startsWith(SET_METHOD_PREFIX))
        {
            return methodProxy.invoke(delegateObject, args);
        }
        
        // A setter whose first argument is an MO is passed through without change tracking.
        if (args.length > 0 && args[SET_METHOD_PARA_INDEX] instanceof VmfMO)
        {
            return methodProxy.invoke(delegateObject, args);
        }
        
        // Example: setPortName gives portName, while setURL stays URL because decapitalize leaves
        // names that start with two capitals unchanged.
        String propertyName = Introspector.decapitalize(setMethodName.substring(SET_METHOD_PREFIX_SIZE));
        
        // 密码属性，可以下发，但是不抛改变
        if (MOAdditionalInfoMgr.getInstance().isPasswordAttr(propertyName, delegateObject.getClass()))
        {
            return methodProxy.invoke(delegateObject, args);
        }
        
        // Reading the value before and after the call, rather than comparing with the argument,
        // catches setters that alter or ignore their input; nothing is recorded when the stored
        // value is unchanged.
        Object oldValue = ReflectHelper.getInstance().getPropertyValue(delegateObject, propertyName);
        
        Object result = methodProxy.invoke(delegateObject, args);
        
        Object newValue = ReflectHelper.getInstance().getPropertyValue(delegateObject, propertyName);
        if (!Objects.equals(oldValue, newValue))
        {
            // The item stores the raw argument as the new value and the value read before the call
            // as the old one. It is then added to the change record the Context keeps for the
            // delegate's class.
            PropertyChangeItem propertyChangeItem = new PropertyChangeItem(propertyName, args[SET_METHOD_PARA_INDEX],
                oldValue);
            IMOChangeRecord<Object> changeRecord = syncContext.addChangeRecord(delegateObject.getClass());
            changeRecord.addModify(delegateObject, propertyChangeItem);
        }
        return result;
        
    }
    
    public void setDelegateObject(Object delegateObject)
    {
        this.delegateObject = delegateObject;
    }
    
    public Object getProxyObject()
    {
        return this.proxyObject;
    }
    
}
