/*
 * Shared file names and directory paths for the mediation bundle, each built from the
 * ProcessInfoHelper base paths using the platform File.separator.
 */
package com.huawei.vmf.adapter.mediation.common;

import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;

import java.io.File;

public abstract class MediationConstants {
    public static final String FEATURE_RELATION_FILE = "featurerelation.xml";

    public static final String MEDIATION_BUNDLE_PATH =
            ProcessInfoHelper.BUNDLE_PATH + File.separator + "com.huawei.vmf.adapter.mediation";

    /**
     * Same bundle folder name as MEDIATION_BUNDLE_PATH, but rooted at IP_BUNDLE_PATH_FOR_TRANS
     * instead of BUNDLE_PATH.
     */
    public static final String IP_MEDIATION_BUNDLE_PATH =
            ProcessInfoHelper.IP_BUNDLE_PATH_FOR_TRANS + File.separator + "com.huawei.vmf.adapter.mediation";

    public static final String MEDIATION_DEV_INFO_MAPPING_DIR =
            MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator + "devInfoMapping";

    /**
     * For example, on a Unix-like system this is the bundle path followed by
     * /conf/capabilityInfo/vmf.
     */
    public static final String MEDIATION_MO_CAP_DIR =
            MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator + "capabilityInfo" + File.separator + "vmf";

    /**
     * The package directory com/huawei/vmf/adapter inside the bundle path, with the separator
     * joining each segment.
     */
    public static final String MEDIATION_PACKAGE_PREFIX =
            MEDIATION_BUNDLE_PATH + File.separator + "com" + File.separator + "huawei" + File.separator + "vmf"
                    + File.separator + "adapter";

    public static final String MEDIATION_SYNC_DIR =
            MEDIATION_BUNDLE_PATH + File.separator + "conf" + File.separator + "SyncFeatureInfo";

    public static final String XML_FILE_POSTFIX = ".xml";

    public static final String FEATURE_ID_FILE = "featureid.xml";

}
