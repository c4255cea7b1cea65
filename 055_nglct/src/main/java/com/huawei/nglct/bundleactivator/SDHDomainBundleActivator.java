/*
 * Starts the SDH domain bundle under OSGi. On start it publishes a file provider service,
 * registers the bundle's resource files and publishes itself as a file registerer, then adds an
 * observer to the NE deletion event center. The hashes returned by file registration are kept in
 * fbMapping, and containsResFile answers lookups against them. stop only withdraws the registerer
 * service.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.sdh.TESDHDomainFileProvider;
import com.huawei.nglct.nemgr.sdh.TESDHInnerEventObserver;
import com.huawei.nglct.util.innerevent.delneevent.TEInnerDelNEEventCenter;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * SDH域组件启动
 */
public class SDHDomainBundleActivator implements BundleActivator, IFileRegisterer
{
    
    /**
     * Hashes of the resource files registered for this bundle. If registration throws, this stays
     * the initial empty list and containsResFile then returns false.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    
    private ServiceRegistration<?> sr;
    
    @Override
    public void start(BundleContext context) throws Exception
    {
        long startTime = System.currentTimeMillis();
        TELogFactory.getNormalLogger().info("sdh_domain bundle start!");
        context.registerService(IFileProvider.class.getName(), new TESDHDomainFileProvider(), null);
        
        try
        {
            // If registerFiles throws, the registerer service below is not published and sr stays
            // null.
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("SDHDomainBundleActivator.start() fail!", e);
        }
        
        // Runs even when file registration failed, because the catch above only logs.
        registerInnerEventObserver();
        
        TELogFactory.getNormalLogger().info("sdh_domain bundle finished!");
        long endTime = System.currentTimeMillis();
        // Elapsed time is divided by 1000 in integer arithmetic, so 1999 ms is logged as 1s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()
                + " start method is ending! Using time is " + (endTime - startTime) / 1000 + "s");
    }
    
    /**
     * 目前只需要注册当ne删除事件触发后需要缓冲取消
     */
    private void registerInnerEventObserver()
    {
        TEInnerDelNEEventCenter.getInstance().addObserver(TESDHInnerEventObserver.getInstance());
    }
    
    @Override
    public void stop(BundleContext context) throws Exception
    {
        sr.unregister();
    }
    
    @Override
    public boolean containsResFile(String filePaht)
    {
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
    
}
