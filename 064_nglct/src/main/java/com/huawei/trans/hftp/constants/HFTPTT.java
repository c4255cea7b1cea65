package com.huawei.trans.hftp.constants;

/**
 * HFTP transfer types, seen from the NE: DOWNLOAD sends files to the NE, UPLOAD fetches them.
 */
public enum HFTPTT {
    /**
     * Only DOWNLOAD makes HFTP.execute check local source files.
     */
    DOWNLOAD,
    UPLOAD
}
