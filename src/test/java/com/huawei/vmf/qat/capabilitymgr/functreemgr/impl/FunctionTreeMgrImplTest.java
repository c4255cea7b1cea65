/*
 * Checks that FunctionTreeMgrImpl reads the admin tree for a device type and version from
 * admintreeinfo.xml under the device root. Nodes whose visiable flag is false are left out, and
 * once loaded the tree is served again from memory. The setup supplies a temporary _APP_SHARE_DIR
 * only when neither the environment nor a system property already gives one.
 */
package com.huawei.vmf.qat.capabilitymgr.functreemgr.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vmf.common.pnp.domain.PnpForm;
import com.huawei.vmf.common.xmlfile.impl.Dom4jProcessorImpl;
import com.huawei.vmf.qat.capabilitymgr.util.CapabilityMgrConstants;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The admin function tree of a device type and version: read from the device package's tree file,
 * hidden nodes left out, and kept in memory for that type and version.
 */
class FunctionTreeMgrImplTest
{
    @TempDir
    static Path share;

    @BeforeAll
    static void packageRoot()
    {
        if (System.getenv("_APP_SHARE_DIR") == null && System.getProperty("_APP_SHARE_DIR") == null)
        {
            System.setProperty("_APP_SHARE_DIR", share.toString());
        }
    }

    @Test
    void adminTreeIsReadFromThePackageAndKeptPerDeviceType() throws Exception
    {
        // The file goes under DEVICE_ROOT_PATH/CapTestType/V100, matching the type and version of
        // the PnpForm requested below.
        Path dir = Paths.get(CapabilityMgrConstants.DEVICE_ROOT_PATH, "CapTestType", "V100");
        Files.createDirectories(dir);
        Path file = dir.resolve("admintreeinfo.xml");
        Files.writeString(file, "<treeInfo><funcTree><funcnodes>" + node("ifmNode", "true")
            + node("hiddenNode", "false") + "</funcnodes></funcTree></treeInfo>");
        FunctionTreeMgrImpl mgr = new FunctionTreeMgrImpl();
        // The XML processor is injected through a setter, so the manager runs here without any
        // container.
        mgr.setXmlUtil(new Dom4jProcessorImpl());

        String tree = mgr.getAdminTree(new PnpForm("CapTestType", "V100")).getReturnObj();
        // Of the two nodes only ifmNode has visiable true, so the node count is 1; its lower-case
        // type feature comes out as FEATURE.
        assertTrue(tree.contains("<object name=\"ifmNode\" parentName=\"root\" nodeType=\"FEATURE\""), tree);
        assertFalse(tree.contains("hiddenNode"), tree);
        assertTrue(tree.endsWith("<funcTreeNodeNum value=\"1\" />"), tree);

        // With the file deleted, an equal result can only come from the tree already kept for
        // CapTestType and V100.
        Files.delete(file);
        assertEquals(tree, mgr.getAdminTree(new PnpForm("CapTestType", "V100")).getReturnObj());
    }

    /**
     * Builds one funcnode with parent root, type feature, domain lr and the given visiable value.
     * visiable keeps the spelling the tree file's tags use.
     */
    private static String node(String name, String visiable)
    {
        return "<funcnode><name>" + name + "</name><parentName>root</parentName><type>feature</type>"
            + "<domain>lr</domain><visiable>" + visiable + "</visiable><appearOnce>false</appearOnce></funcnode>";
    }
}
