package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.nglct.util.string.IFileRegisterer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The NG-WDM device bundle in the started program (V8 status, stand-alone): its activator starts and publishes its
 * file registerer.
 */
@Tag("nemgr_vmf")
class NGWDMDevBundleActivatorTest {
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        app = VmfApp.start();
    }

    @Test
    void activatorPublishesItsFileRegisterer() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // Several bundles publish registerers; one of them must be this activator's.
        assertTrue(context.getServiceReferences(IFileRegisterer.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof NGWDMDevBundleActivator));
    }
}
