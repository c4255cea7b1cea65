package com.huawei.vmf.qat.common;

import com.huawei.vmf.common.common.VmfCommonContants;

import java.io.File;

/**
 * The common global constants (root, temporary and data directories), plus the default
 * customization directories of the application and of the CBB and the deployment mode.
 */
public abstract class GlobalConstants extends com.huawei.vmf.common.commonutil.GlobalConstants
{
    /**
     * Default customization directory of the application: {app path}/conf/qat/default.
     */
    public static final String DIR_APP_DEFAULT = VmfCommonContants.APP_PATH + File.separator + "conf"
        + File.separator + "qat" + File.separator + "default";

    /**
     * Default customization directory of the CBB: {QAT root}/conf/qat/default.
     */
    public static final String DIR_CBB_DEFAULT = QAT_ROOT_DIR + File.separator + "conf" + File.separator + "qat"
        + File.separator + "default";

    /**
     * True when the application is deployed independently, read once at class load.
     */
    public static final boolean IS_DEPENDENT = VmfCommonContants.isIndependence();
}
