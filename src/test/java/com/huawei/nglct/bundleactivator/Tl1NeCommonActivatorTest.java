package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.util.string.IFileRegisterer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The TL1 NE common activator in the start registers its jar package and, as an IFileRegisterer, the files of
 * that jar (<APP_ROOT>/weblct/plugins/<name of the jar or class directory of the part>.jar) by the paths
 * TEResourceManager asks with: those under the jar's top folders, not its class folders.
 */
@Tag("nemgr_vmf")
class Tl1NeCommonActivatorTest {
    private static final String DESCRIPTION = "nemgr/tl1necommon/conf/tl1describ.xml";

    /**
     * This class file is in the jar, but under a class folder, so the registerer must leave it
     * out.
     */
    private static final String CLASS_FILE = "com/huawei/nglct/bundleactivator/Tl1NeCommonActivator.class";

    @BeforeAll
    static void start() throws Exception {
        // the part's jar is in the home the start's APP_ROOT names (VmfApp's)
        VmfApp.start();
    }

    @Test
    void filesOfThePartsJarAreRegistered() {
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(Tl1NeCommonActivator.class::isInstance).findFirst().orElseThrow();
        // Registered paths start with a slash.
        assertTrue(registerer.containsResFile("/" + DESCRIPTION));
        // Class folders are excluded even though their files are in the same jar.
        assertFalse(registerer.containsResFile("/" + CLASS_FILE));
        // A name in a registered folder that the jar lacks is not reported. Only real entries
        // count, not folder prefixes.
        assertFalse(registerer.containsResFile("/nemgr/tl1necommon/conf/none.xml"));
    }
}
