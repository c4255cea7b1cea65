/*
 * Holds the fixed file paths of the capability manager: the device package root, the app's conf
 * and lib directories, the hardware spec locations and the function tree schema.
 */
package com.huawei.vmf.qat.capabilitymgr.util;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.pnp.constants.PnpConstants;

import java.io.File;

/**
 * Root paths of the capability files: the unpacked device packages (one directory per device type
 * and version) and the app's configuration directory.
 */
public final class CapabilityMgrConstants
{
    public static final String DEVICE_ROOT_PATH = PnpConstants.PNP_DIR;

    public static final String CONF_PATH = VmfCommonContants.CONF_PATH;

    public static final String PKG_ROOT_PATH = VmfCommonContants.APP_PATH + File.separator + "conf";

    public static final String PKG_JAR_PATH = VmfCommonContants.APP_PATH + File.separator + "lib";

    /**
     * Ends with a separator so that a directory name can be appended directly, and has the same
     * value as HARDSPEC_CONFIG_FILE_PARENT_DIR.
     */
    public static final String HARDSPECINDEX_FILE_PARENT_DIR = DEVICE_ROOT_PATH + File.separator;

    public static final String HARDSPEC_CONFIG_FILE_PARENT_DIR = DEVICE_ROOT_PATH + File.separator;

    /**
     * Starts with a separator so that it can follow a directory name appended to
     * HARDSPEC_CONFIG_FILE_PARENT_DIR.
     */
    public static final String HARDSPEC_CONFIG_FILE_SUB_DIR = File.separator + "default" + File.separator
        + "hardspec" + File.separator + "hardSpecConfig.xml";

    public static final String TREE_INFO_SCHEMA_PATH = CONF_PATH + File.separator + "qat" + File.separator
        + "vmtschema" + File.separator + "functree" + File.separator + "treeinfo.xsd";

    /**
     * Private, so the class is never instantiated.
     */
    private CapabilityMgrConstants()
    {
    }
}
