package com.huawei.nce.hfs.client.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * HFS validation helpers.
 *
 */
public final class HFSValidator {

    /**
     * Maximum length of an HFS path.
     */
    public static final int PATH_MAX = 254;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HFSValidator.class);

    private HFSValidator() {
    }
    
    /**
     * Checks that the HFS path is not null and not longer than PATH_MAX.
     * 
     * @param hfsPath String
     * @return boolean
     */
    public static boolean isHfsPathLengthValid(String hfsPath) {
        // A path of exactly PATH_MAX (254) characters passes; 255 fails. An empty string passes,
        // since only null and length are checked.
        if (hfsPath == null || hfsPath.length() > PATH_MAX) {
            // The rejected path is logged as is, so a null shows up as "null" in the message.
            LOGGER.error("hfsPath {} is invalid,  path is null or length larger than {}", hfsPath, PATH_MAX);
            return false;
        }
        return true;
    }
}
