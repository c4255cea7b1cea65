package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.nemgr.device.wdm.functionadapterimpl.TEWDMSpeedModeListAdapter;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.WDMSpeedModeListAdapterIF;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.TEResourceManager;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The WDM device bundle in the started program (V8 status, stand-alone): its activator registers its jar package and
 * the files of its jar, and its speed-mode function interface under its jar's name.
 */
@Tag("nemgr_vmf")
class WDMDevBundleActivatorTest {
    /**
     * Asked without a leading slash by TEResourceManager.getURL and with one by containsResFile.
     */
    private static final String FILE = "nemgr/device/wdm/conf/ne.xml";

    @BeforeAll
    static void start() throws Exception {
        // the part's jar is in the home the start's APP_ROOT names (VmfApp's)
        VmfApp.start();
    }

    @Test
    void filesOfThePartsJarAreFound() {
        // The activator itself is the registerer. orElseThrow fails the test if no registered one
        // is of its class.
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(WDMDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + FILE));
        String url = String.valueOf(TEResourceManager.getURL(FILE));
        // A "jar:" URL ending in ".jar!/" plus the path shows the file came from the part's jar.
        // The URL is the failure message.
        assertTrue(url.startsWith("jar:") && url.endsWith(".jar!/" + FILE), url);
    }

    @Test
    void functionInterfaceIsFoundUnderTheJarsName() {
        // The key is the jar name of the activator's class. instanceof also rejects a null lookup.
        assertTrue(TENEFuntionAdapterMgr.getInstance().findFunctionInterface(
            TEClassUtil.getJarNameOfClass(WDMDevBundleActivator.class),
            WDMSpeedModeListAdapterIF.class.getName()) instanceof TEWDMSpeedModeListAdapter);
    }
}
