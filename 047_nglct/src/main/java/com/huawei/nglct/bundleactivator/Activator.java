/*
 * Registers this bundle's file services when the OSGi framework starts it, and answers whether a
 * resource path belongs to the bundle. start publishes a file provider, then fills fbMapping with
 * the hashes returned by TEFileRegisterer, then publishes this activator as an IFileRegisterer.
 * containsResFile checks a path's hash against that list, and stop withdraws the IFileRegisterer
 * registration.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * <p>功能描述：该文件主要是对该Bundle的Activator扩展。</p>
 *
 */
public class Activator implements BundleActivator, IFileRegisterer
{
    /**
     * Hashes of the bundle's registered files; it starts empty, so containsResFile answers false
     * for every path until start has filled it.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    
    private ServiceRegistration sr;
    
    /**
     * @param context
     * @throws Exception
     * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
     */
    @Override
	public void start(BundleContext context) throws Exception
    {
    	
        long startTime = System.currentTimeMillis();
        //注册文件相关
        context.registerService(IFileProvider.class.getName(), new TETL1NGWDMAsonDevFileProvider(), null);
        try
        {
        	// fbMapping is set before this object is published as a service, so lookups made
        	// through the service see the whole list; if registration throws, the service is not
        	// published and the error is only logged.
        	fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Activator.start() fail!", e);
        }
        long endTime =System.currentTimeMillis();
        // Elapsed time is integer-divided, so 1500 ms logs as 1s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName()+" start method is ending! Using time is " + ((endTime-startTime)/1000)+"s");
    }

    /**
     * @param context
     * @throws Exception
     * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
     */
    @Override
	public void stop(BundleContext context) throws Exception
    {
        sr.unregister();
    }

	@Override
	public boolean containsResFile(String filePaht) {
		// Membership is by hash alone, so any path whose hash equals a registered value also
		// answers true.
		int hash = TEStringUtils.hashString(filePaht);
		return fbMapping.contains(hash);
	}

}
