package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.nemgr.device.marine.ngwdm.functionadapterimpl.TENGWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEPrbsTestIF;
import com.huawei.nglct.util.string.IFileRegisterer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The marine device bundle in the started program (V8 status, stand-alone): its activator publishes its file
 * registerer, which knows the files of its bundle, and its PRBS test function interface under its bundle's name.
 */
@Tag("nemgr_vmf")
class MarineDevBundleActivatorTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @Test
    void filesAndFunctionInterfaceOfTheBundleAreFound() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // The framework context sees services of all bundles, so the registerers are filtered by
        // type to find the one this activator published. orElseThrow fails the run if no
        // registerer of that type is registered.
        IFileRegisterer registerer = context.getServiceReferences(IFileRegisterer.class, null).stream()
            .map(context::getService).filter(MarineDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/nemgr/conf/ehcache-otncore-sig-3.5.0.xml"));
        // The lookup uses the symbolic name of the context's bundle. It must yield the NG-WDM PRBS
        // adapter, not merely some implementation of the interface.
        assertTrue(TENEFuntionAdapterMgr.getInstance().findFunctionInterface(context.getBundle().getSymbolicName(),
            TEPrbsTestIF.class.getName()) instanceof TENGWDMPrbsTestAdapter);
    }
}
