package com.huawei.nglct.bundleactivator;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.beldatra.boot.Main;
import com.beldatra.boot.MainControllerStandIn;
import com.huawei.core.util.common.TEClassUtil;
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
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.osgi.framework.BundleContext;

/**
 * The SDH device bundle in the started program (V8 status, stand-alone): its activator publishes its file provider,
 * registers its jar package and the files of its jar, which the resource lookup then finds there, and registers its function interfaces under its bundle's name, where the line MSP one is found;
 * that adapter marks a protection group's parameters modified as the template names them.
 */
class SDHDevBundleActivatorTest {
    private static final String[] SETTINGS = {"ds.AllowSystemExit", "imap.home", "imap.config", "ds.config.home",
        "roa.rest.host", "roa.rest.port"};

    private static final String FILE = "nemgr/device/sdh/conf/ne.xml";

    @TempDir
    static Path dir;

    private static Main main;

    private static HttpServer controller;

    @BeforeAll
    static void start() throws Exception {
        // the part's jar in the home the start's APP_ROOT names
        Path plugins = Files.createDirectories(dir.resolve("home/app/weblct/plugins"));
        String name = TEClassUtil.getJarNameOfClass(SDHDevBundleActivator.class);
        try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(plugins.resolve(name + ".jar")))) {
            out.putNextEntry(new JarEntry("nemgr/"));
            out.putNextEntry(new JarEntry(FILE));
            out.write("<ne/>".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        System.setProperty("ds.AllowSystemExit", "true");
        Properties settings = Main.settings();
        settings.setProperty("imap.home", dir.resolve("home").toString());
        settings.setProperty("http.port", "0");
        controller = MainControllerStandIn.start();
        main = Main.start(settings);
    }

    @AfterAll
    static void stop() {
        if (main != null) {
            main.stop();
        }
        controller.stop(0);
        for (String name : SETTINGS) {
            System.clearProperty(name);
        }
    }

    private static TELineMspAdapterInterface lineMspAdapter() {
        return (TELineMspAdapterInterface) TENEFuntionAdapterMgr.getInstance().findFunctionInterface(
            main.getFramework().getBundleContext().getBundle().getSymbolicName(),
            TELineMspAdapterInterface.class.getName());
    }

    @Test
    void activatorPublishesItsFilesAndFunctionInterfaces() throws Exception {
        BundleContext context = main.getFramework().getBundleContext();
        assertTrue(context.getServiceReferences(IFileProvider.class, null).stream()
            .anyMatch(ref -> context.getService(ref) instanceof TESDHDevFileProvider));
        IFileRegisterer registerer = (IFileRegisterer) TEServiceManager.getInstance()
            .getServices(IFileRegisterer.class.getName()).stream()
            .filter(SDHDevBundleActivator.class::isInstance).findFirst().orElseThrow();
        assertTrue(registerer.containsResFile("/" + FILE));
        String url = String.valueOf(TEResourceManager.getURL(FILE));
        assertTrue(url.startsWith("jar:") && url.endsWith(".jar!/" + FILE), url);
        assertTrue(lineMspAdapter() instanceof TESDHLineMspAdapter);
    }

    @Test
    void onlyTheParametersTheTemplateNamesAreModified() {
        QAsnLMSPTemplate template = new QAsnLMSPTemplate();
        template.pgPara = new QAsnLMSPParaTemplate();
        template.pgPara.wtrtime = new QAsnColumn();
        RowParams row = lineMspAdapter().SetPGPara(List.of(new QAsnLMSPInfo()), template).getRowParams(0);
        assertTrue(row.getParam("revertiveTime").getModifyFlag());
        assertFalse(row.getParam("revertiveMode").getModifyFlag());
        assertFalse(row.getParam("groupID").getModifyFlag());
    }
}
