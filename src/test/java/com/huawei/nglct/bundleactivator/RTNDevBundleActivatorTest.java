package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.device.rtn.functionadapterimpl.TERTNGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TEGenCfgInterface;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.TEResourceManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The RTN device bundle in the started program (V8 status, stand-alone): its activator registers the files of its
 * jar, which the resource lookup then finds there, and its general-configuration function interface under its jar's
 * name.
 */
@Tag("nemgr_vmf")
class RTNDevBundleActivatorTest {
    /**
     * The test's sample file; it is passed without a leading slash to TEResourceManager.getURL and
     * with one to containsResFile.
     */
    private static final String FILE = "nemgr/device/rtn/ne_95/conf/versionrelation.xml";

    @BeforeAll
    static void start() throws Exception {
        // the part's jar is in the home the start's APP_ROOT names (VmfApp's)
        VmfApp.start();
    }

    @Test
    void filesOfThePartsJarAreFound() {
        // The activator itself is the registerer. Filtering by its class picks it out of every
        // IFileRegisterer service, and orElseThrow fails the test if it was never registered.
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(RTNDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + FILE));
        String url = String.valueOf(TEResourceManager.getURL(FILE));
        // A "jar:" URL ending in ".jar!/" plus the path shows the file came from inside the part's
        // jar. The URL is the failure message.
        assertTrue(url.startsWith("jar:") && url.endsWith(".jar!/" + FILE), url);
    }

    @Test
    void functionInterfaceIsFoundUnderTheJarsName() {
        // The key is the jar name of the activator's class. Because instanceof is false on null, a
        // missing registration also fails.
        assertTrue(TENEFuntionAdapterMgr.getInstance().findFunctionInterface(
            TEClassUtil.getJarNameOfClass(RTNDevBundleActivator.class),
            TEGenCfgInterface.class.getName()) instanceof TERTNGenCFGMgrAdapter);
    }
}
