/*
 * Sets up the marine device bundle under OSGi. On start it registers a file provider service,
 * records hashes of this bundle's resource files, and registers itself as an IFileRegisterer. It
 * calls loadNeWhenBundleStart right away if the bundle that loaded IFileProvider is already
 * active, and otherwise from a listener once a fixed common bundle turns active. It then registers
 * the NGWDM function adapters under its symbolic name. containsResFile answers from the hashes
 * gathered at start, and stop only withdraws the registerer service.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.device.marine.TEMarineFileProvider;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.NgwdmServiceTypeListAdapter;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.TEE2EGetClockDeviceNGWDMAdapter;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.TENGWDMGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.TENGWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.TEWDMInfUploadNgwdmAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import gnu.trove.list.array.TIntArrayList;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleEvent;
import org.osgi.framework.BundleListener;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.ServiceRegistration;

public class MarineDevBundleActivator extends TEBundleSuperActivator implements BundleActivator,IFileRegisterer {

    /**
     * Relative path handed to TELoadDataUtil when NE static data is loaded.
     */
    private static final String NE_FILEPATH = "device/marine/conf/ne.xml";
    /**
     * Hashes of this bundle's resource file paths, filled in start; if registration throws, it
     * stays empty and containsResFile returns false for every path.
     */
    private TIntArrayList fbMapping = new TIntArrayList();
    /**
     * Set in start and used by stop to withdraw this object's IFileRegisterer service.
     */
    private ServiceRegistration sr;

    @Override
    public void start(BundleContext bundleContext) throws Exception {
        // Registered outside the try, so the file provider stays registered even when file
        // registration fails.
        bundleContext.registerService(IFileProvider.class.getName(), new TEMarineFileProvider(), null);
        // Failures while hashing files or registering are logged and swallowed, so NE loading and
        // adapter registration below still run.
        try {
            fbMapping = TEFileRegisterer.registerFiles(bundleContext.getBundle());
            sr = bundleContext.registerService(IFileRegisterer.class.getName(), this, null);

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("MarineDevBundleActivator start() fail!", e);
        }

        // If the bundle that loaded IFileProvider is already active, its activation event has
        // passed, so NE data is loaded now; otherwise the listener added below triggers the load.
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);

        if (commBundle.getState() == Bundle.ACTIVE) {
            loadNeWhenBundleStart();
        }
        bundleContext.addBundleListener(new ActivatorBundleListener());

        registerFunctionInterface(bundleContext.getBundle());
    }

    /**
     * Registers five NGWDM function adapters with the shared adapter manager, all keyed by this
     * bundle's symbolic name.
     */
    private void registerFunctionInterface(Bundle bundle) {
        String bundleName = bundle.getSymbolicName();
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new NgwdmServiceTypeListAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TENGWDMGenCFGMgrAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName,
                new TEE2EGetClockDeviceNGWDMAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TEWDMInfUploadNgwdmAdapter());
        TENEFuntionAdapterMgr.getInstance().registerFunctionInterface(bundleName, new TENGWDMPrbsTestAdapter());
    }

    @Override
    public void stop(BundleContext context) throws Exception {
        sr.unregister();
    }


    /**
     * Sees every bundle event, but triggers the NE load only when the bundle with the fixed common
     * symbolic name reaches ACTIVE; other bundles and states are ignored.
     */
    class ActivatorBundleListener implements BundleListener {

        @Override
        public void bundleChanged(BundleEvent event) {
            Bundle bundle = (Bundle) event.getSource();
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName()) && Bundle.ACTIVE == bundle.getState()) {

                loadNeWhenBundleStart();
            }
        }
    }

    @Override
    public boolean containsResFile(String filePath) {
        // Only the hash of the path is compared, so two different paths with equal hashes give the
        // same answer.
        int hash = TEStringUtils.hashString(filePath);
        return fbMapping.contains(hash);
    }


    @Override
    public void loadNeStaticData() {
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }


    @Override
    public String getDomain() {
        return "marine";
    }

}
