/*
 * Static entry point that indexes the mapping files under the jni/po config directory once and
 * answers class definition lookups from the shared POConfiguration registry. Loading the class
 * first loads the native library through TEWNEMgrJniDllLoader, then binds the registry and the
 * logger. initHbnConfiguration should run before findPO; without it no file is indexed, and
 * lookups of unregistered classes find no file and end in an exception.
 */
package com.huawei.nglct.db.jni.hbnconfiguration;

import com.huawei.nglct.core.startup.TEWNEMgrJniDllLoader;
import com.huawei.nglct.core.startup.TEWNEMgrJniLogFactory;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.xml.TEResourceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public final class TEHibernateConfigurationMgr {

    // APP:WNEMGR begin
    private static final String PO_DIR_NAME = "po";
    private static final String JNI_DIR_NAME = "jni";

    private static POConfiguration poadapter = null;

    private static Logger log = null;

    static {

        TEWNEMgrJniDllLoader.loadWNEMgrDll();

        poadapter = POConfiguration.getInstance();
        log = TEWNEMgrJniLogFactory.getLogger(TEHibernateConfigurationMgr.class.getName());
    }

    private TEHibernateConfigurationMgr() {
    }

    private static boolean isLoading = false;

    /**
     * Collects the hbm mapping files from the jni/po config directory; runs only once.
     * 
     * @throws Exception
     *             Exception
     */
    public static void initHbnConfiguration() throws Exception {

        if (isLoading) {
            return;
        }

        // The flag is set before any work, so a later call returns at once even if this one found
        // no directory or threw.
        isLoading = true;

        List<String> dirs = new ArrayList<String>();

        StringBuffer filePath = new StringBuffer(TEResourceManager.getPath()).append(File.separator)
                .append(TEPathManager.CONFIG_PROFILE_PATH).append(JNI_DIR_NAME).append(File.separator)
                .append(PO_DIR_NAME);

        log.info("hbn file path->" + filePath);

        File f = TEResourceManager.getFileByName(filePath.toString());
        if ((null == f) || !f.exists()) {
            log.info("hbn conf file not exists!....");
            return;
        }

        dirs.add(f.getCanonicalPath());

        log.info("begin to parse hbn file->" + dirs);

        // This only indexes the files; each one is parsed later, on the first findPO for a class
        // it maps.
        poadapter.parseHbnFile(dirs);
    }

    /**
     * 
     * poadapter findPO
     * 
     * @param poName
     *            poName
     * @return POClass
     * @throws Exception
     *             Exception
     */
    public static IPOClass findPO(String poName) throws Exception {
        return poadapter.findPO(poName);
    }
    // APP:WNEMGR end
}
