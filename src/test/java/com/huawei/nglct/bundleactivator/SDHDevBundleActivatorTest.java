package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.VmfApp;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.network.qasn.m_q_common.QAsnColumn;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPInfo;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPParaTemplate;
import com.huawei.network.qasn.m_q_nml_protect.QAsnLMSPTemplate;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nemgr.device.sdh.TESDHDevFileProvider;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.nemgr.neadapter.functionadapter.TELineMspAdapterInterface;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.xml.IFileProvider;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Tag;
import org.junit.jupiter.api.Test;
import org.osgi.framework.BundleContext;

/**
 * The SDH device bundle in the started program (V8 status, stand-alone): its activator publishes its file provider,
 * registers its jar package and the files of its jar, which the resource lookup then finds there, and registers its function interfaces under its bundle's name, where the line MSP one is found;
 * that adapter marks a protection group's parameters modified as the template names them.
 */
@Tag("nemgr_vmf")
class SDHDevBundleActivatorTest {
    /**
     * Asked without a leading slash by TEResourceManager.getURL and with one by containsResFile.
     */
    private static final String FILE = "nemgr/device/sdh/conf/ne.xml";

    /**
     * Kept for the bundle context that lineMspAdapter and the first test read.
     */
    private static VmfApp app;

    @BeforeAll
    static void start() throws Exception {
        // the part's jar is in the home the start's APP_ROOT names (VmfApp's)
        app = VmfApp.start();
    }

    /**
     * The key is the symbolic name of the framework context's own bundle, not a jar name. The cast
     * passes on null, which the instanceof check below then rejects.
     */
    private static TELineMspAdapterInterface lineMspAdapter() {
        return (TELineMspAdapterInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(
            app.main.getFramework().getBundleContext().getBundle().getSymbolicName(),
            TELineMspAdapterInterface.class.getName());
    }

    @Test
    void activatorPublishesItsFilesAndFunctionInterfaces() throws Exception {
        BundleContext context = app.main.getFramework().getBundleContext();
        // The file provider is looked up as an OSGi service. The registerer is looked up through
        // TEServiceManager, where the activator itself is the match.
        assertTrue(context.getServiceReferences(IFileProvider.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof TESDHDevFileProvider));
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(SDHDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + FILE));
        String url = String.valueOf(TEResourceManager.getURL(FILE));
        // The URL must point inside a jar. It doubles as the failure message.
        assertTrue(url.startsWith("jar:") && url.endsWith(".jar!/" + FILE), url);
        assertTrue(lineMspAdapter() instanceof TESDHLineMspAdapter);
    }

    @Test
    void onlyTheParametersTheTemplateNamesAreModified() {
        // Only the wtrtime column is given. Every other column of pgPara is left as a new template
        // has it.
        QAsnLMSPTemplate template = new QAsnLMSPTemplate();
        template.pgPara = new QAsnLMSPParaTemplate();
        template.pgPara.wtrtime = new QAsnColumn();
        // A single blank LMSP info gives one row, row 0.
        RowParams row = lineMspAdapter().SetPGPara(List.of(new QAsnLMSPInfo()), template).getRowParams(0);
        // wtrtime in the template marks revertiveTime.
        assertTrue(row.getParam("revertiveTime").getModifyFlag());
        // Parameters the template does not name, the group ID among them, keep their modify flag
        // clear.
        assertFalse(row.getParam("revertiveMode").getModifyFlag());
        assertFalse(row.getParam("groupID").getModifyFlag());
    }
}
