/*
 * On bundle start, registers an empty file provider service, hashes the bundle's resource files,
 * and then publishes this object as a file registerer. That registerer answers path lookups by
 * checking a path's hash against the stored hashes. The start time is logged in whole seconds.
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

public class Activator implements BundleActivator, IFileRegisterer
{
    /**
     * Starts empty, so containsResFile answers false for every path if registerFiles throws before
     * this field is reassigned.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    private ServiceRegistration sr;

    /** {@inheritDoc} */
    public void start(BundleContext context) throws Exception
    {
        long startTime = System.currentTimeMillis();

        context.registerService(IFileProvider.class.getName(), new TETL1NecommonProvider(), null);

        try
        {

            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());

            // The registerer service is published only after the hashes are stored, so a lookup
            // through the service never sees the initial empty list.
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Activator start() fail!", e);
        }

        long endTime = System.currentTimeMillis();
        // Integer division truncates the elapsed time, so 1999 ms is logged as 0s.
        TELogFactory.getNormalLogger().info(
                context.getBundle().getSymbolicName() + " start method is ending! Using time is "
                        + ((endTime - startTime) / 1000L) + "s");
    }

    /** {@inheritDoc} */
    public void stop(BundleContext context) throws Exception
    {

        sr.unregister();
    }

    /** {@inheritDoc} */
    public boolean containsResFile(String filePaht)
    {
        // A path counts as present when its hash equals the hash of any registered file.
        int hash = TEStringUtils.hashString(filePaht);

        return fbMapping.contains(hash);
    }
}
