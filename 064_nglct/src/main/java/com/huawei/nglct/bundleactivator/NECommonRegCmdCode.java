/*
 * Sends one fixed array of command codes to the JNI layer in a single call. A non-zero result is
 * logged as an error but not thrown, and the raw code is returned so the caller can decide what to
 * do.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.jni.TEJNIFacadeUtil;

import org.slf4j.Logger;

/**
 * Registers the NE common command codes.
 */
final class NECommonRegCmdCode {
    private static final Logger logger = TELogFactory.getNormalLogger();

    /**
     * Only the static method is used, so the class cannot be instantiated.
     */
    private NECommonRegCmdCode() {
    }

    /**
     * Registers the NE common command codes with the JNI layer.
     *
     * @return the registration result, 0 on success
     */
    public static long regCmdCode() {
        // The whole array is passed in one call, in the order listed here.
        final int[] cmdArr = {11536470, 11536464, 11536465, 11536466, 11536468, 11536469, 11536471, 11536472, 11536473,
                208, 209, 11536776, 11536775, 11536774, 11536870, 11536871, 11536872, 11536936, 11536937, 11536938,
                11536939, 11537042, 11535859, 11535861, 11535862, 11535865, 11535873, 11535871, 11535864, 11535872,
                11535870, 11536050, 11535866, 11535878, 11535869, 11535879, 11536194, 11535880, 11535867, 11535882,
                11535868, 11536437, 11535881, 11535860, 11535863, 11535714, 11535915, 11535917, 11535913, 11535911,
                11535916, 11536529, 11536163, 11536165, 11535894, 11535874, 11536044, 11536166, 11536167, 11535876,
                11536306, 11536570, 11536281, 11535875, 11535893, 11536164, 11536043, 11536307, 11536295, 11536293,
                11536064, 11535931, 11535933, 11535932, 11535989, 11535967, 11535968, 11536438, 11537065, 11536046,
                11536047, 11536048, 11536049, 11537165, 11536419, 11536496, 11537550, 11537552, 11537553, 11537554,
                11536010, 11536011, 11537600, 11537605, 11537751, 11537927, 11537996, 11537997, 11537998, 11537999,
                11538196, 11538197, 11599801, 11599803, 11599805, 11546101, 11546102, 11546103, 11546109};

        final long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);
        // Any non-zero value counts as failure.
        if (0 != retCode) {
            logger.error("Register necommon cmdCode error!");
        }
        return retCode;
    }
}
