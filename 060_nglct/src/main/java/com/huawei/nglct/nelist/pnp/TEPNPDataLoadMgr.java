package com.huawei.nglct.nelist.pnp;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * PNP data load class
 *
 */
public interface TEPNPDataLoadMgr {
    /**
     * Log record
     */
    public static final Logger logger = TELogFactory.getNormalLogger();

    /**
     *PNP file path
     */
    public static final String PNPFILEPATH = System.getenv().get("APP_ROOT")
        + File.separator + "rtsp" + File.separator + "cbb_trans" + File.separator + "etc"
        + File.separator + "oss_cfg" + File.separator + "devicepkg" + File.separator + "nemgr_trans"
        + File.separator + "devicepnp2" + File.separator + "devngwdm";
    /**
     * RWD pnp file path
     */
    public static final String PNPFILEPATH_SINGLE = "nemgr" + File.separator + "devicepnp2"
        + File.separator + "devngwdm";

    /**
     * U2000
     */
    public static final String U2000_LCT = "u2000_lct";

    /**
     * LCT
     */
    public static final String LCT = "lct";

    /**
     * Split symbol
     */
    public static final String SPLIT_QUOTE = "\\.";

    /**
     * Bundle name
     */
    public static final String PNP_BUNDLE_NAME = "com.huawei.weblct.pnp";

    /**
     * Load PNP file
     *
     * @param str BundleName
     */
    public void load(String str);

    /**
     * Get existing PNP file information list
     *
     * @param resourceDir Resource full path
     * @param prefix Resource prefix
     * @param suffix Resource suffix
     * @param integrity If - 1, a complete file name is included;
     *                  if - 0, a massive file name is included.
     * @param isThoroughSearch Whether to search (file traversal)
     * @return new file list
     */
    ArrayList<String> getJsonFileList(String resourceDir, String prefix, String suffix,
        String integrity, Boolean isThoroughSearch);

}
