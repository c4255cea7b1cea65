/*
 * Holds the device type name and product version that identify a device adapter. They come either
 * from an underscore-joined label or directly from the two-argument constructor. The class turns
 * them back into that label, or into the directory holding the pair's E2E capability files. Only
 * the label constructor checks its input.
 */
package com.huawei.vmf.adapter.framework.capability;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.common.common.FileGenerator;
import com.huawei.vmf.common.mediation.IAdaptable;

import java.io.File;

/**
 * 设备E2E特性信息.
 * <p/>
 */
public class E2ECapabilityInfo implements IAdaptable {

    /**
     * Root of the E2E capability tree; getE2ECapabilityInfoDir appends the device type name and
     * the product version as two more directory levels.
     */
    public static final String MEDIATION_E2E_CAP_DIR = ProcessInfoHelper.BUNDLE_PATH + File.separator
        + "com.huawei.vmf.adapter.mediation" + File.separator + "conf" + File.separator + "capabilityInfo"
        + File.separator + "e2e";

    public static final int DEV_TYPE_NAME_INDEX = 0;

    public static final int PRODUCT_VERSION_INDEX = 1;

    public static final String LABEL_SEPARATOR = "_";

    /**
     * Minimum number of parts a label must split into; parts after the second are ignored.
     */
    public static final int ADATPER_LABEL_LENGTH = 2;

    public static final int DEV_TYPE_PRODUCT_VERSION_ARRAY_SIZE = 2;

    private String devTypeName;

    private String productVersion;

    /**
     * 构造函数
     *
     * @param devAdapterLabel 设备适配器版本信息
     */
    public E2ECapabilityInfo(String devAdapterLabel) throws VMFException {
        if (null == devAdapterLabel) {
            throw new VMFException(1107498880, "devAdapterLabel is null.");
        }
        // split takes a regular expression and drops trailing empty parts, so "NE_V1R2" gives
        // ["NE", "V1R2"], while "NE_" gives only ["NE"] and is rejected below.
        String[] devTypeVersionPair = devAdapterLabel.split(LABEL_SEPARATOR);
        if (devTypeVersionPair.length < ADATPER_LABEL_LENGTH) {
            throw new VMFException(1107498880, "devAdapterLabel info error. devAdapterLabel:"
                + devAdapterLabel);
        }
        devTypeName = devTypeVersionPair[DEV_TYPE_NAME_INDEX];
        // A label such as "A_B_C" keeps only "A" and "B", so getDevAdpterLabel then returns "A_B"
        // rather than the original text.
        productVersion = devTypeVersionPair[PRODUCT_VERSION_INDEX];
    }

    /**
     * 返回设备适配器版本信息
     *
     * @return 设备适配器版本信息
     */
    public String getDevAdpterLabel() {
        return devTypeName + LABEL_SEPARATOR + productVersion;
    }

    /**
     * 获得设备的E2E特性能力信息
     *
     * @return 设备的E2E特性能力信息
     */
    public File getE2ECapabilityInfoDir() {
        return FileGenerator.generate(MEDIATION_E2E_CAP_DIR + File.separator + devTypeName + File.separator
            + productVersion);
    }

    /**
     * 构造函数
     *
     * @param devTypeName 设备类型
     * @param productVersion 适配器版本
     */
    public E2ECapabilityInfo(String devTypeName, String productVersion) {
        this.devTypeName = devTypeName;
        this.productVersion = productVersion;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    public String getDevTypeName() {
        return devTypeName;
    }

    /**
     * 获取适配器产品版本
     *
     * @return 适配器产品版本
     */
    public String getProductVersion() {
        return productVersion;
    }
}
