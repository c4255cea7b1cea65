/*
 * Creates the NETCONF accessors for a device ID. Action, method and poller objects are built fresh
 * on every call. Deployers are cached in the transaction context as a data source under the
 * INetconfDeployer class name, so repeated lookups on one context return the same deployer.
 */
package com.huawei.vmf.adapter.framework.device;

import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.netconf.common.service.INetconfClient;
import com.huawei.vmf.netconf.common.service.TargetType;

import java.lang.reflect.Constructor;

public class DeviceAccessorFactory
{
    
    /**
     * Returns null for a null context. Otherwise it reuses the deployer already registered in the
     * context or creates one, passing true as the boolean argument when the context is not
     * transactional. The result is registered again under the same key.
     */
    public static INetconfDeployer getDefaultNetconfDeployer(int devID, Context context)
    {
        if (null == context)
        {
            return null;
        }
        String dataSourceKey = INetconfDeployer.class.getName();
        INetconfDeployer deployer = (INetconfDeployer)context.getDataSource(dataSourceKey);
        if (null == deployer)
        {
            deployer = new DefaultNetconfDeployer(devID, !context.isTransactional(), context);
        }
        
        context.registryDataSource(dataSourceKey, deployer);
        return deployer;
    }
    
    /**
     * Uses the same lookup and registration as the two-argument form; the given client is used
     * only when no deployer is registered yet.
     */
    public static INetconfDeployer getDefaultNetconfDeployer(int devID, Context context,
            INetconfClient client)
    {
        if (null == context)
        {
            return null;
        }
        String dataSourceKey = INetconfDeployer.class.getName();
        INetconfDeployer deployer = (INetconfDeployer)context.getDataSource(dataSourceKey);
        if (null == deployer)
        {
            deployer = new DefaultNetconfDeployer(devID, !context.isTransactional(), context, client);
        }
        
        context.registryDataSource(dataSourceKey, deployer);
        return deployer;
    }
    
    public static <T extends INetconfDeployer> T getExtendDeployer(int devID, Context context,
        Class<T> extendClass)
    {
        if (extendClass == null)
        {
            throw new IllegalArgumentException("extend class is not allow to be null.");
        }
        // Needs a declared (int, boolean, Context) constructor. Any failure, such as a missing
        // constructor or a null context, is rethrown as IllegalArgumentException.
        try
        {
            Constructor<T> constructor =
                extendClass.getDeclaredConstructor(int.class, boolean.class, Context.class);
            return constructor.newInstance(devID, !context.isTransactional(), context);
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("can't create instance of:" + extendClass, e);
        }
    }
    
    public static INetconfAction getNetconfAction(int devID)
    {
        return new DefaultNetconfAction(devID);
    }
    
    public static INetconfMethod getNetconfMethod(int devID)
    {
        return new DefaultNetconfMethod(devID);
    }
    
    public static INetconfPoller getNetconfPoller(int devID)
    {
        return new DefaultNetconfPoller(devID);
    }
    
    public static INetconfPoller getNetconfPoller(int devID, TargetType type)
    {
        return new DefaultNetconfPoller(devID);
    }
    
}
