package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.nemgr.ip.sdh.TESDHIPFileProvider;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.IFileProvider;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The SDH IP bundle in the started program: its activator publishes its file provider (the bundles that 060's
 * resource lookup searches) and its file registerer.
 */
@Tag("nemgr_vmf")
class SDHIPBundleActivatorTest {
    /**
     * Kept for the framework's bundle context, from which both services are read.
     */
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @Test
    void activatorPublishesItsFileProviderAndRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // The provider is its own class. The registerer is the activator instance, checked next.
        assertTrue(context.getServiceReferences(IFileProvider.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof TESDHIPFileProvider));
        // Other parts publish registerers too. One reference whose service is this activator is
        // enough.
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof SDHIPBundleActivator));
    }
}
