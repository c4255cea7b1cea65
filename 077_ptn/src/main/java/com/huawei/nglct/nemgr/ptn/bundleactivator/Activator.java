/*
 * Starts the PTN bundle under OSGi. It publishes a file provider, records hashes of the bundle's
 * resource files so that containsResFile can answer lookups, and publishes itself as an
 * IFileRegisterer. Task and command-code registration (regTask) runs during start when the bundle
 * holding IFileProvider is already active. Otherwise it runs from ActivatorBundleListener once the
 * watched bundle turns active. regTask does any work only while the system status equals the
 * integration status.
 */
package com.huawei.nglct.nemgr.ptn.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nemgr.ptn.e2etask.bfd.TEBfdSessionMgrTask;
import com.huawei.nglct.nemgr.ptn.y1564.task.TEY1564Task;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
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

public class Activator implements BundleActivator, IFileRegisterer {
    private ServiceRegistration sr;
    /**
     * Holds hashes of this bundle's registered resource files. The list stays empty if
     * registerFiles throws, and containsResFile then returns false for every path.
     */
    private TIntArrayList fbMapping = new TIntArrayList();

    public void start(BundleContext context) throws Exception {
        long startTime = System.currentTimeMillis();
        context.registerService(IFileProvider.class.getName(), new TEPTNDomainFileProvider(), null);
        // The listener is added before the active check below, so a later activation of the
        // watched bundle still triggers regTask.
        context.addBundleListener(new ActivatorBundleListener());
        try {
            fbMapping = TEFileRegisterer.registerFiles(context.getBundle());
            sr = context.registerService(IFileRegisterer.class.getName(), this, null);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Activator exception:", e);
        }
        Bundle commBundle = FrameworkUtil.getBundle(IFileProvider.class);
        if (Bundle.ACTIVE == commBundle.getState()) {
            regTask();
        }
        long endTime = System.currentTimeMillis();
        // The elapsed time is logged in whole seconds by integer division, so 1999 ms logs as 1s.
        TELogFactory.getNormalLogger().info(context.getBundle().getSymbolicName() + " start method is ending! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    private void regTask() {
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts()) {
            regCmdCode();
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEBfdSessionMgrTask.class);
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEY1564Task.class);
        }
    }


    /**
     * Passes the fixed command-code array to the native layer in one call. A nonzero return is
     * only logged, and regTask ignores the returned value.
     */
    private long regCmdCode() {
        int[] cmdArr = {0xb007ca, 0xb007d0, 0xb0062b, 0xb0062c, 0xb0062d,
            0xb00891, 0xb00d34, 0xb00d32, 0xb00d2f, 0xb00d2c, 0xb00d2e, 0xb00d35, 0xb00d31, 0xb00d33, 0xb00d30, 0xb00d43, 0xb00d55, 0xb00d45, 0xb00b0d, 0xb00562};
        long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);
        if (0 != retCode) {
            TELogFactory.getNormalLogger().error("Register necommon cmdCode error!");
        }
        return retCode;
    }

    /**
     * Only the IFileRegisterer registration is undone here. sr is null when that registration
     * threw in start.
     */
    public void stop(BundleContext context) throws Exception {
        if (null != sr) {
            sr.unregister();
        }
    }

    /**
     * This is a non-static inner class, so regTask runs on the enclosing Activator. Events for any
     * other bundle, or any state other than ACTIVE, are ignored.
     */
    class ActivatorBundleListener implements BundleListener {
        @Override
        public void bundleChanged(BundleEvent event) {
            Bundle bundle = (Bundle) event.getSource();
            if ("com.huawei.weblct.common".equals(bundle.getSymbolicName()) && bundle.getState() == Bundle.ACTIVE) {
                regTask();
            }
        }
    }

    @Override
    public boolean containsResFile(String filePaht) {
        // The test is on the hash, not on the path text, so any path whose hashString value is in
        // fbMapping counts as contained.
        final int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }
}
