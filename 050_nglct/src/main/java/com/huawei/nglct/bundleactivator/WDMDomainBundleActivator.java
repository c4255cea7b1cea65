/*
 * Starts the WDM domain bundle. start() first registers a TEWDMDomainFileProvider as an
 * IFileProvider service, then registers the bundle's files and keeps the list of hashes that
 * registerFiles returns. Only if that step succeeds does the activator publish itself as an
 * IFileRegisterer. Its containsResFile then answers lookups against that hash list, and stop()
 * withdraws the registration.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nemgr.wdm.TEWDMDomainFileProvider;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

public class WDMDomainBundleActivator implements BundleActivator,IFileRegisterer
{
    /**
     * Holds the hashes of the bundle's registered files; it stays empty if registerFiles throws in
     * start().
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    /**
     * Holds this activator's IFileRegisterer registration, so that stop() can unregister it.
     */
    private ServiceRegistration sr;
    public WDMDomainBundleActivator() {}

    /** 
     * <Bundle启动方法> 
     * <Bundle启动方法> 
     * @see BundleActivator#start(BundleContext)    
     */
    public void start(BundleContext context)
    {
        long startTime = System.currentTimeMillis();

		context.registerService(IFileProvider.class.getName(), new TEWDMDomainFileProvider(), null);
		// 注册Bundle
		try
		{
			this.fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
			sr = context.registerService(IFileRegisterer.class.getName(), this, null);
		}
		catch(Exception e)
		{
			TELogFactory.getNormalLogger().error("WDMDomainBundleActivator.start() fail!",e);
		}

        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds are integer-divided by BORDER, so a start taking 1999 ms is logged
        // as 1s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName() + " start method is ending! Using time is " + (endTime - startTime) / BORDER + "s");
    }

    /** 
     * <Bundle停止方法> 
     * <Bundle停止方法> 
     * @see BundleActivator#stop(BundleContext)    
     */
    public void stop(BundleContext context)
    {
    	sr.unregister();
    }

    /*
     * 每秒的毫秒数
     */
    private static final int BORDER = 1000;

	@Override
    public boolean containsResFile(String filePaht) {
		// A path counts as contained only when its TEStringUtils hash is one of the values that
		// registerFiles returned.
		int hash = TEStringUtils.hashString(filePaht);
		return this.fbMapping.contains(hash);
	}
}
