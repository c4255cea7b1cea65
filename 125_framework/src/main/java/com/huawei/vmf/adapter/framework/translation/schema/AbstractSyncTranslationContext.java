/*
 * Translation context for sync runs that carries a DAO and a transaction Context and wraps MOs in
 * change-tracking CGLIB proxies. getProxyInstance keeps one CGLIBProxy per MO class and points it
 * at each new object, and getRealMO unwraps such proxies back to the object.
 */
package com.huawei.vmf.adapter.framework.translation.schema;

import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.EOperationType;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSyncTranslationContext extends DefaultSchemaTranslationContext
{
    
    protected IDao dao;
    
    protected Context context;
    
    /**
     * Created on first use; one cached proxy per runtime MO class.
     */
    private Map<Class<?>, CGLIBProxy> proxys;
    
    public AbstractSyncTranslationContext(int devID, IDao dao,  Context context, EOperationType syncType)
    {
        super(devID, syncType);
        this.context = context;
        this.dao = dao;
    }
    
    @Override
    public Context getContext()
    {
        return context;
    }
    
    @Override
    public Object getRealMO(Object object)
    {
        if (object instanceof ISchemaTranslationProxy)
        {
            return ((ISchemaTranslationProxy) object).getDelegate();
        }
        
        return object;
    }
    
    /**
     * The proxy for a class is reused, so each call repoints it at the new object. A proxy
     * returned earlier for the same class then acts on the latest object, not its first one.
     * object must not be null, since its class is read.
     */
    protected Object getProxyInstance(Object object)
    {
        if (proxys == null)
        {
            proxys = new HashMap<Class<?>, CGLIBProxy>();
        }
        
        CGLIBProxy proxy = proxys.get(object.getClass());
        
        if (proxy == null)
        {
            proxy = new CGLIBProxy(context, object.getClass());
            proxys.put(object.getClass(), proxy);
        }
        
        proxy.setDelegateObject(object);
        return proxy.getProxyObject();
    }
    
    public IDao getDao()
    {
        return dao;
    }
    
    public void setDao(IDao dao)
    {
        this.dao = dao;
    }
    
}
