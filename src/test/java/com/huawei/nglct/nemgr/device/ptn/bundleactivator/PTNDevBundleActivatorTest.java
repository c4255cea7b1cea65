package com.huawei.nglct.nemgr.device.ptn.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPParaTemplate;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPTemplate;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;

/**
 * The PTN device bundle in the started program (V8 status, stand-alone): its activator registers its jar package and
 * the files of its jar, which the resource lookup then finds there, and its line MSP function interface under its
 * jar's name; that adapter sends a protection group's type as the device's code and marks modified only the
 * parameters the template names.
 */
@Tag("nemgr_vmf")
class PTNDevBundleActivatorTest {
    /**
     * The path is relative. The registerer is asked with a leading slash, while the resource
     * manager is asked without one.
     */
    private static final String FILE = "nemgr/device/ptn/conf/ne.xml";

    @BeforeAll
    static void start() throws Exception {
        // the part's jar is in the home the start's APP_ROOT names (VmfApp's)
        VmfApp.start();
    }

    @Test
    void filesOfThePartsJarAreFound() {
        // Several file registerers may be registered; the PTN activator's is picked by type.
        // orElseThrow fails the test if it is missing.
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(PTNDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + FILE));
        String url = String.valueOf(TEResourceManager.getURL(FILE));
        // The URL must point into a .jar, so the file resolves from the bundle's jar rather than
        // from a directory.
        assertTrue(url.startsWith("jar:") && url.endsWith(".jar!/" + FILE), url);
    }

    private static TELineMspAdapterInterface lineMspAdapter() {
        // Function interfaces are looked up by the jar name of the activator's class together with
        // the interface's class name.
        return (TELineMspAdapterInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(
            TEClassUtil.getJarNameOfClass(PTNDevBundleActivator.class), TELineMspAdapterInterface.class.getName());
    }

    @Test
    void lineMspInterfaceIsFoundUnderTheJarsName() {
        assertTrue(lineMspAdapter() instanceof TEPTNLineMspAdapter);
    }

    @Test
    void groupParametersGoAsTheDeviceCodesAndTheTemplateNames() {
        QAsnLMSPInfo group = new QAsnLMSPInfo();
        // The adapter's own type constant must be sent as the device's code "0".
        group.pgInfo.type = TEPTNLineMspAdapter.LSNTOPO_CHAIN_MSP_PLUS;
        QAsnLMSPTemplate template = new QAsnLMSPTemplate();
        template.pgPara = new QAsnLMSPParaTemplate();
        // Only switchMode is present in the template. The other template parameters stay null and
        // must not be marked modified.
        template.pgPara.switchMode = new QAsnColumn();
        RowParams row = lineMspAdapter().SetPGPara(List.of(group), template).getRowParams(0);
        assertEquals("0", row.getParam("protectionType").getValue());
        // The protection type is sent but never marked modified, even though it is in the row.
        assertFalse(row.getParam("protectionType").getModifyFlag());
        assertTrue(row.getParam("switchMode").getModifyFlag());
        assertFalse(row.getParam("revertiveTime").getModifyFlag());
    }
}
