/*
 * Builds java.io.File objects from a path string after passing it through
 * FileOperation.pathStringNormalize; constructing the File only wraps the path and creates nothing
 * on disk.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.util.file;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 安全文件工具类
 */
public class SafeFileUtil {
    private static final Logger logger = LoggerFactory.getLogger(SafeFileUtil.class.getName());
    
    // ==============================================================
    // 新建文件，文件路径先进行规范化处理
    // --------------------------------------------------------------
    public static File newFile(String foderPath) {
        foderPath = FileOperation.pathStringNormalize(foderPath);
        File file = new File(foderPath);
        return file;
    }
}
