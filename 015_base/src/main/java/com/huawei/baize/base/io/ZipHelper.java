/*
 * Checks that a path names an existing regular file and reports a failure as
 * FileNotFoundException.
 */
package com.huawei.baize.base.io;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * zip处理的公共校验
 */
final class ZipHelper {
    private ZipHelper() {
    }

    /**
     * 校验文件存在且是普通文件
     *
     * @param filePath 文件路径
     * @throws FileNotFoundException 文件不存在或不是普通文件
     */
    static void checkFileExist(String filePath) throws FileNotFoundException {
        // A null path fails in the File constructor before the check is reached.
        File file = new File(filePath);
        if (!file.isFile()) {
            throw new FileNotFoundException("File doesn't exist.");
        }
    }
}
